/*
 * Updates the fields of a zzavy when an app op becomes active or inactive.
 */
package unnamed;

import android.app.AppOpsManager;

import com.google.android.gms.internal.ads.zzavy;

public final class OpActiveChangeListener implements AppOpsManager.OnOpActiveChangedListener {
    public final zzavy tracker;

    public OpActiveChangeListener(zzavy tracker) {
        this.tracker = tracker;
    }

    @Override // android.app.AppOpsManager.OnOpActiveChangedListener
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        zzavy tracker = this.tracker;
        if (active) {
            tracker.a = System.currentTimeMillis();
            tracker.d = true;
            return;
        }
        long now = System.currentTimeMillis();
        // c is written only when b is positive and not later than the current time, so a clock
        // that moved backwards leaves it unchanged.
        if (tracker.b > 0 && now >= tracker.b) {
            tracker.c = now - tracker.b;
        }
        tracker.d = false;
    }
}
