/*
 * Holds a Handler bound to the given Looper, an active flag and a MediaController reference.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher extends DispatcherBase {
    public final Handler handler;
    public boolean active;
    public MediaController service;

    public MainThreadDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }
}
