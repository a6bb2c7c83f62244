/*
 * Declares the single method through which a SettingsDialogFragment receives its injected
 * dependencies.
 */
package com.brasario.stepchallenge.ui;

public interface SettingsDialogFragment_GeneratedInjector {
  void injectSettingsDialogFragment(SettingsDialogFragment settingsDialogFragment);
}
