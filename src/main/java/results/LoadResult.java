package results;

/* The outcome of a load: its status (0 is success) and its value. */
public final class LoadResult {
    /**
     * status defaults to 0 and value to null until they are set.
     */
    public int status;
    public Object value;
}
