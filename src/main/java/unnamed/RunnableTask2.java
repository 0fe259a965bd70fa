/*
 * Adapts a Runnable to the zzcw task base from Google Play services, running it when zze is
 * called.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcw;

public final class RunnableTask2 extends zzcw {
    public final Runnable task;

    public RunnableTask2(TaskOwner owner, Runnable runnable) {
        super();
        this.task = runnable;
    }

    @Override
    public final void zze() {
        this.task.run();
    }
}
