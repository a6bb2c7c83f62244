/*
 * Binds the views of the single step-entry list item, rooted at a MaterialCardView, to typed
 * fields. Both inflate methods lead to bind. bind finds each required child by ID before calling
 * the private constructor, so every field of a returned binding is non-null. If a child is
 * missing, bind throws instead of returning.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brasario.stepchallenge.R;

public final class ListItemStepEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView. It is public, so callers can reach the card without
   * going through getRoot.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final TextView kcalText;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView targetSteps;

  @NonNull
  public final TextView title;

  private ListItemStepEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView distanceTxt, @NonNull TextView kcalText,
      @NonNull TextView percent, @NonNull ProgressBar progressBar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView stepCount,
      @NonNull TextView targetSteps, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.distanceTxt = distanceTxt;
    this.kcalText = kcalText;
    this.percent = percent;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.stepCount = stepCount;
    this.targetSteps = targetSteps;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStepEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStepEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card, but attaching waits for the explicit
    // addView, so this call returns the card and not the parent.
    View root = inflater.inflate(R.layout.list_item_step_entry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStepEntryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID,
    // skipping the return. The checks run top to bottom, so a layout that lacks both ratingBar and
    // title reports ratingBar.
    missingId: {
      // The root is cast before any lookup. A root that is not a MaterialCardView therefore fails
      // with ClassCastException, not with the missing-ID error.
      MaterialCardView card = (MaterialCardView) rootView;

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

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again and passed next to card, so both fields hold the same view.
      return new ListItemStepEntryBinding((MaterialCardView) rootView, card, distanceTxt, kcalText,
          percent, progressBar, ratingBar, stepCount, targetSteps, title);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
