package work;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/* Takes the works it is told to start and keeps each with its reason. */
public final class WorkProcessor {
    public final Map<WorkSpecId, Integer> started = new ConcurrentHashMap<>();

    public void startWork(WorkSpecId id, int reason) {
        // Starting the same id again replaces its reason. ConcurrentHashMap rejects a null id.
        started.put(id, reason);
    }
}
