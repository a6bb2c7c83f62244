/*
 * Lets the user set the daily step goal in a dialog with an auto-complete field prefilled from
 * today's target and offering suggestions from a string array. TempData is injected before
 * onCreateDialog runs, and its todaySteps value must be non-null both when the dialog is built and
 * when OK is pressed. A whole number of at least MIN_DAILY_GOAL_STEPS goes through updateGoal,
 * today's steps are persisted if any were counted, and the dialog closes. Other input shows a
 * toast and leaves it open.
 */
package com.brasario.stepchallenge.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.TempData;
import com.brasario.stepchallenge.databinding.DialogEditGoalBinding;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;

@AndroidEntryPoint
public class EditGoalDialogFragment extends Hilt_EditGoalDialogFragment {

    @Inject
    TempData tempData;
    DialogEditGoalBinding binding;
    /**
     * The toast text repeats this value, so both must change together.
     */
    private static final int MIN_DAILY_GOAL_STEPS = 2000;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DialogEditGoalBinding.inflate(getLayoutInflater(), null, false);

        String[] suggestions = getResources().getStringArray(R.array.daily_goal_suggestions);
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions);
        binding.autoCompleteTextView.setAdapter(adapter);
        binding.autoCompleteTextView.setText(tempData.todaySteps.getValue().targetSteps+"");

        AlertDialog dialog = new AlertDialog.Builder(getContext(), getTheme())
                .setTitle("Set Daily Goal")
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {

                })
                .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> {
                    dismiss();
                })
                .create();

        // the positive button is rebound so that invalid input keeps the dialog open
        dialog.setOnShowListener(dialogInterface -> {
            Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                String input = binding.autoCompleteTextView.getText().toString();
                // Text that isn't a whole number shows "Invalid entry." and leaves the dialog open.
                if (NumberUtils.isParsable(input) && !input.contains(".")) {
                    // A leading minus passes the check above, so "-3000" parses to -3000 and then
                    // fails the minimum below with "Min. goal 2000".
                    long steps = Long.parseLong(input);
                    if (steps >= MIN_DAILY_GOAL_STEPS) {
                        tempData.updateGoal(steps);
                        // persistSteps is skipped when today's step count is zero or less.
                        if (tempData.todaySteps.getValue().steps > 0) {
                            tempData.persistSteps();
                        }
                        dismiss();
                    } else
                        Toast.makeText(getContext(), "Min. goal 2000", Toast.LENGTH_SHORT).show();

                } else
                    Toast.makeText(getContext(), "Invalid entry.", Toast.LENGTH_SHORT).show();
            });

            // Opens the suggestion list as soon as the dialog appears, without waiting for typing.
            binding.autoCompleteTextView.showDropDown();
        });

        return dialog;
    }
}
