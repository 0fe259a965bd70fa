/*
 * Groups the callbacks the transport controller runs when it previews a queued station: resolve
 * the logo URL, cache the station as pending, clear now-playing state for its id, and refresh the
 * dialog. Every field is required and is fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioStationLogoUrlResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPendingMiniStationCacheAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStringAction;

import java.util.Objects;

public final class RadioNowPlayingDialogTransportPreviewActions {
    /**
     * Called with the trimmed station id, the station name, an empty third value and the resolved
     * logo URL.
     */
    @NonNull
    private final RadioPendingMiniStationCacheAction cachePendingMiniStation;

    /**
     * Receives the same trimmed id that was just cached.
     */
    @NonNull
    private final RadioStringAction clearNowPlayingForStationSwitch;

    /**
     * Runs last in a preview, after the caching and clearing steps.
     */
    @NonNull
    private final Runnable refreshDialog;

    /**
     * Gets the station's logo and ml fields and returns the URL that the cache step stores.
     */
    @NonNull
    private final RadioStationLogoUrlResolver resolveStationLogoUrl;

    public RadioNowPlayingDialogTransportPreviewActions(@NonNull RadioPendingMiniStationCacheAction cachePendingMiniStation, @NonNull RadioStringAction clearNowPlayingForStationSwitch, @NonNull Runnable refreshDialog, @NonNull RadioStationLogoUrlResolver resolveStationLogoUrl) {
        this.cachePendingMiniStation = Objects.requireNonNull(cachePendingMiniStation);
        this.clearNowPlayingForStationSwitch = Objects.requireNonNull(clearNowPlayingForStationSwitch);
        this.refreshDialog = Objects.requireNonNull(refreshDialog);
        this.resolveStationLogoUrl = Objects.requireNonNull(resolveStationLogoUrl);
    }

    @NonNull
    public RadioPendingMiniStationCacheAction getCachePendingMiniStation() {
        return cachePendingMiniStation;
    }

    @NonNull
    public RadioStringAction getClearNowPlayingForStationSwitch() {
        return clearNowPlayingForStationSwitch;
    }

    @NonNull
    public Runnable getRefreshDialog() {
        return refreshDialog;
    }

    @NonNull
    public RadioStationLogoUrlResolver getResolveStationLogoUrl() {
        return resolveStationLogoUrl;
    }
}
