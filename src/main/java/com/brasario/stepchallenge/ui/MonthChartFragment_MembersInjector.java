/*
 * Dagger members injector that fills the database field of MonthChartFragment from a Provider.
 * Each injectMembers call asks the provider for an AppDatabase and writes it straight into the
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
public final class MonthChartFragment_MembersInjector implements MembersInjector<MonthChartFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public MonthChartFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MonthChartFragment> create(Provider<AppDatabase> databaseProvider) {
    return new MonthChartFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(MonthChartFragment instance) {
    // The provider is asked on every injection rather than once, so its own scoping decides
    // whether instances are shared.
    injectDatabase(instance, databaseProvider.get());
  }

  // This direct field write is what lets onCreate use database right after super.onCreate.
  public static void injectDatabase(MonthChartFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
