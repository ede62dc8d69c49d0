/*
 * Provides a fixed target, returning the same instance on every get.
 */
package video;

import inject.ProviderSupplier;

/* Wraps one target and provides it. */
public final class ServiceWrapper implements ProviderSupplier {
    public final Object target;

    public ServiceWrapper(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return target;
    }
}
