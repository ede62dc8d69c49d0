package replies;

/* Hears the reply to a call, or its failure. */
public interface ResultCallback {
    void onReply(Object reply);

    /**
     * TypedHolder sends a failure as the simple class name, the message, then the cause and stack
     * trace text.
     */
    void onFailure(Exception exception);
}
