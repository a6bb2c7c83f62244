/*
 * Builds an AchievementAssessment for Dagger: get calls the no-argument constructor and then fills
 * the five injected fields from the providers through the members injector. Each get asks every
 * provider for a value; whether those values are shared or new depends on the providers.
 */
package com.brasario.stepchallenge;

import android.content.Context;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementAssessment_Factory implements Factory<AchievementAssessment> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Achievement.AllAchievements> achievementsProvider;

  private final Provider<TempData> tempDataProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers are stored but not resolved; nothing is fetched until get.
   */
  public AchievementAssessment_Factory(Provider<AppDatabase> databaseProvider,
      Provider<Achievement.AllAchievements> achievementsProvider,
      Provider<TempData> tempDataProvider, Provider<Prefs> prefsProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.achievementsProvider = achievementsProvider;
    this.tempDataProvider = tempDataProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AchievementAssessment get() {
    // The constructor does no work, so the fields stay null until the injector calls below, which
    // use the same order as AchievementAssessment_MembersInjector.injectMembers.
    AchievementAssessment instance = newInstance();
    AchievementAssessment_MembersInjector.injectDatabase(instance, databaseProvider.get());
    AchievementAssessment_MembersInjector.injectAchievements(instance, achievementsProvider.get());
    AchievementAssessment_MembersInjector.injectTempData(instance, tempDataProvider.get());
    AchievementAssessment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    AchievementAssessment_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers.
   */
  public static AchievementAssessment_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<Achievement.AllAchievements> achievementsProvider,
      Provider<TempData> tempDataProvider, Provider<Prefs> prefsProvider,
      Provider<Context> contextProvider) {
    return new AchievementAssessment_Factory(databaseProvider, achievementsProvider, tempDataProvider, prefsProvider, contextProvider);
  }

  /**
   * Plain construction with no fields set.
   */
  public static AchievementAssessment newInstance() {
    return new AchievementAssessment();
  }
}
