/*
 * Implements ManagedConnection by forwarding each call to whatever getDelegate() returns, which a
 * concrete subclass supplies. The delegate is fetched again on every call, not cached.
 * wrapRunnable, getDispatcher, getAttributes and toString are final, while register and unregister
 * may be overridden to add behaviour around the forwarding.
 */
package unnamed;

public abstract class DelegatingWrapper implements ManagedConnection {
    public abstract ManagedConnection getDelegate();

    @Override // unnamed.ManagedConnection
    public final Runnable wrapRunnable(Task3 task3) {
        return getDelegate().wrapRunnable(task3);
    }

    @Override // unnamed.ManagedConnection
    public final TypeId getDispatcher() {
        return getDelegate().getDispatcher();
    }

    @Override // unnamed.ManagedConnection
    public final ResultMetadata getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override // unnamed.ManagedConnection
    public void register(Status connectionToken) {
        getDelegate().register(connectionToken);
    }

    @Override // unnamed.ManagedConnection
    public void unregister(Status connectionToken) {
        getDelegate().unregister(connectionToken);
    }

    public final String toString() {
        // The output is the simple name tag with the delegate added under the label "delegate".
        NameTag simpleNameTag = AppHelpers.simpleNameTag(this);
        simpleNameTag.add(getDelegate(), "delegate");
        return simpleNameTag.toString();
    }
}
