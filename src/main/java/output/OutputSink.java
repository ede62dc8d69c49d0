package output;

/* Receives the tracks a reader extracts. */
public class OutputSink {
}
