/*
 * Gives typed access to the root ConstraintLayout of the useful-info question list item and
 * nothing more, since no child views are bound. inflate builds the view, adds it to the parent if
 * asked, then calls bind.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brasario.stepchallenge.R;

public final class ListItemUsefulInfoQBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemUsefulInfoQBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsefulInfoQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsefulInfoQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_useful_info_q, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsefulInfoQBinding bind(@NonNull View rootView) {
    // Checked by hand, since the cast below would let a null root pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ListItemUsefulInfoQBinding((ConstraintLayout) rootView);
  }
}
