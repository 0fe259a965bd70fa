/*
 * Wraps a WorkerPoolExecutor built from this executor and a LatchedThreadRunner; the same runner
 * also backs a daemon thread named FirestoreWorker that has an UncaughtHandler. execute is
 * synchronized, so concurrent calls hand their tasks to the pool one at a time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** [Executor] that forwards tasks to a [WorkerPoolExecutor] running on the "FirestoreWorker" thread. */
public final class FirestoreExecutor implements Executor{
  public final FirestoreOwner owner;
  public final Thread workerThread;
  public final WorkerPoolExecutor executor;

  public FirestoreExecutor(FirestoreOwner firestoreOwner) {
    owner = firestoreOwner;
    Runnable r = new LatchedThreadRunner(this);

    workerThread = Executors.defaultThreadFactory().newThread(r);
    workerThread.setName("FirestoreWorker");
    workerThread.setDaemon(true);
    workerThread.setUncaughtExceptionHandler(new UncaughtHandler(this));

    executor = new WorkerPoolExecutor(this, r);
    executor.setKeepAliveTime(3, TimeUnit.SECONDS);
  }

  @Override
  public final synchronized void execute(Runnable r) {
    executor.execute((Runnable)r);
  }
}
