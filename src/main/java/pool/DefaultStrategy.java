package pool;

/* How a pool reuses its connections. */
public final class DefaultStrategy {
    /**
     * The strategy holds no state, so one instance serves every pool.
     */
    public static final DefaultStrategy DEFAULT = new DefaultStrategy();
}
