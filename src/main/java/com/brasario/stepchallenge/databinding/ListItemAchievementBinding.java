/*
 * Binds the list_item_achievement layout: a MaterialCardView root holding TextViews named max and
 * title and a LinearLayout named scrollLinearLayout. bind looks the three children up by ID in the
 * order max, scrollLinearLayout, title and returns a holder of them. FragmentAchievementsBinding
 * calls bind on each card view it finds, so every such card must contain these IDs.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brasario.stepchallenge.R;

public final class ListItemAchievementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView max;

  @NonNull
  public final LinearLayout scrollLinearLayout;

  @NonNull
  public final TextView title;

  private ListItemAchievementBinding(@NonNull MaterialCardView rootView, @NonNull TextView max,
      @NonNull LinearLayout scrollLinearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.max = max;
    this.scrollLinearLayout = scrollLinearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself, which bind then casts; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the first missing child in that order is the one named in
    // the exception.
    missingId: {
      id = R.id.max;
      TextView max = rootView.findViewById(id);
      if (max == null) {
        break missingId;
      }

      id = R.id.scrollLinearLayout;
      LinearLayout scrollLinearLayout = rootView.findViewById(id);
      if (scrollLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a MaterialCardView. When called from
      // FragmentAchievementsBinding, that holds for each included card's root.
      return new ListItemAchievementBinding((MaterialCardView) rootView, max, scrollLinearLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
