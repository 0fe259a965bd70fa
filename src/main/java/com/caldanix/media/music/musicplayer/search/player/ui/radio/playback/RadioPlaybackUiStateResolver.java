/*
 * Works out the radio UI's playback flags (playing, active, loading, buffering) from up to three
 * sources in priority order. The bound RadioPlaybackService is used when present, otherwise the
 * shared ExoPlayer from MusicUtils.sharedPool, otherwise the cached playWhenReady and state values
 * the caller passes in. A stream error reported by the service forces every flag to false and the
 * state to STATE_IDLE. resolveIsPlaying, resolvePlayWhenReady and resolvePlaybackState catch
 * exceptions and fall back to the cached values. isPlaybackActive and isPlaybackBuffering are
 * built from resolvePlayWhenReady and resolvePlaybackState, and isLoadingState is built on
 * isPlaybackBuffering.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.MusicUtils;

public final class RadioPlaybackUiStateResolver {
    @NotNull
    public static final RadioPlaybackUiStateResolver INSTANCE = new RadioPlaybackUiStateResolver();

    private RadioPlaybackUiStateResolver() {
    }

    /**
     * Counts as active only with play intent and STATE_READY, so a buffering stream is not active
     * here even though resolveIsPlaying reports it as playing. A pending-intent-backed player is
     * never active, but isLoadingState reports it as loading.
     */
    public static final boolean isPlaybackActive(@Nullable RadioPlaybackService service, boolean cachedPlayWhenReady, int cachedPlaybackState, boolean playerBackedByPendingIntent) {
        if (playerBackedByPendingIntent) {
            return false;
        } else {
            return resolvePlayWhenReady(service, cachedPlayWhenReady) && resolvePlaybackState(service, cachedPlaybackState) == Player.STATE_READY;
        }
    }

    public static final boolean resolveIsPlaying(@Nullable RadioPlaybackService service, boolean cachedPlayWhenReady, int cachedPlaybackState) {
        try {
            if (service != null) {
                if (service.hasStreamError()) {
                    return false;
                }

                // Play intent with READY or BUFFERING counts as playing, so a stream the user
                // started that is still buffering already shows as playing.
                return service.isPlaying() || service.isPlayWhenReadyState() && (service.getCurrentPlaybackState() == Player.STATE_READY || service.getCurrentPlaybackState() == Player.STATE_BUFFERING);
            }

            // Without a bound service, fall back to the shared player instance.
            ExoPlayer player = MusicUtils.sharedPool.getPlayer();
            if (player != null) {
                return player.isPlaying() || player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING);
            }

            // Example: cached true with STATE_BUFFERING gives true, and cached true with
            // STATE_ENDED gives false.
            return cachedPlayWhenReady && (cachedPlaybackState == Player.STATE_READY || cachedPlaybackState == Player.STATE_BUFFERING);
        } catch (Exception e) {
            // Any exception from the service or the player is swallowed, and this falls back to
            // the same cached rule.
            return cachedPlayWhenReady && (cachedPlaybackState == Player.STATE_READY || cachedPlaybackState == Player.STATE_BUFFERING);
        }
    }

    public static final boolean resolveIsPlayingForUi(@Nullable RadioPlaybackService service, boolean cachedPlayWhenReady, int cachedPlaybackState, boolean userPausedInApp) {
        // An in-app pause by the user forces false without querying the service or the player.
        return !userPausedInApp ? resolveIsPlaying(service, cachedPlayWhenReady, cachedPlaybackState) : false;
    }

    public static final boolean resolvePlayWhenReady(@Nullable RadioPlaybackService service, boolean cachedPlayWhenReady) {
        boolean fallbackPlayWhenReady = cachedPlayWhenReady;

        try {
            if (service != null) {
                if (service.hasStreamError()) {
                    // A stream error means no play intent, even if the service still holds
                    // playWhenReady.
                    return false;
                } else {
                    return service.isPlayWhenReadyState();
                }
            } else {
                ExoPlayer player = MusicUtils.sharedPool.getPlayer();
                return player != null ? player.getPlayWhenReady() : fallbackPlayWhenReady;
            }
        } catch (Exception e) {
            return fallbackPlayWhenReady;
        }
    }

    public static final int resolvePlaybackState(@Nullable RadioPlaybackService service, int cachedPlaybackState) {
        int fallbackPlaybackState = cachedPlaybackState;

        try {
            if (service != null) {
                if (service.hasStreamError()) {
                    // Reporting STATE_IDLE on a stream error means callers comparing against READY
                    // or BUFFERING see neither.
                    return Player.STATE_IDLE;
                } else {
                    return service.getCurrentPlaybackState();
                }
            } else {
                ExoPlayer player = MusicUtils.sharedPool.getPlayer();
                return player != null ? player.getPlaybackState() : fallbackPlaybackState;
            }
        } catch (Exception e) {
            return fallbackPlaybackState;
        }
    }

    public static final boolean isLoadingState(@Nullable RadioPlaybackService service, boolean cachedPlayWhenReady, int cachedPlaybackState, boolean playerBackedByPendingIntent) {
        // A stream error suppresses loading even when the player is backed by a pending intent.
        if (service != null && service.hasStreamError()) {
            return false;
        } else {
            return playerBackedByPendingIntent || isPlaybackBuffering(service, cachedPlayWhenReady, cachedPlaybackState);
        }
    }

    public static final boolean isPlaybackBuffering(@Nullable RadioPlaybackService service, boolean cachedPlayWhenReady, int cachedPlaybackState) {
        if (service != null && service.hasStreamError()) {
            return false;
        } else {
            // The cached check is ORed in first, so cached play intent with BUFFERING reports
            // buffering even if the live source already says READY. Example: cached true/BUFFERING
            // with the service in READY gives true.
            return cachedPlayWhenReady && cachedPlaybackState == Player.STATE_BUFFERING || resolvePlayWhenReady(service, cachedPlayWhenReady) && resolvePlaybackState(service, cachedPlaybackState) == Player.STATE_BUFFERING;
        }
    }
}
