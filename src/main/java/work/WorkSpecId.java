package work;

/* A work's id. */
public final class WorkSpecId {
    /**
     * equals is not overridden, so map lookups need this same object, not an equal id.
     */
    public final String id;

    public WorkSpecId(String id) {
        this.id = id;
    }
}
