/*
 * Rebuilds the saved trigger timestamps as a map from source id to timestamp, reading the bundle
 * that the nested store last kept. When no bundle has been saved, the map comes back empty.
 */
package app.report;

import android.os.Bundle;
import android.util.SparseArray;

/* The saved trigger timestamps by source id. */
public final class ModuleCache {
    public final UriStore uriStore = new UriStore();

    public SparseArray<Long> entries() {
        SparseArray<Long> entries = new SparseArray<>();
        Bundle saved = uriStore.saved;
        if (saved != null) {
            int[] sources = saved.getIntArray("uriSources");
            long[] timestamps = saved.getLongArray("uriTimestamps");
            // The arrays are read in parallel, pairing sources[i] with timestamps[i], so a saved
            // bundle must carry both, with at least as many timestamps as sources; a repeated
            // source id keeps its later timestamp because put replaces.
            for (int i = 0; i < sources.length; i++) {
                entries.put(sources[i], timestamps[i]);
            }
        }
        return entries;
    }

    /* Keeps the bundle last saved. */
    public static final class UriStore {
        public Bundle saved;

        public void save(Bundle bundle) {
            saved = bundle;
        }
    }
}
