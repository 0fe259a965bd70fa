/*
 * Holds the four UI objects that transport rendering works with as one immutable bundle: the
 * mini-player view state, the now-playing dialog's lifecycle and style states, and the recording
 * repeat controller. RadioQueueFragmentCoordinator.updateQueueButtons takes the same four types as
 * separate parameters, so a caller can unpack this context into that call.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController;

public final class RadioTransportUiStateContext {
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
    private final RadioNowPlayingRecordingRepeatController recordingRepeatController;
    private final RadioNowPlayingDialogStyleState dialogStyleState;

    /**
     * No argument is checked, so a null reference is stored as given and its getter hands it back
     * unchanged. The final fields only fix which objects are held, not their contents.
     */
    public RadioTransportUiStateContext(RadioMiniPlayerViewState miniPlayerViewState, RadioNowPlayingDialogLifecycleState dialogLifecycleState, RadioNowPlayingRecordingRepeatController recordingRepeatController, RadioNowPlayingDialogStyleState dialogStyleState) {
        this.miniPlayerViewState = miniPlayerViewState;
        this.dialogLifecycleState = dialogLifecycleState;
        this.recordingRepeatController = recordingRepeatController;
        this.dialogStyleState = dialogStyleState;
    }

    public final RadioMiniPlayerViewState getMiniPlayerViewState() {
        return this.miniPlayerViewState;
    }

    public final RadioNowPlayingDialogLifecycleState getDialogLifecycleState() {
        return this.dialogLifecycleState;
    }

    public final RadioNowPlayingRecordingRepeatController getRecordingRepeatController() {
        return this.recordingRepeatController;
    }

    public final RadioNowPlayingDialogStyleState getDialogStyleState() {
        return this.dialogStyleState;
    }
}
