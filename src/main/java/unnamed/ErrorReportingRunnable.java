package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs runTask and passes any Exception to the optional completion source instead of letting it
 * propagate.
 */
public abstract class ErrorReportingRunnable implements Runnable {

  public final TaskCompletionSource completionSource;

  /** Creates a task whose exceptions are not reported anywhere. */
  public ErrorReportingRunnable() {
    this.completionSource = null;
  }

  /**
   * Creates a task that reports its exceptions to the given source.
   *
   * @param completionSource The {@link TaskCompletionSource} to notify on any errors.
   */
  public ErrorReportingRunnable(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  /**
   * Main entry point for the task. Any exceptions thrown here will be routed to the attached {@link
   * #completionSource}, if there is one.
   */
  public abstract void runTask();

  @Override
  public final void run() {
    try {
      this.runTask();
    } catch (Exception e) {
      TaskCompletionSource source = this.completionSource;
      if (source != null) {
        // trySetException has no effect if the task is already complete.
        source.trySetException(e);
      }
    }
  }
}
