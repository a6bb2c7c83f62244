/*
 * Gives the dependency graph a new HomeViewModel_AssistedFactory on every get. It passes on the
 * TempData provider itself, so TempData is fetched only when a view model is created. The static
 * create and newInstance build this factory and the assisted factory directly.
 */
package com.brasario.stepchallenge.ui.models;

import com.brasario.stepchallenge.TempData;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<TempData> tempDataProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<TempData> tempDataProvider) {
    this.tempDataProvider = tempDataProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    return newInstance(tempDataProvider);
  }

  public static HomeViewModel_AssistedFactory_Factory create(Provider<TempData> tempDataProvider) {
    return new HomeViewModel_AssistedFactory_Factory(tempDataProvider);
  }

  public static HomeViewModel_AssistedFactory newInstance(Provider<TempData> tempDataProvider) {
    return new HomeViewModel_AssistedFactory(tempDataProvider);
  }
}
