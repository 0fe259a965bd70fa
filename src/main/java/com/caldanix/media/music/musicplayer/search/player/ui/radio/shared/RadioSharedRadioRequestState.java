/*
 * Mutable holder for one pending shared-station target; clearPendingTarget has the same effect as
 * setPendingTarget(null).
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.SharedStationData;

public final class RadioSharedRadioRequestState {
    private SharedStationData pendingTarget;

    public final SharedStationData getPendingTarget() {
        return pendingTarget;
    }

    public final void setPendingTarget(SharedStationData pendingTarget) {
        this.pendingTarget = pendingTarget;
    }

    public final void clearPendingTarget() {
        pendingTarget = null;
    }
}
