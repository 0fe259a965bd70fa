package unnamed;

/**
 * Repeats the in-app product details query after a transient failure, as the next attempt.
 */
public final class RetryQueryTask implements Runnable {
    public final int attempt;
    public final BillingManager manager;
    public final boolean refreshOnly;
    public final boolean launchAfterQuery;

    public RetryQueryTask(int attempt, BillingManager manager, boolean refreshOnly, boolean launchAfterQuery) {
        this.attempt = attempt;
        this.manager = manager;
        this.refreshOnly = refreshOnly;
        this.launchAfterQuery = launchAfterQuery;
    }

    @Override
    public void run() {
        manager.queryInAppProductDetails(attempt + 1, refreshOnly, launchAfterQuery);
    }
}
