package com.brasario.stepchallenge.ui;

import com.brasario.stepchallenge.TempData;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<TempData> tempDataProvider;

  public HomeFragment_MembersInjector(Provider<TempData> tempDataProvider) {
    this.tempDataProvider = tempDataProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<TempData> tempDataProvider) {
    return new HomeFragment_MembersInjector(tempDataProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectTempData(instance, tempDataProvider.get());
  }

  @InjectedFieldSignature("com.brasario.stepchallenge.ui.HomeFragment.tempData")
  public static void injectTempData(HomeFragment instance, TempData tempData) {
    instance.tempData = tempData;
  }
}
