/*
 * Groups the two mutable state objects the shared-request controller reads and updates. The
 * references are fixed while their contents change.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.annotation.NonNull;

public final class RadioSharedRequestStateContext {

    private final RadioSharedMiniDialogState sharedMiniDialogState;
    /**
     * Holds the pending shared target, which is read and set by the request consumer and cleared
     * after a successful start.
     */
    private final RadioSharedRadioRequestState sharedRadioRequestState;

    public RadioSharedRequestStateContext(
            @NonNull RadioSharedMiniDialogState sharedMiniDialogState,
            @NonNull RadioSharedRadioRequestState sharedRadioRequestState
    ) {
        this.sharedMiniDialogState = sharedMiniDialogState;
        this.sharedRadioRequestState = sharedRadioRequestState;
    }

    public final RadioSharedMiniDialogState getSharedMiniDialogState() {
        return sharedMiniDialogState;
    }

    public final RadioSharedRadioRequestState getSharedRadioRequestState() {
        return sharedRadioRequestState;
    }
}
