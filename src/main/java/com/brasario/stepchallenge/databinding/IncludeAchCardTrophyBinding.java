/*
 * Binds the include_ach_card_trophy layout, a LinearLayout holding an image view and a text view.
 * inflate builds the tree and bind finds both children by ID, image first, returning a holder of
 * the root and both views. If either is missing, binding stops and names its resource.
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
import androidx.viewbinding.ViewBinding;

import com.brasario.stepchallenge.R;

public final class IncludeAchCardTrophyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView trophyImage;

  @NonNull
  public final TextView trophyText;

  private IncludeAchCardTrophyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView trophyImage, @NonNull TextView trophyText) {
    this.rootView = rootView;
    this.trophyImage = trophyImage;
    this.trophyText = trophyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAchCardTrophyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAchCardTrophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_ach_card_trophy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAchCardTrophyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image first, so when both children are absent the error names trophyImage.
    missingId: {
      id = R.id.trophyImage;
      AppCompatImageView trophyImage = rootView.findViewById(id);
      if (trophyImage == null) {
        break missingId;
      }

      id = R.id.trophyText;
      TextView trophyText = rootView.findViewById(id);
      if (trophyText == null) {
        break missingId;
      }

      // bind accepts any view whose subtree carries these IDs, but this cast requires the view
      // itself to be a LinearLayout.
      return new IncludeAchCardTrophyBinding((LinearLayout) rootView, trophyImage, trophyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
