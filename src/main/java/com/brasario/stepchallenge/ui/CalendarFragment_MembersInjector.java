package com.brasario.stepchallenge.ui;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.Generated;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public CalendarFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<CalendarFragment> create(Provider<AppDatabase> databaseProvider) {
    return new CalendarFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  @InjectedFieldSignature("com.brasario.stepchallenge.ui.CalendarFragment.database")
  public static void injectDatabase(CalendarFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
