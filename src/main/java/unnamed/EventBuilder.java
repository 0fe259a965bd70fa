/*
 * Turns free-form screen, source, station, action and duration strings into short lowercase tokens
 * and compact analytics event names, and sends those names out. Most inputs first go through
 * normalizeKey, then either a lookup table (toSourceCode, toScreenCode, toCountryCode,
 * toLanguageCode) or a length cap (sanitizeToken falls back to a default, truncateToken to null).
 * Most of the log methods combine these codes, record a readable behavior event through
 * BehaviorAnalytics and pass a compact name to AnalyticsLogger. The only mutable state is
 * errorCounts and reportedSpikes, which this class touches only while holding the lock on
 * errorCounts.
 */
package unnamed;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privelor.jukebox.model.Station;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public abstract class EventBuilder {
    /**
     * Occurrence count per interstitial error key, built from the action code, an underscore and
     * the network code; the map is a raw type, so values are cast back to Integer when read.
     */
    public static final HashMap errorCounts = new HashMap<>();
    /**
     * Keys whose spike event has already been sent, so a key triggers the spike event at most once
     * while it stays in this set.
     */
    public static final HashSet reportedSpikes = new HashSet<>();

    /**
     * Builds the compact name for a radio playback event from the event kind, station name or id,
     * source, and a duration-or-context value. The event picks the prefix, and the prefix decides
     * how source and duration are encoded: ren gets end-reason and minute-bucket codes, rbuf gets
     * buffer-time codes, and everything else gets toSourceCode and a context code. Example:
     * ("rEnd", "Jazz FM", id, "Buffer", "3_4m") gives prefix ren, slug jazz_fm, source buf and
     * duration d34.
     */
    public static final String buildPlaybackEventName(String event, String name, String id, String source, String duration) {
        String prefix;
        String stationSlug;
        String sourceCode;
        String durationCode;
        // Unknown events keep their normalized key as the prefix, which is the only way the rbuf
        // branch below can be reached, since no case here yields rbuf.
        switch (EventBuilder.normalizeKey(event)) {
            case "rstart":
                prefix = "rp";
                break;
            case "rsel":
                prefix = "rs";
                break;
            case "rend":
                prefix = "ren";
                break;
            case "rqual":
                prefix = "rqu";
                break;
            default:
                prefix = EventBuilder.normalizeKey(event);
                break;
        }
        // An empty or null name falls back to the id; see toStationSlug for the length cap and the
        // station default.
        stationSlug = EventBuilder.toStationSlug(name, id);
        if (prefix.equals("ren")) {
            switch (EventBuilder.normalizeKey(source)) {
                case "timeout":
                    sourceCode = "to";
                    break;
                case "buffer":
                    sourceCode = "buf";
                    break;
                case "user":
                    sourceCode = "usr";
                    break;
                case "source":
                    sourceCode = "src";
                    break;
                case "decode":
                    sourceCode = "dec";
                    break;
                default:
                    // Unlisted end reasons are capped at four characters, e.g. "network lost"
                    // becomes netw; an empty reason becomes oth.
                    sourceCode = EventBuilder.sanitizeToken(4, source, "oth");
                    break;
            }
        } else {
            sourceCode = EventBuilder.toSourceCode(source);
        }
        // These keys are the strings toMinutesBucket returns; a 200000 ms session falls in 180000
        // to 239999 and arrives here as 3_4m.
        if (prefix.equals("ren")) {
            switch (EventBuilder.normalizeKey(duration)) {
                case "3_4m":
                    durationCode = "d34";
                    break;
                case "2_3m":
                    durationCode = "d23";
                    break;
                case "10m_plus":
                    durationCode = "d10p";
                    break;
                case "5_10m":
                    durationCode = "d510";
                    break;
                case "0_1m":
                    durationCode = "d01";
                    break;
                case "4_5m":
                    durationCode = "d45";
                    break;
                case "1_2m":
                    durationCode = "d12";
                    break;
                default:
                    // Unrecognized values are capped at six characters, and empty ones give a null
                    // duration code.
                    durationCode = EventBuilder.truncateToken(6, duration);
                    break;
            }
        } else if (prefix.equals("rbuf")) {
            switch (EventBuilder.normalizeKey(duration)) {
                case "15_30s":
                    durationCode = "b1530";
                    break;
                case "lt_10s":
                    durationCode = "b10";
                    break;
                case "30s_plus":
                    durationCode = "b30p";
                    break;
                case "10s":
                    durationCode = "b10s";
                    break;
                default:
                    durationCode = EventBuilder.truncateToken(6, duration);
                    break;
            }
        } else {
            // For other prefixes the duration argument carries context rather than a time; an
            // empty value leaves the code null.
            String durationKey = EventBuilder.normalizeKey(duration);
            if (durationKey.length() == 0) {
                durationCode = null;
            } else {
                String sourceKey = EventBuilder.normalizeKey(source);
                // The prefix test uses the normalized key while the value is extracted from the
                // raw argument, which extractPrefixedValue normalizes itself; e.g.
                // "Language_Hindi" gives hi.
                if (IntParser.startsWith(durationKey, "language_", false)) {
                    durationCode = EventBuilder.toLanguageCode(EventBuilder.extractPrefixedValue(duration, "language_"));
                } else if (IntParser.startsWith(durationKey, "country_", false)) {
                    durationCode = EventBuilder.toCountryCode(EventBuilder.extractPrefixedValue(duration, "country_"));
                } else if (sourceKey.equals("language")) {
                    durationCode = EventBuilder.toLanguageCode(duration);
                } else if (StringUtils.contains(durationKey, "news", false)) {
                    durationCode = "nw";
                } else if (StringUtils.contains(durationKey, "talk", false)) {
                    durationCode = "tk";
                } else if (StringUtils.contains(durationKey, "music", false)) {
                    durationCode = "mus";
                } else if (StringUtils.contains(durationKey, "quick_play", false)) {
                    durationCode = "qp";
                } else if (StringUtils.contains(durationKey, "top_global", false)) {
                    durationCode = "tg";
                } else if (StringUtils.contains(durationKey, "top_language", false)) {
                    durationCode = "tl";
                } else {
                    // Anything else keeps up to eight normalized characters, e.g. "featured_row"
                    // becomes featured.
                    durationCode = EventBuilder.truncateToken(8, durationKey);
                }
            }
        }
        return AnalyticsLogger.buildEventName(prefix, stationSlug, sourceCode, durationCode);
    }
    
    /**
     * Maps a screen and its section context to a short screen code for analytics events.
     *
     * @param screen screen name, used when no section-specific value applies
     * @param section section kind such as section, country, language, genre or subgenre
     * @param bucket country, language, genre or section value
     * @param feature fallback value when bucket is empty
     */
    public static String toScreenCode(String screen, String section, String bucket, String feature) {
        String normalizedSection,code;
        normalizedSection = EventBuilder.normalizeKey(section);
        if (normalizedSection.equals("section")) {
            // A section entry encodes the bucket, or the feature, or the screen name, whichever is
            // first non-empty, through the source table; if all three are empty firstNonEmpty
            // supplies radio, which toSourceCode keeps as radio.
            return EventBuilder.toSourceCode(EventBuilder.firstNonEmpty(bucket, feature, screen));
        }
        if (normalizedSection.equals("country")) {
            // Example: an empty bucket and feature "Japan" give ct_jp; if bucket and feature are
            // both empty the literal xx is used and stays xx.
            return "ct_"+toCountryCode(firstNonEmpty(bucket, feature, "xx"));
        }
        if (normalizedSection.equals("language")) {
            return "lg_"+toLanguageCode(firstNonEmpty(bucket, feature, "na"));
        }
        // Section kinds other than section, country, language, genre and subgenre, including null,
        // are encoded from the screen name alone.
        if (!normalizedSection.equals("genre") && !normalizedSection.equals("subgenre")) {
            code = EventBuilder.normalizeKey(screen);
            switch (code) {
                case "blacklist":
                    return "bl";
                case "home":
                    return "hm";
                case "saved":
                    return "sv";
                case "playlist_detail":
                    return "pd";
                case "quarantine":
                    return "qn";
                case "language_detail":
                    return "ld";
                case "browse_root":
                    return "br";
                case "radio_shell":
                    return "sh";
                case "genre_detail":
                    return "gd";
                case "country_detail":
                    return "cd";
                default:
                    break;
            }
            // Unlisted screens keep four characters, e.g. settings becomes sett; an empty screen
            // becomes oth.
            return EventBuilder.sanitizeToken(4, code, "oth");
        }
        // Genre and subgenre are encoded like the section case, from the first non-empty of
        // bucket, feature and screen.
        return toSourceCode(firstNonEmpty(bucket, feature, screen));
    }
    
    
    /**
     * Appends an underscore and detail to the builder made from prefix, action and target; a null
     * detail is appended by StringBuilder as the text null, while a null or empty suffix is
     * skipped along with its underscore.
     */
    public static String joinEventName(String prefix, String action, String target, String detail, String suffix) {
        StringBuilder eventName = DataUtils.buildFiveStrings(prefix, "_", action,"_",target);
        eventName.append("_");
        eventName.append(detail);
        if (suffix == null || suffix.length() == 0) {
            return eventName.toString();
        }
        eventName.append("_");
        eventName.append(suffix);
        return eventName.toString();
    }
    /**
     * Maps a source name to a short code: empty input gives oth, known prefixes are tested first,
     * then exact names, and anything else keeps up to eight normalized characters, e.g. "Podcast
     * Hub" becomes podcast_ after the cut and then podcast.
     */
    public static String toSourceCode(String source) {
        String normalized = EventBuilder.normalizeKey(source);

        if (normalized.length() == 0) {
            return "oth";
        }

        // language blend first
        if (IntParser.startsWith(normalized, "languageblend_v2", false)) {
            return "lgb";
        }

        if (IntParser.startsWith(normalized, "quick_play", false)) {
            return "qp";
        }

        if (IntParser.startsWith(normalized, "top_global", false)) {
            return "tg";
        }
       
        if (IntParser.startsWith(normalized, "top_language", false)) {
            return "tl";
        }
        if (IntParser.startsWith(normalized, "trending_global", false)) {
            return "tr";
        }
        // Only the segment after the prefix up to the next underscore is kept, so
        // "language_tamil_top" gives lg_ta and "Country_Germany_Top" gives ct_de.
        if (IntParser.startsWith(normalized, "language_", false)) {
            String lang = extractPrefixedValue(source, "language_");
            return "lg_" + toLanguageCode(lang);
        }
        if (IntParser.startsWith(normalized, "country_", false)) {
            String country = extractPrefixedValue(source, "country_");
            return "ct_" + toCountryCode(country);
        }
        switch (normalized) {
            case "home":
                return "hm";
            case "saved":
                return "sv";
            case "favorites":
                return "sv";
            case "recent":
                return "rcn";
            case "special_recent":
                return "rcn";
            case "country":
                return "ct";
            case "language":
                return "lg";
            case "radio_station_list":
                return "sl";
            case "playlist":
                return "pl";
            case "top500":
                return "t500";
            case "search":
                return "sr";
            case "browse":
                return "br";
            case "featured":
                return "ft";
            case "bucket":
                return "bk";
            case "source_list":
                return "sl";
        }

        return EventBuilder.sanitizeToken(8, normalized, "oth");
    }
    /**
     * Returns the normalized segment that follows prefix, or an empty string when the input is
     * empty or lacks the prefix; prefix must already be in normalized form (lowercase with
     * underscores) to match.
     */
    public static String extractPrefixedValue(String source, String prefix) {
        String normalized = EventBuilder.normalizeKey(source);

        if (normalized.length() == 0) {
            return "";
        }

        if (!IntParser.startsWith(normalized, prefix, false)) {
            return "";
        }

        String value = normalized.substring(prefix.length());

        // Everything from the underscore reported by StringUtils.indexOf onward is dropped, e.g.
        // "hindi_top" becomes hindi.
        int extraUnderscore = StringUtils.indexOf(value, '_', 0, 6);
        if (extraUnderscore >= 0) {
            value = value.substring(0, extraUnderscore);
        }

        return value;
    }
    /**
     * Logs a radio screen action twice: a behavior event ra_ plus the action code posted through
     * BehaviorAnalytics, and a compact analytics name built from the action code and the screen
     * code; the action more is special and sends rm with only the screen code.
     */
    public static final void logRadioAction(String screen, String action, String type, String primary, String secondary) {
        String actionKey = EventBuilder.normalizeKey(action);
String code;
switch (actionKey) {
    case "view_all": code = "va";break;
    case "toolbar_settings": code = "st";break;
    case "quick_chip_open": code = "qco";break;
    case "search": code = "sr";break;
    case "browse_top_charts": code = "btc";break;
    case "add": code = "add";break;
    case "more": code = "more";break;
    case "continue_clear": code = "clr";break;
    case "shortcut_search": code = "ssr";break;
    case "undo": code = "undo";break;
    case "settings": code = "st";break;
    case "remove_entry": code = "rmv";break;
    case "shortcut_saved": code = "ssv";break;
    case "debug_market_language": code = "dml";break;
    case "advanced_search": code = "sr";break;
    case "toolbar_search": code = "sr";break;
    case "debug_market_language_reset": code = "dmlr";break;
    case "clear_all": code = "clr";break;
    case "toolbar_debug_market_language": code = "dml";break;
    default:
        // Any open_ action collapses to op; other unlisted actions keep six characters, e.g.
        // "Delete Item" becomes delete.
        code = IntParser.startsWith(actionKey, "open_", false) ? "op" : EventBuilder.sanitizeToken(6, actionKey, "oth");
        break;
}
        // The type argument is passed as the section kind, so country, language, genre, subgenre
        // and section values switch toScreenCode away from its screen table.
        String screenCode = toScreenCode(screen, type, primary, secondary);
        String eventType = EventBuilder.normalizeKey(action).equals("more") ? "rm" : "ra";
        String behaviorEvent = eventType.equals("rm") ? "rm" : "ra_".concat(code);
        BehaviorAnalytics.postBackground(new TaskDispatcher(11, behaviorEvent));
        AnalyticsLogger.logEvent(null, eventType.equals("rm")
                ? AnalyticsLogger.buildEventName("rm", screenCode, null, null)
                : AnalyticsLogger.buildEventName("ra", code, screenCode, null));
    }

    /**
     * Records the joined radio and banner name as a behavior event and sends rbanner with the
     * capped screen and event codes; empty or symbol-only inputs become other.
     */
    public static final void logRadioBanner(String screen, String event) {
        String screenCode,
        eventCode;
        String[] params = new String[3];

        // Screen codes keep twelve characters and event codes eighteen, with trailing underscores
        // removed after the cut.
        screenCode = EventBuilder.sanitizeToken(12, screen, "other");
        eventCode = EventBuilder.sanitizeToken(18, event, "other");
        
        String bannerEvent = joinEventName("radio", "banner", screenCode, eventCode, null);
        params[0] = screenCode;
        params[1] = eventCode;
        params[2] = null;
        BehaviorAnalytics.recordEvent(bannerEvent);
        
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName("rbanner", params));
    }

    
    public static void logActionClick(
            String prefix,
            String eventName,
            String screen,
            String bucket,
            String feature
    ) {
        String safeAction, actionCode, actionEvent;
        safeAction = EventBuilder.normalizeKey("open");
        String prefixKey = EventBuilder.normalizeKey(prefix) + "_";
if (IntParser.startsWith(safeAction, prefixKey, false)) {
            safeAction = safeAction.substring(prefixKey.length());
        }
        String[] params = new String[3];
        actionCode = params[0] = EventBuilder.sanitizeToken(16, safeAction, "other");
        // station is not one of the section kinds toScreenCode handles, so this always resolves
        // through the screen-name table, e.g. home gives hm.
        params[1] = toScreenCode(screen, "station", bucket, feature);
        params[2] = null;
        // The behavior event is the raw prefix followed by _action_ and the capped action code.
        actionEvent = prefix + "_action_" + actionCode;
        BehaviorAnalytics.postBackground(new TaskDispatcher(11, actionEvent));
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName(eventName, params));
        
    }

    /**
     * Logs an AdMob banner as a behavior event made of the prefix, _banner_, the screen code and
     * the placement code, plus an analytics event named eventName with the same two codes.
     */
    public static void logAdmobBanner(
            String prefix,
            String eventName,
            String screen
    ) {
        String bannerEvent, screenCode,placementCode;
        String[] params = new String[3];
        screenCode = EventBuilder.sanitizeToken(12, screen, "other");
        // admob_detail is twelve characters, so the eighteen-character cap leaves it unchanged.
        placementCode = EventBuilder.sanitizeToken(18, "admob_detail", "other");
        bannerEvent = prefix + "_banner_" + screenCode + "_" + placementCode;
        params[0] = screenCode;
        params[1] = placementCode;
        params[2] = null;
        BehaviorAnalytics.recordEvent(bannerEvent);
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName(eventName, params));
    }

    
    /**
     * Counts interstitial failures per action and network and sends ad_interstitial_error_spike
     * with the count once a pair reaches its third failure; other actions are only logged locally.
     */
    public static final void logInterstitialError(
            String event,
            String network
    ) {
        String eventCode, networkCode,key;
        eventCode = EventBuilder.sanitizeToken(12, event, "other");
        networkCode = EventBuilder.sanitizeToken(12, network, "interstitial");

        // Because codes are capped at twelve characters, longer failure reasons shrink to the bare
        // action, e.g. "Load Failed (no fill)" becomes load_failed_no_fill, is cut to load_failed_
        // and trimmed to load_failed.
        if (!eventCode.equals("load_failed") && !eventCode.equals("show_failed")
                && !IntParser.startsWith(eventCode, "load_failed", false)
                && !IntParser.startsWith(eventCode, "show_failed", false)) {
            Logger2.logJoined("interstitial telemetry suppressed action=", eventCode, " network=", networkCode, TAG_ANALYTICS);
            return;
        }

        key = AppUtils2.concatThree(eventCode, "_", networkCode);
        int occurrences;
        boolean isSpike = false;
        // Reading, incrementing and the spike decision happen under one lock, so two threads
        // failing together cannot both see the same count or both report the spike.
        synchronized (errorCounts) {
            Integer existing = (Integer) errorCounts.get(key);
            occurrences = (existing != null ? existing.intValue() : 0) + 1;
            errorCounts.put(key, occurrences);
            // a spike is reported once per action and network
            if (occurrences >= 3 && !reportedSpikes.contains(key)) {
                reportedSpikes.add(key);
                isSpike = true;
            }
        }
        
        // Counts below three, and every count after the spike was sent, are only written to the
        // log.
        if (!isSpike) {
            Logger2.appendIntAndLog(occurrences, TAG_ANALYTICS, DataUtils.buildFiveStrings("interstitial error counted action=", eventCode, " network=", networkCode, " count="));
            return;
        }
        Bundle params = new Bundle();
        params.putString("action", eventCode);
        params.putString("network", networkCode);
        params.putInt("count", occurrences);
        AnalyticsLogger.logEvent(params, "ad_interstitial_error_spike");
        Logger2.appendIntAndLog(occurrences, TAG_ANALYTICS, DataUtils.buildFiveStrings("interstitial error spike logged action=", eventCode, " network=", networkCode, " count="));
    }
    
    /**
     * Log tag for the interstitial telemetry messages.
     */
    private static final String TAG_ANALYTICS = "RADIO_ANALYTICS";
    
    /**
     * Records radio_page_ plus the screen code and sends rpage with the screen code, content and
     * source; unlike the screen, content and source are passed through without normalizing or
     * capping.
     */
    public static final void logRadioPage(
            String screen,
            String source,
            String content
    ) {
        String screenCode;
        String[] params = new String[3];
        screenCode = params[0] = EventBuilder.sanitizeToken(20, screen, "other");
        params[1] = content;
        params[2] = source;
        BehaviorAnalytics.recordEvent("radio_page_".concat(screenCode));
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName("rpage", params));
    }


    
    /**
     * Builds a station slug from the name, or from fallback when the name is null or empty:
     * normalized, cut to 22 characters with trailing underscores removed, and station when nothing
     * remains. Example: "BBC Radio 1 - London Live Stream" gives bbc_radio_1_london_liv.
     */
    public static final String toStationSlug(String name, String fallback) {
        String base;
        String slug,trimmed;
        base = (name == null || name.length() == 0) ? fallback : name;
        slug = EventBuilder.normalizeKey(base);
        
        if (slug.length() == 0) {
            slug = "station";
        }
        
        if (slug.length() > 22) {
            trimmed = slug.substring(0, 22);
            slug = CommonUtils2.replaceRegex("_+$", trimmed, "");
        }
        
        return (slug.length() == 0) ? "station" : slug;
    }
    
  
    /**
     * Logs a station tap: two behavior counters and an rclick event with the station slug, the
     * screen (or origin) and the rank bucket; station must be non-null because its name and id are
     * read.
     */
    public static final void logRadioStationClick(
            int rank,
            Station station,
            String screen,
            String origin
    ) {
        String sourceCode;
        String stationSlug;

        BehaviorAnalytics.recordEvent("radio_station_click");
        // Origin is preferred here and screen for the analytics event below; if both are empty
        // firstNonEmpty yields radio.
        sourceCode = EventBuilder.sanitizeToken(18, EventBuilder.firstNonEmpty(null, origin, screen), "other");
        BehaviorAnalytics.recordEvent("radio_click_src_".concat(sourceCode));
        stationSlug = toStationSlug(station.getName(), station.getStationId());
        // Rank buckets: 0 or below gives p0, 1 to 3 p1_3, 4 to 9 p4_9, and 10 or more p10_plus;
        // e.g. rank 5 gives p4_9.
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName("rclick", stationSlug,
                EventBuilder.firstNonEmpty(null, screen, origin),
                rank <= 0 ? "p0" : rank <= 3 ? "p1_3" : rank <= 9 ? "p4_9" : "p10_plus"));
    }

    /**
     * Logs a station tap for a configurable section as two behavior events, one ending in _click
     * and one with _click_src_ and the source code, then eventName with the slug, origin and a
     * position bucket; station must be non-null.
     */
    public static void logStationClickEvent(
            String prefix,
            String action,
            String eventName,
            String scope,
            Station station,
            String source,
            int position,
            String contextId,
            int index
    ) {
        String sourceCode = EventBuilder.sanitizeToken(18, EventBuilder.firstNonEmpty(contextId, "podcast", source), "other");
        String clickEvent = prefix + "_" + action + "_click";
        BehaviorAnalytics.recordEvent(clickEvent);
        String sourceEvent = prefix + "_click_src_" + sourceCode;
        BehaviorAnalytics.recordEvent(sourceEvent);
        String stationSlug = toStationSlug(station.getName(), station.getStationId());
        String origin = EventBuilder.firstNonEmpty(contextId, source, "podcast");
        // A non-negative index replaces position, so passing -1 keeps the given position; e.g.
        // index 0 gives p0 even when position is 7.
        if (index >= 0) {
            position = index;
        }
        String positionBucket = position <= 0 ? "p0" : (position <= 3 ? "p1_3" : (position <= 9 ? "p4_9" : "p10_plus"));
        
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName(eventName, stationSlug, origin, positionBucket));

    }
    
   
    /**
     * Records the prefix, _page_ and the scope code as a behavior event and sends an event named
     * by action with the scope code, contextId and source; scope keeps twenty characters and falls
     * back to other.
     */
    public static void logPageView(
            String prefix,
            String action,
            String scope,
            String source,
            String contextId
    ) {
        String screenCode,
        pageEvent;
        String[] params = new String[3];
        screenCode = EventBuilder.sanitizeToken(20, scope, "other");
        pageEvent = prefix + "_page_" + screenCode;
        params[0] = screenCode;
        params[1] = contextId;
        params[2] = source;
        BehaviorAnalytics.recordEvent(pageEvent);
        AnalyticsLogger.logEvent(null, AnalyticsLogger.buildEventName(action, params));
  
    }
    
    /**
     * Returns the station's trimmed cst value when it is non-empty, otherwise, including for a
     * null station, the country code MediaUtils3 gives for the application.
     */
    public static final String resolveStationId(Station station) {
        String cst;
        if (station == null) {
            return MediaUtils3.getCountryCode(MusicPlayerApplication.getInstance());
        }
        cst = truncateCst(station.getCst());
        if (cst.length() > 0) {
            return cst;
        }
        return MediaUtils3.getCountryCode(MusicPlayerApplication.getInstance());
    }

    /**
     * Null becomes empty; otherwise the value is trimmed and capped at its first 100 characters.
     */
    public static final String truncateCst(String cst) {
        if (cst == null) {
            return "";
        }
        cst = StringUtils.trim(cst).toString();
        return (cst.length() > 100) ? cst.substring(0, 100) : cst;
    }

    /**
     * Canonical form for all lookup keys: trimmed, lowercased with Locale.US, each run of
     * characters outside a-z and 0-9 replaced by one underscore, then a leading and a trailing
     * underscore removed. Example: "  Top Global! " becomes top_global and "Café" becomes caf.
     * Null and symbol-only input give an empty string.
     */
    public static String normalizeKey(String raw) {
        String cleaned;
        if (raw == null) {
            return "";
        }
        raw = StringUtils.trim(raw).toString();
        Locale locale = Locale.US;
        String lower = AppUtils2.toLowerCaseLocale(locale, raw, locale);
        cleaned = CommonUtils2.replaceRegex("[^a-z0-9]+",lower,"_");
        cleaned = CommonUtils2.replaceRegex("_+",cleaned,"_");
        // At most one underscore can remain at each end, because runs were already collapsed to
        // one.
        if (IntParser.startsWith(cleaned, "_", false)) {
            cleaned = cleaned.substring(1);
        }
        if (IntParser.endsWith(cleaned, "_", false)) {
            cleaned = cleaned.substring(0, cleaned.length() - 1);
        }
        return cleaned;
    }

    /**
     * Same capping as sanitizeToken but returns null instead of a fallback when the normalized
     * value is empty; e.g. maxSize 6 turns "5 to 10 min" into 5_to_1.
     */
    public static String truncateToken(int maxSize, String raw) {
        String token;
        String trimmed;
        token = EventBuilder.normalizeKey(raw);
        if (token.length() == 0) {
            return null;
        }
        if (token.length() > maxSize) {
            trimmed = token.substring(0, maxSize);
            token = CommonUtils2.replaceRegex("_+$", trimmed, "");
        }
        return token.length() == 0 ? null : token;
    }

    /**
     * Normalizes raw, cuts it to maxSize characters and strips trailing underscores left by the
     * cut, returning fallback when nothing is left; e.g. maxSize 3 turns "ab cd" into ab_ and then
     * ab.
     */
    public static String sanitizeToken(
            int maxSize,
            String raw,
            String fallback
    ) {
        String token;
        String trimmed;
        token = EventBuilder.normalizeKey(raw);
        if (token.length() == 0) {
            return fallback;
        }
        if (token.length() > maxSize) {
            trimmed = token.substring(0, maxSize);
            token = CommonUtils2.replaceRegex("_+$", trimmed, "");
        }
        return token.length() == 0 ? fallback : token;
    }

    /**
     * Sends eventName straight to FirebaseAnalytics with no parameters, bypassing AnalyticsLogger,
     * then writes a debug line ending in params={}.
     */
    public static void logAnalyticsEvent(String eventName) {
        FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent(eventName, null);
        AppUtils2.appendAndLogDebug(new StringBuilder("event=").append(eventName).append(", params="),"{}","RADIO_ANALYTICS");
    }
    
    /**
     * Returns the first argument that is neither null nor empty; whitespace-only strings count as
     * non-empty.
     */
    public static String firstNonEmpty(String first, String second, String fallback) {
        if (first != null && first.length() != 0) {
            return first;
        }
        if (second != null && second.length() != 0) {
            return second;
        }
        if (fallback != null && fallback.length() != 0) {
            return fallback;
        }
        // With all three empty the literal radio is returned, so callers never receive null or an
        // empty string.
        return "radio";
    }
    
    /**
     * Maps a country name or code to two letters: a few names are listed, anything else keeps its
     * first two normalized characters, e.g. "France" gives fr and "ca" stays ca; empty or
     * one-character input gives xx.
     */
    public static final String toCountryCode(String raw) {
        String key;
        key = EventBuilder.normalizeKey(raw);
        if (key.length() == 0) {
            return "xx";
        }
        
        String value;
        switch (key) {
            case "uk":
                value = "gb";
                break;
            case "usa":
            case "united_states":
            case "unitedstates":
                value = "us";
                break;
            case "korea":
            case "south_korea":
            case "southkorea":
                value = "kr";
                break;
            case "unitedkingdom":
            case "united_kingdom":
                value = "gb";
                break;
            case "brazil":
                value = "br";
                break;
            case "germany":
                value = "de";
                break;
            case "russia":
                value = "ru";
                break;
            case "japan":
                value = "jp";
                break;
            case "india":
                value = "in";
                break;
            default:
                value = (key.length() >= 2) ? key.substring(0, 2) : "xx";
        }
        return value;
    }
    

    
    /**
     * Maps a language name to two letters the same way: listed names use the table, others keep
     * their first two characters, e.g. "Italian" gives it; empty or one-character input gives na.
     */
    public static final String toLanguageCode(String language) {
        String key;
        key = EventBuilder.normalizeKey(language);
        if (key.length() == 0) {
            return "na";
        }
          
        String value ;
        switch (key) {
            case "english":
                value = "en";
                break;
            case "spanish":
                value = "es";
                break;
            case "french":
                value = "fr";
                break;
            case "german":
                value = "de";
                break;
            case "portuguese":
                value = "pt";
                break;
            case "russian":
                value = "ru";
                break;
            case "arabic":
                value = "ar";
                break;
            case "japanese":
                value = "ja";
                break;
            case "korean":
                value = "ko";
                break;
            case "chinese":
                value = "zh";
                break;
            case "hindi":
                value = "hi";
                break;
            case "bengali":
                value = "bn";
                break;
            case "telugu":
                value = "te";
                break;
            case "marathi":
                value = "mr";
                break;
            case "tamil":
                value = "ta";
                break;
            case "punjabi":
                value = "pa";
                break;
            case "urdu":
                value = "ur";
                break;
            case "gujarati":
                value = "gu";
                break;
            case "kannada":
                value = "kn";
                break;
            case "malayalam":
                value = "ml";
                break;
            default:
                value = key.length() >= 2 ? key.substring(0, 2) : "na";
    
        }
        return value;
        
    }

    /**
     * Buckets a millisecond duration for buffering: under 10000 gives lt_10s, 10000 to 14999 gives
     * 10s, 15000 to 29999 gives 15_30s, and 30000 or more gives 30s_plus.
     */
    public static String toSecondsBucket(long duration) {
        if (duration < 10000L) {
            return "lt_10s";
        }
        if (duration < 15000L) {
            return "10s";
        }
        if (duration < 30000L) {
            return "15_30s";
        }
        return "30s_plus";
    }

    /**
     * Buckets a millisecond duration into one-minute steps up to five minutes, then 5_10m below
     * 600000 and 10m_plus from there on; e.g. 59999 gives 0_1m and 60000 gives 1_2m.
     */
    public static String toMinutesBucket(long duration) {
        if (duration < 60000L) {
            return "0_1m";
        }
        if (duration < 120000L) {
            return "1_2m";
        }
        if (duration < 180000L) {
            return "2_3m";
        }
        if (duration < 240000L) {
            return "3_4m";
        }
        if (duration < 300000L) {
            return "4_5m";
        }
        if (duration < 600000L) {
            return "5_10m";
        }
        return "10m_plus";
    }
    
}
