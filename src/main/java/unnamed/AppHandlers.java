/*
 * Tracks a promo banner's visible display window and records banner shows, keeping the window
 * state in the "finance_promo" preferences. The constructor restores remaining time, the
 * initialized flag and the forced-expiry flag from those preferences, and always starts with the
 * window stopped. recordBannerShown writes per-type last-shown data, logs analytics, then opens a
 * fresh window sized from a minutes setting, while updateRemainingTime subtracts elapsed clock
 * time and stops the window. Every state change goes through persistState, which hands a snapshot
 * to a single background thread, so saves run in the order they were queued.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class AppHandlers {
    public static ActivityRecreateTask instance;
    public static boolean enabled;
    /**
     * Wall-clock time when this class was first loaded.
     */
    public static final long START_TIME_MS = System.currentTimeMillis();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so queued state saves run one at a time in submission order.
     */
    public static final ExecutorService backgroundExecutor =
            Executors.newSingleThreadExecutor();
    public final Context context;
    /**
     * Display time still left in the current window, in milliseconds; clamped to zero or more when
     * read and when saved.
     */
    public long remainingMs;
    public boolean windowRunning;
    public boolean windowInitialized;
    /**
     * elapsedRealtime reading at which counting last resumed, or zero when stopped;
     * elapsedRealtime does not jump when the wall clock is changed.
     */
    public long windowStartElapsedMs;
    public boolean debugForcedWindowExpired;

    public AppHandlers(Context context) {
        // Keeps the application context so this object does not hold on to an activity.
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("finance_promo", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        FontLoader.getOrInitInstallTime(prefs, now);
        FontLoader.resetRateStateIfFreshStart(this.context);
        // A negative stored value is clamped to zero.
        this.remainingMs = Math.max(0L, prefs.getLong("visibleWindowRemainingMs", 0L));
        this.windowRunning = false;
        this.windowInitialized = prefs.getBoolean("visibleWindowInitialized", false);
        this.debugForcedWindowExpired = prefs.getBoolean("debugForcedWindowExpired", false);
        if (this.remainingMs <= 0L) {
            this.windowRunning = false;
        }

        if (this.remainingMs > 0L) {
            this.debugForcedWindowExpired = false;
        }

        // Taken with the check above, every path leaves the flag false: time left clears it there,
        // no time left clears it here.
        if (!this.windowInitialized || this.remainingMs <= 0L) {
            this.debugForcedWindowExpired = false;
        }

        // Counting starts only when a banner is shown, so the start mark is cleared and the
        // restored state is saved back.
        this.windowStartElapsedMs = 0L;
        this.persistState();
    }

    /**
     * Zeroes listening totals, each banner's last-shown time and the window state, stamps the
     * daily counter with the current day key and sets suppressNextBannerOnce. Only preferences
     * change; a live AppHandlers keeps its in-memory window fields and writes them back on its
     * next persistState.
     */
    public static final void resetTimingState(Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("finance_promo", Context.MODE_PRIVATE);

        // One editor batch, applied asynchronously, so all keys are written together.
        prefs.edit()
                .putLong("financePromoTotalListeningSec", 0L)
                .putLong("financePromoDailyListeningSec", 0L)
                .putLong("financePromoDailyListeningDay", FontLoader.currentDayKey())
                .putLong("financePromoLastShownTime", 0L)
                .putLong("premiumBannerLastShownTime", 0L)
                .putLong("imageResizerBannerLastShownTime", 0L)
                .putLong("rateAppBannerLastShownTime", 0L)
                .putBoolean("rateAppBannerClicked", false)
                .putLong("visibleWindowRemainingMs", 0L)
                .putBoolean("visibleWindowRunning", false)
                .putBoolean("visibleWindowInitialized", false)
                .putBoolean("debugForcedWindowExpired", false)
                .putBoolean("suppressNextBannerOnce", true)
                .apply();

        AppLog.d("FINANCE_PROMO", "timing state reset from developer controls");
        AppLog.d("PREMIUM_PROMO", "timing state reset from developer controls");
    }

    /**
     * Ignored when the event is not eligible or has no type. Otherwise each shown banner restarts
     * the display window at its full length, replacing any time still left.
     */
    public final void recordBannerShown(BannerShownEvent event) {
        PromoType type = event.type;
        if (!event.eligible || type == null) {
            return;
        }

        long now = System.currentTimeMillis();
        Context appContext = this.context;
        // All writes below are batched in one editor on the rate-prompt preferences and applied
        // once after the type branch.
        SharedPreferences.Editor edit = FontLoader.getRatePromptPrefs(appContext)
                .edit()
                .putString("lastBannerType", type.name());

        if (type == PromoType.FINANCE_PROMO) {
            SharedPreferences financePromoPrefs = appContext.getSharedPreferences("finance_promo", Context.MODE_PRIVATE);
            // Example: a stored count of 2 becomes 3 and is written with the current time.
            int shownCount = financePromoPrefs.getInt("financePromoShownCount", 0) + 1;
            edit.putInt("financePromoShownCount", shownCount)
                    .putLong("financePromoLastShownTime", now);
            Logger2.logCount(shownCount, "FINANCE_PROMO", new StringBuilder("showing banner shownCount="));
        } else if (type == PromoType.PREMIUM_PROMO) {
            edit.putLong("premiumBannerLastShownTime", now);
            AppLog.d("PREMIUM_PROMO", "showing banner");
        } else if (type == PromoType.IMAGE_RESIZER_PROMO) {
            edit.putLong("imageResizerBannerLastShownTime", now);
            AppLog.d("IMAGE_RESIZER_PROMO", "showing banner");
        } else if (type == PromoType.FACEBOOK_BANNER_AD) {
            AppLog.d("FACEBOOK_BANNER", "showing banner");
        } else if (type == PromoType.ADMOB_BANNER_AD) {
            AppLog.d("ADMOB_BANNER", "showing banner");
        } else if (type == PromoType.RATE_APP_PROMO) {
            edit.putLong("rateAppBannerLastShownTime", now);
            AppLog.d("RATE_APP_PROMO", "showing banner");
        }

        edit.apply();
        logBannerEvent("radio_banner_shown", type.name());
        this.windowInitialized = true;
        SettingsManager.getInstance();
        // Minutes setting, default 300, floored at 1; 300 minutes gives a window of 18,000,000 ms.
        int durationMinutes = Math.max(1, Math.max(1, SettingsManager.getIntPref("pref_banner_ad_total_display_minutes", 300)));
        this.remainingMs = TimeUnit.MINUTES.toMillis(durationMinutes);
        this.windowStartElapsedMs = SystemClock.elapsedRealtime();
        this.windowRunning = true;
        this.debugForcedWindowExpired = false;
        this.persistState();
    }

    // Counts the elapsed visible time off the remaining window, then stops the window.
    public final void updateRemainingTime() {
        if (this.windowInitialized && this.windowRunning && this.remainingMs > 0L) {
            long nowElapsed = SystemClock.elapsedRealtime();
            // Example: 60000 ms left, started at elapsed 1000, now 31000: delta is 30000, leaving
            // 30000 ms. A clock value below the start mark gives delta 0 and no change.
            long delta = Math.max(0L, nowElapsed - this.windowStartElapsedMs);
            if (delta > 0L) {
                this.remainingMs = Math.max(0L, this.remainingMs - delta);
                this.windowStartElapsedMs = nowElapsed;
                if (this.remainingMs <= 0L) {
                    this.windowRunning = false;
                    this.windowStartElapsedMs = 0L;
                }
                this.persistState();
            }
        }
        // Runs on every call, so the window is stopped afterwards even when nothing was counted,
        // and a second save is queued after any save above.
        this.windowRunning = false;
        this.windowStartElapsedMs = 0L;
        this.persistState();
    }

    public final void persistState() {
        // The fields are copied now, so the background task saves this snapshot even if they
        // change before it runs.
        long safeRemainingMs = Math.max(0L, this.remainingMs);
        boolean running = this.windowRunning;
        boolean initialized = this.windowInitialized;
        boolean fix = this.debugForcedWindowExpired;
        BannerStateSaveTask r = new BannerStateSaveTask(this, safeRemainingMs, running, initialized, fix);
        backgroundExecutor.execute(r);
    }

    /**
     * Logs the bundle under eventName_bannerType and the pair separately, then maps the name to
     * one behavior event by substring; "clicked" is checked first, then "shown", then "closed".
     */
    public final void logBannerEvent(String eventName, String bannerType) {
        Bundle bundle = new Bundle();
        bundle.putString("banner_type", bannerType);
        boolean isUpgraded = ShuttleUtils.isUpgraded();
        bundle.putInt("premium", isUpgraded ? 1 : 0);
        bundle.putString("country", MediaUtils3.getCountryCode(this.context));
        String fullEventName = eventName + "_" + bannerType;
        AnalyticsLogger.logBundle(bundle, fullEventName);
        EventBuilder.logRadioBanner(eventName, bannerType);
        
        if (StringUtils.contains(eventName, "clicked", false)) {
            BehaviorAnalytics.recordEvent("radio_banner_click");
        } else if (StringUtils.contains(eventName, "shown", false)) {
            BehaviorAnalytics.recordEvent("radio_banner_show");
        } else if (StringUtils.contains(eventName, "closed", false)) {
            BehaviorAnalytics.recordEvent("radio_banner_close");
        }
    }
}
