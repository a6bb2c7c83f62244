/*
 * Keeps today's step entry in memory as LiveData for the UI and saves it to the Room database when
 * asked. The constructor calls renew(), which loads today's row or builds a new one and gives it a
 * continuous group id. increaseStepsBy and updateGoal then change that same object in place and
 * post it, and persistSteps inserts or updates it. increaseStepsBy also sets the shared static
 * COMMENT from the progress percentage.
 */
package com.brasario.stepchallenge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TempData {
    private final AppDatabase database;
    private final Prefs prefs;

    /**
     * Static, so every reader sees the text chosen by the most recent increaseStepsBy call. It
     * starts as the text for under 25%.
     */
    public static String COMMENT = "Warm up!";

    // Current day temporal data
    private final MutableLiveData<StepEntry> todayStepEntryMutable = new MutableLiveData<>();
    /**
     * Read-only view of the same LiveData, so only this class can set a value.
     */
    public LiveData<StepEntry> todaySteps = todayStepEntryMutable;

    @Inject
    public TempData(AppDatabase database, Prefs prefs) {
        this.database = database;
        this.prefs = prefs;
        renew();
    }

    public void renew() {
        StepEntry stepEntry = retrieveSteps(); // room db read operation

        // Continuous group id
        if (stepEntry.continuousGroupId == 0) {
            StepEntry yesterdaysStepEntry = database.stepEntryDao().getYesterday();// room db read operation
            if (yesterdaysStepEntry != null) {
                stepEntry.continuousGroupId = yesterdaysStepEntry.continuousGroupId;
            } else {
                stepEntry.continuousGroupId = prefs.increaseContinuousGroupId();
            }
        }
        try {
            // setValue throws when called off the main thread, so the fallback posts instead. A
            // posted value reaches observers only later, on the main thread.
            todayStepEntryMutable.setValue(stepEntry);
        } catch (Exception e) {
            // Not on the main thread
            todayStepEntryMutable.postValue(stepEntry);
        }
    }

    public void persistSteps() {
        if (todayStepEntryMutable.getValue() == null) {
            return;
        }

        StepEntry stepEntry = todayStepEntryMutable.getValue();
        // A day with no steps is never written.
        if (stepEntry.steps == 0) {
            return;
        }
        // Obtain new id if 0
        if (stepEntry.id == 0) {
            // room db write operation
            stepEntry.id = database.stepEntryDao().insert(stepEntry);
            todayStepEntryMutable.postValue(stepEntry);
        } else {
            // room db write operation
            database.stepEntryDao().update(stepEntry);
        }
    }

    public void increaseStepsBy(long delta) {
        // Expects renew() to have set a value already. The entry is changed in place, so
        // getValue() sees the new count at once, before the post arrives.
        StepEntry stepEntry = todayStepEntryMutable.getValue();
        stepEntry.steps += delta;

        todayStepEntryMutable.postValue(stepEntry); // Update UI

        // Example: 3000 steps against a 6000 target give 50, which falls in the 50–74 band, "Good
        // job!". A count of 6000 or more gives "Congratulations!".
        int percent = (int) (stepEntry.steps * (100.0f / stepEntry.targetSteps));
        if (percent < 25) {
            COMMENT = "Warm up!";
        } else if (percent < 50) {
            COMMENT = "Keep it up!";
        } else if (percent < 75) {
            COMMENT = "Good job!";
        } else if (percent < 100) {
            COMMENT = "Excellent!";
        } else {
            COMMENT = "Congratulations!";
        }
    }

    public void updateGoal(long goal) {
        StepEntry stepEntry = todayStepEntryMutable.getValue();
        stepEntry.targetSteps = goal;

        todayStepEntryMutable.postValue(stepEntry);
    }

    private StepEntry retrieveSteps() {
        // Retrieve step from database
       StepEntry stepEntry = database.stepEntryDao().getStepEntryByCalenderDate(Calendar.getInstance());

        // A previous target of 0 means none is stored, so 6000 becomes the default for a new
        // entry.
        long prevStepTarget = database.stepEntryDao().getPreviousTarget();
        if (prevStepTarget == 0) {
            prevStepTarget = 6000;
        }

        if (stepEntry == null) {
            stepEntry = new StepEntry(Calendar.getInstance(), 0, prevStepTarget);
        }
        return stepEntry;
    }

    /**
     * Example: called at 15:20 on some day, this returns the next day with hour, minute and second
     * set to 0.
     */
    public static Calendar getTomorrowAt12AM() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        return date;
    }
}
