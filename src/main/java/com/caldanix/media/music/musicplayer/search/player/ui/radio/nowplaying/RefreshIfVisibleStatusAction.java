/*
 * Gives the now-playing refresh flow a way to refresh the recording dialog's status with each
 * snapshot. RadioNowPlayingDialogFragmentController builds a new one on every refreshIfVisible
 * call and passes it to the refresh coordinator.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController;

import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;

/**
 * Wraps refreshStatusIfVisible on the recording dialog controller as a snapshot action. Equality
 * comes from the FunctionReferenceImpl, so two wrappers around the same controller compare equal and
 * share a hash code.
 */
final class RefreshIfVisibleStatusAction implements RadioNowPlayingSnapshotAction, HasFunctionDelegate {
    final RadioRecordingDialogFragmentController recordingDialogController;

    @Override
    public final Function getFunctionDelegate() {
        // A new reference object is built on every call. Equality and hashing therefore depend on
        // Kotlin's value comparison of bound receiver, name and signature, not on identity.
        return new FunctionReferenceImpl(1, recordingDialogController, RadioRecordingDialogFragmentController.class, "refreshStatusIfVisible", "refreshStatusIfVisible(Lcom/caldanix/media/music/musicplayer/search/player/ui/radio/nowplaying/RadioNowPlayingSnapshot;)V", 0);
    }

    @Override
    public final void run(RadioNowPlayingSnapshot radioNowPlayingSnapshot) {
        recordingDialogController.refreshStatusIfVisible(radioNowPlayingSnapshot);
    }

    public RefreshIfVisibleStatusAction(RadioRecordingDialogFragmentController recordingDialogController) {
        this.recordingDialogController = recordingDialogController;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object implementing both interfaces can match, including wrappers of other classes,
        // provided their delegates compare equal; everything else returns false.
        if ((obj instanceof RadioNowPlayingSnapshotAction) && (obj instanceof HasFunctionDelegate)) {
            return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
