/*
 * Builds AchievementsViewModel instances for the view model machinery. The injected provider
 * supplies the achievements object each time create runs, and the SavedStateHandle argument is
 * ignored.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.brasario.stepchallenge.Achievement;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class AchievementsViewModel_AssistedFactory implements ViewModelAssistedFactory<AchievementsViewModel> {
  private final Provider<Achievement.AllAchievements> achievements;

  @Inject
  AchievementsViewModel_AssistedFactory(Provider<Achievement.AllAchievements> achievements) {
    this.achievements = achievements;
  }

  @Override
  public AchievementsViewModel create(SavedStateHandle arg0) {
    // Creates a new view model on each call; whether the achievements object is shared depends on
    // the provider's binding.
    return new AchievementsViewModel(achievements.get());
  }
}
