/*
 * Searches the iTunes Search API for podcasts and turns each usable result into a Station. search
 * builds the query URL and fetchJson downloads the body. Each JSON result is screened for adult
 * content, checked for an id, a title and an address, and passed to toStation with values from the
 * injected mappers. The static rateLimitUntil deadline is shared by all instances: an HTTP 429
 * sets it, and until it passes every fetch fails at once without reaching the network.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.PodcastAppleApiTemporarilyUnavailableException;
import com.privelor.jukebox.model.Station;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PodcastSearchApi {
    /**
     * Epoch milliseconds before which fetchJson refuses to connect. It stays 0 until the first
     * 429, so no backoff applies at start.
     */
    public static long rateLimitUntil;
    /**
     * Called with the releaseDate string; its Number result is passed to toStation as releaseTime.
     */
    public final Function1 dateParser;
    /**
     * Called with the whole result object; its Number result is passed to toStation as the episode
     * count.
     */
    public final Function1 ratingMapper;
    /**
     * Builds the station id from the numeric id, the feed URL, the collection URL, the title and
     * the creator.
     */
    public final RadioSearchDispatch idMapper;
    public final Function1 titleMapper;
    public final Function1 urlMapper;

    public PodcastSearchApi(Function1 titleMapper, Function1 urlMapper, RadioSearchDispatch idMapper, Function1 dateParser, Function1 ratingMapper, Function1 unusedMapper) {
        this.titleMapper = titleMapper;
        this.urlMapper = urlMapper;
        this.idMapper = idMapper;
        this.dateParser = dateParser;
        this.ratingMapper = ratingMapper;
    }

    public static PodcastAppleApiTemporarilyUnavailableException createRateLimitException() {
        // The remaining wait is floored at 0. With the deadline 5000 ms ahead the message ends in
        // retryAfterMs=5000, and once the deadline has passed it ends in retryAfterMs=0.
        long remaining = rateLimitUntil - System.currentTimeMillis();
        if (remaining < 0) {
            remaining = 0;
        }
        return new PodcastAppleApiTemporarilyUnavailableException("Apple podcast API is temporarily unavailable; retryAfterMs=" + remaining);
    }

    public static String fetchJson(String url) throws IOException {
        try {
            if (System.currentTimeMillis() < rateLimitUntil) {
                throw createRateLimitException();
            }
            // The URL goes through WebServiceHosts.resolve first, and the cast assumes the
            // resolved URL opens an HTTP or HTTPS connection.
            URLConnection connection = new URL(WebServiceHosts.resolve(url)).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            try {
                // Connecting waits at most 8 s and each read at most 15 s before the call fails
                // with an exception.
                httpURLConnection.setConnectTimeout(8000);
                httpURLConnection.setReadTimeout(15000);
                httpURLConnection.setRequestProperty("Accept", "application/json");
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode == 429) {
                    // Backs off for 900000 ms, which is 15 minutes, across all instances, then
                    // throws the same exception that callers see during backoff.
                    rateLimitUntil = System.currentTimeMillis() + 900000;
                    AppLog.w("PodcastAppleApi", "Apple podcast API rate limited; backing off until=" + rateLimitUntil + " url=" + url);
                    throw createRateLimitException();
                }
                if (responseCode == 404) {
                    // A 404 is reported as FileNotFoundException, so search can treat it as no
                    // results rather than as an error.
                    throw new FileNotFoundException(url);
                }
                if (responseCode < 200 || responseCode >= 300) {
                    throw new IOException("Apple podcast API HTTP " + responseCode);
                }
                // Lines are joined without separators, so the returned string holds the body
                // without its line breaks.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                String string;
                try {
                    StringBuilder sb2 = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            string = sb2.toString();
                            break;
                        }
                        sb2.append(line);
                    }
                } catch (Throwable th) {
                    // On failure the reader is closed with the original throwable passed along,
                    // and that throwable is then rethrown; the success path closes the reader
                    // below.
                    PlayerUtils2.closeFinally(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
                return string;
            } finally {
                // Runs on every path once the connection exists, including the error responses
                // thrown above.
                httpURLConnection.disconnect();
            }
        } catch (Throwable thrown) {
            // Every throwable, the unavailable exception included, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public final Station toStation(long id, String title, String creator, String genre, String country, String artworkUrl, String collectionUrl, String feedUrl, long releaseTime, int rank, int episodeCount) {
        Integer episodes;
        Integer trend;
        String stationId = (String) this.idMapper.invoke(id, feedUrl, collectionUrl, title, creator);
        Station station = new Station();
        station.setStationIdProperty(stationId);
        station.name = title;
        station.ctqueryString = creator;
        station.genre = genre;
        station.genre2 = "";
        Locale locale = Locale.US;
        // The country is stored twice, upper-cased in genre3 and lower-cased in lc, both with
        // Locale.US so the device locale has no effect.
        station.genre3 = AppUtils2.toUpperCaseLocale(locale, country, locale);
        String lowerCaseCountry = country.toLowerCase(locale);
        station.lc = lowerCaseCountry;
        station.mt = "podcast";
        station.brbitrate = "";
        station.logo = artworkUrl;
        station.ml = collectionUrl;
        // The playable address prefers the feed URL and falls back to the collection URL when the
        // feed URL is blank.
        station.uriString = !StringUtils.isBlank(feedUrl) ? feedUrl : collectionUrl;
        station.languageHint = "";
        if (episodeCount <= 0) {
            episodes = null;
        } else {
            episodes = Integer.valueOf(episodeCount);
        }
        station.episodeCount = episodes;
        // Release time is divided by 1000 and clamped to 0 through 2147483647. For example,
        // 3000000000000 becomes 3000000000 and is then clamped to 2147483647, and a negative time
        // becomes 0.
        station.voteCount = (int) MusicUtils.coerceInLong(releaseTime / 1000, 0L, 2147483647L);
        // A positive rank maps to 101 minus the rank, floored at 1: rank 1 gives 100, rank 100
        // gives 1 and rank 150 gives 1. A rank of 0 or less gives 0.
        if (rank <= 0) {
            trend = 0;
        } else {
            int inverted = 101 - rank;
            trend = Integer.valueOf(inverted >= 1 ? inverted : 1);
        }
        station.clickTrend = trend;
        String uriString = station.uriString;
        // uriArrayList is set only when the address is not blank; otherwise it keeps whatever the
        // new Station holds.
        if (uriString != null && !StringUtils.isBlank(uriString)) {
            Uri uri = Uri.parse(station.uriString);
            station.uriArrayList = RadioUtils.arrayListOf(new Uri[]{uri});
        }
        return station;
    }

    public final List search(int limit, String query, String country) {
        try {
            // A query judged adult returns an empty list without any network request.
            if (ExplicitContentFilter.isAdult(query)) {
                return EmptyList.INSTANCE;
            }
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            String baseUrl = StringUtils.trimEnd("https://itunes.apple.com/search/", '/');
            String upperCaseCountry = AppUtils2.toUpperCaseLocale(Locale.US, StringUtils.trim(country).toString(), Locale.US);
            // A blank country adds no country parameter at all.
            String countryCode = StringUtils.isBlank(upperCaseCountry) ? null : upperCaseCountry;
            String countryParam = null;
            if (countryCode != null) {
                countryParam = Logger2.concat("&country=", URLEncoder.encode(countryCode, "UTF-8"));
            }
            // For query jazz, country us and limit 25, the query string is
            // ?term=jazz&country=US&media=podcast&entity=podcast&limit=25.
            String url = baseUrl + "?term=" + encodedQuery + (countryParam == null ? "" : countryParam) + "&media=podcast&entity=podcast&limit=" + limit;
            String json;
            try {
                json = fetchJson(url);
            } catch (FileNotFoundException notFound) {
                return EmptyList.INSTANCE;
            }
            JSONArray results = new JSONObject(json).optJSONArray("results");
            if (results == null) {
                return EmptyList.INSTANCE;
            }
            List stations = new ArrayList(results.length());
            int length = results.length();
            for (int index = 0; index < length; index++) {
                // Entries that are not objects, lack screening text or screen as adult are skipped
                // without notice.
                JSONObject item = results.optJSONObject(index);
                if (item != null) {
                    String searchText = ExplicitContentFilter.buildScreeningText(item);
                    if (searchText != null && !ExplicitContentFilter.isAdult(searchText)) {
                        String feedUrl = AppUtils2.optNormalizedString("feedUrl", item);
                        String collectionUrl = AppUtils2.optNormalizedString("collectionViewUrl", item);
                        // The id prefers trackId, then collectionId, then 0, and an id of 0 fails
                        // the check below.
                        long id = item.optLong("trackId", item.optLong("collectionId", 0L));
                        String rawTitle = item.optString("trackName", item.optString("collectionName"));
                        String title = StringUtils.trim(rawTitle).toString();
                        // A result is kept only if it has a positive id, a non-blank title and at
                        // least one of a feed URL or a collection URL.
                        if (id > 0 && !StringUtils.isBlank(title) && (!StringUtils.isBlank(feedUrl) || !StringUtils.isBlank(collectionUrl))) {
                            JSONArray genres = item.optJSONArray("genres");
                            StringBuilder sb2 = new StringBuilder();
                            // The genre falls back from primaryGenreName to the first genres
                            // entry, and finally to the literal Apple.
                            String primaryGenre = AppUtils2.optNormalizedString("primaryGenreName", item);
                            if (!StringUtils.isBlank(primaryGenre)) {
                                sb2.append(primaryGenre);
                            } else if (genres != null && genres.length() > 0) {
                                sb2.append(genres.optString(0));
                            } else {
                                sb2.append("Apple");
                            }
                            String genre = sb2.toString();
                            String creator = AppUtils2.optNormalizedString("artistName", item);
                            Locale locale = Locale.US;
                            // The station country is the country given to search, not one read
                            // from the result, so every station from one search shares it.
                            String stationCountry = AppUtils2.toUpperCaseLocale(locale, StringUtils.trim(country).toString(), locale);
                            String rawArtworkUrl = item.optString("artworkUrl600", item.optString("artworkUrl100"));
                            String artworkUrl = StringUtils.trim(rawArtworkUrl).toString();
                            String releaseDate = item.optString("releaseDate");
                            // The rank is always 0 here, so clickTrend comes out 0 for every
                            // search result.
                            stations.add(toStation(id, title, creator, genre, stationCountry, artworkUrl, collectionUrl, feedUrl, ((Number) this.dateParser.invoke(releaseDate)).longValue(), 0, ((Number) this.ratingMapper.invoke(item)).intValue()));
                        }
                    }
                }
            }
            return stations;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
