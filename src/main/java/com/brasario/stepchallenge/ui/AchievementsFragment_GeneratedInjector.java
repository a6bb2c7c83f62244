/*
 * Hilt entry point installed in FragmentComponent. The generated Hilt_AchievementsFragment base
 * class calls injectAchievementsFragment to inject the fragment.
 */
package com.brasario.stepchallenge.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AchievementsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AchievementsFragment_GeneratedInjector {
  void injectAchievementsFragment(AchievementsFragment achievementsFragment);
}
