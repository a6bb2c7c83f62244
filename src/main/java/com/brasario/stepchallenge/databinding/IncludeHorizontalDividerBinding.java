/*
 * Binds the include_horizontal_divider layout, whose root is a plain View with no child views to
 * look up, so the holder keeps only that root.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasario.stepchallenge.R;

public final class IncludeHorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeHorizontalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated unattached and added manually, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_horizontal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHorizontalDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation. A null rootView throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeHorizontalDividerBinding(rootView);
  }
}
