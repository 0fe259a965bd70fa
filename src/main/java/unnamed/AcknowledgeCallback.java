/*
 * Receives the billing library's reply to an acknowledgement request and reports any response code
 * other than OK through the billing manager's result logger.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * The answer to BillingManager.acknowledgePurchase (kind 0): a failure is logged with the
 * purchase's products; an acknowledged purchase needs nothing more.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final int kind;

    public AcknowledgeCallback(BillingManager billingManager, Purchase purchase, int kind) {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // Every non-OK code is logged the same way, under the name acknowledge_failed. The product
        // ids are joined with commas into one string, so a purchase of products a and b logs as
        // "a,b".
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            billingManager.logResultEvent("acknowledge_failed", result, String.join(",", purchase.getProducts()));
        }
    }
}
