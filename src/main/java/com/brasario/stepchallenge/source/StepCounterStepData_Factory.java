/*
 * Dagger factory for StepCounterStepData. get() reads a Context from the provider and calls the
 * constructor, so every call yields a new instance, and the factory itself applies no @Singleton
 * caching.
 */
package com.brasario.stepchallenge.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepCounterStepData_Factory implements Factory<StepCounterStepData> {
  private final Provider<Context> contextProvider;

  public StepCounterStepData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StepCounterStepData get() {
    return newInstance(contextProvider.get());
  }

  public static StepCounterStepData_Factory create(Provider<Context> contextProvider) {
    return new StepCounterStepData_Factory(contextProvider);
  }

  public static StepCounterStepData newInstance(Context context) {
    return new StepCounterStepData(context);
  }
}
