/*
 * Builds a StepsListViewModel from a database that the injected provider supplies on each create
 * call; building it also sets up the view model's paged queries. The SavedStateHandle argument is
 * ignored.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.brasario.stepchallenge.room.AppDatabase;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class StepsListViewModel_AssistedFactory implements ViewModelAssistedFactory<StepsListViewModel> {
  private final Provider<AppDatabase> database;

  @Inject
  StepsListViewModel_AssistedFactory(Provider<AppDatabase> database) {
    this.database = database;
  }

  @Override
  public StepsListViewModel create(SavedStateHandle arg0) {
    return new StepsListViewModel(database.get());
  }
}
