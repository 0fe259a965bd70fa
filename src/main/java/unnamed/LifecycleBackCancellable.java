/*
 * Keeps a back callback registered only while a lifecycle is started. The constructor adds this
 * object as an observer. onStateChanged registers the callback on each start and cancels that
 * registration on each stop. cancel removes the observer, removes this from the callback's
 * cancellables and ends any live registration.
 */
package unnamed;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a callback in the dispatcher while its lifecycle is started: it is added on ON_START,
 * removed on ON_STOP, and on ON_DESTROY this observer cancels itself for good.
 */
public final class LifecycleBackCancellable implements LifecycleEventObserver, Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final OnBackPressedCallback callback;
    /**
     * The registration from the most recent ON_START. It is null before the first start and after
     * cancel.
     */
    public Cancellable current;

    public LifecycleBackCancellable(OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            current = dispatcher.addCancellableCallback(callback);
        } else if (event == Lifecycle.Event.ON_STOP) {
            // current is not reset on stop, and the next ON_START replaces it with a new
            // registration.
            if (current != null) {
                current.cancel();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public void cancel() {
        // Once the observer is removed, no more events arrive. current is cleared, so a repeated
        // cancel skips the inner cancel.
        lifecycle.removeObserver(this);
        callback.removeCancellable(this);
        if (current != null) {
            current.cancel();
        }
        current = null;
    }
}
