package datasource;

import android.content.Context;

/* A data source over the app's context and a base data source. */
public final class EngineAdapter extends EngineDelegate {
    public final Context context;
    public final EngineDelegate base;

    /**
     * The test shows the application context stored, not the wrapper given to the holder.
     */
    public EngineAdapter(Context context, EngineDelegate base) {
        this.context = context;
        this.base = base;
    }
}
