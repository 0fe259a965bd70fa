package unnamed;

/**
 * The notification channel step that runs before a channel is built on API 26 and up. Channels
 * need no setup beyond their constructor there, so prepare has nothing to do.
 */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    public static void prepare() {
    }
}
