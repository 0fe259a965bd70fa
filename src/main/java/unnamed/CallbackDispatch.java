/*
 * Runnable that forwards an action name and a Bundle to the host's callback. Kind 0 calls
 * extraCallback and any other kind calls onPostMessage. It carries only its constructor arguments,
 * so posting it elsewhere simply defers that one call.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackDispatch implements Runnable {
    public final int kind;
    public final CallbackWrapper host;
    public final String action;
    public final Bundle extras;

    public CallbackDispatch(CallbackWrapper host, String action, Bundle extras, int kind) {
        this.kind = kind;
        this.host = host;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.host.callback.extraCallback(this.action, this.extras);
                break;
            }
            default: {
                this.host.callback.onPostMessage(this.action, this.extras);
            }
        }
    }
}
