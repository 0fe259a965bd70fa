/*
 * Adapts a given ExecutorService to the zzwd base type by passing execute, shutdown, shutdownNow,
 * isShutdown, isTerminated and awaitTermination to it unchanged. The only state it holds is that
 * reference.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwd;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends zzwd {
    public final ExecutorService executor;

    public DelegatingExecutorService(ExecutorService executor) {
        // Throws NullPointerException at once on a null executor, not at the first forwarded call.
        executor.getClass();
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override
    public final String toString() {
        String base = super.toString();
        String wrapped = String.valueOf(this.executor);
        // Sized exactly for the base text, the wrapped text and two brackets; base B and executor
        // E give B[E].
        StringBuilder sb = new StringBuilder(String.valueOf(base).length() + 1 + wrapped.length() + 1);
        sb.append(base);
        sb.append("[");
        sb.append(wrapped);
        sb.append("]");
        return sb.toString();
    }
}
