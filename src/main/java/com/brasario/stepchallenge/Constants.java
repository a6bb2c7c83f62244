/*
 * Shared constants: the default step target and the five achievement keys matched in
 * getAchievementByKey and in the record checks.
 */
package com.brasario.stepchallenge;

public class Constants {
    public static final long DEFAULT_TARGET_STEPS = 4000;

    /**
     * These keys are used as switch labels, so they must stay compile-time constants and must all
     * differ from each other.
     */
    public static final String ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS = "DAILY_HIGHEST_STEPS";
    public static final String ACHIEVEMENT_TYPE_DAYS_IN_A_ROW = "DAYS_IN_A_ROW";
    public static final String ACHIEVEMENT_TYPE_TOTAL_STEPS = "TOTAL_STEPS";
    public static final String ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS = "WEEKLY_HIGHEST_STEPS";
    public static final String ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS = "MONTHLY_HIGHEST_STEPS";

    public static class GoalState {
        /**
         * Private, so only code inside GoalState can read these values.
         */
        private static final int UNFINISHED_NO_EXIT = 0b1100100010;
        private static final int EARLY_FINISH_NO_EXIT = 0b0110110100;
        private static final int EARLY_FINISH_EXIT = 0b1101101001; //exit state
        private static final int UNFINISHED_EXIT = 0b0010011100; //exit state
    }
}
