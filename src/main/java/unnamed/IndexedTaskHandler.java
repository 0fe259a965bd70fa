package unnamed;

/**
 * The TaskHandler of the given kind that StationPlaybackUtils.createHandler makes once a shared DefaultTaskHandler
 * is set. No code of the program calls createHandler, and no file says what the handler does.
 */
public final class IndexedTaskHandler implements TaskHandler {
    public IndexedTaskHandler(int kind) {
        // No code of the program builds it (createHandler has no caller).
        throw new UnsupportedOperationException("IndexedTaskHandler.<init>: not in the first commit");
    }
}
