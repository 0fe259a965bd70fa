/*
 * Bundles the three suppliers that the snapshot controller queries on every build: the playback
 * service, the content resolver and the current active station id. The constructor rejects a null
 * supplier with a NullPointerException naming it, so the getters always return non-null suppliers.
 * What the suppliers themselves return is not checked here, and the controller replaces a null
 * station id with an empty string.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.ContentResolver;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.Objects;
import java.util.function.Supplier;

/** Grouped callable/getter providers for radio now-playing snapshot build inputs. */
public final class RadioNowPlayingSnapshotContentProviders {
    private final Supplier<RadioPlaybackService> serviceProvider;
    private final Supplier<ContentResolver> contentResolverProvider;
    private final Supplier<String> currentActiveStationIdProvider;

    public RadioNowPlayingSnapshotContentProviders(
            Supplier<RadioPlaybackService> serviceProvider,
            Supplier<ContentResolver> contentResolverProvider,
            Supplier<String> currentActiveStationIdProvider) {
        this.serviceProvider = Objects.requireNonNull(serviceProvider, "serviceProvider == null");
        this.contentResolverProvider =
                Objects.requireNonNull(contentResolverProvider, "contentResolverProvider == null");
        this.currentActiveStationIdProvider =
                Objects.requireNonNull(currentActiveStationIdProvider, "currentActiveStationIdProvider == null");
    }

    public final Supplier<RadioPlaybackService> getServiceProvider() {
        return serviceProvider;
    }

    public final Supplier<ContentResolver> getContentResolverProvider() {
        return contentResolverProvider;
    }

    public final Supplier<String> getCurrentActiveStationIdProvider() {
        return currentActiveStationIdProvider;
    }
}
