/*
 * Media session callback that forwards play, pause, skip-next and skip-previous to their
 * SessionAction objects, and seek requests to the controller's onSeek. Callbacks not overridden
 * here keep the base MediaSessionCompat.Callback behavior.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public final class TransportActionsSessionCallback extends MediaSessionCompat.Callback {
    public final SessionAction pauseAction;
    public final SessionAction playAction;
    public final MediaSessionController seekTarget;
    public final SessionAction skipNextAction;
    public final SessionAction skipPreviousAction;

    /**
     * Arguments come in the order play, pause, skip next, skip previous, seek target, which
     * differs from the field order; swapping two SessionAction arguments swaps which media button
     * runs each.
     */
    public TransportActionsSessionCallback(
            SessionAction play,
            SessionAction pause,
            SessionAction skipNext,
            SessionAction skipPrevious,
            MediaSessionController seekTarget) {
        this.playAction = play;
        this.pauseAction = pause;
        this.skipNextAction = skipNext;
        this.skipPreviousAction = skipPrevious;
        this.seekTarget = seekTarget;
    }

    @Override
    public final void onPause() {
        this.pauseAction.run();
    }

    @Override
    public final void onPlay() {
        this.playAction.run();
    }

    /**
     * The seek position is passed through unchanged.
     */
    @Override
    public final void onSeekTo(long position) {
        this.seekTarget.onSeek.invoke(position);
    }

    @Override
    public final void onSkipToNext() {
        this.skipNextAction.run();
    }

    @Override
    public final void onSkipToPrevious() {
        this.skipPreviousAction.run();
    }
}
