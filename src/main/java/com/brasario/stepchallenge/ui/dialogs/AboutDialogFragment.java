/*
 * Shows an About dialog whose layout holds a feedback button; tapping it opens
 * FeedbackDialogFragment through the parent fragment manager, while OK has no listener and only
 * closes the dialog.
 */
package com.brasario.stepchallenge.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brasario.stepchallenge.databinding.DialogAboutBinding;

public class AboutDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogAboutBinding binding = DialogAboutBinding.inflate(getLayoutInflater(), null, false);

        binding.feedbackBtn.setOnClickListener(v -> {
                    FeedbackDialogFragment fragment = new FeedbackDialogFragment();
                    // The About dialog stays open underneath, and the feedback dialog is shown
                    // without a tag.
                    fragment.show(getParentFragmentManager(), null);
                }
        );

        return new AlertDialog.Builder(getContext()).setTitle("About")
                .setView(binding.getRoot())
                .setPositiveButton("OK", null)
                .create();
    }

}
