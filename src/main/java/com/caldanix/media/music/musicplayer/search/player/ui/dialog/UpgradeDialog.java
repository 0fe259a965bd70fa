/*
 * Builds, shows and tracks an in-app upgrade paywall that offers lifetime, yearly and monthly
 * plans. A dialog is inflated on the main thread. Offer window, discount and exposure settings are
 * read from remote config, and the purchase query and product refresh are started on the
 * activity's BillingManager. Prices are bound to the views, and from the moment the dialog shows,
 * a tick re-reads them every two seconds. The show methods enforce a one-per-day limit and an
 * optional short delay, and buttons route to billing flows. Shared state lives in static weak maps
 * keyed by activity or dialog, all driven through one main-looper Handler so pending work can be
 * cancelled on dismiss.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import com.android.billingclient.api.ProductDetails;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import unnamed.ViewCompatHelper;
import unnamed.DialogDismissListener;
import unnamed.ShuttleUtils;
import unnamed.DispatchRunnable2;
import unnamed.PurchaseRunnable;
import unnamed.Assertions;
import unnamed.AppAlertDialog;
import unnamed.RemoteConfigWrapper;
import unnamed.DialogShowListener;
import unnamed.ProductDetailsWatcher;
import unnamed.BillingManager;
import unnamed.PlanScope;
import unnamed.DrawableToBitmapConverter;
import unnamed.RadioStationUtils;
import unnamed.PaywallShowRunnable;
import unnamed.DialogClickListener2;
import unnamed.PaywallClickListener;
import unnamed.RadioStreamUtils;
import unnamed.AnalyticsLogger;
import unnamed.Delays;
import unnamed.ProductDetailsListener;
import unnamed.SettingsManager;
import unnamed.AlertDialogBuilder;
import unnamed.PurchaseClickListener;

/**
 * Has only static members. Public entry points either already run on the main thread or re-post
 * themselves there before touching views.
 */
public class UpgradeDialog {

    /**
     * Private constructor so no instance is ever created; every caller uses the static methods.
     */
    private UpgradeDialog() {
    }

    private static final String TAG = "UpgradeDialog";

    private static final boolean DEBUG_FORCE_OFFER_ACTIVE = true;

    /**
     * Remote config keys. The offer start and end values are epoch milliseconds compared against
     * System.currentTimeMillis().
     */
    private static final String RC_KEY_LIFETIME_DISCOUNT_PERCENT = "paywall_lifetime_discount_percent";
    private static final String RC_KEY_PAYWALL_OFFER_START_MS = "paywall_offer_start_epoch_ms";
    private static final String RC_KEY_PAYWALL_OFFER_END_MS = "paywall_offer_end_epoch_ms";
    /**
     * Used when the remote discount value is zero or below. Any value is then clamped to 0..100.
     */
    private static final int DEFAULT_LIFETIME_DISCOUNT_PERCENT = 40;
    private static final long MICRO_TO_UNIT_DIVISOR = 1_000_000L;
    private static final String BILLING_TRACE_TAG = "BILLING_TRACE";
    private static final String PAYWALL_TRACE_TAG = "PAYWALL_TRACE";
    private static final String ANALYTICS_PARAM_PAYWALL_VARIANT = "paywall_variant";
    private static final String ANALYTICS_PARAM_LIFETIME_EXPOSURE = "lifetime_exposure_pct";
    private static final String RC_KEY_LIFETIME_EXPOSURE_PERCENT = "paywall_lifetime_exposure_percent";
    private static final String EVENT_BILLING_PAYWALL_SHOWN = "billing_paywall_shown";
    private static final String EVENT_BILLING_PAYWALL_CLOSED = "billing_paywall_closed";
    private static final String EVENT_BILLING_PAYWALL_NO_THANKS_CLICKED = "billing_paywall_no_thanks_clicked";
    private static final String EVENT_BILLING_PAYWALL_LIFETIME_CLICKED = "billing_paywall_lifetime_clicked";
    private static final String EVENT_BILLING_PAYWALL_YEARLY_CLICKED = "billing_paywall_yearly_clicked";
    private static final String EVENT_BILLING_PAYWALL_MONTHLY_CLICKED = "billing_paywall_monthly_clicked";
    /**
     * Used when the exposure string is empty or cannot be parsed as an integer.
     */
    private static final int DEFAULT_LIFETIME_EXPOSURE_PERCENT = 20;
    /**
     * Opaque white in ARGB, applied to all three call-to-action buttons after each price bind.
     */
    private static final int PAYWALL_CTA_TEXT_COLOR = 0xFFFFFFFF;
    /**
     * Fixed labels that only bindDebugPaywallPrices writes, so the layout can be checked without
     * billing data.
     */
    private static final String DEBUG_DUMMY_ORIGINAL_PRICE = "$14.99";
    private static final String DEBUG_DUMMY_LIFETIME_PRICE = "$9.99";
    /**
     * Every delayed or cross-thread paywall action is posted to this one handler, so
     * removeCallbacks on it can cancel pending shows and refresh ticks.
     */
    private static final Handler PAYWALL_UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Two ACTION_UP back presses at most this many elapsed-realtime milliseconds apart dismiss the
     * paywall.
     */
    private static final long DOUBLE_BACK_DISMISS_WINDOW_MS = 1500L;
    private static final long PAYWALL_LIVE_REFRESH_INTERVAL_MS = 2000L;
    /**
     * The retry loop in attachPaywallPriceRefresh waits this long between attempts. Attempts run
     * from 0 up to the maximum, so the last one is due about 3000 ms after the first (6 × 500 ms).
     */
    private static final long PRICE_REFRESH_DELAY_MS = 500L;
    private static final int PRICE_REFRESH_MAX_ATTEMPTS = 6;
    /**
     * One delayed show runnable per activity, removed when it runs or is cancelled. Weak keys mean
     * a map entry does not keep its activity reachable, and the synchronized wrapper allows access
     * from any thread.
     */
    private static final Map<Activity, Runnable> PAYWALL_PENDING_SHOW = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Per-dialog flag: set to FALSE when shown and TRUE when a plan or no-thanks button is
     * recorded. cleanupPaywallDismiss logs the plain "closed" event only when the flag is not
     * TRUE.
     */
    private static final Map<DialogInterface, Boolean> PAYWALL_DIALOG_CLICKED = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * The self-rescheduling refresh runnable for each showing dialog, kept so dismissal can remove
     * it from the handler.
     */
    private static final Map<DialogInterface, Runnable> PAYWALL_LIVE_REFRESH = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * The product-details listener registered on the BillingManager for each dialog, kept so
     * dismissal can unregister it.
     */
    private static final Map<DialogInterface, ProductDetailsWatcher> PAYWALL_PRODUCT_LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Only dialogs shown through showEngagementPaywall get an entry; its onDismissed runs during
     * dismiss cleanup.
     */
    private static final Map<DialogInterface, EngagementPaywallListener> PAYWALL_ENGAGEMENT_LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Callback pair for engagement shows: onShown runs just before the dialog's show() call, and
     * onDismissed runs from cleanupPaywallDismiss.
     */
    public interface EngagementPaywallListener {
        void onShown();
        void onDismissed();
    }

    /**
     * Returns true when the caller is already on the main thread and should continue. Otherwise it
     * posts the given action, usually a call back into the same method with the same arguments,
     * and returns false so the caller returns at once.
     */
    private static boolean runOnPaywallUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }

        PAYWALL_UI_HANDLER.post(action);
        return false;
    }

    /**
     * A missing or non-positive remote start becomes 0, so the offer counts as started at any
     * current time.
     */
    private static long getOfferStartMillis() {
        return Math.max(0L, getPaywallNumericValue(RC_KEY_PAYWALL_OFFER_START_MS, 0L));
    }

    /**
     * Half-open window: with start 0 and end 1000, a now of 999 is active and a now of 1000 is
     * not.
     */
    private static boolean isPaywallOfferActive(long offerStartMillis, long offerEndMillis, long nowMillis) {
        return nowMillis >= offerStartMillis && nowMillis < offerEndMillis;
    }

    /**
     * Any value of zero or below is replaced by the fallback, so remote config cannot set a key to
     * 0 through this method.
     */
    private static long getPaywallNumericValue(String key, long fallback) {
        long value = RemoteConfigWrapper.getInstance().getLong(key);
        if (value <= 0L) {
            return fallback;
        }
        return value;
    }

    /**
     * Clamps to 0..100; a remote 150 gives 100. Because getPaywallNumericValue turns 0 into the
     * fallback, a remote 0 yields 40 rather than 0.
     */
    private static int getLifetimeDiscountPercent() {
        long value = getPaywallNumericValue(RC_KEY_LIFETIME_DISCOUNT_PERCENT, DEFAULT_LIFETIME_DISCOUNT_PERCENT);
        return (int) Math.max(0L, Math.min(100L, value));
    }

    /**
     * Read as a string, unlike the other keys, so 0 is accepted. " 35 " gives 35, "-5" gives 0,
     * "250" gives 100, and "abc" gives 20.
     */
    private static int getLifetimeExposurePercent() {
        String raw = RemoteConfigWrapper.getInstance().getString(RC_KEY_LIFETIME_EXPOSURE_PERCENT);
        if (TextUtils.isEmpty(raw)) {
            return DEFAULT_LIFETIME_EXPOSURE_PERCENT;
        }
        try {
            int value = Integer.parseInt(raw.trim());
            return Math.max(0, Math.min(100, value));
        } catch (NumberFormatException ignored) {
            return DEFAULT_LIFETIME_EXPOSURE_PERCENT;
        }
    }

    /**
     * Maps the remote config value's source code to a label used only in the variant trace log: 2
     * gives "remote", 1 gives "default", and anything else gives "static".
     */
    private static String getRemoteConfigSource(String key) {
        int source = RemoteConfigWrapper.getInstance().getValue(key).source;
        if (source == 2) {
            return "remote";
        }
        if (source == 1) {
            return "default";
        }
        return "static";
    }

    /**
     * Returns null for an empty currency code, a non-positive amount, or any exception from
     * Currency or the formatter. The amount is divided by one million, so 9,990,000 micros formats
     * as 9.99 in the default locale's currency style with the given currency.
     */
    private static String formatMicrosAsCurrency(String currencyCode, long amountMicros) {
        if (TextUtils.isEmpty(currencyCode) || amountMicros <= 0L) {
            return null;
        }

        try {
            Currency currency = Currency.getInstance(currencyCode);
            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            formatter.setCurrency(currency);
            return formatter.format(amountMicros / 1_000_000.0d);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Builds the crossed-out lifetime price in a fixed order: the product's full price, then a
     * price derived back from the discount, then a cached label, then the fallback label. The
     * fallback is the live lifetime price when called from refreshPaywallPrices. Returns null
     * without a BillingManager.
     */
    private static String resolveLifetimeOriginalPriceLabel(BillingManager billingManager, String fallbackLabel, int resolvedDiscountPercent) {
        if (billingManager == null) {
            return null;
        }

        // -1 marks the full price as unknown, so the derived-price path runs next.
        long originalPriceMicros = -1L;
        ProductDetails.OneTimePurchaseOfferDetails lifetimeDetails = billingManager.getLifetimeProduct();
        if (lifetimeDetails != null && lifetimeDetails.getFullPriceMicros() != null) {
            originalPriceMicros = lifetimeDetails.getFullPriceMicros();
        }

        String currencyCode = lifetimeDetails != null && !TextUtils.isEmpty(lifetimeDetails.getPriceCurrencyCode())
            ? lifetimeDetails.getPriceCurrencyCode()
            : null;
        // A known full price returns here even if the currency code is absent;
        // formatMicrosAsCurrency then yields null and the later sources are not tried.
        if (originalPriceMicros > 0L) {
            return formatMicrosAsCurrency(currencyCode, originalPriceMicros);
        }

        long finalPriceMicros = lifetimeDetails != null ? lifetimeDetails.getPriceAmountMicros() : -1L;
        long strikeMicros = 0L;
        // Derives the list price as final × 100 / (100 − discount). For 5,990,000 micros at 40
        // percent this is 599,000,000 / 60 = 9,983,333 micros. Math.max keeps the divisor at least
        // 1 when the discount is 100.
        if (resolvedDiscountPercent > 0) {
            long denominator = Math.max(1L, 100L - resolvedDiscountPercent);
            strikeMicros = (finalPriceMicros * 100L) / denominator;
        }

        // The derived value is used only when it really exceeds the final price and a currency is
        // known. An unknown final price of -1 gives a negative result and fails this check.
        if (finalPriceMicros > 0L && currencyCode != null && strikeMicros > finalPriceMicros) {
            return formatMicrosAsCurrency(currencyCode, strikeMicros);
        }

        String cachedOriginalPrice = billingManager.readCachedPrice("cache_lifetime_original_price");
        if (!TextUtils.isEmpty(cachedOriginalPrice)) {
            return cachedOriginalPrice;
        }

        return TextUtils.isEmpty(fallbackLabel) ? null : fallbackLabel;
    }

    /**
     * Picks one text by the largest whole unit. 90,061,000 ms is 1 day, which gives the singular
     * day text, and two or more days give the plural text. 3,723,000 ms has 0 days, 1 hour and 2
     * minutes, which gives the hours text with (1, 2). Anything under one minute gives the
     * ending-soon text.
     */
    private static String formatRemainingTime(Context context, long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000L;
        long days = totalSeconds / (24L * 60 * 60);
        long hours = (totalSeconds % (24L * 60 * 60)) / (60L * 60);
        long minutes = (totalSeconds % (60L * 60)) / 60L;
        long seconds = totalSeconds % 60L;

        if (days == 1L) {
            return context.getString(R.string.paywall_offer_timer_day, days);
        }

        if (days > 1L) {
            return context.getString(R.string.paywall_offer_timer_days, days);
        }

        if (hours > 0L) {
            return context.getString(R.string.paywall_offer_timer_hours, hours, minutes);
        }

        if (minutes > 0L) {
            return context.getString(R.string.paywall_offer_timer_minutes, minutes, seconds);
        }

        return context.getString(R.string.paywall_offer_timer_ending_soon);
    }

    /**
     * Four colour bands: more than a day, more than an hour, more than zero, and zero or below.
     * Exactly one hour left falls in the third band because the comparisons are strict.
     */
    private static int getTimerColor(long millisUntilFinished) {
        if (millisUntilFinished > 24L * 60L * 60L * 1000L) {
            return Color.parseColor("#22C55E");
        }
        if (millisUntilFinished > 60L * 60L * 1000L) {
            return Color.parseColor("#FACC15");
        }
        if (millisUntilFinished > 0L) {
            return Color.parseColor("#EF4444");
        }
        return Color.parseColor("#9CA3AF");
    }

    /**
     * Scales the view 1 → 1.1 → 1 over 800 ms and repeats without end. The returned set must be
     * cancelled, which is why callers store it as a view tag.
     */
    private static AnimatorSet startPulse(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(800);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
        return set;
    }

    /**
     * Decides which plan areas show. The lifetime card and price need the ALL_PLANS scope, known
     * entitlements and no active subscription, while the management card shows only for an active
     * subscriber. With no BillingManager, entitlements count as known and the user as a
     * non-subscriber.
     */
    private static void applyPaywallPlanAvailability(
        View lifetimeCard,
        View subscriptionCard,
        TextView paywallTopTimer,
        TextView originalPriceText,
        TextView lifetimePriceText,
        BillingManager billingManager,
        boolean offerActive,
        long offerEndMillis,
        PlanScope planScope
    ) {
        boolean entitlementKnown;
        if (billingManager != null) {
            // Reads the query state under the manager's own lock, as purchaseLifetime does. A
            // state below 2 keeps the lifetime card hidden until purchases have been queried.
            synchronized (billingManager) {
                entitlementKnown = billingManager.entitlementQueryState >= 2;
            }
        } else {
            entitlementKnown = true;
        }
        boolean activeSubscriber = billingManager != null && billingManager.subscriptionOwned;
        boolean lifetimeVisible = planScope == PlanScope.ALL_PLANS && entitlementKnown && !activeSubscriber;

        lifetimeCard.setVisibility(lifetimeVisible ? View.VISIBLE : View.GONE);
        subscriptionCard.setVisibility(activeSubscriber ? View.VISIBLE : View.GONE);
        lifetimePriceText.setVisibility(lifetimeVisible ? View.VISIBLE : View.GONE);

        // The countdown needs a visible lifetime card, an active offer and an end still in the
        // future.
        boolean timerVisible = lifetimeVisible && offerActive && offerEndMillis > System.currentTimeMillis();
        paywallTopTimer.setVisibility(timerVisible ? View.VISIBLE : View.GONE);
        if (timerVisible) {
            // This method runs on every two-second tick, so an existing CountDownTimer tag blocks
            // a second timer and pulse from being started.
            if (!(paywallTopTimer.getTag(R.id.paywall_offer_timer) instanceof CountDownTimer)) {
                startPaywallTimer(paywallTopTimer, offerEndMillis);
            }
        } else {
            // Cancels and clears both tags, so a later visible state passes the instanceof check
            // and starts a fresh timer.
            stopPaywallOffer(paywallTopTimer);
        }

        // Subscribers and inactive offers never show the crossed-out price. Otherwise its
        // visibility is left to refreshPaywallPrices.
        if (activeSubscriber || !offerActive) {
            originalPriceText.setVisibility(View.GONE);
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        AppLog.d(BILLING_TRACE_TAG, "package:mine event=paywall_plan_availability activeSubscriber=" + activeSubscriber
                + " entitlementKnown=" + entitlementKnown
                + " variant=" + planScope.wireValue
                + " lifetimeVisible=" + lifetimeVisible
                + " manageVisible=" + activeSubscriber);
    }

    private static void attachDoubleBackToDismiss(Activity activity, Dialog dialog) {
        // Android back handling in the paywall dialog:
        // - First back press shows a hint toast.
        // - Second back press within DOUBLE_BACK_DISMISS_WINDOW_MS dismisses the paywall.
        long[] lastBackPressMs = new long[] {0L};
        // Consumes both back presses by returning true, so only this listener decides dismissal,
        // while other keys and ACTION_DOWN fall through. The one-element array lets the lambda
        // keep the last press time. Presses at 10,000 and 11,200 ms dismiss because 1,200 ≤ 1,500,
        // while presses at 10,000 and 12,000 ms show the hint again and restart the window.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }

            long now = SystemClock.elapsedRealtime();
            if (now - lastBackPressMs[0] <= DOUBLE_BACK_DISMISS_WINDOW_MS) {
                dialog.dismiss();
            } else {
                lastBackPressMs[0] = now;
                RadioStreamUtils.makeToastFromResource(activity, R.string.paywall_close_back_hint, Toast.LENGTH_SHORT).show();
            }
            return true;
        });
    }

    /**
     * Runs from the dialog's show listener. It registers a product-details listener, then starts a
     * tick that every 2000 ms re-requests products, rebinds prices and re-applies plan
     * availability until the dialog stops showing.
     */
    private static void attachPaywallLivePriceObserver(
        Activity activity,
        Dialog dialog,
        BillingManager billingManager,
        TextView originalPriceText,
        TextView lifetimePriceText,
        TextView yearlyPriceText,
        TextView monthlyPriceText,
        TextView lifetimeButton,
        TextView yearlyButton,
        TextView monthlyButton,
        View lifetimeCard,
        View subscriptionCard,
        TextView paywallTopTimer,
        boolean offerActive,
        long offerEndMillis,
        int lifetimeDiscountPercent,
        PlanScope planScope
    ) {
        // The anonymous Runnable cannot name itself inside its own initializer, so this holder
        // lets the tick re-post itself.
        final Runnable[] refreshTickHolder = new Runnable[1];

        ProductDetailsWatcher listener = new ProductDetailsListener(activity, dialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, lifetimeCard, subscriptionCard, paywallTopTimer, offerEndMillis, planScope);

        // Registered both on the manager and in this class's map, so stopPaywallLiveRefresh can
        // find it by dialog and remove it from the manager.
        billingManager.productDetailsListeners.put(listener, true);
        PAYWALL_PRODUCT_LISTENERS.put(dialog, listener);

        // Keeps paywall data fresh while dialog stays open.
        Runnable refreshTick = new Runnable() {
            @Override
            public void run() {
                logPaywallCallbackTrace("live_tick", activity, dialog, billingManager);
                // Backstop for dismissal: once the dialog is no longer showing, the tick
                // unregisters everything and does not re-post, which ends the loop.
                if (!dialog.isShowing()) {
                    billingManager.productDetailsListeners.remove(listener);
                    getPaywallLiveRefreshMap().remove(dialog);
                    getPaywallProductListenersMap().remove(dialog);
                    return;
                }

                AppLog.d(BILLING_TRACE_TAG, "package:mine event=paywall_live_refresh_tick");
                // Same product refresh task as in buildUpgradeDialog. Without a connected service,
                // it is handed to startConnection instead of being run directly.
                DispatchRunnable2 productRefreshTask = new DispatchRunnable2(billingManager, activity, 19);
                if (billingManager.serviceConnected) {
                    productRefreshTask.run();
                } else {
                    billingManager.startConnection(productRefreshTask);
                }
                // Prices and availability are read after the refresh request, so a tick binds
                // whatever the manager held before this request completes; the next tick picks up
                // newer data.
                refreshPrices(activity, dialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent);
                updatePlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, originalPriceText, lifetimePriceText, billingManager, offerActive, offerEndMillis, planScope);
                // Reschedules through the holder, keeping one pending tick per dialog.
                getPaywallUiHandler().postDelayed(refreshTickHolder[0], PAYWALL_LIVE_REFRESH_INTERVAL_MS);
            }
        };
        refreshTickHolder[0] = refreshTick;

        // Stored before the first post so cleanup can remove it; the first tick runs as soon as
        // the handler reaches it.
        PAYWALL_LIVE_REFRESH.put(dialog, refreshTick);
        PAYWALL_UI_HANDLER.post(refreshTick);
    }

    /**
     * Bounded retry that binds prices until at least one label resolves or the attempt count
     * reaches PRICE_REFRESH_MAX_ATTEMPTS. Starting from 0, that allows at most seven binds spaced
     * 500 ms apart.
     */
    private static void attachPaywallPriceRefresh(
        Activity activity,
        Dialog dialog,
        BillingManager billingManager,
        TextView originalPriceText,
        TextView lifetimePriceText,
        TextView yearlyPriceText,
        TextView monthlyPriceText,
        TextView lifetimeButton,
        TextView yearlyButton,
        TextView monthlyButton,
        boolean offerActive,
        int lifetimeDiscountPercent,
        int attempt
    ) {
        if (!runOnPaywallUiThread(() -> attachPaywallPriceRefresh(activity, dialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, attempt))) {
            return;
        }

        // A finishing or destroyed activity ends the chain with no further attempt.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A failed view check also ends the chain, without scheduling another attempt.
        if (!isPaywallUiUpdateSafe(activity, dialog, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton)) {
            return;
        }

        if (dialog != null && !dialog.isShowing()) {
            if (attempt >= PRICE_REFRESH_MAX_ATTEMPTS) {
                return;
            }

            PAYWALL_UI_HANDLER.postDelayed(
                    () -> attachPaywallPriceRefresh(activity, dialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, attempt + 1),
                    PRICE_REFRESH_DELAY_MS
            );
            return;
        }

        // The current labels are bound before the stop decision, so even the final attempt writes
        // them to the views.
        refreshPaywallPrices(activity, dialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent);

        String lifetimePriceLabel = billingManager.lifetimePrice();
        String monthlyPriceLabel = billingManager.monthlyPrice();
        String yearlyPriceLabel = billingManager.yearlyPrice();
        // One resolved plan price is enough; the other labels may still be empty and show a dash.
        boolean hasResolvedPrices = !isEmpty(lifetimePriceLabel)
            || !isEmpty(monthlyPriceLabel)
            || !isEmpty(yearlyPriceLabel);

        if (hasResolvedPrices || attempt >= PRICE_REFRESH_MAX_ATTEMPTS) {
            AppLog.d(BILLING_TRACE_TAG, "package:mine event=paywall_price_refresh_stop attempt=" + attempt
                    + " hasPrices=" + hasResolvedPrices
                    + " lifetime=" + safeBillingLabel(lifetimePriceLabel)
                    + " yearly=" + safeBillingLabel(yearlyPriceLabel)
                    + " monthly=" + safeBillingLabel(monthlyPriceLabel));
            return;
        }

        AppLog.d(BILLING_TRACE_TAG, "package:mine event=paywall_price_refresh_retry attempt=" + attempt
                + " lifetime=" + safeBillingLabel(lifetimePriceLabel)
                + " yearly=" + safeBillingLabel(yearlyPriceLabel)
                + " monthly=" + safeBillingLabel(monthlyPriceLabel));

        // Same arguments with attempt + 1, run after PRICE_REFRESH_DELAY_MS.
        PAYWALL_UI_HANDLER.postDelayed(
                () -> attachPaywallPriceRefresh(activity, dialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, attempt + 1),
                PRICE_REFRESH_DELAY_MS
        );
    }

    /**
     * Dismiss-time teardown of the live observer. It removes the tick from the map and the
     * handler, then unregisters the product listener from the BillingManager it finds through the
     * dialog's owner activity, which buildUpgradeDialog sets.
     */
    private static void stopPaywallLiveRefresh(DialogInterface dialogInterface) {
        Runnable refreshTick = PAYWALL_LIVE_REFRESH.remove(dialogInterface);
        if (refreshTick != null) {
            PAYWALL_UI_HANDLER.removeCallbacks(refreshTick);
        }

        ProductDetailsWatcher listener = PAYWALL_PRODUCT_LISTENERS.remove(dialogInterface);
        if (listener != null && dialogInterface instanceof Dialog) {
            Activity activity = ((Dialog) dialogInterface).getOwnerActivity();
            if (activity != null) {
                BillingManager billingManager = getBillingManager(activity);
                if (billingManager != null) {
                    billingManager.productDetailsListeners.remove(listener);
                }
            }
        }
    }

    /**
     * Trace log of activity, dialog and manager state at a callback stage. All Throwables are
     * swallowed so logging can never break the caller.
     */
    private static void logPaywallCallbackTrace(String stage, Activity activity, Dialog dialog, BillingManager billingManager) {
        try {
            String activityName = activity == null ? "<null>" : activity.getClass().getSimpleName();
            boolean finishing = activity != null && activity.isFinishing();
            boolean destroyed = activity != null && activity.isDestroyed();
            boolean dialogShowing = dialog != null && dialog.isShowing();
            boolean hasBillingManager = billingManager != null;
            AppLog.d(PAYWALL_TRACE_TAG,
                    "event=paywall_callback source=" + stage
                            + " activity=" + activityName
                            + " finishing=" + finishing
                            + " destroyed=" + destroyed
                            + " dialogShowing=" + dialogShowing
                            + " hasBillingManager=" + hasBillingManager);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Flattens the message to one line ("none" when absent) for the log line, then sends an
     * analytics error event. A failure in analytics is swallowed.
     */
    private static void logPaywallErrorEvent(String stage, Throwable throwable) {
        String errorMessage = throwable == null || throwable.getMessage() == null
                ? "none"
                : throwable.getMessage().replace('\n', ' ').replace('\r', ' ').trim();
        AppLog.e(PAYWALL_TRACE_TAG, "event=billing_paywall_error action=" + stage + " message=" + errorMessage, throwable);
        try {
            AnalyticsLogger.logEvent(null, AnalyticsLogger.formatErrorEvent("billing_paywall_error",
                    stage,
                    throwable == null ? null : throwable.getClass().getSimpleName(),
                    throwable == null ? null : throwable.getMessage()));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Cancels the countdown and pulse stored on the timer view and clears both tags, so
     * applyPaywallPlanAvailability may start them again later.
     */
    private static void stopPaywallOffer(TextView paywallTopTimer) {
        Object timerTag = paywallTopTimer.getTag(R.id.paywall_offer_timer);
        if (timerTag instanceof CountDownTimer) {
            ((CountDownTimer) timerTag).cancel();
        }
        Object pulseTag = paywallTopTimer.getTag(R.id.paywall_offer_pulse);
        if (pulseTag instanceof Animator) {
            ((Animator) pulseTag).cancel();
        }
        paywallTopTimer.setTag(R.id.paywall_offer_timer, null);
        paywallTopTimer.setTag(R.id.paywall_offer_pulse, null);
    }

    /**
     * Starts the pulse, then hides the view without creating a timer if the offer end has already
     * passed. Otherwise a one-second CountDownTimer updates the text and colour on each tick and,
     * at the end, hides the view and cancels the pulse.
     */
    private static void startPaywallTimer(TextView paywallTopTimer, long offerEndMillis) {
        AnimatorSet pulse = startPulse(paywallTopTimer);

        final long[] remaining = new long[]{offerEndMillis - System.currentTimeMillis()};
        if (remaining[0] <= 0L) {
            paywallTopTimer.setVisibility(View.GONE);
            paywallTopTimer.setTag(R.id.paywall_offer_timer, null);
            return;
        }

        CountDownTimer timer = new CountDownTimer(remaining[0], 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                paywallTopTimer.setText(formatTimeRemaining(paywallTopTimer.getContext(), millisUntilFinished));
                paywallTopTimer.setTextColor(getTimerColorFor(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                paywallTopTimer.setVisibility(View.GONE);
                Object pulseTag = paywallTopTimer.getTag(R.id.paywall_offer_pulse);
                if (pulseTag instanceof Animator) {
                    ((Animator) pulseTag).cancel();
                }
            }
        };

        timer.start();
        // The timer and pulse tags are what stopPaywallOffer, stopPaywallAnimations and the
        // instanceof guard in applyPaywallPlanAvailability look up.
        paywallTopTimer.setTag(R.id.paywall_offer_timer, timer);
        paywallTopTimer.setTag(R.id.paywall_offer_timer_active, true);
        paywallTopTimer.setTag(R.id.paywall_offer_color_handle, true);
        paywallTopTimer.setTag(R.id.paywall_offer_pulse, pulse);
    }

    /**
     * Resets each button to the same background drawable, clears any tint so the drawable shows
     * unchanged, and forces white text. It runs after every price bind and again when the dialog
     * shows.
     */
    private static void enforcePaywallCtaTextColors(TextView lifetimeButton, TextView yearlyButton, TextView monthlyButton) {
        if (!runOnPaywallUiThread(() -> enforcePaywallCtaTextColors(lifetimeButton, yearlyButton, monthlyButton))) {
            return;
        }

        lifetimeButton.setBackground(Delays.getDrawableCompat(R.drawable.bg_paywall_button_white, lifetimeButton.getContext()));
        yearlyButton.setBackground(Delays.getDrawableCompat(R.drawable.bg_paywall_button_white, yearlyButton.getContext()));
        monthlyButton.setBackground(Delays.getDrawableCompat(R.drawable.bg_paywall_button_white, monthlyButton.getContext()));

        ViewCompatHelper.setBackgroundTintList(lifetimeButton, null);
        ViewCompatHelper.setBackgroundTintList(yearlyButton, null);
        ViewCompatHelper.setBackgroundTintList(monthlyButton, null);
        lifetimeButton.setTextColor(PAYWALL_CTA_TEXT_COLOR);
        yearlyButton.setTextColor(PAYWALL_CTA_TEXT_COLOR);
        monthlyButton.setTextColor(PAYWALL_CTA_TEXT_COLOR);
    }

    /**
     * Debug binding with fixed labels. The original price is shown crossed out, and the lifetime
     * dummy label is also passed as the yearly label.
     */
    private static void bindDebugPaywallPrices(
        TextView originalPriceText,
        TextView lifetimePriceText,
        TextView yearlyPriceText,
        TextView monthlyPriceText,
        TextView lifetimeButton,
        TextView yearlyButton,
        TextView monthlyButton
    ) {
        if (!runOnPaywallUiThread(() -> bindDebugPaywallPrices(originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton))) {
            return;
        }

        originalPriceText.setText(DEBUG_DUMMY_ORIGINAL_PRICE);
        originalPriceText.setVisibility(View.VISIBLE);
        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        refreshPaywallPriceViews(
                originalPriceText,
                lifetimePriceText,
                DEBUG_DUMMY_LIFETIME_PRICE,
                DEBUG_DUMMY_LIFETIME_PRICE,
                "$1.99",
                yearlyPriceText,
                monthlyPriceText,
                lifetimeButton,
                yearlyButton,
                monthlyButton
        );
    }

    /**
     * Unlike refreshPaywallPrices, an empty label here gives a dash and the plain call-to-action
     * text rather than the price format with a dash. An empty lifetime label also hides a visible
     * original price.
     */
    private static void refreshPaywallPriceViews(
        TextView originalPriceText,
        TextView lifetimePriceText,
        String lifetimePriceLabel,
        String yearlyPriceLabel,
        String monthlyPriceLabel,
        TextView yearlyPriceText,
        TextView monthlyPriceText,
        TextView lifetimeButton,
        TextView yearlyButton,
        TextView monthlyButton
    ) {
        if (!runOnPaywallUiThread(() -> refreshPaywallPriceViews(originalPriceText, lifetimePriceText, lifetimePriceLabel, yearlyPriceLabel, monthlyPriceLabel, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton))) {
            return;
        }

        Context context = lifetimeButton.getContext();
        if (TextUtils.isEmpty(lifetimePriceLabel)) {
            lifetimePriceText.setText("—");
            lifetimeButton.setText(R.string.premium_plan_lifetime_cta);
            if (originalPriceText.getVisibility() == View.VISIBLE) {
                originalPriceText.setVisibility(View.GONE);
            }
        } else {
            lifetimePriceText.setText(lifetimePriceLabel);
            lifetimeButton.setText(context.getString(R.string.btn_subscribe_with_price, context.getString(R.string.premium_plan_lifetime_cta), lifetimePriceLabel));
        }

        if (TextUtils.isEmpty(yearlyPriceLabel)) {
            yearlyPriceText.setText("—");
            yearlyButton.setText(R.string.premium_plan_yearly_cta);
        } else {
            yearlyPriceText.setText(yearlyPriceLabel);
            yearlyButton.setText(context.getString(R.string.btn_subscribe_with_price, context.getString(R.string.premium_plan_yearly_cta), yearlyPriceLabel));
        }

        if (TextUtils.isEmpty(monthlyPriceLabel)) {
            monthlyPriceText.setText("—");
            monthlyButton.setText(R.string.premium_plan_monthly_cta);
        } else {
            monthlyPriceText.setText(monthlyPriceLabel);
            monthlyButton.setText(context.getString(R.string.btn_subscribe_with_price, context.getString(R.string.premium_plan_monthly_cta), monthlyPriceLabel));
        }

        enforcePaywallCtaTextColors(lifetimeButton, yearlyButton, monthlyButton);
    }

    /**
     * Forwards unchanged to bindDebugPaywallPrices; bindDebugPricesNow is the public entry into
     * it.
     */
    private static void bindDebugPricesFromDialog(
        TextView originalPriceText,
        TextView lifetimePriceText,
        TextView yearlyPriceText,
        TextView monthlyPriceText,
        TextView lifetimeButton,
        TextView yearlyButton,
        TextView monthlyButton
    ) {
        bindDebugPaywallPrices(originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton);
    }

    /**
     * Forwards unchanged; enforceCtaTextColorsNow is the public entry into it.
     */
    private static void enforceCtaTextColorsFor(TextView lifetimeButton, TextView yearlyButton, TextView monthlyButton) {
        enforcePaywallCtaTextColors(lifetimeButton, yearlyButton, monthlyButton);
    }

    /**
     * Removes the activity's delayed show from both the map and the handler, so a show scheduled
     * by showPaywall does not fire. It logs only when a show was actually pending.
     */
    private static void cancelPendingPaywallShow(Activity activity) {
        Runnable pendingShow = PAYWALL_PENDING_SHOW.remove(activity);
        if (pendingShow != null) {
            AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_pending_cancelled activity=" + activity.getClass().getSimpleName());
            PAYWALL_UI_HANDLER.removeCallbacks(pendingShow);
        }
    }

    /**
     * Lets an activity drop a paywall show that is still waiting on the handler.
     */
    public static void cancelPendingCallbacks(Activity activity) {
        cancelPendingPaywallShow(activity);
    }

    /**
     * Must run on the main thread (see getUpgradeDialogOnUiThread). It reads remote config once
     * per build, so the offer window, discount and plan scope stay fixed for this dialog's
     * lifetime. It wires every button, binds first prices, and builds a non-cancelable dialog
     * whose show listener starts the live refresh.
     */
    private static Dialog buildUpgradeDialog(Activity activity, @StringRes int titleRes, @StringRes int featureListRes) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View paywallView = inflater.inflate(R.layout.layout_paywall_screen, null, false);
        View lifetimeCard = paywallView.findViewById(R.id.lifetimeCardFrame);
        View subscriptionCard = paywallView.findViewById(R.id.subscriptionManagementCard);
        TextView paywallTopTimer = paywallView.findViewById(R.id.tvTopTimer);
        TextView tvUnlockTitle = paywallView.findViewById(R.id.tvUnlockTitle);
        TextView tvFeatureList = paywallView.findViewById(R.id.tvFeatureList);
        TextView tvOriginalPrice = paywallView.findViewById(R.id.tvOriginalPrice);
        TextView tvPrice = paywallView.findViewById(R.id.tvPrice);
        TextView tvYearlyPrice = paywallView.findViewById(R.id.tvYearlyPrice);
        TextView tvMonthlyPrice = paywallView.findViewById(R.id.tvMonthlyPrice);
        TextView btnUnlockForever = paywallView.findViewById(R.id.btnUnlockForever);
        TextView btnYearly = paywallView.findViewById(R.id.btnYearly);
        TextView btnMonthly = paywallView.findViewById(R.id.btnMonthly);
        TextView btnManageSubscription = paywallView.findViewById(R.id.btnManageSubscription);
        AppCompatButton btnPaywallCloseBottom = paywallView.findViewById(R.id.btnPaywallCloseBottom);
        ImageView btnPaywallCloseTop = paywallView.findViewById(R.id.btnPaywallCloseTop);

        tvUnlockTitle.setText(titleRes);
        tvFeatureList.setText(featureListRes);

        long offerStartMillis = getOfferStartMillis();
        long offerEndMillis = getOfferEndMillis();
        int lifetimeDiscountPercent = getLifetimeDiscountPercent();
        int lifetimeExposurePercent = getLifetimeExposurePercent();
        // Resolves the plan scope from the exposure percent. This scope alone decides whether the
        // lifetime card can ever show in this dialog.
        PlanScope planScope = DrawableToBitmapConverter.resolvePlanVariant(activity, lifetimeExposurePercent);
        AppLog.d(PAYWALL_TRACE_TAG,
            "event=paywall_variant_resolved variant=" + planScope.wireValue
                + " lifetimeExposurePercent=" + lifetimeExposurePercent
                + " remoteConfigSource=" + getRemoteConfigSource(RC_KEY_LIFETIME_EXPOSURE_PERCENT));
        // Both user properties are written only when analytics is enabled.
        if (AnalyticsLogger.isEnabled()) {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance())
                .setUserProperty("paywall_plan_variant", planScope.wireValue);
        }
        String lifetimeExposureLabel = String.valueOf(lifetimeExposurePercent);
        if (AnalyticsLogger.isEnabled()) {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance())
                .setUserProperty("paywall_lifetime_pct", lifetimeExposureLabel);
        }
        // Evaluated once here; every later refresh of this dialog reuses this value, while the
        // timer separately compares the end time with the current clock.
        boolean offerActive = isPaywallOfferActive(offerStartMillis, offerEndMillis, System.currentTimeMillis());
        BillingManager billingManager = getBillingManager(activity);
        if (billingManager != null) {
            // Requests purchases and products up front, connecting first when needed, so
            // entitlement state and prices may be ready by the time the dialog shows.
            billingManager.queryPurchases(false);
            DispatchRunnable2 productRefreshTask = new DispatchRunnable2(billingManager, activity, 19);
            if (billingManager.serviceConnected) {
                productRefreshTask.run();
            } else {
                billingManager.startConnection(productRefreshTask);
            }
            AppLog.d(BILLING_TRACE_TAG,
                    "package:mine event=paywall_init offerActive=" + offerActive
                            + " offerStartMs=" + offerStartMillis
                            + " offerEndMs=" + offerEndMillis
                            + " nowMs=" + System.currentTimeMillis());
        }
        // First availability pass. It is repeated after the first price bind and again on show,
        // since the entitlement state can change in between.
        applyPaywallPlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, tvOriginalPrice, tvPrice, billingManager, offerActive, offerEndMillis, planScope);

        // The listeners need the dialog, but it is created later, so they share this holder,
        // filled once the dialog exists. Click handlers skip the analytics record while it is
        // still null.
        final Dialog[] paywallDialogRef = new Dialog[1];
        PurchaseClickListener purchaseClickListener = new PurchaseClickListener(paywallDialogRef, activity, 0);
        PurchaseClickListener purchaseYearlyClickListener = new PurchaseClickListener(paywallDialogRef, activity, 1);
        PurchaseClickListener purchaseMonthlyClickListener = new PurchaseClickListener(paywallDialogRef, activity, 2);
        btnUnlockForever.setOnClickListener(purchaseClickListener);
        btnYearly.setOnClickListener(purchaseYearlyClickListener);
        btnMonthly.setOnClickListener(purchaseMonthlyClickListener);
        btnManageSubscription.setOnClickListener(new PaywallClickListener(1, activity));
        TextView tvYearlyPriceText = tvYearlyPrice;
        // Passes a null dialog, so isPaywallUiUpdateSafe skips its dialog-showing check; the view
        // attachment check still applies.
        refreshPaywallPrices(activity, null, billingManager, tvOriginalPrice, tvPrice, tvYearlyPriceText, tvMonthlyPrice, btnUnlockForever, btnYearly, btnMonthly, offerActive, lifetimeDiscountPercent);
        if (billingManager != null) {
            attachPaywallPriceRefresh(activity, null, billingManager, tvOriginalPrice, tvPrice, tvYearlyPriceText, tvMonthlyPrice, btnUnlockForever, btnYearly, btnMonthly, offerActive, lifetimeDiscountPercent, 0);
        }
        applyPaywallPlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, tvOriginalPrice, tvPrice, billingManager, offerActive, offerEndMillis, planScope);

        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        // Cancelable is switched off on both the builder and the dialog, and outside touches are
        // ignored. The double-back listener is the only key-driven way to close.
        builder.params.cancelable = false;
        AppAlertDialog paywallDialog = builder.setView(paywallView).create();
        paywallDialog.setOwnerActivity(activity);
        paywallDialog.setCancelable(false);
        paywallDialog.setCanceledOnTouchOutside(false);
        attachDoubleBackToDismiss(activity, paywallDialog);

        // Applied on every show: full-width window, button colours, availability. With a billing
        // manager, a new live observer is also attached, which dismissal tears down again.
        paywallDialog.setOnShowListener(dialogInterface -> {
            Window dialogWindow = paywallDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            enforcePaywallCtaTextColors(btnUnlockForever, btnYearly, btnMonthly);

            applyPaywallPlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, tvOriginalPrice, tvPrice, billingManager, offerActive, offerEndMillis, planScope);

            if (billingManager != null) {
                attachPaywallLivePriceObserver(activity, paywallDialog, billingManager, tvOriginalPrice, tvPrice, tvYearlyPriceText, tvMonthlyPrice, btnUnlockForever, btnYearly, btnMonthly, lifetimeCard, subscriptionCard, paywallTopTimer, offerActive, offerEndMillis, lifetimeDiscountPercent, planScope);
            }
        });

        // Both close buttons share one listener and are null-checked before wiring.
        View.OnClickListener dismissListener = new PaywallClickListener(0, paywallDialog);
        if (btnPaywallCloseTop != null) {
            btnPaywallCloseTop.setOnClickListener(dismissListener);
        }
        if (btnPaywallCloseBottom != null) {
            btnPaywallCloseBottom.setOnClickListener(dismissListener);
        }

        // Filled last, after all listeners that read it have been created.
        paywallDialogRef[0] = paywallDialog;
        paywallDialog.setOnDismissListener(new DialogDismissListener(4, paywallView));

        return paywallDialog;
    }

    /**
     * The three public builders differ only in the title and feature list resources; each returns
     * null if building on the main thread fails.
     */
    public static Dialog getUpgradeDialog(Activity activity) {
        return getUpgradeDialogOnUiThread(activity, R.string.paywall_subscription_title, R.string.paywall_feature_list);
    }

    public static Dialog getPodcastCountryPaywallDialog(Activity activity) {
        return getUpgradeDialogOnUiThread(activity, R.string.podcast_country_premium_paywall_title, R.string.podcast_country_premium_paywall_feature_list);
    }

    public static Dialog getEditorialPremiumPaywallDialog(Activity activity) {
        return getUpgradeDialogOnUiThread(activity, R.string.radio_editorial_premium_paywall_title, R.string.radio_editorial_premium_paywall_feature_list);
    }

    /**
     * On the main thread it builds directly. From any other thread it posts a FutureTask to the
     * main handler and blocks on get() until the dialog is built. Interruption restores the
     * thread's interrupt flag, and both failure paths return null after logging.
     */
    private static Dialog getUpgradeDialogOnUiThread(Activity activity, @StringRes int titleRes, @StringRes int featureListRes) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return buildUpgradeDialog(activity, titleRes, featureListRes);
        }

        FutureTask<Dialog> dialogTask = new FutureTask<>(
            () -> buildUpgradeDialog(activity, titleRes, featureListRes)
        );
        PAYWALL_UI_HANDLER.post(dialogTask);

        try {
            return dialogTask.get();
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            AppLog.e(TAG, "Interrupted while creating paywall dialog on UI thread", interruptedException);
            Assertions.logFailure("Interrupted while creating paywall dialog", interruptedException);
        } catch (ExecutionException executionException) {
            AppLog.e(TAG, "Unable to create paywall dialog on UI thread", executionException);
            Assertions.logFailure("Unable to create paywall dialog", executionException);
        }
        return null;
    }

    /**
     * Only BaseActivity exposes a BillingManager. For other activities this returns null, and
     * callers then treat billing as unavailable.
     */
    private static BillingManager getBillingManager(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            return null;
        }
        return ((BaseActivity) activity).getBillingManager();
    }

    /**
     * Fixed fallback end instant built in the device's default time zone with milliseconds zeroed.
     * It is used when remote config supplies no positive end.
     */
    private static long getDefaultOfferEndMillis() {
        Calendar offerEnd = Calendar.getInstance();
        offerEnd.set(2026, Calendar.MARCH, 31, 23, 59, 59);
        offerEnd.set(Calendar.MILLISECOND, 0);
        return offerEnd.getTimeInMillis();
    }

    private static long getOfferEndMillis() {
        return getPaywallNumericValue(RC_KEY_PAYWALL_OFFER_END_MS, getDefaultOfferEndMillis());
    }

    /**
     * Public entries for the countdown's onTick text and colour.
     */
    public static String formatTimeRemaining(Context context, long millisUntilFinished) {
        return formatRemainingTime(context, millisUntilFinished);
    }

    public static int getTimerColorFor(long millisUntilFinished) {
        return getTimerColor(millisUntilFinished);
    }

    /**
     * Public entry that logs a callback trace under the live-tick stage.
     */
    public static void logLiveTick(Activity activity, Dialog dialog, BillingManager billingManager) {
        logPaywallCallbackTrace("live_tick", activity, dialog, billingManager);
    }

    /**
     * Public entry used by the live refresh tick.
     */
    public static void refreshPrices(
        Activity activity,
        Dialog paywallDialog,
        BillingManager billingManager,
        TextView tvOriginalPrice,
        TextView tvPrice,
        TextView tvYearlyPrice,
        TextView tvMonthlyPrice,
        TextView btnUnlockForever,
        TextView btnYearly,
        TextView btnMonthly,
        boolean offerActive,
        int lifetimeDiscountPercent
    ) {
        refreshPaywallPrices(activity, paywallDialog, billingManager, tvOriginalPrice, tvPrice, tvYearlyPrice, tvMonthlyPrice, btnUnlockForever, btnYearly, btnMonthly, offerActive, lifetimeDiscountPercent);
    }

    /**
     * Binds all three prices on the main thread. The crossed-out original price appears only when
     * the offer is active and a lifetime price exists, falling back to the lifetime price itself
     * if no original can be resolved. Empty labels show a dash, both in the price view and inside
     * the priced button text.
     */
    private static void refreshPaywallPrices(
        Activity activity,
        Dialog paywallDialog,
        BillingManager billingManager,
        TextView tvOriginalPrice,
        TextView tvPrice,
        TextView tvYearlyPrice,
        TextView tvMonthlyPrice,
        TextView btnUnlockForever,
        TextView btnYearly,
        TextView btnMonthly,
        boolean offerActive,
        int lifetimeDiscountPercent
    ) {
        if (!runOnPaywallUiThread(() -> refreshPaywallPrices(activity, paywallDialog, billingManager, tvOriginalPrice, tvPrice, tvYearlyPrice, tvMonthlyPrice, btnUnlockForever, btnYearly, btnMonthly, offerActive, lifetimeDiscountPercent))) {
            return;
        }

        logPaywallCallbackTrace("price_refresh", activity, paywallDialog, billingManager);

        // Stops before touching views when the activity is gone, a given dialog is hidden, or any
        // view is null or detached.
        if (!isPaywallUiUpdateSafe(activity, paywallDialog, tvOriginalPrice, tvPrice, tvYearlyPrice, tvMonthlyPrice, btnUnlockForever, btnYearly, btnMonthly)) {
            return;
        }

        String lifetimePriceLabel = billingManager == null ? null : billingManager.lifetimePrice();
        String yearlyPriceLabel = billingManager == null ? null : billingManager.yearlyPrice();
        String monthlyPriceLabel = billingManager == null ? null : billingManager.monthlyPrice();
        AppLog.d(BILLING_TRACE_TAG,
            "package:mine event=paywall_price_bind hasBillingManager=" + (billingManager != null)
                + " dialogShowing=" + (paywallDialog != null && paywallDialog.isShowing())
                + " offerActive=" + offerActive
                    + " lifetime=" + safeBillingLabel(lifetimePriceLabel)
                    + " yearly=" + safeBillingLabel(yearlyPriceLabel)
                    + " monthly=" + safeBillingLabel(monthlyPriceLabel));
        String lifetimeOriginalPriceLabel = resolveLifetimeOriginalPriceLabel(billingManager, lifetimePriceLabel, lifetimeDiscountPercent);

        if (!TextUtils.isEmpty(lifetimePriceLabel)) {
            String buttonText = activity.getString(R.string.btn_subscribe_with_price, activity.getString(R.string.premium_plan_lifetime_cta), lifetimePriceLabel);
            tvPrice.setText(lifetimePriceLabel);
            btnUnlockForever.setText(buttonText);
        } else {
            tvPrice.setText("—");
            btnUnlockForever.setText(activity.getString(R.string.btn_subscribe_with_price, activity.getString(R.string.premium_plan_lifetime_cta), "—"));
        }

        // Example: with the offer active, a lifetime label and a derived original, the original is
        // shown crossed out. Clearing the flag in the else branch matters because the same view is
        // rebound on every tick.
        if (offerActive && !TextUtils.isEmpty(lifetimePriceLabel)) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lifetimeOriginalPriceLabel)) {
                tvOriginalPrice.setText(lifetimeOriginalPriceLabel);
            } else {
                tvOriginalPrice.setText(lifetimePriceLabel);
            }
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!TextUtils.isEmpty(yearlyPriceLabel)) {
            tvYearlyPrice.setText(yearlyPriceLabel);
            btnYearly.setText(activity.getString(R.string.btn_subscribe_with_price, activity.getString(R.string.premium_plan_yearly_cta), yearlyPriceLabel));
        } else {
            tvYearlyPrice.setText("—");
            btnYearly.setText(activity.getString(R.string.btn_subscribe_with_price, activity.getString(R.string.premium_plan_yearly_cta), "—"));
        }

        if (!TextUtils.isEmpty(monthlyPriceLabel)) {
            tvMonthlyPrice.setText(monthlyPriceLabel);
            btnMonthly.setText(activity.getString(R.string.btn_subscribe_with_price, activity.getString(R.string.premium_plan_monthly_cta), monthlyPriceLabel));
        } else {
            tvMonthlyPrice.setText("—");
            btnMonthly.setText(activity.getString(R.string.btn_subscribe_with_price, activity.getString(R.string.premium_plan_monthly_cta), "—"));
        }

        enforcePaywallCtaTextColors(btnUnlockForever, btnYearly, btnMonthly);
    }

    /**
     * Returns false when the activity is finishing or destroyed, when a non-null dialog is not
     * showing, or when any target is null or neither has a window token nor is attached. Views
     * inflated but not yet shown in a window fail the last check.
     */
    private static boolean isPaywallUiUpdateSafe(Activity activity, Dialog paywallDialog, View... targets) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        if (paywallDialog != null && !paywallDialog.isShowing()) {
            return false;
        }

        for (View target : targets) {
            if (target == null) {
                return false;
            }

            if (target.getWindowToken() == null && !target.isAttachedToWindow()) {
                return false;
            }
        }

        return true;
    }

    private static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Log-only helper that prints "<empty>" in place of null or empty labels.
     */
    private static String safeBillingLabel(String value) {
        return isEmpty(value) ? "<empty>" : value;
    }

    /**
     * Exposes the live-refresh and listener maps so code outside this class can remove a dialog's
     * entries.
     */
    public static Map getPaywallLiveRefreshMap() {
        return PAYWALL_LIVE_REFRESH;
    }

    public static Map getPaywallProductListenersMap() {
        return PAYWALL_PRODUCT_LISTENERS;
    }

    public static Handler getPaywallUiHandler() {
        return PAYWALL_UI_HANDLER;
    }

    /**
     * Public entry into applyPaywallPlanAvailability, used by the live tick.
     */
    public static void updatePlanAvailability(
            View lifetimeCard,
            View subscriptionCard,
            TextView paywallTopTimer,
            TextView originalPriceText,
            TextView lifetimePriceText,
            BillingManager billingManager,
            boolean offerActive,
            long offerEndMillis,
            PlanScope planScope
    ) {
        applyPaywallPlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, originalPriceText, lifetimePriceText, billingManager, offerActive, offerEndMillis, planScope);
    }

    public static void enforceCtaTextColorsNow(TextView lifetimeButton, TextView yearlyButton, TextView monthlyButton) {
        enforceCtaTextColorsFor(lifetimeButton, yearlyButton, monthlyButton);
    }

    public static void bindDebugPricesNow(
            TextView originalPriceText,
            TextView lifetimePriceText,
            TextView yearlyPriceText,
            TextView monthlyPriceText,
            TextView lifetimeButton,
            TextView yearlyButton,
            TextView monthlyButton
    ) {
        bindDebugPricesFromDialog(originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton);
    }

    /**
     * Success dialog with a restart button. Its show listener applies dialog colours through
     * onSuccessDialogShown.
     */
    public static Dialog getUpgradeSuccessDialog(Activity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setTitle(R.string.upgraded_title);
        builder.setMessage(R.string.upgraded_message);
        AppAlertDialog dialog = builder.setPositiveButton(R.string.restart_button, new DialogClickListener2(10, activity)).create();
        dialog.setOnShowListener(dialogInterface -> onSuccessDialogShown(dialog, dialogInterface));
        return dialog;
    }

    /**
     * Posts one refresh of prices and plan availability to the main handler and skips it when the
     * dialog is no longer showing at run time.
     */
    private static void postLivePriceObserverUpdate(
            Activity activity,
            Dialog paywallDialog,
            BillingManager billingManager,
            TextView originalPriceText,
            TextView lifetimePriceText,
            TextView yearlyPriceText,
            TextView monthlyPriceText,
            TextView lifetimeButton,
            TextView yearlyButton,
            TextView monthlyButton,
            View lifetimeCard,
            View subscriptionCard,
            TextView paywallTopTimer,
            boolean offerActive,
            long offerEndMillis,
            int lifetimeDiscountPercent,
            PlanScope planScope
    ) {
        PAYWALL_UI_HANDLER.post(() -> {
            logPaywallCallbackTrace("live_listener", activity, paywallDialog, billingManager);
            if (!paywallDialog.isShowing()) {
                return;
            }
            AppLog.d(BILLING_TRACE_TAG, "package:mine event=paywall_live_listener_update");
            refreshPaywallPrices(activity, paywallDialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent);
            applyPaywallPlanAvailability(lifetimeCard, subscriptionCard, paywallTopTimer, originalPriceText, lifetimePriceText, billingManager, offerActive, offerEndMillis, planScope);
        });
    }

    /**
     * Takes the same values as postLivePriceObserverUpdate but in a different parameter order, and
     * forwards them in that method's order.
     */
    public static void attachLivePriceObserverUi(
            Activity activity,
            Dialog paywallDialog,
            BillingManager billingManager,
            TextView originalPriceText,
            TextView lifetimePriceText,
            TextView yearlyPriceText,
            TextView monthlyPriceText,
            TextView lifetimeButton,
            TextView yearlyButton,
            TextView monthlyButton,
            boolean offerActive,
            int lifetimeDiscountPercent,
            View lifetimeCard,
            View subscriptionCard,
            TextView paywallTopTimer,
            long offerEndMillis,
            PlanScope planScope
    ) {
        postLivePriceObserverUpdate(activity, paywallDialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, lifetimeCard, subscriptionCard, paywallTopTimer, offerActive, offerEndMillis, lifetimeDiscountPercent, planScope);
    }

    /**
     * Both retry entries schedule nothing themselves; they call attachPaywallPriceRefresh at once
     * with the attempt raised by one.
     */
    public static void advancePriceRefreshBody(
            Activity activity,
            Dialog paywallDialog,
            BillingManager billingManager,
            TextView originalPriceText,
            TextView lifetimePriceText,
            TextView yearlyPriceText,
            TextView monthlyPriceText,
            TextView lifetimeButton,
            TextView yearlyButton,
            TextView monthlyButton,
            boolean offerActive,
            int lifetimeDiscountPercent,
            int attempt
    ) {
        attachPaywallPriceRefresh(activity, paywallDialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, attempt + 1);
    }

    public static void retryPriceRefreshBody(
            Activity activity,
            Dialog paywallDialog,
            BillingManager billingManager,
            TextView originalPriceText,
            TextView lifetimePriceText,
            TextView yearlyPriceText,
            TextView monthlyPriceText,
            TextView lifetimeButton,
            TextView yearlyButton,
            TextView monthlyButton,
            boolean offerActive,
            int lifetimeDiscountPercent,
            int attempt
    ) {
        attachPaywallPriceRefresh(activity, paywallDialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, attempt + 1);
    }

    /**
     * Logs the request and goes straight to the immediate show, which skips the daily limit check
     * and the delay.
     */
    public static void purchaseUpgrade(Activity activity) {
        logBillingUiEvent("billing_unified_paywall_requested", null);
        showPaywallImmediate(activity);
    }

    /**
     * Same as the retry entries, but keeps the attempt count unchanged.
     */
    public static void enqueueUiAdvanceInstance(
            Activity activity,
            Dialog paywallDialog,
            BillingManager billingManager,
            TextView originalPriceText,
            TextView lifetimePriceText,
            TextView yearlyPriceText,
            TextView monthlyPriceText,
            TextView lifetimeButton,
            TextView yearlyButton,
            TextView monthlyButton,
            boolean offerActive,
            int lifetimeDiscountPercent,
            int currentAttempt
    ) {
        attachPaywallPriceRefresh(activity, paywallDialog, billingManager, originalPriceText, lifetimePriceText, yearlyPriceText, monthlyPriceText, lifetimeButton, yearlyButton, monthlyButton, offerActive, lifetimeDiscountPercent, currentAttempt);
    }

    private static void showDebugBillingDisabledToast(Activity activity) {
        RadioStreamUtils.makeToastFromResource(activity, R.string.paywall_debug_billing_disabled, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each subscription entry requires a BaseActivity and logs a blocked event otherwise. The
     * period passed on is null here, and P1M or P1Y (ISO-8601 durations) in the monthly and yearly
     * variants.
     */
    public static void purchaseSubscription(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            AppLog.e(TAG, "Subscription may only be initiated with a BaseActivity");
            AnalyticsLogger.logTaggedEvent(TAG, "purchase_subscription_blocked_base_activity", null);
            logBillingUiEvent("billing_purchase_start_blocked_subscription", null);
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        BillingManager billingManager = baseActivity.getBillingManager();
        logBillingUiEvent("billing_purchase_start_subscription", null);
        if (billingManager != null) {
            billingManager.startSubscriptionFlow(baseActivity, null);
        } else {
            logBillingUiEvent("billing_blocked_no_manager", null);
        }
    }

    public static void purchaseSubscriptionMonthly(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            AppLog.e(TAG, "Monthly subscription may only be initiated with a BaseActivity");
            AnalyticsLogger.logTaggedEvent(TAG, "purchase_monthly_blocked_base_activity", null);
            logBillingUiEvent("billing_purchase_start_blocked_monthly", null);
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        BillingManager billingManager = baseActivity.getBillingManager();
        logBillingUiEvent("billing_purchase_start_monthly", null);
        if (billingManager != null) {
            billingManager.startSubscriptionFlow(baseActivity, "P1M");
        } else {
            logBillingUiEvent("billing_blocked_no_manager", null);
        }
    }

    public static void purchaseSubscriptionYearly(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            AppLog.e(TAG, "Yearly subscription may only be initiated with a BaseActivity");
            AnalyticsLogger.logTaggedEvent(TAG, "purchase_yearly_blocked_base_activity", null);
            logBillingUiEvent("billing_purchase_start_blocked_yearly", null);
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        BillingManager billingManager = baseActivity.getBillingManager();
        logBillingUiEvent("billing_purchase_start_yearly", null);
        if (billingManager != null) {
            billingManager.startSubscriptionFlow(baseActivity, "P1Y");
        } else {
            logBillingUiEvent("billing_blocked_no_manager", null);
        }
    }

    /**
     * Gates the lifetime purchase in order: BaseActivity, BillingManager, known entitlements, then
     * no active subscription. While entitlements are unknown, it re-queries and shows a loading
     * toast. An active subscriber is sent to subscription management instead of buying.
     */
    public static void purchaseLifetime(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            AppLog.e(TAG, "Lifetime purchase may only be initiated with a BaseActivity");
            AnalyticsLogger.logTaggedEvent(TAG, "purchase_lifetime_blocked_base_activity", null);
            logBillingUiEvent("billing_purchase_start_blocked_lifetime", null);
            return;
        }
        BillingManager billingManager = ((BaseActivity) activity).getBillingManager();
        if (billingManager == null) {
            logBillingUiEvent("billing_blocked_no_manager", null);
            return;
        }
        boolean entitlementKnown;
        // Same locked read of the query state as in applyPaywallPlanAvailability, so the paywall
        // and this gate agree.
        synchronized (billingManager) {
            entitlementKnown = billingManager.entitlementQueryState >= 2;
        }
        if (!entitlementKnown) {
            logBillingUiEvent("billing_lifetime_waiting_for_entitlements", null);
            billingManager.queryPurchases(false);
            RadioStreamUtils.makeToastFromResource(activity, R.string.premium_purchase_status_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        if (billingManager.subscriptionOwned) {
            logBillingUiEvent("billing_lifetime_blocked_active_subscription", null);
            RadioStreamUtils.makeToastFromResource(activity, R.string.premium_active_subscription_lifetime_notice, Toast.LENGTH_LONG).show();
            openSubscriptionManagement(activity);
            return;
        }
        logBillingUiEvent("billing_purchase_start_lifetime", null);
        PurchaseRunnable purchaseRunnable = new PurchaseRunnable(billingManager, 2);
        // beginLaunch runs before the purchase runnable, whether that runnable runs now or after
        // the connection is set up.
        billingManager.beginLaunch("lifetime", "id_upgrade_to_pro_music_player");
        if (billingManager.serviceConnected) {
            purchaseRunnable.run();
        } else {
            billingManager.startConnection(purchaseRunnable);
        }
    }

    /**
     * Opens the store's subscription page with the sku and this app's package as query parameters.
     * If that fails, it retries the same page without parameters, and a toast appears only when
     * both attempts throw. Only the first path logs the opened event.
     */
    public static void openSubscriptionManagement(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                .buildUpon()
                .appendQueryParameter("sku", "premium_subscription")
                .appendQueryParameter("package", activity.getPackageName())
                .build();
        Intent manageIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(manageIntent);
            logBillingUiEvent("billing_manage_subscription_opened", null);
        } catch (Throwable throwable) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
            } catch (Throwable fallbackThrowable) {
                AppLog.e(TAG, "Unable to open Google Play subscription management", fallbackThrowable);
                RadioStreamUtils.makeToastFromResource(activity, R.string.premium_manage_subscription_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancels the countdown and pulse found on the dialog's timer view, so neither keeps running
     * after dismissal.
     */
    private static void stopPaywallAnimations(DialogInterface dialogInterface, View paywallView) {
        View paywallTopTimer = paywallView.findViewById(R.id.tvTopTimer);
        Object timerTag = paywallTopTimer.getTag(R.id.paywall_offer_timer);
        if (timerTag instanceof CountDownTimer) {
            ((CountDownTimer) timerTag).cancel();
        }

        Object pulseTag = paywallTopTimer.getTag(R.id.paywall_offer_pulse);
        if (pulseTag instanceof Animator) {
            ((Animator) pulseTag).cancel();
        }

        paywallTopTimer.setTag(R.id.paywall_offer_timer, null);
    }

    /**
     * Dismiss cleanup: stop the refresh and listener, stop animations, then settle analytics. The
     * closed event is logged only if no button was recorded; a no-thanks click sets TRUE first, so
     * it logs only its own event. The engagement listener is notified last.
     */
    private static void cleanupPaywallDismiss(View paywallView, DialogInterface dialogInterface) {
        stopPaywallLiveRefresh(dialogInterface);
        stopPaywallAnimations(dialogInterface, paywallView);

        EngagementPaywallListener engagementPaywallListener = PAYWALL_ENGAGEMENT_LISTENERS.remove(dialogInterface);
        Boolean ignored = PAYWALL_DIALOG_CLICKED.remove(dialogInterface);
        if (!Boolean.TRUE.equals(ignored)) {
            logBillingUiEvent(EVENT_BILLING_PAYWALL_CLOSED, null);
        }
        if (engagementPaywallListener != null) {
            engagementPaywallListener.onDismissed();
        }
    }

    public static void showEngagementPaywallFor(Activity activity, EngagementPaywallListener listener) {
        showEngagementPaywallBody(activity, listener);
    }

    public static void onSuccessDialogShown(AppAlertDialog dialog, DialogInterface dialogInterface) {
        applySuccessDialogColors(dialog, dialogInterface);
    }

    /**
     * Recording happens before dismiss(), so the cleanup on dismiss already sees the TRUE flag and
     * skips the closed event.
     */
    private static void dismissFromNoThanks(DialogInterface dialogInterface, int which) {
        recordPaywallButtonClick(dialogInterface, EVENT_BILLING_PAYWALL_NO_THANKS_CLICKED);

        dialogInterface.dismiss();
    }

    private static void handleNoThanksClick(AppAlertDialog alertDialog, View buttonView) {
        recordPaywallButtonClick(alertDialog, EVENT_BILLING_PAYWALL_NO_THANKS_CLICKED);
        alertDialog.dismiss();
    }

    private static void handleManageClick(Activity activity, View buttonView) {
        openSubscriptionManagement(activity);
    }

    /**
     * Starts MainActivity with a fresh task built by makeRestartActivityTask, replacing the
     * current back stack.
     */
    private static void handleRestartClick(Activity activity, DialogInterface dialogInterface, int which) {
        activity.startActivity(Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent()));
    }

    private static void applySuccessDialogColors(AppAlertDialog dialog, DialogInterface dialogInterface) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
    }

    /**
     * Records a lifetime click, then opens the store listing for the named package. It uses the
     * market intent when some app resolves it, and the store web intent otherwise.
     */
    private static void dismissFromCtaOpenStore(Activity activity, DialogInterface dialogInterface, int which) {
        recordPaywallButtonClick(dialogInterface, EVENT_BILLING_PAYWALL_LIFETIME_CLICKED);

        Intent marketIntent = ShuttleUtils.buildMarketIntent("pro.com.beautifulapps.media.music.musicplayer.search.player");
        if (marketIntent.resolveActivity(MusicPlayerApplication.getInstance().getPackageManager()) != null) {
            activity.startActivity(marketIntent);
            return;
        }

        activity.startActivity(ShuttleUtils.buildPlayStoreIntent("pro.com.beautifulapps.media.music.musicplayer.search.player"));
    }

    /**
     * The dialog holder may still be empty if clicked during building; the click is then not
     * recorded, but the purchase still starts.
     */
    private static void handleLifetimeClick(Dialog[] dialogs, Activity activity, View view) {
        Dialog dialogRef = dialogs[0];
        if (dialogRef != null) {
            recordPaywallButtonClick(dialogRef, EVENT_BILLING_PAYWALL_LIFETIME_CLICKED);
        }
        purchaseLifetime(activity);
    }

    private static void handleYearlyClick(Dialog[] dialogs, Activity activity, View view) {
        Dialog dialogRef = dialogs[0];
        if (dialogRef != null) {
            recordPaywallButtonClick(dialogRef, EVENT_BILLING_PAYWALL_YEARLY_CLICKED);
        }
        purchaseSubscriptionYearly(activity);
    }

    private static void handleMonthlyClick(Dialog[] dialogs, Activity activity, View view) {
        Dialog dialogRef = dialogs[0];
        if (dialogRef != null) {
            recordPaywallButtonClick(dialogRef, EVENT_BILLING_PAYWALL_MONTHLY_CLICKED);
        }
        purchaseSubscriptionMonthly(activity);
    }

    public static void onLifetimeClick(Dialog[] paywallDialogRef, Activity activity, View view) {
        handleLifetimeClick(paywallDialogRef, activity, view);
    }

    public static void onYearlyClick(Dialog[] paywallDialogRef, Activity activity, View view) {
        handleYearlyClick(paywallDialogRef, activity, view);
    }

    public static void onMonthlyClick(Dialog[] paywallDialogRef, Activity activity, View view) {
        handleMonthlyClick(paywallDialogRef, activity, view);
    }

    public static void onManageClick(Activity activity, View view) {
        handleManageClick(activity, view);
    }

    public static void onNoThanksClick(AppAlertDialog alertDialog, View buttonView) {
        handleNoThanksClick(alertDialog, buttonView);
    }

    public static void onRestartClick(Activity activity, DialogInterface dialogInterface, int which) {
        handleRestartClick(activity, dialogInterface, which);
    }

    public static void onPaywallDismissed(View paywallView, DialogInterface dialogInterface) {
        cleanupPaywallDismiss(paywallView, dialogInterface);
    }

    /**
     * Marks the dialog as clicked before logging, which decides which event cleanupPaywallDismiss
     * emits.
     */
    private static void recordPaywallButtonClick(DialogInterface dialogInterface, String eventName) {
        PAYWALL_DIALOG_CLICKED.put(dialogInterface, Boolean.TRUE);
        logBillingUiEvent(eventName, null);
    }

    public static void showImmediateFromDialog(Activity activity, Dialog dialog) {
        showPaywallImmediateWithDialogBody(activity, dialog);
    }

    /**
     * Builds a fresh dialog each call and hands it to the scheduled show with the daily limit and
     * delay.
     */
    public static void showPaywall(Activity activity) {
        if (!runOnPaywallUiThread(() -> showPaywall(activity))) {
            return;
        }
        Dialog dialog = getUpgradeDialog(activity);
        showPaywall(activity, dialog);
    }

    public static void showImmediatePaywallFor(Activity activity) {
        showPaywallImmediateDefault(activity);
    }

    private static void showPaywallDefault(Activity activity) {
        showPaywall(activity);
    }

    public static void showPaywallDefaultFor(Activity activity) {
        showPaywallDefault(activity);
    }

    /**
     * Builds a fresh dialog and shows it at once through the immediate path.
     */
    public static void showPaywallImmediate(Activity activity) {
        if (!runOnPaywallUiThread(() -> showPaywallImmediate(activity))) {
            return;
        }
        Dialog dialog = getUpgradeDialog(activity);
        showPaywallImmediate(activity, dialog);
    }

    private static void showPaywallImmediateDefault(Activity activity) {
        showPaywallImmediate(activity);
    }

    private static void showEngagementPaywallBody(Activity activity, EngagementPaywallListener engagementPaywallListener) {
        showEngagementPaywall(activity, engagementPaywallListener);
    }

    private static void showPaywallImmediateWithDialogBody(Activity activity, Dialog dialog) {
        showPaywallImmediate(activity, dialog);
    }

    /**
     * Adds the plan variant and exposure percent to every event, copying the caller's bundle
     * rather than changing it. The variant is resolved again with the application context, and any
     * failure is swallowed.
     */
    private static void logBillingUiEvent(String eventName, Bundle params) {
        try {
            int lifetimeExposurePercent = getLifetimeExposurePercent();
            PlanScope planScope = DrawableToBitmapConverter.resolvePlanVariant(MusicPlayerApplication.getInstance(), lifetimeExposurePercent);
            Bundle eventParams = params == null ? new Bundle() : new Bundle(params);
            eventParams.putString(ANALYTICS_PARAM_PAYWALL_VARIANT, planScope.wireValue);
            eventParams.putInt(ANALYTICS_PARAM_LIFETIME_EXPOSURE, lifetimeExposurePercent);
            AppLog.d(PAYWALL_TRACE_TAG, "event=" + eventName + " params=" + eventParams);
            AnalyticsLogger.logEvent(eventParams, eventName);
        } catch (Throwable ignored) {
            // no-op
        }
    }

    private static void showPaywallWithDialogBody(Activity activity, Dialog dialog) {
        showPaywall(activity, dialog);
    }

    public static void showPaywallWithDialog(Activity activity, Dialog dialog) {
        showPaywallWithDialogBody(activity, dialog);
    }

    /**
     * Schedules a show, not an immediate one. It checks the daily limit, drops any earlier pending
     * show for this activity, and waits until 2000 ms have passed since the last stored sensitive
     * action. An action 500 ms ago gives a 1500 ms delay; 3000 ms ago, or none stored (0), gives
     * no delay.
     */
    public static void showPaywall(Activity activity, Dialog upgradeDialog) {
        if (!runOnPaywallUiThread(() -> showPaywallWithDialogBody(activity, upgradeDialog))) {
            return;
        }

        if (!canShowPaywallToday()) {
            AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_blocked reason=daily_limit_reached");
            return;
        }

        cancelPendingPaywallShow(activity);
        long lastSensitiveActionMs = SettingsManager.getInstance().getPreferences().getLong("pref_paywall_last_sensitive_action_ms", 0L);
        long delayMs;
        if (lastSensitiveActionMs <= 0L) {
            delayMs = 0L;
        } else {
            delayMs = Math.max(0L, 2000L - Math.max(0L, System.currentTimeMillis() - lastSensitiveActionMs));
        }
        AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_show_requested delayMs=" + delayMs);
        PaywallShowRunnable delayedShowRunnable = new PaywallShowRunnable(activity, upgradeDialog, 2);
        // Stored before posting so cancelPendingPaywallShow can remove it from the handler.
        PAYWALL_PENDING_SHOW.put(activity, delayedShowRunnable);
        if (delayMs > 0L) {
            PAYWALL_UI_HANDLER.postDelayed(delayedShowRunnable, delayMs);
        } else {
            PAYWALL_UI_HANDLER.post(delayedShowRunnable);
        }
    }

    public static void runPendingPaywallShow(Activity activity, Dialog upgradeDialog) {
        showPendingPaywall(activity, upgradeDialog);
    }

    /**
     * Runs when the delay ends. It removes the pending entry first, then rechecks activity state,
     * dialog state and the daily limit, since another paywall may have shown during the wait. Any
     * exception is logged and reported instead of thrown.
     */
    private static void showPendingPaywall(Activity activity, Dialog upgradeDialog) {
        try {
            PAYWALL_PENDING_SHOW.remove(activity);
            logPaywallCallbackTrace("show_runnable", activity, upgradeDialog, getBillingManager(activity));

            if (activity.isFinishing() || activity.isDestroyed()) {
                AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_blocked reason=activity_not_alive");
                return;
            }

            if (upgradeDialog == null || upgradeDialog.isShowing()) {
                AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_blocked reason=dialog_invalid_or_already_showing");
                return;
            }

            if (!canShowPaywallToday()) {
                AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_blocked reason=daily_limit_reached_recheck");
                return;
            }

            // Flag, analytics and daily mark all happen before show(), so they are in place when
            // cleanup later reads them.
            PAYWALL_DIALOG_CLICKED.put(upgradeDialog, Boolean.FALSE);
            logBillingUiEvent(EVENT_BILLING_PAYWALL_SHOWN, null);
            markPaywallShownToday();
            upgradeDialog.show();
        } catch (Exception throwable) {
            AppLog.e(TAG, "Unable to show paywall dialog", throwable);
            logPaywallErrorEvent("show", throwable);
        }
    }

    /**
     * Cancels any delayed show for this activity and shows at once, without checking the daily
     * limit, yet still marks today as used. A null dialog throws inside the try and is only
     * logged.
     */
    public static void showPaywallImmediate(Activity activity, Dialog upgradeDialog) {
        if (!runOnPaywallUiThread(() -> showPaywallImmediateWithDialogBody(activity, upgradeDialog))) {
            return;
        }

        cancelPendingPaywallShow(activity);

        try {
            BillingManager billingManager = getBillingManager(activity);
            logPaywallCallbackTrace("show_immediate", activity, upgradeDialog, billingManager);

            if (activity.isFinishing() || activity.isDestroyed()) {
                AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_blocked reason=activity_not_alive_immediate");
                return;
            }

            if (upgradeDialog.isShowing()) {
                AppLog.d(PAYWALL_TRACE_TAG, "event=billing_paywall_blocked reason=dialog_already_showing_immediate");
                return;
            }

            PAYWALL_DIALOG_CLICKED.put(upgradeDialog, Boolean.FALSE);
            logBillingUiEvent(EVENT_BILLING_PAYWALL_SHOWN, null);
            markPaywallShownToday();
            upgradeDialog.show();
        } catch (Exception throwable) {
            AppLog.e(TAG, "Unable to show paywall dialog immediately", throwable);
            logPaywallErrorEvent("show_immediate", throwable);
        }
    }

    /**
     * Permits one show per day. A stored day different from today resets the count to 0; the same
     * day with count 1 blocks, and a negative stored count is treated as 0.
     */
    private static boolean canShowPaywallToday() {
        int today = SettingsManager.getTodayDateCode();
        int lastDay = SettingsManager.getInt("pref_paywall_shown_day", -1);
        int count = (lastDay == today) ? Math.max(0, SettingsManager.getInt("pref_paywall_shown_count", 0)) : 0;
        return count < 1;
    }

    /**
     * Checks the daily limit, builds a dialog, registers the listener and marks today before
     * calling onShown, all ahead of show(). If show() throws, onShown has already fired and
     * today's slot is already used.
     */
    public static void showEngagementPaywall(Activity activity, EngagementPaywallListener engagementPaywallListener) {
        if (!runOnPaywallUiThread(() -> showEngagementPaywallBody(activity, engagementPaywallListener))) {
            return;
        }
        if (!canShowPaywallToday()) {
            AppLog.d(PAYWALL_TRACE_TAG, "event=engagement_paywall_blocked reason=daily_limit_reached");
            return;
        }

        Dialog dialog = getUpgradeDialog(activity);
        PAYWALL_DIALOG_CLICKED.put(dialog, Boolean.FALSE);
        if (engagementPaywallListener != null) {
            PAYWALL_ENGAGEMENT_LISTENERS.put(dialog, engagementPaywallListener);
        }
        logBillingUiEvent(EVENT_BILLING_PAYWALL_SHOWN, null);
        markPaywallShownToday();
        if (engagementPaywallListener != null) {
            engagementPaywallListener.onShown();
        }
        try {
            dialog.show();
        } catch (Throwable throwable) {
            AppLog.e(TAG, "Unable to show engagement paywall dialog", throwable);
            logPaywallErrorEvent("engagement_show", throwable);
        }
    }

    /**
     * Each show path calls this after the shown event is logged and before the dialog's show().
     */
    private static void markPaywallShownToday() {
        SettingsManager.recordPaywallShown();
    }

}
