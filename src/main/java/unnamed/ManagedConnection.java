package unnamed;

/**
 * A connection whose calls run through its dispatcher; tokens register interest in it.
 */
public interface ManagedConnection {
    /** task, wrapped so that it runs in the connection's context. */
    Runnable wrapRunnable(Task3 task);

    TypeId getDispatcher();

    ResultMetadata getAttributes();

    void register(Status connectionToken);

    void unregister(Status connectionToken);
}
