/*
 * Redraws the paywall dialog whenever billing reports new product details. The constructor
 * captures the dialog's price texts, buy buttons, plan cards, top timer and offer terms. Each
 * onProductDetailsUpdated posts a block to the activity's UI thread that hands these same
 * references to UpgradeDialog's two refresh steps. Nothing here changes after construction, so
 * every update passes identical views and offer terms.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

/**
 * The paywall dialog's price observer: when product details arrive it shows the new prices and
 * which plans can be bought, on the activity's UI thread, while the dialog shows.
 */
public final class ProductDetailsListener implements ProductDetailsWatcher {
    /**
     * Used only to post onto its UI thread: the update may be delivered on another thread, and the
     * views may only be touched on the UI thread.
     */
    public final Activity activity;
    public final Dialog dialog;
    public final BillingManager billingManager;
    public final TextView originalPriceText;
    public final TextView lifetimePriceText;
    public final TextView yearlyPriceText;
    public final TextView monthlyPriceText;
    public final TextView lifetimeButton;
    public final TextView yearlyButton;
    public final TextView monthlyButton;
    /**
     * This and the next two fields hold the offer terms fixed when the dialog was built: whether
     * the offer applies, the lifetime discount in percent, and the offer's end time in
     * milliseconds.
     */
    public final boolean offerActive;
    public final int lifetimeDiscountPercent;
    public final View lifetimeCard;
    public final View subscriptionCard;
    public final TextView paywallTopTimer;
    public final long offerEndMillis;
    public final PlanScope planScope;

    public ProductDetailsListener(Activity activity, Dialog dialog, BillingManager billingManager,
            TextView originalPriceText, TextView lifetimePriceText, TextView yearlyPriceText,
            TextView monthlyPriceText, TextView lifetimeButton, TextView yearlyButton, TextView monthlyButton,
            boolean offerActive, int lifetimeDiscountPercent, View lifetimeCard, View subscriptionCard,
            TextView paywallTopTimer, long offerEndMillis, PlanScope planScope) {
        this.activity = activity;
        this.dialog = dialog;
        this.billingManager = billingManager;
        this.originalPriceText = originalPriceText;
        this.lifetimePriceText = lifetimePriceText;
        this.yearlyPriceText = yearlyPriceText;
        this.monthlyPriceText = monthlyPriceText;
        this.lifetimeButton = lifetimeButton;
        this.yearlyButton = yearlyButton;
        this.monthlyButton = monthlyButton;
        this.offerActive = offerActive;
        this.lifetimeDiscountPercent = lifetimeDiscountPercent;
        this.lifetimeCard = lifetimeCard;
        this.subscriptionCard = subscriptionCard;
        this.paywallTopTimer = paywallTopTimer;
        this.offerEndMillis = offerEndMillis;
        this.planScope = planScope;
    }

    @Override
    public void onProductDetailsUpdated() {
        // The check comes inside the posted block because the dialog can be dismissed between
        // posting and running; a closed dialog's views are then left as they are.
        activity.runOnUiThread(() -> {
            if (!dialog.isShowing()) {
                return;
            }
            // Prices are refreshed first, then which plans can be bought, both in the same
            // UI-thread run, so one update is never shown half applied.
            UpgradeDialog.refreshPrices(activity, dialog, billingManager, originalPriceText, lifetimePriceText,
                    yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive,
                    lifetimeDiscountPercent);
            UpgradeDialog.updatePlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, originalPriceText,
                    lifetimePriceText, billingManager, offerActive, offerEndMillis, planScope);
        });
    }
}
