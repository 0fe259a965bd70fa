/*
 * Carries the playback-side callbacks and flag providers the queue navigation controller hands to
 * its coordinators. Setters and runnables are passed on as objects, while the two boolean
 * providers are read at the moment queue buttons are refreshed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniNavigationUiPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

import org.jetbrains.annotations.NotNull;

public final class RadioQueueNavigationPlaybackActions {
    /**
     * Given to browse context opening so it can change the strip subtitle.
     */
    private final RadioMiniNavigationUiPresenter.SubtitleSetter setStripSubtitle;
    /**
     * Passed directly when navigation ends, and wrapped in a LoadingSetter delegate when the
     * browse context opens.
     */
    private final RadioBooleanStateSetter setTransportLoading;
    /**
     * Run by the coordinator when mini navigation ends, alongside the loading setter.
     */
    private final Runnable syncPlaybackState;
    /**
     * Sampled once per queue button refresh, so a later change shows only after the next refresh.
     */
    private final RadioBooleanProvider sharedMiniPodcastMode;
    /**
     * Sampled the same way, once per queue button refresh.
     */
    private final RadioBooleanProvider radioLoadingState;
    private final Runnable updateSharedMiniPodcastControls;

    public RadioQueueNavigationPlaybackActions(
            @NotNull RadioMiniNavigationUiPresenter.SubtitleSetter setStripSubtitle,
            @NotNull RadioBooleanStateSetter setTransportLoading,
            @NotNull Runnable syncPlaybackState,
            @NotNull RadioBooleanProvider sharedMiniPodcastMode,
            @NotNull RadioBooleanProvider radioLoadingState,
            @NotNull Runnable updateSharedMiniPodcastControls
    ) {
        this.setStripSubtitle = setStripSubtitle;
        this.setTransportLoading = setTransportLoading;
        this.syncPlaybackState = syncPlaybackState;
        this.sharedMiniPodcastMode = sharedMiniPodcastMode;
        this.radioLoadingState = radioLoadingState;
        this.updateSharedMiniPodcastControls = updateSharedMiniPodcastControls;
    }

    @NotNull
    public final RadioMiniNavigationUiPresenter.SubtitleSetter getSetStripSubtitle() {
        return this.setStripSubtitle;
    }

    @NotNull
    public final RadioBooleanStateSetter getSetTransportLoading() {
        return this.setTransportLoading;
    }

    @NotNull
    public final Runnable getSyncPlaybackState() {
        return this.syncPlaybackState;
    }

    @NotNull
    public final RadioBooleanProvider getSharedMiniPodcastMode() {
        return this.sharedMiniPodcastMode;
    }

    @NotNull
    public final RadioBooleanProvider getRadioLoadingState() {
        return this.radioLoadingState;
    }

    @NotNull
    public final Runnable getUpdateSharedMiniPodcastControls() {
        return this.updateSharedMiniPodcastControls;
    }
}
