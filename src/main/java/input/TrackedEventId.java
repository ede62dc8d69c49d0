package input;

/* The id a tracked motion event is kept under. */
public final class TrackedEventId {
    /**
     * Popping this id also drops tracked events with lower ids.
     */
    public final long id;

    public TrackedEventId(long id) {
        this.id = id;
    }
}
