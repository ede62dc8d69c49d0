package playlist;

/* The multivariant playlist a media playlist is parsed against. */
public class ProviderHolder {
}
