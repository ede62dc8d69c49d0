package prefs;

/* Supplies a preference key. */
public interface KeySupplier {
    /**
     * This supplies the key a PreferenceStore is bound to.
     */
    PreferenceKey get();
}
