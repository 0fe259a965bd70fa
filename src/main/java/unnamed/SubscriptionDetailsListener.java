/*
 * Handles the Play Billing answer to a subscription product-details query by scheduling a retry,
 * recording a failure, or caching the details and possibly launching a purchase. On failure it
 * asks BillingManager.shouldRetry and, if allowed, posts a RetryRunnable on the manager's main
 * handler after an exponential delay; otherwise it logs and, for a purchase request, reports a
 * reason. On success it stores the premium_subscription details in the manager, refreshes prices
 * and listeners, and for a non-restore purchase picks an offer, records the plan and analytics,
 * then calls launchBillingFlow. The guards that stop a purchase report through logPurchaseFailed
 * with consumeLaunchState().
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubscriptionDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;
    /**
     * attempt is passed to shouldRetry and also sets the backoff exponent.
     */
    public final int attempt;
    public final boolean isRestore;
    public final boolean launchPurchase;
    /**
     * The strong activity is used only to build a fresh weak reference for a retry; the launch
     * path reads activityRef instead.
     */
    public final Activity activity;
    public final String requestedPeriod;
    public final WeakReference activityRef;

    public SubscriptionDetailsListener(BillingManager manager, int attempt, boolean isRestore, boolean launchPurchase, Activity activity, String requestedPeriod, WeakReference activityRef) {
        this.manager = manager;
        this.attempt = attempt;
        this.isRestore = isRestore;
        this.launchPurchase = launchPurchase;
        this.activity = activity;
        this.requestedPeriod = requestedPeriod;
        this.activityRef = activityRef;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        BillingManager billingManager = this.manager;
        int attempt = this.attempt;
        boolean isRestore = this.isRestore;
        boolean launchPurchase = this.launchPurchase;
        Activity activity = this.activity;
        String requestedPeriod = this.requestedPeriod;
        Reference reference = this.activityRef;
        // A response code of 0 is BillingResponseCode.OK; any other code takes the failure path,
        // which never reaches the purchase launch.
        if (billingResult.getResponseCode() != 0) {
            AppLog.e("BillingManager", "queryProductDetailsAsync SUBS failed: " + billingResult.getResponseCode() + " / " + billingResult.getDebugMessage());
            AppLog.d("BILLING_TRACE", "package:mine event=query_subs_result success=false code=" + billingResult.getResponseCode() + " msg=" + billingResult.getDebugMessage() + " attempt=" + attempt);
            if (BillingManager.shouldRetry(billingResult, attempt)) {
                // Backoff doubles per attempt from 750 ms, with negative attempts treated as 0:
                // attempt 0 waits 750 ms, attempt 1 waits 1500 ms, attempt 3 waits 6000 ms.
                long j = (1L << Math.max(0, attempt)) * 750L;
                AppLog.d("BILLING_TRACE", "package:mine event=query_subs_retry_scheduled code=" + billingResult.getResponseCode() + " attempt=" + (attempt + 1) + " delayMs=" + j);
                billingManager.scheduleRefresh(launchPurchase);
                WeakReference weakReference = new WeakReference<>(activity);
                // The retry gets a fresh weak reference and the current attempt value, and
                // returning here skips the failure logging below, so a scheduled retry is not
                // reported as a failure.
                billingManager.mainHandler.postDelayed(new RetryRunnable(billingManager, weakReference, launchPurchase, isRestore, requestedPeriod, attempt), j);
                return;
            }
            // Reached only when no retry is allowed; this event is logged whether or not a
            // purchase was requested.
            billingManager.logResultEvent("query_product_details_failed", billingResult, "subs");
            if (launchPurchase) {
                // The reason is chosen in order: code -2 (FEATURE_NOT_SUPPORTED), or a debug
                // message containing both productdetails and support, gives
                // product_details_unsupported; else code 3 (BILLING_UNAVAILABLE) or a message
                // containing billing unavailable gives billing_unavailable; anything else gives
                // query_product_details_failed. For example, code -2 wins even when the message
                // also says billing unavailable.
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(),
                        billingResult.getResponseCode() != -2 && (!BillingManager.debugMessageContains(billingResult, "productdetails") || !BillingManager.debugMessageContains(billingResult, "support"))
                                ? billingResult.getResponseCode() != 3 && !BillingManager.debugMessageContains(billingResult, "billing unavailable") ? "query_product_details_failed"
                                : "billing_unavailable" : "product_details_unsupported",
                        billingResult.getResponseCode(), billingResult.getDebugMessage());
                return;
            }
            return;
        }
        // Only the product with id premium_subscription is kept, and size records its offer count
        // for the log; the cache is only overwritten here, never cleared, so a list without that
        // product leaves any earlier details in place.
        int size = 0;
        List<ProductDetails> list = productDetailsResult.getProductDetailsList();
        if (list != null) {
            for (ProductDetails productDetails : list) {
                if ("premium_subscription".equals(productDetails.getProductId())) {
                    billingManager.subscriptionDetailsCache = productDetails;
                    List list2 = productDetails.getSubscriptionOfferDetails();
                    size = list2 == null ? 0 : list2.size();
                }
            }
        }
        AppLog.d("BILLING_TRACE",
                StringHelpers.intBetween(size, "package:mine event=query_subs_result success=true offerCount=", " hasProduct=")
                        .append(billingManager.subscriptionDetailsCache != null).append(" monthly=")
                        .append(BillingManager.orEmptyLabel(billingManager.monthlyPrice())).append(" yearly=")
                        .append(BillingManager.orEmptyLabel(billingManager.yearlyPrice())).toString());
        // Both calls come after the cache is written and run whether or not a purchase follows.
        billingManager.cachePrices();
        billingManager.notifyProductDetailsListeners();
        // A restore, or a query not meant to buy, ends after the refresh above.
        if (!isRestore && launchPurchase) {
            if (billingManager.subscriptionDetailsCache == null) {
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "subscription_product_missing", -1, null);
                return;
            }
            // The activity comes from the weak reference, so one that was collected, is finishing
            // or is destroyed stops the launch with subscription_launch_activity_gone.
            Activity launchActivity = (Activity) reference.get();
            if (launchActivity == null || launchActivity.isFinishing() || launchActivity.isDestroyed()) {
                billingManager.logGuard("subscription_launch_activity_gone", "premium_subscription");
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "subscription_launch_activity_gone", -1, null);
                return;
            }
            ProductDetails details = billingManager.subscriptionDetailsCache;
            if (details == null) {
                billingManager.logGuard("subscription_missing_product_details", "premium_subscription");
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "subscription_missing_product_details", -1, null);
                return;
            }
            // A subscription with no offers has no token to buy with, so it fails before any
            // selection.
            List subscriptionOfferDetails = details.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) {
                billingManager.logGuard("subscription_missing_offer_details", details.getProductId());
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "subscription_missing_offer_details", -1, null);
                return;
            }
            List offers = details.getSubscriptionOfferDetails();
            SubscriptionOffer candidate = null;
            if (offers != null && !offers.isEmpty()) {
                // Prefer an offer having a pricing phase with the requested billing period
                if (!TextUtils.isEmpty(requestedPeriod)) {
                    // The labelled break leaves both loops at the first offer, in list order, that
                    // has a token and a pricing phase whose billing period equals requestedPeriod,
                    // such as P1Y; that offer is marked as a requested-period match.
                    search:
                    for (Object offerObj : offers) {
                        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offerObj;
                        if (offer == null || TextUtils.isEmpty(offer.getOfferToken())) {
                            continue;
                        }
                        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                        if (pricingPhases == null || pricingPhases.getPricingPhaseList() == null) {
                            continue;
                        }
                        for (Object phaseObj : pricingPhases.getPricingPhaseList()) {
                            ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phaseObj;
                            if (phase != null && requestedPeriod.equals(phase.getBillingPeriod())) {
                                candidate = new SubscriptionOffer(offer.getOfferToken(), offer.getBasePlanId(), offer.getOfferId(), phase.getBillingPeriod(), phase.getFormattedPrice(), true);
                                break search;
                            }
                        }
                    }
                }
                // Otherwise fall back to the first offer with a token, using its first pricing phase
                if (candidate == null) {
                    // An offer with a token is taken even without pricing phases, in which case
                    // period and price stay null and matchedRequestedPeriod is false.
                    for (Object offerObj : offers) {
                        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offerObj;
                        if (offer == null || TextUtils.isEmpty(offer.getOfferToken())) {
                            continue;
                        }
                        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                        String period;
                        String price;
                        List phases;
                        ProductDetails.PricingPhase firstPhase;
                        if (pricingPhases != null && (phases = pricingPhases.getPricingPhaseList()) != null && !phases.isEmpty() && (firstPhase = (ProductDetails.PricingPhase) phases.get(0)) != null) {
                            period = firstPhase.getBillingPeriod();
                            price = firstPhase.getFormattedPrice();
                        } else {
                            period = null;
                            price = null;
                        }
                        candidate = new SubscriptionOffer(offer.getOfferToken(), offer.getBasePlanId(), offer.getOfferId(), period, price, false);
                        break;
                    }
                }
            }
            // Both loops skip offers without a token, so this catches the case where no offer had
            // one.
            if (candidate == null || TextUtils.isEmpty((String) candidate.offerToken)) {
                billingManager.logGuard("subscription_missing_offer_token", details.getProductId());
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "subscription_missing_offer_token", -1, null);
                return;
            }
            // The plan comes from the selected offer's period, or from requestedPeriod when that
            // offer has none, as can happen in the fallback path.
            String plan = !TextUtils.isEmpty((String) candidate.period) ? BillingManager.planFromPeriod((String) candidate.period) : BillingManager.planFromPeriod(requestedPeriod);
            // launchPlan is written under the manager's lock and only when normalization gives a
            // non-empty plan; otherwise the previous value stays.
            synchronized (billingManager) {
                String normalizedPlan = BillingManager.normalizePlan(plan);
                if (!TextUtils.isEmpty(normalizedPlan)) {
                    billingManager.launchPlan = normalizedPlan;
                }
            }
            String productId = details.getProductId();
            try {
                // Null strings are logged as empty strings, and the two flags as 1 or 0.
                Bundle bundle = new Bundle();
                bundle.putString("product_id", productId);
                bundle.putString("requested_period", requestedPeriod == null ? "" : requestedPeriod);
                String period = (String) candidate.period;
                String offerId = (String) candidate.offerId;
                bundle.putString("selected_period", period == null ? "" : period);
                String price = (String) candidate.price;
                bundle.putString("selected_price", price == null ? "" : price);
                String basePlanId = (String) candidate.basePlanId;
                bundle.putString("base_plan_id", basePlanId == null ? "" : basePlanId);
                bundle.putString("offer_id", offerId != null ? offerId : "");
                bundle.putInt("matched_requested_period", candidate.matchedRequestedPeriod ? 1 : 0);
                bundle.putInt("has_offer_id", !TextUtils.isEmpty(offerId) ? 1 : 0);
                Analytics.logEvent(bundle, "billing_sub_offer_selected");
            } catch (Throwable th) {
                // Analytics failures must not block the purchase flow
            }
            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsSet = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParamsSet.setProductDetails(details);
            // A one-time purchase token, when present, is set first and then set again below with
            // the selected offer's token.
            if (details.getOneTimePurchaseOfferDetails() != null) {
                details.getOneTimePurchaseOfferDetails().getClass();
                String defaultToken = details.getOneTimePurchaseOfferDetails().getOfferToken();
                if (defaultToken != null) {
                    productDetailsParamsSet.setOfferToken(defaultToken);
                }
            }
            String offerToken = (String) candidate.offerToken;
            // The selected token was already checked as non-empty above, so this branch launches a
            // single-product flow.
            if (!TextUtils.isEmpty(offerToken)) {
                productDetailsParamsSet.setOfferToken(offerToken);
                billingManager.launchBillingFlow(details, Collections.singletonList(productDetailsParamsSet.build()));
                return;
            }
            Errors.illegalArgument("offerToken can not be empty");
            return;
        }
    }
}
