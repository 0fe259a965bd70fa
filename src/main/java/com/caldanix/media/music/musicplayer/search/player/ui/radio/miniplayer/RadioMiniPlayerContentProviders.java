/*
 * Immutable bundle of the providers the mini player reads its content from: the playback service,
 * active station id, station label, podcast or audiobook playback state, whether radio counts as
 * playing for the UI, the station logo URL and the now-playing text. It stores suppliers and
 * resolvers rather than values, so each caller fetches current data when it invokes one, and
 * nothing is cached here.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioPodcastPlaybackStateProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStationSubtitleResolver;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public final class RadioMiniPlayerContentProviders {
    /**
     * This field and stationLabelProvider are both Supplier<String>, so swapping their constructor
     * arguments compiles but mixes station ids with labels.
     */
    private final Supplier<String> currentActiveStationIdProvider;
    private final RadioPodcastPlaybackStateProvider currentPodcastOrAudiobookPlayback;
    private final BooleanSupplier resolveRadioIsPlayingForUi;
    private final RadioStationSubtitleResolver resolveNowPlayingText;
    private final RadioStationLogoUrlResolver resolveStationLogoUrl;
    /**
     * Called again on each use rather than read once, so callers get whatever the supplier returns
     * at that moment.
     */
    private final Supplier<RadioPlaybackService> serviceProvider;
    private final Supplier<String> stationLabelProvider;

    /**
     * Every argument is stored as given; nulls are not checked here.
     */
    public RadioMiniPlayerContentProviders(Supplier<RadioPlaybackService> serviceProvider, Supplier<String> currentActiveStationIdProvider, Supplier<String> stationLabelProvider, RadioPodcastPlaybackStateProvider currentPodcastOrAudiobookPlayback, BooleanSupplier resolveRadioIsPlayingForUi, RadioStationLogoUrlResolver resolveStationLogoUrl, RadioStationSubtitleResolver resolveNowPlayingText) {
        this.serviceProvider = serviceProvider;
        this.currentActiveStationIdProvider = currentActiveStationIdProvider;
        this.stationLabelProvider = stationLabelProvider;
        this.currentPodcastOrAudiobookPlayback = currentPodcastOrAudiobookPlayback;
        this.resolveRadioIsPlayingForUi = resolveRadioIsPlayingForUi;
        this.resolveStationLogoUrl = resolveStationLogoUrl;
        this.resolveNowPlayingText = resolveNowPlayingText;
    }

    public final Supplier<String> getCurrentActiveStationIdProvider() {
        return this.currentActiveStationIdProvider;
    }

    public final RadioPodcastPlaybackStateProvider getCurrentPodcastOrAudiobookPlayback() {
        return this.currentPodcastOrAudiobookPlayback;
    }

    public final RadioStationSubtitleResolver getResolveNowPlayingText() {
        return this.resolveNowPlayingText;
    }

    public final BooleanSupplier getResolveRadioIsPlayingForUi() {
        return this.resolveRadioIsPlayingForUi;
    }

    public final RadioStationLogoUrlResolver getResolveStationLogoUrl() {
        return this.resolveStationLogoUrl;
    }

    public final Supplier<RadioPlaybackService> getServiceProvider() {
        return this.serviceProvider;
    }

    public final Supplier<String> getStationLabelProvider() {
        return this.stationLabelProvider;
    }
}
