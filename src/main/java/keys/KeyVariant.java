package keys;

/* How a key's output is prefixed. */
public enum KeyVariant {
    /**
     * TINK and CRUNCHY put a key id prefix before the output; NO_PREFIX writes none.
     */
    TINK, CRUNCHY, NO_PREFIX
}
