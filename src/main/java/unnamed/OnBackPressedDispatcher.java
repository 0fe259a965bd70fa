/*
 * Sends each back press to the most recently added enabled callback, and runs a fallback Runnable
 * when none is enabled. addCancellableCallback appends callbacks to a deque in insertion order.
 * Each add attaches a cancellable and an enabled-change hook, then recomputes whether any callback
 * is enabled. On API 33 and above the constructor builds one platform back-invoked callback. It is
 * registered with the dispatcher field only while some callback is enabled and unregistered when
 * none is, with registered tracking the current state.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedCallback;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;

import java.util.Iterator;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
    /**
     * Runs when a press finds no target.
     */
    public final Runnable fallbackAction;
    public final ListDeque callbacks;
    public OnBackPressedCallback pendingCallback;
    public OnBackInvokedCallback backCallback;
    public OnBackInvokedDispatcher dispatcher;
    public boolean enabled;
    /**
     * True while backCallback is registered with dispatcher. It keeps register and unregister
     * calls paired.
     */
    public boolean registered;

    public OnBackPressedDispatcher(final Runnable fallbackAction) {
        this.fallbackAction = fallbackAction;
        this.callbacks = new ListDeque();
        final int sdk = Build.VERSION.SDK_INT;
        // Below API 33 no platform callback is built, so backCallback stays null and
        // updateBackInvokedCallback does nothing.
        if (sdk >= 33) {
            final OnBackInvokedCallback callback;
            // API 34 and above get four handlers, told apart by their index arguments. API 33 gets
            // one BackCancelAction with index 2.
            if (sdk >= 34) {
                final BackEventCallback backStarted    = new BackEventCallback(this, 0);
                final BackEventCallback backProgressed = new BackEventCallback(this, 1);
                final BackCancelAction backInvoked   = new BackCancelAction(this, 0);
                final BackCancelAction backCancelled = new BackCancelAction(this, 1);
                callback = BackCallbackFactory.INSTANCE.createCallback(
                    backStarted, backProgressed, backInvoked, backCancelled);
            } else {
                callback = BackCallbackBridge.instance.createCallback(
                    new BackCancelAction(this, 2));
            }
            this.backCallback = callback;
        }
    }

    public final void addCallback(final LifecycleOwner owner, final OnBackPressedCallback callback) {
        owner.getClass();
        callback.getClass();
        final Lifecycle lifecycle = owner.getLifecycle();
        // A DESTROYED lifecycle means the callback is dropped: no cancellable is attached and no
        // hook is set.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        } else {
            callback.addCancellable(new LifecycleBackCancellable(this, lifecycle, callback));
            this.updateEnabledState();
            callback.setEnabledChangedCallback$activity_release(new ReferenceInvoker(0, this, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 11));
        }
    }

    public final BackCallbackCancellable addCancellableCallback(final OnBackPressedCallback callback) {
        callback.getClass();
        // Appended last, so it wins over every earlier enabled callback in onBackPressed.
        this.callbacks.addLast(callback);
        final BackCallbackCancellable cancellable = new BackCallbackCancellable(this, callback);
        callback.addCancellable(cancellable);
        this.updateEnabledState();
        callback.setEnabledChangedCallback$activity_release(new ReferenceInvoker(0, this, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 12));
        // The same cancellable is attached to the callback and also returned.
        return cancellable;
    }

    public final void onBackPressed() {
        OnBackPressedCallback target = this.pendingCallback;
        if (target == null) {
            // Without a callback in progress, the most recently added enabled one handles the press.
            ListDeque deque = this.callbacks;
            // The iterator starts at the size and walks backward, so the newest callback is
            // checked first. For example, with A, B and C added and C disabled, B handles the
            // press.
            ListIterator iterator = deque.listIterator(deque.getSize());

            while(iterator.hasPrevious()) {
                OnBackPressedCallback candidate = (OnBackPressedCallback)iterator.previous();
                if (candidate.isEnabled()) {
                    target = candidate;
                    break;
                }
            }
        }

        // Cleared before dispatch, so a pending callback handles at most one press.
        this.pendingCallback = null;
        if (target != null) {
            target.handleOnBackPressed();
        } else {
            this.fallbackAction.run();
        }
    }

    public final void updateBackInvokedCallback(final boolean shouldRegister) {
        // Nothing happens while dispatcher or backCallback is null.
        OnBackInvokedDispatcher invokedDispatcher = this.dispatcher;
        if (invokedDispatcher != null) {
            OnBackInvokedCallback callback = this.backCallback;
            if (callback != null) {
                BackCallbackBridge bridge = BackCallbackBridge.instance;
                // The registered flag turns repeated calls with the same value into no-ops.
                if (shouldRegister && !this.registered) {
                    bridge.registerCallback(invokedDispatcher, 0, callback);
                    this.registered = true;
                } else if (!shouldRegister && this.registered) {
                    bridge.unregisterCallback(invokedDispatcher, callback);
                    this.registered = false;
                }
            }
        }
    }

    public final void updateEnabledState() {
        final boolean wasEnabled = this.enabled;
        final ListDeque deque = this.callbacks;
        boolean hasEnabled = false;
        Iterator<OnBackPressedCallback> iterator = deque.iterator();
        while(iterator.hasNext()) {
            // The scan stops at the first enabled callback. An empty deque leaves enabled false.
            if (iterator.next().isEnabled()) {
                hasEnabled = true;
                break;
            }
        }

        this.enabled = hasEnabled;
        // Registration changes only when the any-enabled result flips, and only on API 33 and
        // above.
        if (hasEnabled != wasEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.updateBackInvokedCallback(hasEnabled);
        }
    }


}
