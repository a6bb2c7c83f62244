/*
 * Fills the four injected fields of ResetAllDialogFragment from providers. The providers are
 * stored once at construction. On each call, injectMembers asks every provider for a value and
 * passes it to a static setter, which writes the fragment's package-private field directly, so
 * those fields cannot be private.
 */
package com.brasario.stepchallenge.ui.dialogs;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Prefs;
import com.brasario.stepchallenge.TempData;
import com.brasario.stepchallenge.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetAllDialogFragment_MembersInjector implements MembersInjector<ResetAllDialogFragment> {
  /**
   * Providers are kept instead of values, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Achievement.AllAchievements> allAchievementsProvider;

  private final Provider<TempData> tempDataProvider;

  public ResetAllDialogFragment_MembersInjector(Provider<AppDatabase> databaseProvider,
      Provider<Prefs> prefsProvider, Provider<Achievement.AllAchievements> allAchievementsProvider,
      Provider<TempData> tempDataProvider) {
    this.databaseProvider = databaseProvider;
    this.prefsProvider = prefsProvider;
    this.allAchievementsProvider = allAchievementsProvider;
    this.tempDataProvider = tempDataProvider;
  }

  /**
   * Static factory that builds the injector from the same four providers, in the constructor's
   * order.
   */
  public static MembersInjector<ResetAllDialogFragment> create(
      Provider<AppDatabase> databaseProvider, Provider<Prefs> prefsProvider,
      Provider<Achievement.AllAchievements> allAchievementsProvider,
      Provider<TempData> tempDataProvider) {
    return new ResetAllDialogFragment_MembersInjector(databaseProvider, prefsProvider, allAchievementsProvider, tempDataProvider);
  }

  @Override
  public void injectMembers(ResetAllDialogFragment instance) {
    // Sets the database first, then prefs, achievements and temp data; each get runs here, at
    // injection time.
    injectDatabase(instance, databaseProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAllAchievements(instance, allAchievementsProvider.get());
    injectTempData(instance, tempDataProvider.get());
  }

  /**
   * Each static setter can be called alone to set one field without any provider.
   */
  public static void injectDatabase(ResetAllDialogFragment instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectPrefs(ResetAllDialogFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAllAchievements(ResetAllDialogFragment instance,
      Achievement.AllAchievements allAchievements) {
    instance.allAchievements = allAchievements;
  }

  public static void injectTempData(ResetAllDialogFragment instance, TempData tempData) {
    instance.tempData = tempData;
  }
}
