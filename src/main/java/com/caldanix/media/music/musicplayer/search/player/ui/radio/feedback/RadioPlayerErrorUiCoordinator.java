/*
 * Turns a radio playback error into visible feedback: it stops every loading indicator, resets the
 * play/pause state, removes any buffering notice and then shows a retry dialog, a repeated-failure
 * dialog, a toast or a retry snackbar. handle picks a view to anchor on from the inline view, the
 * content view or the play/pause button's parent, and that choice decides whether dialogs are
 * shown at once or posted to the view. Each path also tells RadioBufferingFeedbackPresenter to
 * hold back buffering notices, either for a fixed time or until the snackbar is dismissed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import com.google.android.material.snackbar.Snackbar;
import unnamed.RadioStreamUtils;

public final class RadioPlayerErrorUiCoordinator {
    public static final RadioPlayerErrorUiCoordinator INSTANCE = new RadioPlayerErrorUiCoordinator();

    private RadioPlayerErrorUiCoordinator() { }

    public interface Action { void run(); }

    public interface LoadingSetter { void set(boolean visible); }

    public interface PlayPauseSetter { void set(boolean isPlaying); }

    public static void handle(
            boolean stationAdded,
            Context appCtx,
            PlaybackException error,
            boolean isLiveStream,
            View inlineAnchor,
            View contentAnchor,
            PlayPauseView playPauseView,
            Activity act,
            View playerPage,
            Action dismissTransientPlaybackWarning,
            LoadingSetter setLoadingIndicatorVisible,
            LoadingSetter setPlayerLoadingVisible,
            PlayPauseSetter setPlayPauseState,
            Action retry,
            int errorCount,
            String repeatedErrorMessage,
            String repeatedErrorNegativeText,
            Action failoverOrRecover,
            Action returnHome
    ) {
        // These null checks run before the early return, so a missing callback throws even when
        // nothing would be shown.
        if (dismissTransientPlaybackWarning == null) throw new NullPointerException("dismissTransientPlaybackWarning");
        if (setLoadingIndicatorVisible == null) throw new NullPointerException("setLoadingIndicatorVisible");
        if (setPlayerLoadingVisible == null) throw new NullPointerException("setPlayerLoadingVisible");
        if (setPlayPauseState == null) throw new NullPointerException("setPlayPauseState");
        if (retry == null) throw new NullPointerException("retry");

        // Without an added station or a play/pause view there is nothing to reset, so the error is
        // ignored.
        if (!stationAdded || playPauseView == null) return;
        dismissTransientPlaybackWarning.run();
        setLoadingIndicatorVisible.set(false);
        setPlayerLoadingVisible.set(false);
        setPlayPauseState.set(false);
        Runnable retryAction = () -> retry.run();
        // Optional actions stay null when not supplied; the dialog helpers receive that null as
        // is.
        Runnable failoverAction = failoverOrRecover != null ? () -> failoverOrRecover.run() : null;
        Runnable returnHomeAction = returnHome != null ? () -> returnHome.run() : null;
        final int messageRes = RadioStationUtils.toErrorMessageRes(error, isLiveStream);
        // Passing true removes the buffering notice unconditionally so the error UI replaces it.
        RadioBufferingFeedbackPresenter.dismissActiveBufferingFeedback(true);
        View anchor = inlineAnchor;
        if (anchor == null || !anchor.isAttachedToWindow()) {
            anchor = contentAnchor;
        }
        if (anchor == null || !anchor.isAttachedToWindow()) {
            ViewParent parent = playPauseView.getParent();
            // Last fallback: the play/pause view's parent, used only if it is a View; otherwise
            // anchor stays null.
            anchor = parent instanceof View p ? p : null;
        }
        final boolean resumeStateCorrupt = RadioStationUtils.isFatalError(error);
        // Repeated non-live failures with a failover available get their own dialog
        final boolean repeatedFailureExhausted = !isLiveStream && !resumeStateCorrupt && errorCount >= 2 && failoverOrRecover != null;
        // No attached anchor: dialogs are shown directly instead of posted, and buffering notices
        // are held back for 10000 ms since no snackbar dismissal will clear them.
        if (anchor == null) {
            RadioBufferingFeedbackPresenter.suppressBufferingFor(10000L);
            // A toast is the fallback only when the retry dialog reports it could not be shown and
            // a context exists.
            if (!repeatedFailureExhausted && !PlaybackUiHelper.showRetryDialog(
                    act,
                    messageRes,
                    retryAction,
                    returnHomeAction,
                    repeatedErrorMessage
            )) {
                if (appCtx != null) {
                    RadioStreamUtils.makeToastFromResource(appCtx, messageRes, 1).show();
                }
            }
            if (repeatedFailureExhausted) {
                PlaybackUiHelper.showRepeatedFailureDialog(
                        act,
                        repeatedErrorNegativeText,
                        retryAction,
                        failoverAction
                );
            }
            return;
        }
        // With an anchor, dialogs are posted to its message queue so they open after the current
        // handling completes.
        if (repeatedFailureExhausted) {
            RadioBufferingFeedbackPresenter.suppressBufferingUntilCleared();
            anchor.post(() -> PlaybackUiHelper.showRepeatedFailureDialog(
                    act,
                    repeatedErrorNegativeText,
                    retryAction,
                    failoverAction
            ));
            return;
        }
        if (returnHomeAction != null) {
            RadioBufferingFeedbackPresenter.suppressBufferingUntilCleared();
            anchor.post(() -> PlaybackUiHelper.showRetryDialog(
                            act,
                            messageRes,
                            retryAction,
                            returnHomeAction,
                            repeatedErrorMessage)
            );
            return;
        }
        // Suppression here lasts until the snackbar's onDismissed callback clears it.
        RadioBufferingFeedbackPresenter.suppressBufferingUntilCleared();
        final Snackbar retrySnackbar = RadioStationUtils.makeStyledSnackbarRes(
                anchor,
                messageRes,
                -2);
        // Anchor the snackbar above the first visible control row or bottom bar
        View snackbarAnchor;
        // When the inline view is the anchor, the snackbar sits above the actions row, else the
        // transport row, else has no anchor view.
        if (anchor.equals(inlineAnchor)) {
            snackbarAnchor = anchor.findViewById(R.id.radio_now_playing_actions_row);
            if (!PlaybackUiHelper.isVisible(snackbarAnchor)) {
                snackbarAnchor = anchor.findViewById(R.id.radio_now_playing_transport_row);
                if (!PlaybackUiHelper.isVisible(snackbarAnchor)) {
                    snackbarAnchor = null;
                }
            }
        } else if ((act == null || (snackbarAnchor = act.findViewById(R.id.localMiniPlayerHost)) == null
                || !PlaybackUiHelper.isVisible(snackbarAnchor))
                && (act == null || (snackbarAnchor = act.findViewById(R.id.libraryBottomNav)) == null
                || !PlaybackUiHelper.isVisible(snackbarAnchor))) {
            snackbarAnchor = PlaybackUiHelper.isVisible(playerPage) ? playerPage : null;
        }
        if (snackbarAnchor != null) {
            retrySnackbar.setAnchorView(snackbarAnchor);
        }
        retrySnackbar.setAction(R.string.radio_stream_retry_action, view -> retryAction.run());
        retrySnackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                // Pairs with the suppressBufferingUntilCleared call above so buffering notices can
                // appear again once the error is gone.
                RadioBufferingFeedbackPresenter.clearBufferingSuppression();
            }
        });
        retrySnackbar.show();
    }
}
