/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): how a selection is
 * kept in a Bundle across instance state.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class StorageStrategy<K> {

    abstract void save(Bundle state, String key, Set<K> selection);

    abstract Set<K> restore(Bundle state, String key);

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            void save(Bundle state, String key, Set<Long> selection) {
                long[] ids = new long[selection.size()];
                int i = 0;
                for (Long id : selection) {
                    ids[i++] = id;
                }
                state.putLongArray(key, ids);
            }

            @Override
            Set<Long> restore(Bundle state, String key) {
                Set<Long> selection = new LinkedHashSet<>();
                long[] ids = state.getLongArray(key);
                // A missing array gives an empty set here; the library's asSelection returns null
                // instead.
                if (ids != null) {
                    for (long id : ids) {
                        selection.add(id);
                    }
                }
                return selection;
            }
        };
    }
}
