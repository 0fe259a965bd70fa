/*
 * Static entry points the radio queue code uses to run mini-player navigation, push queue context
 * to the playback service and redraw the transport buttons. Navigation dispatch and context sync
 * from navigation are plain forwards. The UI sync path first looks up the visible page's fragment,
 * and endMiniNavigation unpacks the mini-player views for the controller. updateQueueButtons
 * builds one transport UI state and renders it into the mini player and, when its view exists, the
 * now-playing dialog.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioFragmentByLogicalTabProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniNavigationUiPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationDispatchAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationDispatcher;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingTransportRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingTransportUiState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioIntAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioVisibleTransportQueueSynchronizer;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.util.List;

import androidx.fragment.app.Fragment;

public final class RadioQueueFragmentCoordinator {

    public static final RadioQueueFragmentCoordinator INSTANCE = new RadioQueueFragmentCoordinator();

    private RadioQueueFragmentCoordinator() {
    }

    /**
     * Forwards every argument, in the same order, to RadioMiniPlayerNavigationDispatcher.dispatch,
     * adding no checks of its own.
     */
    public static final void dispatchMiniNavigation(RadioMiniPlayerNavigationController navigationController, Handler handler, int token, int targetTab, int currentLogicalTab, String activeSourceType, String currentContextSapId, String currentContextSaiId, String currentContextPlateKey, int generation, RadioIntAction onScrollToPagerPosition, RadioFragmentByLogicalTabProvider findVisibleFragmentByLogicalTab, RadioIntAction onSelectTabWithoutAnimation, RadioMiniPlayerNavigationDispatchAction dispatchLastNavigation) {
        RadioMiniPlayerNavigationDispatcher.dispatch(navigationController, handler, token, targetTab, currentLogicalTab, activeSourceType, currentContextSapId, currentContextSaiId, currentContextPlateKey, generation, onScrollToPagerPosition, findVisibleFragmentByLogicalTab, onSelectTabWithoutAnimation, dispatchLastNavigation);
    }

    /**
     * Hands the controller the strip, subtitle and play/pause views from the view state, so
     * navigationController and miniPlayerViewState must be non-null.
     */
    public static final void endMiniNavigation(RadioMiniPlayerNavigationController navigationController, int token, Handler handler, RadioMiniPlayerViewState miniPlayerViewState, final RadioBooleanStateSetter loadingStateSetter, final Runnable refreshActiveNavigationSelection) {
        // The anonymous class adapts the caller's RadioBooleanStateSetter to the controller's
        // LoadingSetter interface, passing each loading flag through unchanged.
        navigationController.end(token, handler, miniPlayerViewState.getStripView(), miniPlayerViewState.getSubtitleView(), miniPlayerViewState.getPlayPauseButton(), new RadioMiniNavigationUiPresenter.LoadingSetter() {
            @Override
            public final void set(boolean loading) {
                loadingStateSetter.set(loading);
            }
        }, refreshActiveNavigationSelection);
    }

    public static final boolean syncContextForTransportFromUi(RadioPlaybackService playbackService, ViewPager2 viewPager2, RadioFragmentByLogicalTabProvider findVisibleFragmentByLogicalTab, String logTag) {
        // Returns false before touching the provider when the service or pager is missing.
        // findVisibleFragmentByLogicalTab itself is dereferenced without a check.
        if (playbackService == null || viewPager2 == null) {
            return false;
        }
        // The provider receives the pager's current item index. If it returns null, the downstream
        // sync returns false.
        return RadioVisibleTransportQueueSynchronizer.sync(playbackService, findVisibleFragmentByLogicalTab.get(viewPager2.getCurrentItem()), logTag);
    }

    /**
     * The UI path sends an empty navigation filter, but this path keeps the caller's
     * navigationFilterId.
     */
    public static final void syncContextFromNavigation(RadioPlaybackService playbackService, List<? extends Station> stations, int requestedIndex, String sourceType, String genreId, String subGenreId, String requestedStationId, String navigationTargetType, String navigationTargetKey, String sapId, String saiId, String navigationFilterId, String plateKey, String logTag) {
        RadioQueueContextSynchronizer.sync(playbackService, stations, requestedIndex, sourceType, genreId, subGenreId, requestedStationId, navigationTargetType, navigationTargetKey, sapId, saiId, navigationFilterId, plateKey, logTag);
    }

    public static final void updateQueueButtons(Fragment fragment, RadioMiniPlayerViewState miniPlayerViewState, RadioNowPlayingDialogLifecycleState dialogLifecycleState, RadioNowPlayingRecordingRepeatController recordingRepeatController, RadioNowPlayingDialogStyleState dialogStyleState, boolean canPlayPrevious, boolean canPlayNext, boolean canSkipBack, boolean canSkipForward, boolean recordingRepeatActive, final Runnable sharedPodcastModeUiSyncer) {
        // The first three flags and the loading direction stay at their defaults
        RadioNowPlayingTransportUiState radioNowPlayingTransportUiState = new RadioNowPlayingTransportUiState(false, false, false, canPlayPrevious, canPlayNext, canSkipBack, canSkipForward, null);
        // In shared podcast mode the syncer runs and only the dialog seek buttons are drawn. The
        // early return leaves the mini queue buttons and the recording repeat control untouched.
        if (radioNowPlayingTransportUiState.getSharedPodcastMode()) {
            sharedPodcastModeUiSyncer.run();
            RadioNowPlayingTransportRenderer.renderDialogSeekButtons(dialogLifecycleState.getView(), radioNowPlayingTransportUiState);
            return;
        }
        // The mini-player previous and next buttons are drawn whether or not the dialog view
        // exists.
        RadioNowPlayingTransportRenderer.renderMiniQueueButtons(miniPlayerViewState.getPreviousButton(), miniPlayerViewState.getNextButton(), radioNowPlayingTransportUiState);
        // The dialog buttons and the recording repeat control both need the dialog's view, so both
        // are skipped while it is null.
        if (dialogLifecycleState.getView() != null) {
            RadioNowPlayingTransportRenderer.renderDialogQueueButtons(dialogLifecycleState.getView(), radioNowPlayingTransportUiState);
            Context context = fragment.getContext();
            // Fragment.getContext returns null while the fragment is detached. In that case the
            // repeat control is not updated on this pass.
            if (context != null) {
                recordingRepeatController.update(dialogLifecycleState.getView(), context, dialogStyleState.getContentColor(), dialogStyleState.getAccentColor(), recordingRepeatActive);
            }
        }
    }
}
