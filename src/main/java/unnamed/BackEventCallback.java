package unnamed;

import androidx.activity.OnBackPressedCallback;

import java.util.ListIterator;

import kotlin.Unit;

/**
 * Start (kind 0) or progress (kind 1) of a back gesture. A start picks the newest enabled callback
 * and keeps it as the dispatcher's pending callback; progress goes to the pending callback, or to
 * the newest enabled one when none is pending.
 */
public final class BackEventCallback implements OneArgFunction {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackEventCallback(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        BackEventCompat event = (BackEventCompat) arg;
        androidx.activity.BackEventCompat backEvent = new androidx.activity.BackEventCompat(event.touchX, event.touchY, event.progress, event.swipeEdge);
        OnBackPressedCallback callback = kind == 0 ? null : dispatcher.pendingCallback;
        if (callback == null) {
            ListDeque callbacks = dispatcher.callbacks;
            ListIterator iterator = callbacks.listIterator(callbacks.getSize());
            while (iterator.hasPrevious()) {
                OnBackPressedCallback candidate = (OnBackPressedCallback) iterator.previous();
                if (candidate.isEnabled()) {
                    callback = candidate;
                    break;
                }
            }
        }
        if (kind == 0) {
            dispatcher.pendingCallback = callback;
            if (callback != null) {
                callback.handleOnBackStarted(backEvent);
            }
        } else if (callback != null) {
            callback.handleOnBackProgressed(backEvent);
        }
        return Unit.INSTANCE;
    }
}
