/*
 * Decorates another AppSettings and forwards each call to the delegate. reset also queues a task
 * for the owner on the owner's synchronization context. attachListener wraps the given listener in
 * a ResultListenerWrapper that holds this wrapper.
 */
package unnamed;

public final class RetryingNameResolverWrapper extends AppSettings {
    public final AppSettings delegate;
    /**
     * Static key shared by all instances, named after the resolution result listener.
     */
    public static final MetadataKey RESULT_LISTENER_KEY = new MetadataKey("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");
    public final RetryingOwner owner;
    public final SynchronizationContext executor;

    public RetryingNameResolverWrapper(AppSettings nameResolver, RetryingOwner retryingNameResolver, SynchronizationContext guardedResolve) {
        super();
        this.delegate = nameResolver;
        this.owner = retryingNameResolver;
        this.executor = guardedResolve;
    }

    @Override
    public final void reset() {
        this.delegate.reset();
        RetryingOwner retryingOwner = this.owner;
        SynchronizationContext taskExecutor2 = retryingOwner.executor;
        taskExecutor2.checkThread();
        // This runs after the delegate reset, and checkThread is called on the owner's context
        // before the task is queued.
        taskExecutor2.execute(new TaskDispatcher(9, retryingOwner));
    }

    @Override
    public final void attachListener(BitmapUtils listener) {
        // The delegate only ever sees the wrapper, never the original listener.
        this.delegate.attachListener(new ResultListenerWrapper(this, listener));
    }

    @Override
    public String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final String toString() {
        NameTag toStringHelper = AppHelpers.simpleNameTag(this);
        toStringHelper.add(this.delegate, "delegate");
        return toStringHelper.toString();
    }

}
