package inject;

/* Supplies a provider. */
public interface ProviderSupplier {
    /**
     * ServiceWrapper returns the same target on every call.
     */
    Object get();
}
