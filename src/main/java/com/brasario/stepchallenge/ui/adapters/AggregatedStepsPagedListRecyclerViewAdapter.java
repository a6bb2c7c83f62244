/*
 * Binds weekly or monthly step totals to rows of a paged list, with the row layout chosen by the
 * type string given at construction or through setType. onBindViewHolder splits the item's
 * year/week or year/month key on StepEntry.DELIMITER into a year token and a week or month token.
 * It builds the title from a Calendar set to those values and fills distance, calories, counts and
 * percentage from the item's totals. The diff callback matches rows by the same key, chosen by the
 * old item's own type field.
 */
package com.brasario.stepchallenge.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.StepUtil;
import com.brasario.stepchallenge.databinding.ListItemStepEntryAggregatedBinding;
import com.brasario.stepchallenge.room.StepEntry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AggregatedStepsPagedListRecyclerViewAdapter extends PagedListAdapter<StepEntry.AggregatedStepEntry, AggregatedStepsPagedListRecyclerViewAdapter.ViewHolder> {
    public static final String TYPE_WEEKLY = "WEEKLY";
    public static final String TYPE_MONTHLY = "MONTHLY";

    /**
     * Compared with TYPE_WEEKLY by equals, so any other value, null included, renders the monthly
     * layout.
     */
    String type;

    public AggregatedStepsPagedListRecyclerViewAdapter(String type) {
        super(diffCallback);
        this.type = type;
    }

    /**
     * Only stores the value; rows already bound keep their old titles until they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_step_entry_aggregated, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StepEntry.AggregatedStepEntry item = getItem(position);
        Calendar calendar = Calendar.getInstance();

        if (TYPE_WEEKLY.equals(type)) {
            // Tokens are the year then the week number, so a second token of "14" gives the right
            // title "Week 14"; Integer.parseInt throws if either token is not a number.
            String[] tokens = item.yearWeek.split(StepEntry.DELIMITER);
            calendar.set(Calendar.YEAR, Integer.parseInt(tokens[0]));
            // Week numbering follows the default locale's first day of week and minimal days in
            // the first week, since Calendar.getInstance() was built with them.
            calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(tokens[1]));

            holder.binding.titleRight.setVisibility(View.VISIBLE);
            holder.binding.titleRight.setText("Week " + tokens[1]);

            Calendar startCalendar = (Calendar) calendar.clone();
            // The range starts on the locale's first day within the chosen week, so the left title
            // runs from that day to the last day of the same week.
            startCalendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());

            // rolling back from the first day wraps to the last day of the same week
            Calendar endCalendar = (Calendar) calendar.clone();
            endCalendar.set(Calendar.DAY_OF_WEEK, endCalendar.getFirstDayOfWeek());
            endCalendar.roll(Calendar.DAY_OF_WEEK, -1);

            // Locale.ENGLISH keeps month abbreviations in English whatever the device language.
            String startDate = new SimpleDateFormat("MMM d", Locale.ENGLISH).format(startCalendar.getTime());
            String endDate = new SimpleDateFormat("MMM d", Locale.ENGLISH).format(endCalendar.getTime());

            holder.binding.titleLeft.setText(String.format("%s - %s", startDate, endDate));
        } else {
            String[] tokens = item.yearMonth.split(StepEntry.DELIMITER);
            // Day 1 keeps a 31st from carrying over into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, Integer.parseInt(tokens[0]));
            // Calendar.MONTH is zero-based, so a month token of 0 is shown as January and 11 as
            // December.
            calendar.set(Calendar.MONTH, Integer.parseInt(tokens[1]));

            holder.binding.titleRight.setVisibility(View.GONE);
            holder.binding.titleLeft.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(calendar.getTime()));
        }

        // Float division keeps the fraction before the cast: 7500 steps against a 10000 target
        // gives 0.01 * 7500 = 75.0, shown as 75; totals above the target give values over 100.
        int percent = (int) (item.totalSteps * (100f / item.totalTarget));
        holder.binding.distanceTxt.setText(StepUtil.stepsToKm(item.totalSteps) + " KM");
        holder.binding.kcalText.setText(StepUtil.stepsToKcal(item.totalSteps) + " KCAL");
        holder.binding.stepCount.setText(String.valueOf(item.totalSteps));
        holder.binding.targetSteps.setText(String.valueOf(item.totalTarget));
        holder.binding.progressBar.setProgress(percent);
        holder.binding.percent.setText(percent + "%");
        holder.binding.totalDays.setText(item.noOfDays +" Day(s)");
    }

    static DiffUtil.ItemCallback<StepEntry.AggregatedStepEntry> diffCallback = new DiffUtil.ItemCallback<StepEntry.AggregatedStepEntry>() {
        @Override
        public boolean areItemsTheSame(@NonNull StepEntry.AggregatedStepEntry oldItem, @NonNull StepEntry.AggregatedStepEntry newItem) {
            // The key is chosen from the old item's type field, not the adapter's; any value other
            // than WEEKLY compares by yearMonth.
            if (TYPE_WEEKLY.equals(oldItem.type)) {
                return oldItem.yearWeek.equals(newItem.yearWeek);
            } else {
                return oldItem.yearMonth.equals(newItem.yearMonth);
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull StepEntry.AggregatedStepEntry oldItem, @NonNull StepEntry.AggregatedStepEntry newItem) {
            return false;
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemStepEntryAggregatedBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding once here lets onBindViewHolder reach the row's views without further
            // lookups.
            binding = ListItemStepEntryAggregatedBinding.bind(itemView);
        }
    }
}
