/*
 * Shows the app's settings as a dialog whose view is a bare FrameLayout that holds a nested
 * preference screen. Once the view exists, the dialog places a SettingsFragment in that container.
 * The child takes its shared TempData and a reference to the dialog from its parent, and the
 * step-counting binder from the host MainActivity. It then wires each preference: the toggle
 * starts or stops counting and closes the dialog, others open the about, feedback, goal and reset
 * dialogs, and the daily goal summary follows TempData's current entry. The host activity must be
 * a MainActivity, and the dialog must be the child's parent.
 */
package com.brasario.stepchallenge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.brasario.stepchallenge.BuildConfig;
import com.brasario.stepchallenge.MainActivity;
import com.brasario.stepchallenge.MainService;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.TempData;
import com.brasario.stepchallenge.ui.dialogs.AboutDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.EditGoalDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.FeedbackDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.ResetAllDialogFragment;

import javax.inject.Inject;

public class SettingsDialogFragment
        extends Hilt_SettingsDialogFragment {

    @Inject
    TempData tempData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's id must match the one used in the replace transaction below; without it
        // the child would have no view to attach to.
        FrameLayout layout = new FrameLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setId(R.id.fragmentContainer);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The nested fragment is not injected itself, so tempData and the dialog reference are
        // handed over here. A child that the framework recreates takes both from this dialog in
        // onCreatePreferences.
        SettingsFragment settingsFragment = new SettingsFragment(tempData);
        settingsFragment.settingsDialogFragment = this;
        // Using replace rather than add means that if onViewCreated runs again, any
        // SettingsFragment already in the container is swapped out and only one remains.
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, settingsFragment).commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Left null when the host activity has no bound step service; a null binder makes the
         * toggle do nothing and keeps its title at "TURN ON".
         */
        MainService.StepBinder binder;

        Preference toggleCounting;

        TempData tempData;
        SettingsDialogFragment settingsDialogFragment;

        /**
         * The framework recreates fragments through this public no-argument constructor.
         */
        public SettingsFragment() {
        }

        public SettingsFragment(TempData tempData) {
            this.tempData = tempData;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Overwrites whatever the constructor and the dialog set, so both creation paths end
            // with the same parent dialog and TempData.
            settingsDialogFragment = (SettingsDialogFragment) getParentFragment();
            tempData = settingsDialogFragment.tempData;

            toggleCounting = findPreference("toggle_counting");

            // The binder is read only once, when the preferences are built, so a binder that
            // becomes available later is not seen until this screen is rebuilt.
            binder = ((MainActivity)getActivity()).stepBinder;
            updateToggleCountingPrefTitle();
            // The handler flips counting to the opposite state and closes the settings dialog. The
            // title is refreshed after the dismiss. When the binder is null, the click is still
            // consumed but nothing changes.
            toggleCounting.setOnPreferenceClickListener(preference -> {
                if (binder != null){
                    if (binder.isCountingSteps()){
                        binder.stopStepCount();
                    } else {
                        binder.startStepCount();
                    }
                    settingsDialogFragment.dismiss();
                    updateToggleCountingPrefTitle();
                }
                return true;
            });

            Preference version = findPreference("version");
            // For example, a version name of 1.2 gives the title "v 1.2".
            version.setTitle("v " + BuildConfig.VERSION_NAME);

            Preference about = findPreference("about");
            about.setOnPreferenceClickListener(preference -> {
                AboutDialogFragment aboutDialogFragment = new AboutDialogFragment();
                // Each dialog is shown through this fragment's child manager, so it is tied to the
                // settings screen's lifecycle.
                aboutDialogFragment.show(getChildFragmentManager(), null);
                return true;
            });

            Preference feedback = findPreference("feedback");
            feedback.setOnPreferenceClickListener(preference -> {
                FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
                feedbackDialogFragment.show(getChildFragmentManager(), null);
                return true;
            });

            Preference dailyGoal = findPreference("daily_goal");
            dailyGoal.setOnPreferenceClickListener(preference -> {
                EditGoalDialogFragment editGoalDialogFragment = new EditGoalDialogFragment();
                editGoalDialogFragment.show(getChildFragmentManager(), null);
                return true;
            });
            // Bound to this fragment's lifecycle, so the summary tracks the current entry's target
            // only while the screen is active; for example, a target of 8000 shows "8000 steps".
            tempData.todaySteps.observe(this, stepEntry -> dailyGoal.setSummary(stepEntry.targetSteps + " steps"));

            Preference resetAll = findPreference("reset_all");
            resetAll.setOnPreferenceClickListener(preference -> {
                ResetAllDialogFragment resetAllDialogFragment = new ResetAllDialogFragment();
                resetAllDialogFragment.show(getChildFragmentManager(), null);
                return true;
            });
        }

        /**
         * A null binder and an idle binder both give "TURN ON"; only a binder that reports
         * counting gives "TURN OFF".
         */
        void updateToggleCountingPrefTitle(){
            if (binder != null && binder.isCountingSteps()){
                toggleCounting.setTitle("TURN OFF");
            } else {
                toggleCounting.setTitle("TURN ON");
            }
        }
    }
}
