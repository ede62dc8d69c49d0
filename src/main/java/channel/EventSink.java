package channel;

/* Receives the events of a stream, or its errors. */
public interface EventSink {
    void success(Object event);

    /**
     * The test's sink records an error as "code:message:details", for example
     * "VideoError:lost:null".
     */
    void error(String code, String message, Object details);
}
