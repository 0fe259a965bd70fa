package unnamed;

/**
 * Starts a new purchase query round: both product types are queried under a fresh round number,
 * so that SessionTask drops the answers of any older round.
 */
public final class QueryPurchasesTask implements Runnable {
    public final boolean launchAfterQuery;
    public final int kind;
    public final BillingManager manager;

    public QueryPurchasesTask(boolean launchAfterQuery, int kind, BillingManager manager) {
        this.launchAfterQuery = launchAfterQuery;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        BillingManager manager = this.manager;
        int round;
        synchronized (manager) {
            round = ++manager.reconnectAttempts;
            manager.entitlementQueryState = 0;
        }
        manager.queryPurchasesForType(round, "inapp");
        manager.queryPurchasesForType(round, "subs");
    }
}
