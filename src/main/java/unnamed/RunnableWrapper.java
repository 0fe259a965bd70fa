package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable as a task with a result: running it runs the runnable and gives true (the
 * callers' result consumers take a Boolean).
 */
public final class RunnableWrapper implements Callable<Object>, Function0<Object>, Runnable {
    public final int kind;
    public final Runnable runnable;

    public RunnableWrapper(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        runnable.run();
        return Boolean.TRUE;
    }

    @Override
    public Object invoke() {
        return call();
    }

    @Override
    public void run() {
        runnable.run();
    }
}
