/*
 * Factory for the daily-highest-steps Achievement. It stores providers rather than instances, so
 * the database and prefs are fetched at each get call. They are then forwarded to
 * AchievementModule.providesDailyMaxAchievement through the static helper below.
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
public final class AchievementModule_ProvidesDailyMaxAchievementFactory implements Factory<Achievement> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Prefs> prefsProvider;

  public AchievementModule_ProvidesDailyMaxAchievementFactory(
      Provider<AppDatabase> appDatabaseProvider, Provider<Prefs> prefsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Achievement get() {
    // Each call fetches the dependencies and builds a new Achievement. Reuse across calls depends
    // on the scoping that wraps this factory.
    return providesDailyMaxAchievement(appDatabaseProvider.get(), prefsProvider.get());
  }

  public static AchievementModule_ProvidesDailyMaxAchievementFactory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<Prefs> prefsProvider) {
    return new AchievementModule_ProvidesDailyMaxAchievementFactory(appDatabaseProvider, prefsProvider);
  }

  public static Achievement providesDailyMaxAchievement(AppDatabase appDatabase, Prefs prefs) {
    // Throws NullPointerException with this message if the module returns null, which the module
    // method never does.
    return Preconditions.checkNotNull(AchievementModule.providesDailyMaxAchievement(appDatabase, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
