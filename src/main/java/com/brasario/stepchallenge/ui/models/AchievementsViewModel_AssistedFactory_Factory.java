/*
 * Supplies AchievementsViewModel_AssistedFactory objects to the dependency graph. It keeps one
 * provider of the achievements object and passes that provider into each new factory, rather than
 * a value taken from it, so the value is fetched only when a view model is created.
 */
package com.brasario.stepchallenge.ui.models;

import com.brasario.stepchallenge.Achievement;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementsViewModel_AssistedFactory_Factory implements Factory<AchievementsViewModel_AssistedFactory> {
  private final Provider<Achievement.AllAchievements> achievementsProvider;

  public AchievementsViewModel_AssistedFactory_Factory(
      Provider<Achievement.AllAchievements> achievementsProvider) {
    this.achievementsProvider = achievementsProvider;
  }

  @Override
  public AchievementsViewModel_AssistedFactory get() {
    // Each get builds a fresh factory; nothing is cached here.
    return newInstance(achievementsProvider);
  }

  public static AchievementsViewModel_AssistedFactory_Factory create(
      Provider<Achievement.AllAchievements> achievementsProvider) {
    return new AchievementsViewModel_AssistedFactory_Factory(achievementsProvider);
  }

  public static AchievementsViewModel_AssistedFactory newInstance(
      Provider<Achievement.AllAchievements> achievementsProvider) {
    return new AchievementsViewModel_AssistedFactory(achievementsProvider);
  }
}
