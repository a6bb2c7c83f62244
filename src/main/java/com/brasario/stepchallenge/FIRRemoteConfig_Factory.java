/*
 * Provides FIRRemoteConfig objects to Dagger. create returns one shared factory held in a nested
 * holder class, while get and newInstance build a new config object on every call; keeping a
 * single instance is left to the component's @Singleton scope.
 */
package com.brasario.stepchallenge;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FIRRemoteConfig_Factory implements Factory<FIRRemoteConfig> {
  @Override
  public FIRRemoteConfig get() {
    return newInstance();
  }

  public static FIRRemoteConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FIRRemoteConfig newInstance() {
    return new FIRRemoteConfig();
  }

  // Holder idiom: INSTANCE is built on the first call to create, and JVM class initialization
  // makes that thread-safe.
  private static final class InstanceHolder {
    private static final FIRRemoteConfig_Factory INSTANCE = new FIRRemoteConfig_Factory();
  }
}
