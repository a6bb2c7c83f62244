/*
 * Binds the fragment_steps layout: inflate builds the tree, and bind looks up its RecyclerView,
 * no-data TextView and Toolbar by ID, in that order, under a LinearLayout root. The returned
 * holder gives direct field access to each view. The first absent ID stops binding and is reported
 * by its resource name.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brasario.stepchallenge.R;

public final class FragmentStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStepsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView noDataText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.noDataText = noDataText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root; parent only shapes its
    // layout params unless attachToParent adds it, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID whose lookup returned null. For example, with list present
    // but noDataText absent, toolbar is never looked up and the message names noDataText.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentStepsBinding((LinearLayout) rootView, list, noDataText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
