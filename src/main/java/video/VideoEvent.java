package video;

/* An event of a video player. */
public class VideoEvent {
}
