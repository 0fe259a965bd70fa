/*
 * Turns the end of a play, playback errors, handoff points and quarantine releases into debug
 * logs, stored listening totals and analytics events for the radio playback service. Most methods
 * start from currentStation(), which prefers the station the provider supplies and otherwise
 * builds one from the stored station info and navigation metadata. recordPlaybackStop reads the
 * shared PlaybackAnalyticsSession, adds the listened time to two SharedPreferences files, emits
 * bucketed duration and qualification events, then clears that session whether or not anything was
 * reported. The tracker owns none of the state objects it is given; it reads and resets objects
 * shared with the service, and the nested record classes hold per-play values in public mutable
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handles playback analytics and telemetry:
 * - Play duration tracking and reporting
 * - Playback error reporting
 * - Handoff diagnostics
 * - Quarantine reporting
 */
public final class PlaybackTracker {
    /**
     * Used only as a Context here: its application context opens the preference files and feeds
     * the rating and telemetry helpers.
     */
    public final RadioPlaybackService2 context;
    public final RadioPlaybackService2 playerHost;
    /**
     * Its service is passed to RadioPlaybackService2.getPlayer2 when a handoff is logged.
     */
    public final SessionComponent playerSession;
    /**
     * Invoked by currentStation; its result is cast to Station, so it must return a Station or
     * null.
     */
    public final SessionComponent stationProvider;
    public final List pendingItems;
    public final SessionComponent stationSupplier;
    /**
     * name is treated as the station id and title as the station name throughout this class.
     */
    public final CachedStrings stationInfo;
    /**
     * Navigation metadata read for station fallbacks, trace parameters, error context, quarantine
     * filtering and the play context.
     */
    public final PlaybackNavigationState playbackMeta;
    public final PlaybackRuntimeState playState;
    public final VolatileFlag audioFocus;
    /**
     * Stored from the constructor parameter named networkState.
     */
    public final StreamSource streamVariants;
    public final CancellationFlag cancellationFlag;
    public final StatusFlags statusFlags;
    /**
     * The play-duration session that recordPlaybackStop reports and then resets to empty values.
     */
    public final PlaybackAnalyticsSession sessionTracker;
    /**
     * Stored from the constructor parameter named eventLogger.
     */
    public final StartupAttempt startupAttempt;
    /**
     * Its beginSession call decides whether a playback error is reported at all, and its session
     * remembers reasons already reported.
     */
    public final StationPlaybackTracker cachedStation;
    public final QuarantinePlaybackController settingsHolder;
    /**
     * Its service supplies the quarantine repository used by logQuarantine.
     */
    public final SessionComponent radioSession;
    /**
     * Its service supplies the uriString given to a station built by currentStation.
     */
    public final SessionComponent listenerSession;
    public final SessionComponent volumeState;
    public final SessionComponent errorState;
    /**
     * This supplier and the next one must return a non-null Boolean, since logQuarantine unboxes
     * each result.
     */
    public final SessionComponent isNonRadioCheck;
    public final SessionComponent isAutoHideCheck;

    /**
     * Stores each argument unchanged, except that networkState becomes streamVariants and
     * eventLogger becomes startupAttempt.
     */
    public PlaybackTracker(
            RadioPlaybackService2 context,
            RadioPlaybackService2 playerHost,
            SessionComponent playerSession,
            SessionComponent stationProvider,
            ArrayList pendingItems,
            SessionComponent stationSupplier,
            CachedStrings stationInfo,
            PlaybackNavigationState playbackMeta,
            PlaybackRuntimeState playState,
            VolatileFlag audioFocus,
            StreamSource networkState,
            CancellationFlag cancellationFlag,
            StatusFlags statusFlags,
            PlaybackAnalyticsSession sessionTracker,
            StartupAttempt eventLogger,
            StationPlaybackTracker cachedStation,
            QuarantinePlaybackController settingsHolder,
            SessionComponent radioSession,
            SessionComponent listenerSession,
            SessionComponent volumeState,
            SessionComponent errorState,
            SessionComponent isNonRadioCheck,
            SessionComponent isAutoHideCheck) {
        this.context = context;
        this.playerHost = playerHost;
        this.playerSession = playerSession;
        this.stationProvider = stationProvider;
        this.pendingItems = pendingItems;
        this.stationSupplier = stationSupplier;
        this.stationInfo = stationInfo;
        this.playbackMeta = playbackMeta;
        this.playState = playState;
        this.audioFocus = audioFocus;
        this.streamVariants = networkState;
        this.cancellationFlag = cancellationFlag;
        this.statusFlags = statusFlags;
        this.sessionTracker = sessionTracker;
        this.startupAttempt = eventLogger;
        this.cachedStation = cachedStation;
        this.settingsHolder = settingsHolder;
        this.radioSession = radioSession;
        this.listenerSession = listenerSession;
        this.volumeState = volumeState;
        this.errorState = errorState;
        this.isNonRadioCheck = isNonRadioCheck;
        this.isAutoHideCheck = isAutoHideCheck;
    }

    // -----------------------------------------------------------------------
    // Current-station builder
    // -----------------------------------------------------------------------

    /** Returns the current station, or builds one from the stored station info. */
    public final Station currentStation() {
        // The provider's station wins whenever it has a non-empty id; the stored fields are read
        // up front but only used for the fallback.
        Station station = (Station) stationProvider.invoke();
        String stationId = this.stationInfo.name;
        String stationName = this.stationInfo.title;
        String genre = this.playbackMeta.genreId;
        // A built station takes its uriString from getStreamErrorReason() on the listener
        // session's service.
        String streamUri = this.listenerSession.service.getStreamErrorReason();
        String cst = this.playbackMeta.subGenreId;
        // Example: the provider returns null and stationInfo.name is non-empty, so a new Station
        // carries that id, the title as name and the metadata genre and sub-genre.
        if (station == null || TextUtils.isEmpty(station.getStationIdProperty())) {
            if (TextUtils.isEmpty(stationId)) {
                // With no usable station and no stored id there is nothing to build; callers must
                // handle null.
                return null;
            }
            // The built station is new on each call and is not cached anywhere in this class.
            station = new Station();
            station.setStationIdProperty(stationId);
            station.name = stationName;
            station.genre = genre;
            station.uriString = streamUri;
            station.cst = cst;
        }
        return station;
    }

    // -----------------------------------------------------------------------
    // Play duration tracking + qualification
    // -----------------------------------------------------------------------

    /** Ends the current play-duration session and reports its analytics. */
    public final void recordPlaybackStop(String reason) {
        Context applicationContext = this.context;
        PlaybackAnalyticsSession traceSession = this.sessionTracker;
        PlaybackNavigationState traceMeta = this.playbackMeta;
        // Reports only for a started session with a non-empty id; otherwise control drops to the
        // reset at the end of the method.
        if (traceSession.startTimeMs > 0L && traceSession.id.length() > 0) {
            String traceSource = traceMeta.title;
            String traceLang = traceMeta.targetType;
            String traceCountry = traceMeta.targetKey;
            String traceLat = traceMeta.filterId;
            // Clamped at zero so a clock that moved backwards cannot give a negative duration.
            long playbackDuration = Math.max(0L, System.currentTimeMillis() - traceSession.startTimeMs);
            Handler mainHandler = AppHandlers.mainHandler;
            if (playbackDuration > 0L) {
                Context appContext = applicationContext.getApplicationContext();
                // Mode 0 is MODE_PRIVATE; these counters live apart from the playback_analytics
                // file written further down.
                SharedPreferences promoPrefs = appContext.getSharedPreferences("finance_promo", 0);
                // Integer division floors, so 4999 ms counts as 4 s and anything under 1000 ms
                // adds nothing to the counters.
                long listenedSec = Math.max(0L, playbackDuration / 1000L);
                if (listenedSec > 0L) {
                    long today = FontLoader.currentDayKey();
                    // The daily counter restarts when the stored day is not today.
                    long dailySec = (promoPrefs.getLong("financePromoDailyListeningDay", -1L) == today
                            ? promoPrefs.getLong("financePromoDailyListeningSec", 0L) : 0L) + listenedSec;
                    // The total, unlike the daily counter, never restarts.
                    long totalSec = promoPrefs.getLong("financePromoTotalListeningSec", 0L) + listenedSec;
                    // apply() writes the three values together in the background, so the day key
                    // and daily counter stay consistent with each other.
                    promoPrefs.edit().putLong("financePromoTotalListeningSec", totalSec)
                            .putLong("financePromoDailyListeningDay", today)
                            .putLong("financePromoDailyListeningSec", dailySec)
                            .apply();
                    // The same message is built twice and logged under two tags.
                    StringBuilder builder = new StringBuilder("listening accumulated durationSec=");
                    builder.append(listenedSec);
                    AppUtils2.appendLabeledLong(builder, " dailySec=", dailySec, " totalSec=");
                    AppLog.d("FINANCE_PROMO", builder.append(totalSec).toString());
                    StringBuilder builder2 = new StringBuilder("listening accumulated durationSec=");
                    builder2.append(listenedSec);
                    AppUtils2.appendLabeledLong(builder2, " dailySec=", dailySec, " totalSec=");
                    LogHelper.appendAndLog(builder2, totalSec, "PREMIUM_PROMO");
                }
            }
            // Only the kind "podcast" takes the podcast path; any other kind, including an empty
            // one, is treated as radio.
            boolean isPodcastContent = "podcast".equals(traceSession.kind);
            if (isPodcastContent) {
                RatingPrompts ratingManager = RatingPrompts.getInstance(applicationContext);
                // The podcast listening update runs while holding RatingPrompts.LOCK.
                synchronized (RatingPrompts.LOCK) {
                    ratingManager.recordListeningTime("rate_podcast_listening_sec", playbackDuration, "podcast_listening");
                }
            } else {
                RatingPrompts.getInstance(applicationContext).addRadioListeningSeconds(playbackDuration);
            }
            // Negative when the play lasted less than five seconds.
            int durationCheckMs = playbackDuration < 5000L ? -1 : playbackDuration == 5000L ? 0 : 1;
            if (durationCheckMs < 0) {
                AppLog.d("PLAYBACK_ANALYTICS",
                        "radio_play_duration skipped durationMs=" + playbackDuration + ", stopReason=" + reason);
            } else {
                // Whole seconds, floored: 65432 ms becomes 65 s.
                long durationSec = Math.max(0L, playbackDuration / 1000L);
                String listeningBucket;
                if (isPodcastContent) {
                    // Example: 125000 ms is 125 s, which floors to 2 minutes and picks the 2 to 3
                    // minute bucket.
                    long minutes = Math.max(0L, durationSec / 60L);
                    listeningBucket = minutes < 1L ? "podcast_playback_0_1m"
                            : minutes < 2L ? "podcast_playback_1_2m"
                            : minutes < 3L ? "podcast_playback_2_3m"
                            : minutes < 4L ? "podcast_playback_3_4m"
                            : minutes < 5L ? "podcast_playback_4_5m"
                            : minutes < 10L ? "podcast_playback_5_10m"
                            : minutes < 15L ? "podcast_playback_10_15m"
                            : minutes < 30L ? "podcast_playback_15_30m"
                            : minutes < 60L ? "podcast_playback_30_60m"
                            : "podcast_playback_60m_plus";
                } else {
                    long minutes = Math.max(0L, durationSec / 60L);
                    listeningBucket = minutes < 1L ? "radio_playback_0_1m"
                            : minutes < 2L ? "radio_playback_1_2m"
                            : minutes < 3L ? "radio_playback_2_3m"
                            : minutes < 4L ? "radio_playback_3_4m"
                            : minutes < 5L ? "radio_playback_4_5m"
                            : minutes < 10L ? "radio_playback_5_10m"
                            : minutes < 15L ? "radio_playback_10_15m"
                            : minutes < 30L ? "radio_playback_15_30m"
                            : minutes < 60L ? "radio_playback_30_60m"
                            : "radio_playback_60m_plus";
                }
                // One bucket event is logged for every stop that lasted at least five seconds.
                PlaybackUtils.logPlaybackEvent(null, listeningBucket);
                String contentType = isPodcastContent ? "podcast" : "radio";
                // Persists daily, weekly, monthly and lifetime totals, both overall and per source
                // type, in the playback_analytics preferences.
                if (durationSec > 0L) {
                    String source = PlaybackUtils.truncateTo100(contentType).toLowerCase(Locale.US);
                    // Any source other than radio, local or podcast is stored under the local
                    // keys.
                    String typeKey = ("radio".equals(source) || "local".equals(source)
                            || "podcast".equals(source)) ? source : "local";
                    SharedPreferences prefs = applicationContext.getApplicationContext()
                            .getSharedPreferences("playback_analytics", 0);
                    String todayKey = PlaybackUtils.todayDateKey();
                    String lastDay = prefs.getString("daily_playback_day", "");
                    // Rolls over only when a previous day was stored and differs from today, so
                    // the very first report never triggers a rollover.
                    if (!lastDay.isEmpty() && !lastDay.equals(todayKey)) {
                        PlaybackUtils.rollOverStats(prefs);
                    }
                    // A fresh Calendar holds the current time in the default time zone.
                    Calendar weekCheck = Calendar.getInstance(Locale.US);
                    // Monday as the first day (2) and at least four days in the first week follow
                    // ISO week numbering. The key is the four-digit week-based year followed by the
                    // two-digit WEEK_OF_YEAR (field 3), so week 7 ends in "07".
                    weekCheck.setFirstDayOfWeek(2);
                    weekCheck.setMinimalDaysInFirstWeek(4);
                    int weekOfYear = weekCheck.get(3);
                    // Field 1 is YEAR; it is corrected below into the week-based year.
                    int weekYear = weekCheck.get(1);
                    // A late-December day already in week 1 belongs to the next year's week, and
                    // an early-January day in week 52 or 53 belongs to the previous year's.
                    if (weekOfYear == 1 && weekCheck.get(2) == Calendar.DECEMBER) {
                        weekYear++;
                    } else if (weekOfYear >= 52 && weekCheck.get(2) == Calendar.JANUARY) {
                        weekYear--;
                    }
                    String weekKey = String.format(Locale.US, "%04d%02d",
                            Integer.valueOf(weekYear), Integer.valueOf(weekOfYear));
                    String lastWeek = prefs.getString("weekly_playback_week", "");
                    // As with the day, a missing stored week never triggers a rollover; only a
                    // change from a stored week does.
                    if (!lastWeek.isEmpty() && !lastWeek.equals(weekKey)) {
                        PlaybackUtils.rollOverPlayback(prefs, "weekly_playback_week", "weekly_playback_total_sec",
                                "weekly_source_total_sec_", weekKey, "weekly");
                    }
                    // The month key is the calendar year and month, for example year Y and month 3
                    // give Y03.
                    String monthKey = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
                    String lastMonth = prefs.getString("monthly_playback_month", "");
                    if (!lastMonth.isEmpty() && !lastMonth.equals(monthKey)) {
                        PlaybackUtils.rollOverPlayback(prefs, "monthly_playback_month", "monthly_playback_total_sec",
                                "monthly_source_total_sec_", monthKey, "monthly");
                    }
                    // Totals are read after the rollovers, which may rewrite these same keys, so
                    // each new total is the value left afterwards plus this play's whole seconds.
                    long dailyTotal = prefs.getLong("daily_playback_total_sec", 0L) + durationSec;
                    long weeklyTotal = prefs.getLong("weekly_playback_total_sec", 0L) + durationSec;
                    // Unlike the others, durationSec is added to this total inside the put below.
                    long monthlyTotal = prefs.getLong("monthly_playback_total_sec", 0L);
                    long lifetimeTotal = prefs.getLong("lifetime_playback_total_sec", 0L) + durationSec;
                    long dailySourceTotal = prefs.getLong("daily_source_total_sec_" + typeKey, 0L) + durationSec;
                    long weeklySourceTotal = prefs.getLong("weekly_source_total_sec_" + typeKey, 0L) + durationSec;
                    long monthlySourceTotal = prefs.getLong("monthly_source_total_sec_" + typeKey, 0L) + durationSec;
                    long lifetimeSourceTotal = prefs.getLong("lifetime_source_total_sec_" + typeKey, 0L) + durationSec;
                    // One editor writes all twelve values, including the new period keys, so the
                    // next call compares against this day, week and month.
                    prefs.edit()
                            .putString("daily_playback_day", todayKey)
                            .putLong("daily_playback_total_sec", dailyTotal)
                            .putLong("daily_source_total_sec_" + typeKey, dailySourceTotal)
                            .putString("weekly_playback_week", weekKey)
                            .putLong("weekly_playback_total_sec", weeklyTotal)
                            .putLong("weekly_source_total_sec_" + typeKey, weeklySourceTotal)
                            .putString("monthly_playback_month", monthKey)
                            .putLong("monthly_playback_total_sec", monthlyTotal + durationSec)
                            .putLong("monthly_source_total_sec_" + typeKey, monthlySourceTotal)
                            .putLong("lifetime_playback_total_sec", lifetimeTotal)
                            .putLong("lifetime_source_total_sec_" + typeKey, lifetimeSourceTotal)
                            .apply();
                    // The lifetime bucket name is renamed from the lifetime_playback prefix to
                    // total_playback before logging.
                    String lifetimeReplaced = PlaybackUtils.lifetimeBucket(lifetimeTotal, "playback")
                            .replace("lifetime_playback", "total_playback");
                    String lifetimeLastDay = prefs.getString("lifetime_playback_last_log_day", "");
                    String lifetimeLastVal = prefs.getString("lifetime_playback_last_log_bucket", "");
                    // Logged at most once per day for an unchanged bucket: a second stop on the
                    // same day in the same bucket logs nothing, while crossing into a new bucket
                    // logs at once.
                    if (!todayKey.equals(lifetimeLastDay) || !lifetimeReplaced.equals(lifetimeLastVal)) {
                        PlaybackUtils.logPlaybackEvent(null, lifetimeReplaced);
                        prefs.edit()
                                .putString("lifetime_playback_last_log_day", todayKey)
                                .putString("lifetime_playback_last_log_bucket", lifetimeReplaced)
                                .apply();
                    }
                    // Same once-per-day rule, but tracked per source type with the key suffixed by
                    // typeKey.
                    String lifetimeSourceBucket = PlaybackUtils.lifetimeBucket(lifetimeSourceTotal, typeKey);
                    String lifetimeSourceLastDay = prefs.getString("lifetime_source_last_log_day_" + typeKey, "");
                    String lifetimeSourceLastVal = prefs.getString("lifetime_source_last_log_bucket_" + typeKey, "");
                    if (!todayKey.equals(lifetimeSourceLastDay) || !lifetimeSourceBucket.equals(lifetimeSourceLastVal)) {
                        PlaybackUtils.logPlaybackEvent(null, lifetimeSourceBucket);
                        prefs.edit()
                                .putString("lifetime_source_last_log_day_" + typeKey, todayKey)
                                .putString("lifetime_source_last_log_bucket_" + typeKey, lifetimeSourceBucket)
                                .apply();
                    }
                    // Example: 72000 s is 20 hours, which is not under 20, so the bucket is
                    // lifetime_power_heavy.
                    long lifetimeHours = Math.max(0L, lifetimeTotal / 3600L);
                    String powerBucket = lifetimeHours < 5L ? "lifetime_power_light"
                            : lifetimeHours < 20L ? "lifetime_power_medium"
                            : lifetimeHours < 50L ? "lifetime_power_heavy"
                            : "lifetime_power_super";
                    String powerLastDay = prefs.getString("lifetime_power_last_log_day", "");
                    String lifetimePowerLastVal = prefs.getString("lifetime_power_last_log_bucket", "");
                    if (!todayKey.equals(powerLastDay) || !powerBucket.equals(lifetimePowerLastVal)) {
                        PlaybackUtils.logPlaybackEvent(null, powerBucket);
                        prefs.edit()
                                .putString("lifetime_power_last_log_day", todayKey)
                                .putString("lifetime_power_last_log_bucket", powerBucket)
                                .apply();
                    }
                }
            }
            if (isPodcastContent) {
                // The navigation title is preferred over the session's feed URL, and a null result
                // is passed on as an empty string.
                String feedKey = AnalyticsText.firstNonEmpty(traceSource, traceSession.feedUrl);
                Bundle eogBundle = PlayerUtils2.buildPlaybackAnalyticsBundle(
                        playbackDuration, reason,
                        traceSession.genre, traceSession.id,
                        traceSession.name, traceSession.source,
                        feedKey == null ? "" : feedKey,
                        traceLang, traceCountry, traceLat);
                // The duration event is logged for every podcast stop reaching here, even a short
                // one; only the qualified event needs at least five seconds.
                AnalyticsLogger.logEvent(eogBundle, "podcast_episode_play_duration");
                if (durationCheckMs < 0) {
                    AppLog.d("RADIO_ANALYTICS",
                            "podcast_play_duration skipped, episodeId=" + traceSession.id + ", durationMs="
                            + playbackDuration + ", stopReason=" + reason);
                } else {
                    AnalyticsLogger.logEvent(eogBundle, "podcast_episode_play_qualified");
                }
            } else {
                String stationId = traceSession.id;
                // Radio stations log their qualified and stop events only for plays of five
                // seconds or more.
                if (durationCheckMs >= 0) {
                    String stationName = traceSession.name;
                    long durationSecs = playbackDuration / 1000L;
                    String genre = traceSession.genre;
                    String source = traceSession.source;
                    HashMap errorCounts = EventBuilder.errorCounts;
                    BehaviorAnalytics.recordEvent("radio_station_play_qualified");
                    // The event name is built from the rqu prefix and the station name, id, genre
                    // and source.
                    AnalyticsLogger.logEvent(null,
                            EventBuilder.buildPlaybackEventName("rqu", stationName, stationId, genre, source));
                    String stopStationId = traceSession.id;
                    String stopStationName = traceSession.name;
                    // The stop reason is normalized into the event name, so each distinct reason
                    // produces its own radio_stop_ event.
                    EventBuilder.logAnalyticsEvent("radio_stop_".concat(EventBuilder.normalizeKey(reason)));
                    // durationSecs * 1000 drops the leftover milliseconds before bucketing: 65432
                    // ms is bucketed as 65000.
                    AnalyticsLogger.logEvent(null, EventBuilder.buildPlaybackEventName(
                            "ren", stopStationName, stopStationId, reason,
                            EventBuilder.toMinutesBucket(durationSecs * 1000L)));
                } else {
                    AppLog.d("RADIO_ANALYTICS",
                            "station_play_duration skipped, stationId=" + stationId + ", durationMs="
                            + playbackDuration + ", stopReason=" + reason);
                }
            }
            // Clearing the session after reporting means a second call without a new start reports
            // nothing; kind goes back to radio.
            traceSession.id = "";
            traceSession.name = "";
            traceSession.feedUrl = "";
            traceSession.genre = "";
            traceSession.kind = "radio";
            traceSession.source = "";
            traceSession.startTimeMs = 0L;
            return;
        }
        // The same reset runs when no session was active, so the session ends up empty on every
        // path.
        traceSession.id = "";
        traceSession.name = "";
        traceSession.feedUrl = "";
        traceSession.genre = "";
        traceSession.kind = "radio";
        traceSession.source = "";
        traceSession.startTimeMs = 0L;
    }

    // -----------------------------------------------------------------------
    // Playback error reporting
    // -----------------------------------------------------------------------

    /** Reports a playback error once per reason for the current session. */
    public final void reportPlaybackError(Station station, String reason) {
        StationPlaybackTracker radioTelemetry = this.cachedStation;
        // A null station falls back to currentStation(), which itself may be null.
        Station traceStation = station == null ? currentStation() : station;
        Context appCtx = this.context.getApplicationContext();
        String stationName = this.stationInfo.title;
        PlaybackNavigationState eogMeta = this.playbackMeta;
        String eolStationId = eogMeta.sourceType;
        String eolGenre = eogMeta.genreId;
        String eolUrl = eogMeta.subGenreId;
        String eolLat = eogMeta.targetKey;
        String eolWrapper = eogMeta.title;
        StationPlaySession session = radioTelemetry.session;
        // A false result from beginSession ends the report with nothing logged.
        if (!radioTelemetry.beginSession(appCtx, traceStation, stationName, eolStationId, eolGenre, eolUrl, eolLat, eolWrapper)) {
            return;
        }
        // Set.add returns false for a reason already recorded in this session, so each reason is
        // reported once per session.
        if (!session.seenKeys.add(reason)) {
            return;
        }
        String sessionStationName = session.stationName;
        String sessionStationId = session.stationId;
        String sessionCountry = session.countryCode;
        String sessionLanguage = session.languageCode;
        // Station, country and language are taken from the telemetry session, not from the station
        // passed in.
        String stationSlug = EventBuilder.toStationSlug(sessionStationName, sessionStationId);
        String countryCode = EventBuilder.toCountryCode(sessionCountry);
        String languageCode = EventBuilder.toLanguageCode(sessionLanguage);
        String errorKind = EventBuilder.normalizeKey(reason);
        // Any normalized kind other than decode, buffer, timeout or source folds into source: a
        // reason that normalizes to network is logged as source.
        if (!"decode".equals(errorKind)) {
            if (!"buffer".equals(errorKind)) {
                if (!"timeout".equals(errorKind)) {
                    if (!"source".equals(errorKind)) {
                        errorKind = "source";
                    }
                }
            }
        }
        // The event name joins the re prefix with the slug, country, language and error kind.
        AnalyticsLogger.logEvent(null, EventBuilder.joinEventName("re", stationSlug, countryCode, languageCode, errorKind));
    }

    // -----------------------------------------------------------------------
    // Handoff diagnostics
    // -----------------------------------------------------------------------

    /** Logs the audio focus and player state at a handoff point. */
    public final void logHandoff(String source, String details) {
        // The player is looked up for each call; null means none is available.
        ExoPlayer playerRef = RadioPlaybackService2.getPlayer2(this.playerSession.service);
        VolatileFlag hasAudioFocus = this.audioFocus;
        PlaybackRuntimeState stateRef = this.playState;
        String stationId = this.stationInfo.name;
        // With no player, playerPlayWhenReady is logged as false, and the cast requires the player
        // to be a ExoPlayer. details is appended only when it is non-empty.
        AppLog.d("RADIO_HANDOFF", source + " -> hasAudioFocus=" + hasAudioFocus.flag
                + ", currentPlayWhenReady=" + stateRef.playWhenReady + ", playerPlayWhenReady="
                + (playerRef != null && ((ExoPlayer) playerRef).getPlayWhenReady())
                + ", state=" + stateRef.playbackState + ", stationId=" + stationId
                + (details != null && details.length() != 0 ? ", ".concat(details) : ""));
    }

    // -----------------------------------------------------------------------
    // Quarantine reporting
    // -----------------------------------------------------------------------

    /** Removes the station from quarantine and logs why it was released. */
    public final void logQuarantine(Station station, String source, String reason) {
        this.context.getApplicationContext();
        // The repository is fetched before the null check, so it is looked up even when nothing is
        // logged.
        RadioQuarantineStore qStore = this.radioSession.service.getQuarantineRepository();
        if (station == null) {
            station = currentStation();
        }
        String stationId = this.playbackMeta.sourceType;
        String lang = this.playbackMeta.targetType;
        boolean nonRadio = (Boolean) this.isNonRadioCheck.invoke();
        boolean autoHide = (Boolean) this.isAutoHideCheck.invoke();
        // Without a station nothing is removed from quarantine and nothing is logged.
        if (station == null) {
            return;
        }
        // Both branches remove the station from quarantine and build the same key; only the log
        // prefix depends on this check.
        boolean filtered = AppHelpers.isStationFiltered(station, stationId, lang, nonRadio, autoHide);
        String trimmedId = null;
        String keyCandidate = "";
        String prefix;
        if (filtered) {
            try {
                Set ignoredNames = RadioBlacklist.ignoredNames;
                // Any failure while building the key or removing the station is swallowed, so the
                // log line is still written.
                qStore.removeStation(RadioStreamUtils.stationKey(station));
            } catch (Throwable t) {
                // ignored
            }
            String stationIdProperty = station.getStationIdProperty();
            if (stationIdProperty != null) {
                // The trimmed id goes into the log; a null id leaves the station part of the
                // message empty.
                trimmedId = StringUtils.trim(stationIdProperty).toString();
            }
            if (trimmedId != null) {
                keyCandidate = trimmedId;
            }
            prefix = "QUARANTINE_SKIPPED_NON_RADIO station=";
        } else {
            try {
                Set ignoredNames = RadioBlacklist.ignoredNames;
                qStore.removeStation(RadioStreamUtils.stationKey(station));
            } catch (Throwable t) {
                // ignored
            }
            String stationIdProperty = station.getStationIdProperty();
            if (stationIdProperty != null) {
                trimmedId = StringUtils.trim(stationIdProperty).toString();
            }
            if (trimmedId != null) {
                keyCandidate = trimmedId;
            }
            prefix = "QUARANTINE_AUTO_HIDE_DISABLED station=";
        }
        // The message is the chosen prefix, station id, reason and source label, logged together
        // with stationId under RADIO_CONTEXT.
        AppUtils2.appendAndLogDebug(DataUtils.buildFiveStrings(
                        prefix, keyCandidate, " reason=", reason, " source="),
                stationId, "RADIO_CONTEXT");
    }

    // -----------------------------------------------------------------------
    // Station play records and analytics events
    // -----------------------------------------------------------------------

    /** The station play being reported, so that one play is counted once. */
    public static final class StationPlayRecord {
        /**
         * Start time of the play; the string fields default to empty so they can be read without
         * null checks.
         */
        public long startedAt;
        public String stationId = "";
        public String stationName = "";
        public String genre = "";
        public String source = "";
        public String sourceDetail = "";
        /**
         * Defaults to radio, matching the reset value the play-duration session uses.
         */
        public String contentType = "radio";
    }

    /** How far the podcast episode playing was listened to, for its result event. */
    public static final class PodcastPlayRecord {
        /**
         * An empty id means no podcast episode is being tracked.
         */
        public String sessionId = "";
        /**
         * The furthest progress reached by the tracked episode.
         */
        public int maxProgress;

        /**
         * True once a non-empty session id has been set.
         */
        public boolean isActive() {
            return this.sessionId.length() > 0;
        }
    }

    /** Where a play was started from, as shown in analytics. */
    public static final class PlayContext {
        public final String source;
        public final String sourceDetail;
        public final String sourceExtra;
        public final String screen;
        public final String section;
        public final String category;
        public final String genre;

        /**
         * Stores the seven values in the order given; getPlayContext supplies them already
         * cleaned.
         */
        public PlayContext(String source, String sourceDetail, String sourceExtra, String screen, String section, String category,
                String genre) {
            this.source = source;
            this.sourceDetail = sourceDetail;
            this.sourceExtra = sourceExtra;
            this.screen = screen;
            this.section = section;
            this.category = category;
            this.genre = genre;
        }
    }

    /**
     * Final, so the same record objects are reused from play to play while their fields change.
     */
    public final StationPlayRecord stationPlayRecord = new StationPlayRecord();
    public final PodcastPlayRecord podcastProgress = new PodcastPlayRecord();
    /** The playback session whose station was last written to the recents. */
    public String lastRecentSessionId = "";

    /** The play context of the queue playing now. */
    public final PlayContext getPlayContext() {
        // Maps sourceType to source, genreId to both sourceDetail and category, subGenreId to
        // sourceExtra, targetType to screen and targetKey to section.
        PlaybackNavigationState meta = this.playbackMeta;
        Station station = currentStation();
        // The genre comes from the current station and is empty when there is none.
        return new PlayContext(AnalyticsText.clean(meta.sourceType), AnalyticsText.clean(meta.genreId),
                AnalyticsText.clean(meta.subGenreId), AnalyticsText.clean(meta.targetType), AnalyticsText.clean(meta.targetKey),
                AnalyticsText.clean(meta.genreId), station != null ? AnalyticsText.clean(station.genre) : "");
    }

    /** An analytics event with one detail value. */
    public final void logEvent(String name, String detail) {
        // Each call builds a new Bundle carrying the cleaned detail and the stored station id.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("detail", AnalyticsText.clean(detail));
        bundle.putString("station_id", AnalyticsText.clean(this.stationInfo.name));
        Analytics.logEvent(bundle, AnalyticsText.compose(name));
    }

    /** An analytics event about a station (the current one when station is null). */
    public final void logStationEvent(Station station, String name, String detail) {
        // With neither an argument nor a current station, the id and name come from stationInfo
        // instead.
        Station target = station == null ? currentStation() : station;
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("detail", AnalyticsText.clean(detail));
        bundle.putString("station_id", AnalyticsText.clean(target != null ? target.getStationIdProperty() : this.stationInfo.name));
        bundle.putString("station_name", AnalyticsText.clean(target != null ? target.name : this.stationInfo.title));
        Analytics.logEvent(bundle, AnalyticsText.compose(name));
    }
}
