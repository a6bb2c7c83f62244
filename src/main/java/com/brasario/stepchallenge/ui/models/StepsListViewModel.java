/*
 * Turns the step DAO's three queries into paged LiveData lists: single entries, weekly totals and
 * monthly totals. All three are built once in the constructor, so observers share them for the
 * view model's lifetime.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.room.StepEntryDao;

public class StepsListViewModel extends ViewModel {

    StepEntryDao stepDao;
    public LiveData<PagedList<StepEntry>> pagedSteps;
    public LiveData<PagedList<StepEntry.AggregatedStepEntry>> pagedStepsWeekly;
    public LiveData<PagedList<StepEntry.AggregatedStepEntry>> pagedStepsMonthly;

    StepsListViewModel(AppDatabase database) {
        stepDao = database.stepEntryDao();
        // With a page size of 50, the paging library loads rows in pages of 50 as the list is
        // scrolled.
        pagedSteps = new LivePagedListBuilder<>(stepDao.getAll(), 50).build();
        pagedStepsWeekly = new LivePagedListBuilder<>(stepDao.getAllWeekly(), 50).build();
        pagedStepsMonthly = new LivePagedListBuilder<>(stepDao.getAllMonthly(), 50).build();
    }
}
