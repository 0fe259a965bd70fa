/*
 * Classifies catalog items and stations by scanning their text fields for podcast, audiobook,
 * live-TV and, for stations, recording markers. The helpers normalize input (trim, lowercase in
 * Locale.US, null becomes empty) and then test exact tokens, prefixes, substrings or the
 * PODCAST_HINTS list. isPodcastItem and isPodcastStation run these tests in a fixed order:
 * podcast, then audiobook, then recording (stations only), then live TV. They return false at the
 * first hit and true only if nothing matched; a null argument also gives false.
 */
package unnamed;

import android.net.Uri;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class StationClassifier {

    /**
     * Matched as substrings against the normalized, lowercased URL in isPodcastFeedUrl, so the
     * entries are written in lowercase.
     */
    public static final List PODCAST_HINTS = RadioUtils.asListOrEmpty(new String[]{
            "podcast",
            "podcasts.apple.com",
            "itunes.apple.com",
            "anchor.fm",
            "open.spotify.com/show",
            "spotify.com/show",
            "podbean.com",
            "buzzsprout.com",
            "libsyn.com",
            "megaphone.fm",
            "simplecast.com",
            "omny.fm",
            "rss.com/podcasts",
            "feedburner.com",
            "feeds.buzzsprout.com",
            "feeds.megaphone.fm",
            "feeds.simplecast.com",
            "audioboom.com",
            "spreaker.com",
            "captivate.fm",
            "transistor.fm"
    });

    /**
     * A null value, or one that is blank after trimming, never matches, not even an empty
     * candidate. Otherwise the trimmed value is compared case-insensitively with each candidate,
     * so "  Podcast " matches "podcast".
     */
    public static boolean equalsAnyIgnoreCase(String value, String... candidates) {
        if (value == null) return false;
        String trimmed = StringUtils.trim(value).toString();
        String lc = trimmed;
        if (lc == null) lc = "";
        if (lc.length() == 0) return false;
        for (String cand : candidates) {
            if (lc.equalsIgnoreCase(cand)) return true;
        }
        return false;
    }

    /**
     * The plain substring test catches "audiobook"; the loop below handles the spaced form.
     */
    public static boolean isAudiobook(String value) {
        String s = normalize(value);
        if (StringUtils.contains(s, "audiobook", false)) return true;

        // "audio" followed by whitespace and "book" (optionally plural) also counts
        for (int index = 0; index < s.length(); index++) {
            // Finds the next "audio" at or after index; a negative result means no further
            // occurrence.
            int audioIdx = StringUtils.indexOf(s, "audio", index, false, 4);
            if (audioIdx < 0) break;
            // Jumping index to the match lets the loop's index++ resume one character past it, so
            // a later "audio" is still found.
            index = audioIdx;

            int pos = audioIdx + 5;
            int startWS = pos;
            while (pos < s.length() && RadioStationUtils.isWhitespaceChar(s.charAt(pos))) {
                pos++;
            }

            // At least one whitespace character must separate "audio" from "book", so "audio-book"
            // is skipped.
            if (pos == startWS || !IntParser.startsWithAt(s, pos, "book", false)) {
                continue;
            }

            pos += 4;

            // Trailing boundary: the end of the string, an 's' or any non-letter-or-digit counts.
            // So "audio books" and "audio book." match, while "audio booking" does not, because
            // 'i' is a letter other than 's'.
            if (pos == s.length() ||
                    s.charAt(pos) == 's' ||
                    !Character.isLetterOrDigit(s.charAt(pos))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty input is false. Otherwise the input is tested against a few exact tokens, then against
     * substrings such as "iptv_org", "livetv" or "pluto.tv" anywhere in the normalized text.
     */
    public static boolean isLiveTv(String value) {
        String it = normalize(value);
        if (it.length() == 0) return false;

        if (it.equals("iptv") ||
                it.equals("live_channel") ||
                it.equals("source:iptv_org") ||
                it.equals("surface:live")) return true;

        if (StringUtils.contains(it, "iptv_org", false)) return true;
        if (StringUtils.contains(it, "iptv_live_", false)) return true;
        if (StringUtils.contains(it, "xstreamcp-assets", false)) return true;
        if (StringUtils.contains(it, "livetv", false)) return true;
        if (StringUtils.contains(it, "livechannel", false)) return true;
        if (StringUtils.contains(it, "/livetv/", false)) return true;
        if (StringUtils.contains(it, "/livechannel/", false)) return true;
        if (StringUtils.contains(it, "pluto tv", false)) return true;
        if (StringUtils.contains(it, "pluto.tv", false)) return true;
        if (StringUtils.contains(it, "jmp2.uk/plu-", false)) return true;
        if (StringUtils.contains(it, "samsung-tvplus", false)) return true;
        if (StringUtils.contains(it, "dai.google.com/linear/hls", false)) return true;
        if (StringUtils.contains(it, "/bpk-tv/", false)) return true;
        if (StringUtils.contains(it, "jiotvimages.cdn.jio.com/dare_images", false)) return true;

        return false;
    }

    /**
     * Only tests prefixes of the trimmed id; a null id is treated as empty. Unlike the other
     * helpers, it does not call normalize.
     */
    public static boolean isPodcastId(String id) {
        String s = id != null ? StringUtils.trim(id).toString() : null;
        if (s == null) s = "";
        if (IntParser.startsWith(s, "podcast_", true)) return true;
        if (IntParser.startsWith(s, "pod_", true)) return true;
        return false;
    }

    public static boolean containsPodcast(String value) {
        return StringUtils.contains(normalize(value), "podcast", false);
    }

    /**
     * A URL is taken as a feed if it has a feed:/podcast: scheme prefix, ends in ".xml", or
     * contains "/rss" or "/feed". Failing that, any PODCAST_HINTS substring makes it a feed. For
     * example, a URL with a "/feed/" path matches on the structural checks alone.
     */
    public static boolean isPodcastFeedUrl(String url) {
        String lc = normalize(url);
        if (lc.length() == 0) return false;

        if (IntParser.startsWith(lc, "feed:", false) ||
                IntParser.startsWith(lc, "podcast:", false) ||
                IntParser.endsWith(lc, ".xml", false) ||
                StringUtils.contains(lc, "/rss", false) ||
                StringUtils.contains(lc, "/feed", false)) {
            return true;
        }

        Iterable it = PODCAST_HINTS;
        // With an empty hint list there is nothing left to match, so the answer is false.
        if ((it instanceof Collection) && ((Collection) it).isEmpty()) return false;

        Iterator iter = it.iterator();
        while (iter.hasNext()) {
            String h = (String) iter.next();
            if (StringUtils.contains(lc, h, false)) return true;
        }
        return false;
    }

    // True only when the item carries no podcast, audiobook or live-TV markers.
    public static boolean isPodcastItem(final CatalogItem station) {
        if (station == null) return false;

        final String streamUrl = station.streamUrl;
        final String logoUrl = station.logoUrl;
        final String iconUrl = station.iconUrl;
        final String section = station.section;
        final String layout = station.layout;
        final String mediaUri = station.mediaUri;
        final String feedUrl = station.feedUrl;
        final String appStationId = station.appStationId;
        final String sourceStationId = station.sourceStationId;
        final String title = station.title;
        final List genres2 = station.genres;
        final List tags = station.tags;
        final Map metadata = station.metadata;

        // Podcast markers are checked first, on the ids, layout, title and section.
        if (isPodcastId(sourceStationId) ||
                isPodcastId(appStationId) ||
                equalsAnyIgnoreCase(layout, "podcast", "podcast_episode") ||
                containsPodcast(title) ||
                containsPodcast(section)) return false;

        // genres and tags are iterated without a null check, so both must be non-null lists of
        // Strings.
        for (Object itObj : (Iterable) genres2) {
            String g = (String) itObj;
            if (containsPodcast(g)) return false;
        }
        for (Object itObj : (Iterable) tags) {
            String g = (String) itObj;
            if (containsPodcast(g)) return false;
        }

        // metadata must be non-null; a missing "description" key yields null, which normalize
        // turns into an empty string.
        if (containsPodcast(mediaUri) ||
                containsPodcast((String) metadata.get("description")) ||
                isPodcastFeedUrl(streamUrl) ||
                isPodcastFeedUrl(logoUrl) ||
                isPodcastFeedUrl(iconUrl)) return false;

        // Audiobook markers come next: an "ab_" id prefix, an audiobook layout, or the spaced or
        // joined word in text fields.
        if ((sourceStationId != null && IntParser.startsWith(sourceStationId, "ab_", true)) ||
                IntParser.startsWith(appStationId, "ab_", true) ||
                equalsAnyIgnoreCase(layout, "audiobook", "audiobook_episode") ||
                isAudiobook(title) ||
                isAudiobook(section)) return false;

        for (String g : (List<String>) genres2) {
            if (isAudiobook(g)) return false;
        }
        for (String g : (List<String>) tags) {
            if (isAudiobook(g)) return false;
        }

        // Live-TV markers come last, including an "iptv_" prefix on either normalized id.
        if (isAudiobook(mediaUri) ||
                isAudiobook((String) metadata.get("description")) ||
                IntParser.startsWith(normalize(sourceStationId), "iptv_", false) ||
                IntParser.startsWith(normalize(appStationId), "iptv_", false) ||
                equalsAnyIgnoreCase(layout, "video", "video_stream", "iptv") ||
                isLiveTv(title) ||
                isLiveTv(section)) return false;

        for (String g : (List<String>) genres2) {
            if (isLiveTv(g)) return false;
        }
        for (String g : (List<String>) tags) {
            if (isLiveTv(g)) return false;
        }

        if (isLiveTv(feedUrl) ||
                isLiveTv(logoUrl) ||
                isLiveTv(iconUrl) ||
                isLiveTv(streamUrl)) return false;

        // Every metadata value is cast to String, so values must be Strings or null.
        for (Object itObj : metadata.values()) {
            if (isLiveTv((String) itObj)) return false;
        }
        return true;
    }

    // True only when the station carries no podcast, audiobook, recording or live-TV markers.
    public static final boolean isPodcastStation(final Station station) {
        if (station == null) return false;

        // The station id is trimmed, and a null id is treated as empty before the prefix tests.
        String stationId = station.getStationIdProperty();
        String id = stationId != null ? StringUtils.trim(stationId).toString() : null;
        if (isPodcastId(id == null ? "" : id) ||
                equalsAnyIgnoreCase(station.mt, "podcast", "podcast_episode")) return false;

        String podcastFeedUrl = station.podcastFeedUrl;
        // A non-blank podcastFeedUrl alone is enough to exclude the station, whatever its other
        // fields hold.
        if ((podcastFeedUrl != null && !StringUtils.isBlank(podcastFeedUrl)) ||
                containsPodcast(station.name) ||
                containsPodcast(station.brbitrate) ||
                containsPodcast(station.ctqueryString) ||
                containsPodcast(station.genre) ||
                containsPodcast(station.genre2) ||
                containsPodcast(station.genre3) ||
                containsPodcast(station.cst) ||
                isPodcastFeedUrl(station.uriString) ||
                isPodcastFeedUrl(station.logo)) return false;

        // Each alternate URI is checked with the same feed-URL rules as uriString.
        ArrayList<Uri> uriArrayList = station.uriArrayList;
        if (uriArrayList != null && !uriArrayList.isEmpty()) {
            for (Object o : uriArrayList) {
                if (isPodcastFeedUrl(((Uri) o).toString())) return false;
            }
        }

        stationId = station.getStationIdProperty();
        id = stationId != null ? StringUtils.trim(stationId).toString() : null;
        if (IntParser.startsWith(id == null ? "" : id, "ab_", true)) return false;

        if (equalsAnyIgnoreCase(station.mt, "audiobook", "audiobook_episode") ||
                isAudiobook(station.name) ||
                isAudiobook(station.brbitrate) ||
                isAudiobook(station.ctqueryString) ||
                isAudiobook(station.genre) ||
                isAudiobook(station.genre2) ||
                isAudiobook(station.genre3)) return false;

        stationId = station.getStationIdProperty();
        id = stationId != null ? StringUtils.trim(stationId).toString() : null;
        // Recording checks run only for stations, starting with a "recording_" id prefix.
        if (IntParser.startsWith(id == null ? "" : id, "recording_", true)) return false;

        if (equalsAnyIgnoreCase(station.mt, "recording") ||
                equalsAnyIgnoreCase(station.brbitrate, "recording")) return false;

        // ctqueryString is split on '|', '•', ',' and ';', and each trimmed token is compared with
        // "recording". For example, "News | Recording" normalizes to "news | recording", and the
        // token " recording" trims to a match.
        for (Object token : (Iterable) StringUtils.split(normalize(station.ctqueryString), new char[]{'|', '\u2022', ',', ';'}, 6)) {
            if (IntParser.textEquals(StringUtils.trim((String) token).toString(), "recording")) return false;
        }

        String uri = normalize(station.uriString);
        if (IntParser.startsWith(uri, "content://", false) ||
                StringUtils.contains(uri, "/recordings/", false) ||
                StringUtils.contains(uri, "/music_player_recordings/", false)) return false;

        if (IntParser.startsWith(normalize(station.getStationIdProperty()), "iptv_", false)) return false;

        // The live-TV checks are the last group; a station that passes them and the loop below is
        // accepted.
        if (equalsAnyIgnoreCase(station.mt, "video", "video_stream", "iptv") ||
                isLiveTv(station.name) ||
                isLiveTv(station.brbitrate) ||
                isLiveTv(station.ctqueryString) ||
                isLiveTv(station.genre) ||
                isLiveTv(station.genre2) ||
                isLiveTv(station.genre3) ||
                isLiveTv(station.cst) ||
                isLiveTv(station.logo) ||
                isLiveTv(station.uriString)) return false;

        ArrayList<Uri> uriArrayList1 = station.uriArrayList;
        if (uriArrayList1 != null && !uriArrayList1.isEmpty()) {
            for (Object o : uriArrayList1) {
                if (isLiveTv(((Uri) o).toString())) return false;
            }
        }
        return true;
    }

    /**
     * Using Locale.US keeps lowercasing independent of the device locale; null and whitespace-only
     * input both come back as "".
     */
    public static String normalize(String value) {
        String lc = null;
        if (value != null) {
            String trimmed = StringUtils.trim(value).toString();
            lc = AppUtils2.toLowerCaseLocale(Locale.US, trimmed, Locale.US);
        }
        if (lc == null) lc = "";
        return lc;
    }
}
