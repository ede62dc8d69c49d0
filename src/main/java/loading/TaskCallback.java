package loading;

/* Hears how a task ended, a value or a failed status, and keeps it for its owner. */
public final class TaskCallback {
    public final Object owner;
    public Object value;
    public int status;

    public TaskCallback(Object owner) {
        this.owner = owner;
    }

    public void onSuccess(Object value) {
        // Only the last value is kept; a later call overwrites it.
        this.value = value;
    }

    public void onFailure(int status) {
        // A failure does not clear a value stored earlier.
        this.status = status;
    }
}
