package unnamed;

/**
 * Reports that a song could not be shared; the local music screen shows a message for it.
 */
public final class ShareFailed {
    public static final ShareFailed INSTANCE = new ShareFailed();

    private ShareFailed() {
    }
}
