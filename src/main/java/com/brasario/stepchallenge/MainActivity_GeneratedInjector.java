/*
 * Declares the method through which the activity component fills MainActivity's @Inject fields.
 */
package com.brasario.stepchallenge;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
