/*
 * Wires every control of the radio now-playing dialog to its behaviour in one call. bind hands the
 * view references from RadioNowPlayingDialogViews, the caller's callbacks and three listener
 * objects it builds itself to RadioNowPlayingDialogClickBinder.bind, so all click handling for one
 * dialog is installed together. The public static helpers at the bottom are thin entry points that
 * forward to private methods, which call RadioNowPlayingRecordingRepeatController and
 * RadioNowPlayingStationActionCoordinator.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;

import unnamed.RecordingRepeatClickListener;
import androidx.fragment.app.FragmentActivity;
import unnamed.BackgroundTask5;

public final class RadioNowPlayingDialogInteractionBinder {

    /**
     * Shared instance; the constructor is private and every method of this class is static, so
     * calls here do not go through it.
     */
    public static final RadioNowPlayingDialogInteractionBinder INSTANCE =
            new RadioNowPlayingDialogInteractionBinder();

    private RadioNowPlayingDialogInteractionBinder() {
    }

    /**
     * The caller supplies the per-dialog state (views, snapshot, controller, providers) and every
     * callback; nothing is kept in fields, so each call only installs listeners on the given
     * views.
     */
    public static final void bind(
            Context context,
            FragmentActivity activity,
            View view,
            RadioNowPlayingDialogViews views,
            RadioNowPlayingSnapshot snapshot,
            RadioNowPlayingRecordingRepeatController recordingRepeatController,
            RadioDialogColorProvider accentColorProvider,
            RadioDialogColorProvider activeColorProvider,
            RadioDialogLoadingStateProvider loadingStateProvider,
            Runnable refreshRecordingIcon,
            View.OnClickListener debouncedEqualizerListener,
            Runnable refreshFavoriteIcon,
            Runnable refreshRecordingRepeatIcon,
            Runnable refreshActionStates,
            Runnable onShareClicked,
            Runnable previousAction,
            Runnable playPauseAction,
            Runnable nextAction,
            Runnable showArtworkMenu,
            View.OnClickListener openFullPlayer
    ) {
        // Arguments are positional and many share the types Runnable or View.OnClickListener, so
        // swapping two of them still compiles but wires a control to the wrong action; keep this
        // order in step with the click binder's parameter list.
        RadioNowPlayingDialogClickBinder.bind(
                views.previousButton,
                views.playPauseButton,
                views.nextButton,
                views.effectCycleButton,
                views.recordingRepeatButton,
                views.equalizerButton,
                views.sleepButton,
                views.lyricsCard,
                views.favoriteCard,
                views.playlistCard,
                views.recordCard,
                views.shareCard,
                views.artworkMenuButton,
                refreshRecordingIcon,
                debouncedEqualizerListener,
                refreshFavoriteIcon,
                refreshRecordingRepeatIcon,
                new RecordingRepeatClickListener(
                        recordingRepeatController,
                        view,
                        context,
                        accentColorProvider,
                        activeColorProvider,
                        loadingStateProvider,
                        refreshActionStates,
                        1
                ),
                onShareClicked,
                new BackgroundTask5(context, snapshot, refreshActionStates, 10),
                new BackgroundTask5(activity, context, snapshot, 11),
                previousAction,
                playPauseAction,
                nextAction,
                showArtworkMenu,
                openFullPlayer
        );
    }

    /**
     * Reads both colors and the loading flag from their providers when it runs, not when the
     * listeners are bound, so each click uses the values current at that moment. Its parameters
     * put the loading provider before the active color provider.
     */
    private static final void runRecordingRepeat(Context context,
                                                 View view,
                                                 RadioNowPlayingRecordingRepeatController controller
            , RadioDialogColorProvider accentColorProvider,
                                                 RadioDialogLoadingStateProvider
                                                         loadingStateProvider,
                                                 RadioDialogColorProvider activeColorProvider,
                                                 Runnable refreshRecordingRepeatIcon
    ) {
        controller.handleClick(
                view,
                context,
                accentColorProvider.getColor(),
                activeColorProvider.getColor(),
                loadingStateProvider.isLoading(),
                refreshRecordingRepeatIcon
        );
    }

    /**
     * Toggles the favorite for the station held by the given snapshot, passing refreshFavoriteIcon
     * along to the coordinator unchanged.
     */
    private static final void runToggleFavorite(Context context,
                                                RadioNowPlayingSnapshot snapshot,
                                                Runnable refreshFavoriteIcon
    ) {
        RadioNowPlayingStationActionCoordinator.toggleFavorite(
                context,
                snapshot.station,
                refreshFavoriteIcon
        );
    }

    /**
     * Needs the FragmentActivity as well as the context; both are passed through with the
     * snapshot's station.
     */
    private static final void runShowAddToPlaylist(
            FragmentActivity activity,
            Context context,
            RadioNowPlayingSnapshot snapshot
    ) {
        RadioNowPlayingStationActionCoordinator.showAddToPlaylist(
                activity,
                context,
                snapshot.station
        );
    }

    public static void handleRecordingRepeatClick(
            RadioNowPlayingRecordingRepeatController recordingRepeatController,
            View view,
            Context context,
            RadioDialogColorProvider accentColorProvider,
            RadioDialogColorProvider activeColorProvider,
            RadioDialogLoadingStateProvider loadingStateProvider,
            Runnable refreshRecordingRepeatIcon) {
        // Reorders the arguments: the private method takes the loading provider before the active
        // color provider, unlike this public signature.
        runRecordingRepeat(context, view, recordingRepeatController, accentColorProvider, loadingStateProvider, activeColorProvider, refreshRecordingRepeatIcon);
    }

    public static void toggleFavorite(
            Context context,
            RadioNowPlayingSnapshot snapshot,
            Runnable refreshFavoriteIcon) {
        runToggleFavorite(context, snapshot, refreshFavoriteIcon);
    }

    public static void showAddToPlaylist(
            FragmentActivity activity,
            Context context,
            RadioNowPlayingSnapshot snapshot) {
        runShowAddToPlaylist(activity, context, snapshot);
    }
}
