package provide;

/* Holds one value. */
public final class ViewHolder {
    /**
     * The value is null until set and can be replaced at any time.
     */
    public Object value;
}
