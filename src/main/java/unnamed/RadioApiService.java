/*
 * Fetches radio stations over HTTP from the Shoutcast API and turns them into station models. Each
 * working query builds a request URL, fetches it with HttpClient.get and parses the reply. The
 * top, search and genre id queries parse with CodecHelper.parseStations, while the now-playing
 * query reads the JSON station list directly. Every Station is then mapped through
 * PlaybackHelper.buildStationModel with sourceType and a tag naming the query. The other interface
 * methods at most null-check some arguments and return EmptyList.INSTANCE, and no state changes
 * between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

/**
 * Radio station source backed by the Shoutcast API. Only the top, search,
 * genre id and now playing queries return results.
 */
public final class RadioApiService implements MediaQueryDao {
    public final MediaHelper requestBuilder;
    public final SourceType sourceType;

    public RadioApiService() {
        this.requestBuilder = new MediaHelper(19);
        // sourceType is passed to every buildStationModel call and is what getSourceType()
        // reports.
        this.sourceType = SourceType.SHOUTCAST;
        CollectionsKt.listOf(new SearchType[] { SearchType.TOP_STATIONS, SearchType.TEXT_SEARCH, SearchType.GENRE_SEARCH, SearchType.GENRE_TREE, SearchType.GENRE_ID_SEARCH, SearchType.NOW_PLAYING_SEARCH });
    }

    /**
     * Ignores both arguments and returns the shared empty list.
     */
    @Override
    public final List queryItemsByKey(int limit, String genre) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsByPair(int limit, String filter, String search) {
        // getClass() throws NullPointerException for a null search string; the other arguments are
        // not checked.
        search.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItems(int limit, String query) {
        query.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsWithSort(int limit, String param1, String param2, String param3) {
        param2.getClass();
        param3.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final SourceType getSourceType() {
        return this.sourceType;
    }

    @Override
    public final List queryJsonItems(int limit, String query) throws UnsupportedEncodingException, JSONException {
        // An empty normalized query ends the call with the empty list, so no request is sent.
        String trimmedQuery = CommonUtils2.normalize(query, query);
        int length = trimmedQuery.length();
        List stationObjects = EmptyList.INSTANCE;
        if (length == 0) {
            return stationObjects;
        }
        // The trimmed query is percent-encoded as UTF-8 for the ct parameter; for example "rock
        // fm" becomes "rock+fm".
        String encoded = URLEncoder.encode(StringUtils.trim(trimmedQuery).toString(), StandardCharsets.UTF_8.name());
        String limitText = String.valueOf(limit);
        String baseUrl = MessageFormatter.formatThree("http://api.shoutcast.com/station/nowplaying?k=YOUR_SHOUTCAST_API_KEY&ct=", encoded, "&f=json");
        String url = limitText != null ? AppUtils2.concatThree(baseUrl, "&limit=", limitText) : baseUrl;
        int index = 0;
        String response = HttpClient.get(0, 0, url);
        // A reply missing the data or stationlist object makes getJSONObject throw JSONException,
        // which reaches the caller.
        JSONObject stationList = new JSONObject(response).getJSONObject("data").getJSONObject("stationlist");
        // tunein is optional; when it is absent the stream base is looked up only in stationList.
        JSONObject tuneIn = stationList.optJSONObject("tunein");
        // Stream base path: first non-blank of the known keys, from "tunein" first, then from the station list
        String streamBase;
        l1: {
            if (tuneIn != null) {
                String[] keys = {"base-m3u", "base", ""};
                int keyIndex = 0;
                while (true) {
                    if (keyIndex < 3) {
                        String key = keys[keyIndex];
                        if (tuneIn.has(key) && !tuneIn.isNull(key)) {
                            streamBase = tuneIn.get(key).toString();
                        } else {
                            streamBase = null;
                        }
                        if (streamBase == null) {
                            keyIndex++;
                            continue;
                        }
                        if (StringUtils.isBlank(streamBase)) {
                            streamBase = null;
                        }
                        if (streamBase == null) {
                            keyIndex++;
                            continue;
                        }
                    } else {
                        streamBase = null;
                    }
                    if (streamBase == null) {
                        break;
                    }
                    // A non-blank value found in tunein leaves the labelled block and skips the
                    // stationList lookup.
                    break l1;
                }
            }
            // Reached when tunein is missing or has no non-blank value under any of the three
            // keys; if stationList has none either, streamBase stays null and buildStation
            // receives null.
            String[] keys = {"base-m3u", "base", ""};
            int keyIndex = 0;
            while (true) {
                if (keyIndex >= 3) {
                    streamBase = null;
                    break;
                }
                String key = keys[keyIndex];
                if (stationList.has(key) && !stationList.isNull(key)) {
                    streamBase = stationList.get(key).toString();
                } else {
                    streamBase = null;
                }
                if (streamBase != null) {
                    if (StringUtils.isBlank(streamBase)) {
                        streamBase = null;
                    }
                    if (streamBase != null) {
                        break;
                    }
                }
                keyIndex++;
            }
        }
        // station may be one object or an array. A single object is wrapped in a one-element list,
        // and array entries that are not objects are skipped. A missing or other value leaves the
        // list empty, so the method returns no models.
        if (stationList.has("station") && !stationList.isNull("station")) {
            Object station = stationList.get("station");
            if (station instanceof JSONObject) {
                stationObjects = RadioUtils.singletonList(station);
            } else if (station instanceof JSONArray) {
                JSONArray array = (JSONArray) station;
                int arrayLength = array.length();
                ArrayList objects = new ArrayList(arrayLength);
                int count = array.length();
                for (int position = 0; position < count; position++) {
                    JSONObject item = array.optJSONObject(position);
                    if (item != null) {
                        objects.add(item);
                    }
                }
                stationObjects = CollectionsKt.toList(objects);
            }
        }
        Iterable iterable = (Iterable) stationObjects;
        ArrayList parsed = new ArrayList<>();
        for (JSONObject item : (Iterable<JSONObject>) iterable) {
            // Keys are lower-cased with Locale.US, so "Name" is stored as "name"; null values are
            // dropped and the LinkedHashMap keeps the order the keys were read.
            Map fields = new LinkedHashMap<>();
            Iterator<String> keyIterator = item.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value;
                if (item.has(key) && !item.isNull(key)) {
                    value = item.get(key).toString();
                } else {
                    value = null;
                }
                if (value != null) {
                    Locale locale = Locale.US;
                    String lowerKey = key.toLowerCase(locale);
                    fields.put(lowerKey, value);
                }
            }
            // Every station from this reply shares the one stream base found above.
            parsed.add(CodecHelper.buildStation(streamBase, fields));
        }
        AppLog.d("RadioApiService",
                AppUtils2.buildWithCount(parsed.size(), "FETCH_NOW_PLAYING_DONE query=", trimmedQuery, " size=", " limit=").append(limit).toString());
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(parsed, 10));
        int size = parsed.size();
        while (index < size) {
            Object element = parsed.get(index);
            index++;
            Station station = (Station) element;
            // Each model is tagged with the normalized query; for example "jazz" gives
            // "nowplaying_jazz".
            String tag = "nowplaying_".concat(trimmedQuery);
            models.add(PlaybackHelper.buildStationModel(station, sourceType, tag));
        }
        return models;
    }

    @Override
    public final List queryCountByType(int limit) {
        Object delegate = requestBuilder.delegate;
        String limitText = String.valueOf(limit);
        String url = "http://api.shoutcast.com/legacy/Top500?k=".concat("");
        if (limitText != null) {
            // The limit is sent as a range starting at 0; for example limit 50 gives
            // "&limit=0,50".
            url = AppUtils2.concatThree(url, "&limit=0,", limitText);
        }
        AppLog.d("RadioApiService", "TOP500_FETCH_PRIMARY_START url=".concat(url));
        int index = 0;
        ArrayList stations;
        try {
            // Any network or parse failure goes to the catch block, which tries one other URL.
            stations = CodecHelper.parseStations(HttpClient.get(0, 0, url));
            AppLog.d("RadioApiService", "TOP500_FETCH_PRIMARY_OK url=" + url + " size=" + stations.size());
        } catch (Throwable throwable) {
            // Retry with the lower-case path
            String replaced = IntParser.replace(url, "/legacy/Top500", "/legacy/top500", false);
            // The second replace maps an all-upper-case path to lower case. When neither replace
            // changes the URL, the original failure is rethrown instead of repeating the same
            // request.
            String upperPath = "/legacy/top500".toUpperCase(Locale.ROOT);
            String fallbackUrl = IntParser.replace(replaced, upperPath, "/legacy/top500", false);
            if (TextUtils.equals(url, fallbackUrl)) {
                throw throwable;
            }
            // The first failure is logged as a warning together with the URL that will be tried
            // next.
            AppLog.w("RadioApiService", StringConcat.concatFour("TOP500_FETCH_PRIMARY_FAIL url=", url, ", retrying=", fallbackUrl), throwable);
            try {
                stations = CodecHelper.parseStations(HttpClient.get(0, 0, fallbackUrl));
                AppLog.d("RadioApiService", "TOP500_FETCH_FALLBACK_OK url=" + fallbackUrl + " size=" + stations.size());
            } catch (Throwable throwable2) {
                AppLog.e("RadioApiService", StringConcat.concatFour("TOP500_FETCH_FALLBACK_FAIL url=", fallbackUrl, " error=", throwable2.getMessage()),
                        throwable2);
                // The retry's failure is logged and rethrown; the first failure appears only in
                // the earlier warning.
                throw throwable2;
            }
        }
        AppLog.d("RadioApiService", "FETCH_TOP_DONE size=" + stations.size() + " limit=" + limit);
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
        int size = stations.size();
        while (index < size) {
            Object element = stations.get(index);
            index++;
            // Top-list models all share the fixed tag "top500".
            models.add(PlaybackHelper.buildStationModel((Station) element, sourceType, "top500"));
        }
        return models;
    }

    @Override
    public final List queryItemsRange(int limit, int offset, String query) {
        // The whole body sits inside the try block, so any exception, including a checked one such
        // as UnsupportedEncodingException, leaves through sneakyThrow without being wrapped.
        try {
            String trimmedQuery = CommonUtils2.normalize(query, query);
            if (trimmedQuery.length() == 0) {
                return EmptyList.INSTANCE;
            }
            String encoded = URLEncoder.encode(StringUtils.trim(trimmedQuery).toString(), StandardCharsets.UTF_8.name());
            String offsetText = String.valueOf(offset);
            String limitText = String.valueOf(limit);
            String baseUrl = "http://api.shoutcast.com/legacy/stationsearch?k=YOUR_SHOUTCAST_API_KEY&search=".concat(encoded);
            // Appends the offset and then the limit; for example offset 20 and limit 10 give
            // "&limit=20,10".
            String url = limitText != null ? MessageFormatter.formatFive(baseUrl, "&limit=", offsetText, ",", limitText) : baseUrl;
            int index = 0;
            ArrayList stations = CodecHelper.parseStations(HttpClient.get(0, 0, url));
            AppLog.d("RadioApiService",
                    AppUtils2.buildWithCount(stations.size(), "FETCH_SEARCH_DONE query=", trimmedQuery, " size=", " limit=").append(limit).append(" offset=")
                    .append(offset).toString());
            ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
            int size = stations.size();
            while (index < size) {
                Object element = stations.get(index);
                index++;
                Station station = (Station) element;
                String tag = "search_".concat(trimmedQuery);
                models.add(PlaybackHelper.buildStationModel(station, sourceType, tag));
            }
            return models;
        } catch (Throwable thrown) {
            // The generic T in sneakyThrow lets a checked Throwable pass out of a method that does
            // not declare it; the returned RuntimeException only gives the throw statement a
            // value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final List queryItemsPage(int genreId, int limit) {
        String limitText = String.valueOf(limit);
        // The genre id follows genre_id=, then the range from 0 and the XML format flag; for
        // example genre 5 with limit 20 ends in "genre_id=5&limit=0,20&f=xml".
        String baseUrl = MessageFormatter.appendInt(genreId, "http://api.shoutcast.com/station/advancedsearch?k=YOUR_SHOUTCAST_API_KEY&genre_id=");
        String url = (limitText != null ? AppUtils2.concatThree(baseUrl, "&limit=0,", limitText) : baseUrl).concat("&f=xml");
        int index = 0;
        ArrayList stations = CodecHelper.parseStations(HttpClient.get(0, 0, url));
        AppLog.d("RadioApiService",
                StringConcat.buildWithInts("FETCH_GENRE_ID_DONE genreId=", genreId, " size=", stations.size(), " limit=").append(limit).toString());
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
        int size = stations.size();
        while (index < size) {
            Object element = stations.get(index);
            index++;
            Station station = (Station) element;
            // For example genre id 5 gives the tag "genre_5".
            String tag = "genre_" + genreId;
            models.add(PlaybackHelper.buildStationModel(station, sourceType, tag));
        }
        return models;
    }

    @Override
    public final List queryItemsWithExtra(int limit, String param1, String param2) {
        param1.getClass();
        param2.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsByType(int limit, String param1, String param2) {
        // Only param2 is null-checked here; param1 may be null.
        param2.getClass();
        return EmptyList.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
