package settings;

import sessions.SettingsProvider;
import values.ValueHolder;

/* Controls settings from a provider and a value holder. */
public final class SettingsController {
    public final SettingsProvider provider;
    public final ValueHolder values;

    /**
     * Both parts are kept as given and never replaced.
     */
    public SettingsController(SettingsProvider provider, ValueHolder values) {
        this.provider = provider;
        this.values = values;
    }
}
