/*
 * Pairs the now-playing dialog lifecycle state with the mini-player pending-station store, so
 * artwork code gets both from one immutable holder.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;

public final class RadioArtworkDialogStateContext {
    private final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
    private final RadioMiniPlayerPendingStationStore pendingMiniStationStore;

    /**
     * Both references are stored as passed, without copying or null checks, so the getters return
     * the same objects the caller supplied.
     */
    public RadioArtworkDialogStateContext(RadioNowPlayingDialogLifecycleState dialogLifecycleState, RadioMiniPlayerPendingStationStore pendingMiniStationStore) {
        this.dialogLifecycleState = dialogLifecycleState;
        this.pendingMiniStationStore = pendingMiniStationStore;
    }

    public final RadioNowPlayingDialogLifecycleState getDialogLifecycleState() {
        return this.dialogLifecycleState;
    }

    public final RadioMiniPlayerPendingStationStore getPendingMiniStationStore() {
        return this.pendingMiniStationStore;
    }
}
