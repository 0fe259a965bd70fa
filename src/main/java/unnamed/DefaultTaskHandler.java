package unnamed;

/**
 * The TaskHandler that StationPlaybackUtils.createHandler makes while no shared one is set. No code of the program
 * calls createHandler, and no file says what the handler does.
 */
public final class DefaultTaskHandler implements TaskHandler {
    public static volatile TaskHandler sharedInstance;

    public DefaultTaskHandler() {
        // No code of the program builds it (createHandler has no caller).
        throw new UnsupportedOperationException("DefaultTaskHandler.<init>: not in the first commit");
    }
}
