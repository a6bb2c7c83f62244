/*
 * Supplies five Achievement objects to the dependency graph, one per achievement type constant,
 * each built from the same AppDatabase and Prefs. All five share the Achievement type, so each
 * provider carries its own qualifier. An injection site must use the matching qualifier to choose
 * one. @Singleton scopes each binding, so its component creates it once and reuses it.
 */
package com.brasario.stepchallenge.di;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Constants;
import com.brasario.stepchallenge.Prefs;
import com.brasario.stepchallenge.room.AppDatabase;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;
import javax.inject.Singleton;

@Module
public class AchievementModule {

    /**
     * Each of these memberless qualifier annotations marks one of the five Achievement bindings.
     * Without them the bindings would collide on the same type.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ContinuousDayAchievement {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TotalStepsAchievement {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DailyMaxAchievement {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface WeeklyMaxAchievement {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MonthlyMaxAchievement {
    }

    @Singleton
    @Provides
    @ContinuousDayAchievement
    public static Achievement providesContinuousDaysAchievement(AppDatabase appDatabase, Prefs prefs) {
        // Only the type constant differs among the five providers. The database and prefs are
        // passed through unchanged.
        return new Achievement(Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW, appDatabase, prefs);
    }

    @Singleton
    @Provides
    @TotalStepsAchievement
    public static Achievement providesTotalStepsAchievement(AppDatabase appDatabase, Prefs prefs) {
        return new Achievement(Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS, appDatabase, prefs);
    }

    @Singleton
    @Provides
    @DailyMaxAchievement
    public static Achievement providesDailyMaxAchievement(AppDatabase appDatabase, Prefs prefs) {
        return new Achievement(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS, appDatabase, prefs);
    }

    @Singleton
    @Provides
    @WeeklyMaxAchievement
    public static Achievement providesWeeklyMaxAchievement(AppDatabase appDatabase, Prefs prefs) {
        return new Achievement(Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS, appDatabase, prefs);
    }

    @Singleton
    @Provides
    @MonthlyMaxAchievement
    public static Achievement providesMonthlyMaxAchievement(AppDatabase appDatabase, Prefs prefs) {
        return new Achievement(Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS, appDatabase, prefs);
    }
}
