/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): maps selection keys
 * to adapter positions, so SelectionTracker can rebind the rows whose state changed.
 */
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** The adapter position of a shown row with that key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
