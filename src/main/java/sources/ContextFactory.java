package sources;

import datasource.EngineDelegate;
import datasource.EngineListener;

/* Makes the base data sources of a kind. */
public final class ContextFactory implements EngineListener {
    public final int kind;

    public ContextFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public EngineDelegate createDelegate() {
        // This returns a new base delegate on each call, whatever the kind.
        return new EngineDelegate();
    }
}
