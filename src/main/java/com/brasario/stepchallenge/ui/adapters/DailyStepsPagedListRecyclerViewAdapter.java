/*
 * Binds daily step entries from a paged list to cards and supports multi-selection through an
 * optional SelectionTracker keyed by each entry's id. getItemId returns the entry id as the stable
 * id, and the view holder's item details hand that same id to the tracker as the selection key.
 * When a tracker is set, each bound card is gray if selected and dark green otherwise.
 */
package com.brasario.stepchallenge.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.databinding.ListItemStepEntryBinding;
import com.brasario.stepchallenge.room.StepEntry;

import java.text.SimpleDateFormat;

public class DailyStepsPagedListRecyclerViewAdapter extends PagedListAdapter<StepEntry, DailyStepsPagedListRecyclerViewAdapter.ViewHolder> {

    public DailyStepsPagedListRecyclerViewAdapter() {
        super(DIFF_CALLBACK);
        // setHasStableIds throws once observers are attached, so it is called in the constructor;
        // the Long selection keys rely on ids staying fixed per entry.
        setHasStableIds(true);
    }

    /**
     * Null until setTracker is called; without it, binding leaves the card background unchanged.
     */
    SelectionTracker<Long> tracker = null;

    public void setTracker(SelectionTracker<Long> tracker) {
        this.tracker = tracker;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_step_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StepEntry item = getItem(position);

        // SimpleDateFormat with no locale uses the device's default locale for day and month
        // names.
        holder.binding.title.setText(new SimpleDateFormat("EEE, MMM d").format(item.date.getTime()));
        holder.binding.stepCount.setText(String.valueOf(item.steps));
        holder.binding.targetSteps.setText(String.valueOf(item.targetSteps));
        holder.binding.distanceTxt.setText(item.getKm() + " KM");
        holder.binding.kcalText.setText(item.getKcal() + " KCAL");
        holder.binding.percent.setText(item.getPercent() + "%");
        holder.binding.progressBar.setProgress(item.getPercent());
        holder.binding.ratingBar.setRating(item.getRatingOutOfFive());

        // Both branches set a background so a recycled card does not keep the previous item's
        // selection color.
        if (tracker != null) {
            if (tracker.isSelected(item.id)) {
                holder.binding.card.setBackgroundResource(R.color.gray);
            } else {
                holder.binding.card.setBackgroundResource(R.color.dark_green_500);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        StepEntry item = getItem(position);
        // Serves as the stable id and, through the view holder, as the selection key.
        return item.id;
    }

    static DiffUtil.ItemCallback<StepEntry> DIFF_CALLBACK = new DiffUtil.ItemCallback<StepEntry>() {
        @Override
        public boolean areItemsTheSame(@NonNull StepEntry oldItem, @NonNull StepEntry newItem) {
            // Rows match by entry id, the same value used for stable ids.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull StepEntry oldItem, @NonNull StepEntry newItem) {
            return false;
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemStepEntryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemStepEntryBinding.bind(itemView);
        }

        /**
         * Lets an ItemDetailsLookup map a touched row to its adapter position and its selection
         * key, which is the stable id from getItemId.
         */
        public ItemDetailsLookup.ItemDetails<Long> getItemDetails() {
            return new ItemDetailsLookup.ItemDetails<Long>() {
                @Override
                public int getPosition() {
                    return getAdapterPosition();
                }

                @Nullable
                @Override
                public Long getSelectionKey() {
                    return getItemId();
                }
            };

        }
    }
}
