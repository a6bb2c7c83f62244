/*
 * Declares the single method that fills the injected fields of a ResetAllDialogFragment.
 */
package com.brasario.stepchallenge.ui.dialogs;

public interface ResetAllDialogFragment_GeneratedInjector {
  void injectResetAllDialogFragment(ResetAllDialogFragment resetAllDialogFragment);
}
