/*
 * Runs the steps that open the radio now-playing dialog and reports whether the open request was
 * handled. It asks RadioNowPlayingDialogOpenCoordinator.prepare whether to stop, hand off to the
 * podcast dialog or continue, then builds a snapshot, dismisses any previous dialog, inflates and
 * binds a fresh view, and creates and shows the dialog before scheduling follow-up refreshes. The
 * refresh key is cleared before the rebuild and set again from the new snapshot, and the lifecycle
 * and return states record the new dialog before it is shown.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

import unnamed.AppAlertDialog;

public final class RadioNowPlayingDialogOpenFlowCoordinator {

    public static final RadioNowPlayingDialogOpenFlowCoordinator INSTANCE = new RadioNowPlayingDialogOpenFlowCoordinator();

    private RadioNowPlayingDialogOpenFlowCoordinator() {
    }

    public static final boolean open(
            final Context context,
            final boolean fragmentAdded,
            final RadioSharedMiniDialogState sharedMiniDialogState,
            final RadioNowPlayingDialogRefreshState refreshState,
            final RadioNowPlayingDialogLifecycleState lifecycleState,
            final RadioNowPlayingDialogReturnState returnState,
            final Runnable syncPlaybackState,
            final RadioPodcastPlaybackStateProvider audiobookPlayback,
            final Runnable showPodcastDialog,
            final RadioNowPlayingDialogSnapshotProvider snapshotProvider,
            final RadioNowPlayingSnapshotAction prepareStationActions,
            final RadioDialogDismissRequestAction superDismiss,
            final RadioNowPlayingDialogSnapshotBinder dialogSnapshotBinder,
            final RadioDialogViewAction dialogStyleAction,
            final RadioDialogDismissHandler dialogDismissHandler,
            final RadioStationArtworkRefreshAction refreshStationActionStates,
            final RadioNowPlayingDialogEffectModeProvider effectButtonMode,
            final Runnable scheduleBellResumeIfNeeded) {
        RadioNowPlayingDialogOpenCoordinator.PrepareResult result = RadioNowPlayingDialogOpenCoordinator.prepare(
                fragmentAdded,
                sharedMiniDialogState.getOpenedFromSharedMini(),
                syncPlaybackState,
                audiobookPlayback,
                showPodcastDialog
        );
        // Only FRAGMENT_NOT_ADDED ends the open with false; every other action continues.
        boolean shouldOpen = result.getAction() == RadioNowPlayingDialogOpenCoordinator.Action.FRAGMENT_NOT_ADDED ? false : true;

        if (!shouldOpen) {
            return false;
        }
        // A podcast redirect counts as handled: it returns true without building the radio dialog.
        if (result.getAction() == RadioNowPlayingDialogOpenCoordinator.Action.REDIRECT_PODCAST) {
            return true;
        }
        result.getOpenStartMs();
        result.getSnapshotStartMs();

        RadioNowPlayingSnapshot snapshot = snapshotProvider.build();
        // Without a snapshot the request fails with false before any previous dialog is dismissed
        // or any state is changed.
        if (snapshot == null) {
            SystemClock.elapsedRealtime();
            String result1 = "result=null";
            TextUtils.isEmpty(result1);
            SystemClock.elapsedRealtime();
            String result2 = "result=no_snapshot";
            TextUtils.isEmpty(result2);
            return false;
        }

        String stationId = snapshot.station.getStationIdProperty();
        if (stationId == null) {
            stationId = "";
        }
        String prefix = "stationId=" + stationId + " queueLength=" + snapshot.queueLength;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(prefix);
        // Station actions are prepared from the snapshot before the old dialog is dismissed or the
        // new view is bound.
        prepareStationActions.run(snapshot);
        refreshState.clearSnapshotKey();
        // The flag is read before superDismiss and written back after it, so it keeps its
        // pre-dismiss value whatever the dismiss path does to it.
        boolean openedFromSharedMini = sharedMiniDialogState.getOpenedFromSharedMini();
        superDismiss.dismiss(false);
        sharedMiniDialogState.setOpenedFromSharedMini(openedFromSharedMini);
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(null);

        View view = RadioNowPlayingDialogViewFactory.inflate(context);
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(null);
        dialogSnapshotBinder.bind(view, snapshot);
        dialogStyleAction.run(view);
        // The key combines the snapshot with the effect button mode as read at this point, after
        // binding and styling.
        refreshState.setSnapshotKey(RadioNowPlayingDialogRefreshKey.build(snapshot, effectButtonMode.get()));
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(null);

        AppAlertDialog dialog = RadioNowPlayingDialogShowCoordinator.create(context);
        // The listener captures this dialog and view, so the dismiss handler is told exactly which
        // instance closed.
        dialog.setOnDismissListener(di -> dialogDismissHandler.onDismiss(dialog, view));
        // Both states are updated before show, so they are already in place when the dialog
        // appears.
        lifecycleState.set(dialog, view);
        returnState.markDialogShown();

        RadioNowPlayingDialogShowCoordinator.show(context, dialog, view);
        RadioNowPlayingRecordAttentionAnimator.play(view);
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(null);
        // The station id is passed as returned, possibly null; the scheduler replaces null with an
        // empty string.
        RadioNowPlayingDialogPostRefreshScheduler.schedule(view, snapshot.station.getStationIdProperty(), refreshStationActionStates, scheduleBellResumeIfNeeded);
        String prefix6 = "stationId=" + stationId + " queueLength=" + snapshot.queueLength;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(prefix6);
        return true;
    }
}
