package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.RadioShareTarget;

/**
 * Holds one pending share target. Setting null has the same effect as clearPendingTarget().
 */
public final class RadioSharedRadioRequestState {
    private RadioShareTarget pendingTarget;

    public final RadioShareTarget getPendingTarget() {
        return pendingTarget;
    }

    public final void setPendingTarget(RadioShareTarget pendingTarget) {
        this.pendingTarget = pendingTarget;
    }

    public final void clearPendingTarget() {
        pendingTarget = null;
    }
}
