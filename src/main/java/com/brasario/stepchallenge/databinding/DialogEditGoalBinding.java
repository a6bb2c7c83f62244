/*
 * Gives typed access to the dialog_edit_goal layout: a LinearLayout root and one
 * MaterialAutoCompleteTextView. inflate() creates the layout unattached, adds it to a parent on
 * request, and calls bind(). bind() finds the text view by id and throws a NullPointerException
 * with the id's resource name if it is absent.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.brasario.stepchallenge.R;

public final class DialogEditGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  private DialogEditGoalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with attaching done by addView below. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_edit_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block means the view with the id held in id was not found.
    missingId: {
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = rootView.findViewById(id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogEditGoalBinding((LinearLayout) rootView, autoCompleteTextView);
    }
    // The resource name gives a readable id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
