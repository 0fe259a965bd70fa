/*
 * Wires the Now Playing dialog's buttons and action cards to caller-supplied callbacks in one
 * static bind call. Eight image buttons are optional and are skipped when null, while the five
 * cards and all thirteen callbacks are required. Those required arguments are all checked before
 * any listener is attached, so a missing one throws without leaving the dialog half-wired. Because
 * setOnClickListener replaces an earlier listener, calling bind again on the same views rebinds
 * the handlers rather than stacking them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Registers click handlers for the Now Playing dialog.
 */
public final class RadioNowPlayingDialogClickBinder {
    /**
     * Shared singleton with a private constructor; bind is static, so the instance holds no state.
     */
    public static final RadioNowPlayingDialogClickBinder INSTANCE = new RadioNowPlayingDialogClickBinder();

    private RadioNowPlayingDialogClickBinder() {
    }

    /**
     * Most callbacks are plain Runnables wrapped in a lambda that ignores the clicked view.
     * onSeekPrevious and onToggleParticleMode are View.OnClickListeners, so they receive the
     * clicked view.
     */
    public static void bind(
            @Nullable ImageButton playPauseButton,
            @Nullable ImageButton previousButton,
            @Nullable ImageButton nextButton,
            @Nullable ImageButton closeButton,
            @Nullable ImageButton queueButton,
            @Nullable ImageButton browseButton,
            @Nullable ImageButton refreshButton,
            View lyricsCard,
            View recordCard,
            View favoriteCard,
            View playlistCard,
            View shareCard,
            @Nullable ImageButton particleModeButton,
            Runnable onTogglePlayPause,
            View.OnClickListener onSeekPrevious,
            Runnable onSeekNext,
            Runnable onDismiss,
            Runnable onOpenQueue,
            Runnable onOpenLyrics,
            Runnable onShowRecordingInfo,
            Runnable onToggleFavorite,
            Runnable onOpenPlaylist,
            Runnable onOpenBrowse,
            Runnable onRefresh,
            Runnable onShareStation,
            View.OnClickListener onToggleParticleMode
    ) {
        Objects.requireNonNull(lyricsCard, "lyricsCard");
        Objects.requireNonNull(recordCard, "recordCard");
        Objects.requireNonNull(favoriteCard, "favoriteCard");
        Objects.requireNonNull(playlistCard, "playlistCard");
        Objects.requireNonNull(shareCard, "shareCard");
        // Callbacks are required even when their button is null: for example, onToggleParticleMode
        // must be non-null although particleModeButton may be absent, so callers must pass a no-op
        // rather than null.
        Objects.requireNonNull(onTogglePlayPause, "onTogglePlayPause");
        Objects.requireNonNull(onSeekPrevious, "onSeekPrevious");
        Objects.requireNonNull(onSeekNext, "onSeekNext");
        Objects.requireNonNull(onDismiss, "onDismiss");
        Objects.requireNonNull(onOpenQueue, "onOpenQueue");
        Objects.requireNonNull(onOpenLyrics, "onOpenLyrics");
        Objects.requireNonNull(onShowRecordingInfo, "onShowRecordingInfo");
        Objects.requireNonNull(onToggleFavorite, "onToggleFavorite");
        Objects.requireNonNull(onOpenPlaylist, "onOpenPlaylist");
        Objects.requireNonNull(onOpenBrowse, "onOpenBrowse");
        Objects.requireNonNull(onRefresh, "onRefresh");
        Objects.requireNonNull(onShareStation, "onShareStation");
        Objects.requireNonNull(onToggleParticleMode, "onToggleParticleMode");

        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(view -> onTogglePlayPause.run());
        }
        if (previousButton != null) {
            // This listener is installed directly rather than wrapped, so it gets the previous
            // button itself as the clicked view.
            previousButton.setOnClickListener(onSeekPrevious);
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(view -> onSeekNext.run());
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onDismiss.run());
        }
        if (queueButton != null) {
            queueButton.setOnClickListener(view -> onOpenQueue.run());
        }
        if (browseButton != null) {
            browseButton.setOnClickListener(view -> onOpenBrowse.run());
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(view -> onRefresh.run());
        }
        // The five cards are bound without null guards because their non-null checks already ran
        // above.
        lyricsCard.setOnClickListener(view -> onOpenLyrics.run());
        recordCard.setOnClickListener(view -> onShowRecordingInfo.run());
        favoriteCard.setOnClickListener(view -> onToggleFavorite.run());
        playlistCard.setOnClickListener(view -> onOpenPlaylist.run());
        shareCard.setOnClickListener(view -> onShareStation.run());
        if (particleModeButton != null) {
            particleModeButton.setOnClickListener(view -> onToggleParticleMode.onClick(view));
        }
    }
}
