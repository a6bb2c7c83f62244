/*
 * Binds the fragment_achievements layout to an immutable holder of its toolbar and five
 * achievement cards under a LinearLayout root. inflate builds the tree and hands its root to bind.
 * bind looks up each child by ID in a fixed order and wraps every card in its own
 * ListItemAchievementBinding, so each card's inner views are checked too. The first ID that cannot
 * be found ends the lookup and is reported by resource name.
 */
package com.brasario.stepchallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brasario.stepchallenge.R;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemAchievementBinding continuousDays;

  @NonNull
  public final ListItemAchievementBinding dailyMax;

  @NonNull
  public final ListItemAchievementBinding monthlyMax;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ListItemAchievementBinding totalSteps;

  @NonNull
  public final ListItemAchievementBinding weeklyMax;

  private FragmentAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemAchievementBinding continuousDays,
      @NonNull ListItemAchievementBinding dailyMax,
      @NonNull ListItemAchievementBinding monthlyMax, @NonNull Toolbar toolbar,
      @NonNull ListItemAchievementBinding totalSteps,
      @NonNull ListItemAchievementBinding weeklyMax) {
    this.rootView = rootView;
    this.continuousDays = continuousDays;
    this.dailyMax = dailyMax;
    this.monthlyMax = monthlyMax;
    this.toolbar = toolbar;
    this.totalSteps = totalSteps;
    this.weeklyMax = weeklyMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself comes back; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view.
    // For example, if dailyMax is absent, continuousDays has already been bound, id is
    // R.id.dailyMax, and the message names that entry.
    missingId: {
      id = R.id.continuousDays;
      View continuousDays = rootView.findViewById(id);
      if (continuousDays == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. If a card lacks one of its own inner
      // views, ListItemAchievementBinding throws before any later outer IDs are checked. That
      // nested bind also requires the card's root to be a MaterialCardView.
      ListItemAchievementBinding binding_continuousDays = ListItemAchievementBinding.bind(continuousDays);

      id = R.id.dailyMax;
      View dailyMax = rootView.findViewById(id);
      if (dailyMax == null) {
        break missingId;
      }
      ListItemAchievementBinding binding_dailyMax = ListItemAchievementBinding.bind(dailyMax);

      id = R.id.monthlyMax;
      View monthlyMax = rootView.findViewById(id);
      if (monthlyMax == null) {
        break missingId;
      }
      ListItemAchievementBinding binding_monthlyMax = ListItemAchievementBinding.bind(monthlyMax);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalSteps;
      View totalSteps = rootView.findViewById(id);
      if (totalSteps == null) {
        break missingId;
      }
      ListItemAchievementBinding binding_totalSteps = ListItemAchievementBinding.bind(totalSteps);

      id = R.id.weeklyMax;
      View weeklyMax = rootView.findViewById(id);
      if (weeklyMax == null) {
        break missingId;
      }
      ListItemAchievementBinding binding_weeklyMax = ListItemAchievementBinding.bind(weeklyMax);

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentAchievementsBinding((LinearLayout) rootView, binding_continuousDays,
          binding_dailyMax, binding_monthlyMax, toolbar, binding_totalSteps, binding_weeklyMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
