/*
 * A runnable that saves four banner-window values. They are captured when it is constructed, so
 * run writes that snapshot even if AppHandlers' state has changed by the time the task executes.
 */
package unnamed;

import android.content.Context;

/**
 * Writes a snapshot of the banner window state to the "finance_promo" preferences, under the keys
 * AppHandlers reads back when it starts.
 */
public final class BannerStateSaveTask implements Runnable {
    public final AppHandlers handlers;
    public final long remainingMs;
    public final boolean running;
    public final boolean initialized;
    public final boolean forcedExpired;

    public BannerStateSaveTask(AppHandlers handlers, long remainingMs, boolean running, boolean initialized, boolean forcedExpired) {
        this.handlers = handlers;
        this.remainingMs = remainingMs;
        this.running = running;
        this.initialized = initialized;
        this.forcedExpired = forcedExpired;
    }

    @Override
    public final void run() {
        // apply() updates the preferences in memory at once and writes to disk asynchronously, so
        // run does not wait on I/O. Each run rewrites all four keys, so the last snapshot to run
        // wins.
        this.handlers.context.getSharedPreferences("finance_promo", Context.MODE_PRIVATE).edit()
                .putLong("visibleWindowRemainingMs", this.remainingMs)
                .putBoolean("visibleWindowRunning", this.running)
                .putBoolean("visibleWindowInitialized", this.initialized)
                .putBoolean("debugForcedWindowExpired", this.forcedExpired)
                .apply();
    }
}
