/*
 * Dagger Factory that builds TempData. get() pulls a database and a Prefs from the two providers
 * at call time and passes them to the constructor. create() builds the factory itself, and
 * newInstance() builds the object from values already in hand.
 */
package com.brasario.stepchallenge;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempData_Factory implements Factory<TempData> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Prefs> prefsProvider;

  public TempData_Factory(Provider<AppDatabase> databaseProvider,
      Provider<Prefs> prefsProvider) {
    this.databaseProvider = databaseProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TempData get() {
    // Each call makes a new TempData, and that constructor reads the database through renew().
    return newInstance(databaseProvider.get(), prefsProvider.get());
  }

  public static TempData_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<Prefs> prefsProvider) {
    return new TempData_Factory(databaseProvider, prefsProvider);
  }

  public static TempData newInstance(AppDatabase database, Prefs prefs) {
    return new TempData(database, prefs);
  }
}
