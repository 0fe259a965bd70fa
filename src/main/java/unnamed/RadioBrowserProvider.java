/*
 * Answers station queries by building Radio Browser API URLs from trimmed, URL-encoded filters,
 * fetching and parsing the replies, and turning each result into a RadioStation through toStation,
 * tagged with a browse-source string derived from the inputs. Most queries fetch JSON with
 * HttpClient.fetch and parse it with RadioStations.parseStations. Every result list passes through
 * cleanStations, either directly or inside mergeStations; cleanStations drops stations without a
 * playable URL and upgrades http homepages. The two text searches make a second request when the
 * first returns fewer than limit stations, then merge both lists into one best-voted station per
 * key before truncating to limit. Blank required filters return the empty list without a request,
 * and language inputs are resolved to English display names by languageName.
 */
package unnamed;

import kotlin.text.StringsKt;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class RadioBrowserProvider implements MediaQueryDao {
    /**
     * Stamped onto every RadioSourceRef and RadioStation that toStation builds, and lowercased
     * into the fallback id when a station has none.
     */
    public final SourceType source = SourceType.RADIO_BROWSER;

    public RadioBrowserProvider() {
        CollectionsKt.listOf((SearchType[])(new SearchType[]{SearchType.TOP_STATIONS, SearchType.TEXT_SEARCH, SearchType.GENRE_SEARCH, SearchType.COUNTRY_FILTER, SearchType.LANGUAGE_FILTER}));
    }

    @Override
    public final SourceType getSourceType() {
        return this.source;
    }

    /**
     * Free-text name search with paging: the trimmed, encoded query goes into the name parameter
     * together with limit, offset and hidebroken=true. A short first page triggers a tag search on
     * the same text.
     */
    @Override
    public final List queryItemsRange(int limit, int offset, String query) {
        try {
            String normalizedQuery = CommonUtils2.normalize(query, query);
            List empty = EmptyList.INSTANCE;
            // A query that normalizes to empty returns the empty list before any request is made.
            if (normalizedQuery.length() == 0) {
                return empty;
            }
            String url = "https://de1.api.radio-browser.info/json/stations/search?name=" + URLEncoder.encode(StringsKt.trim((CharSequence) normalizedQuery).toString(), StandardCharsets.UTF_8.name()) + "&limit=" + limit + "&offset=" + offset + "&hidebroken=true";
            List stations = RadioStations.parseStations(HttpClient.fetch(7000, 10000, url));
            // The tag search runs only when the name search came back short. With limit 20 and 12
            // name hits, the tag results are fetched, duplicates collapse in mergeStations, and
            // take keeps at most 20. A full first page skips the second request but still passes
            // through mergeStations, so entries without a playable URL and duplicate entries are
            // removed even then.
            Iterable merged = (Iterable) CollectionUtils.take((Iterable) mergeStations(stations, stations.size() < limit ? RadioStations.searchByTag(limit, offset, normalizedQuery) : empty), limit);
            ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(merged, 10));
            for (RemoteStation station : (Iterable<RemoteStation>) merged) {
                // Every station gets the same browse source: 'rb_search_' plus the normalized
                // query, with no lowercasing or space replacement, unlike the browse sources of
                // the filter queries.
                result.add(this.toStation(station, "rb_search_".concat(normalizedQuery)));
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow; the throw
            // keyword is there only so the compiler sees the block end.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Searches by country code, language and tag at once, asking for up to limit unbroken stations
     * with order=clickcount and reverse=true. All three inputs must be usable: a blank language,
     * country or tag returns the empty list with no request.
     */
    @Override
    public final List queryItemsWithSort(int limit, String countryCode, String language, String tag) {
        try {
            // Country codes are sent and recorded in uppercase, so ' de ' becomes 'DE' in both the
            // URL and the browse source.
            String country = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.US);
            // languageName turns a code such as 'de' into a display name like 'German', and
            // returns null only for blank input.
            String languageValue = languageName(language);
            if (languageValue != null) {
                String tagValue = StringsKt.trim((CharSequence) tag).toString();
                if (country.length() != 0 && tagValue.length() != 0) {
                    Charset charset = StandardCharsets.UTF_8;
                    String encodedCountry = URLEncoder.encode(StringsKt.trim((CharSequence) country).toString(), charset.name());
                    // The display name is sent lowercased, so 'German' is requested as 'german'.
                    String encodedLanguage = URLEncoder.encode(StringsKt.trim((CharSequence) languageValue).toString().toLowerCase(Locale.US), charset.name());
                    String encodedTag = URLEncoder.encode(StringsKt.trim((CharSequence) tagValue).toString(), charset.name());
                    String url = "https://de1.api.radio-browser.info/json/stations/search?countrycode=" + encodedCountry + "&language=" + encodedLanguage + "&tag=" + encodedTag + "&limit=" + limit + "&hidebroken=true&order=clickcount&reverse=true";
                    ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
                    ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
                    for (RemoteStation station : (List<RemoteStation>) stations) {
                        // Example: country 'DE', language 'German' and tag 'Hard Rock' give
                        // 'rb_country_DE_language_german_tag_hard_rock'. The country keeps its
                        // case, while language and tag are lowercased with spaces turned into
                        // underscores.
                        String browseSource = "rb_country_" + country + "_language_" + languageValue.toLowerCase(Locale.US).replace(' ', '_') + "_tag_" + tagValue.toLowerCase(Locale.US).replace(' ', '_');
                        result.add(this.toStation(station, browseSource));
                    }
                    return result;
                }
            }
            return EmptyList.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The three-way search without the country: language and tag must both be non-blank, results
     * are ordered by click count and cleaned, and the browse source takes the form
     * 'rb_language_<language>_tag_<tag>'.
     */
    @Override
    public final List queryItemsByPair(int limit, String language, String tag) {
        try {
            String languageValue = languageName(language);
            if (languageValue != null) {
                String tagValue = StringsKt.trim((CharSequence) tag).toString();
                if (tagValue.length() != 0) {
                    String lowerLanguage = StringsKt.trim((CharSequence) languageValue).toString().toLowerCase(Locale.US);
                    Charset charset = StandardCharsets.UTF_8;
                    String url = "https://de1.api.radio-browser.info/json/stations/search?language=" + URLEncoder.encode(lowerLanguage, charset.name()) + "&tag=" + URLEncoder.encode(StringsKt.trim((CharSequence) tagValue).toString(), charset.name()) + "&limit=" + limit + "&hidebroken=true&order=clickcount&reverse=true";
                    ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
                    ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
                    for (RemoteStation station : (List<RemoteStation>) stations) {
                        String browseSource = "rb_language_" + languageValue.toLowerCase(Locale.US).replace(' ', '_') + "_tag_" + tagValue.toLowerCase(Locale.US).replace(' ', '_');
                        result.add(this.toStation(station, browseSource));
                    }
                    return result;
                }
            }
            return EmptyList.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Country plus tag search; if either is blank, it returns empty before any request. There is
     * no lookup step here, so the tag is sent trimmed but otherwise as typed.
     */
    @Override
    public final List queryItemsWithExtra(int limit, String countryCode, String tag) {
        try {
            String country = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.US);
            String tagValue = StringsKt.trim((CharSequence) tag).toString();
            if (country.length() == 0 || tagValue.length() == 0) {
                return EmptyList.INSTANCE;
            }
            Charset charset = StandardCharsets.UTF_8;
            String url = "https://de1.api.radio-browser.info/json/stations/search?countrycode=" + URLEncoder.encode(StringsKt.trim((CharSequence) country).toString(), charset.name()) + "&tag=" + URLEncoder.encode(StringsKt.trim((CharSequence) tagValue).toString(), charset.name()) + "&limit=" + limit + "&hidebroken=true&order=clickcount&reverse=true";
            ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
            ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
            for (RemoteStation station : (List<RemoteStation>) stations) {
                String browseSource = "rb_country_" + country + "_tag_" + tagValue.toLowerCase(Locale.US).replace(' ', '_');
                result.add(this.toStation(station, browseSource));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Country plus language search. The language goes through languageName first, and a blank
     * value for either input returns the empty list.
     */
    @Override
    public final List queryItemsByType(int limit, String countryCode, String language) {
        try {
            String country = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.US);
            String languageValue = languageName(language);
            if (languageValue == null || country.length() == 0) {
                return EmptyList.INSTANCE;
            }
            Charset charset = StandardCharsets.UTF_8;
            String encodedCountry = URLEncoder.encode(StringsKt.trim((CharSequence) country).toString(), charset.name());
            String encodedLanguage = URLEncoder.encode(StringsKt.trim((CharSequence) languageValue).toString().toLowerCase(Locale.US), charset.name());
            String url = "https://de1.api.radio-browser.info/json/stations/search?countrycode=" + encodedCountry + "&language=" + encodedLanguage + "&limit=" + limit + "&hidebroken=true&order=clickcount&reverse=true";
            ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
            ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
            for (RemoteStation station : (List<RemoteStation>) stations) {
                String browseSource = "rb_country_" + country + "_language_" + languageValue.toLowerCase(Locale.US).replace(' ', '_');
                result.add(this.toStation(station, browseSource));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Language-only listing through the bylanguageexact path endpoint rather than the search query
     * string, ordered by click count.
     */
    @Override
    public final List queryItemsByKey(int limit, String language) {
        try {
            String languageValue = languageName(language);
            if (languageValue == null) {
                return EmptyList.INSTANCE;
            }
            // URLEncoder uses form encoding, which turns spaces into '+', and a '+' inside a path
            // segment does not read as a space. Swapping in '%20' turns 'Swiss German' into
            // 'swiss%20german'.
            String encodedLanguage = URLEncoder.encode(StringsKt.trim((CharSequence) languageValue).toString().toLowerCase(Locale.US), StandardCharsets.UTF_8.name()).replace("+", "%20");
            String url = "https://de1.api.radio-browser.info/json/stations/bylanguageexact/" + encodedLanguage + "?limit=" + limit + "&hidebroken=true&order=clickcount&reverse=true";
            ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
            ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
            for (RemoteStation station : (List<RemoteStation>) stations) {
                // The browse source keeps the display name with underscores, so 'Swiss German'
                // becomes 'rb_language_swiss_german'.
                result.add(this.toStation(station, "rb_language_".concat(languageValue.toLowerCase(Locale.US).replace(' ', '_'))));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the empty list for any limit and codec, without making a request.
     */
    @Override
    public final List queryJsonItems(int limit, String codec) {
        return EmptyList.INSTANCE;
    }

    /**
     * Returns the empty list for any limit and vote threshold, without making a request.
     */
    @Override
    public final List queryItemsPage(int limit, int minVotes) {
        return EmptyList.INSTANCE;
    }

    /**
     * Country-only listing through the bycountrycodeexact path endpoint. The code is trimmed,
     * uppercased and encoded, and a blank code yields the empty list.
     */
    @Override
    public final List queryItems(int limit, String countryCode) {
        try {
            String country = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.US);
            if (country.length() == 0) {
                return EmptyList.INSTANCE;
            }
            String encodedCountry = URLEncoder.encode(StringsKt.trim((CharSequence) country).toString(), StandardCharsets.UTF_8.name());
            String url = "https://de1.api.radio-browser.info/json/stations/bycountrycodeexact/" + encodedCountry + "?limit=" + limit + "&hidebroken=true&order=clickcount&reverse=true";
            ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
            ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
            for (RemoteStation station : (List<RemoteStation>) stations) {
                result.add(this.toStation(station, "rb_country_".concat(country)));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lists top stations by clicks from the topclick endpoint. This method has no try block, so
     * exceptions from the fetch or parse propagate directly rather than through sneakyThrow.
     */
    @Override
    public final List queryCountByType(int count) {
        // Counts below 1 are raised to 1, so 0 or -5 requests 'topclick/1'; larger values go into
        // the path unchanged.
        int safeCount = count < 1 ? 1 : count;
        String url = "https://de1.api.radio-browser.info/json/stations/topclick/" + safeCount + "?hidebroken=true";
        ArrayList stations = cleanStations(RadioStations.parseStations(HttpClient.fetch(7000, 10000, url)));
        ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(stations, 10));
        for (RemoteStation station : (List<RemoteStation>) stations) {
            result.add(this.toStation(station, "rb_topclick"));
        }
        return result;
    }

    // Keeps one station per key, preferring more votes and then more listeners.
    public static List mergeStations(List primary, List secondary) {
        // An insertion-ordered map from dedup key to the best station seen so far. Replacing a
        // value keeps the key in its first position, so the output order follows where each key
        // first appeared among the candidates.
        LinkedHashMap bestById = new LinkedHashMap<>();
        // The primary list goes first into the candidate list. Because a later candidate must be
        // strictly better to replace an earlier one, the copy seen first wins a full tie. Stations
        // with no playable URL are dropped before any key is built.
        ArrayList candidates = cleanStations(CollectionUtils.plus((Iterable) secondary, (Collection) primary));
        for (RemoteStation candidate : (List<RemoteStation>) candidates) {
            String explicitId = candidate.id;
            String nameKey = StringsKt.trim((CharSequence) candidate.name).toString().toLowerCase(Locale.US);
            String urlKey = RadioUtils.normalizeUrl(candidate.urlResolved);
            // When both the trimmed lowercased name and the normalized URL are non-empty, the key
            // is name, '|', URL, so ' Jazz FM ' at URL u gives 'jazz fm|u'. The station id is used
            // only when one of those two is empty and the id is not blank. Otherwise the key falls
            // back to the URL, then to the name.
            String key;
            if (nameKey.length() > 0 && urlKey.length() > 0) {
                key = nameKey + "|" + urlKey;
            } else if (explicitId == null || StringsKt.isBlank(explicitId)) {
                key = urlKey.length() > 0 ? urlKey : nameKey;
            } else {
                key = explicitId;
            }

            RemoteStation existing = (RemoteStation) bestById.get(key);
            if (existing != null) {
                // A missing vote count is treated as Integer.MIN_VALUE, so any station with votes
                // beats one without. Two stations that both lack votes tie and are compared on
                // listeners.
                int existingVotes = existing.votes != null ? existing.votes : Integer.MIN_VALUE;
                int incomingVotes = candidate.votes != null ? candidate.votes : Integer.MIN_VALUE;
                // Example: against 10 existing votes, an incoming 12 replaces the station and an
                // incoming 8 is skipped. At 10 against 10, listeners decide: 300 beats 250, while
                // equal listeners leave the earlier copy in place.
                if (incomingVotes != existingVotes) {
                    if (incomingVotes <= existingVotes) {
                        continue;
                    }
                } else {
                    int existingListeners = existing.listeners != null ? existing.listeners : Integer.MIN_VALUE;
                    int incomingListeners = candidate.listeners != null ? candidate.listeners : Integer.MIN_VALUE;
                    if (incomingListeners <= existingListeners) {
                        continue;
                    }
                }
            }
            // Reached both for a key not seen before and for a candidate that is strictly better
            // than the current holder.
            bestById.put(key, candidate);
        }

        Collection values = bestById.values();
        // Copies the map values into a list: one station per key, in first-seen key order.
        return CollectionUtils.toList((Iterable) values);
    }

    /**
     * Builds a new list and leaves the input untouched, keeping order. Each station whose trimmed
     * urlResolved is non-empty is copied with that trimmed URL and a normalized homepage; every
     * other station is dropped.
     */
    public static ArrayList cleanStations(List stations) {
        ArrayList cleaned = new ArrayList<>(stations.size());
        for (RemoteStation station : (List<RemoteStation>) stations) {
            String playableUrl = null;
            if (station.urlResolved != null) {
                playableUrl = StringsKt.trim((CharSequence) station.urlResolved).toString();
                if (playableUrl.length() == 0) {
                    playableUrl = null;
                }
            }
            if (playableUrl == null || StringsKt.isBlank(playableUrl)) {
                continue;
            }

            String httpsHomepage = null;
            if (station.homepageUrl != null) {
                String homepage = StringsKt.trim((CharSequence) station.homepageUrl).toString();
                if (homepage.length() != 0) {
                    if (StringsKt.startsWith(homepage, "http://", true)) {
                        httpsHomepage = "https://".concat(homepage.substring(7));
                    } else {
                        httpsHomepage = homepage;
                    }
                }
            }

            // Every field except the URL and the homepage is carried over as is, image URL
            // included.
            cleaned.add(new RemoteStation(station.id, station.name, playableUrl, httpsHomepage, station.imageUrl, station.genresCsv, station.country, station.countryCode, station.state, station.language, station.languagesCsv, station.votes, station.codec, station.bitrate, station.listeners, station.clickCount, station.hls));
        }
        return cleaned;
    }

    /**
     * Blank input gives null, which every caller treats as no language. Otherwise a two-letter
     * code such as 'de' or a three-letter one such as 'deu' matches the first available locale
     * with that code and yields its US display name, 'German'.
     */
    public static String languageName(String language) {
        String input = StringsKt.trim((CharSequence) language).toString();
        if (input.length() == 0) {
            return null;
        }
        String normalized = input.toLowerCase(Locale.US);
        Locale[] availableLocales = Locale.getAvailableLocales();
        for (Locale locale : availableLocales) {
            String code = StringsKt.trim((CharSequence) locale.getLanguage()).toString().toLowerCase(Locale.US);
            if (code.equals(normalized)) {
                String displayName = StringsKt.trim((CharSequence) locale.getDisplayLanguage(Locale.US)).toString();
                if (displayName.length() > 0) {
                    return displayName;
                }
            }

            String iso3;
            // getISO3Language throws MissingResourceException for a locale with no three-letter
            // code. Such locales count as non-matching instead of aborting the scan.
            try {
                iso3 = StringsKt.trim((CharSequence) locale.getISO3Language()).toString().toLowerCase(Locale.US);
            } catch (Exception e) {
                iso3 = "";
            }

            if (iso3.equals(normalized)) {
                String displayName = StringsKt.trim((CharSequence) locale.getDisplayLanguage(Locale.US)).toString();
                if (displayName.length() > 0) {
                    return displayName;
                }
            }
        }

        if (input.length() > 0) {
            // No locale matched, so the trimmed input is returned with its first character passed
            // through capitalizeChar if it is lowercase; the rest is kept as typed.
            char first = input.charAt(0);
            String head;
            if (Character.isLowerCase(first)) {
                head = RadioStationUtils.capitalizeChar(first, Locale.US);
            } else {
                head = String.valueOf(first);
            }
            input = new StringBuilder().append((Object) head).append(input.substring(1)).toString();
        }
        return input;
    }

    /**
     * Converts one RemoteStation into a RadioStation carrying a single RadioSourceRef, which
     * records this provider, the station id, the playable URL and the browse source.
     */
    public final RadioStation toStation(RemoteStation station, String browseSource) {
        String stationId = station.id;
        String name = station.name;
        String playableUrl = null;
        if (station.urlResolved != null) {
            playableUrl = StringsKt.trim((CharSequence) station.urlResolved).toString();
            if (playableUrl.length() == 0) {
                playableUrl = null;
            }
        }

        // A null or blank urlResolved raises IllegalStateException naming the station. Every
        // caller in this class passes stations already filtered by cleanStations, which keeps this
        // from firing there.
        if (playableUrl == null) {
            throw new IllegalStateException("RadioBrowser station missing playable urlResolved for ".concat(name).toString());
        }

        List languageCodes;
        if (station.languagesCsv != null) {
            // Comma lists are split, each piece is trimmed and empty pieces are dropped, so 'en,
            // ,de' gives ['en', 'de']. A null list gives the empty list.
            Iterable parts = (Iterable) StringsKt.split(station.languagesCsv, new String[]{","}, false, 0);
            ArrayList languagesList = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                String trimmed = StringsKt.trim((CharSequence) part).toString();
                if (trimmed.length() != 0) {
                    languagesList.add(trimmed);
                }
            }
            languageCodes = languagesList;
        } else {
            languageCodes = EmptyList.INSTANCE;
        }

        List genresList = EmptyList.INSTANCE;
        if (station.genresCsv != null) {
            Iterable parts = (Iterable) StringsKt.split(station.genresCsv, new String[]{","}, false, 0);
            ArrayList genres = new ArrayList<>();
            genresList = genres;
            for (String part : (Iterable<String>) parts) {
                String trimmed = StringsKt.trim((CharSequence) part).toString();
                if (trimmed.length() != 0) {
                    genres.add(trimmed);
                }
            }
        }

        SourceType sourceType = this.source;
        RadioSourceRef sourceRef = new RadioSourceRef(sourceType, stationId, playableUrl, browseSource);
        String mergedId = stationId;
        // Stations without an id get 'radio_browser_' followed by the hashCode of the untrimmed
        // name, so the same name always yields the same id.
        if (mergedId == null) {
            mergedId = sourceType.name().toLowerCase(Locale.ROOT) + "_" + name.hashCode();
        }
        // Unlike mergedId, the provider id stays null when the station has none.
        String providerStationId = station.id;
        String trimmedName = StringsKt.trim((CharSequence) name).toString();

        // Same case-insensitive http-to-https upgrade as cleanStations, repeated here because
        // toStation accepts any RemoteStation.
        String httpsHomepage = null;
        if (station.homepageUrl != null) {
            String homepage = StringsKt.trim((CharSequence) station.homepageUrl).toString();
            if (homepage.length() != 0) {
                if (StringsKt.startsWith(homepage, "http://", true)) {
                    httpsHomepage = "https://".concat(homepage.substring(7));
                } else {
                    httpsHomepage = homepage;
                }
            }
        }

        String firstGenre = (String) CollectionUtils.firstOrNull(genresList);
        List otherGenres = CollectionUtils.drop((Iterable) genresList, 1);
        Integer hls = station.hls;
        // Only an hls value of exactly 1 marks the stream as HLS; null or any other value gives
        // false.
        Boolean isHls = hls != null && hls.intValue() == 1;
        List sources = RadioUtils.singletonList(sourceRef);
        // Metadata gets a 'language' entry and a 'votes' entry only when those fields are present.
        // Votes are stored as a decimal string, so 42 becomes '42'.
        java.util.LinkedHashMap metadata = new java.util.LinkedHashMap();
        if (station.language != null) {
            metadata.put("language", station.language);
        }

        Number votes = station.votes;
        if (votes != null) {
            metadata.put("votes", String.valueOf(votes.intValue()));
        }

        java.util.Map builtMetadata = metadata;
        return new RadioStation(mergedId, this.source, providerStationId, trimmedName, playableUrl, httpsHomepage, station.imageUrl, station.country, station.countryCode, station.state, languageCodes, firstGenre, otherGenres, genresList, station.bitrate, station.codec, null, station.listeners, station.clickCount, isHls, sources, browseSource, builtMetadata, 65536);
    }

    /**
     * Text search optionally scoped by country, language and tag. Null or blank scope values are
     * ignored, and with none left the call is simply queryItemsRange.
     */
    public final List searchStations(int limit, int offset, String rawQuery, String rawCountry, String rawLanguage, String rawTag) {
        String query = CommonUtils2.normalize(rawQuery, rawQuery);
        List fallback = EmptyList.INSTANCE;
        if (query.length() == 0) {
            return fallback;
        }

        String countryCode = null;
        if (rawCountry != null) {
            countryCode = StringsKt.trim((CharSequence) rawCountry).toString().toUpperCase(Locale.US);
            if (countryCode.length() == 0) {
                countryCode = null;
            }
        }
        // languageName returns null for a blank string, so an empty language counts as absent,
        // just like a null one.
        String languageName = rawLanguage != null ? languageName(rawLanguage) : null;
        String tag = null;
        if (rawTag != null) {
            tag = StringsKt.trim((CharSequence) rawTag).toString();
            if (tag.length() == 0) {
                tag = null;
            }
        }
        if (countryCode == null && languageName == null && tag == null) {
            return this.queryItemsRange(limit, offset, query);
        }

        // The scoped search runs first. If it returns fewer than limit, say 4 of 10, a second
        // scoped search runs with empty text and the query used as the tag, replacing any tag
        // given. Both lists are merged and cut back to limit.
        List stationsList = RadioStations.searchStations(limit, offset, query, countryCode, languageName, tag);
        if (stationsList.size() < limit) {
            fallback = RadioStations.searchStations(limit, offset, "", countryCode, languageName, query);
        }
        Iterable merged = (Iterable) CollectionUtils.take((Iterable) mergeStations(stationsList, fallback), limit);
        ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(merged, 10));
        for (RemoteStation station : (Iterable<RemoteStation>) merged) {
            // Browse source example: country ' de ', language 'German', no tag and query 'Jazz
            // Rock' give 'rb_scoped_country_de_language_german_jazz_rock'. The country is
            // lowercased here, unlike in the filter queries.
            ArrayList parts = new ArrayList<>();
            parts.add("rb_scoped");
            if (countryCode != null) {
                parts.add("country_".concat(countryCode.toLowerCase(Locale.US)));
            }

            if (languageName != null) {
                parts.add("language_".concat(languageName.toLowerCase(Locale.US).replace(' ', '_')));
            }

            if (tag != null) {
                parts.add("tag_".concat(tag.toLowerCase(Locale.US).replace(' ', '_')));
            }

            parts.add(query.toLowerCase(Locale.US).replace(' ', '_'));
            result.add(this.toStation(station, CollectionUtils.joinToString(parts, "_", null, null, null, 62)));
        }
        return result;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is with no
        // wrapping. The declared RuntimeException is never returned; it only lets callers write
        // 'throw sneakyThrow(e)'.
        throw (T) thrown;
    }
}
