/*
 * Binds the fragment_week_chart layout: inflate creates the tree under a FrameLayout root, and
 * bind finds its BarChart by ID. It returns an immutable holder of both, or throws if the chart is
 * absent.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brasario.stepchallenge.R;

public final class FragmentWeekChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart chart;

  private FragmentWeekChartBinding(@NonNull FrameLayout rootView, @NonNull BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_week_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      // Shares R.id.chart with the month chart binding but expects a BarChart. A view of another
      // type under that ID throws ClassCastException at this assignment.
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a FrameLayout.
      return new FragmentWeekChartBinding((FrameLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
