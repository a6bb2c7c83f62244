/*
 * Shows five achievement rows, each with its best value, an optional record-break dialog and a
 * horizontal strip of milestone trophies. onCreateView inflates the view binding. Once the
 * activity is created, the fragment takes AchievementsViewModel and passes each Achievement to
 * build, which fills the row and calls buildTrophies for its milestones. Dialogs open in the child
 * fragment manager.
 */
package com.brasario.stepchallenge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Constants;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.databinding.FragmentAchievementsBinding;
import com.brasario.stepchallenge.databinding.IncludeAchCardTrophyBinding;
import com.brasario.stepchallenge.databinding.ListItemAchievementBinding;
import com.brasario.stepchallenge.room.Milestone;
import com.brasario.stepchallenge.ui.dialogs.MilestoneCardDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.RecordBreakCardDialogFragment;
import com.brasario.stepchallenge.ui.models.AchievementsViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AchievementsFragment extends Hilt_AchievementsFragment
{
    FragmentAchievementsBinding binding;
    AchievementsViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentAchievementsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProvider(this) ties the model to this fragment, so sibling fragments do not
        // share it.
        viewModel = new ViewModelProvider(this).get(AchievementsViewModel.class);

        build(binding.continuousDays, "Max Continuous Days", viewModel.achievements.continuousDays);
        build(binding.totalSteps, "Total Steps", viewModel.achievements.totalSteps);
        build(binding.dailyMax, "Daily Highest", viewModel.achievements.dailyMax);
        build(binding.weeklyMax, "Weekly Highest", viewModel.achievements.weeklyMax);
        build(binding.monthlyMax, "Monthly Highest", viewModel.achievements.monthlyMax);
    }

    void build(ListItemAchievementBinding binding, String title, Achievement achievement)
    {
        binding.title.setText(title);
        binding.max.setText(String.valueOf(achievement.maxValue));

        // The record-break dialog is offered only when an earlier maximum exists.
        if (achievement.previousMax > 0)
        {
            binding.max.setOnClickListener((view) -> {
                RecordBreakCardDialogFragment.getInstance(achievement).show(getChildFragmentManager(), null);
            });
        }

        // Days-in-a-row rows lose their compound drawables. Total-steps rows have any listener set
        // above cleared, so they never open the record dialog.
        if (Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW.equals(achievement.achievementKey))
        {
            binding.max.setCompoundDrawables(null, null, null, null);
        }
        else if (Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS.equals(achievement.achievementKey))
        {
            binding.max.setOnClickListener(null);
        }


        buildTrophies(achievement, binding.scrollLinearLayout);
    }

    void buildTrophies(Achievement achievement, LinearLayout layout)
    {
        for (Milestone milestone : achievement.milestones)
        {
            IncludeAchCardTrophyBinding binding = IncludeAchCardTrophyBinding.inflate(getLayoutInflater(), null, false);
            // Integer division labels the value in thousands, rounding down, so 12500 shows as 12K
            // and 999 as 0K.
            binding.trophyText.setText(milestone.value / 1000L + "K");

            // Only achieved milestones get the golden trophy and a click that opens the milestone
            // dialog, while the others keep the layout's default look.
            if (milestone.achieved)
            {
                binding.trophyText.setTextColor(getResources().getColor(R.color.golden));
                binding.trophyImage.setImageResource(R.drawable.ic_baseline_trophy_24);
                binding.trophyImage.setColorFilter(getResources().getColor(R.color.golden));
                binding.trophyImage.setOnClickListener((view) -> {
                    MilestoneCardDialogFragment.getInstance(achievement, milestone).show(getChildFragmentManager(), null);
                });
            }

            // Days-in-a-row values are not in thousands, so the label is replaced with the raw
            // value, for example 30 instead of 0K.
            if (Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW.equals(milestone.type))
            {
                binding.trophyText.setText(String.valueOf(milestone.value));
            }
            // Trophies are appended in the order of achievement.milestones.
            layout.addView(binding.getRoot());
        }
    }
}
