/*
 * Watches a player that should be playing and reports it as stuck when it stays at or past the end
 * of its current item for stuckThresholdMs. checkForStuck computes the content position and
 * duration for the current period or ad, and schedules message 3 on messageSender as its timer.
 * While playback is paused, the duration is unknown or the end has not been reached, it
 * reschedules for the expected end and resets tracking. Otherwise it records the period, ad group
 * and window, and if these stay the same past the threshold, it reports a playback error.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlayerDetector {
    public boolean isTracking;
    public Object lastPeriodUid;
    /**
     * Holds the window index recorded when tracking last began; compared on later calls.
     */
    public int lastPeriodIndex;
    /**
     * Holds the ad group index (-1 outside ads) recorded when tracking last began.
     */
    public int lastWindowIndex;
    public final PlayerHolder playerHolder;
    public final int stuckThresholdMs;
    public long trackingStartMs;

    public StuckPlayerDetector(PlayerHolder playerHolder, int i) {
        this.playerHolder = playerHolder;
        this.stuckThresholdMs = i;
    }

    public final void checkForStuck() {
        PeriodHolder periodHolder = (PeriodHolder) (this.playerHolder.periodHolder);
        MessageSender messageSender = (MessageSender) (this.playerHolder.messageSender);
        PlayerImpl player = (PlayerImpl) (this.playerHolder.player);
        BaseTimeline currentTimeline = player.getCurrentTimeline();
        Object obj = null;
        if (!currentTimeline.isEmpty()) {
            obj = currentTimeline.getUidOfPeriod(player.getCurrentPeriodIndex());
        }
        int currentAdGroupIndex = player.getCurrentAdGroupIndex();
        int currentWindowIndex = player.getCurrentWindowIndex();
        long contentPosition = player.getContentPosition();
        // Equal to media3's C.TIME_UNSET, meaning the duration is not known.
        long durationMs = -9223372036854775807L;
        // Outside ads, the position is made relative to the period by subtracting its offset and
        // the period's duration is used; during an ad, the player's duration is used instead.
        if (obj != null && currentAdGroupIndex == -1) {
            currentTimeline.getPeriodByUid(obj, periodHolder);
            contentPosition -= Util.usToMs(periodHolder.offsetUs);
            durationMs = Util.usToMs(periodHolder.durationUs);
        } else if (currentAdGroupIndex != -1) {
            durationMs = player.getDuration();
        }
        boolean playWhenReady = player.getPlayWhenReady();
        if (!playWhenReady || durationMs == -9223372036854775807L || contentPosition < durationMs) {
            messageSender.removeMessages(3);
            if (playWhenReady && durationMs != -9223372036854775807L) {
                // Example: duration 10000 ms, position 4000 ms and speed 2.0 give ceil(6000 / 2.0)
                // = 3000 ms until message 3.
                messageSender.sendEmptyMessageDelayed(3, (int) Math.ceil((durationMs - contentPosition) / player.getPlaybackParameters().speed));
            }
            this.isTracking = false;
            return;
        }
        ((ClockHolder) (this.playerHolder.clock)).getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        boolean z = this.isTracking;
        int i = this.stuckThresholdMs;
        // The same period uid, ad group and window as when tracking began means the player has not
        // moved on.
        if (z && Objects.equals(obj, this.lastPeriodUid) && currentAdGroupIndex == this.lastWindowIndex && currentWindowIndex == this.lastPeriodIndex) {
            if (jElapsedRealtime - this.trackingStartMs >= i) {
                PlaybackErrorSink playbackErrorSink = (PlaybackErrorSink) (this.playerHolder.errorSink);
                // Tracking is not reset here, so each later check past the threshold reports
                // again.
                playbackErrorSink.sink.reportError(new ExoPlaybackException(2, new StuckPlayerException(3, i), 1003));
                return;
            }
            // Under the threshold no new message is sent on this path.
            return;
        }
        // Example: with a 1000 ms threshold, tracking that begins at elapsed 5000 sends message 3
        // for 1000 ms later, and a check at 6000 with the same keys reports the error.
        this.isTracking = true;
        this.trackingStartMs = jElapsedRealtime;
        this.lastPeriodUid = obj;
        this.lastWindowIndex = currentAdGroupIndex;
        this.lastPeriodIndex = currentWindowIndex;
        messageSender.removeMessages(3);
        messageSender.sendEmptyMessageDelayed(3, i);
    }
}
