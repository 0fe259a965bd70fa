/*
 * Decides, on a fixed set of navigation events, whether to show a full-screen interstitial ad or a
 * rate prompt in its place, and shows or preloads the ad. One shared instance holds the session
 * state: the session start time, return and impression counters, an in-flight flag and a retry
 * flag. maybeShowNaturalInterstitial is the entry point. It checks the global gate
 * canShowInterstitial and may spend the return on a rate prompt. Otherwise it applies session,
 * daily, first-delay and cooldown limits before calling tryShowInterstitial, and falls back to
 * preloadAd when no ad is ready. onReturnFromAd then refreshes or tears down the ad slot.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

public final class InterstitialAdManager {
    /**
     * Single shared instance; the field on the next line is the same object under another name, so
     * state set through either one is shared.
     */
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    public static final InterstitialAdManager instance = INSTANCE;
    /**
     * Set when an ad is handed to its slot in tryShowInterstitial; while it is true,
     * maybeShowNaturalInterstitial logs in_flight and shows nothing.
     */
    public boolean interstitialShowing;
    /**
     * Compared against the configured session cap; the first-show delay applies only while this is
     * zero.
     */
    public int sessionImpressions;
    /**
     * Incremented on each return that passes the outer gate; the rate prompt needs at least 5 of
     * these or ten minutes of session age.
     */
    public int returnCount;
    /**
     * Set when an eligible return found no ad ready; while it is set, the rate-prompt path is
     * skipped and the next eligible attempt logs retry_after_miss.
     */
    public boolean retryPending;
    public final AdmobAdSlot admobAd = new AdmobAdSlot();
    public final MetaAdSlot metaAd = new MetaAdSlot();
    /**
     * Network tried first; 1 selects the AdMob slot, and tryShowInterstitial proceeds only for 1.
     */
    public int preferredNetwork = 1;
    /**
     * Captured once when the singleton is created, from the monotonic clock, so session age
     * ignores wall-clock changes.
     */
    public final long sessionStartTime = SystemClock.elapsedRealtime();

    /**
     * Adds a 48dp close button beside the snackbar text; does nothing if the text view is missing
     * or its parent is not a ViewGroup.
     */
    public static void addSnackbarCloseButton(Snackbar snackbarBuilder) {
        View view = snackbarBuilder.getView();
        View textView = view.findViewById(R.id.snackbar_text);
        if (textView == null) {
            return;
        }
        if (!(textView.getParent() instanceof ViewGroup)) {
            return;
        }
        Context context = view.getContext();
        ViewGroup viewGroup = (ViewGroup) textView.getParent();
        ImageButton imageButton = new ImageButton(context);
        imageButton.setImageResource(R.drawable.ic_close_24dp);
        imageButton.setContentDescription(context.getString(R.string.close));
        TypedValue typedValue = new TypedValue();
        // Uses the theme's borderless ripple when the attribute resolves, otherwise resource id 0,
        // which leaves the button with no background.
        int background = context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true) ? typedValue.resourceId : 0;
        imageButton.setBackgroundResource(background);
        int left = InterstitialAdManager.dpToPx(12, context);
        int top = InterstitialAdManager.dpToPx(12, context);
        int right = InterstitialAdManager.dpToPx(12, context);
        int bottom = InterstitialAdManager.dpToPx(12, context);
        imageButton.setPadding(left, top, right, bottom);
        // Tints the icon to the snackbar's current text color; skipped when the view is not a
        // TextView.
        if (textView instanceof TextView) {
            imageButton.setColorFilter(((TextView) textView).getCurrentTextColor());
        }
        imageButton.setOnClickListener(new ActionClickListener2(snackbarBuilder, 2));
        int width = InterstitialAdManager.dpToPx(48, context);
        int height = InterstitialAdManager.dpToPx(48, context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        viewGroup.addView(imageButton, layoutParams);
    }

    /**
     * Only 1 maps to admob; every other value reports meta.
     */
    public static String networkName(int network) {
        return network == 1 ? "admob" : "meta";
    }

    /**
     * Combines Calendar.YEAR (field 1) and Calendar.DAY_OF_YEAR (field 6) into one per-day key in
     * the default time zone; because a day number never exceeds 366, day 45 of year Y becomes
     * Y*1000+45 and cannot collide with another day.
     */
    public static int todayKey() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        return year * 1000 + calendar.get(6);
    }

    /**
     * Rounds dp times screen density to whole pixels, e.g. 48dp at density 2.75 gives 132px.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Global gate shared by every entry point: false for a finishing or destroyed activity, an
     * upgraded user, a restricted device or demo mode; otherwise it follows the pref_display_full
     * setting, which defaults to true.
     */
    public static boolean canShowInterstitial(Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        if (activity.isDestroyed()) {
            return false;
        }
        if (ShuttleUtils.isUpgraded()) {
            return false;
        }
        if (DeviceChecker.isRestrictedDevice(activity)) {
            return false;
        }
        SettingsManager.getInstance();
        if (SettingsManager.isDemoMode()) {
            return false;
        }
        SettingsManager.getInstance();
        MusicPlayerApplication musicPlayerApplication = MusicPlayerApplication.getInstance();
        if (DeviceChecker.isRestrictedDevice(musicPlayerApplication)) {
            return false;
        }
        return SettingsManager.getBooleanPref("pref_display_full", true);
    }

    public final void maybeShowNaturalInterstitial(Activity activity, String reason) {
        long sessionStart = this.sessionStartTime;
        // Only these five reasons may trigger a show; any other reason is logged as
        // surface_blocked and ignored.
        if (!"library_backstack_return".equals(reason) && !"radio_backstack_return".equals(reason) && !"radio_large_player_return".equals(reason) && !"app_foreground_return".equals(reason) && !"root_tab_change".equals(reason)) {
            AppUtils2.logDebugConcat("skip reason=", reason, " surface_not_allowed", "NATURAL_INTERSTITIAL");
            EventBuilder.logInterstitialError("surface_blocked", "natural");
            return;
        }
        InterstitialConfig interstitialConfig = InterstitialConfig.getConfig();
        long firstDelayMs = interstitialConfig.firstDelayMs;
        // Outer gate; when it fails, the event at the end of the method records whether an ad was
        // already in flight.
        if (interstitialConfig.enabled && InterstitialAdManager.canShowInterstitial(activity) && !this.interstitialShowing) {
            // Counted before the rate-prompt and limit checks, so returns those checks later block
            // still count toward the 5-return threshold.
            ++this.returnCount;
            EventBuilder.logInterstitialError("return", "natural");
            long sessionAgeMs = SystemClock.elapsedRealtime() - sessionStart;
            // The rate-prompt path runs only when no ad retry is outstanding; any skip inside it
            // falls through to the interstitial checks below.
            if (!this.retryPending) {
                int returns = this.returnCount;
                Handler mainHandler = AppHandlers.mainHandler;
                Context applicationContext = activity.getApplicationContext();
                FontLoader.resetRateStateIfFreshStart(applicationContext);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SettingsManager.getInstance();
                    if (SettingsManager.hasRated()) {
                        AppLog.d("RATE_PROMPT", "natural skip already_rated reason=" + reason);
                    } else {
                        RatingPrompts ratingPrompts = RatingPrompts.getInstance(activity);
                        boolean suppressed;
                        // Snooze expiry is applied and suppression is read under the shared lock,
                        // so both steps see the same preferences.
                        synchronized (RatingPrompts.LOCK) {
                            SharedPreferences ratingPrefs = ratingPrompts.getPrefs();
                            RatingPrompts.applyRateBlockSnooze(ratingPrefs);
                            suppressed = RatingPrompts.isRatingSuppressed(ratingPrefs);
                        }
                        if (suppressed) {
                            AppLog.d("RATE_PROMPT", "natural skip blocked reason=" + reason);
                        } else if (returns < 5 && sessionAgeMs < 600_000L) {
                            AppLog.d("RATE_PROMPT", "natural skip gate returns=" + returns + "/5 sessionAgeMs=" + sessionAgeMs + " reason=" + reason);
                        } else {
                            Context promoContext = activity.getApplicationContext();
                            SharedPreferences promoPrefs = promoContext.getSharedPreferences("finance_promo", 0);
                            long now = System.currentTimeMillis();
                            Context installContext = activity.getApplicationContext();
                            if (!FontLoader.hasInstallAgeElapsed(installContext, now)) {
                                AppLog.d("RATE_PROMPT", "natural skip first_install_day reason=" + reason);
                            } else {
                                int shownCount = promoPrefs.getInt("ratePromptShownCount", 0);
                                long lastShownTime = promoPrefs.getLong("ratePromptLastShownTime", 0L);
                                // Lifetime cap of 5 prompts, then a 24-hour gap after the last
                                // one; e.g. a prompt shown 20 hours ago is logged with
                                // remainingMs=14400000.
                                if (shownCount >= 5) {
                                    AppLog.d("RATE_PROMPT", "natural skip max_count count=" + shownCount + " reason=" + reason);
                                } else {
                                    long sinceLastShown;
                                    if (lastShownTime > 0L && (sinceLastShown = now - lastShownTime) < 86_400_000L) {
                                        AppLog.d("RATE_PROMPT", "natural skip daily_cap remainingMs=" + (86_400_000L - sinceLastShown) + " reason=" + reason);
                                    } else if (ratingPrompts.requestRatePrompt(activity)) {
                                        SharedPreferences.Editor editor = promoPrefs.edit();
                                        ++shownCount;
                                        editor.putInt("ratePromptShownCount", shownCount).putLong("ratePromptLastShownTime", now).remove("pendingRateTrigger").remove("pendingRateTriggerTime").apply();
                                        AnalyticsLogger.logEvent(null, "rate_dialog_natural_return_shown");
                                        CommonUtils2.logAppendedLong(AppUtils2.newBuilderWithInt(returns, "natural shown reason=", reason, " returns=", " sessionAgeMs="), sessionAgeMs, "RATE_PROMPT");
                                        AppLog.d("NATURAL_INTERSTITIAL", "prompt_shown type=rate_prompt reason=" + reason);
                                        EventBuilder.logInterstitialError("prompt_rate_prompt", "natural");
                                        // Refreshes the ad slot as after an ad, then returns, so a
                                        // rate prompt and an interstitial never share one return.
                                        this.onReturnFromAd(activity);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            SharedPreferences statePrefs = activity.getApplicationContext().getSharedPreferences("natural_interstitial_state", 0);
            int today = InterstitialAdManager.todayKey();
            int dailyImpressions;
            // A stored count from an earlier day is ignored, so the daily cap resets whenever
            // todayKey changes.
            if (statePrefs.getInt("interstitial_impression_day", 0) == today) {
                dailyImpressions = statePrefs.getInt("interstitial_impression_count", 0);
            } else {
                dailyImpressions = 0;
            }
            long lastImpressionTime = statePrefs.getLong("last_interstitial_impression_epoch_ms", 0L);
            long elapsedSinceStart = SystemClock.elapsedRealtime() - sessionStart;
            long cooldownMs = interstitialConfig.cooldownMs;
            int dailyCap = interstitialConfig.dailyCap;
            int sessionCap = interstitialConfig.sessionCap;
            int impressionsThisSession = this.sessionImpressions;
            long currentTime = System.currentTimeMillis();
            // 1 allowed, 2 first session wait, 3 session limit, 4 daily limit, 5 cooldown
            int block;
            // Checks run in fixed priority and the first match wins: session cap, daily cap,
            // first-show delay, cooldown. A cap of 0 or less disables that cap; e.g. sessionCap 2
            // with 2 impressions reports SESSION_LIMIT even if the cooldown has not elapsed
            // either.
            if (sessionCap > 0 && impressionsThisSession >= sessionCap) {
                block = 3;
            } else if (dailyCap > 0 && dailyImpressions >= dailyCap) {
                block = 4;
            } else if (impressionsThisSession == 0 && elapsedSinceStart < firstDelayMs) {
                block = 2;
            } else if (lastImpressionTime > 0L && Math.max(0L, currentTime - lastImpressionTime) < cooldownMs) {
                block = 5;
            } else {
                block = 1;
            }
            if (block == 1) {
                if (this.retryPending) {
                    EventBuilder.logInterstitialError("retry_after_miss", "natural");
                }
                EventBuilder.logInterstitialError("eligible", "natural");
                // Tries the preferred network, then network 1 only if that differs; true means an
                // ad was handed off and nothing else runs.
                if (this.tryShowInterstitial(activity, this.preferredNetwork, reason) || 1 != this.preferredNetwork && this.tryShowInterstitial(activity, 1, reason)) {
                    return;
                }
                // No ad was ready: preloads the networks that were tried and marks a retry so the
                // next eligible return tries again.
                this.preloadAd(activity, this.preferredNetwork);
                if (1 != this.preferredNetwork) {
                    this.preloadAd(activity, 1);
                }
                this.retryPending = true;
                AppUtils2.logDebugConcat("skip reason=", reason, " no_interstitial_ready", "NATURAL_INTERSTITIAL");
                EventBuilder.logInterstitialError("not_ready", "none");
                return;
            }
            // Blocked case: logs the block name with every limit value, then sends the lower-cased
            // name as the event, e.g. DAILY_LIMIT becomes daily_limit.
            StringBuilder builder = new StringBuilder("skip reason=");
            builder.append(reason).append(" block=");
            builder.append(block != 1 ? (block != 2 ? (block != 3 ? (block != 4 ? (block != 5 ? "null" : "COOLDOWN") : "DAILY_LIMIT") : "SESSION_LIMIT") : "FIRST_SESSION_WAIT") : "ALLOWED");
            builder.append(" sessionAgeMs=").append(elapsedSinceStart).append(" firstDelayMs=");
            builder.append(firstDelayMs).append(" sessionImpressions=");
            Logger2.appendInts(builder, this.sessionImpressions, " sessionCap=", sessionCap, " dailyImpressions=");
            Logger2.appendInts(builder, dailyImpressions, " dailyCap=", dailyCap, " cooldownMs=");
            AppLog.d("NATURAL_INTERSTITIAL", builder.append(cooldownMs).toString());
            String blockName;
            if (block != 1) {
                if (block != 2) {
                    if (block != 3) {
                        if (block != 4) {
                            if (block != 5) {
                                throw null;
                            }
                            blockName = "COOLDOWN";
                        } else {
                            blockName = "DAILY_LIMIT";
                        }
                    } else {
                        blockName = "SESSION_LIMIT";
                    }
                } else {
                    blockName = "FIRST_SESSION_WAIT";
                }
            } else {
                blockName = "ALLOWED";
            }
            EventBuilder.logInterstitialError(blockName.toLowerCase(Locale.US), "natural");
            return;
        }
        EventBuilder.logInterstitialError(this.interstitialShowing ? "in_flight" : "blocked", "natural");
    }

    /**
     * Root tab switches also need rootTabChangeEnabled; the natural-return logic then runs with
     * reason root_tab_change, which is on its allow-list.
     */
    public final void onRootTabChange(FragmentActivity hostActivity) {
        InterstitialConfig interstitialConfig = InterstitialConfig.getConfig();
        if (interstitialConfig.enabled && interstitialConfig.rootTabChangeEnabled && InterstitialAdManager.canShowInterstitial(hostActivity) && !this.interstitialShowing) {
            EventBuilder.logInterstitialError("root_tab_change", "natural");
            this.maybeShowNaturalInterstitial(hostActivity, "root_tab_change");
        }
    }

    /**
     * Returns false at once for any network other than 1. For network 1 it returns false when the
     * AdMob slot has nothing ready; otherwise it marks an ad in flight, hands the slot a callback
     * state object and returns true.
     */
    public final boolean tryShowInterstitial(Activity activity, int network, String reason) {
        if (network != 1) {
            return false;
        }
        ActivityBinder adSlot;
        if (network == 1) {
            adSlot = this.admobAd;
        } else {
            adSlot = this.metaAd;
        }
        if (!adSlot.isReady()) {
            AppLog.d("NATURAL_INTERSTITIAL", "not_ready network=" + CommonUtils2.adProviderName(network) + " reason=" + reason);
            EventBuilder.logInterstitialError("not_ready", InterstitialAdManager.networkName(network));
            return false;
        }
        // Set before attaching, so a trigger arriving meanwhile is treated as in flight.
        this.interstitialShowing = true;
        this.preferredNetwork = 1;
        AppLog.d("NATURAL_INTERSTITIAL", "show network=" + CommonUtils2.adProviderName(network) + " reason=" + reason);
        EventBuilder.logInterstitialError("show_try", InterstitialAdManager.networkName(network));
        WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        boolean[] handled = new boolean[]{false};
        InterstitialShowState decoder = new InterstitialShowState(this, network, reason, handled, activity, weakReference);
        adSlot.attachWithCallback(activity, decoder);
        return true;
    }

    /**
     * Runs after an ad or a rate prompt. If ads are still allowed, it preloads the next AdMob ad;
     * otherwise it clears the AdMob slot and resets the in-flight and retry flags, so later
     * returns are not stuck.
     */
    public final void onReturnFromAd(Activity activity) {
        boolean enabled = InterstitialConfig.getConfig().enabled;
        if (enabled && InterstitialAdManager.canShowInterstitial(activity)) {
            this.preferredNetwork = 1;
            this.preloadAd(activity, 1);
        } else {
            this.admobAd.clear();
            this.interstitialShowing = false;
            this.retryPending = false;
        }
    }

    /**
     * Network 1 attaches the AdMob slot to the activity; any other value clears the Meta slot
     * instead of loading it.
     */
    public final void preloadAd(Activity activity, int network) {
        ActivityBinder metaAdSlot = this.metaAd;
        ActivityBinder admobAdSlot = this.admobAd;
        if (network != 1) {
            ActivityBinder activityBinder = network == 1 ? admobAdSlot : metaAdSlot;
            activityBinder.clear();
        } else {
            ActivityBinder activityBinder = network == 1 ? admobAdSlot : metaAdSlot;
            activityBinder.attach(activity);
        }
    }
}
