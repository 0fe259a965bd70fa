/*
 * Looks up kind and forwards both arguments to one static helper of RadioPlaybackService2, sharing
 * a branch where two kinds call the same helper. Every branch returns Unit except kinds 2 and 16,
 * which hand back what skipToNextStation returns. Any kind not listed falls to the default
 * analytics log, so a new kind never throws for being unknown.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument call into the radio service, chosen by kind: mostly analytics and log events
 * (tag, details), error reports (error, reason) and scheduling. Each kind casts its arguments to
 * the types it expects.
 */
public final class Check2 implements Function2 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public Check2(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    /**
     * The casts are unchecked, so arguments of the wrong type for a kind fail with
     * ClassCastException before the service is reached.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        RadioPlaybackService2 service = this.service;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
            case 14:
                RadioPlaybackService2.logNamedEvent(service, (String) first, (String) second);
                return unit;
            case 6:
            case 8:
                RadioPlaybackService2.dispatchPlaybackError(service, (PlaybackException) first, (String) second);
                return unit;
            case 7:
                RadioPlaybackService2.reportStationAnalytics(service, (String) first, (Station) second);
                return unit;
            case 9:
                RadioPlaybackService2.recordAnalyticsDetail(service, (String) first, (String) second);
                return unit;
            case 12:
                RadioPlaybackService2.recordStreamError(service, (PlaybackException) first, (String) second);
                return unit;
            case 13:
                RadioPlaybackService2.reportStreamRetryAttempt(service, (PlaybackException) first, (String) second);
                return unit;
            case 15:
            case 23:
                RadioPlaybackService2.logStartupFailure(service, (PlaybackException) first, (String) second);
                return unit;
            case 2:
            case 16:
                // The helper's own result is returned rather than Unit, so the caller can read the
                // outcome of the skip.
                return RadioPlaybackService2.skipToNextStation(service, (Integer) first, (String) second);
            case 17:
                // The terminal report goes out before listeners hear of the error.
                service.reportTerminalStreamError((PlaybackException) first, (String) second);
                RadioPlaybackService2.dispatchPlaybackError(service, (PlaybackException) first, (String) second);
                return unit;
            case 18:
            case 20:
                // Casting to Number rather than Long accepts any boxed numeric type, for example
                // an Integer 500 becomes 500L.
                RadioPlaybackService2.scheduleRetry(service, ((Number) first).longValue(), (Runnable) second);
                return unit;
            default:
                // Reached by kinds such as 3, 10 or 11; String.valueOf turns a null argument into
                // the text "null" instead of throwing.
                RadioPlaybackService2.logAnalyticsEvent(service, String.valueOf(first), String.valueOf(second));
                return unit;
        }
    }
}
