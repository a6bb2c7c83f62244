/*
 * Injects MainService when the service is created. onCreate obtains the component from a lazily
 * built ServiceComponentManager, casts it to the MainService injector and injects the subclass
 * before Service.onCreate runs.
 */
package com.brasario.stepchallenge;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_MainService extends Service implements GeneratedComponentManager<Object> {
  /**
   * Volatile together with the lock below gives double-checked creation: at most one manager per
   * service instance, and it is visible fully built to every thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_MainService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Members are injected before super.onCreate, so they are already set for everything that runs
    // from there on.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((MainService_GeneratedInjector) generatedComponent()).injectMainService(UnsafeCasts.<MainService>unsafeCast(this));
  }
}
