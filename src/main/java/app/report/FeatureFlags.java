package app.report;

/* Feature flags with their default values: error types on, a retry delay of at most 64 seconds. */
public enum FeatureFlags {
    ERROR_TYPES(true),
    /**
     * This default is an Integer, and isEnabled casts to Boolean, so only ERROR_TYPES suits
     * isEnabled.
     */
    MAX_RETRY_DELAY(64);

    private final Object value;

    FeatureFlags(Object value) {
        this.value = value;
    }

    /**
     * The argument is ignored, so the enum default is always returned.
     */
    public Object get(Object unused) {
        return value;
    }
}
