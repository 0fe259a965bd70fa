package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives BillingManager's purchase updates: every known purchase, or the end of a premium
 * purchase the user launched.
 */
public interface PurchaseListener {
    void onPremiumPurchaseCompleted();

    void onPurchasesUpdated(List<Purchase> purchases);
}
