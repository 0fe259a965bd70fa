/*
 * Applies a RadioNowPlayingTransportUiState to the now-playing dialog's play/pause, previous, next
 * and loading views, and to the mini player's queue buttons. Loading comes in two kinds: plain
 * loading hides the play button and shows the progress bar, while cancellable loading keeps the
 * button visible as a pause control at reduced opacity. Every entry point is static and tolerates
 * null buttons, except renderDialogLoading, which needs a non-null root view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportDirection;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioNowPlayingTransportRenderer {
    public static final RadioNowPlayingTransportRenderer INSTANCE = new RadioNowPlayingTransportRenderer();

    private RadioNowPlayingTransportRenderer() {
    }

    public static final void renderDialogPlayState(ImageButton imageButton, ProgressBar progressBar, RadioNowPlayingTransportUiState state) {
        if (imageButton != null) {
            // Loading that is not cancellable gives a disabled, invisible button with the progress
            // bar shown. Cancellable loading gives an enabled pause button at 0.86 alpha with the
            // progress bar gone. Neither loading nor cancellable gives an enabled, fully opaque
            // button.
            renderDialogPlayPause(imageButton, state.isPlaying() || state.isCancellableLoading());
            imageButton.setEnabled(!state.isLoading() || state.isCancellableLoading());
            imageButton.setAlpha(state.isCancellableLoading() ? 0.86f : 1.0f);
            // INVISIBLE keeps the button's layout space, while the progress bar below uses GONE
            // and gives its space up.
            imageButton.setVisibility(state.isLoading() && !state.isCancellableLoading() ? View.INVISIBLE : View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility((!state.isLoading() || state.isCancellableLoading()) ? View.GONE : View.VISIBLE);
        }
    }

    public static final void renderDialogPlayPause(ImageButton playPauseButton, boolean isPlaying) {
        if (playPauseButton != null) {
            playPauseButton.setImageResource(isPlaying ? R.drawable.ic_pause_24dp : R.drawable.ic_play_24dp);
        }
    }

    public static final boolean renderDialogLoading(View view, RadioNowPlayingTransportUiState state) {
        ImageButton transportPlay = (ImageButton) view.findViewById(R.id.radio_now_playing_action_play_pause);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.radio_now_playing_action_play_pause_loading);
        ImageButton previousButton = (ImageButton) view.findViewById(R.id.radio_now_playing_action_previous);
        ImageButton nextButton = (ImageButton) view.findViewById(R.id.radio_now_playing_action_next);
        ImageButton repeatButton = (ImageButton) view.findViewById(R.id.radio_now_playing_action_recording_repeat);
        INSTANCE.applyDialogLoading(transportPlay, progressBar, state);
        // A skip button shows the loading drawable only while loading in its own direction; for
        // example, loading toward NEXT animates the next button and resets previous to its idle
        // icon.
        INSTANCE.applyDialogSkipButtonLoading(previousButton, state.isLoading() && state.getLoadingDirection() == RadioDialogTransportDirection.PREVIOUS, R.drawable.ic_skip_previous_24dp);
        INSTANCE.applyDialogSkipButtonLoading(nextButton, state.isLoading() && state.getLoadingDirection() == RadioDialogTransportDirection.NEXT, R.drawable.ic_skip_next_24dp);
        // The return value reports whether the repeat button is currently visible; this method
        // does not change that button.
        return repeatButton != null && repeatButton.getVisibility() == View.VISIBLE;
    }

    public static final void renderDialogSeekButtons(View view, RadioNowPlayingTransportUiState state) {
        // Seekable playback enables both skip buttons and non-seekable playback disables both,
        // whatever the queue position.
        boolean activePlaybackSeekable = state.getActivePlaybackSeekable();
        INSTANCE.renderDialogQueueButtons(view, activePlaybackSeekable, activePlaybackSeekable);
    }

    public static final void renderDialogQueueButtons(View view, RadioNowPlayingTransportUiState state) {
        INSTANCE.renderDialogQueueButtons(view, state.getCanPlayPrevious(), state.getCanPlayNext());
    }

    private final void renderDialogQueueButtons(View view, boolean canPlayPrevious, boolean canPlayNext) {
        ImageButton previousButton = view != null ? (ImageButton) view.findViewById(R.id.radio_now_playing_action_previous) : null;
        ImageButton nextButton = view != null ? (ImageButton) view.findViewById(R.id.radio_now_playing_action_next) : null;
        applyButtonState(previousButton, canPlayPrevious);
        applyButtonState(nextButton, canPlayNext);
    }

    public static final void renderMiniQueueButtons(ImageButton miniPreviousButton, ImageButton miniNextButton, RadioNowPlayingTransportUiState state) {
        INSTANCE.applyButtonState(miniPreviousButton, state.getCanPlayPrevious());
        INSTANCE.applyButtonState(miniNextButton, state.getCanPlayNext());
    }

    private final void applyDialogLoading(ImageButton playPauseButton, ProgressBar loadingIndicator, RadioNowPlayingTransportUiState state) {
        if (playPauseButton != null) {
            // Unlike renderDialogPlayState, this swaps the icon to pause only for cancellable
            // loading and otherwise leaves the current icon in place.
            if (state.isCancellableLoading()) {
                playPauseButton.setImageResource(R.drawable.ic_pause_24dp);
            }
            playPauseButton.setEnabled(!state.isLoading() || state.isCancellableLoading());
            playPauseButton.setAlpha(state.isCancellableLoading() ? 0.86f : 1.0f);
            playPauseButton.setVisibility(state.isLoading() && !state.isCancellableLoading() ? View.INVISIBLE : View.VISIBLE);
        }
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility((!state.isLoading() || state.isCancellableLoading()) ? View.GONE : View.VISIBLE);
        }
    }

    private final void applyDialogSkipButtonLoading(ImageButton button, boolean loading, int idleResId) {
        if (button == null) {
            return;
        }
        button.setImageResource(loading ? R.drawable.progress_drawable_loading : idleResId);
        // Opacity follows the button's existing enabled state, so enable it through the queue or
        // seek renderers first for the alpha to match.
        button.setAlpha(button.isEnabled() ? 1.0f : 0.4f);
    }

    /**
     * Disabled buttons drop to 0.4 alpha, the same dimming the skip-loading path applies to
     * disabled buttons.
     */
    private final void applyButtonState(ImageButton button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
        if (button != null) {
            button.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }
}
