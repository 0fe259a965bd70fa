package unnamed;

/**
 * Told by BillingManager each time product details (prices) arrive.
 */
public interface ProductDetailsWatcher {
    void onProductDetailsUpdated();
}
