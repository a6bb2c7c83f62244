/*
 * Declares the single method through which a MonthChartFragment receives its injected
 * dependencies.
 */
package com.brasario.stepchallenge.ui;

public interface MonthChartFragment_GeneratedInjector {
  void injectMonthChartFragment(MonthChartFragment monthChartFragment);
}
