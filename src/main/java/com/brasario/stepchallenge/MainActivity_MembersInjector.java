/*
 * Fills MainActivity's two @Inject fields from providers. injectMembers takes a value from each
 * provider and assigns it through the static setters, remoteConfig first and then achievements.
 * Whether the same object comes back each time depends on the binding's scope; FIRRemoteConfig is
 * @Singleton, so every activity shares one instance.
 */
package com.brasario.stepchallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FIRRemoteConfig> remoteConfigProvider;

  private final Provider<Achievement.AllAchievements> achievementsProvider;

  public MainActivity_MembersInjector(Provider<FIRRemoteConfig> remoteConfigProvider,
      Provider<Achievement.AllAchievements> achievementsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.achievementsProvider = achievementsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FIRRemoteConfig> remoteConfigProvider,
      Provider<Achievement.AllAchievements> achievementsProvider) {
    return new MainActivity_MembersInjector(remoteConfigProvider, achievementsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are queried on each injection, so every new MainActivity instance receives its
    // values at injection time.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectAchievements(instance, achievementsProvider.get());
  }

  // The static setters write MainActivity's fields directly, which works only because those fields
  // are not private.
  public static void injectRemoteConfig(MainActivity instance, FIRRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAchievements(MainActivity instance,
      Achievement.AllAchievements achievements) {
    instance.achievements = achievements;
  }
}
