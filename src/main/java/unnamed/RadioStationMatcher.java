/*
 * Filters browse items so that only the first radio station with a given identity is kept, in
 * input order. A station's identity is a set of keys built from its normalized id, its playable
 * URL, its cleaned title together with country and genre, and its title together with artwork.
 * Items that are not radio get no keys and always pass through. The helpers lowercase text, drop
 * codec and bitrate tokens, and reduce URLs to scheme, host and path.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Dedupes radio stations from already-loaded results by normalized keys.
 * It does not fetch or merge duplicate stations.
 */
public final class RadioStationMatcher {
    public final ContextProvider2 cacheKeySupplier;
    public final ContextProvider2 generationSupplier;
    public final RadioFragmentLambda personalSelection;
    public final RadioFragmentLambda subFilterSelection;
    public final Function1 rowMapper;
    public final ActionHandler log;

    /**
     * Keeps input order, and the first occurrence wins. If A has keys id:x and url:u, then a later
     * B with url:u is dropped even though its other keys differ.
     */
    public static ArrayList dedupeRadioStations(List stations) {
        LinkedHashSet keys = new LinkedHashSet<>();
        Iterable station = (Iterable) stations;
        ArrayList unique = new ArrayList<>();
        for (Object element : station) {
            BrowseItem candidate = (BrowseItem) element;
            List candidateKeys = buildDedupeKeys(candidate);
            // Items with no keys skip the check and are always kept.
            if (!candidateKeys.isEmpty()) {
                // A station is a duplicate if any of its keys was already seen.
                boolean duplicate = false;
                for (Object object : candidateKeys) {
                    String key = (String) object;
                    if (keys.contains(key)) {
                        duplicate = true;
                        break;
                    }
                }
                if (!duplicate) {
                    // Only kept stations add their keys. A dropped duplicate's extra keys are
                    // never recorded, so a later item that matches only those keys is kept.
                    keys.addAll(candidateKeys);
                }
                if (duplicate) {
                    continue;
                }
            }
            unique.add(element);
        }
        return unique;
    }

    private static List buildDedupeKeys(BrowseItem item) {
        // Only radio items take part in deduplication.
        if (item.mediaType != StationType.RADIO) {
            return EmptyList.INSTANCE;
        }
        ArrayList keys = new ArrayList<>();
        String country = null;
        String sourceStationId = item.sourceStationId;
        if (sourceStationId != null) {
            String trimmed = StringsKt.trim(sourceStationId).toString();
            if (trimmed != null) {
                Locale locale = Locale.US;
                // Lowercasing under Locale.US makes id matching ignore case, whatever the device
                // locale.
                String lowerCase = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);
                if (StringsKt.isBlank(lowerCase)) {
                    lowerCase = null;
                }
                if (lowerCase != null) {
                    keys.add("id:".concat(lowerCase));
                }
            }
        }
        String normalizedUrl = normalizeUrl(item.playableUrl);
        if (normalizedUrl != null) {
            keys.add("url:".concat(normalizedUrl));
        }
        String normalizedTitle = normalizeText(item.title);
        // Matches bitrate tokens such as 128k, 128 k or 128kbps. For example, jazz fm 128kbps mp3
        // loses 128kbps here and mp3 in the codec pass on the next line, and the leftover
        // whitespace runs are then collapsed to single spaces.
        Pattern pattern = Pattern.compile("\\b\\d{2,3}\\s*k(?:bps)?\\b");
        String withoutBitrate = pattern.matcher(normalizedTitle).replaceAll(" ");
        String title = CommonUtils2.replaceRegexTrimmed("\\s+", CommonUtils2.replaceRegex("\\b(?:aacplus|aac|mp3|opus|ogg|flac)\\b", withoutBitrate, " "), " ");
        List codecSuffixes = CollectionsKt.listOf(new String[]{" opus", " mp3", " aac", " aacplus", " ogg", " flac"});
        List bitrateSuffixes = CollectionsKt.listOf(new String[]{" 32k", " 48k", " 64k", " 80k", " 96k", " 128k", " 192k", " 256k",
                " 320k"});
        // Strip trailing codec and bitrate words until none is left.
        boolean stripped;
        // The loop repeats because removing one suffix can expose another that was in front of it.
        do {
            stripped = false;
            for (String suffix : (List<String>) codecSuffixes) {
                if (StringsKt.endsWith(title, suffix, false)) {
                    title = StringsKt.trim(StringsKt.removeSuffix(title, suffix)).toString();
                    stripped = true;
                }
            }
            for (String suffix : (List<String>) bitrateSuffixes) {
                if (StringsKt.endsWith(title, suffix, false)) {
                    title = StringsKt.trim(StringsKt.removeSuffix(title, suffix)).toString();
                    stripped = true;
                }
            }
        } while (stripped);
        String rawCountry = item.country;
        if (rawCountry != null) {
            String trimmed2 = StringsKt.trim(rawCountry).toString();
            if (trimmed2 != null) {
                Locale locale = Locale.US;
                // The country is uppercased with Locale.US; a missing country ends up as an empty
                // string and disables the composite key below.
                country = AppUtils2.toUpperCaseLocale(locale, trimmed2, locale);
            }
        }
        String str2 = "";
        if (country == null) {
            country = "";
        }
        String primaryGenre = item.primaryGenre;
        if (primaryGenre != null) {
            str2 = primaryGenre;
        }
        String genre = normalizeText(str2);
        String artwork = normalizeUrl(item.artworkUrl);
        // This composite key is built only when title, country and genre are all non-blank.
        if (!StringsKt.isBlank(title) && !StringsKt.isBlank(country) && !StringsKt.isBlank(genre)) {
            keys.add("title_country_genre:" + title + "|" + country + "|" + genre);
        }
        if (!StringsKt.isBlank(title) && artwork != null && !StringsKt.isBlank(artwork)) {
            keys.add("title_artwork:" + title + "|" + artwork);
        }
        // A bare title key is added only when no other key exists, so it can never match a station
        // that carries an id or URL key.
        if (keys.isEmpty() && !StringsKt.isBlank(title)) {
            keys.add("title:".concat(title));
        }
        return keys;
    }

    public RadioStationMatcher(ContextProvider2 cacheKeySupplier,
                               ContextProvider2 generationSupplier,
                               RadioFragmentLambda personalSelection,
                               RadioFragmentLambda subFilterSelection,
                               Function1 rowMapper,
                               ActionHandler log) {
        this.cacheKeySupplier = cacheKeySupplier;
        this.generationSupplier = generationSupplier;
        this.personalSelection = personalSelection;
        this.subFilterSelection = subFilterSelection;
        this.rowMapper = rowMapper;
        this.log = log;
    }

    /**
     * Lowercases the text, then turns every run of non-alphanumeric characters into a space and
     * collapses whitespace runs. For example, Rock & Roll! and rock-roll both come out as the
     * words rock and roll separated by a space.
     */
    public static String normalizeText(String value) {
        Locale locale = Locale.US;
        String lowerCase = AppUtils2.toLowerCaseLocale(locale, value, locale);
        return CommonUtils2.replaceRegexTrimmed("\\s+", CommonUtils2.replaceRegex("[^a-z0-9]+", lowerCase, " "), " ");
    }

    /**
     * Returns null for null or blank input. When a host is present, the result is the lowercased
     * scheme and host followed by the path, with trailing slashes and a bitrate suffix removed;
     * the port, query and fragment are dropped. For example, a path ending /live/128k/ reduces to
     * /live. The path keeps its case.
     */
    public static String normalizeUrl(String rawUrl) {
        String str = null;
        if (rawUrl == null) {
            return str;
        }

        String normalized = StringsKt.trim(rawUrl).toString();
        if (normalized == null) {
            return str;
        }

        if (StringsKt.isBlank(normalized)) {
            normalized = null;
        }
        if (normalized == null) {
            return null;
        }

        Object functionResult;
        try {
            Uri parsedUri = Uri.parse(normalized);
            String scheme = parsedUri.getScheme();
            if (scheme != null) {
                Locale locale = Locale.US;
                scheme = scheme.toLowerCase(locale);
            }
            if (scheme == null) {
                scheme = "";
            }
            String host = parsedUri.getHost();
            if (host != null) {
                Locale locale = Locale.US;
                host = host.toLowerCase(locale);
            }
            if (host == null) {
                host = "";
            }
            String trimmedCandidates = parsedUri.getPath();
            if (trimmedCandidates == null) {
                trimmedCandidates = "";
            }
            String path = StringsKt.trimEnd(trimmedCandidates, '/');
            // Without a host, the whole string before any ? is used instead, lowercased and with
            // trailing slashes removed.
            if (!StringsKt.isBlank(host)) {
                functionResult = scheme + "://" + host + stripBitrateSuffix(path);
            } else {
                String uriStringBeforeQuery = StringsKt.trimEnd(StringsKt.substringBefore(normalized, '?', normalized), '/');
                Locale locale = Locale.US;
                uriStringBeforeQuery = uriStringBeforeQuery.toLowerCase(locale);
                functionResult = stripBitrateSuffix(uriStringBeforeQuery);
            }
        } catch (Throwable e) {
            functionResult = new ResultFailure(e);
        }

        // A parse failure takes the same fallback as the hostless case.
        if (ResultFailureExtractor.exceptionOrNull(functionResult) != null) {
            String uriStringBeforeQuery = StringsKt.trimEnd(StringsKt.substringBefore(normalized, '?', normalized), '/');
            Locale locale = Locale.US;
            uriStringBeforeQuery = uriStringBeforeQuery.toLowerCase(locale);

            return stripBitrateSuffix(uriStringBeforeQuery);
        }
        return (String) functionResult;
    }

    /**
     * Removes at most one trailing bitrate segment with an optional codec, then one trailing codec
     * segment, then any trailing /, - or _. For example, radio_128_mp3 becomes radio, and
     * radio-aac also becomes radio.
     */
    public static String stripBitrateSuffix(String value) {
        var pattern = Pattern.compile(
                "[-_/](?:32|48|64|80|96|128|192|256|320)k?(?:[-_](?:aacplus|aac|mp3|opus|ogg|flac))?$"
        );
        var matcher = pattern.matcher(value);
        var result = matcher.replaceAll("");
        result = CommonUtils2.replaceRegex(
                "[-_](?:aacplus|aac|mp3|opus|ogg|flac)$",
                result,
                ""
        );
        return StringsKt.trimEnd(result, '/', '-', '_');
    }
}
