/*
 * Generic contract for insert, batch insert, delete and update, which MilestoneDao and
 * StepEntryDao share by extending it.
 */
package com.brasario.stepchallenge.room;

public abstract class BaseDao<T> {
    public abstract long insert(T entity);
    public abstract void insertAll(T ... entities);
    public abstract void delete(T... entities);
    public abstract void update(T... entities);
}
