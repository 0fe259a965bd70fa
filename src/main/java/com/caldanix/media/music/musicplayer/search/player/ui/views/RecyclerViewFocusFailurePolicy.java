package com.caldanix.media.music.musicplayer.search.player.ui.views;

/**
 * Tells which focus failures of a RecyclerView may be dropped: the one ViewGroup throws when the
 * focused view is no longer a descendant, as happens while rows are detached during an update.
 */
public final class RecyclerViewFocusFailurePolicy {
    public static final RecyclerViewFocusFailurePolicy INSTANCE = new RecyclerViewFocusFailurePolicy();

    private RecyclerViewFocusFailurePolicy() {
    }

    /** Whether the exception is ViewGroup's "parameter must be a descendant of this view". */
    public boolean isDetachedDescendantFailure(IllegalArgumentException exception) {
        String message = exception.getMessage();
        return message != null && message.contains("must be a descendant of this view");
    }
}
