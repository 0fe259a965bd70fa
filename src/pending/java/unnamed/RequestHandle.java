package unnamed;

/** TaskDispatcher3 kind 16's handle, which executes a request. No code of the program builds it. */
public final class RequestHandle {
    // No code of the program builds a RequestHandle or TaskDispatcher3 kind 16.
    public Object execute(Object request) {
        throw new UnsupportedOperationException("RequestHandle.execute: not in the first commit");
    }
}
