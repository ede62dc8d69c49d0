package ts;

/* Gives out the ids of a stream's tracks. */
public class TrackIdSource {
}
