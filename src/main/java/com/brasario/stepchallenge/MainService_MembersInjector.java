/*
 * Fills MainService's two @Inject fields from providers. injectMembers takes a TempData and then
 * an AchievementAssessment and assigns each through the static setters, which write the
 * package-private fields directly. It runs for each new service instance before onCreate uses
 * those fields.
 */
package com.brasario.stepchallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainService_MembersInjector implements MembersInjector<MainService> {
  private final Provider<TempData> tempDataProvider;

  private final Provider<AchievementAssessment> assessmentProvider;

  public MainService_MembersInjector(Provider<TempData> tempDataProvider,
      Provider<AchievementAssessment> assessmentProvider) {
    this.tempDataProvider = tempDataProvider;
    this.assessmentProvider = assessmentProvider;
  }

  public static MembersInjector<MainService> create(Provider<TempData> tempDataProvider,
      Provider<AchievementAssessment> assessmentProvider) {
    return new MainService_MembersInjector(tempDataProvider, assessmentProvider);
  }

  @Override
  public void injectMembers(MainService instance) {
    injectTempData(instance, tempDataProvider.get());
    injectAssessment(instance, assessmentProvider.get());
  }

  public static void injectTempData(MainService instance, TempData tempData) {
    instance.tempData = tempData;
  }

  public static void injectAssessment(MainService instance, AchievementAssessment assessment) {
    instance.assessment = assessment;
  }
}
