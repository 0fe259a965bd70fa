/*
 * Turns an RSS or Atom podcast feed into a list of Station objects, one per audio episode.
 * parseFeed reads each item's fields with XmlPullParser through readTextTruncated. When an item
 * closes, it converts the date, duration and episode number with the static parsers.
 * buildEpisodeStation then copies show-level fields onto a new Station. That Station's id comes
 * from idResolver and its playable Uri from uriParser. The static helpers keep no state. The
 * instance holds the resolver, the Uri parser, a stationAdapter and a cap of 5000 episodes.
 */
package unnamed;

import android.net.Uri;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;

import org.xmlpull.v1.XmlPullParser;

public final class PodcastParser {

    /**
     * These extensions are lower case because isAudio compares them against a lower-cased path.
     */
    public static final List AUDIO_EXTENSIONS = RadioUtils.asListOrEmpty(new String[]{".mp3", ".m4a", ".aac", ".ogg", ".opus", ".wav"});

    public final StationFunctionAdapter stationAdapter;

    public final EpisodeIdResolver idResolver;

    public final OneArgFunction uriParser;

    /**
     * parseFeed uses the smaller of this cap and the limit the caller passes.
     */
    public final int limit;

    public PodcastParser(EpisodeIdResolver idResolver, StationFunctionAdapter stationFunctionAdapter) {
        UriParseFunction parser = UriParseFunction.INSTANCE;
        this.idResolver = idResolver;
        this.stationAdapter = stationFunctionAdapter;
        this.limit = 5000;
        // The Uri parser is fixed to UriParseFunction.INSTANCE and is not a constructor parameter.
        this.uriParser = parser;
    }

    /**
     * Tries keyword forms first, such as "Episode 7", "ep. 7" or "#7", ignoring case, with at most
     * five digits ("#" needs no word boundary before it, so "Show #12 recap" gives 12). Then it
     * tries a trailing number. Blank text or no match gives 0. Examples:
     * "Season 2 Episode 7" gives 7, and "News 42" gives 42.
     */
    public static int parseEpisodeNumber(String str) {
        String string = StringUtils.trim(str).toString();
        if (!StringUtils.isBlank(string)) {
            // The \b after the digits rejects longer numbers: "Episode 123456" fails here, and the
            // trailing pattern fails on it too, so it gives 0.
            Pattern patternCompile = Pattern.compile("(?i)(?:\\b(?:episode|ep|part|chapter)|#)\\s*[:.#-]?\\s*(\\d{1,5})\\b");
            patternCompile.getClass();
            Matcher matcher = patternCompile.matcher(string);
            matcher.getClass();
            MatchResult firstMatch = StationPlaybackUtils.findMatch(matcher, 0, string);
            if (firstMatch != null) {
                // Group 1 holds the captured digits. If parsing gives no value, the code falls
                // through to the trailing-number pattern.
                String str2 = (String) CollectionUtils.getOrNull(1, firstMatch.getGroupValues());
                if (str2 != null) {
                    Integer num = IntParser.parseInt(str2);
                    if (num != null) {
                        return num.intValue();
                    }
                }
            }
            // The digits must follow either the start of the text or a non-digit, and only
            // whitespace may come after them. So "News 42 " gives 42.
            Pattern patternCompile2 = Pattern.compile("(?:^|[^\\d])(\\d{1,5})\\s*$");
            patternCompile2.getClass();
            Matcher matcher2 = patternCompile2.matcher(string);
            matcher2.getClass();
            MatchResult trailingMatch = StationPlaybackUtils.findMatch(matcher2, 0, string);
            if (trailingMatch != null) {
                String str3 = (String) CollectionUtils.getOrNull(1, trailingMatch.getGroupValues());
                if (str3 != null) {
                    Integer trailingNumber = IntParser.parseInt(str3);
                    if (trailingNumber != null) {
                        return trailingNumber;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 3725 gives "1:02:05", 125 gives "2:05", and 0 or a negative value gives "".
     */
    public static String formatDuration(long j) {
        String formatted;
        if (j <= 0) {
            return "";
        }
        long j2 = j / 3600;
        long j3 = (j % 3600) / 60;
        long j4 = j % 60;
        if (j2 > 0) {
            formatted = String.format(Locale.US, "%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j4)}, 3));
        } else {
            formatted = String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4)}, 2));
        }
        return formatted;
    }

    /**
     * Splits on ':' into at most 6 parts and drops any part that is not a number. "1:02:05" gives
     * 3725, "45" gives 45, and "1:xx:30" becomes [1, 30], which gives 90. No numeric parts, or
     * more than three, gives 0.
     */
    public static long parseDurationSeconds(String str) {
        Iterable parts = (Iterable) StringUtils.split(StringUtils.trim(str).toString(), new char[]{':'}, 6);
        ArrayList arrayList = new ArrayList();
        for (String str2 : (Iterable<String>) parts) {
            Long value = IntParser.parseLong(str2);
            if (value != null) {
                arrayList.add(value);
            }
        }
        int size = arrayList.size();
        if (size == 1) {
            return ((Number) arrayList.get(0)).longValue();
        }
        if (size == 2) {
            return (((Number) arrayList.get(0)).longValue() * 60) + ((Number) arrayList.get(1)).longValue();
        }
        if (size != 3) {
            return 0L;
        }
        return (((Number) arrayList.get(0)).longValue() * 3600) + (((Number) arrayList.get(1)).longValue() * 60) + ((Number) arrayList.get(2)).longValue();
    }

    /**
     * nextText leaves the parser on the element's end tag. A limit of 0 or less keeps the full
     * trimmed text. With limit 300, a 500-character title keeps its first 300 characters. Any
     * exception, parse errors included, gives "".
     */
    public static String readTextTruncated(XmlPullParser xmlPullParser, int i) {
        try {
            String nextText = xmlPullParser.nextText();
            nextText.getClass();
            String string = StringUtils.trim(nextText).toString();
            return (i <= 0 || string.length() <= i) ? string : StringUtils.take(i, string);
        } catch (Throwable unused) {
            return "";
        }
    }

    public final Station buildEpisodeStation(Station station, String podcastFeedUrl, String name, String cst, String subtitle, String detail, String episodeId, String uriString, String imageUrl, long publishedMs, int clickCount, int clickTrend, String genre) {
        // After CommonUtils2.addTrimmed, the non-blank parts of subtitle and detail are joined
        // with a bullet. In parseFeed these are the date and the duration, for example "<date> •
        // 12:30". If nothing is left, ctqueryString falls back to genre.
        List parts = RadioUtils.asListOrEmpty(new String[]{subtitle, detail});
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            CommonUtils2.addTrimmed(part, arrayList);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList2.add(obj);
            }
        }
        String joined = CollectionUtils.joinToString(arrayList2, " \u2022 ", null, null, null, 62);
        PodcastEpisodeIdentityRequest podcastEpisodeIdentityRequest = new PodcastEpisodeIdentityRequest(station, podcastFeedUrl, episodeId, uriString, name, subtitle, detail);
        // The resolver sees the show, feed url, episode id, uri, name, subtitle and detail. Its
        // stationId and identityKey identify the new station.
        EpisodeIdentity identity = (EpisodeIdentity) this.idResolver.invoke(podcastEpisodeIdentityRequest);
        Station station2 = new Station();
        station2.setStationIdProperty(identity.stationId);
        station2.transientIdentityKey = identity.identityKey;
        station2.name = name;
        station2.ctqueryString = StringUtils.isBlank(joined) ? genre : joined;
        station2.genre = genre;
        String stationIdProperty = station.getStationIdProperty();
        // genre2 keeps the show station's id and genre3 keeps its genre3, with null turned into
        // "".
        station2.genre2 = stationIdProperty == null ? "" : stationIdProperty;
        String genre3 = station.genre3;
        station2.genre3 = genre3 == null ? "" : genre3;
        station2.brbitrate = "Podcast";
        station2.lc = station.lc;
        station2.mt = "podcast_episode";
        // Stores the publication time in whole seconds, clamped to the int range, as the date the
        // episode list sorts by.
        station2.voteCount = (int) MusicUtils.coerceInLong(publishedMs / 1000, 0L, 2147483647L);
        station2.clickCount = clickCount;
        station2.clickTrend = clickTrend;
        String logo;
        // A blank episode image falls back to the show's logo, or to "" if the show has none.
        if (StringUtils.isBlank(imageUrl)) {
            logo = station.logo;
            if (logo == null) {
                logo = "";
            }
        } else {
            logo = imageUrl;
        }
        station2.logo = logo;
        station2.ml = station.ml;
        station2.cst = cst;
        station2.uriString = uriString;
        station2.languageHint = station.languageHint;
        station2.podcastFeedUrl = podcastFeedUrl;
        Uri uri = (Uri) this.uriParser.invoke(uriString);
        // If uriParser gives null, uriArrayList is left as the new Station has it.
        if (uri != null) {
            station2.uriArrayList = RadioUtils.arrayListOf(new Uri[]{uri});
        }
        return station2;
    }

    /**
     * Reads an RSS feed into episode stations of the show, at most limit of them, in feed order.
     * An item needs an enclosure to be kept; its date is stored for date sorting, its duration,
     * episode number and artwork (else the channel's) are read from the iTunes tags, and its
     * guid identifies it.
     */
    public final ArrayList parseFeed(XmlPullParser parser, Station show, String feedUrl, int limit) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException {
        ArrayList episodes = new ArrayList();
        // The loop also stops at END_DOCUMENT, so a short feed returns fewer episodes.
        int max = Math.min(limit, this.limit);
        String showName = show.name == null ? "" : show.name;
        String channelImage = null;
        boolean inItem = false;
        // These fields are reset at each item or entry start, so values never carry over from the
        // previous item.
        String title = "", guid = "", enclosure = "", pubDate = "", duration = "", episode = "", image = "", description = "";
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT && episodes.size() < max) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals("item") || name.equals("entry")) {
                    inItem = true;
                    title = guid = enclosure = pubDate = duration = episode = image = description = "";
                } else if (inItem) {
                    switch (name) {
                        case "title":
                            title = readTextTruncated(parser, 300);
                            break;
                        case "guid":
                        case "id":
                            guid = readTextTruncated(parser, 500);
                            break;
                        case "enclosure": {
                            String url = parser.getAttributeValue(null, "url");
                            String type = parser.getAttributeValue(null, "type");
                            // The first enclosure that counts as audio wins, and later ones in the
                            // same item are ignored.
                            if (enclosure.isEmpty() && url != null && isAudio(url, type)) {
                                enclosure = url.trim();
                            }
                            break;
                        }
                        case "pubDate":
                        case "published":
                            pubDate = readTextTruncated(parser, 100);
                            break;
                        case "itunes:duration":
                            duration = readTextTruncated(parser, 20);
                            break;
                        case "itunes:episode":
                            episode = readTextTruncated(parser, 10);
                            break;
                        case "itunes:image":
                            // A missing href becomes "".
                            image = StringUtils.trim(java.util.Objects.toString(parser.getAttributeValue(null, "href"), "")).toString();
                            break;
                        case "description":
                        case "itunes:summary":
                        case "content:encoded":
                            // The first of description, itunes:summary and content:encoded wins.
                            // Tags become spaces and whitespace collapses, so "<p>Hi</p>  there"
                            // gives "Hi there".
                            if (description.isEmpty()) {
                                description = readTextTruncated(parser, 2000).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                            }
                            break;
                        default:
                            break;
                    }
                } else if (channelImage == null && name.equals("itunes:image")) {
                    channelImage = parser.getAttributeValue(null, "href");
                } else if (channelImage == null && name.equals("url")) {
                    channelImage = readTextTruncated(parser, 1000);
                }
            } else if (event == XmlPullParser.END_TAG && inItem && (parser.getName().equals("item") || parser.getName().equals("entry"))) {
                inItem = false;
                // Items with no audio enclosure are dropped.
                if (!enclosure.isEmpty()) {
                    long publishedMs = parsePubDateMs(pubDate);
                    long seconds = parseDurationSeconds(duration);
                    Integer number = IntParser.parseInt(episode);
                    // The date text uses the default time zone.
                    String date = publishedMs > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date(publishedMs)) : "";
                    // Argument order: title or show name, description as cst, date and duration
                    // text, guid or enclosure url as id, item or channel image, itunes:episode or
                    // a number parsed from the title, and duration seconds capped at
                    // Integer.MAX_VALUE.
                    episodes.add(buildEpisodeStation(show, feedUrl, title.isEmpty() ? showName : title, description, date, formatDuration(seconds),
                            guid.isEmpty() ? enclosure : guid, enclosure, image.isEmpty() && channelImage != null ? channelImage.trim() : image,
                            publishedMs, number != null ? number : parseEpisodeNumber(title), (int) Math.min(seconds, Integer.MAX_VALUE), showName));
                }
            }
            // After a text read, the parser sits on that element's end tag, so next() moves past
            // the element.
            event = parser.next();
        }
        return episodes;
    }

    /** Audio by MIME type, or by a known audio file extension when the type is missing. */
    public static boolean isAudio(String url, String type) {
        // A non-blank type decides alone, so "video/mp4" gives false even for a .mp3 url. Without
        // a type, "a.MP3?t=1" is true once the query is cut off.
        if (type != null && !type.trim().isEmpty()) {
            return type.trim().toLowerCase(Locale.US).startsWith("audio/");
        }
        String path = url.toLowerCase(Locale.US);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        for (Object extension : AUDIO_EXTENSIONS) {
            if (path.endsWith((String) extension)) {
                return true;
            }
        }
        return false;
    }

    /** Milliseconds of an RSS (RFC 822) or Atom (ISO 8601) date; 0 when unreadable. */
    public static long parsePubDateMs(String text) {
        String value = text == null ? "" : text.trim();
        String[] patterns = {"EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm:ss zzz", "dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm Z", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd"};
        // The patterns are tried in order and the first successful parse wins. parse(String) need
        // not consume all the text, so a longer Atom value that fails the stricter forms can still
        // match "yyyy-MM-dd" at midnight in the default time zone.
        for (String pattern : patterns) {
            try {
                return new java.text.SimpleDateFormat(pattern, Locale.US).parse(value).getTime();
            } catch (java.text.ParseException | RuntimeException ignored) {
                // Next pattern.
            }
        }
        return 0L;
    }
}
