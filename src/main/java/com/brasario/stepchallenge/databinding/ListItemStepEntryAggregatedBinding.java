/*
 * Holds typed references to the views of the aggregated step-entry list item, whose root is a
 * MaterialCardView. Both inflate methods end in bind, and callers can also call bind on a view
 * they already have. bind looks up each required child by ID and only then calls the private
 * constructor. A missing child makes bind throw, so a returned binding has all nine view fields
 * set.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brasario.stepchallenge.R;

public final class ListItemStepEntryAggregatedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final TextView kcalText;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView targetSteps;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView totalDays;

  private ListItemStepEntryAggregatedBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView distanceTxt, @NonNull TextView kcalText, @NonNull TextView percent,
      @NonNull ProgressBar progressBar, @NonNull TextView stepCount, @NonNull TextView targetSteps,
      @NonNull TextView titleLeft, @NonNull TextView titleRight, @NonNull TextView totalDays) {
    this.rootView = rootView;
    this.distanceTxt = distanceTxt;
    this.kcalText = kcalText;
    this.percent = percent;
    this.progressBar = progressBar;
    this.stepCount = stepCount;
    this.targetSteps = targetSteps;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.totalDays = totalDays;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStepEntryAggregatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStepEntryAggregatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment waits
    // for the addView below, so this call returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_step_entry_aggregated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStepEntryAggregatedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. Lookups run in a fixed order, so only the first missing ID is reported. For
    // example, if percent and totalDays were both absent, the message would name percent.
    missingId: {
      id = R.id.distanceTxt;
      TextView distanceTxt = rootView.findViewById(id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.kcalText;
      TextView kcalText = rootView.findViewById(id);
      if (kcalText == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stepCount;
      TextView stepCount = rootView.findViewById(id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.targetSteps;
      TextView targetSteps = rootView.findViewById(id);
      if (targetSteps == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      TextView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.totalDays;
      TextView totalDays = rootView.findViewById(id);
      if (totalDays == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, the cast throws ClassCastException here, after
      // every child has been found.
      return new ListItemStepEntryAggregatedBinding((MaterialCardView) rootView, distanceTxt,
          kcalText, percent, progressBar, stepCount, targetSteps, titleLeft, titleRight, totalDays);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
