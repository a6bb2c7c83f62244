/*
 * Provides StepsListViewModel_AssistedFactory objects to the dependency graph, one new object per
 * get. The database provider is handed on unchanged, so no database is obtained until a view model
 * is created. The static create and newInstance build this factory and the assisted factory
 * directly.
 */
package com.brasario.stepchallenge.ui.models;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StepsListViewModel_AssistedFactory_Factory implements Factory<StepsListViewModel_AssistedFactory> {
  private final Provider<AppDatabase> databaseProvider;

  public StepsListViewModel_AssistedFactory_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StepsListViewModel_AssistedFactory get() {
    return newInstance(databaseProvider);
  }

  public static StepsListViewModel_AssistedFactory_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new StepsListViewModel_AssistedFactory_Factory(databaseProvider);
  }

  public static StepsListViewModel_AssistedFactory newInstance(
      Provider<AppDatabase> databaseProvider) {
    return new StepsListViewModel_AssistedFactory(databaseProvider);
  }
}
