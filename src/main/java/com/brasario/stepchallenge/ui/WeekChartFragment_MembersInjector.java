/*
 * Dagger members injector that fills WeekChartFragment's database field from a Provider. Each
 * injectMembers call asks the provider for an AppDatabase and writes it straight into the
 * package-visible field through the static injectDatabase.
 */
package com.brasario.stepchallenge.ui;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class WeekChartFragment_MembersInjector implements MembersInjector<WeekChartFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public WeekChartFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<WeekChartFragment> create(Provider<AppDatabase> databaseProvider) {
    return new WeekChartFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(WeekChartFragment instance) {
    // The provider is asked on every injection, so its own scoping decides whether instances are
    // shared.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(WeekChartFragment instance, AppDatabase database) {
    // The field must be set before onCreate runs its week query.
    instance.database = database;
  }
}
