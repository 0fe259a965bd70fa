package unnamed;

import kotlinx.coroutines.Job;

/**
 * PlaybackUiHelper's library copies: attachCompletion (kotlinx.coroutines' internal invokeOnCompletion that attaches a
 * completion node to a JobSupport through its internal attachHandler) and lookupAsciiByte (kotlinx.serialization's
 * internal JSON char-to-token-class lookup over its internal table). They read the libraries' internals and nothing in
 * the program calls them, so they stay out of the build, unchanged.
 */
public final class PlaybackUiHelperLibraryCopies {
    public static final JobHandleMarker attachCompletion(Job handle, boolean onCancelling, ErrorSource handler) {
        // Job handles attach the handler directly.
        if (handle instanceof Job) {
            return ((Job) handle).attachHandler(onCancelling, handler);
        }
        boolean onCancel = handler.isCompletedInternal();
        PodcastBrowseFunction node = new PodcastBrowseFunction(1, handler, ErrorSource.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0);
        Job job = (Job) handle;
        job.getClass();
        return job.attachHandler(onCancelling, onCancel ? new CancellingNodeHandler(node) : new CompletionNodeHandler(node));
    }

    /**
     * Indexes the table by char value for chars below '~', so the table needs at least 126
     * entries. '~' and every higher char return 0 without touching the table.
     */
    public static final byte lookupAsciiByte(char in) {
        if (in < '~') {
            return AsciiLookupTable.TABLE[in];
        }
        return 0;
    }
}
