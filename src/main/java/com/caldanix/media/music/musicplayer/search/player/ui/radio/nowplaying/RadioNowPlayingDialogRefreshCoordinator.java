/*
 * Runs one refresh of the radio Now Playing dialog by asking RadioNowPlayingDialogRefreshPolicy
 * what to do and then calling the passed-in callbacks. A start decision first rules out nested,
 * hidden-dialog and podcast cases. Otherwise a snapshot is built, turned into a key with
 * RadioNowPlayingDialogRefreshKey, and compared with the key held in
 * RadioNowPlayingDialogRefreshState. An equal key updates the existing views in place, while a
 * different key rebinds the whole dialog view and stores the new key. The in-progress flag in the
 * refresh state stays set through the whole build phase, which is what makes a re-entrant call
 * return early.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class RadioNowPlayingDialogRefreshCoordinator {

    public static final RadioNowPlayingDialogRefreshCoordinator INSTANCE = new RadioNowPlayingDialogRefreshCoordinator();

    private RadioNowPlayingDialogRefreshCoordinator() {}

    public static final void refresh(
            @NonNull String logScopeId,
            @NonNull Context appContext,
            boolean isAdded,
            boolean isPodcast,
            @NonNull RadioNowPlayingDialogLifecycleState dialogController,
            @NonNull RadioNowPlayingDialogRefreshState refreshController,
            @NonNull RadioNowPlayingDialogStyleState styleController,
            @NonNull RadioNowPlayingRecordingRepeatController recordingRepeatController,
            @NonNull RadioDialogLoadingStateProvider loadingController,
            @NonNull RadioNowPlayingDialogSnapshotProvider buildSnapshot,
            @NonNull Runnable dismiss,
            @NonNull Runnable cancelTick,
            @NonNull RadioNowPlayingSnapshotAction applySnapshot,
            @NonNull RadioNowPlayingDialogSnapshotBinder bindDialog,
            @NonNull RadioNowPlayingDialogEffectModeProvider effectModeProvider,
            @NonNull Runnable onNavigateDialogRefreshed,
            @NonNull Runnable requestRender
    ) {
        // The in-progress check wins over the visibility and podcast checks. A refresh triggered
        // from inside one of the callbacks below is therefore blocked and only logged.
        RadioNowPlayingDialogRefreshPolicy.StartAction startAction = RadioNowPlayingDialogRefreshPolicy.decideStart(
                refreshController.isRefreshInProgress(),
                RadioNowPlayingDialogVisibilityPolicy.isAddedShowingWithView(
                        isAdded,
                        dialogController.getDialog(),
                        dialogController.getView()
                ),
                isPodcast
        );
        switch (startAction) {
            case BLOCKED: {
                AppLog.d(logScopeId, "NOW_PLAYING_DIALOG_REFRESH_BLOCKED reason=nested_refresh_guard");
                return;
            }
            case CANCEL_TICK: {
                cancelTick.run();
                return;
            }
            case DISMISS_FOR_PODCAST: {
                dismiss.run();
                return;
            }
            case BUILD_SNAPSHOT:
                break;
        }
        // Set only after every early exit above. The finally block clears it on every path out of
        // the try, including exceptions thrown by the callbacks.
        refreshController.markRefreshStarted();
        try {
            int activeEffectMode = effectModeProvider.get();
            RadioNowPlayingSnapshot snapshot = buildSnapshot.build();
            // A null snapshot yields a null key, which decideSnapshot maps to CANCEL_TICK.
            String newKey = snapshot != null ? RadioNowPlayingDialogRefreshKey.build(snapshot, activeEffectMode) : null;
            RadioNowPlayingDialogRefreshPolicy.SnapshotAction snapshotAction =
                    RadioNowPlayingDialogRefreshPolicy.decideSnapshot(newKey, refreshController.getSnapshotKey());
            switch (snapshotAction) {
                case CANCEL_TICK:
                    cancelTick.run();
                    return;
                case REFRESH_EXISTING:
                    if (snapshot == null) {
                        cancelTick.run();
                        return;
                    }
                    // Same key means the views stay bound. Only the snapshot is pushed in, and the
                    // recording controls are updated with the current style colours and loading
                    // state.
                    applySnapshot.run(snapshot);
                    recordingRepeatController.update(
                            dialogController.getView(),
                            appContext,
                            styleController.getContentColor(),
                            styleController.getAccentColor(),
                            loadingController.isLoading()
                    );
                    onNavigateDialogRefreshed.run();
                    requestRender.run();
                    return;
                case REBIND:
                    View dialogView = dialogController.getView();
                    if (dialogView == null) {
                        cancelTick.run();
                        return;
                    }
                    if (snapshot == null) {
                        cancelTick.run();
                        return;
                    }
                    bindDialog.bind(dialogView, snapshot);
                    // Stored only after bind returns, so if binding throws, the old key remains
                    // and the next refresh tries a rebind again. Once the key is stored, an
                    // unchanged snapshot next time takes the cheaper REFRESH_EXISTING path.
                    refreshController.setSnapshotKey(newKey);
                    onNavigateDialogRefreshed.run();
                    requestRender.run();
                    return;
            }
        } finally {
            refreshController.markRefreshFinished();
        }
    }
}
