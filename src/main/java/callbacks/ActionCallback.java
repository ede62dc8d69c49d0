package callbacks;

/* A callback with the state it acts on (null for none) and its kind. */
public final class ActionCallback {
    public final Object state;
    public final int kind;

    public ActionCallback(Object state, int kind) {
        // The state may be null. The keyboard handler then answers an empty map.
        this.state = state;
        this.kind = kind;
    }
}
