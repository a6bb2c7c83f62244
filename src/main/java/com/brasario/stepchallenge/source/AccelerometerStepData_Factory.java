/*
 * Dagger factory for AccelerometerStepData. get() takes a Context from the provider and calls the
 * constructor, so every call builds a new source that registers its own accelerometer listener.
 * create and newInstance are static entry points for generated component code.
 */
package com.brasario.stepchallenge.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccelerometerStepData_Factory implements Factory<AccelerometerStepData> {
  private final Provider<Context> contextProvider;

  public AccelerometerStepData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccelerometerStepData get() {
    return newInstance(contextProvider.get());
  }

  public static AccelerometerStepData_Factory create(Provider<Context> contextProvider) {
    return new AccelerometerStepData_Factory(contextProvider);
  }

  public static AccelerometerStepData newInstance(Context context) {
    return new AccelerometerStepData(context);
  }
}
