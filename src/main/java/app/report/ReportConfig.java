package app.report;

import java.util.EnumMap;
import java.util.Map;

/* The configured flag values; a flag not set has its default. */
public final class ReportConfig {
    public final Map<FeatureFlags, Object> values = new EnumMap<>(FeatureFlags.class);

    public boolean isEnabled(String appId, FeatureFlags flag) {
        // A flag missing from values falls back to its enum default. A non-Boolean value throws
        // ClassCastException.
        return (Boolean) values.getOrDefault(flag, flag.get(null));
    }
}
