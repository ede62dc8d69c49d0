package binding;

/* Binds a view's input to the holder that owns it. */
public final class ViewBinder {
    /**
     * The handwriting TypedHolder sets this to itself when it is built.
     */
    public Object owner;
}
