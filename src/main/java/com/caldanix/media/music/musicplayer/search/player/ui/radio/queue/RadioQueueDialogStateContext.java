/*
 * Bundles the now-playing dialog's lifecycle state, style state and recording repeat controller.
 * These are the dialog-side objects that RadioQueueFragmentCoordinator.updateQueueButtons uses
 * besides the mini-player view state. The bundle carries the same references as
 * RadioTransportUiStateContext except the mini-player view state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController;

public final class RadioQueueDialogStateContext {
    private final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
    private final RadioNowPlayingRecordingRepeatController recordingRepeatController;
    private final RadioNowPlayingDialogStyleState dialogStyleState;

    /**
     * References are stored without null checks. updateQueueButtons dereferences the lifecycle
     * state on every call, and the controller and style state whenever the dialog view exists and
     * the fragment has a context.
     */
    public RadioQueueDialogStateContext(RadioNowPlayingDialogLifecycleState dialogLifecycleState, RadioNowPlayingRecordingRepeatController recordingRepeatController, RadioNowPlayingDialogStyleState dialogStyleState) {
        this.dialogLifecycleState = dialogLifecycleState;
        this.recordingRepeatController = recordingRepeatController;
        this.dialogStyleState = dialogStyleState;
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
