package keys;

/* AES key parameters: the key size in bytes and the variant. */
public final class KeyConfig {
    /**
     * The size is in bytes, for example 32 for AES-256. It is boxed and may be null.
     */
    public final Integer size;
    public final KeyVariant variant;

    public KeyConfig(Integer size, KeyVariant variant) {
        this.size = size;
        this.variant = variant;
    }
}
