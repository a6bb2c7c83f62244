/*
 * Fills EditGoalDialogFragment's tempData field from a Provider, taking a fresh value from it on
 * each injectMembers call.
 */
package com.brasario.stepchallenge.ui.dialogs;

import com.brasario.stepchallenge.TempData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoalDialogFragment_MembersInjector implements MembersInjector<EditGoalDialogFragment> {
  private final Provider<TempData> tempDataProvider;

  public EditGoalDialogFragment_MembersInjector(Provider<TempData> tempDataProvider) {
    this.tempDataProvider = tempDataProvider;
  }

  public static MembersInjector<EditGoalDialogFragment> create(Provider<TempData> tempDataProvider) {
    return new EditGoalDialogFragment_MembersInjector(tempDataProvider);
  }

  @Override
  public void injectMembers(EditGoalDialogFragment instance) {
    injectTempData(instance, tempDataProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectTempData(EditGoalDialogFragment instance, TempData tempData) {
    instance.tempData = tempData;
  }
}
