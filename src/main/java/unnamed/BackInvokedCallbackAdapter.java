/*
 * Forwards a back-invoked callback to a target chosen by kind: 0 calls an ActivityDelegate's
 * onBackPressed, 1 a PlaybackCallback's onOpen, 2 a ZeroArgAction's invoke, and any other value
 * runs a Runnable. A target that does not match its kind throws ClassCastException only when back
 * is invoked, not at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    public final int kind;

    public BackInvokedCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((ActivityDelegate) this.target).onBackPressed();
                return;
            case 1:
                ((PlaybackCallback) this.target).onOpen();
                return;
            case 2:
                ((ZeroArgAction) this.target).invoke();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
