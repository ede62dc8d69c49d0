package adservices;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Android's ad services, which register triggers: it keeps each trigger and callback handed to it. */
public final class MeasurementManager {
    public final List<String> triggers = new ArrayList<>();
    public final List<Object> callbacks = new ArrayList<>();

    /**
     * Never invokes the callback, unlike Android's, which reports each outcome to it.
     */
    public void registerTrigger(String trigger, Object callback) {
        triggers.add(trigger);
        callbacks.add(callback);
    }
}
