/*
 * Static entry points that the fragment controller calls; each checks its arguments for null and
 * then forwards to a lower-level helper. Mode checks go to RadioSleepTimerDialogCoordinator,
 * control rendering to RadioSharedMiniPodcastControlsPresenter, and skip clicks to
 * RadioMiniTransportActionExecutor. Callers pass in a redraw Runnable. seekBy runs it only after
 * the presenter confirms a seek, and handleSpeedClick runs it only in podcast mode with a context.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioLongAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniTransportActionExecutor;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerDialogCoordinator;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import unnamed.RadioPlaybackUtils;

public final class RadioSharedMiniPodcastCoordinator {
    public static final RadioSharedMiniPodcastCoordinator INSTANCE = new RadioSharedMiniPodcastCoordinator();

    private RadioSharedMiniPodcastCoordinator() {
    }

    /**
     * The service is passed through unchanged, with no null check at this level.
     */
    public static final boolean isSharedMiniPodcastMode(RadioPlaybackService service) {
        return RadioSleepTimerDialogCoordinator.isSharedMiniPodcastMode(service);
    }

    public static final boolean isCurrentPodcastOrAudiobookPlayback(RadioPlaybackService service) {
        return RadioSleepTimerDialogCoordinator.isPodcastOrAudiobookPlayback(service);
    }

    public static final void updateControls(Fragment host, RadioMiniPlayerViewState viewState, boolean isPodcastMode) {
        host.getClass();
        viewState.getClass();
        RadioSharedMiniPodcastControlsPresenter.updateControls(host, viewState.getPreviousButton(), viewState.getNextButton(), viewState.getPodcastSpeedButton(), isPodcastMode);
    }

    public static final void updateControlEnabledState(RadioMiniPlayerViewState viewState, boolean isPodcastMode) {
        viewState.getClass();
        RadioSharedMiniPodcastControlsPresenter.updateEnabledState(isPodcastMode, viewState.getPreviousButton(), viewState.getNextButton(), viewState.getPodcastSpeedButton());
    }

    /**
     * Redraws only when the presenter reports that the seek was applied.
     */
    public static final void seekBy(long deltaMs, Runnable updateControls) {
        updateControls.getClass();
        if (RadioSharedMiniPodcastControlsPresenter.seekBy(deltaMs)) {
            updateControls.run();
        }
    }

    /**
     * Each supplier is read once, so the executor works from one consistent snapshot. Because of
     * && short-circuiting, syncQueueContext is called only when the click is accepted, a service
     * exists and podcast mode is off; otherwise false is passed and it is never called.
     */
    public static final void handleSkip(boolean isNext, BooleanSupplier shouldAcceptTransportClick, BooleanSupplier isPodcastMode, RadioPlaybackService service, BooleanSupplier syncQueueContext, RadioBooleanStateSetter setTransportLoading, RadioLongAction seekBy) {
        shouldAcceptTransportClick.getClass();
        isPodcastMode.getClass();
        syncQueueContext.getClass();
        setTransportLoading.getClass();
        seekBy.getClass();
        boolean acceptTransportClick = shouldAcceptTransportClick.getAsBoolean();
        boolean podcastMode = isPodcastMode.getAsBoolean();
        RadioMiniTransportActionExecutor.executeSkip(acceptTransportClick, isNext, podcastMode, service, acceptTransportClick && service != null && !podcastMode && syncQueueContext.getAsBoolean(), setTransportLoading, seekBy);
    }

    /**
     * Does nothing outside podcast mode or without a context. Otherwise it calls getPlaybackVolume
     * and then redraws, so the speed label rereads the value it shows.
     */
    public static final void handleSpeedClick(Context context, boolean isPodcastMode, Runnable updateControls) {
        updateControls.getClass();
        if (!isPodcastMode || context == null) {
            return;
        }
        RadioPlaybackService.Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        RadioPlaybackUtils.getPlaybackVolume(context);
        updateControls.run();
    }
}
