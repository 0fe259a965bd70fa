/*
 * Looks up radio stations on fmstream.org for text searches, in two network steps.
 * searchFmStreamIds loads the site's search page and pulls numeric station ids out of an embedded
 * script constant. fetchStations then posts those ids to a station endpoint and turns each JSON
 * row into a RadioStation with its best playable stream. queryItemsRange is the only query method
 * that chains these calls: it guards the query, caps the id batch and turns any failure into an
 * empty list, while every other query method returns an empty list.
 */
package unnamed;

import kotlin.text.Regex;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class FmStreamSource implements MediaQueryDao {

    /**
     * Group 1 captures the text between the quotes of a `const fetchIds = "..."` declaration; a
     * quote inside the value ends the capture.
     */
    public static final Regex FETCH_IDS_PATTERN =
        new Regex("const\\s+fetchIds\\s*=\\s*\"([^\"]*)\"");

    /**
     * Returned by getSourceType and written into every RadioStation and RadioSourceRef that
     * fetchStations builds.
     */
    public final SourceType source = SourceType.FMSTREAM;

    public FmStreamSource() {
        kotlin.collections.SetsKt.setOf(SearchType.TEXT_SEARCH);
    }

    /**
     * Returns the distinct numeric ids in page order, or an empty list when the page has no
     * fetchIds constant; the query is URL-encoded as UTF-8 before it is appended to the search
     * URL.
     */
    public static List searchFmStreamIds(String query) throws UnsupportedEncodingException {
        String html = RadioWebClient.getWithNetworkRetry(0, 0,
            "https://fmstream.org/index.php?s=" + URLEncoder.encode(query, StandardCharsets.UTF_8.name()));

        // A null match means the page carried no id list, which is treated as zero results rather
        // than an error.
        kotlin.text.MatchResult match = StationPlaybackUtils.findMatch(FETCH_IDS_PATTERN.toPattern().matcher(html), 0, html);
        if (match == null) {
            return EmptyList.INSTANCE;
        }

        // Splits the captured group on commas; for example `12, 34,abc,,12` gives the parts "12",
        // " 34", "abc", "" and "12".
        Iterable idParts = (Iterable) StringUtils.split(
            (CharSequence) match.getGroupValues().get(1), new char[]{','}, 6);
        ArrayList idCandidates = new ArrayList<>(CollectionUtils2.sizeOrDefault(idParts, 10));
        for (Object part : idParts) {
            idCandidates.add(StringUtils.trim((String) part).toString());
        }

        // Keeps only non-empty parts made entirely of digits; in the example, "abc" and "" are
        // dropped and the list becomes 12, 34, 12 before duplicates are removed.
        List<String> numericIds = new ArrayList<>();
        for (Object candidate : idCandidates) {
            String id = (String) candidate;
            if (id.length() > 0) {
                boolean allDigits = true;
                for (int i = 0; i < id.length(); i++) {
                    // Character.isDigit also accepts non-ASCII Unicode digits, so such ids pass
                    // this filter too.
                    if (!Character.isDigit(id.charAt(i))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    numericIds.add(id);
                }
            }
        }

        // Drop duplicate ids while keeping their first-seen order
        return CollectionUtils.toList(CollectionUtils.toSet(numericIds));
    }

    @Override
    public final List queryItems(int limit, String source) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsByPair(int limit, String albumId, String country) {
        // Calling getClass() throws NullPointerException when country is null, so a null argument
        // fails even though the result is always empty; the other stubs use the same check on
        // their arguments.
        country.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsByKey(int limit, String albumId) {
        albumId.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsWithSort(int limit, String country, String genre, String subGenre) {
        country.getClass();
        genre.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final SourceType getSourceType() {
        return source;
    }

    @Override
    public final List queryJsonItems(int limit, String country) {
        country.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryCountByType(int type) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsRange(int limit, int page, String query) {
        // Queries shorter than two characters after normalizing, and any page after the first,
        // give no results because the site search is not paged here.
        String normalized = CommonUtils2.normalize(query, query);
        if (normalized.length() < 2 || page > 0) {
            return EmptyList.INSTANCE;
        }

        try {
            // At least one id is requested even when limit is zero or negative, so the id batch is
            // never empty just because of the limit.
            List idBatch = CollectionUtils.take((Iterable) searchFmStreamIds(normalized), limit >= 1 ? limit : 1);
            if (idBatch.isEmpty()) {
                return EmptyList.INSTANCE;
            }
            // Cut to limit a second time because fetchStations can return fewer stations than ids,
            // or rows in a different count, and the caller's limit must still hold.
            return CollectionUtils.take(fetchStations(idBatch), limit);
        } catch (Throwable e) {
            // Network, encoding and JSON errors are all logged with the query and swallowed, so
            // callers see an empty list instead of an exception.
            AppLog.w("FmStreamSource", Logger2.concat("FMSTREAM_SEARCH_FAILED query=", normalized, " message=", e.getMessage()), e);
            return EmptyList.INSTANCE;
        }
    }

    @Override
    public final List queryItemsPage(int limit, int recentType) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsWithExtra(int limit, String albumId, String tagsCsv) {
        albumId.getClass();
        tagsCsv.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsByType(int limit, String country, String tag) {
        tag.getClass();
        return EmptyList.INSTANCE;
    }

    public final ArrayList fetchStations(List ids) throws UnsupportedEncodingException, JSONException {
        // The form body joins the ids with commas and URL-encodes them; for example ids 12 and 34
        // become `ids=12%2C34&app=fmstream`.
        String payload = "ids=" + URLEncoder.encode(CollectionUtils.joinToString((Iterable) ids, ",", null, null, null, 62), StandardCharsets.UTF_8.name()) + "&app=fmstream";

        okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        request.url("https://fmstream.org/stations2.php");
        okhttp3.MediaType contentType = RadioWebClient.CONTENT_TYPE;
        Charset charset = StandardCharsets.UTF_8;
        // When the shared content type declares a charset, the body is encoded with it. Otherwise
        // UTF-8 is used and added to the header, and the type is dropped if the extended string
        // fails to parse.
        if (contentType != null) {
            Charset declaredCharset = contentType.charset(null);
            if (declaredCharset == null) {
                // No charset declared: append UTF-8, dropping the type if it cannot be parsed
                String withCharset = contentType + "; charset=utf-8";
                contentType = null;
                try {
                    contentType = okhttp3.MediaType.get(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = payload.getBytes(charset);
        int length = bytes.length;
        // Checks that offset 0 and the full length lie inside the byte array before the body is
        // built from it.
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0L, length);
        request.method("POST", okhttp3.RequestBody.create(contentType, bytes, 0, length));
        String response = RadioWebClient.execute(request.build(), 15000, 15000);

        // The response must be a JSON array of rows, each row itself an array; a response that is
        // not an array throws JSONException out to queryItemsRange.
        JSONArray root = new JSONArray(response);
        ArrayList stations = new ArrayList(root.length());

        for (int index = 0; index < root.length(); index++) {
            JSONArray row = root.optJSONArray(index);
            if (row == null) {
                continue;
            }

            // A missing or non-numeric id reads as -1, and any id of zero or below becomes null,
            // which makes the title null and skips the row.
            Long stationId = row.optLong(0, -1L);
            if (stationId <= 0L) {
                stationId = null;
            }

            String stationIdText = stationId == null ? null : stationId.toString();
            String title = stationIdText != null
                ? StringUtils.trim(row.optString(1)).toString()
                : null;

            // Rows without an id or with a blank title produce no station.
            boolean hasTitle = title != null && !StringUtils.isBlank(title);
            StreamCandidate bestStream = null;

            if (hasTitle) {
                JSONArray streams = row.optJSONArray(2);
                // Column 2 may hold the stream list as a JSON string instead of an array; blank
                // text, "null", unparsable text or a non-array value all leave the row with no
                // streams.
                if (streams == null) {
                    // The stream list may also arrive as a JSON-encoded string
                    String raw = StringUtils.trim(row.optString(2)).toString();
                    if (raw.length() != 0 && !raw.equalsIgnoreCase("null")) {
                        try {
                            Object parsed = new JSONTokener(raw).nextValue();
                            streams = parsed instanceof JSONArray ? (JSONArray) parsed : null;
                        } catch (Throwable failure) {
                            streams = null;
                        }
                    }
                }

                if (streams != null && streams.length() != 0) {
                    ArrayList<StreamCandidate> candidates = new ArrayList<>(streams.length());
                    for (int streamIndex = 0; streamIndex < streams.length(); streamIndex++) {
                        JSONArray stream = streams.optJSONArray(streamIndex);
                        if (stream == null) {
                            continue;
                        }
                        String url = stream.optString(0);
                        url = url != null ? StringUtils.trim(url).toString() : null;
                        if (url == null || url.length() == 0) {
                            url = null;
                        }
                        if (url != null && (IntParser.startsWith(url, "http://", true) || IntParser.startsWith(url, "https://", true))) {
                            String streamTitle = StringUtils.trim(stream.optString(1)).toString();
                            if (streamTitle.length() == 0) {
                                streamTitle = null;
                            }
                            int bitrate = stream.optInt(2, 0);
                            // The bitrate is divided by 1000 with integer division: 128000 gives
                            // 128, while 999 gives 0 and zero or a missing value gives null.
                            Integer bitrateKbps = bitrate > 0 ? Integer.valueOf(bitrate / 1000) : null;
                            candidates.add(new StreamCandidate(url, streamTitle, bitrateKbps));
                        }
                    }

                    ComparatorKey keySelector = new ComparatorKey(14);
                    // The candidates are sorted with the keyed comparator and the first one is
                    // kept; a row whose streams all fail the url check has no best stream and is
                    // skipped.
                    bestStream = (StreamCandidate) CollectionUtils.firstOrNull(
                        CollectionUtils.sortedWith(candidates, new KeyedComparator(keySelector, 10)));
                }

                if (bestStream != null) {
                    String streamUrl = bestStream.url;
                    // Later row columns are read by position: 8 for artwork, 6 for the text used
                    // as both the country text and the tag source, and 9 to 12 for description
                    // candidates.
                    String artworkUrl = StringUtils.trim(row.optString(8)).toString();
                    boolean hasArtwork = artworkUrl.length() != 0;
                    String country = StringUtils.trim(row.optString(6)).toString();
                    boolean hasCountry = country.length() != 0;
                    String[] descriptionValues = new String[]{
                        StringUtils.trim(row.optString(9)).toString(),
                        StringUtils.trim(row.optString(10)).toString(),
                        StringUtils.trim(row.optString(11)).toString(),
                        StringUtils.trim(row.optString(12)).toString()
                    };

                    String description = null;
                    // The description is the first non-empty value among columns 9 to 12, or null
                    // when all four are empty.
                    for (Object value : (Iterable) RadioUtils.asListOrEmpty((Object[]) descriptionValues)) {
                        if (((String) value).length() > 0) {
                            description = (String) value;
                            break;
                        }
                    }

                    // The app id prefixes the numeric station id, so station 4711 becomes
                    // `fmstream_4711`.
                    String appId = "fmstream_" + stationIdText;
                    String countryCode = StringUtils.trim(row.optString(5)).toString();
                    Locale locale = Locale.US;
                    // Column 5 is uppercased with Locale.US before matching, so "usa" and "USA"
                    // both map to "US".
                    String upperCountryCode = AppUtils2.toUpperCaseLocale(locale, countryCode, locale);

                    // Map the site's short country codes to ISO codes
                    String stationCountry;
                    // The switch dispatches on the string's hashCode and then confirms with
                    // equals, so a different code that shares a hash still maps to null. Only the
                    // eight listed codes get a country; any other value, including an empty one,
                    // gives null.
                    switch (upperCountryCode.hashCode()) {
                        case 68:
                            stationCountry = upperCountryCode.equals("D") ? "DE" : null;
                            break;
                        case 69:
                            stationCountry = upperCountryCode.equals("E") ? "ES" : null;
                            break;
                        case 70:
                            stationCountry = upperCountryCode.equals("F") ? "FR" : null;
                            break;
                        case 71:
                            stationCountry = upperCountryCode.equals("G") ? "GB" : null;
                            break;
                        case 73:
                            stationCountry = upperCountryCode.equals("I") ? "IT" : null;
                            break;
                        case 66480:
                            stationCountry = upperCountryCode.equals("CAN") ? "CA" : null;
                            break;
                        case 72639:
                            stationCountry = upperCountryCode.equals("IND") ? "IN" : null;
                            break;
                        case 84323:
                            stationCountry = upperCountryCode.equals("USA") ? "US" : null;
                            break;
                        default:
                            stationCountry = null;
                            break;
                    }

                    List<String> genreTags = null;
                    if (hasCountry) {
                        // Splits column 6 on spaces, commas, slashes and ampersands, then trims
                        // and lowercases each part and drops empty ones; for example "Pop / Rock &
                        // Jazz" gives pop, rock and jazz.
                        Iterable separatedParts = (Iterable) StringUtils.split(country, new char[]{' ', ',', '/', '&'}, 6);
                        ArrayList<String> normalizedGenres = new ArrayList(CollectionUtils2.sizeOrDefault(separatedParts, 10));
                        for (Object part : separatedParts) {
                            String genre = StringUtils.trim((String) part).toString();
                            Locale localeUs = Locale.US;
                            localeUs.getClass();
                            normalizedGenres.add(genre.toLowerCase(localeUs));
                        }

                        ArrayList nonEmpty = new ArrayList();
                        for (String genre : normalizedGenres) {
                            if (genre.length() > 0) {
                                nonEmpty.add(genre);
                            }
                        }
                        genreTags = nonEmpty;
                    }

                    List tags = genreTags != null ? genreTags : EmptyList.INSTANCE;
                    Integer bitrateKbps = bestStream.bitrateKbps;
                    String streamTitle = bestStream.title;
                    // Each station records one source reference pointing back to this source, its
                    // id and the chosen stream url.
                    List sourceRefs = RadioUtils.singletonList(new RadioSourceRef(
                        source,
                        stationIdText,
                        streamUrl,
                        "fmstream_search"
                    ));

                    Map attrs = Collections.singletonMap("fmstream_id", stationIdText);
                    attrs.getClass();
                    Map description2 = description == null ? null : Collections.singletonMap("description", description);
                    if (description2 == null) {
                        description2 = EmptyMapHolder.INSTANCE;
                    }
                    // The LinkedHashMap keeps fmstream_id first and adds description after it only
                    // when a description was found.
                    AbstractMap mergedAttrs = new LinkedHashMap(attrs);
                    mergedAttrs.putAll(description2);

                    stations.add(new RadioStation(
                        appId,
                        source,
                        stationIdText,
                        title,
                        streamUrl,
                        hasArtwork ? artworkUrl : null,
                        null,
                        null,
                        stationCountry,
                        null,
                        null,
                        hasCountry ? country : null,
                        null,
                        tags,
                        bitrateKbps,
                        streamTitle,
                        null,
                        null,
                        null,
                        Boolean.TRUE,
                        sourceRefs,
                        "fmstream_search",
                        mergedAttrs,
                        464576
                    ));
                }
            }
        }

        return stations;
    }
}
