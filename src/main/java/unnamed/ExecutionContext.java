package unnamed;

/**
 * The context a SyncQueue is created in and a TrackedNode processes a reference in; neither reads a
 * member of it.
 */
public class ExecutionContext {
}
