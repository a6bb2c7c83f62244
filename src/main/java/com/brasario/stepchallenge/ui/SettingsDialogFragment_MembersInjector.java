/*
 * Dagger members injector that fills SettingsDialogFragment's tempData field from a Provider. Each
 * injectMembers call asks the provider for a TempData and writes it straight into the
 * package-visible field through the static injectTempData.
 */
package com.brasario.stepchallenge.ui;

import com.brasario.stepchallenge.TempData;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class SettingsDialogFragment_MembersInjector implements MembersInjector<SettingsDialogFragment> {
  private final Provider<TempData> tempDataProvider;

  public SettingsDialogFragment_MembersInjector(Provider<TempData> tempDataProvider) {
    this.tempDataProvider = tempDataProvider;
  }

  public static MembersInjector<SettingsDialogFragment> create(Provider<TempData> tempDataProvider) {
    return new SettingsDialogFragment_MembersInjector(tempDataProvider);
  }

  @Override
  public void injectMembers(SettingsDialogFragment instance) {
    // The provider is asked on every injection, so its own scoping decides whether the dialog and
    // other screens share one TempData.
    injectTempData(instance, tempDataProvider.get());
  }

  public static void injectTempData(SettingsDialogFragment instance, TempData tempData) {
    // The nested SettingsFragment later reads this same field from its parent, so it has to be set
    // before the preferences are built.
    instance.tempData = tempData;
  }
}
