/*
 * Declares the single method through which an EditGoalDialogFragment instance receives its
 * injected fields.
 */
package com.brasario.stepchallenge.ui.dialogs;

public interface EditGoalDialogFragment_GeneratedInjector {
  void injectEditGoalDialogFragment(EditGoalDialogFragment editGoalDialogFragment);
}
