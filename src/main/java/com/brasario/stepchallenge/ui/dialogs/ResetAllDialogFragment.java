/*
 * Asks the user to confirm a full reset and, on YES, wipes stored data and rebuilds the defaults.
 * The four collaborators are injected fields, set before the dialog is built. NO only closes the
 * dialog.
 */
package com.brasario.stepchallenge.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Prefs;
import com.brasario.stepchallenge.TempData;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.Milestone;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class ResetAllDialogFragment extends Hilt_ResetAllDialogFragment {

    @Inject
    Prefs prefs;
    @Inject
    Achievement.AllAchievements allAchievements;
    @Inject
    AppDatabase database;
    @Inject
    TempData tempData;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
         return new AlertDialog.Builder(getContext())
                .setTitle("Reset Everything")
                .setMessage("All your achievements & records will be deleted. Do you want to continue?")
                .setPositiveButton("YES", (dialogInterface, i) -> {
                    // Tables and preferences are cleared and the in-memory data renewed first.
                    // Only then are the default milestones inserted and the achievements
                    // re-initialised, so the fresh defaults are not wiped. commit writes the
                    // cleared preferences synchronously.
                    database.clearAllTables();
                    prefs.getSharedPrefs().edit().clear().commit();
                    tempData.renew();
                    database.milestoneDao().insertAll(Milestone.populateMilestones());
                    allAchievements.initAll();
                    Toast.makeText(getContext(), "Reset successful!", Toast.LENGTH_SHORT).show();
                 })
                .setNegativeButton("NO", null)
                .create();
    }
}
