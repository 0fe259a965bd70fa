package unnamed;

import android.os.Handler;

/** MultiActionFunction kind 4's host: the handler its scheduled runnable is removed from on completion. No code of the program builds that kind. */
public final class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
