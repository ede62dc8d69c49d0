package media;

/* Adjusts the timestamps of a stream. */
public class TimeAdjuster {
}
