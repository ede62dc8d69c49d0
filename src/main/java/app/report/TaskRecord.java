package app.report;

/* A trigger to register, with its source id and timestamp. */
public final class TaskRecord {
    public final int sourceId;
    public final long timestamp;
    public final String trigger;

    /**
     * trigger is passed unchanged to registerTrigger.
     */
    public TaskRecord(int sourceId, long timestamp, String trigger) {
        this.sourceId = sourceId;
        this.timestamp = timestamp;
        this.trigger = trigger;
    }
}
