/*
 * Converts between stored media rows, browse items and playable Station objects, and settles
 * country and language pairs for browsing by locale. A language name or code goes through
 * languageCodeFromName to a short code, which matchesCountryAndLanguage and resolveLocale then
 * check against two fixed maps after cleaning the country code. entityToModel reads rows and
 * modelToEntity writes them; both pass the item through MoodClassifier.prepare and finalizeWith,
 * and both store a non-positive episode count as null. toStation builds the Station the player
 * uses, and categoryCacheKey, buildBrowseRequest and toPlaylistItem derive cache keys and records
 * from browse entries and items.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import java.util.Collections;

import kotlin.text.MatchResult;
import android.net.Uri;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Utility methods for station categorization and normalization.
 */
public abstract class StationLocaleUtils {

    /**
     * Keys are upper-case country codes, the form that matchesCountryAndLanguage and resolveLocale
     * produce before lookup. Several countries share a language, for example AU, CA, GB, NG, SG,
     * US and ZA all map to "en", and AE, EG and SA all map to "ar".
     */
    public static final Map COUNTRY_TO_LANGUAGE = MapHelpers.mapOf(new ObjectPair("AE", "ar"), new ObjectPair("AU", "en"), new ObjectPair("BD", "bn"), new ObjectPair("BR", "pt"), new ObjectPair("CA", "en"), new ObjectPair("CN", "zh"), new ObjectPair("CZ", "cs"), new ObjectPair("DE", "de"), new ObjectPair("EG", "ar"), new ObjectPair("FR", "fr"), new ObjectPair("GB", "en"), new ObjectPair("GR", "el"), new ObjectPair("HU", "hu"), new ObjectPair("ID", "id"), new ObjectPair("IN", "hi"), new ObjectPair("IR", "fa"), new ObjectPair("IT", "it"), new ObjectPair("JP", "ja"), new ObjectPair("KR", "ko"), new ObjectPair("MX", "es"), new ObjectPair("MY", "ms"), new ObjectPair("NG", "en"), new ObjectPair("NL", "nl"), new ObjectPair("NP", "ne"), new ObjectPair("PH", "fil"), new ObjectPair("PK", "ur"), new ObjectPair("PL", "pl"), new ObjectPair("RO", "ro"), new ObjectPair("RS", "sr"), new ObjectPair("RU", "ru"), new ObjectPair("SA", "ar"), new ObjectPair("SG", "en"), new ObjectPair("SK", "sk"), new ObjectPair("TR", "tr"), new ObjectPair("UA", "uk"), new ObjectPair("US", "en"), new ObjectPair("ZA", "en"));

    /**
     * Gives one home country per language code, so it is not a strict inverse of
     * COUNTRY_TO_LANGUAGE: "en" maps only to "US", and "ta" maps to "IN" even though "IN" maps to
     * "hi" in the other map. "ta" has no entry in COUNTRY_TO_LANGUAGE at all.
     */
    public static final Map LANGUAGE_TO_COUNTRY = MapHelpers.mapOf(new ObjectPair("ar", "SA"), new ObjectPair("bn", "BD"), new ObjectPair("cs", "CZ"), new ObjectPair("de", "DE"), new ObjectPair("el", "GR"), new ObjectPair("en", "US"), new ObjectPair("es", "MX"), new ObjectPair("fa", "IR"), new ObjectPair("fil", "PH"), new ObjectPair("fr", "FR"), new ObjectPair("hi", "IN"), new ObjectPair("hu", "HU"), new ObjectPair("id", "ID"), new ObjectPair("it", "IT"), new ObjectPair("ja", "JP"), new ObjectPair("ko", "KR"), new ObjectPair("ms", "MY"), new ObjectPair("ne", "NP"), new ObjectPair("nl", "NL"), new ObjectPair("pl", "PL"), new ObjectPair("pt", "BR"), new ObjectPair("ro", "RO"), new ObjectPair("ru", "RU"), new ObjectPair("sk", "SK"), new ObjectPair("sr", "RS"), new ObjectPair("ta", "IN"), new ObjectPair("tr", "TR"), new ObjectPair("uk", "UA"), new ObjectPair("ur", "PK"), new ObjectPair("zh", "CN"));

    /** Maps language names to ISO 639-1 codes. */
    public static final String languageCodeFromName(String language) {
        // The getClass call throws NullPointerException when the argument is null, so a null name
        // fails here before any normalization runs.
        language.getClass();
        // The switch below matches the normalized value exactly, so its labels (lower-case names,
        // three-letter codes and tags such as "zh-hans") only hit when normalizeLanguage returns
        // text in that form.
        String normalized = StationUtils.normalizeLanguage(language);
        String str;
        // Several spellings collapse to one code. For example "tgl", "tl", "tagalog" and
        // "filipino" all give "fil", and "chi", "cmn", "zho", "zh-cn", "mandarin" and "chinese"
        // all give "zh".
        switch (normalized) {
            case "spanish":
                str = "es";
                break;
            case "tagalog":
                str = "fil";
                break;
            case "arabic":
                str = "ar";
                break;
            case "french":
                str = "fr";
                break;
            case "german":
                str = "de";
                break;
            case "korean":
                str = "ko";
                break;
            case "nepali":
                str = "ne";
                break;
            case "polish":
                str = "pl";
                break;
            case "turkish":
                str = "tr";
                break;
            case "slovak":
                str = "sk";
                break;
            case "japanese":
                str = "ja";
                break;
            case "filipino":
                str = "fil";
                break;
            case "persian":
                str = "fa";
                break;
            case "zh-hans":
                str = "zh";
                break;
            case "zh-hant":
                str = "zh";
                break;
            case "romanian":
                str = "ro";
                break;
            case "bengali":
                str = "bn";
                break;
            case "tl":
                str = "fil";
                break;
            case "ara":
                str = "ar";
                break;
            case "ben":
                str = "bn";
                break;
            case "ces":
                str = "cs";
                break;
            case "chi":
                str = "zh";
                break;
            case "cmn":
                str = "zh";
                break;
            case "cze":
                str = "cs";
                break;
            case "deu":
                str = "de";
                break;
            case "dut":
                str = "nl";
                break;
            case "ell":
                str = "el";
                break;
            case "fas":
                str = "fa";
                break;
            case "fra":
                str = "fr";
                break;
            case "fre":
                str = "fr";
                break;
            case "ger":
                str = "de";
                break;
            case "gre":
                str = "el";
                break;
            case "hun":
                str = "hu";
                break;
            case "ind":
                str = "id";
                break;
            case "ita":
                str = "it";
                break;
            case "jpn":
                str = "ja";
                break;
            case "kor":
                str = "ko";
                break;
            case "may":
                str = "ms";
                break;
            case "msa":
                str = "ms";
                break;
            case "nep":
                str = "ne";
                break;
            case "nld":
                str = "nl";
                break;
            case "per":
                str = "fa";
                break;
            case "pol":
                str = "pl";
                break;
            case "por":
                str = "pt";
                break;
            case "ron":
                str = "ro";
                break;
            case "rum":
                str = "ro";
                break;
            case "rus":
                str = "ru";
                break;
            case "slk":
                str = "sk";
                break;
            case "slo":
                str = "sk";
                break;
            case "spa":
                str = "es";
                break;
            case "srp":
                str = "sr";
                break;
            case "tam":
                str = "ta";
                break;
            case "tgl":
                str = "fil";
                break;
            case "tur":
                str = "tr";
                break;
            case "ukr":
                str = "uk";
                break;
            case "urd":
                str = "ur";
                break;
            case "zho":
                str = "zh";
                break;
            case "urdu":
                str = "ur";
                break;
            case "czech":
                str = "cs";
                break;
            case "dutch":
                str = "nl";
                break;
            case "farsi":
                str = "fa";
                break;
            case "greek":
                str = "el";
                break;
            case "malay":
                str = "ms";
                break;
            case "tamil":
                str = "ta";
                break;
            case "zh-cn":
                str = "zh";
                break;
            case "mandarin":
                str = "zh";
                break;
            case "hungarian":
                str = "hu";
                break;
            case "chinese":
                str = "zh";
                break;
            case "indonesian":
                str = "id";
                break;
            case "portuguese":
                str = "pt";
                break;
            case "russian":
                str = "ru";
                break;
            case "ukrainian":
                str = "uk";
                break;
            case "serbian":
                str = "sr";
                break;
            case "italian":
                str = "it";
                break;
            case "english":
                str = "en";
                break;
            case "hindi":
                str = "hi";
                break;
            default:
                // Any value not listed passes through unchanged, so an input that is already a
                // short code such as "en" comes back as itself, and an unknown name comes back as
                // its normalized text rather than null.
                str = normalized;
                break;
        }
        return str;
    }


    /** Returns the cache key for a browse source. */
    public static final String categoryCacheKey(BrowseEntry source) {
        // Throws NullPointerException for a null source, so the chain below never sees null.
        source.getClass();
        String str;
        // TOP is matched by equality before any type test, so that single entry gets its own key
        // whatever its runtime class.
        if (source.equals(TopRadioCachePolicy.TOP)) {
            str = "radio_top_radiobrowser_shoutcast_20260613_2";
        } else if (source instanceof RadioGlobalCacheKey) {
            str = "radio_global_radiobrowser_shoutcast_20260613_2";
        } else if (source instanceof RecommendedBrowse) {
            // A recommended source with a null or blank f field gets one key and a source with a
            // language gets the other, so both cases are cached apart.
            String language = ((RecommendedBrowse) source).f;
            str = (language == null || StringUtils.isBlank(language)) ? "radio_language_radiobrowser_v4" : "radio_language_categories_20260611_1";
        } else if (source instanceof AlbumBrowse) {
            str = "radio_recommended_20260613_2";
        } else if (source instanceof ArtistBrowse) {
            str = "radio_recommended_category_20260611_3";
        } else if (source instanceof GenreBrowse) {
            str = "radio_shoutcast_genres_20260620_1";
        } else if (source instanceof ArtistKey) {
            str = "radio_legacy_directory_v1";
        } else if (source instanceof PodcastGlobal) {
            str = "podcast_global_english_browse3_v5";
        } else if (source instanceof LocalLanguageSource) {
            str = "podcast_recommended_browse3_v5";
        } else if (source instanceof EpisodeStation) {
            str = "podcast_topic_browse3_v6";
        } else {
            // A source of any kind not listed above reaches this no-match handler instead of
            // getting a key.
            Assertions.throwNoWhenBranchMatched();
            str = null;
        }
        return str;
    }

    /** Checks if country code matches language. */
    public static final boolean matchesCountryAndLanguage(String countryCode, String language) {
        countryCode.getClass();
        language.getClass();
        // The country is trimmed, upper-cased with Locale.US so the result does not depend on the
        // device locale, and stripped of characters other than A-Z, 0-9, '_' and '-'. For example
        // " g.b " becomes "GB".
        String trimmed = StringUtils.trim(countryCode).toString();
        Locale locale = Locale.US;
        String normalizedCountry = trimmed.toUpperCase(locale).replaceAll("[^A-Z0-9_-]+", "");
        if (StringUtils.isBlank(normalizedCountry)) {
            // A blank or fully stripped country, for example "" or "..", is treated as "US".
            normalizedCountry = "US";
        }
        String languageCode = languageCodeFromName(language);
        // Matches when either map links the pair. ("CA", a name resolving to "en") matches because
        // CA maps to "en". ("IN", one resolving to "ta") matches through LANGUAGE_TO_COUNTRY even
        // though IN maps to "hi". ("DE", "en") fails, since DE maps to "de" and "en" maps to "US".
        return PlaybackUtils.objectsEqual(COUNTRY_TO_LANGUAGE.get(normalizedCountry), languageCode) || PlaybackUtils.objectsEqual(LANGUAGE_TO_COUNTRY.get(languageCode), normalizedCountry);
    }

    /** Resolves country and language to a country/language pair. */
    public static final CountryCode resolveLocale(String countryCode, String language, boolean preferLanguageMatch) {
        countryCode.getClass();
        language.getClass();
        // Uses the same country cleaning and "US" fallback as matchesCountryAndLanguage, so both
        // methods read the same input as the same country.
        String trimmed = StringUtils.trim(countryCode).toString();
        Locale locale = Locale.US;
        String normalizedCountry = trimmed.toUpperCase(locale).replaceAll("[^A-Z0-9_-]+", "");
        if (StringUtils.isBlank(normalizedCountry)) {
            normalizedCountry = "US";
        }
        String languageCode = languageCodeFromName(language);
        // With preferLanguageMatch the language is kept and the country may move. ("DE", "fr")
        // gives ("FR", "fr"), ("FR", "fr") stays as it is, and an unmapped code "xx" keeps the
        // country, giving ("DE", "xx").
        if (preferLanguageMatch) {
            if (PlaybackUtils.objectsEqual(COUNTRY_TO_LANGUAGE.get(normalizedCountry), languageCode)) {
                return new CountryCode(normalizedCountry, languageCode);
            }
            String mappedCountry = (String) LANGUAGE_TO_COUNTRY.get(languageCode);
            return mappedCountry != null ? new CountryCode(mappedCountry, languageCode) : new CountryCode(normalizedCountry, languageCode);
        }
        // Without preferLanguageMatch, English in a country whose mapped language is not English
        // is moved to ("US", "en"). For example ("DE", "en") gives ("US", "en"), while ("GB",
        // "en") skips this branch because GB maps to "en".
        if (languageCode.equals("en") && !PlaybackUtils.objectsEqual(COUNTRY_TO_LANGUAGE.get(normalizedCountry), "en")) {
            return new CountryCode("US", languageCode);
        }
        // Otherwise the country wins and its mapped language replaces the requested one. ("FR",
        // "de") gives ("FR", "fr"). Only a country missing from the map keeps the requested code,
        // so ("ZZ", "de") gives ("ZZ", "de").
        String mappedLanguage = (String) COUNTRY_TO_LANGUAGE.get(normalizedCountry);
        if (mappedLanguage == null) {
            mappedLanguage = languageCode;
        }
        return new CountryCode(normalizedCountry, mappedLanguage);
    }

    /** Converts database entity to domain model. */
    public static final BrowseItem entityToModel(MediaItemEntity entity) {
        // Throws NullPointerException for a null entity.
        entity.getClass();
        String id = entity.itemId;
        StationType stationType;
        Object result;
        try {
            // Enum.valueOf throws for a name that is unknown or null. The catch below turns that
            // into a ResultFailure, so any unreadable type is read as RADIO rather than failing
            // the whole row.
            result = StationType.valueOf(entity.mediaType);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        if (result instanceof ResultFailure) {
            result = StationType.RADIO;
        }
        stationType = (StationType) result;
        String title = entity.title;
        String description = entity.subtitle;
        String logo = entity.artworkUrl;
        String streamUrl = entity.playableUrl;
        String feedUrl = entity.feedUrl;
        String country = entity.country;
        String language = entity.language;
        String genre = entity.primaryGenre;
        String tags = entity.secondaryGenres;
        String columnL = entity.sourceType;
        String stationId = entity.sourceStationId;
        Integer episodeCount = entity.episodeCount;
        // Zero and negative counts become null, the same rule modelToEntity applies when writing.
        Integer validEpisodeCount = episodeCount == null || episodeCount.intValue() <= 0 ? null : episodeCount;
        String columnO = entity.rawJson;
        long updatedAt = entity.updatedAt;
        String feedFetchTimestamp = entity.version;
        String moodTagsText = entity.moodTags;
        Set moodTags;
        if (moodTagsText != null) {
            ArrayList parsedMoods = new ArrayList<>();
            // The tags are split on commas and each piece is looked up by key. Pieces with no
            // matching mood are dropped without error, and duplicates collapse in the set.
            for (String tag : (Iterable<String>) StringUtils.split(moodTagsText, new char[]{','}, 6)) {
                DownloadSource mood = RadioStations.findByKey(tag);
                if (mood != null) {
                    parsedMoods.add(mood);
                }
            }
            moodTags = CollectionUtils.toSet(parsedMoods);
        } else {
            moodTags = null;
        }
        if (moodTags == null) {
            // A null tag column gives an empty set, so later code can iterate the tags without a
            // null check.
            moodTags = Collections.emptySet();
        }
        Map moodScores;
        String moodScoresJson = entity.moodScores;
        EmptyMapHolder empty = EmptyMapHolder.EMPTY;
        // A null or blank score column gives the shared empty map without parsing.
        if (moodScoresJson == null || StringUtils.isBlank(moodScoresJson)) {
            moodScores = empty;
        } else {
            try {
                JSONObject scoresObject = new JSONObject(moodScoresJson);
                LinkedHashMap scores = new LinkedHashMap();
                // Only keys of known moods are read. Entries follow DownloadSource.ENTRIES order in the
                // LinkedHashMap, and each value is clamped to 0..100. A non-numeric value reads as
                // 0.
                for (DownloadSource mood : DownloadSource.ENTRIES) {
                    if (scoresObject.has(mood.value)) {
                        scores.put(mood, MusicUtils.coerceInInt(scoresObject.optInt(mood.value, 0), 0, 100));
                    }
                }
                result = scores;
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            if (result instanceof ResultFailure) {
                // Malformed JSON, or any other failure while reading the scores, gives the same
                // empty map as a missing column, so a bad row still loads.
                result = empty;
            }
            moodScores = (Map) result;
        }
        float moodConfidence = entity.moodConfidence;
        // The fixed 0.0 fills the double argument, because the entity has no column for it.
        BrowseItem browseItem = new BrowseItem(id, stationType, title, description, logo, streamUrl, feedUrl, country, language, genre, tags, columnL, stationId, validEpisodeCount, columnO, 0.0, updatedAt, feedFetchTimestamp, moodTags, moodScores, moodConfidence);
        // The item read from storage goes through the same prepare-then-finalizeWith step that
        // modelToEntity applies before writing.
        return MoodClassifier.finalizeWith(browseItem, MoodClassifier.prepare(browseItem));
    }

    /** Converts domain model to database entity. */
    public static final MediaItemEntity modelToEntity(BrowseItem model, long updatedAt, String feedFetchTimestamp) {
        // The whole body is wrapped so that any Throwable, including a checked JSONException from
        // JSONObject.put, is rethrown as-is through sneakyThrow without being declared.
        try {
            model.getClass();
            feedFetchTimestamp.getClass();
            BrowseItem station = model;
            // Sanitizing comes first, so every field written below, including moods and scores, is
            // taken from the finalized item and not from the raw model.
            BrowseItem sanitized = MoodClassifier.finalizeWith(station, MoodClassifier.prepare(station));
            String name = sanitized.mediaType.name();
            Set set = sanitized.moodTags;
            set.getClass();
            // Blank tags are filtered out before joining with commas. An empty result is stored as
            // null rather than as an empty string.
            String joinToString = CollectionUtils.joinToString((Iterable) CollectionUtils.filter((Iterable) set, new NonBlankFilter(0)), ",", null, null, new RadioQueryTask(25), 30);
            if (StringUtils.isBlank(joinToString)) {
                joinToString = null;
            }
            Map moodScores = sanitized.moodScores;
            moodScores.getClass();
            String json;
            // An empty score map is stored as null, which entityToModel reads back as the empty
            // map.
            if (moodScores.isEmpty()) {
                json = null;
            } else {
                JSONObject scoresObject = new JSONObject();
                // Scores are written in DownloadSource.ENTRIES order with each value clamped to
                // 0..100, so a score of 150 is stored as 100 and a score of -5 as 0. Moods with no
                // entry are skipped.
                Iterator iterator = (DownloadSource.ENTRIES).iterator();
                while (iterator.hasNext()) {
                    DownloadSource mood = (DownloadSource) iterator.next();
                    Integer intValue = (Integer) moodScores.get(mood);
                    if (intValue != null) {
                        scoresObject.put(mood.value, MusicUtils.coerceInInt(intValue.intValue(), 0, 100));
                    }
                }
                json = scoresObject.toString();
                // If no entry in ENTRIES had a score, the object serializes to "{}", and that is
                // stored as null as well.
                if (PlaybackUtils.objectsEqual(json, "{}")) {
                    json = null;
                }
            }
            float moodConfidence = sanitized.moodConfidence;
            String id = sanitized.itemId;
            // mediaType and title are checked for null before the entity is built, so a row is
            // never filled with a null type name or title.
            name.getClass();
            String title = sanitized.title;
            title.getClass();
            MediaItemEntity entity = new MediaItemEntity();
            entity.itemId = id;
            entity.mediaType = name;
            entity.title = title;
            entity.subtitle = sanitized.subtitle;
            entity.artworkUrl = sanitized.artworkUrl;
            entity.playableUrl = sanitized.playableUrl;
            entity.feedUrl = sanitized.feedUrl;
            entity.country = sanitized.country;
            entity.language = sanitized.language;
            entity.primaryGenre = sanitized.primaryGenre;
            entity.secondaryGenres = sanitized.secondaryGenres;
            entity.sourceType = sanitized.sourceType;
            entity.sourceStationId = sanitized.sourceStationId;
            Integer episodeCount = sanitized.episodeCount;
            if (episodeCount == null || episodeCount.intValue() <= 0) {
                episodeCount = null;
            }
            entity.episodeCount = episodeCount;
            entity.rawJson = sanitized.rawJson;
            entity.moodTags = joinToString;
            entity.moodScores = json;
            entity.moodConfidence = moodConfidence;
            // The timestamp and version come from the parameters and not from the model, so the
            // caller decides what is recorded for this write.
            entity.updatedAt = updatedAt;
            entity.version = feedFetchTimestamp;
            return entity;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Builds a browse request for caching. */
    public static final CacheMeta buildBrowseRequest(BrowseEntry source, long timestamp, boolean isDynamicSorting, String language) {
        // Both arguments are checked for null. The id and TTL come from the entry, and the final
        // two values are fixed as null and 0.
        source.getClass();
        language.getClass();
        return new CacheMeta(source.id, timestamp, source.ttlMillis, isDynamicSorting, language, null, 0L);
    }

    /** Converts a browse item to a Station. */
    public static final Station toStation(BrowseItem model) {
        // Throws NullPointerException for a null model.
        model.getClass();
        String language = model.language;
        String countryCode = model.country;
        String description = model.subtitle;
        String streamUrl = model.playableUrl;
        String id = model.itemId;
        StationType stationType = model.mediaType;
        // The station id is the trimmed sourceStationId when it is non-empty, and itemId
        // otherwise. For example "  " falls back to itemId, and " 42 " gives "42".
        if (model.sourceStationId != null) {
            String trimmedId = StringUtils.trim(model.sourceStationId).toString();
            if (trimmedId != null) {
                String candidate = trimmedId.length() > 0 ? trimmedId : null;
                if (candidate == null) {
                    candidate = model.itemId;
                }
                id = candidate;
            }
        } else {
            id = model.itemId;
        }
        // Ordinal 0 plays playableUrl. Ordinals 1 and 2 prefer a non-blank feedUrl and fall back
        // to playableUrl. In every branch a missing URL ends up as "", never null.
        int ordinal = stationType.ordinal();
        String bitrateSource = "";
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                String url = model.feedUrl;
                if (url == null) {
                    url = "";
                }
                if (!StringUtils.isBlank(url)) {
                    streamUrl = url;
                } else if (streamUrl == null) {
                    streamUrl = "";
                }
            } else {
                Assertions.throwNoWhenBranchMatched();
                return null;
            }
        } else if (streamUrl == null) {
            streamUrl = "";
        }
        Station station = new Station();
        station.setStationIdProperty(id);
        station.name = model.title;
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        Pattern pattern = Pattern.compile("(\\d+)\\s*kbps", 66);
        pattern.getClass();
        if (description != null) {
            bitrateSource = description;
        }
        // A null description is searched as "", so it finds no bitrate.
        Matcher matcher = pattern.matcher(bitrateSource);
        matcher.getClass();
        MatchResult matchResult = StationPlaybackUtils.findMatch(matcher, 0, bitrateSource);
        // Group 1 holds the digits before "kbps", so "Top hits 128 kbps" gives "128". With no
        // match the bitrate is null.
        station.brbitrate = matchResult != null ? (String) CollectionUtils.getOrNull(1, matchResult.getGroupValues()) : null;
        String upperCountry;
        // Here a blank country becomes null, so it is left out of the joined label below.
        if (countryCode != null) {
            String nonBlankCountry;
            if (!StringUtils.isBlank(countryCode)) {
                nonBlankCountry = countryCode;
            } else {
                nonBlankCountry = null;
            }
            if (nonBlankCountry != null) {
                Locale locale = Locale.US;
                upperCountry = nonBlankCountry.toUpperCase(locale);
            } else {
                upperCountry = null;
            }
        } else {
            upperCountry = null;
        }
        if (language != null) {
            if (StringUtils.isBlank(language)) {
                language = null;
            }
        }
        String joined = CollectionUtils.joinToString(ArraysKt.filterNotNull(new String[]{upperCountry, language}), " \u2022 ", null, null, null, 62);
        if (StringUtils.isBlank(joined)) {
            joined = null;
        }
        // When neither country nor language is present the label falls back to the description,
        // which may itself be null.
        station.ctqueryString = joined != null ? joined : description;
        station.genre = model.primaryGenre;
        String tags = model.secondaryGenres;
        if (tags != null) {
            // The extra genres are split on commas, trimmed, and emptied of blank pieces. "rock,
            // ,jazz" sets genre2 to "rock" and genre3 to "jazz", and any pieces after the second
            // are ignored. A null tag string leaves both fields at the values a new Station starts
            // with.
            Iterable parts = (Iterable) StringUtils.split(tags, new char[]{','}, 6);
            ArrayList trimmedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                CommonUtils2.addTrimmed((String) it.next(), trimmedParts);
            }
            ArrayList nonEmptyParts = new ArrayList();
            Iterator it2 = trimmedParts.iterator();
            while (it2.hasNext()) {
                Object part = it2.next();
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            station.genre2 = (String) CollectionUtils.getOrNull(0, nonEmptyParts);
            station.genre3 = (String) CollectionUtils.getOrNull(1, nonEmptyParts);
        }
        int ordinal2 = stationType.ordinal();
        String mediaType;
        // Ordinal 1 is labelled "podcast" and ordinal 2 "audiobook", while ordinal 0 sets no
        // label. Any other ordinal reaches the no-match handler.
        if (ordinal2 != 0) {
            if (ordinal2 == 1) {
                mediaType = "podcast";
            } else if (ordinal2 == 2) {
                mediaType = "audiobook";
            } else {
                Assertions.throwNoWhenBranchMatched();
                return null;
            }
        } else {
            mediaType = null;
        }
        station.mt = mediaType;
        station.logo = model.artworkUrl;
        station.lc = null;
        station.ml = null;
        String upperCountryCode;
        if (countryCode != null) {
            Locale locale = Locale.US;
            // Unlike the label above, this copy is upper-cased even when blank, so only a null
            // country gives a null cst.
            upperCountryCode = countryCode.toUpperCase(locale);
        } else {
            upperCountryCode = null;
        }
        station.cst = upperCountryCode;
        station.episodeCount = model.episodeCount;
        // Here language is already null if it was blank, so the hint holds either a non-blank
        // language or null.
        station.languageHint = (language == null || StringUtils.isBlank(language)) ? null : language;
        station.uriString = streamUrl;
        // The URI list is set only for a non-blank stream URL and holds one parsed Uri, so an item
        // with no URL leaves the list as a new Station has it.
        if (!StringUtils.isBlank(streamUrl)) {
            station.uriArrayList = new ArrayList<>((Collection) RadioUtils.singletonList(Uri.parse(streamUrl)));
        }
        return station;
    }

    /** Builds a playlist row record for an item. */
    public static final RadioRowRecord toPlaylistItem(BrowseItem item, String playlistId, int position, long timestamp) {
        item.getClass();
        playlistId.getClass();
        // The position is passed twice and the score is taken from the item. The playlist id and
        // the item are checked for null first.
        return new RadioRowRecord(playlistId, item.itemId, position, item.score, position, timestamp);
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the unchecked cast lets a checked exception be thrown
        // without a throws clause. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)", because the method never returns normally.
        throw (T) thrown;
    }
}
