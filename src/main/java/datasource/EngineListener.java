package datasource;

/* Makes the data sources the engine reads from. */
public interface EngineListener {
    /**
     * ContextFactory returns a new delegate on each call.
     */
    EngineDelegate createDelegate();
}
