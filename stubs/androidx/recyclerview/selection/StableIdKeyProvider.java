/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): keys are the
 * adapter's stable ids.
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds a key's row by stable id; unlike the library class, this stub has no getKey.
 */
public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView recyclerView;

    public StableIdKeyProvider(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(key);
        return holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
    }
}
