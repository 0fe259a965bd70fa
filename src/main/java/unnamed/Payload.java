package unnamed;

/**
 * The parts of the event uploader, filled in one by one by its provider (SlotBundle): the
 * context, the backend config, the event store, the upload scheduler, the executor, the guard,
 * the two clocks and the client-health store. Readers cast each part to the type they need.
 */
public final class Payload {
    public Object context;
    public Object config;
    public Object store;
    public Object holder;
    public Object executor;
    public Object locationHandle;
    public Object codecHelper;
    public Object databaseHolder;
    public Object stateHandle;
}
