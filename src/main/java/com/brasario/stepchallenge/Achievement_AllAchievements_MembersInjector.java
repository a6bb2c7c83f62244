/*
 * Assigns the five Achievement fields of an existing AllAchievements, either together in
 * injectMembers or one at a time through the static methods that
 * Achievement_AllAchievements_Factory calls. Each static method carries the same AchievementModule
 * qualifier as the field it writes, which ties the setter to the binding that supplies its value.
 */
package com.brasario.stepchallenge;

import com.brasario.stepchallenge.di.AchievementModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Achievement_AllAchievements_MembersInjector implements MembersInjector<Achievement.AllAchievements> {
  private final Provider<Achievement> dailyMaxProvider;

  private final Provider<Achievement> weeklyMaxProvider;

  private final Provider<Achievement> monthlyMaxProvider;

  private final Provider<Achievement> continuousDaysProvider;

  private final Provider<Achievement> totalStepsProvider;

  /**
   * The positional order is daily, weekly, monthly, continuous days, total steps, and each
   * provider must sit in the place of the field it is meant for.
   */
  public Achievement_AllAchievements_MembersInjector(Provider<Achievement> dailyMaxProvider,
      Provider<Achievement> weeklyMaxProvider, Provider<Achievement> monthlyMaxProvider,
      Provider<Achievement> continuousDaysProvider, Provider<Achievement> totalStepsProvider) {
    this.dailyMaxProvider = dailyMaxProvider;
    this.weeklyMaxProvider = weeklyMaxProvider;
    this.monthlyMaxProvider = monthlyMaxProvider;
    this.continuousDaysProvider = continuousDaysProvider;
    this.totalStepsProvider = totalStepsProvider;
  }

  public static MembersInjector<Achievement.AllAchievements> create(
      Provider<Achievement> dailyMaxProvider, Provider<Achievement> weeklyMaxProvider,
      Provider<Achievement> monthlyMaxProvider, Provider<Achievement> continuousDaysProvider,
      Provider<Achievement> totalStepsProvider) {
    return new Achievement_AllAchievements_MembersInjector(dailyMaxProvider, weeklyMaxProvider, monthlyMaxProvider, continuousDaysProvider, totalStepsProvider);
  }

  @Override
  public void injectMembers(Achievement.AllAchievements instance) {
    // Every provider is asked for a value on each call, so an AllAchievements injected twice has
    // its fields replaced.
    injectDailyMax(instance, dailyMaxProvider.get());
    injectWeeklyMax(instance, weeklyMaxProvider.get());
    injectMonthlyMax(instance, monthlyMaxProvider.get());
    injectContinuousDays(instance, continuousDaysProvider.get());
    injectTotalSteps(instance, totalStepsProvider.get());
  }

  /**
   * A plain field write; the qualifier only marks which binding the value comes from.
   */
  @AchievementModule.DailyMaxAchievement
  public static void injectDailyMax(Achievement.AllAchievements instance, Achievement dailyMax) {
    instance.dailyMax = dailyMax;
  }

  @AchievementModule.WeeklyMaxAchievement
  public static void injectWeeklyMax(Achievement.AllAchievements instance, Achievement weeklyMax) {
    instance.weeklyMax = weeklyMax;
  }

  @AchievementModule.MonthlyMaxAchievement
  public static void injectMonthlyMax(Achievement.AllAchievements instance, Achievement monthlyMax) {
    instance.monthlyMax = monthlyMax;
  }

  /**
   * getList and getAchievementByKey return whatever is stored here, so this value is the one the
   * days-in-a-row checks read and update.
   */
  @AchievementModule.ContinuousDayAchievement
  public static void injectContinuousDays(Achievement.AllAchievements instance,
      Achievement continuousDays) {
    instance.continuousDays = continuousDays;
  }

  @AchievementModule.TotalStepsAchievement
  public static void injectTotalSteps(Achievement.AllAchievements instance, Achievement totalSteps) {
    instance.totalSteps = totalSteps;
  }
}
