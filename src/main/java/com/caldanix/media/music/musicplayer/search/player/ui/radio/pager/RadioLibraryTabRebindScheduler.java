/*
 * Coalesces library tab rebind requests into one handler post. schedule records the latest logical
 * tab and posts the shared runnable only when none is pending. runPendingRebind clears the pending
 * flag, then rebinds with the recorded tab if canRebind allows it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.os.Handler;

import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

import unnamed.TaskRunnable5;

public final class RadioLibraryTabRebindScheduler {

    private final IntConsumer rebind;

    private final BooleanSupplier canRebind;

    /**
     * True from a post until runPendingRebind or cancel clears it; while true, further schedule
     * calls do not post again.
     */
    private boolean scheduled;

    private final Handler handler;
    private int pendingLogicalTab;

    private final Runnable runnable;

    public RadioLibraryTabRebindScheduler(Handler handler, int initialPendingLogicalTab, BooleanSupplier canRebind, IntConsumer rebind) {
        this.handler = handler;
        this.canRebind = canRebind;
        this.rebind = rebind;
        this.pendingLogicalTab = initialPendingLogicalTab;
        this.runnable = new TaskRunnable5(13, this);
    }

    public static void runPendingRebind(RadioLibraryTabRebindScheduler scheduler) {
        scheduler.scheduled = false;
        // The flag is cleared before the check, so a refused rebind drops the request until
        // schedule is called again.
        if (!scheduler.canRebind.getAsBoolean()) {
            return;
        }
        scheduler.rebind.accept(scheduler.pendingLogicalTab);
    }

    public final void cancel() {
        this.handler.removeCallbacks(this.runnable);
        this.scheduled = false;
    }

    public final void schedule(int pendingLogicalTab) {
        this.pendingLogicalTab = pendingLogicalTab;
        // Example: schedule(1) then schedule(2) before the handler runs posts once, and
        // pendingLogicalTab holds 2 when the run happens.
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        this.handler.post(this.runnable);
    }
}
