/*
 * Builds a RadioNowPlayingSnapshot by reading every state holder and supplier at call time and
 * handing the values to RadioNowPlayingSnapshotBuilder through one Request. Nothing is cached
 * between calls, so each build reflects the stores and suppliers as they are at that moment. The
 * controller can be created from a grouped context or from the three groups directly, and both
 * paths apply the same null checks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import java.util.Objects;

/** Context-based snapshot facade. */
public final class RadioNowPlayingSnapshotController {
    private final RadioNowPlayingSnapshotStateContext state;
    private final RadioNowPlayingSnapshotContentProviders contentProviders;
    private final RadioNowPlayingSnapshotPlaybackProviders playbackProviders;

    public RadioNowPlayingSnapshotController(RadioNowPlayingSnapshotControllerContext context) {
        // Delegates to the three-argument constructor; a null context throws before those checks
        // run.
        this(
                context.getState(),
                context.getContentProviders(),
                context.getPlaybackProviders());
    }

    public RadioNowPlayingSnapshotController(
            RadioNowPlayingSnapshotStateContext state,
            RadioNowPlayingSnapshotContentProviders contentProviders,
            RadioNowPlayingSnapshotPlaybackProviders playbackProviders) {
        this.state = Objects.requireNonNull(state, "state == null");
        this.contentProviders = Objects.requireNonNull(contentProviders, "contentProviders == null");
        this.playbackProviders = Objects.requireNonNull(playbackProviders, "playbackProviders == null");
    }

    public final RadioNowPlayingSnapshot build(String sourceReason, String playerTransitionLogTag) {
        // Holds the active station id so that a null from its supplier can be replaced by an empty
        // string without calling the supplier twice.
        String currentActiveStationId;
        // The Request arguments are positional, and many of them are strings or booleans, so
        // reordering them still compiles but feeds the builder the wrong values; keep this order
        // matched to the Request constructor.
        return RadioNowPlayingSnapshotBuilder.build(
                new RadioNowPlayingSnapshotBuilder.Request(
                        sourceReason,
                        contentProviders.getServiceProvider().get(),
                        state.getPendingStationStore().getStationId(),
                        state.getPendingStationStore().getTitle(),
                        state.getPendingStationStore().getSubtitle(),
                        state.getPendingStationStore().getLogo(),
                        state.getPendingStationStore().getStationSnapshot(),
                        state.getSharedMiniDialogState().getOpenedFromSharedMini(),
                        playbackProviders.getPodcastOrAudiobookPlayback().getAsBoolean(),
                        playerTransitionLogTag,
                        contentProviders.getContentResolverProvider().get(),
                        (currentActiveStationId = contentProviders.getCurrentActiveStationIdProvider().get()) != null
                                ? currentActiveStationId
                                : "",
                        state.getMetadataState().getStationId(),
                        state.getMetadataState().getSong(),
                        state.getMetadataState().getArtist(),
                        state.getStripSubtitleState().getStationId(),
                        state.getStripSubtitleState().getSubtitle(),
                        playbackProviders.getPlayingForUi().getAsBoolean(),
                        playbackProviders.getLoadingState().getAsBoolean(),
                        playbackProviders.getCancellableLoading().getAsBoolean(),
                        playbackProviders.getLoadingDirectionProvider().get()));
    }
}
