/*
 * Holds the shared all-achievements object in a ViewModel so screens can read it.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.lifecycle.ViewModel;

import com.brasario.stepchallenge.Achievement;

public class AchievementsViewModel extends ViewModel {

    public Achievement.AllAchievements achievements;

    AchievementsViewModel(Achievement.AllAchievements achievements) {
        this.achievements = achievements;
    }
}
