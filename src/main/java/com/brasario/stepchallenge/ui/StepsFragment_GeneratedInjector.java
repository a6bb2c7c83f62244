/*
 * Declares the single method through which a StepsFragment receives its injected dependencies.
 */
package com.brasario.stepchallenge.ui;

public interface StepsFragment_GeneratedInjector {
  void injectStepsFragment(StepsFragment stepsFragment);
}
