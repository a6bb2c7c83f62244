/*
 * Declares the single method through which a WeekChartFragment receives its injected dependencies.
 */
package com.brasario.stepchallenge.ui;

public interface WeekChartFragment_GeneratedInjector {
  void injectWeekChartFragment(WeekChartFragment weekChartFragment);
}
