package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SharedNowPlayingRequestTarget;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioSharedRouteIntentReader;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.SharedStationData;
import unnamed.RadioStationStore;

/**
 * Connects a RadioFragment host to shared-link handling. It reads and clears the target in the
 * activity intent, registers the host for now-playing requests, and starts shared stations on the
 * playback service.
 */
public final class RadioSharedRequestFragmentController {

    private final RadioSharedRequestHostContext hostContext;
    private final RadioSharedRequestStateContext state;
    private final RadioSharedRequestProviders providers;
    private final RadioSharedRequestNowPlayingActions nowPlayingActions;
    private final RadioSharedRequestPlaybackActions playbackActions;

    public RadioSharedRequestFragmentController(
            @NonNull RadioSharedRequestHostContext hostContext,
            @NonNull RadioSharedRequestStateContext state,
            @NonNull RadioSharedRequestProviders providers,
            @NonNull RadioSharedRequestNowPlayingActions nowPlayingActions,
            @NonNull RadioSharedRequestPlaybackActions playbackActions
    ) {
        this.hostContext = hostContext;
        this.state = state;
        this.providers = providers;
        this.nowPlayingActions = nowPlayingActions;
        this.playbackActions = playbackActions;
    }

    public RadioSharedRequestFragmentController(@NonNull RadioSharedRequestControllerContext context) {
        this(
                context.getHost(),
                context.getState(),
                context.getProviders(),
                context.getNowPlayingActions(),
                context.getPlaybackActions()
        );
    }

    @Nullable
    public final SharedStationData consumeSharedRadioTargetFromActivityIntent() {
        return RadioSharedRouteIntentReader.consumeTarget(
                hostContext.getHost().getActivity()
        );
    }

    public final void clearSharedRadioTargetFromActivityIntent() {
        RadioSharedRouteIntentReader.clearTarget(
                hostContext.getHost().getActivity()
        );
    }

    public final void registerAsNowPlayingRequestHost() {
        RadioSharedNowPlayingFragmentCoordinator.register(
                hostContext.getHost()
        );
    }

    public final void unregisterAsNowPlayingRequestHost() {
        RadioSharedNowPlayingFragmentCoordinator.unregister(
                hostContext.getHost()
        );
    }

    /**
     * The host's added state, view, lifecycle and context are read at call time, not at
     * construction. The service is fetched now and may be null. consumePendingSharedRadioRequest
     * is passed as a callback, so the coordinator can hand off to the shared station path.
     */
    public final void consumePendingSharedNowPlayingDialogRequest() {
        RadioSharedNowPlayingFragmentCoordinator.consume(
                hostContext.getTag(),
                hostContext.getHost().isAdded(),
                hostContext.getHost().getView(),
                hostContext.getHost().getLifecycle(),
                hostContext.getFragmentInstanceId(),
                hostContext.getHost().getContext(),
                providers.getRadioServiceProvider().get(),
                hostContext.getHandler(),
                providers.getCurrentActiveStationId(),
                nowPlayingActions.getDismissRadioDialog(),
                nowPlayingActions.getShowPodcastDialog(),
                nowPlayingActions.getOpenRecording(),
                nowPlayingActions.getForceArtworkRefresh(),
                nowPlayingActions.getCachePendingMiniStation(),
                state.getSharedMiniDialogState()::setOpenedFromSharedMini,
                nowPlayingActions.getShowRadioDialog(),
                this::consumePendingSharedRadioRequest,
                nowPlayingActions.getOpenMiniBrowseContext()
        );
    }

    /**
     * The target provider is a method reference, so the intent is read only if the consumer asks
     * for it. Service availability is sampled once per call. A service that appears later is seen
     * only on the next call.
     */
    public final void consumePendingSharedRadioRequest() {
        RadioShareTargetProvider targetProvider =
                this::consumeSharedRadioTargetFromActivityIntent;

        RadioSharedRadioRequestConsumer.consume(
                state.getSharedRadioRequestState().getPendingTarget(),
                targetProvider,
                providers.getRadioServiceProvider().get() != null,
                state.getSharedRadioRequestState()::setPendingTarget,
                playbackActions.getPrepareServiceAndPlayer(),
                playbackActions.getEnsureRadioPlaybackServiceReady(),
                this::clearSharedRadioTargetFromActivityIntent,
                this::openSharedStationOnHost,
                playbackActions.getSetTransportLoading(),
                this::startSharedRadioStation
        );
    }

    /**
     * Static entry point that delegates to the single Companion instance.
     */
    @Nullable
    public static RadioFragment requestNowPlaying(
            @NonNull String source,
            @NonNull SharedNowPlayingRequestTarget target,
            @Nullable Station station
    ) {
        return Companion.requestNowPlaying(
                source,
                target,
                station
        );
    }

    /**
     * This only records the station as recent. requireContext throws if the host is not attached
     * to a context, so it must run while the fragment is added.
     */
    private void openSharedStationOnHost(
            @NonNull Station station
    ) {
        Context context = hostContext.getHost().requireContext();
        RadioStationStore.markRecent(context, station);
    }

    /**
     * The pending target is cleared only when start succeeds, which needs a non-null service.
     * Otherwise the target stays pending in the request state.
     */
    public final void startSharedRadioStation(@NonNull Station station) {
        RadioPlaybackService service = providers.getRadioServiceProvider().get();
        String title = hostContext.getHost().getString(R.string.radio_details_share);
        if (RadioSharedRadioStationStarter.start(service, station, title, hostContext.getContextTag())) {
            state.getSharedRadioRequestState().clearPendingTarget();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final RadioFragment requestNowPlaying(
                @NonNull String source,
                @NonNull SharedNowPlayingRequestTarget target,
                @Nullable Station station
        ) {
            RadioFragment fragment = RadioSharedNowPlayingRequestCoordinator.request(
                    target,
                    station
            );

            // Every request is logged, including those that found no fragment. The fragment is
            // identified by its identity hash in hex: a hash of 255 logs as "ff", and a missing
            // fragment logs as null.
            RadioSharedNowPlayingRequestLogger.logRequest(
                    source,
                    target,
                    fragment != null ? Integer.toHexString(System.identityHashCode(fragment)) : null,
                    station
            );

            return fragment;
        }
    }

    /**
     * Single shared instance through which the static requestNowPlaying is routed.
     */
    public static final Companion Companion = new Companion();

}
