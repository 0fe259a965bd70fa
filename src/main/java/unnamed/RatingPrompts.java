/*
 * Decides when to queue and show a rating prompt and an engagement paywall, using counters and
 * timestamps kept mostly in the private "prompt_decision_state" preferences file. Playback hooks
 * feed listening time and content sessions in through the record and session-start methods, and
 * these set a pending-rate flag once thresholds are met. UI code then asks shouldShowRatePrompt,
 * requestRatePrompt or showPaywallIfEligible before opening a dialog. The two prompts share daily
 * caps, a one-hour spacing against each other, and a suppression flag armed whenever the stored
 * version differs from APP_VERSION_CODE. Session and config steps run under the static LOCK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.Calendar;

/**
 * Used as a process-wide singleton through getInstance. The session booleans live only in memory
 * and are reset by startSession, while lasting counts live in preferences.
 */
public final class RatingPrompts {
    private static final String TAG = "PROMPT_TRACE";
    private static final String PREFS_NAME = "prompt_decision_state";
    private static final String FINANCE_PROMO_PREFS_NAME = "finance_promo";
    private static final String KEY_LOCAL_LISTENING_SEC = "rate_local_listening_sec";
    private static final String KEY_SUCCESSFUL_LISTEN_COUNT = "rate_successful_listen_count";
    private static final String KEY_RATE_PENDING = "pending_rate";
    private static final String KEY_RATE_SHOWN_TODAY_COUNT = "rate_shown_count_today";
    private static final String KEY_LAST_RATE_SHOWN_TIME = "last_rate_shown_time";
    private static final String KEY_LAST_RATE_SHOWN_DAY = "last_rate_shown_day";
    private static final String KEY_TOTAL_SESSIONS = "total_sessions";
    private static final String KEY_RADIO_LISTENING_SEC = "rate_radio_listening_sec";
    private static final String KEY_RADIO_SESSION_COUNT = "radio_session_count";
    private static final String KEY_PODCAST_LISTENING_SEC = "rate_podcast_listening_sec";
    private static final String KEY_PODCAST_SESSION_COUNT = "podcast_session_count";
    private static final String KEY_RATE_IN_APP_ATTEMPT_COUNT = "rate_in_app_attempt_count";
    private static final String KEY_RATE_STORE_OPEN_COUNT = "rate_store_open_count";
    private static final String KEY_RATE_NEGATIVE_COUNT = "rate_negative_count";
    private static final String KEY_RATE_SNOOZE_UNTIL_TIME = "rate_snooze_until_time";
    private static final String KEY_RATE_FRESH_START_VERSION = "rate_fresh_start_version";
    private static final String KEY_RATE_FRESH_START_TIME = "rate_fresh_start_time";
    private static final String KEY_RATE_NEVER_SHOW = "rate_never_show";
    private static final String KEY_IS_PREMIUM = "is_premium";
    private static final String KEY_HAS_RATED = "has_rated";

    private static final String KEY_PLAYLIST_ADD_COUNT = "rate_playlist_add_count";
    private static final String KEY_FAVORITE_ADD_COUNT = "rate_favorite_add_count";
    private static final String KEY_PENDING_PAYWALL = "pending_paywall";
    private static final String KEY_LAST_PAYWALL_SHOWN_TIME = "last_paywall_shown_time";
    private static final String KEY_PAYWALL_SHOWN_TODAY_COUNT = "pref_paywall_shown_count";
    private static final String KEY_PAYWALL_SHOWN_DAY = "pref_paywall_shown_day";
    /**
     * Combined local, radio and podcast seconds needed before a rate prompt can queue.
     */
    private static final long MIN_RATE_LOCAL_LISTENING_SEC = 300L;
    /**
     * Paywall thresholds in seconds: 1800 meaningful, 10800 total for power users, and 2700 in one
     * day.
     */
    private static final long MIN_MEANINGFUL_LISTENING_SEC = 30L * 60L;
    private static final long POWER_USER_TOTAL_LISTENING_SEC = 3L * 3600L;
    private static final long POWER_USER_DAILY_LISTENING_SEC = 45L * 60L;
    private static final int LEGACY_PREMIUM_ENGAGEMENT_TOTAL_SESSIONS = 8;
    private static final int LEGACY_PREMIUM_ENGAGEMENT_CONTENT_SESSIONS = 3;
    private static final int MIN_TOTAL_SESSIONS = 2;
    private static final int MIN_SUCCESSFUL_LISTEN_COUNT = 2;
    private static final int MIN_TRACK_PLAY_SEC = 45;
    /**
     * Three days, that is 259,200,000 ms, applied after the store opens or when a rate block is
     * converted.
     */
    private static final long RATE_PROMPT_SNOOZE_MS = 3L * 24L * 60L * 60L * 1000L;
    /**
     * One day that must pass after the fresh-start time before either rate path may show.
     */
    private static final long RATE_FRESH_START_DELAY_MS = 24L * 60L * 60L * 1000L;
    /**
     * One hour, applied both ways: a paywall after a rate prompt, and a rate prompt after a
     * paywall.
     */
    private static final long PAYWALL_COOLDOWN_MS = 60L * 60L * 1000L;
    /**
     * Compared with the stored last-seen version to arm suppression, and with the stored
     * fresh-start version to wipe rate history.
     */
    private static final int APP_VERSION_CODE = 8060;
    private static final int RATE_FRESH_START_VERSION = APP_VERSION_CODE;
    private static final int MAX_RATE_PROMPTS_PER_DAY = 1;
    private static final int MAX_PAYWALL_PROMPTS_PER_DAY = 1;
    private static final int MAX_IN_APP_REVIEW_ATTEMPTS = 3;

    private static final String KEY_LAST_PROMPT_SEEN_VERSION = "last_prompt_seen_version";
    private static final String KEY_SUPPRESS_PROMPTS_UNTIL_END = "suppress_prompts_until_session_end";

    public static RatingPrompts instance;
    public static final Object LOCK = new Object();
    /**
     * Set by startSession. The two counted flags below let radio and podcast each add to their
     * lasting count at most once per session.
     */
    public boolean sessionStarted;
    public boolean radioSessionCounted;
    public boolean podcastSessionCounted;
    /**
     * Set true by the content-start hooks and cleared by startSession.
     */
    public boolean contentSessionActive;
    public final Context appContext;

    public RatingPrompts(Context context) {
        // Keeps only the application context, so the singleton never holds the caller's Activity.
        // Construction also starts a config fetch.
        appContext = context.getApplicationContext();
        initConfig();
    }

    /**
     * The first caller's context builds the instance; contexts passed later are ignored.
     */
    public static RatingPrompts getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new RatingPrompts(context);
            }
            return instance;
        }
    }
    public void onRadioSessionStart() {
        synchronized (LOCK) {
            // Content that starts before any session begins one first, so it also counts toward
            // total sessions.
            if (!sessionStarted) {
                startSession();
            }
            contentSessionActive = true;
            if (!radioSessionCounted) {
                radioSessionCounted = true;
                // The stored value is clamped at 0 before adding one, so a stored -3 is written
                // back as 1.
                getPrefs().edit()
                        .putInt(KEY_RADIO_SESSION_COUNT, Math.max(0, getPrefs().getInt(KEY_RADIO_SESSION_COUNT, 0)) + 1)
                        .apply();
            }
        }
    }
    public void onPodcastSessionStart() {
        synchronized (LOCK) {
            if (!sessionStarted) {
                startSession();
            }
            contentSessionActive = true;
            // Counted per session in the same way as radio, but kept apart; shouldShowPaywall adds
            // the two together as contentSessions.
            if (!podcastSessionCounted) {
                podcastSessionCounted = true;
                getPrefs().edit()
                        .putInt(KEY_PODCAST_SESSION_COUNT, Math.max(0, getPrefs().getInt(KEY_PODCAST_SESSION_COUNT, 0)) + 1)
                        .apply();
            }
        }
    }
    /**
     * Delegates to recordListeningTime, which may also set the pending-rate flag as a side effect.
     */
    public void addRadioListeningSeconds(long durationMs) {
        synchronized (LOCK) {
            recordListeningTime(KEY_RADIO_LISTENING_SEC, durationMs, "radio_listening");
        }
    }

    /**
     * Clears any pending paywall while marking premium, so both paywall paths stop at their
     * premium check from then on.
     */
    public void markPremiumUnlocked() {
        SettingsManager.getInstance().setDisplayBanner(false);
        getPrefs().edit()
            .putBoolean(KEY_IS_PREMIUM, true)
            .putBoolean(KEY_PENDING_PAYWALL, false)
                .apply();
    }

    public void showPaywallIfEligible(BaseActivity activity) {
        // The daily cap keys on SettingsManager's launch count, not on a calendar day, so the
        // count restarts whenever that value differs from the stored shown day.
        int today = SettingsManager.getInstance().getLaunchCount();
        int shownDay = SettingsManager.getIntPref(KEY_PAYWALL_SHOWN_DAY, -1);
        boolean showPaywall = false;
        int shownToday = shownDay == today
                ? Math.max(0, SettingsManager.getIntPref(KEY_PAYWALL_SHOWN_TODAY_COUNT, 0)) : 0;
        // This early cap check runs outside LOCK; shouldShowPaywall repeats it under the lock.
        if (shownToday >= MAX_PAYWALL_PROMPTS_PER_DAY) {
            AppLog.d(TAG, "package:mine event=paywall_blocked reason=daily_limit_reached");
            return;
        }
        synchronized (LOCK) {
            if (getPrefs().getBoolean(KEY_SUPPRESS_PROMPTS_UNTIL_END, false)) {
                AppLog.d(TAG, "package:mine event=paywall_blocked reason=first_session_after_install_or_update");
            } else if (!getPrefs().getBoolean(KEY_IS_PREMIUM, false) && !ShuttleUtils.isUpgraded()
                    && getTotalSessions() > 1
                    && getPrefs().getBoolean(KEY_PENDING_PAYWALL, false)) {
                // The full eligibility test runs only for a non-premium user, past the first
                // session, with a paywall pending. In this class the pending flag is only ever
                // cleared, by markPremiumUnlocked.
                showPaywall = shouldShowPaywall();
            }
        }
        if (!showPaywall) {
            return;
        }
        // Opened after LOCK is released; EngagementPaywallCallback receives this instance.
        UpgradeDialog.showEngagementPaywall(activity, new EngagementPaywallCallback(this));
    }

    public boolean shouldShowPaywall() {
        SharedPreferences prefs = getPrefs();
        // PAYWALL MUST NOT SHOW DURING FIRST SESSION AFTER INSTALL/UPDATE.
        if (prefs.getBoolean(KEY_SUPPRESS_PROMPTS_UNTIL_END, false)) {
            AppLog.d(TAG, "package:mine event=paywall_blocked reason=first_session_after_install_or_update");
            return false;
        }
        // Demo mode also blocks here, a check the outer showPaywallIfEligible does not make.
        if (prefs.getBoolean(KEY_IS_PREMIUM, false) || ShuttleUtils.isUpgraded()
                || SettingsManager.getInstance().isDemoMode()) return false;

        int today = SettingsManager.getInstance().getLaunchCount();
        int shownToday = SettingsManager.getIntPref(KEY_PAYWALL_SHOWN_DAY, -1) == today
                ? Math.max(0, SettingsManager.getIntPref(KEY_PAYWALL_SHOWN_TODAY_COUNT, 0)) : 0;
        if (shownToday >= MAX_PAYWALL_PROMPTS_PER_DAY) return false;

        int totalSessions = getTotalSessions();
        Handler mainHandler = AppHandlers.mainHandler;
        // Listening totals kept by the finance promo are only read here.
        SharedPreferences promoPrefs = appContext.getApplicationContext()
                .getSharedPreferences(FINANCE_PROMO_PREFS_NAME, Context.MODE_PRIVATE);
        // Each engagement figure takes the larger of this class's own count and the promo file's,
        // so either source alone can meet a threshold.
        int sessions = Math.max(totalSessions, Math.max(0, promoPrefs.getInt("financePromoSessionCount", 0)));
        int radioSessions = Math.max(0, getPrefs().getInt(KEY_RADIO_SESSION_COUNT, 0));
        // Podcast session count plus radio session count. Local playback does not add here.
        int contentSessions = Math.max(0, getPrefs().getInt(KEY_PODCAST_SESSION_COUNT, 0)) + radioSessions;
        long localSec = Math.max(0L, prefs.getLong(KEY_LOCAL_LISTENING_SEC, 0L));
        long radioSec = Math.max(0L, prefs.getLong(KEY_RADIO_LISTENING_SEC, 0L));
        long podcastSec = Math.max(0L, prefs.getLong(KEY_PODCAST_LISTENING_SEC, 0L));
        long packageTotalSec = localSec + radioSec + podcastSec;
        long promoTotalSec = Math.max(0L, promoPrefs.getLong("financePromoTotalListeningSec", 0L));
        // For example, 600 local + 900 radio + 0 podcast gives 1500 s; against a promo total of
        // 2000 s the result is 2000 s, which meets the 1800 s meaningful minimum.
        long totalListeningSec = Math.max(packageTotalSec, promoTotalSec);
        long dayKey = FontLoader.currentDayKey();
        long dailyListeningSec;
        // Daily seconds count only when the promo file's stored day equals
        // FontLoader.currentDayKey(). Otherwise today is treated as zero.
        if (promoPrefs.getLong("financePromoDailyListeningDay", -1L) != dayKey) {
            dailyListeningSec = 0L;
        } else {
            dailyListeningSec = Math.max(0L, promoPrefs.getLong("financePromoDailyListeningSec", 0L));
        }
        boolean meaningfulListening = totalListeningSec >= MIN_MEANINGFUL_LISTENING_SEC
                || dailyListeningSec >= MIN_MEANINGFUL_LISTENING_SEC;
        // The two session routes also need meaningful listening. The power-user routes need only
        // time: 3 hours in total or 45 minutes today. For example, 2 sessions with 2700 s today
        // pass on the daily route alone.
        boolean eligible = (sessions >= LEGACY_PREMIUM_ENGAGEMENT_TOTAL_SESSIONS && meaningfulListening)
                || (contentSessions >= LEGACY_PREMIUM_ENGAGEMENT_CONTENT_SESSIONS && meaningfulListening)
                || totalListeningSec >= POWER_USER_TOTAL_LISTENING_SEC
                || dailyListeningSec >= POWER_USER_DAILY_LISTENING_SEC;
        AppLog.d(TAG,
                "package:mine event=paywall_power_check eligible=" + eligible
                        + " sessions=" + sessions
                        + " contentSessions=" + contentSessions
                        + " totalListeningSec=" + totalListeningSec
                        + " dailyListeningSec=" + dailyListeningSec);
        if (eligible) {
            long now = System.currentTimeMillis();
            long lastPaywallShown = prefs.getLong(KEY_LAST_PAYWALL_SHOWN_TIME, 0L);
            // A stored 0 means nothing has been shown, so the cooldown applies only after a time
            // is recorded. A clock set back makes now minus last negative, which still counts as
            // inside the cooldown.
            if (lastPaywallShown > 0L && (now - lastPaywallShown) < PAYWALL_COOLDOWN_MS) {
                return false;
            }
            // Also keeps the paywall at least an hour after the last rate prompt or store open.
            // This mirrors the paywall check at the end of shouldShowRatePrompt.
            long lastRateShown = prefs.getLong(KEY_LAST_RATE_SHOWN_TIME, 0L);
            if (lastRateShown > 0L && (now - lastRateShown) < PAYWALL_COOLDOWN_MS) return false;
            return true;
        }
        return false;
    }
    /**
     * A negative stored count reads as 0.
     */
    public int getTotalSessions() {
        return Math.max(0, getPrefs().getInt(KEY_TOTAL_SESSIONS, 0));
    }

    // The rate prompt needs at least two sessions, five minutes of total listening
    // (local, radio and podcast) and two listens of 45 seconds or more.
    public boolean isRatePromptEligible() {
        SharedPreferences prefs = getPrefs();
        // Turns a pending rate_blocked flag into a snooze first, so isRatingSuppressed below
        // already sees it.
        applyRateBlockSnooze(prefs);
        if (SettingsManager.getInstance().hasRated()) return false;
        if (isRatingSuppressed(prefs)) return false;

        if (getTotalSessions() < MIN_TOTAL_SESSIONS) return false;

        long localSec   = Math.max(0, prefs.getLong(KEY_LOCAL_LISTENING_SEC, 0L));
        long radioSec   = Math.max(0, prefs.getLong(KEY_RADIO_LISTENING_SEC, 0L));
        long podcastSec = Math.max(0, prefs.getLong(KEY_PODCAST_LISTENING_SEC, 0L));
        long totalListeningSec = localSec + radioSec + podcastSec;
        int successfulListens = Math.max(0, prefs.getInt(KEY_SUCCESSFUL_LISTEN_COUNT, 0));

        // Listening from any source adds up. For example, 200 s local and 120 s radio make 320 s
        // and pass, but only once two successful listens are also recorded.
        return totalListeningSec >= MIN_RATE_LOCAL_LISTENING_SEC
                && successfulListens >= MIN_SUCCESSFUL_LISTEN_COUNT;
    }
    /**
     * Never-show blocks outright; otherwise a snooze time later than now blocks. Removing both
     * keys, as ensureFreshStart does, lifts the suppression.
     */
    public static boolean isRatingSuppressed(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_RATE_NEVER_SHOW, false) || prefs.getLong(KEY_RATE_SNOOZE_UNTIL_TIME, 0L) > System.currentTimeMillis();
    }

    public void recordListeningTime(String key, long durationMs, String source) {
        // Only whole seconds count: 999 ms truncates to 0 and returns without writing, logging or
        // queueing.
        long seconds = Math.max(0L, durationMs / 1000L);
        if (seconds <= 0L) return;
        SharedPreferences prefs = getPrefs();
        long next = Math.max(0L, prefs.getLong(key, 0L)) + seconds;
        SharedPreferences.Editor editor = prefs.edit().putLong(key, next);
        int successfulListenCount = Math.max(0, prefs.getInt(KEY_SUCCESSFUL_LISTEN_COUNT, 0));
        // A single call of 45 s or more adds exactly one listen, however long it is. Short calls
        // never combine: 44 s followed by 44 s adds 88 s of time but no listen.
        if (seconds >= MIN_TRACK_PLAY_SEC) {
            successfulListenCount += 1;
            editor.putInt(KEY_SUCCESSFUL_LISTEN_COUNT, successfulListenCount);
        }
        editor.apply();
        AppLog.d(TAG,
                "package:mine event=rate_signal"
                    + " source=" + source
                    + " addedSec=" + seconds
                    + " totalSec=" + next
                        + " successfulListens=" + successfulListenCount);
        // Every accepted addition re-tests eligibility, so the pending flag can turn on in the
        // middle of playback.
        queueRatePrompt(source);
    }
    /**
     * Uses the same queueing as recordListeningTime, so any counted action triggers an eligibility
     * check. isRatePromptEligible itself does not read the playlist or favorite counts.
     */
    public void incrementCounter(String key, String source) {
        SharedPreferences prefs = getPrefs();
        int next = Math.max(0, prefs.getInt(key, 0)) + 1;
        prefs.edit().putInt(key, next).apply();
        AppLog.d(TAG,
                "package:mine event=rate_signal"
                        + " source=" + source
                        + " totalCount=" + next);
        queueRatePrompt(source);
    }
    public void queueRatePrompt(String source) {
        // Once pending, repeated signals do nothing. In this class only recordRateStoreOpened and
        // ensureFreshStart clear the flag.
        if (getPrefs().getBoolean(KEY_RATE_PENDING, false)) return;
        if (!isRatePromptEligible()) return;
        getPrefs().edit().putBoolean(KEY_RATE_PENDING, true).apply();
        AppLog.d(TAG,
                "package:mine event=queue_rate"
                        + " pending=true"
                        + " source=" + source
                    + " localSec=" + getPrefs().getLong(KEY_LOCAL_LISTENING_SEC, 0L)
                    + " radioSec=" + getPrefs().getLong(KEY_RADIO_LISTENING_SEC, 0L)
                    + " podcastSec=" + getPrefs().getLong(KEY_PODCAST_LISTENING_SEC, 0L)
                        + " successfulListens=" + getPrefs().getInt(KEY_SUCCESSFUL_LISTEN_COUNT, 0)
                    + " playlistAdds=" + getPrefs().getInt(KEY_PLAYLIST_ADD_COUNT, 0)
                    + " favoriteAdds=" + getPrefs().getInt(KEY_FAVORITE_ADD_COUNT, 0));
    }
    public boolean shouldShowRatePrompt() {
        SharedPreferences prefs = getPrefs();
        applyRateBlockSnooze(prefs);
        // Armed by armPromptSuppression when the version changes; while this flag is set, no
        // queued prompt shows.
        if (getPrefs().getBoolean(KEY_SUPPRESS_PROMPTS_UNTIL_END, false)) {
            AppLog.d(TAG, "package:mine event=rate_blocked reason=first_session_after_install_or_update");
            return false;
        }
        if (SettingsManager.getInstance().hasRated() || isRatingSuppressed(prefs)) return false;
        // A missing fresh-start time reads as age 0, so it blocks as well.
        if (getFreshStartAgeMs(prefs) < RATE_FRESH_START_DELAY_MS) {
            AppLog.d(TAG,
                    "package:mine event=rate_blocked reason=fresh_start_too_new ageMs=" + getFreshStartAgeMs(prefs));
            return false;
        }
        if (getTotalSessions() < MIN_TOTAL_SESSIONS) return false;
        if (!prefs.getBoolean(KEY_RATE_PENDING, false)) return false;
        Calendar calendar = Calendar.getInstance();
        // Day key is year times 1000 plus day of year, so day 45 of a year becomes that year times
        // 1000 plus 45. Keys stay distinct across year boundaries.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        int shownToday = prefs.getInt(KEY_LAST_RATE_SHOWN_DAY, 0) == today
                ? Math.max(0, prefs.getInt(KEY_RATE_SHOWN_TODAY_COUNT, 0)) : 0;
        // With the cap at 1, a second prompt on the same day is refused even while still pending.
        if (shownToday >= MAX_RATE_PROMPTS_PER_DAY) return false;

        long lastPaywallShown = prefs.getLong(KEY_LAST_PAYWALL_SHOWN_TIME, 0L);
        long now = System.currentTimeMillis();
        // Requires an hour since the last paywall; a stored 0 means no paywall has been recorded.
        return lastPaywallShown <= 0L || (now - lastPaywallShown) >= PAYWALL_COOLDOWN_MS;
    }

    public void startSession() {
        synchronized (LOCK) {
            // Order matters here. On a new version the fresh start removes rate_blocked before the
            // snooze step reads it, so an old block is dropped rather than turned into a snooze.
            ensureFreshStart();
            applyRateBlockSnooze(getPrefs());
            armPromptSuppression();
            sessionStarted = true;
            radioSessionCounted = false;
            podcastSessionCounted = false;
            contentSessionActive = false;
            // Adds one on every startSession call. The content hooks call startSession only while
            // sessionStarted is false, and nothing in this class sets it back to false.
            getPrefs().edit().putInt(KEY_TOTAL_SESSIONS, getTotalSessions() + 1).apply();
            // Config is fetched again on every session start as well as at construction.
            fetchConfig();
            AppLog.d(TAG,
                    "package:mine event=session_started"
                            + " totalSessions=" + getTotalSessions()
                    + " suppressUntilSessionEnd=" + getPrefs().getBoolean(KEY_SUPPRESS_PROMPTS_UNTIL_END, false));
        }
    }
    public void armPromptSuppression() {
        SharedPreferences prefs = getPrefs();
        int lastSeenVersion = prefs.getInt(KEY_LAST_PROMPT_SEEN_VERSION, -1);
        // Arms at most once per version code; once the stored version equals APP_VERSION_CODE,
        // this returns at once.
        if (lastSeenVersion == APP_VERSION_CODE) return;

        // A stored -1 means no version was recorded and is logged as a fresh install. Any other
        // differing value, such as 8050, is logged as an update.
        boolean freshInstall = lastSeenVersion == -1;
        prefs.edit()
                .putInt(KEY_LAST_PROMPT_SEEN_VERSION, APP_VERSION_CODE)
                .putBoolean(KEY_SUPPRESS_PROMPTS_UNTIL_END, true)
                .apply();
        AppLog.d(TAG,
                "package:mine event=prompt_suppression_armed"
                        + " reason=" + (freshInstall ? "fresh_install" : "app_update")
                        + " previousVersion=" + lastSeenVersion
                        + " currentVersion=" + APP_VERSION_CODE);
    }
    public void recordRateShown() {
        SharedPreferences prefs = getPrefs();
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        Calendar countCalendar = Calendar.getInstance();
        int countDay = countCalendar.get(Calendar.YEAR) * 1000 + countCalendar.get(Calendar.DAY_OF_YEAR);
        // The count restarts from 0 when the stored day is not today. A prompt shown yesterday
        // with count 1 therefore writes count 1 for today, not 2.
        int count = prefs.getInt(KEY_LAST_RATE_SHOWN_DAY, 0) == countDay
                ? Math.max(0, prefs.getInt(KEY_RATE_SHOWN_TODAY_COUNT, 0)) : 0;
        // Leaves the pending flag set, so the prompt can come back on a later day once the daily
        // cap resets. The timestamp also holds off the paywall for an hour.
        prefs.edit()
                .putLong(KEY_LAST_RATE_SHOWN_TIME, System.currentTimeMillis())
                .putInt(KEY_LAST_RATE_SHOWN_DAY, today)
                .putInt(KEY_RATE_SHOWN_TODAY_COUNT, count + 1)
                .apply();
    }

    public void recordRateStoreOpened() {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = getPrefs();
        int next = Math.max(0, prefs.getInt(KEY_RATE_STORE_OPEN_COUNT, 0)) + 1;
        // Opening the store snoozes prompts for 3 days and clears pending. Because
        // isRatePromptEligible checks the snooze, no signal can queue again until the snooze ends.
        prefs.edit()
                .putLong(KEY_LAST_RATE_SHOWN_TIME, now)
                .putLong(KEY_RATE_SNOOZE_UNTIL_TIME, now + RATE_PROMPT_SNOOZE_MS)
                .putInt(KEY_RATE_STORE_OPEN_COUNT, next)
                .putBoolean(KEY_RATE_PENDING, false)
                .apply();
        SettingsManager.getInstance().setRateItShown(false);
    }

    /**
     * Converts the flag into a snooze of at least 3 days from now while keeping any later snooze
     * already stored; one set 5 days out stays at 5 days. Clearing the flag makes each setting
     * count once.
     */
    public static void applyRateBlockSnooze(SharedPreferences prefs) {
        if (!prefs.getBoolean("rate_blocked", false)) return;
        long now = System.currentTimeMillis();
        long minSnoozeUntil = now + RATE_PROMPT_SNOOZE_MS;
        long snoozeUntil = Math.max(prefs.getLong(KEY_RATE_SNOOZE_UNTIL_TIME, 0L), minSnoozeUntil);
        prefs.edit()
                .putBoolean("rate_blocked", false)
                .putLong(KEY_RATE_SNOOZE_UNTIL_TIME, snoozeUntil)
                .apply();
    }

    /**
     * A missing or non-positive start time returns 0, which every caller treats as too new.
     */
    public static long getFreshStartAgeMs(SharedPreferences prefs) {
        long freshStartTime = prefs.getLong(KEY_RATE_FRESH_START_TIME, 0L);
        if (freshStartTime <= 0L) return 0L;
        return Math.max(0L, System.currentTimeMillis() - freshStartTime);
    }

    /**
     * Rate and paywall state live in this file. Promo totals and values reached through
     * SettingsManager are kept elsewhere.
     */
    public SharedPreferences getPrefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void ensureFreshStart() {
        SharedPreferences prefs = getPrefs();
        // On the same version this only fills in a missing start time, leaving rate history
        // untouched.
        if (prefs.getInt(KEY_RATE_FRESH_START_VERSION, -1) == RATE_FRESH_START_VERSION) {
            if (prefs.getLong(KEY_RATE_FRESH_START_TIME, 0L) <= 0L) {
                prefs.edit().putLong(KEY_RATE_FRESH_START_TIME, System.currentTimeMillis()).apply();
            }
            return;
        }

        // On a new version, or when none is stored, this removes all rate history, the snooze and
        // never-show, clears pending, and restarts the one-day delay from now.
        long now = System.currentTimeMillis();
        prefs.edit()
                .putInt(KEY_RATE_FRESH_START_VERSION, RATE_FRESH_START_VERSION)
                .putLong(KEY_RATE_FRESH_START_TIME, now)
                .remove("rate_blocked")
                .remove(KEY_RATE_SNOOZE_UNTIL_TIME)
                .remove(KEY_LAST_RATE_SHOWN_TIME)
                .remove(KEY_LAST_RATE_SHOWN_DAY)
                .remove(KEY_RATE_SHOWN_TODAY_COUNT)
                .remove(KEY_RATE_IN_APP_ATTEMPT_COUNT)
                .remove(KEY_RATE_STORE_OPEN_COUNT)
                .remove(KEY_RATE_NEGATIVE_COUNT)
                .remove(KEY_RATE_NEVER_SHOW)
                .putBoolean(KEY_RATE_PENDING, false)
                .apply();
        // Writes has_rated false and rate-it-shown true through SettingsManager, so a user who
        // rated on an earlier version can be asked again.
        SettingsManager.getInstance().putBooleanPref(KEY_HAS_RATED, false);
        SettingsManager.getInstance().setRateItShown(true);
        AppLog.d(TAG,
                "package:mine event=rate_fresh_start"
                        + " version=" + RATE_FRESH_START_VERSION
                        + " eligibleAfterMs=" + RATE_FRESH_START_DELAY_MS);
    }
    public void initConfig() {
       // Called from the constructor, which already runs inside getInstance's LOCK; Java monitors
       // are reentrant, so this nested lock does not deadlock.
       synchronized (LOCK) {
           fetchConfig();
       }
    }

    public void fetchConfig() {
        // Reads the upgrade state at call time and passes it, with this instance, to
        // RemoteConfigTask on AsyncTaskRunner.
        boolean isPremiumUser = ShuttleUtils.isUpgraded();
        AsyncTaskRunner.execute(
                new RemoteConfigTask(this, isPremiumUser),
                new ConsumerDispatch(5),
                new ConsumerDispatch(26)
        );
    }

    public boolean requestRatePrompt(android.app.Activity activity) {
        // A finishing or destroyed activity is refused before any state is read or written.
        if (activity.isFinishing() || activity.isDestroyed()) return false;
        synchronized (LOCK) {
            // This direct path ignores the pending flag, the daily cap, paywall spacing and
            // first-session suppression. It still runs the fresh start and enforces the one-day
            // delay and the two-session minimum.
            ensureFreshStart();
            if (SettingsManager.getInstance().hasRated() || isRatingSuppressed(getPrefs())) return false;
            SharedPreferences prefs = getPrefs();
            if (getFreshStartAgeMs(prefs) < RATE_FRESH_START_DELAY_MS) {
                AppLog.d(TAG,
                        "package:mine event=rate_blocked reason=fresh_start_too_new_direct ageMs=" + getFreshStartAgeMs(prefs));
                return false;
            }
            if (getTotalSessions() < MIN_TOTAL_SESSIONS) {
                AppLog.d(TAG, "package:mine event=rate_blocked reason=too_few_sessions_direct");
                return false;
            }
        }
        boolean playbackActive = false;
        // A failure while asking either player counts as not playing, so a player error never
        // blocks the prompt.
        try {
            playbackActive = com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService.isActivePlaybackPlaying();
        } catch (Throwable ignored) {}
        // Radio is asked only when local playback reports that it is not playing.
        if (!playbackActive) {
            try {
                RadioPlaybackService svc = RadioPlaybackService.getActiveService();
                playbackActive = svc != null && svc.isPlaying();
            } catch (Throwable ignored) {}
        }
        if (playbackActive) {
            AppLog.d(TAG, "package:mine event=rate_blocked reason=active_playback_direct");
            return false;
        }

        // Runs outside LOCK; launchRateFlow takes the lock again only to read the attempt count.
        launchRateFlow(activity);
        return true;
    }

    public void launchRateFlow(android.app.Activity activity) {
        boolean useInApp;
        synchronized (LOCK) {
            // In-app review is used while fewer than 3 attempts are stored; from the stored count
            // of 3 onward, the sentiment dialog is shown instead.
            useInApp = getPrefs().getInt(KEY_RATE_IN_APP_ATTEMPT_COUNT, 0) < MAX_IN_APP_REVIEW_ATTEMPTS;
        }
        if (useInApp) {
            RatePromptFlow.launchInAppReview(activity, new InAppReviewCallback(this));
            return;
        }
        RatePromptFlow.showSentimentDialog(activity, new SentimentCallback(this));
    }
}
