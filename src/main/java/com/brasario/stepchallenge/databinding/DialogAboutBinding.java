/*
 * Gives typed access to the dialog_about layout: a ScrollView root holding a feedback Button and
 * two TextViews. inflate() creates the layout, optionally adds it to a parent, and passes it to
 * bind(). bind() checks the three ids in turn, stops at the first one not found, and throws a
 * NullPointerException with its resource name.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasario.stepchallenge.R;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button feedbackBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private DialogAboutBinding(@NonNull ScrollView rootView, @NonNull Button feedbackBtn,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.feedbackBtn = feedbackBtn;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with attaching done by addView below. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the missing view, and the views
    // after it are not searched.
    missingId: {
      id = R.id.feedbackBtn;
      Button feedbackBtn = rootView.findViewById(id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast to ScrollView matches the root type that getRoot() returns. A different root type
      // throws a ClassCastException.
      return new DialogAboutBinding((ScrollView) rootView, feedbackBtn, textView2, textView3);
    }
    // Reached only when a lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
