package sessions;

/* A provider over a config provider and a state provider. */
public final class CompositeProvider {
    public final ConfigProvider config;
    public final StateProvider state;

    /**
     * Both providers are kept as given and never replaced.
     */
    public CompositeProvider(ConfigProvider config, StateProvider state) {
        this.config = config;
        this.state = state;
    }
}
