/*
 * Runnable that completes the result future when a work spec needs no foreground setup and
 * otherwise hands that setup to the task executor. A spec that is not expedited, or any spec on
 * API 31 or later, completes result with null at once. An expedited spec on an older version gets
 * a fresh future that a PairedRunnable receives on the executor, and a PairedListener is attached
 * to that future on the same executor. Both helpers receive this runnable, so they see its
 * context, spec, notifier and result.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public final class WorkForegroundRunnable implements Runnable {
	public final Context context;
	public final WorkSpec workSpec;
	public final ValueFuture result;
	public final WorkManagerTaskExecutor taskExecutor;
	public final BackgroundWorker notifier;
	public final ForegroundWorkUpdater workerInfo;
	public static final int DEFAULT_FLAG;

	static {
		DEFAULT_FLAG = 0;
		androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
	}

	public WorkForegroundRunnable(Context context, WorkSpec workSpec, BackgroundWorker notifier, ForegroundWorkUpdater workerInfo, WorkManagerTaskExecutor taskExecutor) {
		super();
		// result exists from construction, so callers can hold and observe it before run is
		// called.
		this.result = new ValueFuture();
		this.context = context;
		this.workSpec = workSpec;
		this.notifier = notifier;
		this.workerInfo = workerInfo;
		this.taskExecutor = taskExecutor;
	}

	public final void run() {
		// Build.VERSION_CODES.S is API 31: an expedited spec on API 30 continues below, while the
		// same spec on API 31 finishes here.
		if(!workSpec.expedited || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				result.set(null);
				return;
		}
		// This future is separate from result; run does not complete result on this path.
		BaseFuture futureforregistration = new ValueFuture();
		((WorkManagerTaskExecutor) taskExecutor).executor.execute(new PairedRunnable(this, futureforregistration, 11));
		BaseFuture future = futureforregistration;
		// The listener runs on the same executor once the future set up by the PairedRunnable
		// completes.
		future.addListener(new PairedListener(this, futureforregistration, 20), ((WorkManagerTaskExecutor) taskExecutor).executor);
	}
}
