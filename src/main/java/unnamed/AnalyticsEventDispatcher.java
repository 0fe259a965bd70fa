package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Sends the player's analytics events (renderer, audio and video events, by event flag) to its
 * analytics listeners.
 */
public final class AnalyticsEventDispatcher {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    /** The time of an event made now: the elapsed realtime in ms. */
    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /** Hands event, of type eventFlag and made at eventTime, to every listener. */
    public void sendEvent(long eventTime, int eventFlag, Invoker event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
