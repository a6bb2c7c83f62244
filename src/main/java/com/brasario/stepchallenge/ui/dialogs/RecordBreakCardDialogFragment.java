/*
 * Shows a congratulation card for a broken record and lets the user share it as an image.
 * getInstance picks the headline and previous-best text from the achievement's key and stores them
 * in fields, and onCreateView later puts them into the inflated layout. The close button dismisses
 * the card and calls notify on the achievement while holding its monitor. The share button first
 * checks storage permissions. If they are missing it asks for them, and onRequestPermissionsResult
 * resumes startSharing once they are granted. startSharing captures the card view to a bitmap,
 * saves it through Share and offers it in a chooser.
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
import com.brasario.stepchallenge.databinding.DialogCongratRecordBreakBinding;

import java.io.File;

public class RecordBreakCardDialogFragment extends DialogFragment {

    /**
     * Headline built in getInstance, for example 12000 daily steps gives "12000 daily steps!"; it
     * stays null if the key matches no case.
     */
    String msg;
    String prevMsg;
    /**
     * The record shown on the card; the close button holds its monitor while notifying it.
     */
    Achievement achievement;
    DialogCongratRecordBreakBinding binding;

    /**
     * Request code that onRequestPermissionsResult must see before it starts a share.
     */
    final int REQ_CODE = 2000;

    public static RecordBreakCardDialogFragment getInstance(Achievement achievement) {
        RecordBreakCardDialogFragment fragment = new RecordBreakCardDialogFragment();
        // Each known key picks the wording. An unknown key leaves msg and prevMsg null, so both
        // text views show nothing.
        switch (achievement.achievementKey) {
            case Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS:
                fragment.setStepsMsg(achievement.maxValue, "daily", achievement.previousMax);
                break;
            case Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS:
                fragment.setStepsMsg(achievement.maxValue, "weekly", achievement.previousMax);
                break;
            case Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS:
                fragment.setStepsMsg(achievement.maxValue, "total", achievement.previousMax);
                break;
            case Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS:
                fragment.setStepsMsg(achievement.maxValue, "monthly", achievement.previousMax);
                break;
            case Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW:
                // For a streak the values are day counts, so maxValue 7 and previousMax 5 give "7
                // continuous days!" and "Previously 5 days.".
                fragment.msg = String.format("%d continuous days!", achievement.maxValue);
                fragment.prevMsg = String.format("Previously %d days.", achievement.previousMax);
                break;
        }
        fragment.achievement = achievement;
        // Kept through a configuration change, so the card keeps its achievement and text.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Builds both texts for step records, with interval lower-cased; for example 15000, "Weekly",
     * 9000 gives "15000 weekly steps!" and "Previously 9000 steps.".
     */
    void setStepsMsg(long steps, String interval, long prev) {
        msg = String.format("%d %s steps!", steps, interval.toLowerCase());
        prevMsg = String.format("Previously %d steps.", prev);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets the card layout's own shape show in place of the
        // default dialog background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCongratRecordBreakBinding.inflate(inflater, container, false);
        binding.recordBreakText.setText(msg);
        binding.previously.setText(prevMsg);
        // Back presses and outside taps don't close the card, so within this class it is dismissed
        // only through the close button and its notify call.
        setCancelable(false);
        binding.close.setOnClickListener(view -> {
            // notify may only be called while holding the achievement's monitor; without the
            // synchronized block Java throws IllegalMonitorStateException.
            synchronized (achievement) {
                dismiss();
                achievement.notify();  // wakes a thread waiting on this achievement
            }
        });
        binding.btnShare.setOnClickListener(view -> {
            // requestStoragePermissions returns true when it had to ask, and sharing then waits
            // for onRequestPermissionsResult.
            if(requestStoragePermissions()) return;
            startSharing();
        });
        return binding.getRoot();
    }

    void startSharing() {
        // The drawing cache must be enabled before getDrawingCache returns the rendered capture
        // view; createBitmap copies it into a separate bitmap for saving.
        binding.capture.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(binding.capture.getDrawingCache());
        File file = Share.saveBitmap(bitmap);
        // A card that could not be saved is not shared.
        if (file == null) return;
        shareFileUri(file);
        Analytics.logShareEvent(getContext(), "recordBreak");
    }

    void shareFileUri(File file) {
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared for the app or getUriForFile cannot resolve the file.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, check out the record I just have made on the Step Challenge app.");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app chosen by the user read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If the chooser can't be started, the error is printed and nothing is shared.
        try {
            startActivity(Intent.createChooser(shareIntent, "Share achievement..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean requestStoragePermissions() {
        // True if either storage permission is denied, and then both are requested together under
        // REQ_CODE.
        boolean unallowed = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
        if(unallowed)
            requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, REQ_CODE);
        return unallowed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allowed = true;
        // An empty grantResults leaves allowed true, so such a result with REQ_CODE still starts
        // sharing.
        for(int result: grantResults) {
            if(result == PackageManager.PERMISSION_DENIED) {  // if permission is denied
                allowed = false;
                break;
            }
        }
        if(requestCode == REQ_CODE && allowed) {
            startSharing();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
