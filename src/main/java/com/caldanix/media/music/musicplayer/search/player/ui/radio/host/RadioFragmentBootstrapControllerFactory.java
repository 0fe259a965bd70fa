/*
 * Builds the radio fragment's controllers by wrapping each one's dependencies in its matching
 * context object and passing that context to the controller's constructor. Every method is static
 * and independent, except that the discovery hint UI controller needs an already-built hint
 * controller. Methods that take arguments reject null ones with a NullPointerException naming the
 * parameter before anything is constructed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.host;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceBindingCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragmentControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiControllerContext;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

public final class RadioFragmentBootstrapControllerFactory {
    /**
     * Shared instance; callers can use the static methods without it.
     */
    public static final RadioFragmentBootstrapControllerFactory INSTANCE = new RadioFragmentBootstrapControllerFactory();

    private RadioFragmentBootstrapControllerFactory() {
    }

    /**
     * Pairs the hosting fragment with its binding coordinator in one context object for the local
     * music service controller.
     */
    public static RadioLocalMusicServiceFragmentController createLocalMusicServiceController(
            RadioFragment host,
            RadioLocalMusicServiceBindingCoordinator bindingCoordinator
    ) {
        if (host == null) throw new NullPointerException("host");
        if (bindingCoordinator == null) throw new NullPointerException("bindingCoordinator");
        return new RadioLocalMusicServiceFragmentController(
                new RadioLocalMusicServiceControllerContext(host, bindingCoordinator)
        );
    }

    /**
     * Bundles the four mini player state holders into one context; the caller owns them, and the
     * same instances can be passed to other controllers that need shared state.
     */
    public static RadioMiniPlayerFragmentController createMiniPlayerController(
            RadioMiniPlayerViewState miniPlayerViewState,
            RadioMiniPlayerPendingStationStore pendingStationStore,
            RadioSharedMiniDialogState sharedMiniDialogState,
            RadioMiniArtworkState miniArtworkState
    ) {
        if (miniPlayerViewState == null) throw new NullPointerException("miniPlayerViewState");
        if (pendingStationStore == null) throw new NullPointerException("pendingStationStore");
        if (sharedMiniDialogState == null) throw new NullPointerException("sharedMiniDialogState");
        if (miniArtworkState == null) throw new NullPointerException("miniArtworkState");
        return new RadioMiniPlayerFragmentController(
                new RadioMiniPlayerFragmentControllerContext(
                        miniPlayerViewState,
                        pendingStationStore,
                        sharedMiniDialogState,
                        miniArtworkState
                )
        );
    }

    /**
     * Takes no dependencies and returns a new controller with a fresh context on each call.
     */
    public static RadioMiniPlayerNavigationController createMiniPlayerNavigationController() {
        return new RadioMiniPlayerNavigationController(new RadioMiniPlayerNavigationControllerContext());
    }

    /**
     * Returns a new hint controller per call; keep that result, because the UI controller below
     * must be built on the same instance.
     */
    public static RadioRecordingDiscoveryHintController createRecordingDiscoveryHintController() {
        return new RadioRecordingDiscoveryHintController(new RadioRecordingDiscoveryHintControllerContext());
    }

    /**
     * Call createRecordingDiscoveryHintController first and pass its result here; a null
     * controller throws before any object is built.
     */
    public static RadioRecordingDiscoveryHintUiController createRecordingDiscoveryHintUiController(
            RadioRecordingDiscoveryHintController hintController
    ) {
        if (hintController == null) throw new NullPointerException("hintController");
        return new RadioRecordingDiscoveryHintUiController(
                new RadioRecordingDiscoveryHintUiControllerContext(hintController)
        );
    }

    /**
     * Like the other no-argument factories, returns a new controller and context on every call.
     */
    public static RadioNowPlayingRecordingRepeatController createRecordingRepeatController() {
        return new RadioNowPlayingRecordingRepeatController(new RadioNowPlayingRecordingRepeatControllerContext());
    }

    /**
     * Returns an independent seek controller; nothing connects it to the repeat controller built
     * above.
     */
    public static RadioNowPlayingRecordingSeekController createRecordingSeekController() {
        return new RadioNowPlayingRecordingSeekController(new RadioNowPlayingRecordingSeekControllerContext());
    }
}
