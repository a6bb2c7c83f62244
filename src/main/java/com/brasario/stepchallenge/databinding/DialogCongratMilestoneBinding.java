/*
 * Holds typed references to the views of the dialog_congrat_milestone layout. These are a CardView
 * root, a share MaterialButton, two LinearLayouts (capture and linearLayout), a close image, a
 * congrats TextView and a plain View. bind() looks up the six ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when every lookup succeeds is a binding
 * built. inflate() creates the layout, optionally adds it to a parent, and calls bind().
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brasario.stepchallenge.R;

public final class DialogCongratMilestoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final LinearLayout capture;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView congrats;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View view;

  private DialogCongratMilestoneBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnShare, @NonNull LinearLayout capture,
      @NonNull AppCompatImageView close, @NonNull TextView congrats,
      @NonNull LinearLayout linearLayout, @NonNull View view) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.capture = capture;
    this.close = close;
    this.congrats = congrats;
    this.linearLayout = linearLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with attaching done by addView below. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_congrat_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratMilestoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so a break leaves id holding the failed lookup's id
    // for the message below.
    missingId: {
      // The field btnShare comes from the id btn_share. The layout must define the id name, not
      // the field name.
      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.capture;
      LinearLayout capture = rootView.findViewById(id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.congrats;
      TextView congrats = rootView.findViewById(id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Typed as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout with another root type throws a ClassCastException
      // here.
      return new DialogCongratMilestoneBinding((CardView) rootView, btnShare, capture, close,
          congrats, linearLayout, view);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
