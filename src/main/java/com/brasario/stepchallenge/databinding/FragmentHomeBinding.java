/*
 * Binds the fragment_home layout to an immutable holder of its ConstraintLayout root and
 * twenty-one child views of mixed types, including two FragmentContainerView slots, a radio group
 * with two options and a progress bar. inflate builds the tree and passes its root to bind. bind
 * looks up every child by ID in declaration order and returns only once all are found. Callers
 * read the public final fields directly, and nothing here looks a view up again after bind.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brasario.stepchallenge.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final TextView kcal;

  /**
   * This binding holds only the container view; it attaches nothing inside it.
   */
  @NonNull
  public final FragmentContainerView monthChart;

  @NonNull
  public final RadioButton optionMonth;

  @NonNull
  public final RadioButton optionWeek;

  @NonNull
  public final TextView percentTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageButton settingsIcon;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final FragmentContainerView weekChart;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView card2,
      @NonNull TextView commentText, @NonNull TextView distance,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull TextView goalText,
      @NonNull TextView kcal, @NonNull FragmentContainerView monthChart,
      @NonNull RadioButton optionMonth, @NonNull RadioButton optionWeek,
      @NonNull TextView percentTxt, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView2, @NonNull ImageButton settingsIcon,
      @NonNull TextView stepCount, @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull TextView textView8, @NonNull FragmentContainerView weekChart) {
    this.rootView = rootView;
    this.card = card;
    this.card2 = card2;
    this.commentText = commentText;
    this.distance = distance;
    this.extendedFab = extendedFab;
    this.goalText = goalText;
    this.kcal = kcal;
    this.monthChart = monthChart;
    this.optionMonth = optionMonth;
    this.optionWeek = optionWeek;
    this.percentTxt = percentTxt;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.radioGroup = radioGroup;
    this.scrollView2 = scrollView2;
    this.settingsIcon = settingsIcon;
    this.stepCount = stepCount;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.weekChart = weekChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned instead of parent; parent is
    // used only for layout params. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before calling findViewById, so a break leaves id naming
    // the first child found missing. For example, if card and card2 are present but comment_text
    // is not, the block exits there. The remaining eighteen lookups are skipped, and the message
    // names comment_text.
    missingId: {
      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      // Several layout IDs use underscores (comment_text, option_month, option_week, progress_bar,
      // progress_layout) while their fields use camelCase. Renaming one in the layout means
      // changing this R.id reference as well.
      id = R.id.comment_text;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.extendedFab;
      ExtendedFloatingActionButton extendedFab = rootView.findViewById(id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.goalText;
      TextView goalText = rootView.findViewById(id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.kcal;
      TextView kcal = rootView.findViewById(id);
      if (kcal == null) {
        break missingId;
      }

      id = R.id.monthChart;
      FragmentContainerView monthChart = rootView.findViewById(id);
      if (monthChart == null) {
        break missingId;
      }

      id = R.id.option_month;
      RadioButton optionMonth = rootView.findViewById(id);
      if (optionMonth == null) {
        break missingId;
      }

      id = R.id.option_week;
      RadioButton optionWeek = rootView.findViewById(id);
      if (optionWeek == null) {
        break missingId;
      }

      id = R.id.percentTxt;
      TextView percentTxt = rootView.findViewById(id);
      if (percentTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // findViewById is generic, so the ConstraintLayout type is enforced only by the implicit
      // cast at this assignment. A view of another type under this ID throws ClassCastException,
      // not the missing-view exception.
      ConstraintLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageButton settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.stepCount;
      TextView stepCount = rootView.findViewById(id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.weekChart;
      FragmentContainerView weekChart = rootView.findViewById(id);
      if (weekChart == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them are
      // TextViews, so swapping two would still compile but wire the wrong view to a field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, card, card2, commentText, distance,
          extendedFab, goalText, kcal, monthChart, optionMonth, optionWeek, percentTxt, progressBar,
          progressLayout, radioGroup, scrollView2, settingsIcon, stepCount, textView, textView4,
          textView8, weekChart);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form of id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
