package provide;

import inject.ProviderSupplier;

/* Provides an instance it builds. */
public interface InstanceProvider extends ProviderSupplier {
}
