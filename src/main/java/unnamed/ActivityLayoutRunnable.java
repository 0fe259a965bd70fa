/*
 * Bundles a CustomTabsCallback with the six arguments of one onActivityLayout call. Whoever runs
 * this Runnable later, on whatever thread, then makes that exact call with the stored values,
 * unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityLayoutRunnable implements Runnable {

    public final androidx.browser.customtabs.CustomTabsCallback host;

    public final int flags;

    public final int type;

    public final int left;

    public final int top;

    public final int mode;

    public final Bundle extras;

    public ActivityLayoutRunnable(androidx.browser.customtabs.CustomTabsCallback host, int flags, int type, int left, int top, int mode, Bundle extras) {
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
        host.onActivityLayout(flags, type, left, top, mode, extras);
    }
}
