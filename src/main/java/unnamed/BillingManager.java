/*
 * Wraps the Play Billing client for one lifetime in-app product and one subscription product. It
 * builds and connects the client on demand, queries product details and owned purchases, launches
 * purchase flows and reports results to a PurchaseListener. Helper callbacks receive this manager
 * and call back into its methods. A purchase launch is tracked by shared state that beginLaunch
 * sets and consumeLaunchState reads and clears, and completion, cancellation and failure paths
 * consume it so analytics and toasts name the right plan and product. Ownership flags are
 * volatile, and prices come from cached ProductDetails with a one-day SharedPreferences fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Implements PurchasesUpdatedListener because ensureBillingClient registers this instance as the
 * client's listener, so all purchase-flow results arrive in onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Freshness limit for persisted prices: 24 h × 3600 s × 1000 ms = 86,400,000 ms;
     * readCachedPrice treats anything older as missing.
     */
    private static final int BILLING_CACHE_TTL_MS = 86400000;

    /**
     * Built lazily by ensureBillingClient and never created in the field initializer, so methods
     * that use it call ensureBillingClient first.
     */
    public BillingClient billingClient;
    /**
     * Used to build the client and to launch flows; ensureBillingClient and launchBillingFlow
     * refuse to proceed when it is null, finishing or destroyed.
     */
    public BaseActivity activity;
    public final Context appContext;
    /**
     * Reset to false whenever a new client is built, because a fresh client starts disconnected;
     * callers run their task directly only while this is true, and otherwise route it through
     * startConnection.
     */
    public boolean serviceConnected;
    public int lastResponseCode;
    public boolean launchPending;
    /**
     * Set by onLaunchSuccess once the flow UI was shown; completion and cancellation analytics are
     * logged only when the consumed state carries it.
     */
    public boolean launchSucceeded;
    /**
     * Guards scheduleRefresh so at most one refresh is posted per launch; beginLaunch and
     * consumeLaunchState clear it.
     */
    public boolean refreshPosted;
    public String launchPlan;
    public String launchProductId;
    /**
     * Volatile because purchase callbacks write these flags while hasActivePurchase may read them
     * from another thread without the lock.
     */
    public volatile boolean lifetimeOwned;
    public volatile boolean subscriptionOwned;
    public int reconnectAttempts;
    public int entitlementQueryState;
    public ProductDetails lifetimeDetailsCache;
    /**
     * Checked before lifetimeDetailsCache by getLifetimeProduct, so a price set here wins over the
     * one inside the details object.
     */
    public ProductDetails.OneTimePurchaseOfferDetails lifetimePriceCache;
    public ProductDetails subscriptionDetailsCache;
    public final ArrayList<Purchase> inAppPurchases;
    public final ArrayList<Purchase> subscriptionPurchases;
    /**
     * Weak keys let registered listeners be dropped once nothing else references them, and the
     * synchronized wrapper allows registration from any thread; notifyProductDetailsListeners
     * copies the keys before calling them.
     */
    public final Map productDetailsListeners;
    public final PurchaseListener purchaseListener;
    /**
     * Bound to the main looper so toasts and refresh runnables posted from billing callbacks run
     * on the UI thread.
     */
    public final Handler mainHandler;

    /**
     * Initializes all launch and ownership state before touching the client, then, if a client can
     * be built, hands a follow-up runnable to startConnection; if the activity is already
     * finishing, no connection is started.
     */
    public BillingManager(BaseActivity activity, PurchaseListener event) {
        serviceConnected = false;
        lastResponseCode = -1;
        launchPending = false;
        launchSucceeded = false;
        refreshPosted = false;
        launchPlan = null;
        launchProductId = null;
        lifetimeOwned = false;
        subscriptionOwned = false;
        reconnectAttempts = 0;
        entitlementQueryState = 0;
        inAppPurchases = new ArrayList<>();
        subscriptionPurchases = new ArrayList<>();
        productDetailsListeners = Collections.synchronizedMap(new WeakHashMap());
        mainHandler = new Handler(Looper.getMainLooper());

        this.activity = activity;
        appContext = activity.getApplicationContext();
        purchaseListener = event;
        if (ensureBillingClient("init")) {
            startConnection(new PurchaseRunnable(this, 1));
        }
    }

    /**
     * Lowercases only the message with Locale.US, so the text argument must already be lowercase;
     * a null debug message yields false.
     */
    public static boolean debugMessageContains(BillingResult result, String text) {
        String message = result.getDebugMessage();
        boolean contains;
        if (message != null && message.toLowerCase(Locale.US).contains(text)) {
            contains = true;
        } else {
            contains = false;
        }

        return contains;
    }

    /**
     * Empty or null plans fall back to "subscription", which is also the label used by eventKey
     * and createEventBundle, so analytics never carry an empty plan.
     */
    public static String normalizePlan(String plan) {
        String normalized;
        if (TextUtils.isEmpty(plan)) {
            normalized = "subscription";
        } else {
            normalized = plan;
        }

        return normalized;
    }

    /**
     * Maps ISO 8601 billing periods: "P1M" gives "monthly", "P1Y" gives "yearly"; any other value,
     * including null, gives "subscription".
     */
    public static String planFromPeriod(String period) {
        String plan;
        if ("P1M".equals(period)) {
            plan = "monthly";
        } else if ("P1Y".equals(period)) {
            plan = "yearly";
        } else {
            plan = "subscription";
        }

        return plan;
    }

    public static String orEmptyLabel(String value) {
        String label;
        if (TextUtils.isEmpty(value)) {
            label = "<empty>";
        } else {
            label = value;
        }

        return label;
    }

    // Retries only transient failures, at most twice
    public static boolean shouldRetry(BillingResult result, int attempt) {
        // Retries when attempt is below 2, the code is neither -2 (feature_not_supported) nor 3
        // (billing_unavailable), the message does not name both productdetails and support or
        // billing unavailable, and the failure looks transient: code -1, 2, 6 or 12, or a message
        // with internal error, timeout or timed out. Example: code 6 at attempt 0 gives true, at
        // attempt 2 false; code 5 with a timeout message gives true.
        boolean retry;
        int code = result.getResponseCode();
        if (attempt < 2 && code != -2 && (!debugMessageContains(result, "productdetails") || !debugMessageContains(result, "support")) && code != 3 && !debugMessageContains(result, "billing unavailable") && (code == -1 || code == 2 || code == 6 || code == 12 || debugMessageContains(result, "internal error") || debugMessageContains(result, "timeout") || debugMessageContains(result, "timed out"))) {
            retry = true;
        } else {
            retry = false;
        }

        return retry;
    }

    /**
     * Each milestone is logged twice, once under the generic name and once with the plan appended,
     * e.g. billing_purchase_completed_yearly, so per-plan counts can be read without bundle
     * parameters.
     */
    public static void logPurchaseCompleted(LaunchState state) {
        String plan = normalizePlan(state.plan);
        Bundle bundle = createEventBundle(plan, state.productId);
        AnalyticsLogger.logEvent(bundle, "billing_purchase_completed");
        AnalyticsLogger.logEvent(bundle, eventKey("billing_purchase_completed", plan, (String)null));
        AnalyticsLogger.logEvent(bundle, "billing_purchase_success");
        AnalyticsLogger.logEvent(bundle, eventKey("billing_purchase_success", plan, (String)null));
    }

    /**
     * Stores the response code as an int, as a string and as the label from responseCodeLabel; a
     * null debug message becomes "" so the bundle key is always present.
     */
    public static void logLaunchFailed(LaunchState state, int responseCode, String debugMessage) {
        String plan = normalizePlan(state.plan);
        Bundle bundle = createEventBundle(plan, state.productId);
        bundle.putInt("response_code", responseCode);
        bundle.putString("billing_response_code", String.valueOf(responseCode));
        bundle.putString("billing_response_label", responseCodeLabel(responseCode));
        String message;
        if (debugMessage == null) {
            message = "";
        } else {
            message = debugMessage;
        }

        bundle.putString("debug_message", message);
        AnalyticsLogger.logEvent(bundle, "billing_purchase_launch_failed");
        AnalyticsLogger.logEvent(bundle, eventKey("billing_purchase_launch", plan, "failed"));
    }

    /**
     * Trims, lowercases with the default locale, turns each run of characters outside a-z0-9 into
     * one underscore, strips leading and trailing underscores, then keeps at most six characters.
     * Example: " Item Unavailable!" becomes "item_unavailable", then "item_u". Input made only of
     * symbols returns "".
     */
    public static String sanitizeEventName(String name) {
        String sanitized;
        if (TextUtils.isEmpty(name)) {
            sanitized = "";
        } else {
            sanitized = name.trim().toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("_+", "_").replaceAll("^_+", "").replaceAll("_+$", "");
            if (TextUtils.isEmpty(sanitized)) {
                return "";
            }

            if (sanitized.length() > 6) {
                sanitized = sanitized.substring(0, 6);
            }
        }

        return sanitized;
    }

    // Adds the purchases whose token is not in the list yet
    public static void mergePurchases(ArrayList<Purchase> merged, List<Purchase> incoming) {
        // The label lets a duplicate token skip straight to the next incoming purchase; the first
        // instance seen for a token is the one kept, so callers decide precedence by merge order.
        outer:
        for (Purchase purchase : incoming) {
            String token = purchase.getPurchaseToken();
            for (Purchase existing : merged) {
                if (TextUtils.equals(existing.getPurchaseToken(), token)) {
                    continue outer;
                }
            }

            merged.add(purchase);
        }
    }

    /**
     * Gives readable labels for the BillingClient response codes used in analytics; unlisted
     * codes, such as ones added by newer library versions, become "unknown".
     */
    public static String responseCodeLabel(int responseCode) {
        switch (responseCode) {
            case -2:
                return "feature_not_supported";
            case -1:
                return "service_disconnected";
            case 0:
                return "ok";
            case 1:
                return "user_canceled";
            case 2:
                return "service_unavailable";
            case 3:
                return "billing_unavailable";
            case 4:
                return "item_unavailable";
            case 5:
                return "developer_error";
            case 6:
                return "error";
            case 7:
                return "item_already_owned";
            case 8:
                return "item_not_owned";
            case 12:
                return "network_error";
            default:
                return "unknown";
        }
    }

    // Builds a short analytics event name of at most 40 characters
    public static String buildEventName(String event, String... parts) {
        // Known events get fixed short prefixes, others go through sanitizeEventName and so keep
        // at most six characters.
        String prefix;
        if (TextUtils.isEmpty(event)) {
            prefix = "u";
        } else {
            switch (event) {
                case "query_product_details_failed":
                    prefix = "qpd";
                    break;
                case "launch":
                    prefix = "l";
                    break;
                case "guard":
                    prefix = "g";
                    break;
                case "launch_exception":
                    prefix = "lx";
                    break;
                default:
                    prefix = sanitizeEventName(event);
                    break;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("be_");
        builder.append(prefix);

        // Digit-only parts are kept as is, inapp and subs become i and s, and other parts are
        // sanitized; empty results are skipped. The first part that would push the name past 40
        // characters ends the loop, so later parts are dropped even if short. Example: event
        // launch with parts subs and 7 gives be_l_s_7; on_purchases_updated_failed with 6 and null
        // gives be_on_pur_6.
        for (String part : parts) {
            String value;
            if (TextUtils.isEmpty(part)) {
                value = "";
            } else if (TextUtils.isDigitsOnly(part)) {
                value = part.trim();
            } else {
                String trimmed = part.trim();
                if ("inapp".equalsIgnoreCase(trimmed)) {
                    value = "i";
                } else if ("subs".equalsIgnoreCase(trimmed)) {
                    value = "s";
                } else {
                    value = sanitizeEventName(trimmed);
                }
            }

            if (!TextUtils.isEmpty(value)) {
                if (builder.length() + 1 + value.length() > 40) {
                    break;
                }

                builder.append("_");
                builder.append(value);
            }
        }

        return builder.toString();
    }

    /**
     * Example: eventKey("billing_purchase_launch", "yearly", "failed") gives
     * billing_purchase_launch_yearly_failed; a null plan becomes subscription and an empty suffix
     * adds nothing.
     */
    public static String eventKey(String event, String plan, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(event);
        builder.append("_");
        builder.append(normalizePlan(plan));
        if (!TextUtils.isEmpty(suffix)) {
            builder.append("_");
            builder.append(suffix);
        }

        return builder.toString();
    }

    public static Bundle createEventBundle(String plan, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("plan", normalizePlan(plan));
        bundle.putString("product_id", productId == null ? "" : productId);
        return bundle;
    }

    /**
     * Like debugMessageContains, only the text is lowercased, so part must be given in lowercase;
     * null text yields false.
     */
    public static boolean containsIgnoreCase(String text, String part) {
        boolean contains;
        if (text != null && text.toLowerCase(Locale.US).contains(part)) {
            contains = true;
        } else {
            contains = false;
        }

        return contains;
    }

    /**
     * Only PURCHASED entries count, so pending purchases do not grant ownership.
     */
    public static boolean hasOwnedPurchase(String productId, ArrayList<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchaseContains(purchase, productId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Synchronized so the stored lists are read consistently with refreshOwnership. Order sets
     * precedence: in-app first, then subscriptions, then incoming. Example: stored in-app token A
     * plus incoming A and B gives [stored A, B].
     */
    public synchronized ArrayList<Purchase> mergeAllPurchases(List<Purchase> purchases) {
        ArrayList<Purchase> merged = new ArrayList<>();
        mergePurchases(merged, inAppPurchases);
        mergePurchases(merged, subscriptionPurchases);
        if (purchases != null) {
            mergePurchases(merged, purchases);
        }

        return merged;
    }

    /**
     * Any Throwable from reading the product list is swallowed, and a purchase whose products
     * cannot be read counts as not containing the product.
     */
    public static boolean purchaseContains(Purchase purchase, String productId) {
        try {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        } catch (Throwable e) {
        }

        try {
            return purchase.getProducts().contains(productId);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * True if the message holds any of six country/region unavailability phrases; a null message
     * matches none and returns false. logPurchaseFailed uses it both to record the country and to
     * pick the region toast.
     */
    public static boolean isRegionUnavailable(String message) {
        boolean countryUnavailable = containsIgnoreCase(message, "unavailable in your country");
        boolean countryNotAvailable = containsIgnoreCase(message, "not available in your country");
        boolean regionUnavailable = containsIgnoreCase(message, "unavailable in your region");
        boolean regionNotAvailable = containsIgnoreCase(message, "not available in your region");
        boolean notForCountry = containsIgnoreCase(message, "not available for your country");
        boolean notForRegion = containsIgnoreCase(message, "not available for your region");
        boolean unavailable;
        if (!countryUnavailable && !countryNotAvailable && !regionUnavailable && !regionNotAvailable && !notForCountry && !notForRegion) {
            unavailable = false;
        } else {
            unavailable = true;
        }

        return unavailable;
    }

    public final void notifyProductDetailsListeners() {
        // Copies the keys first so listeners may register or unregister while being notified
        // without disturbing this loop.
        ArrayList listeners = new ArrayList(productDetailsListeners.keySet());
        StringBuilder builder = new StringBuilder();
        builder.append("package:mine event=product_details_notify count=");
        builder.append(listeners.size());
        builder.append(" lifetime=");
        builder.append(orEmptyLabel(lifetimePrice()));
        builder.append(" monthly=");
        builder.append(orEmptyLabel(monthlyPrice()));
        builder.append(" yearly=");
        builder.append(orEmptyLabel(yearlyPrice()));
        AppLog.d("BILLING_TRACE", builder.toString());

        for (Object item : listeners) {
            ProductDetailsWatcher watcher = (ProductDetailsWatcher) item;
            if (watcher != null) {
                // Each listener is isolated in its own try block, so one throwing listener still
                // lets the rest be notified.
                try {
                    ((ProductDetailsListener) watcher).onProductDetailsUpdated();
                } catch (Throwable e) {
                    AppLog.e("BILLING_TRACE", "package:mine event=product_details_listener_error", e);
                }
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Results split three ways: 0 (OK) with a list updates ownership and finishes or forwards,
        // 1 (user_canceled) closes the launch quietly, anything else is logged as a failed
        // purchase.
        int responseCode = result.getResponseCode();
        boolean premiumFound = false;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only PURCHASED entries for the two premium products set the ownership flags and
                // are acknowledged; pending purchases and other products pass through untouched.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && (purchaseContains(purchase, "id_upgrade_to_pro_music_player") || purchaseContains(purchase, "premium_subscription"))) {
                    if (purchaseContains(purchase, "id_upgrade_to_pro_music_player")) {
                        lifetimeOwned = true;
                    }

                    if (purchaseContains(purchase, "premium_subscription")) {
                        subscriptionOwned = true;
                    }

                    acknowledgePurchase(purchase);
                    premiumFound = true;
                }
            }

            // With no launch in progress the update came from outside a flow started here, so the
            // full merged purchase list goes to the listener instead.
            if (!launchPending) {
                purchaseListener.onPurchasesUpdated(mergeAllPurchases(purchases));
                return;
            }

            // When a launch is pending but neither a premium purchase nor existing ownership is
            // found, nothing is reported and the launch state stays set.
            if ((premiumFound || hasActivePurchase()) && launchPending) {
                LaunchState state = consumeLaunchState();
                if (state.launchSucceeded) {
                    logPurchaseCompleted(state);
                }

                purchaseListener.onPremiumPurchaseCompleted();
            }
            return;
        }

        if (responseCode == 1) {
            AppLog.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            // The launch state is consumed even when the UI never opened, but the cancel events
            // are logged only if onLaunchSuccess had run for this launch.
            LaunchState state = consumeLaunchState();
            if (state.launchSucceeded) {
                String plan = normalizePlan(state.plan);
                Bundle bundle = createEventBundle(plan, state.productId);
                AnalyticsLogger.logEvent(bundle, "billing_purchase_cancelled");
                AnalyticsLogger.logEvent(bundle, eventKey("billing_purchase_cancelled", plan, (String)null));
            }
            return;
        }

        // Any code other than 0 and 1 reaches here, including 0 with a null purchase list; both
        // the once-per-day short event and the full failure bundle are logged, and
        // logPurchaseFailed picks the toast.
        AppLog.e("BillingManager", String.format("onPurchasesUpdated() got unknown resultCode: %d", Integer.valueOf(responseCode)), (Throwable)null);
        logResultEvent("on_purchases_updated_failed", result, (String)null);
        logPurchaseFailed(consumeLaunchState(), "purchases_updated_failed", result.getResponseCode(), result.getDebugMessage());
    }

    public final void queryInAppProductDetails(final int retryCountCurrent, final boolean refreshOnly, final boolean launchAfterQuery) {
        // When the client cannot be built, only a launch-bound query clears the launch state;
        // nothing is logged on this path.
        if (!ensureBillingClient("query_inapp_product_details")) {
            if (launchAfterQuery) {
                this.consumeLaunchState();
            }

        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("package:mine event=query_inapp_start refreshOnly=");
            builder.append(refreshOnly);
            builder.append(" launchAfterQuery=");
            builder.append(launchAfterQuery);
            builder.append(" serviceConnected=");
            builder.append(serviceConnected);
            AppLog.d("BILLING_TRACE", builder.toString());
            List products = Collections.singletonList(QueryProductDetailsParams.Product.newBuilder().setProductId("id_upgrade_to_pro_music_player").setProductType("inapp").build());
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            // The handler gets the retry count and both flags, so retries and any follow-up launch
            // are driven from the query result.
            this.billingClient.queryProductDetailsAsync(queryParams, new ProductQueryHandler(retryCountCurrent, this, refreshOnly, launchAfterQuery));

        }
    }

    /**
     * A launch-bound refresh queries only the in-app product, with refreshOnly passed through;
     * other refreshes query both products starting at retry count 0.
     */
    public final void refreshProducts(boolean refreshOnly, boolean launchAfterQuery, Activity activity) {
        if (launchAfterQuery) {
            queryInAppProductDetails(0, refreshOnly, true);
        } else if (refreshOnly) {
            queryInAppProductDetails(0, true, false);
            querySubscriptionProductDetails(true, false, activity, (String)null, 0);
        } else {
            queryInAppProductDetails(0, false, false);
            querySubscriptionProductDetails(false, false, activity, (String)null, 0);
        }
    }

    public final void queryPurchases(boolean launchAfterQuery) {
        if (ensureBillingClient("query_purchases") && this.activity != null) {
            // The task is either run immediately while connected, or passed to startConnection to
            // run once the connection attempt completes.
            QueryPurchasesTask task = new QueryPurchasesTask(launchAfterQuery, 1, this);
            if (serviceConnected) {
                task.run();
            } else {
                startConnection(task);
            }

        }
    }

    public final void queryPurchasesForType(int attempt, String productType) {
        if (ensureBillingClient("query_purchases_for_type")) {
            // The callback receives the product type and attempt number, so the result handler
            // knows which list it is filling and how many tries were made.
            SessionTask callback = new SessionTask(this, productType, attempt);
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), callback);

        }
    }

    public final void querySubscriptionProductDetails(final boolean refreshOnly, final boolean launchAfterQuery, Activity activity, final String planTypeDebug, final int retryCountCurrent) {
        // Unlike the in-app query, a launch-bound subscription query that cannot build a client
        // also logs a billing_client_unavailable failure, with code -1, which shows the
        // temporarily-unavailable toast.
        if (!ensureBillingClient("query_subscription_product_details")) {
            if (launchAfterQuery) {
                this.logPurchaseFailed(this.consumeLaunchState(), "billing_client_unavailable", -1, (String)null);
            }

        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("package:mine event=query_subs_start refreshOnly=");
            builder.append(refreshOnly);
            builder.append(" launchAfterQuery=");
            builder.append(launchAfterQuery);
            builder.append(" preferredPeriod=");
            builder.append(orEmptyLabel(planTypeDebug));
            builder.append(" serviceConnected=");
            builder.append(serviceConnected);
            AppLog.d("BILLING_TRACE", builder.toString());
            List products = Collections.singletonList(QueryProductDetailsParams.Product.newBuilder().setProductId("premium_subscription").setProductType("subs").build());
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            // The activity is passed both directly and as a weak reference to the result listener.
            WeakReference activityReference = new WeakReference<>(activity);
            this.billingClient.queryProductDetailsAsync(queryParams, new SubscriptionDetailsListener(this, retryCountCurrent, refreshOnly, launchAfterQuery, activity, planTypeDebug, activityReference));

        }
    }

    /**
     * Recomputes both flags from the stored lists, so purchases that left those lists drop
     * ownership here, unlike onPurchasesUpdated which only ever sets the flags true.
     */
    public final synchronized void refreshOwnership() {
        lifetimeOwned = hasOwnedPurchase("id_upgrade_to_pro_music_player", inAppPurchases);
        subscriptionOwned = hasOwnedPurchase("premium_subscription", subscriptionPurchases);
    }

    public final synchronized void scheduleRefresh(boolean launchAfterQuery) {
        // Posts only while a launch-bound refresh is pending and none has been posted yet for this
        // launch.
        if (launchAfterQuery && launchPending && !refreshPosted) {
            refreshPosted = true;
            mainHandler.post(new PurchaseRunnable(this, 0));
        }

    }

    /**
     * If no client can be built, any pending launch is cleared so it does not stay open with no
     * connection to finish it.
     */
    public final void startConnection(Runnable action) {
        if (!ensureBillingClient("start_connection")) {
            consumeLaunchState();
        } else {
            billingClient.startConnection(new MultiRoleDelegate(this, action, 5));
        }
    }

    /**
     * Errors while building or recording the event name are swallowed so analytics never interrupt
     * a billing path.
     */
    public final void logGuard(String reason, String productId) {
        try {
            recordAnalyticsOnce(buildEventName("guard", reason, productId));
        } catch (Throwable e) {
        }

    }

    public final void logResultEvent(String event, BillingResult result, String detail) {
        try {
            recordAnalyticsOnce(buildEventName(event, String.valueOf(result.getResponseCode()), detail));
        } catch (Throwable e) {
        }

    }

    public final void logPurchaseFailed(LaunchState state, String reason, int responseCode, String debugMessage) {
        // Logs the failure bundle under a generic and a per-plan name, then picks exactly one
        // toast and posts it to the main thread.
        String plan = normalizePlan(state.plan);
        Bundle bundle = createEventBundle(plan, state.productId);
        bundle.putString("failure_reason", reason);
        bundle.putInt("response_code", responseCode);
        bundle.putString("billing_response_code", String.valueOf(responseCode));
        bundle.putString("billing_response_label", responseCodeLabel(responseCode));
        bundle.putString("debug_message", debugMessage == null ? "" : debugMessage);
        bundle.putInt("launch_succeeded", state.launchSucceeded ? 1 : 0);
        AnalyticsLogger.logEvent(bundle, "billing_purchase_failed");
        AnalyticsLogger.logEvent(bundle, eventKey("billing_purchase_failed", plan, (String)null));
        if ("billing_unavailable".equals(reason) || responseCode == 3 || isRegionUnavailable(debugMessage)) {
            // Remembers the device country for the regional entitlement grace
            String country = MediaUtils3.getCountryCode(this.appContext);
            // The code is trimmed and uppercased with Locale.US before being stored in
            // DeviceChecker.countryCode and logged.
            String trimmedCountry = kotlin.text.StringsKt.trim((CharSequence) country).toString();
            Locale locale = Locale.US;
            AppLog.d("RegionalEntitlement",
                    "billing unavailable recording grace granted country=".concat(DeviceChecker.countryCode = trimmedCountry.toUpperCase(locale)));
            bundle.putString("grace_reason", "billing_unavailable_recording");
            AnalyticsLogger.logEvent(bundle, "billing_recording_grace_granted");
        }

        // Toast order: an unsupported-product-details case (reason, code -2 or productdetails in
        // the message) shows the update-Google-Play string; else billing unavailable (reason, code
        // 3 or region text) shows the region string; else a query failure or code 6, 2, 12 or -1
        // shows temporarily unavailable; anything else shows the generic failure. Example: a
        // launch guard with code -1 gets temporarily unavailable.
        if (!"product_details_unsupported".equals(reason) && responseCode != -2 && !containsIgnoreCase(debugMessage, "productdetails")) {
            if (!"billing_unavailable".equals(reason) && responseCode != 3 && !isRegionUnavailable(debugMessage)) {
                if (!"query_product_details_failed".equals(reason) && responseCode != 6 && responseCode != 2 && responseCode != 12 && responseCode != -1) {
                    mainHandler.post(new ToastRunnable(R.string.iab_purchase_failed, 2, this));
                } else {
                    mainHandler.post(new ToastRunnable(R.string.iab_purchase_temporarily_unavailable, 2, this));
                }
            } else {
                mainHandler.post(new ToastRunnable(R.string.iab_purchase_region_unavailable_recording_grace, 2, this));
            }
        } else {
            mainHandler.post(new ToastRunnable(R.string.iab_purchase_update_google_play, 2, this));
        }
    }

    /**
     * The flag is set under the same lock that beginLaunch and consumeLaunchState use, so the
     * state read later reports that the flow UI was shown.
     */
    public final void onLaunchSuccess(LaunchState state) {
        synchronized(this) {
            launchSucceeded = true;
        }

        String plan = normalizePlan(state.plan);
        Bundle bundle = createEventBundle(plan, state.productId);
        AnalyticsLogger.logEvent(bundle, "billing_purchase_launch_success");
        AnalyticsLogger.logEvent(bundle, eventKey("billing_purchase_launch", plan, "success"));
    }

    /**
     * Already acknowledged purchases are skipped; otherwise the request is sent asynchronously and
     * its result goes to AcknowledgeCallback.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, new AcknowledgeCallback(this, purchase, 0));
        }
    }

    /**
     * Starts a new launch by overwriting any previous one; a null or empty plan is stored as
     * subscription.
     */
    public final synchronized void beginLaunch(String plan, String productId) {
        launchPending = true;
        launchSucceeded = false;
        refreshPosted = false;
        launchPlan = normalizePlan(plan);
        launchProductId = productId;
    }

    /**
     * Persists the live lifetime, monthly and yearly prices plus the lifetime full price so the
     * getters can show them for up to a day when live details are missing. The write happens if at
     * least one of the three live prices exists; a missing one is written as null, which
     * SharedPreferences treats as removal, so its older cached value is cleared while the
     * timestamp is refreshed.
     */
    public final void cachePrices() {
        try {
            ProductDetails.OneTimePurchaseOfferDetails product = this.getLifetimeProduct();
            String lifetime = null;
            if (product != null && !TextUtils.isEmpty(product.getFormattedPrice())) {
                lifetime = product.getFormattedPrice();
            }

            String monthly = findOfferPrice("P1M");
            String yearly = findOfferPrice("P1Y");
            String originalPrice = null;
            ProductDetails.OneTimePurchaseOfferDetails priceProduct = this.getLifetimeProduct();
            if (priceProduct != null) {
                Long priceMicros = priceProduct.getFullPriceMicros();
                String currencyCode = priceProduct.getPriceCurrencyCode();
                if (priceMicros != null && priceMicros.longValue() > 0L && !TextUtils.isEmpty(currencyCode)) {
                    long amountMicros = priceMicros.longValue();
                    if (!TextUtils.isEmpty(currencyCode) && amountMicros > 0L) {
                        try {
                            Currency currency = Currency.getInstance(currencyCode);
                            NumberFormat format = NumberFormat.getCurrencyInstance();
                            format.setCurrency(currency);
                            // Micros are millionths of the currency unit, so 4,990,000 becomes
                            // 4.99, formatted in the device locale with the product's currency
                            // symbol; an unknown currency code throws and leaves the value null.
                            originalPrice = format.format((double)amountMicros / 1000000.0D);
                        } catch (Throwable e) {
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(lifetime) && TextUtils.isEmpty(monthly) && TextUtils.isEmpty(yearly)) {
                AppLog.d("BILLING_TRACE", "package:mine event=cache_skip reason=no_live_prices");
            } else {
                SharedPreferences prefs = this.appContext.getSharedPreferences("billing_price_cache_prefs", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("cache_updated_at_ms", System.currentTimeMillis());
                editor.putString("cache_lifetime_price", lifetime);
                editor.putString("cache_monthly_price", monthly);
                editor.putString("cache_yearly_price", yearly);
                editor.putString("cache_lifetime_original_price", originalPrice);
                editor.apply();
                StringBuilder builder = new StringBuilder();
                builder.append("package:mine event=cache_write lifetime=");
                builder.append(orEmptyLabel(lifetime));
                builder.append(" monthly=");
                builder.append(orEmptyLabel(monthly));
                builder.append(" yearly=");
                builder.append(orEmptyLabel(yearly));
                builder.append(" original=");
                builder.append(orEmptyLabel(originalPrice));
                AppLog.d("BILLING_TRACE", builder.toString());
            }
        } catch (Throwable e) {
            AppLog.e("BILLING_TRACE", "package:mine event=cache_write_error", e);
        }

    }

    /**
     * Returns the current launch state and resets it in one synchronized step, so each launch is
     * closed once and later callbacks see no pending launch.
     */
    public final synchronized LaunchState consumeLaunchState() {
        LaunchState state = new LaunchState(launchPlan, launchProductId, launchSucceeded);
        launchPending = false;
        launchSucceeded = false;
        refreshPosted = false;
        launchPlan = null;
        launchProductId = null;
        return state;
    }

    /**
     * Returns true at once if a client exists; otherwise builds one only while the activity is
     * alive, logging a once-per-day guard event when it cannot. The new client uses this instance
     * as its purchase listener and enables pending purchases for one-time products.
     */
    public final boolean ensureBillingClient(String source) {
        if (billingClient != null) {
            return true;
        }
        BaseActivity currentActivity = activity;
        if (currentActivity == null) {
            logGuard("billing_client_activity_null", (String)null);
            return false;
        } else if (currentActivity.isFinishing()) {
            AppLog.w("BILLING_TRACE", "package:mine event=billing_client_rebuild_skip reason=activity_finishing src=".concat(source));
            logGuard("billing_client_activity_finishing", (String)null);
            return false;
        } else if (currentActivity.isDestroyed()) {
            AppLog.w("BILLING_TRACE", "package:mine event=billing_client_rebuild_skip reason=activity_destroyed src=".concat(source));
            logGuard("billing_client_activity_destroyed", (String)null);
            return false;
        } else {
            AppLog.w("BILLING_TRACE", "package:mine event=billing_client_rebuild src=".concat(source));
            serviceConnected = false;
            billingClient = BillingClient.newBuilder(currentActivity).setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
            return true;
        }
    }

    // Returns a cached price if it is younger than one day
    public final String readCachedPrice(String key) {
        // All keys share one timestamp because cachePrices writes them together. A timestamp of 0
        // means never written and returns null. Example: a cache written 25 h ago is 90,000,000 ms
        // old, above 86,400,000, so it is reported expired and null is returned. Read errors are
        // logged and also give null.
        String output = null;
        try {
            SharedPreferences sharedPrefs = appContext.getSharedPreferences("billing_price_cache_prefs", 0);
            long updatedAt = sharedPrefs.getLong("cache_updated_at_ms", 0L);
            if (updatedAt > 0L) {
                long ageMs = System.currentTimeMillis() - updatedAt;
                if (ageMs <= BILLING_CACHE_TTL_MS) {
                    String cached = sharedPrefs.getString(key, (String)null);
                    if (!TextUtils.isEmpty(cached)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("package:mine event=cache_hit key=");
                        builder.append(key);
                        builder.append(" value=");
                        builder.append(cached);
                        builder.append(" ageMs=");
                        builder.append(ageMs);
                        AppLog.d("BILLING_TRACE", builder.toString());
                    }

                    if (TextUtils.isEmpty(cached)) {
                        output = null;
                    } else {
                        output = cached;
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("package:mine event=cache_expired key=");
                    builder.append(key);
                    builder.append(" ageMs=");
                    builder.append(ageMs);
                    AppLog.d("BILLING_TRACE", builder.toString());
                }
            } else {
                output = null;
            }
        } catch (Throwable e) {
            AppLog.e("BILLING_TRACE", "package:mine event=cache_read_error key=".concat(key), e);
        }
        return output;
    }

    /**
     * Prefers the separately cached offer, then the one-time offer inside the cached details; null
     * means neither is available yet.
     */
    public final ProductDetails.OneTimePurchaseOfferDetails getLifetimeProduct() {
        if (lifetimePriceCache != null) {
            return lifetimePriceCache;
        }
        if (lifetimeDetailsCache != null) {
            return lifetimeDetailsCache.getOneTimePurchaseOfferDetails();
        }
        return null;
    }

    /**
     * Live price first; with no lifetime offer, or an empty formatted price, it falls back to the
     * cache, which may also return null.
     */
    public final String lifetimePrice() {
        ProductDetails.OneTimePurchaseOfferDetails product = getLifetimeProduct();
        if (product == null) {
            return readCachedPrice("cache_lifetime_price");
        }
        String value = product.getFormattedPrice();
        if (TextUtils.isEmpty(value)) {
            return readCachedPrice("cache_lifetime_price");
        }
        return value;
    }

    public final String monthlyPrice() {
        String monthly = findOfferPrice("P1M");
        if (!TextUtils.isEmpty(monthly)) {
            return monthly;
        }
        return readCachedPrice("cache_monthly_price");
    }

    /**
     * Same values as consumeLaunchState but without resetting anything, so it can be read while
     * the launch is still open.
     */
    public final synchronized LaunchState snapshotLaunchState() {
        return new LaunchState(launchPlan, launchProductId, launchSucceeded);
    }

    /**
     * Scans offers in list order and each offer's pricing phases in order, returning the first
     * non-empty formatted price whose ISO 8601 billing period equals the filter; null when details
     * are not cached or nothing matches.
     */
    public final String findOfferPrice(String billingPeriodFilter) {
        if (subscriptionDetailsCache == null) {
            return null;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = subscriptionDetailsCache.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        int size = offers.size();
        for (int i = 0; i < size; i++) {
            ProductDetails.SubscriptionOfferDetails offer = offers.get(i);
            if (offer != null) {
                ProductDetails.PricingPhases pricingPhaseList = offer.getPricingPhases();
                if (pricingPhaseList != null) {
                    List<ProductDetails.PricingPhase> pricingPhases = pricingPhaseList.getPricingPhaseList();
                    if (pricingPhases != null) {
                        int majsize = pricingPhases.size();
                        for (int j = 0; j < majsize; j++) {
                            ProductDetails.PricingPhase pricingPhase = pricingPhases.get(j);
                            if (pricingPhase != null) {
                                String price = pricingPhase.getFormattedPrice();
                                String billingPeriod = pricingPhase.getBillingPeriod();
                                if (billingPeriodFilter.equals(billingPeriod)
                                        && !TextUtils.isEmpty(price)) {
                                    return price;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public final String yearlyPrice() {
        String yearly = findOfferPrice("P1Y");
        if (!TextUtils.isEmpty(yearly)) {
            return yearly;
        }
        return readCachedPrice("cache_yearly_price");
    }

    /**
     * Reads the two volatile flags without locking; true if either the subscription or the
     * lifetime product is owned.
     */
    public final boolean hasActivePurchase() {
        return subscriptionOwned || lifetimeOwned;
    }

    /**
     * Each guard closes the launch with consumeLaunchState and logs a failure with code -1, so the
     * user sees the temporarily-unavailable toast. Only valid product details with non-empty
     * params reach the UI thread, where the flow is started.
     */
    public final void launchBillingFlow(ProductDetails productDetails, List productParams) {
        Activity activity = this.activity;
        if (activity == null) {
            AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=activity_null");
            logGuard("activity_null", (String)null);
            logPurchaseFailed(consumeLaunchState(), "activity_null", -1, (String)null);
        } else if (activity.isFinishing()) {
            AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=activity_finishing");
            logGuard("activity_finishing", (String)null);
            logPurchaseFailed(consumeLaunchState(), "activity_finishing", -1, (String)null);
        } else if (activity.isDestroyed()) {
            AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=activity_destroyed");
            logGuard("activity_destroyed", (String)null);
            logPurchaseFailed(consumeLaunchState(), "activity_destroyed", -1, (String)null);
        } else if (productDetails == null || TextUtils.isEmpty(productDetails.getProductId())) {
            AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=invalid_product_details");
            logGuard("invalid_product_details", (String)null);
            logPurchaseFailed(consumeLaunchState(), "invalid_product_details", -1, (String)null);
        } else if (productParams != null && !productParams.isEmpty()) {
            activity.runOnUiThread(new TaskRunnable4(this, productDetails, productParams, 3));
        } else {
            AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=empty_product_params | productId=" + productDetails.getProductId());
            logGuard("empty_product_params", productDetails.getProductId());
            logPurchaseFailed(consumeLaunchState(), "empty_product_params", -1, (String)null);
        }
    }

    /**
     * Records the launch before connecting, so a connection failure can still be reported against
     * this plan; planFromPeriod turns P1M or P1Y into monthly or yearly.
     */
    public final void startSubscriptionFlow(BaseActivity activity, String planTypeDebug) {
        beginLaunch(planFromPeriod(planTypeDebug), "premium_subscription");
        TaskRunnable4 action = new TaskRunnable4(4, this, activity, planTypeDebug);
        if (serviceConnected) {
            action.run();
        } else {
            startConnection(action);
        }
    }

    // Logs the event at most once per calendar day
    public final void recordAnalyticsOnce(String event) {
        // Keys each event by year * 1000 + day of year, a distinct int per date because day of
        // year is below 1000. The missing-key default Integer.MIN_VALUE can never equal a real
        // key, so the first call each day logs and stores the key; later calls that day are
        // skipped. All errors are swallowed.
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("billing_analytics_prefs", 0);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int dayOfYear = calendar.get(6);
            boolean alreadyLogged = false;
            int dayKey = year * 1000 + dayOfYear;
            String prefKey = "event_day_".concat(event);
            if (prefs.getInt(prefKey, Integer.MIN_VALUE) == dayKey) {
                alreadyLogged = true;
            }

            if (!alreadyLogged) {
                prefs.edit().putInt(prefKey, dayKey).apply();
                AnalyticsLogger.logEvent((Bundle)null, event);
            }
        } catch (Throwable e) {
        }
    }
}
