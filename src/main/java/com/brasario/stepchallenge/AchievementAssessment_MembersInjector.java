/*
 * Sets the injected fields of an AchievementAssessment that already exists, either all five
 * through injectMembers or one at a time through the static inject methods that
 * AchievementAssessment_Factory calls. The fields are package-private, so these direct writes work
 * only because this class is in the same package.
 */
package com.brasario.stepchallenge;

import android.content.Context;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementAssessment_MembersInjector implements MembersInjector<AchievementAssessment> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Achievement.AllAchievements> achievementsProvider;

  private final Provider<TempData> tempDataProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers stay unresolved until injectMembers runs.
   */
  public AchievementAssessment_MembersInjector(Provider<AppDatabase> databaseProvider,
      Provider<Achievement.AllAchievements> achievementsProvider,
      Provider<TempData> tempDataProvider, Provider<Prefs> prefsProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.achievementsProvider = achievementsProvider;
    this.tempDataProvider = tempDataProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AchievementAssessment> create(
      Provider<AppDatabase> databaseProvider,
      Provider<Achievement.AllAchievements> achievementsProvider,
      Provider<TempData> tempDataProvider, Provider<Prefs> prefsProvider,
      Provider<Context> contextProvider) {
    return new AchievementAssessment_MembersInjector(databaseProvider, achievementsProvider, tempDataProvider, prefsProvider, contextProvider);
  }

  @Override
  public void injectMembers(AchievementAssessment instance) {
    // Every provider's get is called on each injection, in a fixed order: database, achievements,
    // tempData, prefs, context.
    injectDatabase(instance, databaseProvider.get());
    injectAchievements(instance, achievementsProvider.get());
    injectTempData(instance, tempDataProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the field without any check; a null argument is stored as it is.
   */
  public static void injectDatabase(AchievementAssessment instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectAchievements(AchievementAssessment instance,
      Achievement.AllAchievements achievements) {
    instance.achievements = achievements;
  }

  public static void injectTempData(AchievementAssessment instance, TempData tempData) {
    instance.tempData = tempData;
  }

  public static void injectPrefs(AchievementAssessment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The context stored here is the one the field marks as the application context; these static
   * setters carry no qualifier of their own.
   */
  public static void injectContext(AchievementAssessment instance, Context context) {
    instance.context = context;
  }
}
