package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The constraint-tracking worker of the work runtime this app was built with. startWork runs
 * TaskDispatcher kind 21 on the background executor: it creates the delegate s named in the input
 * data and completes r with the delegate's result, or with a retry when the constraints were unmet
 * (q, set under lock p).
 */
public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters i;
    public final Object p = new Object();
    public volatile boolean q;
    public final ValueFuture r = new ValueFuture();
    public ListenableWorker s;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.i = params;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new TaskDispatcher(21, this));
        return r;
    }
}
