/*
 * Binds StepsListViewModel's factory into the string-keyed map of view model factories in the
 * activity-retained component, keyed by the class's full name, so a lookup by that name finds this
 * factory.
 */
package com.brasario.stepchallenge.ui.models;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public interface StepsListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.brasario.stepchallenge.ui.models.StepsListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(StepsListViewModel_AssistedFactory factory);
}
