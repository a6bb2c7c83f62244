/*
 * Describes one achievement threshold: a type key, a target value, and achieved and displayed
 * flags that start false. populateMilestones builds the 50 seed rows that AppDatabase inserts when
 * the database is created, ten ascending thresholds per type. MilestoneDao_Impl rebuilds rows
 * through the no-argument constructor.
 */
package com.brasario.stepchallenge.room;

import com.brasario.stepchallenge.Constants;

import org.apache.commons.lang3.ArrayUtils;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class Milestone {
    public long id;
    public String type;
    public long value;
    public boolean achieved = false;
    public boolean displayed = false;

    public Milestone(String type, long value) {
        this.type = type;
        this.value = value;
    }

    public static Milestone[] populateMilestones() {
        // The 50 entries come in this order: days in a row, total steps, then daily, weekly and
        // monthly highest steps.
        return ArrayUtils.addAll(
                ArrayUtils.addAll(
                        ArrayUtils.addAll(
                                ArrayUtils.addAll(
                                        ArrayUtils.addAll(new Milestone[]{},
                                                getMilestones(Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW, new long[]{3, 7, 15, 30, 50, 60, 90, 120, 200, 365})),
                                        getMilestones(Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS, new long[]{50000, 75000, 100000, 125000, 150000, 175000, 200000, 250000, 500000, 1000000})),
                                getMilestones(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS, new long[]{3000, 5000, 7000, 8500, 10000, 12000, 15000, 20000, 22500, 25000})),
                        getMilestones(Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS, new long[]{15000, 21000, 35000, 49000, 59500, 70000, 84000, 105000, 140000, 157000})),
                getMilestones(Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS, new long[]{60000, 84000, 140000, 196000, 236000, 280000, 336000, 420000, 560000, 628000}));
    }

    /**
     * Always makes exactly ten entries. A shorter values array throws
     * ArrayIndexOutOfBoundsException, and elements past the tenth are ignored.
     */
    private static Milestone[] getMilestones(String type, long[] values) {
        Milestone[] milestones = new Milestone[10];
        for (int i = 0; i < 10; i++) {
            milestones[i] = new Milestone(type, values[i]);
        }
        return milestones;
    }

}
