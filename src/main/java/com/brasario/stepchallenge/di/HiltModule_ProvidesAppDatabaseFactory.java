/*
 * Produces the AppDatabase binding. It takes a Context from its provider on every get call and
 * passes it through the static helper to HiltModule.providesAppDatabase.
 */
package com.brasario.stepchallenge.di;

import android.content.Context;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public HiltModule_ProvidesAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesAppDatabase(contextProvider.get());
  }

  public static HiltModule_ProvidesAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new HiltModule_ProvidesAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase providesAppDatabase(Context context) {
    // Throws NullPointerException with this message if getInstance yields null, so injection sites
    // never receive a null database.
    return Preconditions.checkNotNull(HiltModule.providesAppDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
