/*
 * Shows a congratulation card for a reached milestone, with a message built in getInstance from
 * the achievement key and the milestone value. The close button dismisses the card and notifies
 * the achievement object's monitor so code waiting on it can continue. Sharing snapshots the
 * capture view, saves it through Share.saveBitmap and sends it as a FileProvider URI in a chooser.
 * If storage permissions are missing, it first requests them and resumes in
 * onRequestPermissionsResult.
 */
package com.brasario.stepchallenge.ui.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Analytics;
import com.brasario.stepchallenge.Constants;
import com.brasario.stepchallenge.Share;
import com.brasario.stepchallenge.databinding.DialogCongratMilestoneBinding;
import com.brasario.stepchallenge.room.Milestone;

import java.io.File;

public class MilestoneCardDialogFragment extends DialogFragment {

    Achievement achievement;
    DialogCongratMilestoneBinding binding;
    /**
     * Matched in onRequestPermissionsResult so only this fragment's permission request resumes
     * sharing.
     */
    final int REQ_CODE = 2001;
    String msg;

    public static MilestoneCardDialogFragment getInstance(Achievement achievement, Milestone milestone) {
        MilestoneCardDialogFragment fragment = new MilestoneCardDialogFragment();
        fragment.achievement = achievement;
        // Kept through a configuration change, so the card keeps its achievement and text.
        fragment.setRetainInstance(true);
        // A daily key with value 10000 gives "Daily 10000 steps!"; a key matching no case leaves
        // msg null, so the congrats text shows empty.
        switch (achievement.achievementKey) {
            case Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS:
                fragment.msg = String.format("Daily %d steps!", milestone.value);
                break;
            case Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS:
                fragment.msg = String.format("Weekly %d steps!", milestone.value);
                break;
            case Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS:
                fragment.msg = String.format("Monthly %d steps!", milestone.value);
                break;
            case Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW:
                fragment.msg = String.format("Continuous %d days!", milestone.value);
                break;
            case Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS:
                fragment.msg = String.format("Total %d steps!", milestone.value);
                break;
        }
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets only the card layout's own drawing show, without
        // the default dialog background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCongratMilestoneBinding.inflate(inflater, container, false);
        binding.congrats.setText(msg);
        // With cancel disabled, back presses and outside touches don't close the card, so the
        // close button and its notify are the only way out.
        setCancelable(false);
        // wakes up whoever is waiting on the achievement for this card to close
        binding.close.setOnClickListener(v -> {
            // notify() requires holding the achievement's monitor or it throws
            // IllegalMonitorStateException; dismiss runs inside the same lock.
            synchronized (achievement) {
                dismiss();
                achievement.notify();
            }
        });
        binding.btnShare.setOnClickListener(v -> {
            // When permissions are missing, the request is sent and sharing waits for
            // onRequestPermissionsResult.
            if (requestStoragePermissions()) return;

            startSharing();
        });

        return binding.getRoot();
    }

    void startSharing() {
        // The drawing cache must be enabled before getDrawingCache returns a bitmap, and
        // createBitmap copies it so the saved image does not depend on the cache.
        binding.capture.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(binding.capture.getDrawingCache());
        File file = Share.saveBitmap(bitmap);
        // A card that could not be saved is not shared.
        if (file == null) return;
        shareFileUri(file);

        Analytics.logShareEvent(getContext(), "milestone");
    }

    void shareFileUri(File file) {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for that authority, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(
                getContext(),
                getContext().getPackageName() + ".provider",
                file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, check out the milestone I just have reached on the Step Challenge app.");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share achievement..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean requestStoragePermissions() {
        int writeStoragePermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        // Either permission being denied counts as not allowed, and both are requested together.
        boolean unallowed = writeStoragePermission == PackageManager.PERMISSION_DENIED
                || readStoragePermission == PackageManager.PERMISSION_DENIED;
        if (unallowed) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            requestPermissions(permissions, REQ_CODE);
        }
        // True means a request was sent and the caller must not share yet.
        return unallowed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean everyGranted = true;
        // Stops at the first denied result; sharing resumes only when none were denied and the
        // request code matches.
        for (int g : grantResults) {
            if (g == PackageManager.PERMISSION_DENIED) {
                everyGranted = false;
                break;
            }
        }

        if (requestCode == REQ_CODE && everyGranted) {
            startSharing();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
