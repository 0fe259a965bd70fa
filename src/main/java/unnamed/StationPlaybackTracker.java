/*
 * Measures listening time for one radio station at a time and logs analytics events from it,
 * keeping all progress in a single session object. beginSession checks the station id and resolves
 * name, country and language into the session; listening time grows while resumedAtMs holds a
 * positive start time and is folded into accumulatedMs by pausePlayback. scheduleQualifyTimer
 * launches a coroutine for the time left until 30 seconds, reportQualifiedPlay logs an rq event at
 * most once per session, and endPlayback logs an rd event with the duration before resetSession
 * restores the empty defaults.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StationPlaybackTracker {
    public final CoroutineScope scope;
    public final StationPlaySession session;
    /**
     * The pending qualify-timer coroutine, or null when there is none; cancelled and cleared
     * through cancelTimer.
     */
    public kotlinx.coroutines.Job timerJob;

    public StationPlaybackTracker(CoroutineScope scope) {
        super();
        this.scope = scope;
        this.session = new StationPlaySession();
    }

    public final void cancelTimer() {
        Job job = this.timerJob;
        if(job != null) {
            job.cancel(null);
        }
        this.timerJob = null;
    }

    public final long elapsedMillis() {
        // Accumulated time plus the live span since resumedAtMs; for example 12000 ms accumulated
        // and a resume 5000 ms ago give 17000. Math.max keeps a clock that moved backwards from
        // subtracting time.
        long now = System.currentTimeMillis();
        long total = this.session.accumulatedMs;
        long resumedAt = this.session.resumedAtMs;
        if(resumedAt > 0L) {
            total += Math.max(0L, now - resumedAt);
        }
        return total;
    }

    public final void endPlayback(String stopReason, String logContext) {
        // An invalid session has nothing to report, but it is still reset so leftover fields do
        // not carry into the next play.
        if(!this.session.isValid()) {
            this.resetSession();
            return;
        }
        // Pausing first folds the running span into accumulatedMs, so the duration read next is
        // complete.
        this.pausePlayback();
        long durationMs = this.session.accumulatedMs;
        if(durationMs > 0L) {
            // Reporting the total here lets a play past 30 seconds still log rq before rd even if
            // the timer never fired; a duration of zero logs nothing.
            this.reportQualifiedPlay(durationMs);
            Analytics.logEvent(null, EventBuilder.joinEventName("rd", EventBuilder.toStationSlug(this.session.stationName, this.session.stationId), EventBuilder.toCountryCode(this.session.countryCode), EventBuilder.toLanguageCode(this.session.languageCode), EventBuilder.toMinutesBucket(durationMs)));
            AppLog.d(logContext, "named_station_play_ended stationId=" + this.session.stationId + " durationMs=" + durationMs + " stopReason=" + stopReason);
        }
        this.resetSession();
    }

    public final boolean beginSession(Context context, Station station, String fallbackStationName, String dimensionLabel, String dimensionValue, String preference, String fallbackPreference, String defaultLanguage) {
        // Returns false and leaves the session as it was when the station is null, its id is
        // empty, or truncation leaves nothing.
        String rawStationId = station == null ? null : station.getStationIdProperty();
        if(rawStationId != null && rawStationId.length() != 0) {
            String stationId = EventBuilder.truncateCst(rawStationId);
            if(stationId.length() == 0) {
                return false;
            }
            // A different station id resets the old session, dropping its unlogged time; the same
            // id keeps accumulated time and the qualified flag.
            if(this.session.stationId.length() > 0 && !this.session.stationId.equals(stationId)) {
                this.resetSession();
            }
            // Uses station.name when it is non-empty, otherwise fallbackStationName.
            String chosenName = fallbackStationName;
            if(station != null) {
                String stationName = station.name;
                if(stationName != null && stationName.length() > 0) {
                    chosenName = stationName;
                }
                if(chosenName != null) {
                    fallbackStationName = chosenName;
                }
            }
            String normalizedName = EventBuilder.truncateCst(fallbackStationName);
            Context appContext = context.getApplicationContext();
            String countryCode = CodeUtils.resolveCountry(appContext, dimensionLabel, dimensionValue, preference, station);
            Context appContext2 = context.getApplicationContext();
            String prefixedLanguage = EventBuilder.extractPrefixedValue(dimensionValue, "language_");
            // Language comes from the part of dimensionValue after a language_ prefix, else from
            // the whole dimensionValue when dimensionLabel normalizes to language, else empty;
            // both paths lower-case with Locale.US.
            String rawLanguage = prefixedLanguage.length() <= 0 ? (EventBuilder.normalizeKey(dimensionLabel).equals("language") ? EventBuilder.truncateCst(dimensionValue).toLowerCase(Locale.US) : "") : prefixedLanguage.toLowerCase(Locale.US);
            String languageCode = EventBuilder.toLanguageCode(rawLanguage);
            resolved: {
                // na counts as unresolved just like empty; the two preference fallbacks apply only
                // when dimensionLabel equals language in any letter case.
                if(TextUtils.isEmpty(languageCode) || languageCode.equals("na")) {
                    if("language".equalsIgnoreCase(dimensionLabel)) {
                        languageCode = EventBuilder.toLanguageCode(fallbackPreference);
                        if(!TextUtils.isEmpty(languageCode) && !languageCode.equals("na")) {
                            break resolved;
                        }
                        languageCode = EventBuilder.toLanguageCode(defaultLanguage);
                        if(!TextUtils.isEmpty(languageCode) && !languageCode.equals("na")) {
                            break resolved;
                        }
                    }
                    // no usable language from the dimension or preferences: derive it from the country
                    String country = TextUtils.isEmpty(countryCode) ? CodeUtils.resolveCountry(appContext2, dimensionLabel, dimensionValue, preference, station) : countryCode;
                    Context appContext3 = appContext2.getApplicationContext();
                    // The country is upper-cased and passed with the device language and an empty
                    // list to LocaleUtils.resolveLanguage.
                    String upperCountry = country.toUpperCase(Locale.US);
                    String deviceLanguage = Locale.getDefault().getLanguage();
                    List emptyList = Collections.EMPTY_LIST;
                    languageCode = EventBuilder.toLanguageCode(LocaleUtils.resolveLanguage(appContext3, upperCountry, deviceLanguage, emptyList));
                }
            }
            EventBuilder.toStationSlug(normalizedName, stationId);
            // Session fields are written only after resolution finishes; accumulatedMs,
            // resumedAtMs and qualified keep their values.
            this.session.stationId = stationId;
            this.session.stationName = normalizedName;
            this.session.countryCode = countryCode;
            this.session.languageCode = languageCode;
            return true;
        }
        return false;
    }

    // A play counts as qualified once it has lasted 30 seconds.
    public final void reportQualifiedPlay(long elapsedMs) {
        // qualified makes this report at most once until resetSession clears it.
        if(this.session.qualified) {
            return;
        }
        if(!this.session.isValid()) {
            return;
        }
        if(elapsedMs < 30000L) {
            return;
        }
        this.session.qualified = true;
        // The timer is no longer needed once the play has qualified.
        this.cancelTimer();
        Analytics.logEvent(null, EventBuilder.joinEventName("rq", EventBuilder.toStationSlug(this.session.stationName, this.session.stationId), EventBuilder.toCountryCode(this.session.countryCode), EventBuilder.toLanguageCode(this.session.languageCode), null));
    }

    public final void pausePlayback() {
        // A resumedAtMs of 0 means not playing, so a second call adds nothing; the timer is
        // cancelled either way.
        long now = System.currentTimeMillis();
        if(this.session.resumedAtMs > 0L) {
            this.session.accumulatedMs += Math.max(0L, now - this.session.resumedAtMs);
            this.session.resumedAtMs = 0L;
        }
        this.cancelTimer();
    }

    public final void resetSession() {
        // The timer is cancelled before clearing, so no qualify timer outlives the session it was
        // scheduled for.
        this.cancelTimer();
        this.session.stationId = "";
        this.session.stationName = "";
        this.session.countryCode = "xx";
        this.session.languageCode = "na";
        this.session.accumulatedMs = 0L;
        this.session.resumedAtMs = 0L;
        this.session.qualified = false;
        this.session.seenKeys.clear();
    }

    public final void scheduleQualifyTimer() {
        // Runs only for an unqualified, valid session that is currently playing; any other state
        // just cancels the timer. Example: 12000 ms elapsed leaves 18000 ms, so a coroutine is
        // launched with that delay, while 30000 ms or more reports at once instead.
        if(!this.session.qualified && this.session.isValid() && this.session.resumedAtMs > 0L) {
            long remaining = 30000L - this.elapsedMillis();
            if(remaining <= 0L) {
                this.reportQualifiedPlay(this.elapsedMillis());
                return;
            }
            // Cancelling first keeps at most one timer alive when this is called repeatedly.
            this.cancelTimer();
            // The coroutine receives the remaining delay and this tracker.
            this.timerJob = CoroutineLauncher.launch(this.scope, null, null, new DeleteRadioPlaylistContinuation(remaining, this, null, 1), 3);
            return;
        }
        this.cancelTimer();
    }
}
