/*
 * Collects free-text feedback in a dialog and, on SEND, passes it with the device's ANDROID_ID to
 * FIRDatabase.newFeedback. The text is trimmed first, and blank text shows "Feedback empty!"
 * instead of being sent. Either way the dialog closes, because the button keeps AlertDialog's
 * default dismissal.
 */
package com.brasario.stepchallenge.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brasario.stepchallenge.FIRDatabase;
import com.brasario.stepchallenge.databinding.DialogFeedbackBinding;

public class FeedbackDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Read once when the dialog is built and captured by the SEND listener; getActivity() must
        // be non-null at this point.
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        DialogFeedbackBinding binding = DialogFeedbackBinding.inflate(getLayoutInflater(), null, false);

        return new AlertDialog.Builder(getContext())
                .setTitle("Feedback / Bug Report")
                .setView(binding.getRoot())
                .setPositiveButton("SEND", (dialogInterface, i) -> {
                    String txt = binding.editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(txt)) {
                        FIRDatabase.newFeedback(androidId, txt);
                        // The thank-you toast is shown right after the call returns, not on any
                        // confirmation from it.
                        Toast.makeText(getContext(), "Thank you for your feedback!", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getContext(), "Feedback empty!", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
