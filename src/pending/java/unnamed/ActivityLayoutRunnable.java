package unnamed;

import android.os.Bundle;

/**
 * Defers a call to host.p.onActivityLayout. The arguments are fixed at construction, and extras is
 * passed on as the same Bundle reference.
 */
public final class ActivityLayoutRunnable implements Runnable {

    public final az0 host;

    public final int flags;

    public final int type;

    public final int left;

    public final int top;

    public final int mode;

    public final Bundle extras;

    public ActivityLayoutRunnable(az0 host, int flags, int type, int left, int top, int mode, Bundle extras) {
        this.host = host;
        this.flags = flags;
        this.type = type;
        this.left = left;
        this.top = top;
        this.mode = mode;
        this.extras = extras;
    }

    @Override
    public final void run() {
        host.p.onActivityLayout(flags, type, left, top, mode, extras);
    }
}
