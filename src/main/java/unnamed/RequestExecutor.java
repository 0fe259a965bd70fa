package unnamed;

/** TaskDispatcher3 kind 16's handle, which executes a request. No code of the program builds it. */
public final class RequestExecutor {
    // No code of the program builds a RequestExecutor or TaskDispatcher3 kind 16.
    public Object execute(Object request) {
        throw new UnsupportedOperationException("RequestExecutor.execute: not in the first commit");
    }
}
