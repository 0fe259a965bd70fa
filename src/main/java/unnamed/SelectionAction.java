/*
 * Adapts three-argument callbacks to RadioPlaybackService2, with kind choosing the operation.
 * Kinds 0, 3, 4 and 6, and any kind not listed, pass (Integer, String, Boolean) to a refresh or
 * retry method and return its result. Kinds 1 and 5 replace the playback queue, and kinds 2 and 7
 * report events; all four return Unit. Arguments are cast without checks, so a wrong type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.media3.common.PlaybackException;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.List;

public final class SelectionAction implements Function3 {

    public final RadioPlaybackService2 service;

    public final int kind;

    public SelectionAction(RadioPlaybackService2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Object result;
        switch (this.kind) {
            case 0:
                result = RadioPlaybackService2.refreshIfFailed(this.service, (Integer) arg1, (String) arg2, (Boolean) arg3);
                break;
            case 1:
                List list = (List) arg1;
                Station station = (Station) arg2;
                // A null list throws NullPointerException before the queue is replaced.
                list.getClass();
                this.service.replaceQueue(station, list, (Integer) arg3);
                result = Unit.INSTANCE;
                break;
            case 2:
                String firstText = (String) arg1;
                String secondText = (String) arg2;
                PlaybackException exception = (PlaybackException) arg3;
                // Only the two strings are passed on to trackAnalyticsEvent.
                RadioPlaybackService2.trackAnalyticsEvent(this.service, firstText, secondText);
                result = Unit.INSTANCE;
                break;
            case 3:
                result = RadioPlaybackService2.refreshOnStreamFailure(this.service, (Integer) arg1, (String) arg2, (Boolean) arg3);
                break;
            case 4:
                result = RadioPlaybackService2.refreshAfterFailure(this.service, (Integer) arg1, (String) arg2, (Boolean) arg3);
                break;
            case 5:
                List list2 = (List) arg1;
                Station station2 = (Station) arg2;
                list2.getClass();
                this.service.replaceQueue(station2, list2, (Integer) arg3);
                result = Unit.INSTANCE;
                break;
            case 6:
                result = RadioPlaybackService2.refreshAfterFailure(this.service, (Integer) arg1, (String) arg2, (Boolean) arg3);
                break;
            case 7:
                String thirdText = (String) arg1;
                String fourthText = (String) arg2;
                // The station comes from the third argument but is passed before the two strings.
                RadioPlaybackService2.reportStationEvent(this.service, (Station) arg3, thirdText, fourthText);
                result = Unit.INSTANCE;
                break;
            default:
                // Any kind not listed, negative values included, ends up here.
                result = RadioPlaybackService2.retryAfterFailure(this.service, (Integer) arg1, (String) arg2, (Boolean) arg3);
                break;
        }
        return result;
    }
}
