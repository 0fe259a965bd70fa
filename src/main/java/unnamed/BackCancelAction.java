/*
 * Zero-argument action over a back dispatcher whose behavior depends on the id fixed at
 * construction: id 1 delivers a back-cancel to one callback, and every other id performs a back
 * press.
 */
package unnamed;

import kotlin.Unit;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Lambda;
import java.util.ListIterator;

public final class BackCancelAction extends Lambda implements ZeroArgAction {
    public final int id;
    public final OnBackPressedDispatcher dispatcher;

    public BackCancelAction(OnBackPressedDispatcher onBackPressedDispatcher, int i) {
        super(0);
        this.id = i;
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override // unnamed.ZeroArgAction
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        switch (i) {
            // Id 0 and every id other than 1 forward a back press to the dispatcher.
            case 0:
                onBackPressedDispatcher.onBackPressed();
                return unit;
            case 1:
                // The pending callback takes priority, and the scan below runs only when none is
                // pending.
                OnBackPressedCallback fullscreenBackCallback = onBackPressedDispatcher.pendingCallback;
                if (fullscreenBackCallback == null) {
                    // Fall back to the most recently added callback that is still enabled.
                    ListDeque callbacks = onBackPressedDispatcher.callbacks;
                    // Starting the iterator at the size places it after the last element, so
                    // previous() walks from the newest callback to the oldest.
                    ListIterator listIterator = callbacks.listIterator(callbacks.getSize());
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            OnBackPressedCallback previous = (OnBackPressedCallback) listIterator.previous();
                            if (previous.isEnabled()) {
                                fullscreenBackCallback = previous;
                                break;
                            }
                        } else {
                            fullscreenBackCallback = null;
                            break;
                        }
                    }
                }
                // The pending slot is cleared whether or not a callback was found, so a later
                // cancel with nothing pending falls back to the scan.
                onBackPressedDispatcher.pendingCallback = null;
                // When nothing is pending and no callback is enabled, the cancel is dropped with
                // no call made.
                if (fullscreenBackCallback != null) {
                    fullscreenBackCallback.handleOnBackCancelled();
                }
                return unit;
            default:
                onBackPressedDispatcher.onBackPressed();
                return unit;
        }
    }
}
