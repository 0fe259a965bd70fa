package unnamed;

/**
 * The purchase launch that BillingManager is tracking: the plan, the product id and whether the
 * billing flow opened.
 */
public final class LaunchState {
    public final String plan;
    public final String productId;
    public final boolean launchSucceeded;

    public LaunchState(String plan, String productId, boolean launchSucceeded) {
        this.plan = plan;
        this.productId = productId;
        this.launchSucceeded = launchSucceeded;
    }
}
