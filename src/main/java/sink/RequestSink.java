package sink;

/* Where requests are written. */
public interface RequestSink {
}
