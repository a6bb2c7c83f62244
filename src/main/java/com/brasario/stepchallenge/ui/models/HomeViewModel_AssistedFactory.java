/*
 * Creates a HomeViewModel with a TempData taken from the injected provider on each create call;
 * the SavedStateHandle argument is not used.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.brasario.stepchallenge.TempData;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<TempData> tempData;

  @Inject
  HomeViewModel_AssistedFactory(Provider<TempData> tempData) {
    this.tempData = tempData;
  }

  @Override
  public HomeViewModel create(SavedStateHandle arg0) {
    return new HomeViewModel(tempData.get());
  }
}
