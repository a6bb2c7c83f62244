/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here). Written from its
 * callers, StepsFragment and DailyStepsPagedListRecyclerViewAdapter: finds the item under a touch.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null where there is none that can be selected. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
