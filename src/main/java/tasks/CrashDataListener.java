package tasks;

/* Sends or deletes the cached crash reports. */
public interface CrashDataListener {
    /**
     * This returns a task that callers can continue with.
     */
    PendingTask sendCachedReports(Object send);
}
