package playlist;

/* The earlier playlist a new one is parsed against. */
public class ResponseInfo {
}
