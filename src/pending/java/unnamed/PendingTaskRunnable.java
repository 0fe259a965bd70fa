/*
 * Carries out one delivery step of a load job for one request. Kind 0 reports the job's failure,
 * and any other kind hands over the job's loaded resource. Both paths check the request's
 * verifier, then lock the request's lock and then the job. Each delivers only while this request's
 * callback entry is still in the job's list, and always decrements the job's pending-callback
 * count.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingTaskRunnable implements Runnable {
    public final int kind;

    public final LoadJob owner;

    public final LoadRequest lock;

    public PendingTaskRunnable(LoadJob job, LoadRequest request, int i) {
        this.kind = i;
        this.owner = job;
        this.lock = request;
    }

    private final void notifyLoadFailed() {
        LoadRequest request = this.lock;
        request.verifier.check();
        // The request lock is taken before the job monitor; other code that holds both must take
        // them in the same order.
        synchronized (request.requestLock) {
            synchronized (this.owner) {
                CallbackList callbacks = this.owner.callbacks;
                LoadRequest callbackRequest = this.lock;
                // Only the failure is delivered here, and the callback entry stays registered.
                if (((ArrayList) callbacks.entries).contains(new CallbackEntry(callbackRequest, RadioStreamUtils.secondaryPool))) {
                    LoadJob job = this.owner;
                    LoadRequest target = this.lock;
                    try {
                        target.onLoadFailed(job.exception, 5);
                    } catch (Throwable th) {
                        // A throw from the callback comes back out wrapped in NonGlideException,
                        // so the decrement below is skipped on that path.
                        throw new NonGlideException(th);
                    }
                }
                // Runs inside both locks whether or not the failure was delivered.
                this.owner.decrementPendingCallbacks();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                notifyLoadFailed();
                return;
            default:
                LoadRequest request = this.lock;
                request.verifier.check();
                synchronized (request.requestLock) {
                    synchronized (this.owner) {
                        CallbackList callbacks = this.owner.callbacks;
                        LoadRequest callbackRequest = this.lock;
                        if (((ArrayList) callbacks.entries).contains(new CallbackEntry(callbackRequest, RadioStreamUtils.secondaryPool))) {
                            // The resource is acquired before the callback receives it.
                            this.owner.engineResource.acquire();
                            LoadJob job = this.owner;
                            LoadRequest target = this.lock;
                            try {
                                target.onResourceReady(job.engineResource, job.dataSource);
                            } catch (Throwable th) {
                                throw new NonGlideException(th);
                            }
                            // Unlike the failure path, a successful delivery removes this
                            // request's callback from the job.
                            this.owner.removeCallback(this.lock);
                        }
                        // Runs after every call that does not throw, delivered or not.
                        this.owner.decrementPendingCallbacks();
                    }
                }
                return;
        }
    }
}
