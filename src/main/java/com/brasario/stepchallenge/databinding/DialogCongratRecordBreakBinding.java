/*
 * Holds typed references to the views of the dialog_congrat_record_break layout: a CardView root,
 * a share MaterialButton, a capture LinearLayout, a close image, and two TextViews, previously and
 * recordBreakText. bind() looks up the five ids in a fixed order and throws a NullPointerException
 * naming the first one missing. inflate() creates the layout, optionally adds it to a parent, and
 * calls bind().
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

public final class DialogCongratRecordBreakBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final LinearLayout capture;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView previously;

  @NonNull
  public final TextView recordBreakText;

  private DialogCongratRecordBreakBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnShare, @NonNull LinearLayout capture,
      @NonNull AppCompatImageView close, @NonNull TextView previously,
      @NonNull TextView recordBreakText) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.capture = capture;
    this.close = close;
    this.previously = previously;
    this.recordBreakText = recordBreakText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratRecordBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratRecordBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with attaching done by addView below. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_congrat_record_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratRecordBreakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      // The ids btn_share, capture and close also appear in the milestone dialog. Each search runs
      // only inside this root's own tree, so the two layouts do not clash.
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

      id = R.id.previously;
      TextView previously = rootView.findViewById(id);
      if (previously == null) {
        break missingId;
      }

      id = R.id.recordBreakText;
      TextView recordBreakText = rootView.findViewById(id);
      if (recordBreakText == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout with another root type throws a ClassCastException.
      return new DialogCongratRecordBreakBinding((CardView) rootView, btnShare, capture, close,
          previously, recordBreakText);
    }
    // Reached only when one of the five lookups found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
