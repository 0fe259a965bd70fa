/*
 * Turns previous and next taps in the radio now-playing dialog into queue moves. A click must
 * first pass the accept gate and find a live playback service. The shared transport handler then
 * gets the direction, the queue-sync flag, the loading setter, a preview callback and the dismiss
 * action. The preview callback reads the target station from a queue snapshot and passes its id,
 * name and logo to the dialog's preview actions before the redraw.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportDirection;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.StringUtils;

public final class RadioNowPlayingDialogTransportFragmentController {
    @NonNull
    private final RadioNowPlayingDialogTransportProviders providers;

    @NonNull
    private final RadioNowPlayingDialogTransportGates gates;

    @NonNull
    private final RadioNowPlayingDialogTransportNavigationActions navigationActions;

    @NonNull
    private final RadioNowPlayingDialogTransportPreviewActions previewActions;

    /**
     * Unpacks the four holders from the context and hands them to the main constructor, which
     * rejects a null for any of them.
     */
    public RadioNowPlayingDialogTransportFragmentController(RadioNowPlayingDialogTransportControllerContext context) {
        this(context.getProviders(), context.getGates(), context.getNavigationActions(), context.getPreviewActions());
    }

    public RadioNowPlayingDialogTransportFragmentController(@NonNull RadioNowPlayingDialogTransportProviders providers, @NonNull RadioNowPlayingDialogTransportGates gates, @NonNull RadioNowPlayingDialogTransportNavigationActions navigationActions, @NonNull RadioNowPlayingDialogTransportPreviewActions previewActions) {
        this.providers = Objects.requireNonNull(providers);
        this.gates = Objects.requireNonNull(gates);
        this.navigationActions = Objects.requireNonNull(navigationActions);
        this.previewActions = Objects.requireNonNull(previewActions);
    }

    public final void previous() {
        handleTransportClicked(RadioDialogTransportDirection.PREVIOUS);
    }

    public final void next() {
        handleTransportClicked(RadioDialogTransportDirection.NEXT);
    }

    /**
     * Both buttons share this path. The service is fetched fresh on every click, so a click made
     * while no service is available is dropped with no side effects.
     */
    private void handleTransportClicked(RadioDialogTransportDirection direction) {
        if (!gates.getAcceptTransportClick().get()) {
            return;
        }
        RadioPlaybackService service = providers.getServiceProvider().get();
        if (service == null) {
            return;
        }
        // The queue-sync flag is read now, at click time, and is not stored anywhere in this
        // class.
        RadioDialogTransportController.handle(
            service,
            direction,
            gates.getSyncQueueContextForTransport().get(),
            navigationActions.getSetNavigationLoading(),
            this::previewTarget,
            navigationActions.getSchedulePodcastDismiss()
        );
    }

    // Shows the queued station at the given index in the dialog before playback switches to it.
    private void previewTarget(int targetIndex) {
        RadioPlaybackService service = providers.getServiceProvider().get();
        // The service is read again because this method runs later as a callback. A negative index
        // is ignored.
        if (service == null || targetIndex < 0) {
            return;
        }
        Station station = (Station) CollectionUtils.getOrNull(targetIndex, service.getCurrentQueueSnapshot());
        if (station == null) {
            return;
        }
        String stationIdProperty = station.getStationIdProperty();
        // A null id becomes an empty string and padding is stripped, so " ab12 " is passed on as
        // "ab12".
        String stationId = StringUtils.trim(stationIdProperty == null ? "" : stationIdProperty).toString();
        String logoUrl = previewActions.getResolveStationLogoUrl().resolve(station.logo, station.ml);
        // The steps run in a fixed order: cache the pending station, clear now-playing state for
        // its id, then refresh, so the redraw comes after both updates.
        previewActions.getCachePendingMiniStation().cache(stationId, station.name, "", logoUrl);
        previewActions.getClearNowPlayingForStationSwitch().run(stationId);
        previewActions.getRefreshDialog().run();
    }

}
