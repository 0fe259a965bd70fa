/*
 * Renders transport state into the mini player and the now-playing dialog, and updates the
 * interaction loading flag. Its methods are static and keep no state; callers pass the view state
 * holders and setters. The dialog methods do nothing unless the dialog and its view exist, so they
 * can be called while the dialog is closed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniTransportRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisibilityPolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingTransportRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingTransportUiState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppAlertDialog;
import androidx.fragment.app.Fragment;

public final class RadioTransportUiFragmentCoordinator {
    public static final RadioTransportUiFragmentCoordinator INSTANCE = new RadioTransportUiFragmentCoordinator();

    private RadioTransportUiFragmentCoordinator() {
    }

    /**
     * The interaction state is updated before either setter runs, because the setters re-read it
     * to decide cancellability. The mini player is updated before the dialog.
     */
    public static void setTransportLoading(
            @NonNull RadioTransportInteractionState interactionState,
            boolean loading,
            @NonNull RadioBooleanStateSetter miniLoadingSetter,
            @NonNull RadioBooleanStateSetter dialogLoadingSetter
    ) {
        interactionState.setLoading(loading);
        miniLoadingSetter.set(loading);
        dialogLoadingSetter.set(loading);
    }

    public static void setMiniLoading(
            @NonNull RadioMiniPlayerViewState miniPlayerViewState,
            boolean loading,
            boolean cancellable
    ) {
        RadioMiniTransportRenderer.renderLoading(
                miniPlayerViewState.getPlayPauseButton(),
                miniPlayerViewState.getPlayLoadingView(),
                loading,
                cancellable
        );
    }

    /**
     * Returns early if there is no dialog or view, or if the renderer reports it did not render.
     * The recording repeat controls are refreshed only after a successful render and only when the
     * host has a context.
     */
    public static void setDialogLoading(
            @NonNull Fragment host,
            @NonNull RadioNowPlayingDialogLifecycleState dialogLifecycleState,
            @NonNull RadioNowPlayingRecordingRepeatController recordingRepeatController,
            @NonNull RadioNowPlayingDialogStyleState dialogStyleState,
            boolean loading,
            boolean cancellable,
            boolean loadingState,
            RadioDialogTransportDirection navigationLoadingDirection
    ) {
        AppAlertDialog dialog = dialogLifecycleState.getDialog();
        View dialogView = dialogLifecycleState.getView();
        if (dialog == null
                || dialogView == null
                || !RadioNowPlayingTransportRenderer.renderDialogLoading(
                dialogView,
                new RadioNowPlayingTransportUiState(
                        false,
                        loading,
                        cancellable,
                        false,
                        false,
                        false,
                        false,
                        navigationLoadingDirection
                )
        )) {
            return;
        }

        Context context = host.getContext();
        // `Fragment.getContext()` is null when the fragment is not attached, so the repeat
        // controls are skipped then.
        if (context == null) {
            return;
        }
            // Uses the dialog's current content and accent colours and the resolved loading state,
            // not the requested one.
            recordingRepeatController.update(
                    dialogView,
                    context,
                    dialogStyleState.getContentColor(),
                    dialogStyleState.getAccentColor(),
                    loadingState
            );
    }

    public static void setMiniPlayPause(
            @NonNull RadioMiniPlayerViewState miniPlayerViewState,
            boolean playing
    ) {
        RadioMiniTransportRenderer.renderPlayPause(
                miniPlayerViewState.getPlayPauseButton(),
                playing
        );
    }

    public static void setDialogPlayPause(
            @NonNull RadioNowPlayingDialogLifecycleState dialogLifecycleState,
            boolean playing
    ) {
        // Skips rendering unless the dialog is showing with its view.
        if (!RadioNowPlayingDialogVisibilityPolicy.isShowingWithView(
                dialogLifecycleState.getDialog(),
                dialogLifecycleState.getView()
        )) {
            return;
        }

        View dialogView = dialogLifecycleState.getView();
        RadioNowPlayingTransportRenderer.renderDialogPlayPause(
                dialogView == null
                        ? null
                        : (ImageButton) dialogView.findViewById(R.id.radio_now_playing_action_play_pause),
                playing
        );
    }

    public static void resetVisualizerSpectrum(@NonNull RadioVisualizerState visualizerState) {
        AudioSpectrumView spectrumView = visualizerState.getView();
        // Does nothing when no spectrum view is held.
        if (spectrumView != null) {
            spectrumView.resetSpectrum();
        }
    }
}
