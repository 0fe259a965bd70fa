package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Repeats the subscription product details query after a transient failure, as the next attempt.
 * The activity is held weakly; if it is gone, the query runs without one.
 */
public final class RetryRunnable implements Runnable {
    public final BillingManager manager;
    public final WeakReference activityRef;
    public final boolean launchPurchase;
    public final boolean isRestore;
    public final String requestedPeriod;
    public final int attempt;

    public RetryRunnable(BillingManager manager, WeakReference activityRef, boolean launchPurchase, boolean isRestore, String requestedPeriod, int attempt) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.launchPurchase = launchPurchase;
        this.isRestore = isRestore;
        this.requestedPeriod = requestedPeriod;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        manager.querySubscriptionProductDetails(isRestore, launchPurchase, (Activity) activityRef.get(), requestedPeriod, attempt + 1);
    }
}
