/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here). Written from its
 * callers, StepsFragment and DailyStepsPagedListRecyclerViewAdapter: a long press on a row selects
 * it through the ItemDetailsLookup; while a selection exists, taps toggle rows. Observers hear each
 * change, the rows whose state changed are rebound, and the selection is kept across instance state.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionTracker<K> {
    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final Set<K> selection = new LinkedHashSet<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
        this.selectionId = selectionId;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.storage = storage;

        GestureDetector gestures = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                if (details != null && details.getSelectionKey() != null) {
                    setSelected(details.getSelectionKey(), true);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                if (!hasSelection() || details == null || details.getSelectionKey() == null) {
                    return false;
                }
                K key = details.getSelectionKey();
                setSelected(key, !isSelected(key));
                return true;
            }
        });
        // Only long press and tap are handled; the library also selects with a mouse and by
        // dragging across rows.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestures.onTouchEvent(e);
                return false;
            }
        });
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    /** A copy of the selected keys. */
    public Set<K> getSelection() {
        return new LinkedHashSet<>(selection);
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public void clearSelection() {
        for (K key : getSelection()) {
            setSelected(key, false);
        }
    }

    public void onSaveInstanceState(@NonNull Bundle state) {
        storage.save(state, stateKey(), selection);
    }

    public void onRestoreInstanceState(@NonNull Bundle state) {
        for (K key : storage.restore(state, stateKey())) {
            setSelected(key, true);
        }
    }

    private String stateKey() {
        return "androidx.recyclerview.selection:" + selectionId;
    }

    private void setSelected(K key, boolean selected) {
        boolean changed = selected ? selection.add(key) : selection.remove(key);
        if (!changed) {
            return;
        }
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            // Rebinds the row with no payload; the library passes
            // SelectionTracker.SELECTION_CHANGED_MARKER as the payload, so an adapter that looks
            // for it finds none here.
            recyclerView.getAdapter().notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /**
     * Has only onSelectionChanged; the library's observer also has callbacks such as
     * onItemStateChanged and onSelectionRestored, which this stub never calls.
     */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(selectionId, recyclerView, keyProvider, detailsLookup, storage);
        }
    }
}
