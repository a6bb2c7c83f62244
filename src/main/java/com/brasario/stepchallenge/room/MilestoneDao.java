/*
 * Adds to the base CRUD a lookup of all milestones of one type.
 */
package com.brasario.stepchallenge.room;

import java.util.List;

public abstract class MilestoneDao extends BaseDao<Milestone> {

    public abstract List<Milestone> getMilestonesByAchievementKey(String achievementKey);

}
