/*
 * Produces the weekly-highest-steps Achievement on request. The constructor and create keep the
 * AppDatabase and Prefs providers. get resolves them and passes the values to the static helper,
 * which calls AchievementModule.providesWeeklyMaxAchievement and checks the result for null.
 */
package com.brasario.stepchallenge.di;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Prefs;
import com.brasario.stepchallenge.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementModule_ProvidesWeeklyMaxAchievementFactory implements Factory<Achievement> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Prefs> prefsProvider;

  public AchievementModule_ProvidesWeeklyMaxAchievementFactory(
      Provider<AppDatabase> appDatabaseProvider, Provider<Prefs> prefsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Achievement get() {
    // Nothing is cached here. Each call resolves both providers and returns a newly built
    // Achievement.
    return providesWeeklyMaxAchievement(appDatabaseProvider.get(), prefsProvider.get());
  }

  public static AchievementModule_ProvidesWeeklyMaxAchievementFactory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<Prefs> prefsProvider) {
    return new AchievementModule_ProvidesWeeklyMaxAchievementFactory(appDatabaseProvider, prefsProvider);
  }

  public static Achievement providesWeeklyMaxAchievement(AppDatabase appDatabase, Prefs prefs) {
    // The module method always returns a new object, so this check passes. A null result would
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(AchievementModule.providesWeeklyMaxAchievement(appDatabase, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
