/*
 * Exposes today's step entry from TempData as LiveData. The reference is copied once, so observers
 * follow the todaySteps object that TempData held at construction.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.brasario.stepchallenge.TempData;
import com.brasario.stepchallenge.room.StepEntry;

public class HomeViewModel extends ViewModel {
    private TempData tempData;
    public LiveData<StepEntry> todaySteps;
    HomeViewModel(TempData tempData) {
        this.tempData = tempData;
        todaySteps = tempData.todaySteps;
    }
}
