package unnamed;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/**
 * Removes one callback from the dispatcher. A callback whose gesture is in progress is told that
 * the gesture was cancelled first; the dispatcher's enabled state is then recomputed.
 */
public final class BackCallbackCancellable implements Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final OnBackPressedCallback callback;

    public BackCallbackCancellable(OnBackPressedDispatcher dispatcher, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        dispatcher.callbacks.remove(callback);
        if (dispatcher.pendingCallback == callback) {
            callback.handleOnBackCancelled();
            dispatcher.pendingCallback = null;
        }
        callback.removeCancellable(this);
        Function0 enabledChanged = callback.getEnabledChangedCallback$activity_release();
        if (enabledChanged != null) {
            enabledChanged.invoke();
        }
        callback.setEnabledChangedCallback$activity_release(null);
    }
}
