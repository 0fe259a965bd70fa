/*
 * Applies loading and playing flags to the mini-player's play/pause view and progress bar, keeping
 * the two from being visible together while a load is pending.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.widget.ProgressBar;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;

public final class RadioMiniTransportRenderer {

    public static final RadioMiniTransportRenderer INSTANCE = new RadioMiniTransportRenderer();

    private RadioMiniTransportRenderer() {}

    public static final void renderLoading(PlayPauseView playPauseView, ProgressBar progressBar, boolean loading, boolean playing) {
        if (playPauseView == null) {
            return;
        }
        if (playing) {
            renderPlayPause(playPauseView, true);
        }
        // Playing overrides loading. Example: loading true and playing false leaves the view
        // disabled, transparent and INVISIBLE (4), with the progress bar VISIBLE (0). Once playing
        // is true the view is enabled at 0.86 alpha and the bar is GONE (8).
        playPauseView.setEnabled(!loading || playing);
        playPauseView.setAlpha(playing ? 0.86f : loading ? 0.0f : 1.0f);
        playPauseView.setVisibility((loading && !playing) ? 4 : 0);
        if (progressBar != null) {
            progressBar.setVisibility((!loading || playing) ? 8 : 0);
        }
    }

    public static final void renderPlayPause(PlayPauseView playPauseView, boolean playing) {
        if (playPauseView == null) {
            return;
        }
        // toggle is called only when isPlay() equals the requested flag. A mismatching state is
        // left as it is.
        if (playing && playPauseView.isPlay()) {
            playPauseView.toggle();
        } else if (!playing && !playPauseView.isPlay()) {
            playPauseView.toggle();
        }
    }

}
