package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.internal.play_billing.zzbj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The mode-2 constructor supplies a BillingManager for onResult; the other supplies a ResponseInfo
 * for accept.
 */
public final class ProductQueryHandler implements Callback, ItemConsumer {
    public final Object target;
    public final int counter;
    public final int mode;
    public final boolean primary;
    public final boolean secondary;

    public ProductQueryHandler(ResponseInfo responseInfo, boolean primary, boolean secondary, int counter, int mode) {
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
		        ControllerListener listener = (ControllerListener) item;
		        PlaybackService mediaLibraryService = ((ResponseInfo) state).controller;
		        // The future is obtained and null-checked before any change notification, so a
		        // null return throws before listeners see updates.
		        ListenableFuture customLayoutFuture = listener.onSetCustomLayout(mediaLibraryService, ((ResponseInfo) state).customLayout);
		        Checks.checkNotNull(customLayoutFuture, "MediaController.Listener#onSetCustomLayout() must not return null");
		        if (primary) {
			        listener.onCustomLayoutChanged(mediaLibraryService, ((ResponseInfo) state).customLayout);
		        }
		        if (secondary) {
			        listener.onMediaButtonPreferencesChanged(mediaLibraryService, ((ResponseInfo) state).mediaButtonPreferences);
		        }
		        // A direct executor runs the task on whichever thread completes the future.
		        customLayoutFuture.addListener(new ListenerTask((ResponseInfo) state, customLayoutFuture, counter, 5), executor);
		        return;
		    }
		    default: {
		        ControllerListener listener = (ControllerListener) item;
		        PlaybackService mediaLibraryService = ((ResponseInfo) state).controller;
		        ListenableFuture customLayoutFuture = listener.onSetCustomLayout(mediaLibraryService, ((ResponseInfo) state).customLayout);
		        Checks.checkNotNull(customLayoutFuture, "MediaController.Listener#onSetCustomLayout() must not return null");
		        if (primary) {
			        listener.onCustomLayoutChanged(mediaLibraryService, ((ResponseInfo) state).customLayout);
		        }
		        if (secondary) {
			        listener.onMediaButtonPreferencesChanged(mediaLibraryService, ((ResponseInfo) state).mediaButtonPreferences);
		        }
		        customLayoutFuture.addListener(new ListenerTask((ResponseInfo) state, customLayoutFuture, counter, 5), executor);
		        return;
		    }
	    }
    }

    public ProductQueryHandler(int counter, BillingManager billingManager, boolean primary, boolean secondary) {
        this.mode = 2;
        this.counter = counter;
        this.target = billingManager;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onResult(BillingResult billingResult, ProductQueryResult result) {
        BillingManager billingManager = (BillingManager) target;
        boolean primary = this.primary;
        boolean secondary = this.secondary;
        // Any non-zero response code is a failure.
        if (billingResult.responseCode != 0) {
            AppLog.e("BillingManager", "queryProductDetailsAsync INAPP failed: " + billingResult.responseCode + " / " + billingResult.debugMessage);
            int code = billingResult.responseCode;
            String message = billingResult.debugMessage;
            int attempt = counter;
            AppLog.d("BILLING_TRACE", "package:mine event=query_inapp_result success=false code=" + code + " msg=" + message + " attempt=" + attempt);
            if (BillingManager.shouldRetry(billingResult, attempt)) {
                // Delay is 750 ms doubled per attempt: attempt 0 gives 750, 1 gives 1500, 2 gives
                // 3000; a negative attempt counts as 0.
                long delayMs = (1L << Math.max(0, attempt)) * 750L;
                AppLog.d("BILLING_TRACE", "package:mine event=query_inapp_retry_scheduled code=" + billingResult.responseCode + " attempt=" + (attempt + 1) + " delayMs=" + delayMs);
                billingManager.scheduleRefresh(secondary);
                billingManager.mainHandler.postDelayed(new RetryQueryTask(attempt, billingManager, primary, secondary), delayMs);
                return;
            }
            billingManager.reportFailure("query_product_details_failed", billingResult, "inapp");
            if (secondary) {
                // Classification order: -2 or a message mentioning both "productdetails" and
                // "support" is unsupported; then 3 or "billing unavailable" is unavailable;
                // anything else is the generic failure. This is logged only when secondary is set.
                billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), billingResult.responseCode == -2 || (BillingManager.debugMessageContains(billingResult, "productdetails") && BillingManager.debugMessageContains(billingResult, "support")) ? "product_details_unsupported" : billingResult.responseCode == 3 || BillingManager.debugMessageContains(billingResult, "billing unavailable") ? "billing_unavailable" : "query_product_details_failed", billingResult.responseCode, billingResult.debugMessage);
                return;
            }
            return;
        }
        List list = (List) result.products;
        int matchCount = 0;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                // If several products share this id, the caches end up holding the last one and
                // matchCount counts all.
                if ("id_upgrade_to_pro_music_player".equals(productDetails.productId)) {
                    billingManager.lifetimeDetailsCache = productDetails;
                    ArrayList offers = productDetails.offers;
                    ProductPrice bestOffer = null;
                    if (offers != null && !offers.isEmpty()) {
                        long lowestPrice = Long.MAX_VALUE;
                        ProductPrice cheapestOffer = null;
                        long largestSaving = 0;
                        for (Object element : offers) {
                            ProductPrice offer = (ProductPrice) element;
                            // Offers without a token are ignored for both the discount and the
                            // lowest-price choice.
                            if (offer != null && !TextUtils.isEmpty(offer.offerToken)) {
                                if (offer.priceMicros < lowestPrice) {
                                    lowestPrice = offer.priceMicros;
                                    cheapestOffer = offer;
                                }
                                Long fullPrice = offer.fullPriceMicros;
                                // The largest saving wins over the lowest price: A at 5 with full
                                // price 10 (saving 5) beats B at 3 with no full price. Strict
                                // comparisons keep the first offer on ties.
                                if (fullPrice != null && fullPrice.longValue() > offer.priceMicros) {
                                    long saving = fullPrice.longValue() - offer.priceMicros;
                                    if (saving > largestSaving) {
                                        bestOffer = offer;
                                        largestSaving = saving;
                                    }
                                }
                            }
                        }
                        if (bestOffer != null) {
                            cheapestOffer = bestOffer;
                        }
                        // Falls back to the default offer when no offer had a token.
                        if (cheapestOffer == null) {
                            cheapestOffer = productDetails.defaultOffer();
                        }
                        billingManager.lifetimePriceCache = cheapestOffer;
                    } else {
                        billingManager.lifetimePriceCache = productDetails.defaultOffer();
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
        billingManager.notifyProductDetailsListeners();
        // A billing flow launches only when secondary is set, primary is not, and the product was
        // found; secondary with no product is logged as missing, and every other case just
        // returns.
        if (primary || !secondary || billingManager.lifetimeDetailsCache == null) {
            if (!secondary || billingManager.lifetimeDetailsCache != null) {
                return;
            }
            billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "inapp_product_missing", -1, null);
            return;
        }
        ProductDetails details = billingManager.lifetimeDetailsCache;
        MutableStateHolder mutableStateHolder = new MutableStateHolder(4, false);
        mutableStateHolder.first = details;
        if (details.defaultOffer() != null) {
            details.defaultOffer().getClass();
            // The default offer's token is used unless the cached price offer has a non-empty one,
            // which replaces it.
            String token = details.defaultOffer().offerToken;
            if (token != null) {
                mutableStateHolder.second = token;
            }
        }
        ProductPrice priceOffer = billingManager.lifetimePriceCache;
        if (priceOffer != null && !TextUtils.isEmpty(priceOffer.offerToken)) {
            String offerToken = billingManager.lifetimePriceCache.offerToken;
            if (TextUtils.isEmpty(offerToken)) {
                DebugLog.error("offerToken can not be empty");
                return;
            }
            mutableStateHolder.second = offerToken;
        }
        zzbj.zzc((ProductDetails) mutableStateHolder.first, "ProductDetails is required for constructing ProductDetailsParams.");
        List singletonList = Collections.singletonList(new ResultPair(mutableStateHolder));
        billingManager.launchBillingFlow(billingManager.lifetimeDetailsCache, singletonList);
        return;
    }
}
