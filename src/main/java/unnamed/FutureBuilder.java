package unnamed;

import com.google.android.gms.internal.ads.zzgax;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * A future that runs callable once (through its AsyncCallableTask) and takes its value or failure.
 */
public final class FutureBuilder extends zzgax implements RunnableFuture<Object> {
    public final AsyncCallableTask task;

    public FutureBuilder(Callable callable) {
        this.task = new AsyncCallableTask(this, callable);
    }

    @Override
    public void run() {
        task.run();
    }
}
