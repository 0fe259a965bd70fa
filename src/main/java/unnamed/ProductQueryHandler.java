/*
 * Serves two roles, chosen by the constructor. As an ItemConsumer it tells each media controller
 * listener about a new custom layout: it gets a future from the listener, may report layout and
 * media button preference changes, and hands the future to a TaskRunnable3 for when it completes.
 * As a product details listener it handles the reply to an in-app product query for
 * BillingManager. On failure it may schedule a retry or log the reason; on success it caches the
 * lifetime product and its chosen offer, notifies listeners and may start the purchase flow.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The mode-2 constructor supplies a BillingManager for onResult; the other supplies a BinderHolder
 * for accept.
 */
public final class ProductQueryHandler implements ProductDetailsResponseListener, ItemConsumer {
    /**
     * Holds a BinderHolder in the consumer role and a BillingManager in the billing role.
     */
    public final Object target;
    /**
     * Holds the attempt number of the billing query in the billing role, and the value passed to
     * TaskRunnable3 in the consumer role.
     */
    public final int counter;
    public final int mode;
    /**
     * In the billing role a set value prevents launching the purchase flow; in the consumer role
     * it gates onCustomLayoutChanged.
     */
    public final boolean primary;
    /**
     * In the billing role a set value makes failures count as purchase failures and allows the
     * launch; in the consumer role it gates onMediaButtonPreferencesChanged.
     */
    public final boolean secondary;

    /**
     * accept runs the same steps for mode 0 and for any other mode.
     */
    public ProductQueryHandler(BinderHolder responseInfo, boolean primary, boolean secondary, int counter, int mode) {
	    this.mode = mode;
	    this.target = responseInfo;
	    this.primary = primary;
	    this.secondary = secondary;
	    this.counter = counter;
    }

    @Override
    public void accept(Object item) {
	    int mode = this.mode;
	    int counter = this.counter;
	    boolean primary = this.primary;
	    boolean secondary = this.secondary;
	    DirectExecutor executor = DirectExecutor.INSTANCE;
	    Object state = this.target;
	    switch (mode) {
		    case 0: {
		        MediaControllerListener listener = (MediaControllerListener) item;
		        MediaController mediaLibraryService = ((BinderHolder) state).service;
		        ListenableFuture customLayoutFuture = listener.onSetCustomLayout(mediaLibraryService, ((BinderHolder) state).customLayout);
		        // A null future fails here, before any change callback runs.
		        Checks.checkNotNull(customLayoutFuture, "MediaController.Listener#onSetCustomLayout() must not return null");
		        if (primary) {
			        listener.onCustomLayoutChanged(mediaLibraryService, ((BinderHolder) state).customLayout);
		        }
		        if (secondary) {
			        listener.onMediaButtonPreferencesChanged(mediaLibraryService, ((BinderHolder) state).mediaButtonPreferences);
		        }
		        customLayoutFuture.addListener(new TaskRunnable3((BinderHolder) state, customLayoutFuture, counter, 5), executor);
		        return;
		    }
		    default: {
		        MediaControllerListener listener = (MediaControllerListener) item;
		        MediaController mediaLibraryService = ((BinderHolder) state).service;
		        ListenableFuture customLayoutFuture = listener.onSetCustomLayout(mediaLibraryService, ((BinderHolder) state).customLayout);
		        Checks.checkNotNull(customLayoutFuture, "MediaController.Listener#onSetCustomLayout() must not return null");
		        if (primary) {
			        listener.onCustomLayoutChanged(mediaLibraryService, ((BinderHolder) state).customLayout);
		        }
		        if (secondary) {
			        listener.onMediaButtonPreferencesChanged(mediaLibraryService, ((BinderHolder) state).mediaButtonPreferences);
		        }
		        customLayoutFuture.addListener(new TaskRunnable3((BinderHolder) state, customLayoutFuture, counter, 5), executor);
		        return;
		    }
	    }
    }

    /**
     * Billing-role constructor; mode is fixed at 2.
     */
    public ProductQueryHandler(int counter, BillingManager billingManager, boolean primary, boolean secondary) {
        this.mode = 2;
        this.counter = counter;
        this.target = billingManager;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        BillingManager billingManager = (BillingManager) target;
        boolean primary = this.primary;
        boolean secondary = this.secondary;
        // Any nonzero response code is a failure, since 0 is the billing library's OK code.
        if (billingResult.getResponseCode() != 0) {
            AppLog.e("BillingManager", "queryProductDetailsAsync INAPP failed: " + billingResult.getResponseCode() + " / " + billingResult.getDebugMessage());
            int code = billingResult.getResponseCode();
            String message = billingResult.getDebugMessage();
            int attempt = counter;
            AppLog.d("BILLING_TRACE", "package:mine event=query_inapp_result success=false code=" + code + " msg=" + message + " attempt=" + attempt);
            // BillingManager.shouldRetry decides from the result and the attempt whether to try
            // again.
            if (BillingManager.shouldRetry(billingResult, attempt)) {
                // The wait doubles per attempt, starting at 750 ms: attempt 0 waits 750, attempt 1
                // waits 1500 and attempt 3 waits 6000. A negative attempt counts as 0.
                long delayMs = (1L << Math.max(0, attempt)) * 750L;
                AppLog.d("BILLING_TRACE", "package:mine event=query_inapp_retry_scheduled code=" + billingResult.getResponseCode() + " attempt=" + (attempt + 1) + " delayMs=" + delayMs);
                billingManager.scheduleRefresh(secondary);
                // The retry keeps the same primary and secondary flags.
                billingManager.mainHandler.postDelayed(new RetryQueryTask(attempt, billingManager, primary, secondary), delayMs);
                return;
            }
            // Reached only when no retry is made. The failure is always logged, and only with
            // secondary set is it also reported as a purchase failure.
            billingManager.logResultEvent("query_product_details_failed", billingResult, "inapp");
            if (secondary) {
                // The reason is picked in this order. Code -2, or a debug message mentioning both
                // "productdetails" and "support", gives product_details_unsupported. Otherwise
                // code 3, or "billing unavailable", gives billing_unavailable. Anything else gives
                // query_product_details_failed.
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), billingResult.getResponseCode() == -2 || (BillingManager.debugMessageContains(billingResult, "productdetails") && BillingManager.debugMessageContains(billingResult, "support")) ? "product_details_unsupported" : billingResult.getResponseCode() == 3 || BillingManager.debugMessageContains(billingResult, "billing unavailable") ? "billing_unavailable" : "query_product_details_failed", billingResult.getResponseCode(), billingResult.getDebugMessage());
                return;
            }
            return;
        }
        // A null list counts as no matches and still goes through the caching and notification
        // below.
        List list = result.getProductDetailsList();
        int matchCount = 0;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                // Only this product id is cached, and matchCount counts how many times it appears.
                if ("id_upgrade_to_pro_music_player".equals(productDetails.getProductId())) {
                    billingManager.lifetimeDetailsCache = productDetails;
                    List offers = productDetails.getOneTimePurchaseOfferDetailsList();
                    ProductDetails.OneTimePurchaseOfferDetails bestOffer = null;
                    if (offers != null && !offers.isEmpty()) {
                        long lowestPrice = Long.MAX_VALUE;
                        ProductDetails.OneTimePurchaseOfferDetails cheapestOffer = null;
                        long largestSaving = 0;
                        // Offers without an offer token are skipped. The loop tracks the cheapest
                        // offer and, separately, the offer whose full price exceeds its price by
                        // the most. Ties keep the earlier offer.
                        for (Object element : offers) {
                            ProductDetails.OneTimePurchaseOfferDetails offer = (ProductDetails.OneTimePurchaseOfferDetails) element;
                            if (offer != null && !TextUtils.isEmpty(offer.getOfferToken())) {
                                if (offer.getPriceAmountMicros() < lowestPrice) {
                                    lowestPrice = offer.getPriceAmountMicros();
                                    cheapestOffer = offer;
                                }
                                Long fullPrice = offer.getFullPriceMicros();
                                if (fullPrice != null && fullPrice.longValue() > offer.getPriceAmountMicros()) {
                                    long saving = fullPrice.longValue() - offer.getPriceAmountMicros();
                                    if (saving > largestSaving) {
                                        bestOffer = offer;
                                        largestSaving = saving;
                                    }
                                }
                            }
                        }
                        // A discounted offer wins over the cheapest. Offer A at 5,000,000 micros
                        // with no full price and offer B at 6,000,000 with a full price of
                        // 9,000,000 give B.
                        if (bestOffer != null) {
                            cheapestOffer = bestOffer;
                        }
                        // When no offer had a token, the product's default one-time offer is used;
                        // the same happens for a null or empty offer list.
                        if (cheapestOffer == null) {
                            cheapestOffer = productDetails.getOneTimePurchaseOfferDetails();
                        }
                        billingManager.lifetimePriceCache = cheapestOffer;
                    } else {
                        billingManager.lifetimePriceCache = productDetails.getOneTimePurchaseOfferDetails();
                    }
                    matchCount++;
                }
            }
        }
        StringBuilder newBuilderIntStr = TextBuilders.newBuilderIntStr(matchCount, "package:mine event=query_inapp_result success=true count=", " hasProduct=");
        newBuilderIntStr.append(billingManager.lifetimeDetailsCache != null);
        newBuilderIntStr.append(" hasOffer=");
        newBuilderIntStr.append(billingManager.lifetimePriceCache != null);
        newBuilderIntStr.append(" price=");
        newBuilderIntStr.append(BillingManager.orEmptyLabel(billingManager.lifetimePrice()));
        AppLog.d("BILLING_TRACE", newBuilderIntStr.toString());
        billingManager.cachePrices();
        // Listeners are told on every successful response, even when the product was not found.
        billingManager.notifyProductDetailsListeners();
        // The flow is launched only when primary is unset, secondary is set and the product was
        // found. With secondary set and no product, the purchase is logged as failed with
        // inapp_product_missing. Every other case stops here.
        if (primary || !secondary || billingManager.lifetimeDetailsCache == null) {
            if (!secondary || billingManager.lifetimeDetailsCache != null) {
                return;
            }
            billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "inapp_product_missing", -1, null);
            return;
        }
        ProductDetails details = billingManager.lifetimeDetailsCache;
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(details);
        // The token starts from the default offer; a chosen offer with a nonempty token replaces
        // it below.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            details.getOneTimePurchaseOfferDetails().getClass();
            String token = details.getOneTimePurchaseOfferDetails().getOfferToken();
            if (token != null) {
                paramsBuilder.setOfferToken(token);
            }
        }
        ProductDetails.OneTimePurchaseOfferDetails priceOffer = billingManager.lifetimePriceCache;
        if (priceOffer != null && !TextUtils.isEmpty(priceOffer.getOfferToken())) {
            String offerToken = billingManager.lifetimePriceCache.getOfferToken();
            if (TextUtils.isEmpty(offerToken)) {
                AppLog.e("BillingManager", "offerToken can not be empty");
                return;
            }
            paramsBuilder.setOfferToken(offerToken);
        }
        // Only one product is bought, so the list holds a single entry.
        List singletonList = Collections.singletonList(paramsBuilder.build());
        billingManager.launchBillingFlow(billingManager.lifetimeDetailsCache, singletonList);
        return;
    }
}
