/*
 * Declares the Dagger component tree behind injection. ApplicationC, the @Singleton root with
 * AchievementModule, HiltModule and the application context, creates ActivityRetainedC and
 * ServiceC. ActivityRetainedC creates ActivityC, which creates FragmentC and ViewC, and FragmentC
 * creates ViewWithFragmentC. Each child is reached through a builder module that binds Hilt's
 * builder type to the child's Builder. Each component implements the injector interfaces of the
 * classes it serves: MainService is injected from ServiceC, MainActivity from ActivityC, and the
 * listed fragments and dialogs from FragmentC.
 */
package com.brasario.stepchallenge;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.brasario.stepchallenge.di.AchievementModule;
import com.brasario.stepchallenge.di.HiltModule;
import com.brasario.stepchallenge.ui.AchievementsFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.CalendarFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.HomeFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.MonthChartFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.SettingsDialogFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.StepsFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.WeekChartFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.dialogs.EditGoalDialogFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.dialogs.ResetAllDialogFragment_GeneratedInjector;
import com.brasario.stepchallenge.ui.models.AchievementsViewModel_HiltModule;
import com.brasario.stepchallenge.ui.models.HomeViewModel_HiltModule;
import com.brasario.stepchallenge.ui.models.StepsListViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt components that may be installed in an Android application.
 *
 * <p><b>Do not use this directly.</b>
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this class a pure holder of nested types that is never
   * instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Component for views inside fragments; it adds no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects MainService; TempData and AchievementAssessment are resolved from bindings visible
   * through its parent ApplicationC.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent, MainService_GeneratedInjector, ServiceComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Fragment-level component: it adds view model factories for fragments and injects the seven
   * listed fragments and two dialogs.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements GeneratedComponent, AchievementsFragment_GeneratedInjector, CalendarFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MonthChartFragment_GeneratedInjector, SettingsDialogFragment_GeneratedInjector, StepsFragment_GeneratedInjector, WeekChartFragment_GeneratedInjector, EditGoalDialogFragment_GeneratedInjector, ResetAllDialogFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          AchievementModule.class,
          ApplicationContextModule.class,
          HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements GeneratedComponent, MyApplication_GeneratedInjector, ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Lives across configuration changes and holds the view model modules for achievements, home and
   * the steps list, which activities and fragments below it can reach.
   */
  @Subcomponent(
      modules = {
          AchievementsViewModel_HiltModule.class,
          HomeViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          StepsListViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Activity component: it injects MainActivity and provides the builders for FragmentC and ViewC,
   * plus activity-level view model factories.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent, MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }
}
