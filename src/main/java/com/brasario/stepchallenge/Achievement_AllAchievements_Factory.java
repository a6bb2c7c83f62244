/*
 * Creates AllAchievements by calling its empty constructor and then assigning its five Achievement
 * fields from five providers. All the providers share the type Provider<Achievement>, so only a
 * parameter's position tells which achievement goes into which field.
 */
package com.brasario.stepchallenge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Achievement_AllAchievements_Factory implements Factory<Achievement.AllAchievements> {
  private final Provider<Achievement> dailyMaxProvider;

  private final Provider<Achievement> weeklyMaxProvider;

  private final Provider<Achievement> monthlyMaxProvider;

  private final Provider<Achievement> continuousDaysProvider;

  private final Provider<Achievement> totalStepsProvider;

  /**
   * Order is daily, weekly, monthly, continuous days, total steps; swapping two arguments still
   * compiles but puts the wrong Achievement into a field.
   */
  public Achievement_AllAchievements_Factory(Provider<Achievement> dailyMaxProvider,
      Provider<Achievement> weeklyMaxProvider, Provider<Achievement> monthlyMaxProvider,
      Provider<Achievement> continuousDaysProvider, Provider<Achievement> totalStepsProvider) {
    this.dailyMaxProvider = dailyMaxProvider;
    this.weeklyMaxProvider = weeklyMaxProvider;
    this.monthlyMaxProvider = monthlyMaxProvider;
    this.continuousDaysProvider = continuousDaysProvider;
    this.totalStepsProvider = totalStepsProvider;
  }

  @Override
  public Achievement.AllAchievements get() {
    // The fields stay null until the assignments below, so getAchievementByKey and getList cannot
    // be used on this object before get returns.
    Achievement.AllAchievements instance = newInstance();
    Achievement_AllAchievements_MembersInjector.injectDailyMax(instance, dailyMaxProvider.get());
    Achievement_AllAchievements_MembersInjector.injectWeeklyMax(instance, weeklyMaxProvider.get());
    Achievement_AllAchievements_MembersInjector.injectMonthlyMax(instance, monthlyMaxProvider.get());
    Achievement_AllAchievements_MembersInjector.injectContinuousDays(instance, continuousDaysProvider.get());
    Achievement_AllAchievements_MembersInjector.injectTotalSteps(instance, totalStepsProvider.get());
    return instance;
  }

  /**
   * Takes its arguments in the same order as the constructor.
   */
  public static Achievement_AllAchievements_Factory create(Provider<Achievement> dailyMaxProvider,
      Provider<Achievement> weeklyMaxProvider, Provider<Achievement> monthlyMaxProvider,
      Provider<Achievement> continuousDaysProvider, Provider<Achievement> totalStepsProvider) {
    return new Achievement_AllAchievements_Factory(dailyMaxProvider, weeklyMaxProvider, monthlyMaxProvider, continuousDaysProvider, totalStepsProvider);
  }

  public static Achievement.AllAchievements newInstance() {
    return new Achievement.AllAchievements();
  }
}
