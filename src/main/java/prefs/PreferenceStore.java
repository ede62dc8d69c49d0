package prefs;

import android.content.Context;

/* A preference store in a context under a key. */
public final class PreferenceStore {
    public final Context context;
    public final PreferenceKey key;

    /**
     * Both fields are final, so a store stays bound to one context and key.
     */
    public PreferenceStore(Context context, PreferenceKey key) {
        this.context = context;
        this.key = key;
    }
}
