/*
 * Bundles what a pool is made from: the request builder, the listener queue, the reuse strategy,
 * the connection factory and the provider. Each is kept exactly as given, in a final field.
 */
package pool;

import inject.ProviderSupplier;
import playlist.RequestBuilder;
import queue.ListenerQueue;

/* A pool of connections over what it is made from. */
public final class ConnectionPool {
    public final RequestBuilder requests;
    public final ListenerQueue listeners;
    public final DefaultStrategy strategy;
    public final ConnectionFactory factory;
    public final ProviderSupplier provider;

    /**
     * No argument is checked, so a null part is stored as it arrives.
     */
    public ConnectionPool(RequestBuilder requests, ListenerQueue listeners, DefaultStrategy strategy, ConnectionFactory factory, ProviderSupplier provider) {
        this.requests = requests;
        this.listeners = listeners;
        this.strategy = strategy;
        this.factory = factory;
        this.provider = provider;
    }
}
