/*
 * Shows today's steps against the goal and starts or stops counting in MainService. onCreateView
 * inflates the binding and wires the settings and goal dialogs. onActivityCreated observes
 * HomeViewModel to refresh the texts and the progress bar, binds MainService, and wires the
 * start/stop button and the week/month chart switch. The button acts only after onServiceConnected
 * has stored the StepBinder and set mBound.
 */
package com.brasario.stepchallenge.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brasario.stepchallenge.MainService;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.StepUtil;
import com.brasario.stepchallenge.TempData;
import com.brasario.stepchallenge.databinding.FragmentHomeBinding;
import com.brasario.stepchallenge.ui.dialogs.EditGoalDialogFragment;
import com.brasario.stepchallenge.ui.models.HomeViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment
{
    FragmentHomeBinding binding;
    @Inject
    TempData tempData;
    HomeViewModel viewModel;

    // Service 연동
    MainService.StepBinder stepBinder;
    /**
     * Set by mainServiceConnection, and every use of stepBinder from the button is guarded by it.
     */
    private boolean mBound = false;

    public HomeFragment()
    {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        binding.settingsIcon.setOnClickListener((view) -> {
            new SettingsDialogFragment().show(getParentFragmentManager(), null);
        });

        binding.goalText.setOnClickListener((view) -> {
            new EditGoalDialogFragment().show(getParentFragmentManager(), null);
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The model is scoped to the activity, so other fragments of the same activity see the
        // same HomeViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        // Observing with the view lifecycle owner stops updates once this view is destroyed.
        viewModel.todaySteps.observe(getViewLifecycleOwner(), (entry) -> {
            // Example: a target of 10000 and 2500 steps give 0.01 * 2500 = 25, shown as 25%. A
            // zero target yields Infinity, or NaN when steps are also zero, which the int cast
            // turns into Integer.MAX_VALUE or 0.
            float percentage = (100f / entry.targetSteps) * entry.steps;

            binding.goalText.setText(String.valueOf(entry.targetSteps));
            binding.stepCount.setText(String.valueOf(entry.steps));
            binding.percentTxt.setText((int) percentage + "%");
            binding.kcal.setText(StepUtil.stepsToKcal(entry.steps) + " KCal");
            binding.distance.setText(StepUtil.stepsToKm(entry.steps) + " Km");

            binding.progressBar.setMax((int) entry.targetSteps);
            // Secondary progress equals the max, so the secondary layer fills the whole track
            // behind the step progress.
            binding.progressBar.setSecondaryProgress((int) entry.targetSteps);
            binding.progressBar.setProgress((int) entry.steps);
            binding.commentText.setText(TempData.COMMENT);
        });

        // BIND_AUTO_CREATE creates MainService if needed. The binder arrives later in
        // onServiceConnected, not when this call returns.
        getContext().bindService(new Intent(getContext(), MainService.class), mainServiceConnection, Context.BIND_AUTO_CREATE);

        binding.extendedFab.setOnClickListener((v) -> {
            // Taps made before the service connects are ignored.
            if (mBound)
            {
                if (stepBinder.isCountingSteps())
                {
                    stepBinder.stopStepCount();
                }
                else
                {
                    stepBinder.startStepCount();
                }
                // The icon is refreshed from the binder's new counting state.
                changeButtonState();
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Both charts are hidden first so that exactly one is shown: the week chart for
                // option_week and the month chart for any other checked id.
                binding.weekChart.setVisibility(View.GONE);
                binding.monthChart.setVisibility(View.GONE);

                if (checkedId == R.id.option_week)
                    binding.weekChart.setVisibility(View.VISIBLE);
                else
                    binding.monthChart.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Each view binds again in onActivityCreated, so each releases its binding here.
        getContext().unbindService(mainServiceConnection);
    }

    /**
     * stepBinder must already be set, and callers reach this method only from onServiceConnected
     * or after checking mBound.
     */
    void changeButtonState()
    {
        if (stepBinder.isCountingSteps())
        {
            binding.extendedFab.setIconResource(R.drawable.ic_baseline_stop_24);
            // While counting, the button shows a stop icon and is shrunk. While idle, it shows the
            // footstep icon and is extended.
            binding.extendedFab.shrink();
        }
        else
        {
            binding.extendedFab.setIconResource(R.drawable.ic_foot_step);
            binding.extendedFab.extend();
        }
    }

    ServiceConnection mainServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            mBound = true;

            // This cast holds only if MainService's onBind returns a StepBinder.
            stepBinder = (MainService.StepBinder) service;

            changeButtonState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // While this flag is false, the button ignores taps.
            mBound = false;
        }
    };
}
