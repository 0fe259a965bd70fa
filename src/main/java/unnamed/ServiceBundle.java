/*
 * Holds a local store, a remote gateway and a coroutine job together in one immutable bundle, with
 * no logic of its own.
 */
package unnamed;

import kotlinx.coroutines.JobImpl;

public final class ServiceBundle {
    public final LocalStore store;
    public final RemoteGateway gateway;
    public final JobImpl deferred;

    public ServiceBundle(LocalStore store, RemoteGateway gateway, JobImpl deferred) {
        this.store = store;
        this.gateway = gateway;
        this.deferred = deferred;
    }
}
