/*
 * Turns two callbacks into single calls on coordinator classes: a now-playing metadata change and
 * a station selection. The arguments for each call come from the shared state context and the
 * action groups. Providers are read when a callback fires, not at construction, so each call sees
 * the current added flag, service and station values. The controller holds no mutable state of its
 * own; all writes happen inside the coordinators and the callbacks passed to them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioServiceMetadataCallbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.Objects;

public final class RadioPlaybackUiCallbackFragmentController {
    private final RadioPlaybackUiCallbackStateContext state;
    private final RadioPlaybackUiMetadataActions metadataActions;
    private final RadioPlaybackUiMiniPlayerActions miniPlayerActions;
    private final RadioPlaybackUiSurfaceActions surfaceActions;

    public RadioPlaybackUiCallbackFragmentController(
            RadioPlaybackUiCallbackStateContext state,
            RadioPlaybackUiMetadataActions metadataActions,
            RadioPlaybackUiMiniPlayerActions miniPlayerActions,
            RadioPlaybackUiSurfaceActions surfaceActions) {
        this.state = Objects.requireNonNull(state);
        this.metadataActions = Objects.requireNonNull(metadataActions);
        this.miniPlayerActions = Objects.requireNonNull(miniPlayerActions);
        this.surfaceActions = Objects.requireNonNull(surfaceActions);
    }

    /**
     * Unpacks a context into the primary constructor. A null context throws on the first getter
     * call, and null parts are caught by the primary constructor.
     */
    public RadioPlaybackUiCallbackFragmentController(
            RadioPlaybackUiCallbackControllerContext context) {
        this(
                context.getState(),
                context.getMetadataActions(),
                context.getMiniPlayerActions(),
                context.getSurfaceActions()
        );
    }

    /**
     * Passes title and artist through unchanged, together with the current added flag and service.
     * Java evaluates arguments left to right. So if the station label supplier returns null, the
     * added and service providers have already been read, but the coordinator is never called and
     * a NullPointerException propagates.
     */
    public void onNowPlayingMetadataChanged(String title, String artist) {
        RadioServiceMetadataCallbackCoordinator.handle(
                state.isAddedProvider().get(),
                state.getServiceProvider().get(),
                title,
                artist,
                Objects.requireNonNull(state.getStationLabelProvider().get()),
                metadataActions.getLogRadioMeta(),
                metadataActions.getOnMetadataChanged(),
                metadataActions.getRefreshCurrentSong(),
                metadataActions.getRefreshDialog()
        );
    }

    /**
     * The String parameter named state shadows the state-context field, which is why the method
     * reaches the field through this.state throughout; any rename must keep the two apart.
     */
    public void onStationSelected(
            String stationId,
            String name,
            String state,
            String imageUrl) {
        RadioPlaybackUiMiniPlayerChromeActions chrome = miniPlayerActions.getChrome();
        RadioPlaybackUiMiniPlayerStationActions station = miniPlayerActions.getStation();

        // Argument order must match the coordinator's parameter list exactly. Several adjacent
        // values share a type, such as the four strings and the runs of runnables, so a swap would
        // compile but pass the wrong value. The current active station id must be non-null; a null
        // fails before the coordinator runs.
        RadioStationSelectedFragmentCoordinator.handle(
                this.state.isAddedProvider().get(),
                chrome.getSuppressStandaloneMiniStripProvider().get(),
                chrome.getShowLegacyRadioMiniStripProvider().get(),
                this.state.getMiniPlayerViewState(),
                stationId,
                name,
                state,
                imageUrl,
                this.state.getSharedMiniDialogState(),
                this.state.getPendingMiniStationStore(),
                this.state.getServiceProvider().get(),
                Objects.requireNonNull(this.state.getCurrentActiveStationIdProvider().get()),
                chrome.getApplyEmbeddedSingleTabChrome(),
                chrome.getHideLegacyRadioMiniStrip(),
                station.getResolveNowPlayingText(),
                station.getShouldClearNowPlayingForStation(),
                station.getCachePendingMiniStation(),
                station.getClearNowPlayingForStationSwitch(),
                station.getClearPendingMiniStation(),
                metadataActions.getRefreshCurrentSong(),
                metadataActions.getRefreshDialog(),
                surfaceActions.getNotifyTabsPlaybackChanged(),
                surfaceActions.getNotifyTabsCurrentStationChanged(),
                surfaceActions.getUpdateEngagementPromoVisibility(),
                surfaceActions.getMaybeShowRatePrompt()
        );
    }
}
