/*
 * Counts user actions in the "behavior_analytics" SharedPreferences and sends them to Firebase
 * Analytics as bucketed event names. recordEvent leads to incrementCount, which starts a session
 * on demand and bumps both a session_count_ and a daily_count_ key. The session keys are logged
 * and cleared by endSession, or by the next startSession if a session was left open. The daily
 * keys are logged and cleared when rollDailyCounters sees a new day key. Session state lives in
 * static fields guarded by lock. endSession and logRadioPlay also log session-summary, station and
 * genre events directly and update RatingPrompts under its own LOCK.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class BehaviorAnalytics {
    /**
     * Prefix that buildCounterKey adds when daily is true; bucketedKey always asks for it.
     */
    private static final String DAILY_PREFIX = "daily_";
    private static final int PROMO_SLUG_MAX_LENGTH = 12;
    private static final int SESSION_CARD_SLUG_MAX_LENGTH = 24;
    private static final int SESSION_CARD_SUBGENRE_SLUG_MAX_LENGTH = 20;
    private static final String TAG = "BEHAVIOR_ANALYTICS";
    public static int sessionCounter;
    public static boolean analyticsEnabled = false;
    /**
     * The three play counters are reset by both startSession and endSession. Only logRadioPlay
     * increments them in this class.
     */
    public static int podcastPlayCount = 0;
    public static int radioPlayCount = 0;
    public static boolean sessionActive = false;
    public static long sessionStartTime = 0;
    public static int totalPlayCount = 0;
    /**
     * Serializes the counter read-modify-write and session transitions across threads.
     */
    public static final Object lock = new Object();
    /**
     * Only station slugs in this set, compared after truncateSlug(28, ...), produce a
     * play_radio_<slug> event.
     */
    public static final LinkedHashSet<String> KNOWN_RADIO_STATIONS = new LinkedHashSet<>(Arrays.asList("radio_mirchi", "red_fm", "lofi_beats", "punjabi_hits", "bbc_live", "radio_city", "radio_city_hindi", "dance_wave", "dance_wave_retro", "radioparty", "radioparty_dance_club", "1fm_blue"));
    /**
     * Genre and subgenre slugs are logged only when they match an entry here exactly. For example
     * "Lo-Fi" slugs to "lo_fi", which does not match "lofi".
     */
    public static final LinkedHashSet<String> KNOWN_GENRES = new LinkedHashSet<>(Arrays.asList("bollywood", "hindi", "punjabi", "lofi", "sufi", "romantic", "90s", "dance", "retro", "electronic", "blues", "jazz", "classical", "rock", "pop"));
    /**
     * Set by the first logPlayStart of a session, so time-to-first-play is logged once per
     * session.
     */
    public static boolean playStarted = false;

    /**
     * Turns a daily count into a "daily_"-prefixed name. For example, a count of 12 for
     * "playlist_add" gives "daily_playlist_add_6_15", and 51 or more gives the "_51_plus" suffix.
     */
    public static String bucketedKey(int count, String name) {
        return buildCounterKey(name, count <= 5 ? "_1_5" : count <= 15 ? "_6_15" : count <= 30 ? "_16_30" : count <= 50 ? "_31_50" : "_51_plus", true);
    }

    public static void collectNonEmpty(String... values) {
        synchronized (lock) {
            LinkedHashSet<String> collected = new LinkedHashSet<>();
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    collected.add(value);
                }
            }
        }
    }

    // Builds an event name of at most 40 characters, truncating the base name if needed.
    public static String buildCounterKey(String name, String suffix, boolean daily) {
        String prefix = daily ? DAILY_PREFIX : "";
        // Room left for the name after prefix and suffix. With daily=true and "_31_50", that is
        // 40-6-6=28, so a 30-character name is cut to 28. Trailing underscores are then stripped
        // so none run into the suffix. The name always keeps at least one character.
        int max = Math.max(1, 40 - prefix.length() - suffix.length());
        if (name.length() > max) {
            name = name.substring(0, max).replaceAll("_+$", "");
        }
        return AppUtils2.concatThree(prefix, name, suffix);
    }

    /**
     * Does nothing unless a session is active; callers hold lock, and the method re-enters it.
     */
    public static void endSession() {
        synchronized (lock) {
        if (sessionActive) {
            // Play-count buckets: 1-3, 4-9 (logged as "4_10", since 10 and above take the first
            // branch) and 10 plus. When playStarted is true but the count is 0, nothing is logged.
            if (!playStarted) {
                logEvent("session_no_play");
            } else {
                int playCount = totalPlayCount;
                if (playCount >= 10) {
                    logEvent("session_play_10_plus");
                } else if (playCount >= 4) {
                    logEvent("session_play_4_10");
                } else if (playCount >= 1) {
                    logEvent("session_play_1_3");
                }
            }
            if (playStarted) {
                if (totalPlayCount > 0) {
                    // Mix and dominance events are logged only when at least one radio or podcast
                    // play happened.
                    if (radioPlayCount > 0 || podcastPlayCount > 0) {
                        // Whole minutes since sessionStartTime, clamped at 0. For example, a
                        // 20-minute session gets "_15_30m".
                        long max = Math.max(0L, Math.max(0L, System.currentTimeMillis() - sessionStartTime) / 60000);
                        String durationSuffix = max < 5 ? "_0_5m" : max < 15 ? "_5_15m" : max < 30 ? "_15_30m" : max < 60 ? "_30_60m" : max < 120 ? "_60_120m" : "_120m_plus";
                        boolean usedRadio = radioPlayCount > 0;
                        boolean usedPodcast = podcastPlayCount > 0;
                        int usedTypes = usedRadio ? 1 : 0;
                        if (usedPodcast) {
                            usedTypes++;
                        }
                        if (usedTypes > 0) {
                            if (usedRadio && !usedPodcast) {
                                logEvent(withRegionSuffix("session_radio_only"));
                            } else if (usedPodcast && !usedRadio) {
                                logEvent(withRegionSuffix("session_podcast_only"));
                            } else if (usedRadio && usedPodcast) {
                                logEvent(withRegionSuffix("session_uses_radio_podcast"));
                            }
                        }
                        // Counts how many of radio and podcast equal the maximum. A tie such as 3
                        // and 3 gives 2, which logs "mixed". Radio 5 and podcast 2 give 1, and the
                        // radio branch then logs "session_dominant_radio" plus its duration
                        // suffix.
                        int dominantCount = Math.max(0, Math.max(radioPlayCount, podcastPlayCount));
                        int radioCount = radioPlayCount;
                        boolean radioDominant = radioCount == dominantCount && radioCount > 0;
                        int podcastCount = podcastPlayCount;
                        if ((podcastCount == dominantCount && podcastCount > 0 ? ((radioDominant ? 1 : 0) + 1) : radioDominant ? 1 : 0) != 1) {
                            logEvent("session_dominant_mixed");
                            logEvent("session_dominant_mixed".concat(durationSuffix));
                        } else if (dominantCount == 0) {
                            logEvent("session_dominant_local");
                            logEvent("session_dominant_local".concat(durationSuffix));
                        } else if (dominantCount == podcastPlayCount) {
                            logEvent("session_dominant_podcast");
                            logEvent("session_dominant_podcast".concat(durationSuffix));
                        } else if (dominantCount == radioPlayCount) {
                            logEvent("session_dominant_radio");
                            logEvent("session_dominant_radio".concat(durationSuffix));
                        } else {
                            logEvent("session_dominant_mixed");
                            logEvent("session_dominant_mixed".concat(durationSuffix));
                        }
                    }
                }
            }
            // Logs and clears the session counters, then marks the session inactive so
            // startSession will not flush them again.
            SharedPreferences prefs = MusicPlayerApplication.getInstance().getSharedPreferences("behavior_analytics", Context.MODE_PRIVATE);
            flushSessionCounters(prefs);
            removeKeysWithPrefix(prefs, "session_count_");
            prefs.edit().putBoolean("counter_session_active", false).apply();
            RatingPrompts ratingPrompts = RatingPrompts.getInstance(MusicPlayerApplication.getInstance());
            // Under RatingPrompts.LOCK: lifts any prompt suppression, queues pending rate or
            // paywall prompts if a content session ran and they qualify, then clears that object's
            // session flags.
            synchronized (RatingPrompts.LOCK) {
                if (ratingPrompts.sessionStarted) {
                    boolean suppressed = ratingPrompts.getPrefs().getBoolean("suppress_prompts_until_session_end", false);
                    ratingPrompts.fetchConfig();
                    if (suppressed) {
                        ratingPrompts.getPrefs().edit().putBoolean("suppress_prompts_until_session_end", false).apply();
                        AppLog.d("PROMPT_TRACE", "package:mine event=session_end_release_prompt_suppression");
                    }
                    if (ratingPrompts.contentSessionActive) {
                        if (ratingPrompts.isRatePromptEligible()) {
                            ratingPrompts.getPrefs().edit().putBoolean("pending_rate", true).apply();
                            AppLog.d("PROMPT_TRACE", "package:mine event=queue_rate pending=true");
                        }
                        if (ratingPrompts.shouldShowPaywall()) {
                            ratingPrompts.getPrefs().edit().putBoolean("pending_paywall", true).apply();
                            AppLog.d("PROMPT_TRACE", "package:mine event=queue_paywall pending=true");
                        }
                    }
                    ratingPrompts.sessionStarted = false;
                    ratingPrompts.radioSessionCounted = false;
                    ratingPrompts.podcastSessionCounted = false;
                    ratingPrompts.contentSessionActive = false;
                }
            }
            // Resets the static session state so the next incrementCount or logRadioPlay starts a
            // new session.
            sessionActive = false;
            sessionStartTime = 0L;
            playStarted = false;
            totalPlayCount = 0;
            radioPlayCount = 0;
            podcastPlayCount = 0;
        }
        }
    }

    /**
     * Builds one editor over a snapshot from getAll and applies all removals together.
     */
    public static void removeKeysWithPrefix(SharedPreferences sharedPreferences, String prefix) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                edit.remove(key);
            }
        }
        edit.apply();
    }

    /**
     * Logs each positive session counter as "<name>_<bucket>" with no daily prefix; the buckets
     * top out at "_31_plus". For example, session_count_favorite_add=7 logs "favorite_add_6_15".
     * Integer values come from putInt; Long values are also accepted.
     */
    public static void flushSessionCounters(SharedPreferences sharedPreferences) {
        for (Map.Entry entry : sharedPreferences.getAll().entrySet()) {
            String key = (String) entry.getKey();
            if (key.startsWith("session_count_")) {
                Object value = entry.getValue();
                int count = 0;
                if (value instanceof Integer) {
                    count = ((Integer) value).intValue();
                } else if (value instanceof Long) {
                    count = (int) ((Long) value).longValue();
                }
                if (count <= 0) {
                    continue;
                } else {
                    // 14 is the length of "session_count_", so this leaves the bare event name.
                    String name = key.substring(14);
                    buildCounterKey(name, count <= 5 ? "_1_5" : count <= 15 ? "_6_15" : count <= 30 ? "_16_30" : "_31_plus", false);
                    logEvent(buildCounterKey(name, count <= 5 ? "_1_5" : count <= 15 ? "_6_15" : count <= 30 ? "_16_30" : "_31_plus", false));
                }
            }
        }
    }

    /**
     * Normalizes the name and ignores it when empty. It rolls the day first, so counts from an
     * earlier day are logged before today's increment. Both counters and the session-active flag
     * go in one edit. Callers shown hold lock.
     */
    public static void incrementCount(String event) {
        String normalizeEventName = normalizeEventName(event);
        if (!TextUtils.isEmpty(normalizeEventName)) {
            if (!sessionActive) {
                startSession();
            }
            SharedPreferences prefs = MusicPlayerApplication.getInstance().getSharedPreferences("behavior_analytics", Context.MODE_PRIVATE);
            rollDailyCounters(prefs);
            prefs.edit().putInt("session_count_" + normalizeEventName, prefs.getInt("session_count_" + normalizeEventName, 0) + 1).putInt("daily_count_" + normalizeEventName, prefs.getInt("daily_count_" + normalizeEventName, 0) + 1).putBoolean("counter_session_active", true).apply();
        }
    }

    /**
     * Sends nothing unless AnalyticsLogger allows both logging in general and this event;
     * suppressed names only reach DebugLogger. Events carry no parameters.
     */
    public static void logEvent(String event) {
        if (!AnalyticsLogger.isEnabled()) {
            return;
        }
        if (!AnalyticsLogger.isAllowedEvent(event)) {
            DebugLogger.log("suppressed noisy event=", event, TAG);
            return;
        }
        FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent(event, null);
        AppLog.d(TAG, "event=" + event);
    }

    /**
     * Counts the action and also bumps the RatingPrompts counter, holding that class's LOCK as
     * endSession does.
     */
    public static void logFavoriteAdd() {
        recordEvent("favorite_add");
        RatingPrompts ratingPrompts = RatingPrompts.getInstance(MusicPlayerApplication.getInstance());
        synchronized (RatingPrompts.LOCK) {
            ratingPrompts.incrementCounter("rate_favorite_add_count", "favorite_add");
        }
    }

    public static void logGenreClick(String genre, boolean subgenre) {
        // Subgenres allow 20 slug characters and genres allow 24.
        String truncateSlug = truncateSlug(subgenre ? 20 : SESSION_CARD_SLUG_MAX_LENGTH, genre);
        if (!TextUtils.isEmpty(truncateSlug)) {
            Set<String> set = KNOWN_GENRES;
            if (set.contains(truncateSlug)) {
                recordEvent((subgenre ? "radio_subgenre_click_" : "radio_genre_click_") + truncateSlug);
            }
        }
    }

    /**
     * The flag is written before logging, so if logEvent suppresses the event it is still never
     * attempted again.
     */
    public static void logOnce(String event, String flagKey) {
        SharedPreferences prefs = MusicPlayerApplication.getInstance().getSharedPreferences("behavior_analytics", Context.MODE_PRIVATE);
        if (!prefs.getBoolean(flagKey, false)) {
            prefs.edit().putBoolean(flagKey, true).apply();
            logEvent(event);
        }
    }

    /**
     * Buckets time from session start to first play. For example, 12 seconds logs "play_5_15s".
     * With sessionStartTime at 0, the elapsed time is huge and "play_30s_plus" is logged.
     */
    public static void logPlayStart() {
        if (!playStarted) {
            long max = Math.max(0L, System.currentTimeMillis() - sessionStartTime);
            if (max <= 5000) {
                logEvent("play_0_5s");
            } else if (max <= 15000) {
                logEvent("play_5_15s");
            } else if (max <= 30000) {
                logEvent("play_15_30s");
            } else {
                logEvent("play_30s_plus");
            }
            playStarted = true;
        }
    }

    public static void logPlaylistAdd() {
        recordEvent("playlist_add");
        RatingPrompts ratingPrompts = RatingPrompts.getInstance(MusicPlayerApplication.getInstance());
        synchronized (RatingPrompts.LOCK) {
            ratingPrompts.incrementCounter("rate_playlist_add_count", "playlist_add");
        }
    }

    /**
     * Updates the play counters under lock and counts "play_radio" as a stored counter. Station
     * and genre names are sent straight to logEvent; the LinkedHashSet drops duplicates and keeps
     * their order.
     */
    public static void logRadioPlay(String stationName, String genres, String source, String bucketGenre, String bucketSubgenre) {
        LinkedHashSet<String> events = new LinkedHashSet<>();
        synchronized (lock) {
            if (!sessionActive) {
                startSession();
            }
            totalPlayCount++;
            radioPlayCount++;
            RatingPrompts.getInstance(MusicPlayerApplication.getInstance()).onRadioSessionStart();
            logPlayStart();
        }
        recordEvent("play_radio");
        String stationSlug = truncateSlug(28, stationName);
        String stationEvent = (TextUtils.isEmpty(stationSlug) || !KNOWN_RADIO_STATIONS.contains(stationSlug)) ? null : "play_radio_".concat(stationSlug);
        if (!TextUtils.isEmpty(stationEvent)) {
            events.add(stationEvent);
        }
        Set<String> knownGenres = KNOWN_GENRES;
        ArrayList<String> genreEvents = new ArrayList<>();
        String genreSlug;
        String subgenreSlug = null;
        // The "bucket" source supplies genre and subgenre directly; other sources give only a
        // genre, so subgenreSlug stays null.
        if ("bucket".equals(source)) {
            genreSlug = truncateSlug(SESSION_CARD_SLUG_MAX_LENGTH, bucketGenre);
            subgenreSlug = truncateSlug(SESSION_CARD_SUBGENRE_SLUG_MAX_LENGTH, bucketSubgenre);
        } else {
            if (genres == null) {
                genres = "";
            } else {
                // Keeps the first segment, so "Pop, Rock" becomes "Pop" and then "pop". A string
                // made only of separators, such as ",", yields no parts and slugs to "", so no
                // genre event is logged.
                String[] parts = genres.split("[,/>|]");
                if (parts.length != 0) {
                    genres = parts[0];
                }
            }
            genreSlug = truncateSlug(SESSION_CARD_SLUG_MAX_LENGTH, genres);
        }
        if (!TextUtils.isEmpty(genreSlug) && knownGenres.contains(genreSlug)) {
            genreEvents.add("play_genre_" + genreSlug);
        }
        if (!TextUtils.isEmpty(subgenreSlug) && knownGenres.contains(subgenreSlug)) {
            genreEvents.add("play_subgenre_" + subgenreSlug);
        }
        events.addAll(genreEvents);
        for (String event : events) {
            logEvent(event);
        }
    }

    /**
     * The slug keeps at most 12 characters. For example, root "Home Feed" shown becomes
     * "root_home_feed_shown" before the region suffix is added.
     */
    public static void logRootShown(String root, boolean shown) {
        String truncateSlug = truncateSlug(PROMO_SLUG_MAX_LENGTH, root);
        if (!TextUtils.isEmpty(truncateSlug)) {
            logEvent(withRegionSuffix("root_" + truncateSlug + "_" + (shown ? "shown" : "hidden")));
        }
    }

    /**
     * Lowercases and turns each run of other characters into one underscore, trimming edge
     * underscores. For example, "  Play Radio!! " becomes "play_radio". Null or empty input gives
     * "".
     */
    public static String normalizeEventName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9_]+", "_").replaceAll("_+", "_").replaceAll("^_+", "").replaceAll("_+$", "");
    }

    public static void postBackground(Runnable runnable) {
        AsyncTaskRunner.execute(new RunnableWrapper(1, runnable), new ConsumerDispatch(5), new ConsumerDispatch(6));
    }

    public static void recordEvent(String event) {
        // Counters touch SharedPreferences, so main-thread calls are moved to the background.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postBackground(new TaskDispatcher(11, event));
            return;
        }
        // Without lock, two threads could both read n and both write n+1, losing a count.
        synchronized (lock) {
            incrementCount(event);
        }
    }

    /**
     * The first call only stores today's key. On a later day, each positive daily_count_ value is
     * logged through bucketedKey; for example, 20 for "playlist_add" logs
     * "daily_playlist_add_16_30". Then all daily keys are deleted and the new day key is stored.
     */
    public static void rollDailyCounters(SharedPreferences sharedPreferences) {
        int count;
        String todayDateKey = PlaybackUtils.todayDateKey();
        String storedDay = sharedPreferences.getString("counter_day_key", "");
        if (TextUtils.isEmpty(storedDay)) {
            sharedPreferences.edit().putString("counter_day_key", todayDateKey).apply();
        } else if (!TextUtils.equals(storedDay, todayDateKey)) {
            for (Map.Entry entry : sharedPreferences.getAll().entrySet()) {
                String key = (String) entry.getKey();
                if (key.startsWith("daily_count_")) {
                    Object value = entry.getValue();
                    if (value instanceof Integer) {
                        count = ((Integer) value).intValue();
                    } else {
                        count = value instanceof Long ? (int) ((Long) value).longValue() : 0;
                    }
                    if (count > 0) {
                        // 12 is the length of "daily_count_".
                        String name = key.substring(12);
                        bucketedKey(count, name);
                        logEvent(bucketedKey(count, name));
                    }
                }
            }
            removeKeysWithPrefix(sharedPreferences, "daily_count_");
            sharedPreferences.edit().putString("counter_day_key", todayDateKey).apply();
        }
    }

    /**
     * If the last session was never ended, counter_session_active is still true, so its counters
     * are flushed before the reset. That keeps two sessions from merging. The day rolls before the
     * session flag is set again.
     */
    public static void startSession() {
        SharedPreferences prefs = MusicPlayerApplication.getInstance().getSharedPreferences("behavior_analytics", Context.MODE_PRIVATE);
        if (prefs.getBoolean("counter_session_active", false)) {
            flushSessionCounters(prefs);
            removeKeysWithPrefix(prefs, "session_count_");
            prefs.edit().putBoolean("counter_session_active", false).apply();
        }
        rollDailyCounters(prefs);
        sessionActive = true;
        sessionStartTime = System.currentTimeMillis();
        playStarted = false;
        totalPlayCount = 0;
        radioPlayCount = 0;
        podcastPlayCount = 0;
        prefs.edit().putBoolean("counter_session_active", true).apply();
        prefs.getString("counter_day_key", "");
        SharedPreferences playbackPrefs = MusicPlayerApplication.getInstance().getApplicationContext().getSharedPreferences("playback_analytics", Context.MODE_PRIVATE);
        String playbackDay = playbackPrefs.getString("daily_playback_day", "");
        // Rolls playback stats only when a stored day exists and differs from today.
        if (!playbackDay.isEmpty() && !playbackDay.equals(PlaybackUtils.todayDateKey())) {
            PlaybackUtils.rollOverDailyPlayback(playbackPrefs);
        }
        RatingPrompts.getInstance(MusicPlayerApplication.getInstance()).startSession();
        SharedPreferences weeklyPrefs = MusicPlayerApplication.getInstance().getSharedPreferences("behavior_analytics", Context.MODE_PRIVATE);
        // Calendar fields 1, 2 and 3 are YEAR, MONTH and WEEK_OF_YEAR. Late-December days in week
        // 1 count toward the next year, and early-January days in week 52 or later count toward
        // the previous one, so the key stays steady across the year boundary.
        Calendar calendar = Calendar.getInstance();
        int weekYear = calendar.get(1);
        if (calendar.get(3) == 1 && calendar.get(2) == Calendar.DECEMBER) {
            weekYear++;
        } else if (calendar.get(3) >= 52 && calendar.get(2) == Calendar.JANUARY) {
            weekYear--;
        }
        String weekKey = weekYear + "_" + calendar.get(3);
        // Returns early when this week's snapshot key is already stored, so PlaylistLoadTask runs
        // at most once per week key.
        if (TextUtils.equals(weekKey, weeklyPrefs.getString("weekly_snapshot_key", ""))) {
            return;
        }
        weeklyPrefs.edit().putString("weekly_snapshot_key", weekKey).apply();
        AsyncTaskRunner.execute(new PlaylistLoadTask(0), new ConsumerDispatch(3), new ConsumerDispatch(4));
    }

    public static String truncateSlug(int maxLength, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // '&' becomes a space first, so "R&B Hits" turns into "r_b_hits". Cutting to the maximum
        // length can leave a trailing underscore, which is removed; for example, a maximum of 4
        // gives "r_b".
        String slug = value.trim().toLowerCase(Locale.US).replace('&', ' ').replaceAll("[^a-z0-9]+", "_").replaceAll("_+", "_").replaceAll("^_+", "").replaceAll("_+$", "");
        return slug.length() > maxLength ? slug.substring(0, maxLength).replaceAll("_+$", "") : slug;
    }

    public static String withRegionSuffix(String event) {
        String normalizeEventName = normalizeEventName(event);
        if (TextUtils.isEmpty(normalizeEventName)) {
            return "";
        }
        // The country code is cut to 6 slug characters and "xx" is used when it is empty. For
        // example, code "IN" turns "session_radio_only" into "session_radio_only_in", and the name
        // is kept within 40 characters.
        String truncateSlug = truncateSlug(6, MediaUtils3.getCountryCode(MusicPlayerApplication.getInstance()));
        return buildCounterKey(normalizeEventName, "_" + (TextUtils.isEmpty(truncateSlug) ? "xx" : truncateSlug), false);
    }

    /** Records each distinct non-empty event once, in order. */
    public static void logEvents(String... events) {
        LinkedHashSet<String> distinct = new LinkedHashSet<>();
        for (String event : events) {
            if (!TextUtils.isEmpty(event)) {
                distinct.add(event);
            }
        }
        // Each event is counted through recordEvent, not sent to logEvent, so it reaches analytics
        // only when its counters are flushed.
        for (String event : distinct) {
            recordEvent(event);
        }
    }
}
