package video;

/* A video error and its message. */
public final class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) {
        // This is sent to the event sink as error "VideoError" with this message and null details.
        this.message = message;
    }
}
