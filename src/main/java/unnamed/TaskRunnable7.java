/*
 * Runnable whose kind selects the work done on target. Kind 0 checks whether the zzic target is
 * eligible, then cancels any pending scheduled task and starts a new thread running ReferrerTask.
 * If the target is not eligible, kind 0 logs an error instead. Every other kind calls zzL on a
 * zzyu target.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzyu;
import com.google.android.gms.measurement.internal.ScheduledTask;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpp;

import java.util.Objects;

public final class TaskRunnable7 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable7(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zzic attributionTracker = (zzic) this.target;
                zzpp eligibility = attributionTracker.zzk();
                eligibility.zzg();
                // Only a value of exactly 1 counts as eligible; any other value goes to the error
                // log.
                if (eligibility.r() == 1) {
                    zzlj frontend = attributionTracker.zzj();
                    frontend.zzg();
                    // A task that is already scheduled is cancelled before the new background work
                    // starts.
                    ScheduledTask pendingTask = frontend.j;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    zzlj registrationFrontend = attributionTracker.zzj();
                    // A null frontend throws NullPointerException before any thread is started.
                    Objects.requireNonNull(registrationFrontend);
                    // ReferrerTask runs on a new thread, not on the thread calling run().
                    new Thread(new ReferrerTask(registrationFrontend, 3)).start();
                    return;
                } else {
                    AppUtils2.logError(attributionTracker, "registerTrigger called but app not eligible");
                    return;
                }
            default:
                ((zzyu) this.target).zzL();
                return;
        }
    }
}
