/*
 * Lists step history in one RecyclerView that switches, through the toolbar menu, between a daily
 * adapter and weekly and monthly aggregate adapters. Each adapter is fed by its own paged LiveData
 * from a StepsListViewModel. Only the daily list supports multi-selection: a SelectionTracker
 * keyed by stable row ids drives a contextual action mode, and its delete action removes the
 * selected rows from the database after the user confirms. onCreateView must create the binding
 * before onActivityCreated uses it, and the selection is saved to and restored from the
 * instance-state bundle.
 */
package com.brasario.stepchallenge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StableIdKeyProvider;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.databinding.FragmentStepsBinding;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.ui.adapters.AggregatedStepsPagedListRecyclerViewAdapter;
import com.brasario.stepchallenge.ui.adapters.DailyStepsPagedListRecyclerViewAdapter;
import com.brasario.stepchallenge.ui.models.StepsListViewModel;

public class StepsFragment extends Hilt_StepsFragment
        implements Toolbar.OnMenuItemClickListener {

    /**
     * Obtained with this fragment as owner, so the same view model and its paged lists are kept
     * while the fragment lives.
     */
    StepsListViewModel viewModel;

    FragmentStepsBinding binding;

    /**
     * Its keys are the daily rows' stable ids, which the delete action also passes to deleteById.
     */
    SelectionTracker<Long> tracker;

    /**
     * The three adapters are created together with the fragment and reused, so swapping between
     * them keeps each one's submitted list.
     */
    DailyStepsPagedListRecyclerViewAdapter dailyAdapter = new DailyStepsPagedListRecyclerViewAdapter();
    /**
     * The weekly and monthly adapters are the same class and differ only by the type constant
     * given here.
     */
    AggregatedStepsPagedListRecyclerViewAdapter weeklyAdapter = new AggregatedStepsPagedListRecyclerViewAdapter(AggregatedStepsPagedListRecyclerViewAdapter.TYPE_WEEKLY);
    AggregatedStepsPagedListRecyclerViewAdapter monthlyAdapter = new AggregatedStepsPagedListRecyclerViewAdapter(AggregatedStepsPagedListRecyclerViewAdapter.TYPE_MONTHLY);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStepsBinding.inflate(inflater, container, false);
        // The list needs a layout manager before it can show any of the three adapters.
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.toolbar.inflateMenu(R.menu.steps_menu);
        binding.toolbar.setOnMenuItemClickListener(this);
        return binding.getRoot();
    }

    /**
     * Only the daily list's size decides whether the list and toolbar are shown; the weekly and
     * monthly lists never switch these views.
     */
    Observer<PagedList<StepEntry>> dailyObserver = new Observer<PagedList<StepEntry>>() {
        @Override
        public void onChanged(PagedList<StepEntry> steps) {
            dailyAdapter.submitList(steps);
            // An empty daily list hides the list and the toolbar and shows the no-data text; a list
            // with rows shows them again.
            if (steps.size() == 0){
                binding.list.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.GONE);
                binding.noDataText.setVisibility(View.VISIBLE);
            } else {
                binding.list.setVisibility(View.VISIBLE);
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.noDataText.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(StepsListViewModel.class);

        // Observing with the view lifecycle owner ends the observation when the view is destroyed,
        // so a recreated view does not keep an old observer.
        viewModel.pagedSteps.observe(getViewLifecycleOwner(), dailyObserver);
        // The daily adapter is attached before the tracker is built, because the selection builder
        // works with the list's current adapter.
        binding.list.setAdapter(dailyAdapter);

        tracker = new SelectionTracker.Builder<>(
                "select_for_delete",
                binding.list,
                new StableIdKeyProvider(binding.list),
                new MyItemDetailsLookup(binding.list),
                StorageStrategy.createLongStorage()).build();
        // Restoring must come after build, and it reinstates the selection that
        // onSaveInstanceState stored under the same bundle.
        if (savedInstanceState != null){
            tracker.onRestoreInstanceState(savedInstanceState);
        }

        dailyAdapter.setTracker(tracker);
        // The cast requires the host to be an AppCompatActivity, because the observer starts a
        // support action mode from it.
        tracker.addObserver(new MySelectionObserver(tracker, (AppCompatActivity) getActivity()));

        // The monthly and weekly lists stay up to date even while their adapter is not attached,
        // so switching to them shows current data at once.
        viewModel.pagedStepsMonthly.observe(getViewLifecycleOwner(), monthlyEntries -> monthlyAdapter.submitList(monthlyEntries));
        viewModel.pagedStepsWeekly.observe(getViewLifecycleOwner(), weeklyEntries -> weeklyAdapter.submitList(weeklyEntries));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the selection into the bundle that onActivityCreated later restores from.
        tracker.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each case attaches its adapter only when a different one is attached, so choosing the
        // current view again leaves the list as it is. Unknown ids return false so other handlers
        // may take them.
        switch (item.getItemId()) {
            case R.id.mi_daily:
                if (binding.list.getAdapter() != dailyAdapter)
                    binding.list.setAdapter(dailyAdapter);
                return true;

            case R.id.mi_monthly:
                if (binding.list.getAdapter() != monthlyAdapter)
                    binding.list.setAdapter(monthlyAdapter);
                return true;

            case R.id.mi_weekly:
                if (binding.list.getAdapter() != weeklyAdapter)
                    binding.list.setAdapter(weeklyAdapter);
                return true;

            default:
                return false;
        }
    }


    /**
     * Keeps one contextual action mode in step with the selection. The mode is started when a
     * selection first appears, its title shows the count (three rows give "3 selected"), and it is
     * finished when the selection becomes empty. The actionMode field is set inside
     * onCreateActionMode and cleared in onDestroyActionMode, and it is never taken from the return
     * value of startSupportActionMode.
     */
    static class MySelectionObserver extends SelectionTracker.SelectionObserver<Long>{
        AppCompatActivity activity;
        SelectionTracker<Long> tracker;
        ActionMode actionMode = null;

        public MySelectionObserver(SelectionTracker<Long> tracker, AppCompatActivity activity){
            this.tracker = tracker;
            this.activity = activity;
        }

        @Override
        public void onSelectionChanged() {
            super.onSelectionChanged();
            // The null check stops a second action mode from starting while one is already open.
            if (actionMode == null && tracker.hasSelection()){
                activity.startSupportActionMode(actionModeCallback);
            }
            if (actionMode != null){
                actionMode.setTitle(tracker.getSelection().size() + " selected");
            }
            if (actionMode != null && !tracker.hasSelection()){
                actionMode.finish();
            }
        }

        ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.steps_entries_action_menu, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false means the menu is left unchanged when the mode is prepared
                // again.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.mi_delete){
                    new AlertDialog.Builder(activity)
                            .setMessage("Do you want to continue?")
                            .setNegativeButton("CANCEL", null)
                            .setPositiveButton("CONFIRM", (dialog, which) -> {
                                // Each selected id is deleted with its own call. Finishing the
                                // mode afterwards clears the selection through
                                // onDestroyActionMode, while CANCEL leaves both the selection and
                                // the mode open.
                                for (Long id : tracker.getSelection()) {
                                    AppDatabase.getInstance(activity).stepEntryDao().deleteById(id);
                                }
                                actionMode.finish();
                            })
                            .show();
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Clearing the selection here means that closing the mode in any way also
                // deselects the rows. The change notice this triggers finds no action mode and no
                // selection, so no new mode starts.
                actionMode = null;
                tracker.clearSelection();
            }
        };
    }


    /**
     * Maps a touch to the details of the row under it. A null result means the touch is not on a
     * selectable row, so selection cannot start there.
     */
    static class MyItemDetailsLookup extends ItemDetailsLookup<Long>{
        RecyclerView recyclerView;
        public MyItemDetailsLookup(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Nullable
        @Override
        public ItemDetails<Long> getItemDetails(@NonNull MotionEvent e) {
            // Finds the row view at the touch coordinates, or null when the touch falls between or
            // below rows.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if ( view != null && recyclerView.getAdapter() instanceof DailyStepsPagedListRecyclerViewAdapter){ // only the daily list supports selection
                return ((DailyStepsPagedListRecyclerViewAdapter.ViewHolder) recyclerView.getChildViewHolder(view)).getItemDetails();
            }
            return null;
        }
    }


}
