/*
 * Ranks radio stations for music listings. Each station's name, tags, genres and URLs are turned
 * into normalized word text, whole-word tags are matched against it, and the matches are combined
 * with listener counts, votes, language, country and artwork into a numeric score. The entry
 * points recommended and rankGlobal pick a scoring function and hand the stations to rankStations.
 * When no RankCache is in the thread-local CACHE, they place one there for the length of the call.
 * While that cache is set, the text, name, key, host, label and language helpers memoize their
 * results per station object or per string, so the many repeated tag checks reuse work.
 * rankStations filters, scores and sorts, can rebuild the first 100 places as a category-balanced
 * mainstream page, then spreads repeated clusters within the top 120 and logs phase timings.
 */
package unnamed;

import android.util.Log;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class RadioMusicRanker {
    /**
     * Per-thread memo store. It is null outside a ranking call, and then every helper computes its
     * value afresh. Stations are looked up by object identity, so results stay tied to the exact
     * objects of the current call and are dropped when the entry point that created the cache
     * removes it.
     */
    public static final ThreadLocal<RankCache> CACHE = new ThreadLocal<>();
    /**
     * rankStations drops any station whose genre text contains one of these as a whole word before
     * it is scored, in every mode.
     */
    public static final Set<String> ADULT_TAGS = SetsKt.setOf("adult", "adults", "explicit", "erotic", "erotica", "hentai", "nsfw", "porn", "porno", "sex", "sexual", "xxx");
    /**
     * Matched in tierOf, where a match gives tier 4. baseScore subtracts 1400 for every tag that
     * matches, not just the first, and recommendedScore subtracts 65 per match.
     */
    public static final Set<String> NON_MUSIC_TAGS = SetsKt.setOf("christmas", "xmas", "santa", "holiday", "news", "talk", "spoken", "podcast", "religion", "religious", "christian", "bible", "quran", "sleep", "ambient", "meditation", "relax", "scanner", "police");
    /**
     * isNonMusic tests these. A match removes the station in rankGlobal's prefilter and in the
     * recommended mode of rankStations.
     */
    public static final Set<String> SPOKEN_TAGS = SetsKt.setOf("news", "talk", "spoken", "podcast", "religion", "religious", "christian", "bible", "quran", "scanner", "police", "christmas", "xmas");
    /**
     * tierOf gives tier 2 on a match, and baseScore adds 350 when no POP_TAGS entry matched.
     * Single words such as "hip" and "hop" also match inside the phrase "hip hop".
     */
    public static final Set<String> MUSIC_TAGS = SetsKt.setOf("music", "hits", "hit", "top", "top40", "top 40", "charts", "pop", "rock", "dance", "edm", "electronic", "hip", "hop", "rap", "rnb", "soul", "classic", "oldies", "country", "jazz", "blues", "latin", "bollywood", "reggae");
    /**
     * tierOf returns tier 0 on a match and baseScore adds 900. Entries with punctuation, like
     * "r&b", are normalized to "r b" before matching, the same way the station text is.
     */
    public static final Set<String> POP_TAGS = SetsKt.setOf("top 40", "top40", "top hits", "hits", "hit music", "charts", "pop", "dance", "edm", "rock", "hip hop", "hiphop", "rap", "rnb", "r&b", "soul", "latin pop", "latin", "bollywood", "hindi");
    /**
     * tierOf returns tier 1 for these, but only when no NON_MUSIC, ENTERTAINMENT or POP tag
     * matched first.
     */
    public static final Set<String> OLDIES_TAGS = SetsKt.setOf("classic hits", "oldies", "country", "reggae", "electronic", "house", "trance", "blues", "jazz", "funk", "disco", "eurodance");
    /**
     * tierOf puts a match in tier 4, and baseScore subtracts 1300 once, however many of these
     * match.
     */
    public static final Set<String> ENTERTAINMENT_TAGS = SetsKt.setOf("old time radio", "old-time radio", "drama", "comedy", "humor", "sketches", "vinyl", "big band", "beautiful music", "lounge", "ambient", "sleep", "meditation", "relax", "relaxation", "classical", "opera", "scanner", "police");
    /**
     * regionalScore checks these against the genre text plus host words, and a match costs 950
     * unless the station is already tier 4. Accented letters become separators on normalizing, so
     * "radiópolis" is matched as "radi polis" on both sides.
     */
    public static final Set<String> LATAM_BRAND_TAGS = SetsKt.setOf("los40", "los 40", "exa", "match", "pulsar", "uniradio", "grupo acir", "radio disney", "prisa radio", "mvs radio", "radiopolis", "radiópolis");
    /**
     * Same effect as LATAM_BRAND_TAGS. Because "fm" and "am" are whole words here, a name like
     * "Hits 101 FM" is enough to trigger the 950 deduction.
     */
    public static final Set<String> LOCAL_TAGS = SetsKt.setOf("fm", "am", "cdmx", "ciudad", "bogota", "bogotá", "guatemala", "colombia", "mexico", "méxico", "argentina", "buenos aires", "tijuana", "puebla", "local radio", "estacion", "estación");
    /**
     * For these codes, compared against upper-cased station codes, languageTier yields tier 3
     * (English or no language listed) and regionalScore skips the 450 foreign-country deduction.
     */
    public static final Set<String> COUNTRY_CODES = SetsKt.setOf("US", "GB", "UK", "CA", "AU", "NZ", "IE");
    /**
     * regionalScore adds 420 once if any of these matches.
     */
    public static final Set<String> POP_FILTER_TAGS = SetsKt.setOf("top 40", "top40", "top hits", "hit music", "pop", "dance", "edm", "rock", "hip hop", "hiphop", "rap", "rnb", "r&b", "blues");
    /**
     * regionalScore subtracts 520 once if any of these matches; decade words like "80s" are
     * enough.
     */
    public static final Set<String> RETRO_TAGS = SetsKt.setOf("classic hits", "oldies", "70s", "80s", "90s", "2000s", "retro", "nostalgia", "country", "instrumental");
    /**
     * popularityScore adds 900 once on a match.
     */
    public static final Set<String> POP_MAINSTREAM_TAGS = SetsKt.setOf("top 40", "top40", "top hits", "hit music", "hits", "current hits", "charts", "chart", "chr", "pop", "pop music", "contemporary hit radio", "contemporary hits", "adult contemporary", "dance", "dance music", "edm", "electronic", "house", "club", "rock", "pop rock", "alternative rock", "indie rock", "hip hop", "hiphop", "rap", "rnb", "r&b", "soul", "latin pop", "bollywood", "hindi");
    /**
     * popularityScore subtracts 1800 once when any of these matches in the full genre text.
     */
    public static final Set<String> CLASSIC_TAGS = SetsKt.setOf("classic hits", "oldies", "60s", "70s", "80s", "90s", "2000s", "retro", "nostalgia", "gold", "goldies", "classic country", "country", "jazz", "smooth jazz", "classical", "old time radio", "big band", "beautiful music", "lounge", "easy listening", "instrumental", "vinyl");
    /**
     * Matched against the normalized station name only, not tags. popularityScore subtracts 1200
     * on a match, on top of any CLASSIC_TAGS deduction.
     */
    public static final Set<String> OLDIES_SHORT_TAGS = SetsKt.setOf("classic hits", "oldies", "60s", "70s", "80s", "90s", "classic country", "classic vinyl", "easy listening", "old time radio");
    /**
     * Target tags per normalized genre for genreScore. A match in the primary genre (or first tag)
     * adds 950, a match anywhere in the genre text adds 350, and these tags also confirm heavily
     * tagged stations. Genres without an entry, such as "latin" or "decades_oldies", are scored by
     * baseScore alone before the language adjustment.
     */
    public static final Map<String, Set<String>> GENRE_PRIMARY = MapsKt.mapOf(TuplesKt.to("pop", SetsKt.setOf("pop", "top 40", "top40", "top hits", "hit music", "hits", "current hits", "charts", "chart", "chr", "contemporary hit radio", "contemporary hits", "adult contemporary", "hot adult contemporary", "adult hits", "hot ac", "dance pop", "indie pop", "latin pop", "pop rock")), TuplesKt.to("rock", SetsKt.setOf("rock", "classic rock", "alternative rock", "indie rock", "hard rock", "modern rock", "soft rock", "punk rock", "blues rock", "pop rock")), TuplesKt.to("dance", SetsKt.setOf("dance", "dance music", "edm", "electronic", "house", "trance", "techno", "club", "electro", "dnb", "drum and bass", "dubstep", "dance pop", "disco", "nu disco")), TuplesKt.to("dance_electronic", SetsKt.setOf("dance", "dance music", "edm", "electronic", "house", "trance", "techno", "club", "electro", "dnb", "drum and bass", "dubstep", "dance pop", "disco", "nu disco")),
        TuplesKt.to("jazz", SetsKt.setOf("jazz", "smooth jazz", "vocal jazz", "soul jazz", "bebop", "classic jazz", "latin jazz")), TuplesKt.to("blues", SetsKt.setOf("blues", "mississippi blues", "chicago blues", "electric blues", "blues rock", "soul blues")), TuplesKt.to("jazz_blues", SetsKt.setOf("jazz", "smooth jazz", "blues", "vocal jazz", "soul jazz", "bebop", "classic jazz", "latin jazz", "jazz blues")), TuplesKt.to("hip_hop_rap", SetsKt.setOf("hip hop", "hiphop", "rap", "trap", "old school hip hop", "underground hip hop", "urban", "mixtape")),
        TuplesKt.to("rnb_soul", SetsKt.setOf("rnb", "r&b", "soul", "funk", "motown", "rhythm and blues", "urban contemporary", "jazz funk")), TuplesKt.to("reggae", SetsKt.setOf("reggae", "roots reggae", "dancehall", "ska", "dub", "dub reggae", "soca", "caribbean")), TuplesKt.to("country_folk", SetsKt.setOf("country", "modern country", "classic country", "americana", "bluegrass", "folk", "nashville", "outlaw country", "country rock")), TuplesKt.to("ambient_chill", SetsKt.setOf("chill", "chillout", "ambient", "lounge", "downtempo", "lofi", "lo-fi", "relax", "relaxation", "meditation")),
        TuplesKt.to("bollywood", SetsKt.setOf("bollywood", "hindi", "desi", "indian music", "bhangra", "punjabi")), TuplesKt.to("hindi", SetsKt.setOf("bollywood", "hindi", "desi", "indian music", "bhangra", "punjabi")));
    /**
     * genreScore subtracts 650 once when the genre text matches any exclusion listed for the
     * requested genre. Genres without an entry get no deduction.
     */
    public static final Map<String, Set<String>> GENRE_EXCLUSIONS = MapsKt.mapOf(TuplesKt.to("pop", SetsKt.setOf("oldies", "classic hits", "60s", "70s", "80s", "90s", "country", "metal", "hard rock", "classic rock", "news", "talk")), TuplesKt.to("rock", SetsKt.setOf("oldies", "60s", "70s", "80s", "90s", "country", "jazz", "news", "talk", "public radio")), TuplesKt.to("dance", SetsKt.setOf("oldies", "classic hits", "60s", "70s", "80s", "90s", "rock", "country", "jazz", "news", "talk", "public radio")), TuplesKt.to("dance_electronic", SetsKt.setOf("oldies", "classic hits", "60s", "70s", "80s", "90s", "rock", "country", "jazz", "news", "talk", "public radio")), TuplesKt.to("jazz", SetsKt.setOf("news", "talk", "podcast", "scanner", "religious", "christian", "country", "metal", "hard rock", "classic hits", "oldies", "60s", "70s", "80s", "90s")),
        TuplesKt.to("blues", SetsKt.setOf("news", "talk", "podcast", "scanner", "religious", "christian", "country", "metal", "classic hits", "oldies", "60s", "70s", "80s", "90s")), TuplesKt.to("jazz_blues", SetsKt.setOf("news", "talk", "podcast", "scanner", "religious", "christian", "country", "metal", "hard rock", "classic hits", "oldies", "60s", "70s", "80s", "90s")), TuplesKt.to("hip_hop_rap", SetsKt.setOf("news", "talk", "podcast", "country", "classical", "religious")), TuplesKt.to("rnb_soul", SetsKt.setOf("news", "talk", "podcast", "country", "classical", "religious")),
        TuplesKt.to("reggae", SetsKt.setOf("news", "talk", "podcast", "classical", "religious", "public radio", "alternative")), TuplesKt.to("country_folk", SetsKt.setOf("news", "talk", "podcast", "classical", "religious", "scanner")), TuplesKt.to("ambient_chill", SetsKt.setOf("news", "talk", "podcast", "scanner", "police", "sports", "religious")), TuplesKt.to("bollywood", SetsKt.setOf("news", "talk", "podcast", "religious", "christian", "quran", "classical")),
        TuplesKt.to("hindi", SetsKt.setOf("news", "talk", "podcast", "religious", "christian", "quran", "classical")));
    /**
     * Matched against the normalized station name only. genreScore adds 700 once on a match, and a
     * match also counts as confirmation for stations with twelve or more tags.
     */
    public static final Map<String, Set<String>> GENRE_SECONDARY = MapsKt.mapOf(TuplesKt.to("pop", SetsKt.setOf("pop", "top 40", "top40", "hit", "hitz", "hits", "chart", "contemporary hit radio", "contemporary hits", "adult contemporary", "adult hits")), TuplesKt.to("rock", SetsKt.setOf("rock", "punk", "blues")), TuplesKt.to("dance", SetsKt.setOf("dance", "edm", "house", "trance", "club", "techno", "disco")), TuplesKt.to("dance_electronic", SetsKt.setOf("dance", "edm", "house", "trance", "club", "techno", "disco")), TuplesKt.to("jazz", SetsKt.setOf("jazz")),
        TuplesKt.to("blues", SetsKt.setOf("blues")), TuplesKt.to("jazz_blues", SetsKt.setOf("jazz", "blues")), TuplesKt.to("hip_hop_rap", SetsKt.setOf("hip hop", "hiphop", "rap", "trap", "urban", "underground")), TuplesKt.to("rnb_soul", SetsKt.setOf("rnb", "r&b", "soul", "funk", "motown", "jazz funk")),
        TuplesKt.to("reggae", SetsKt.setOf("reggae", "dancehall", "ska", "dub", "soca")), TuplesKt.to("country_folk", SetsKt.setOf("country", "folk", "americana", "bluegrass", "nashville")), TuplesKt.to("ambient_chill", SetsKt.setOf("chill", "chillout", "ambient", "lounge", "lofi", "lo-fi")), TuplesKt.to("bollywood", SetsKt.setOf("bollywood", "hindi", "desi")),
        TuplesKt.to("hindi", SetsKt.setOf("bollywood", "hindi", "desi")));
    /**
     * For these genres, genreScore takes 1100 off a station with at least twelve tags when neither
     * its name nor its primary genre confirms the genre.
     */
    public static final Set<String> MULTI_GENRES = SetsKt.setOf("pop", "rock", "dance", "dance_electronic", "jazz", "blues", "jazz_blues", "hip_hop_rap", "rnb_soul", "reggae", "country_folk", "ambient_chill");
    /**
     * Required tags per normalized genre for isAllowedForGenre; "all" and "music" map to empty
     * sets, which admit every station. normalizeGenre returns a key from this map when the
     * underscored input equals it, and a genre missing here requires the genre word itself.
     */
    public static final Map<String, Set<String>> GENRE_TAGS = MapsKt.mapOf(TuplesKt.to("all", SetsKt.<String>emptySet()), TuplesKt.to("music", SetsKt.<String>emptySet()), TuplesKt.to("hits", SetsKt.setOf("hits", "hit", "top 40", "top40", "chart", "charts", "chr")), TuplesKt.to("pop", SetsKt.setOf("pop", "contemporary hit radio", "contemporary hits", "adult contemporary", "hot adult contemporary", "adult hits", "hot ac", "indie pop", "kpop", "jpop", "top 40", "top40", "hits", "hit radio", "hit music", "charts", "chart", "chr")), TuplesKt.to("rock", SetsKt.setOf("rock", "metal", "alternative rock", "indie rock", "punk", "punk rock", "hard rock", "classic rock", "modern rock", "soft rock", "blues rock")), TuplesKt.to("dance", SetsKt.setOf("dance", "electronic", "edm", "house", "trance", "techno", "club", "electro", "dnb", "drum and bass", "dubstep", "dance pop", "disco", "nu disco")),
        TuplesKt.to("dance electronic", SetsKt.setOf("dance", "electronic", "edm", "house", "trance", "techno", "club", "electro", "dnb", "drum and bass", "dubstep", "dance pop", "disco", "nu disco")), TuplesKt.to("dance_electronic", SetsKt.setOf("dance", "electronic", "edm", "house", "trance", "techno", "club", "electro", "dnb", "drum and bass", "dubstep", "dance pop", "disco", "nu disco")), TuplesKt.to("hip hop", SetsKt.setOf("hip hop", "hiphop", "rap", "trap", "urban", "underground hip hop", "old school hip hop")), TuplesKt.to("hip_hop_rap", SetsKt.setOf("hip hop", "hiphop", "rap", "trap", "urban", "underground hip hop", "old school hip hop")),
        TuplesKt.to("rnb", SetsKt.setOf("rnb", "r&b", "rhythm and blues", "soul", "funk", "urban", "motown", "jazz funk")), TuplesKt.to("rnb_soul", SetsKt.setOf("rnb", "r&b", "rhythm and blues", "soul", "funk", "urban", "motown", "jazz funk")), TuplesKt.to("country", SetsKt.setOf("country", "americana", "bluegrass", "nashville", "outlaw country", "country rock")), TuplesKt.to("country_folk", SetsKt.setOf("country", "americana", "bluegrass", "nashville", "outlaw country", "country rock", "folk")),
        TuplesKt.to("latin", SetsKt.setOf("latin", "latino", "reggaeton", "salsa", "bachata", "merengue", "cumbia", "samba", "tango", "mariachi", "espanol", "español")), TuplesKt.to("jazz", SetsKt.setOf("jazz", "smooth jazz", "latin jazz", "vocal jazz", "classic jazz", "bebop", "soul jazz")), TuplesKt.to("blues", SetsKt.setOf("blues", "mississippi blues", "chicago blues", "electric blues", "blues rock", "soul blues")), TuplesKt.to("jazz_blues", SetsKt.setOf("jazz", "blues", "smooth jazz", "latin jazz", "vocal jazz")),
        TuplesKt.to("classical", SetsKt.setOf("classical", "classical music", "opera", "symphony", "symphonic", "baroque", "orchestra", "chamber music", "mozart", "bach", "beethoven")), TuplesKt.to("reggae", SetsKt.setOf("reggae", "roots reggae", "dancehall", "dub reggae", "ska", "soca")), TuplesKt.to("ambient_chill", SetsKt.setOf("chill", "chillout", "ambient", "lounge", "downtempo", "lofi", "lo-fi", "relax", "relaxation", "meditation")), TuplesKt.to("bollywood", SetsKt.setOf("bollywood", "hindi", "desi")),
        TuplesKt.to("hindi", SetsKt.setOf("hindi", "bollywood", "desi")), TuplesKt.to("oldies", SetsKt.setOf("oldies", "classic hits", "60s", "70s", "80s", "90s", "2000s", "retro", "decades", "nostalgia", "gold")), TuplesKt.to("decades_oldies", SetsKt.setOf("oldies", "classic hits", "60s", "70s", "80s", "90s", "2000s", "retro", "decades", "nostalgia", "gold")));
    /**
     * Blocked words for the "pop" genre in isAllowedForGenre: any match rejects the station, even
     * after the pop-specific checks passed.
     */
    public static final Set<String> DANCE_RETRO_TAGS = SetsKt.setOf("dancefloor", "eurodance", "edm", "electronic", "electro", "house", "trance", "techno", "club", "oldies", "classic", "classic hits", "60s", "70s", "80s", "90s", "00s", "2000s", "2010s", "retro", "decades", "nostalgia", "goldies");
    /**
     * Blocked words for the "hits" genre in isAllowedForGenre.
     */
    public static final Set<String> CLASSIC_RETRO_TAGS = SetsKt.setOf("classic hits", "oldies", "60s", "70s", "80s", "90s", "00s", "2000s", "2010s", "retro", "decades", "nostalgia", "goldies");
    /**
     * Compared with the whole normalized name, not a word within it, so only a station whose name
     * normalizes to exactly "hit radio" is rejected for pop.
     */
    public static final Set<String> HIT_RADIO_TAGS = SetsKt.setOf("hit radio");
    /**
     * Any match rejects a station for the "pop" genre.
     */
    public static final Set<String> TALK_TAGS = SetsKt.setOf("talk", "news", "sports", "scanner", "weather", "religious", "sermon");
    /**
     * Any match rejects a station for "pop"; "classic rock" and "hard rock" are rejected here,
     * before the general rock check runs.
     */
    public static final Set<String> METAL_COUNTRY_TAGS = SetsKt.setOf("country", "bluegrass", "metal", "heavy metal", "death metal", "metalcore", "hard rock", "classic rock", "punk", "blues");
    /**
     * Any match rejects a station for "pop".
     */
    public static final Set<String> TRANCE_TAGS = SetsKt.setOf("trance", "techno", "psytrance", "minimal techno", "deep techno");
    /**
     * A match rejects a station for "pop" unless its text also contains "dance pop" or "pop
     * dance".
     */
    public static final Set<String> DANCE_CLUB_TAGS = SetsKt.setOf("dance", "house", "edm", "club", "dj mix", "rave");
    /**
     * A match rejects a station for "pop" unless its name contains "pop", "top 40", "top40" or
     * "hit" as a substring.
     */
    public static final Set<String> OLDIES_ONLY_TAGS = SetsKt.setOf("classic hits", "oldies");
    /**
     * Blocked words for "dance", "dance electronic" and "dance_electronic" in isAllowedForGenre.
     */
    public static final Set<String> OLDIES_DECADE_TAGS = SetsKt.setOf("classic hits", "oldies", "60s", "70s", "80s", "90s", "00s", "2000s", "2010s", "retro", "decades", "nostalgia", "goldies");
    /**
     * Insertion order matters: genreBucket returns the first category with a matching tag, so a
     * station tagged both "pop" and "rock" lands in pop_hits. Stations that match none fall into
     * "other".
     */
    public static final LinkedHashMap<String, Set<String>> CATEGORY_TAGS = MapsKt.linkedMapOf(TuplesKt.to("pop_hits", SetsKt.setOf("top 40", "top40", "top hits", "hit music", "hits", "current hits", "charts", "chart", "chr", "pop", "pop music", "contemporary hit radio", "contemporary hits", "adult contemporary")), TuplesKt.to("dance_electronic", SetsKt.setOf("dance", "dance music", "dancefloor", "edm", "electronic", "electronic dance music", "house", "club", "electro", "techno", "trance", "eurodance")), TuplesKt.to("rock", SetsKt.setOf("rock", "pop rock", "classic rock", "alternative", "alternative rock", "indie rock", "hard rock", "metal")), TuplesKt.to("hiphop_rnb", SetsKt.setOf("hip hop", "hiphop", "rap", "rnb", "r&b", "soul", "urban")));
    /**
     * The key order ranks the buckets 0 to 3 in the mainstream window's sort, and any other bucket
     * ranks 99; Kotlin's mapOf keeps insertion order.
     */
    public static final Map<String, Double> CATEGORY_SCORE_BONUS = MapsKt.mapOf(TuplesKt.to("pop_hits", Double.valueOf(900.0d)), TuplesKt.to("dance_electronic", Double.valueOf(750.0d)), TuplesKt.to("rock", Double.valueOf(650.0d)), TuplesKt.to("hiphop_rnb", Double.valueOf(550.0d)));
    /**
     * Upper bound on stations per category in the mainstream window, counting the seed stations.
     * Once a category reaches it, the rotation skips that category.
     */
    public static final Map<String, Integer> CATEGORY_CAP = MapsKt.mapOf(TuplesKt.to("pop_hits", 55), TuplesKt.to("dance_electronic", 25), TuplesKt.to("rock", 15), TuplesKt.to("hiphop_rnb", 10));
    /**
     * Expanded in order into the rotation list, so one pass tries pop_hits five times,
     * dance_electronic three, rock two and hiphop_rnb once, adding up to eleven stations.
     */
    public static final LinkedHashMap<String, Integer> CATEGORY_QUOTA = MapsKt.linkedMapOf(TuplesKt.to("pop_hits", 5), TuplesKt.to("dance_electronic", 3), TuplesKt.to("rock", 2), TuplesKt.to("hiphop_rnb", 1));
    /**
     * computeDisplayName drops these words from a normalized name before keeping its first two
     * words.
     */
    public static final Set<String> GENERIC_NAME_WORDS = SetsKt.setOf("fm", "radio", "the", "online", "live", "music", "station", "hd", "digital", "network");
    /**
     * Holder for the instance method rankStations, which the static entry points call through it.
     */
    public static final RadioMusicRanker INSTANCE = new RadioMusicRanker();

    /**
     * Returns the station's key from the call's cache when one is set, filling the cache on first
     * use; outside a ranking call the key is recomputed each time. Keys drop duplicates in the
     * mainstream window and break the last sort ties.
     */
    public static String stationKey(RadioStation station) {
        RankCache rankCache = CACHE.get();
        if (rankCache != null) {
            IdentityHashMap<RadioStation, String> stationKeyCache = rankCache.stationKeyCache;
            String key = stationKeyCache.get(station);
            if (key == null) {
                key = computeKey(station);
                stationKeyCache.put(station, key);
            }
            if (key != null) {
                return key;
            }
        }
        return computeKey(station);
    }

    /**
     * Recommended list for a country, language and optional genre. The country is upper-cased and
     * must not be null, the language is trimmed and lower-cased, and a given genre is normalized.
     * Spoken stations are dropped (recommended mode), and the mainstream window is not built.
     */
    public static List<ScoredStation> recommended(ArrayList<RadioStation> stations, String countryCode, String languageCode, String genre) {
        String normalizedCountry = countryCode.toUpperCase(Locale.US);
        String normalizedLanguage = normalizeLower(languageCode);
        String normalizedGenre = genre != null ? normalizeGenre(genre) : null;
        ThreadLocal<RankCache> threadLocal = CACHE;
        // When an outer call has already set the cache, this call shares it and must not remove
        // it, because the outer call still relies on it.
        if (threadLocal.get() != null) {
            // A null genre contributes an empty segment to the label, which appears only in the
            // rankStations log line.
            String genrePart = normalizedGenre != null ? normalizedGenre : "";
            return INSTANCE.rankStations(stations, "recommended/" + normalizedCountry + "/" + normalizedLanguage + "/" + genrePart, true, false,
                    station -> recommendedScore(normalizedCountry, normalizedLanguage, normalizedGenre, station));
        }
        // A fresh cache for this call only. The finally block removes it, so memoized values never
        // carry into a later call on the same thread, even if ranking throws.
        threadLocal.set(new RankCache());
        String genrePart = normalizedGenre != null ? normalizedGenre : "";
        try {
            return INSTANCE.rankStations(stations, "recommended/" + normalizedCountry + "/" + normalizedLanguage + "/" + genrePart, true, false,
                    station -> recommendedScore(normalizedCountry, normalizedLanguage, normalizedGenre, station));
        } finally {
            threadLocal.remove();
        }
    }

    /**
     * Score for the recommended list: baseScore plus language and country weight, an optional
     * source weight, log-scaled popularity, penalties for non-music tags and a genre adjustment.
     * languageScore gives 0 or 3, so a language match is worth 3000, and countryScore gives 0 to
     * 2, worth up to 360.
     */
    public static final double recommendedScore(String countryCode, String languageCode, String genre, RadioStation station) {
        double base = baseScore(station);
        int languageMatch = languageScore(station, languageCode);
        int countryMatch = countryScore(station, countryCode);
        String text = genre(station);
        double genreAdjustment = 0.0;
        // Example: a language match of 3 and an equal country code of 2 give 3 × 1000 + 2 × 180 =
        // 3360 before any other term.
        double score = countryMatch * 180.0 + (languageMatch * 1000.0 + 0.0);
        Map<String, ?> extra = station.extra;
        // Values in extra are cast to String, so a non-string value there throws
        // ClassCastException. Text that does not parse as a double counts as 0.
        String sourceWeightRaw = (String) extra.get("browse3_recommendation_source_weight");
        double sourceWeight;
        if (sourceWeightRaw != null) {
            Double parsed = StringsKt.toDoubleOrNull(sourceWeightRaw);
            sourceWeight = parsed != null ? parsed : 0.0;
        } else {
            sourceWeight = 0.0;
        }
        score += sourceWeight;
        Integer maxListeners = station.maxListeners;
        // logScale grows by the weight for each tenfold rise: 999 max listeners add log10(1000) ×
        // 70 = 210. Votes and current listeners below use the weights 28 and 16.
        score = logScale(maxListeners != null ? maxListeners : 0, 70.0) + score;
        String votesRaw = (String) extra.get("votes");
        Integer parsedVotes;
        int votes;
        if (votesRaw != null && (parsedVotes = StringsKt.toIntOrNull(votesRaw)) != null) {
            votes = parsedVotes;
        } else {
            votes = 0;
        }
        score = logScale(votes, 28.0) + score;
        Integer listenerCount = station.listenerCount;
        score = logScale(listenerCount != null ? listenerCount : 0, 16.0) + score;
        // The IN country or one of six Indian language codes marks an Indian audience, which
        // decides which extra tags join the non-music penalty list.
        boolean indianAudience = countryCode.equals("IN") || SetsKt.setOf("hi", "ta", "pa", "ml", "te", "bn").contains(languageCode);
        Set<String> penaltyTags = indianAudience
                ? SetsKt.plus(NON_MUSIC_TAGS, SetsKt.setOf("bhakti", "church", "devotion", "gurbani", "mantra", "prayer", "pravachan"))
                : SetsKt.plus(NON_MUSIC_TAGS, SetsKt.setOf("drama", "eclectic", "experimental"));
        double penalty = 0.0;
        // Every matching tag costs 65, so a station matching "news", "talk" and "podcast" loses
        // 195.
        for (String tag : penaltyTags) {
            if (matchesTag(text, tag)) {
                penalty += 65.0;
            }
        }
        score -= penalty;
        // For the IN country, stations whose text mentions bollywood or hindi get 420 more.
        double total = base + (countryCode.equals("IN") && (matchesTag(text, "bollywood") || matchesTag(text, "hindi")) ? score + 420.0 : score);
        // A blank genre, "music" or "all" leaves the adjustment at 0.
        if (genre != null && !StringsKt.isBlank(genre) && !genre.equals("music") && !genre.equals("all")) {
            String genreText = genre(station);
            // Weight 2 for rock and the dance spellings, 4 for pop, 5 for hits and 3 for any other
            // genre.
            int genreWeight = 2;
            switch (genre) {
                case "dance_electronic":
                    break;
                case "pop":
                    genreWeight = 4;
                    break;
                case "hits":
                    genreWeight = 5;
                    break;
                case "rock":
                    break;
                case "dance":
                    break;
                case "dance electronic":
                    break;
                default:
                    genreWeight = 3;
                    break;
            }
            // A station passes if isAllowedForGenre accepts it or its text holds the genre word
            // itself, and otherwise it loses 180. Example of a pass: pop with language 3 and
            // country 2 adds 4 × 120 + 3 × 120 + 2 × 80 = 1000.
            if (!isAllowedForGenre(station, genre) && !matchesTag(genreText, genre)) {
                genreAdjustment = -180.0;
            } else {
                genreAdjustment = genreWeight * 120.0 + languageScore(station, languageCode) * 120.0 + countryScore(station, countryCode) * 80.0;
            }
        }
        return total + genreAdjustment;
    }

    /**
     * True when any spoken or seasonal tag appears as a whole word in the genre text. That text
     * includes the name and the words of the homepage and stream URLs, so a URL path word like
     * "news" is enough.
     */
    public static boolean isNonMusic(RadioStation station) {
        String text = genre(station);
        for (String tag : SPOKEN_TAGS) {
            if (matchesTag(text, tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Display name memoized per station object for the current call. rankStations stores it with
     * each scored station, and baseScore compares it with the 977 key.
     */
    public static String displayName(RadioStation station) {
        RankCache rankCache = CACHE.get();
        if (rankCache != null) {
            IdentityHashMap<RadioStation, String> displayNameCache = rankCache.displayNameCache;
            String name = displayNameCache.get(station);
            if (name == null) {
                name = computeDisplayName(station);
                displayNameCache.put(station, name);
            }
            if (name != null) {
                return name;
            }
        }
        return computeDisplayName(station);
    }

    /**
     * Language label memoized like displayName. languageScore and the bollywood bonus in
     * genreScore match words against it.
     */
    public static String label(RadioStation station) {
        RankCache rankCache = CACHE.get();
        if (rankCache != null) {
            IdentityHashMap<RadioStation, String> labelCache = rankCache.labelCache;
            String label = labelCache.get(station);
            if (label == null) {
                label = computeLabel(station);
                labelCache.put(station, label);
            }
            if (label != null) {
                return label;
            }
        }
        return computeLabel(station);
    }

    /**
     * Normalized word text of name, tags, genres and URLs, memoized per station. Nearly every tag
     * check in the ranking reads this string.
     */
    public static String genre(RadioStation station) {
        RankCache rankCache = CACHE.get();
        if (rankCache != null) {
            IdentityHashMap<RadioStation, String> genreCache = rankCache.genreCache;
            String genre = genreCache.get(station);
            if (genre == null) {
                genre = computeGenre(station);
                genreCache.put(station, genre);
            }
            if (genre != null) {
                return genre;
            }
        }
        return computeGenre(station);
    }

    /**
     * Maps genre spellings to the keys used by the tag tables. It trims, lower-cases with
     * Locale.US and turns underscores into spaces before matching the aliases, so "Hip_Hop", "hip
     * hop" and "HIP HOP" all give "hip_hop_rap".
     */
    public static String normalizeGenre(String genre) {
        String trimmed = StringsKt.trim((CharSequence) genre).toString();
        String lowerCase = trimmed.toLowerCase(Locale.US);
        String normalized = lowerCase.replace('_', ' ');
        // "oldies" maps to decades_oldies, and "r&b", "rnb" and "rnb soul" all map to rnb_soul.
        switch (normalized) {
            case "rnb soul":
                return "rnb_soul";
            case "decades oldies":
                return "decades_oldies";
            case "oldies":
                return "decades_oldies";
            case "hip hop rap":
                return "hip_hop_rap";
            // A blank input becomes "all"; "all" and "music" come back unchanged.
            case "":
            case "all":
            case "music":
                if (StringsKt.isBlank(normalized)) {
                    return "all";
                }
                return normalized;
            case "r&b":
                return "rnb_soul";
            case "rnb":
                return "rnb_soul";
            case "jazz":
                return "jazz";
            case "blues":
                return "blues";
            case "hip hop":
                return "hip_hop_rap";
            case "dance electronic":
                return "dance_electronic";
            case "jazz blues":
                return "jazz_blues";
            default:
                break;
        }
        // Other inputs are tried in underscore form against the GENRE_TAGS keys, so "Ambient
        // Chill" gives "ambient_chill". Anything unknown comes back space-separated, so "K_Pop"
        // gives "k pop".
        String underscored = normalized.replace(' ', '_');
        for (String knownGenre : GENRE_TAGS.keySet()) {
            if (Objects.equals(knownGenre, underscored)) {
                return knownGenre;
            }
        }
        return normalized;
    }

    /**
     * Locale.US keeps lower-casing independent of the device locale.
     */
    public static String normalizeLower(String text) {
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        return trimmed.toLowerCase(Locale.US);
    }

    public static String hostOf(String url) {
        String trimmed = url != null ? StringsKt.trim((CharSequence) url).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (StringsKt.isBlank(trimmed)) {
            return "";
        }
        String lowerHost;
        try {
            String host = new URI(trimmed).getHost();
            lowerHost = (host == null ? "" : host).toLowerCase(Locale.US);
        } catch (Throwable e) {
            lowerHost = "";
        }
        return StringsKt.removePrefix(lowerHost, "www.");
    }

    /**
     * Key for a station, tried in order: a non-blank source id as is, then a hash of the stream
     * URL, then the normalized name. rankStations drops stations without a stream URL before keys
     * are taken, so inside ranking the name fallback is not reached. Stations sharing an id or
     * stream URL share a key and are treated as duplicates.
     */
    public static String computeKey(RadioStation station) {
        try {
            String sourceStationId = station.sourceStationId;
            if (sourceStationId != null && !StringsKt.isBlank(sourceStationId)) {
                return sourceStationId;
            }
            String streamUrl = station.streamUrl;
            if (streamUrl != null && !StringsKt.isBlank(streamUrl)) {
                // Stations without an id are keyed by a short hash of their stream URL.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                // The hash covers the UTF-8 bytes of the URL exactly as given, so URLs differing
                // only in case or whitespace get different keys.
                byte[] digest = messageDigest.digest(streamUrl.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte value : digest) {
                    // Formatter treats a negative byte as unsigned, so every byte yields exactly
                    // two hex digits and the whole digest gives 40 characters.
                    hex.append(String.format("%02x", value));
                }
                // The first 16 hex digits keep 64 bits of the digest, giving keys of "url_"
                // followed by 16 lowercase hex characters.
                return "url_".concat(StringsKt.take(hex.toString(), 16));
            }
            return normalizeText(station.name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Groups stations of one brand under a shared key, which rankStations stores with each
     * ScoredStation. The checks run in order: the 977 brand, a fixed list of brand patterns, the
     * first two meaningful name words, the site host, and finally the station key. station.name
     * must not be null.
     */
    public static String computeDisplayName(RadioStation station) {
        String rawName = station.name;
        String name = normalizeText(rawName);
        // The compact form drops spaces and punctuation, so names written "Los-40" or "LOS 40"
        // both give "los40".
        String compactName = new Regex("[^a-z0-9]+").replace(rawName.toLowerCase(Locale.US), "");
        String host = hostOfCached(station.homepageUrl);
        if (StringsKt.isBlank(host)) {
            host = hostOfCached(station.streamUrl);
        }
        if (StringsKt.startsWith(name, "977 ", false) || StringsKt.startsWith(compactName, "977", false) || StringsKt.contains(host, "977music.com", false)) {
            return "977_music";
        }
        // Checked in list order with substring matching, and the first hit wins. Patterns
        // containing a space can only match the spaced name, while "181fm" and "los40" also match
        // the compact name.
        List<Pair<String, String>> brands = CollectionsKt.listOf(TuplesKt.to("181fm", "181fm"), TuplesKt.to("los40", "los40"), TuplesKt.to("los 40", "los40"), TuplesKt.to("exa fm", "exa"), TuplesKt.to("dance wave", "dance_wave"), TuplesKt.to("classic vinyl", "classic_vinyl"), TuplesKt.to("big r radio", "big_r"));
        for (Pair<String, String> brand : brands) {
            String pattern = brand.getFirst();
            String key = brand.getSecond();
            if (StringsKt.contains(name, pattern, false) || StringsKt.contains(compactName, pattern, false)) {
                return key;
            }
        }
        // Standalone numbers are removed. Normalizing has already split "101.5" into "101 5", so
        // both parts go. "The Hits 101.5 FM Online" keeps only "hits", and "Radio Sunshine Coast
        // Live" gives "sunshine_coast".
        String withoutNumbers = new Regex("\\b\\d+(\\.\\d+)?\\b").replace(name, " ");
        List<String> parts = new Regex("\\s+").split(withoutNumbers, 0);
        ArrayList<String> words = new ArrayList<>();
        for (String part : parts) {
            if (!StringsKt.isBlank(part) && !GENERIC_NAME_WORDS.contains(part)) {
                words.add(part);
            }
        }
        if (!words.isEmpty()) {
            return CollectionsKt.joinToString(CollectionsKt.take(words, 2), "_", "", "", -1, "...", null);
        }
        // With no usable words the site host becomes the key, and with no host the station key
        // does, so the result is not blank when the station has an id or a stream URL.
        String domain = StringsKt.removePrefix(host, "www.");
        if (StringsKt.isBlank(domain)) {
            return stationKey(station);
        }
        return domain;
    }

    /**
     * The station's language codes, plus the extra "language" value when present, joined and
     * normalized. Codes ["EN"] with language "Hindi/English" give "en hindi english".
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String computeLabel(RadioStation station) {
        Collection<String> languageCodes = station.languageCodes;
        Object language = station.extra.get("language");
        List languageTags = language != null ? Collections.singletonList(language) : Collections.emptyList();
        return normalizeText(CollectionsKt.joinToString(CollectionsKt.plus((Collection) languageCodes, (Iterable) languageTags), " ", "", "", -1, "...", null));
    }

    /**
     * Normalized language entries from the codes and three extra fields, split on commas,
     * semicolons, slashes and bars, with blanks dropped. Order and duplicates are kept, so
     * "English, Hindi" gives ["english", "hindi"] and "pt-BR" gives the single entry "pt br".
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList<String> languageList(RadioStation station) {
        Collection<String> languageCodes = station.languageCodes;
        // The array has the runtime type String[], so an extra value that is not a String fails
        // here with ArrayStoreException.
        Object[] values = new String[3];
        Map<String, ?> extra = station.extra;
        values[0] = extra.get("language");
        values[1] = extra.get("languageCode");
        values[2] = extra.get("languagecodes");
        List raw = CollectionsKt.plus((Collection) languageCodes, (Iterable) ArraysKt.filterNotNull(values));
        ArrayList<String> pieces = new ArrayList<>();
        for (Object value : raw) {
            pieces.addAll(StringsKt.split((String) value, new char[]{',', ';', '/', '|'}, false, 0));
        }
        ArrayList<String> normalized = new ArrayList<>(pieces.size());
        for (String piece : pieces) {
            normalized.add(normalizeText(piece));
        }
        ArrayList<String> languages = new ArrayList<>();
        for (String language : normalized) {
            if (!StringsKt.isBlank(language)) {
                languages.add(language);
            }
        }
        return languages;
    }

    /**
     * Joins name, tags, primary genre, secondary genres, homepage and stream URL, skipping nulls,
     * then normalizes. URL words such as host parts and path segments therefore take part in every
     * tag match.
     */
    public static String computeGenre(RadioStation station) {
        List<String> parts = CollectionsKt.listOf(station.name, CollectionsKt.joinToString(station.tags, " ", "", "", -1, "...", null), station.primaryGenre, CollectionsKt.joinToString(station.secondaryGenres, " ", "", "", -1, "...", null), station.homepageUrl, station.streamUrl);
        return normalizeText(CollectionsKt.joinToString(CollectionsKt.filterNotNull(parts), " ", "", "", -1, "...", null));
    }

    /**
     * Genre text plus the normalized media type. baseScore matches its pop and music tags against
     * this slightly larger text.
     */
    public static String searchText(RadioStation station) {
        String text = genre(station);
        String mediaType = station.mediaType;
        return StringsKt.trim((CharSequence) (text + " " + normalizeText(mediaType == null ? "" : mediaType))).toString();
    }

    /**
     * Whole-word test of a tag against text that must already be normalized. The tag is normalized
     * here and memoized by its raw spelling for the call, so "R&B" and "r&b" both match text
     * containing "r b". A tag that normalizes to blank never matches. Example: "classic hits 80s"
     * matches "hits", "80s" and "classic hits", but not "hit".
     */
    public static boolean matchesTag(String text, String tag) {
        RankCache rankCache = CACHE.get();
        String normalizedTag;
        if (rankCache != null) {
            HashMap<String, String> matchTagCache = rankCache.matchTagCache;
            normalizedTag = matchTagCache.get(tag);
            if (normalizedTag == null) {
                normalizedTag = normalizeText(tag);
                matchTagCache.put(tag, normalizedTag);
            }
            if (normalizedTag == null) {
                normalizedTag = normalizeText(tag);
            }
        } else {
            normalizedTag = normalizeText(tag);
        }
        // Whole-word match: the tag must appear between spaces in the padded text.
        return !StringsKt.isBlank(normalizedTag) && StringsKt.contains(" " + text + " ", " " + normalizedTag + " ", false);
    }

    /**
     * Returns 2 when the station's country code equals the requested one ignoring case, 1 when the
     * normalized country name contains the code as a word, and otherwise 0. For "US", a name such
     * as "US Virgin Islands" scores 1. countryCode must not be null.
     */
    public static int countryScore(RadioStation station, String countryCode) {
        String normalizedCountry = countryCode.toUpperCase(Locale.US);
        String stationCountry = station.countryCode;
        String upperStationCountry = stationCountry != null ? stationCountry.toUpperCase(Locale.US) : null;
        if (Objects.equals(upperStationCountry, normalizedCountry)) {
            return 2;
        }
        String countryName = station.country;
        if (countryName != null) {
            String normalizedName = normalizeText(countryName);
            if (matchesTag(normalizedName, normalizedCountry.toLowerCase(Locale.US))) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Shifts a score by language tier: tier 3 adds 3600, tier 2 subtracts 1000, tier 1 subtracts
     * 900 and tier 0 subtracts 2600. The 6200 gap between tiers 3 and 0 outweighs most other
     * terms, so tier-3 stations tend to outrank the rest.
     */
    public static double adjustForLanguage(RadioStation station, double score) {
        int tier = languageTier(station);
        if (tier != 0) {
            if (tier != 2) {
                if (tier != 3) {
                    return score - 900.0;
                }
                return score + 3600.0;
            }
            return score - 1000.0;
        }
        return score - 2600.0;
    }

    /**
     * Returns 3 for English (or no language) in a COUNTRY_CODES country, 2 for English elsewhere,
     * 1 for no language and no country, and 0 otherwise. Examples: ["english"] with IN gives 2, []
     * with US gives 3, [] with a blank country gives 1, and ["spanish"] with US gives 0. English
     * with a blank country gives 3.
     */
    public static int languageTier(RadioStation station) {
        RankCache rankCache = CACHE.get();
        List<String> languages;
        if (rankCache != null) {
            IdentityHashMap<RadioStation, List<String>> languageListCache = rankCache.languageListCache;
            languages = languageListCache.get(station);
            if (languages == null) {
                languages = languageList(station);
                languageListCache.put(station, languages);
            }
        } else {
            languages = languageList(station);
        }
        String stationCountry = station.countryCode;
        String countryCode = stationCountry != null ? stationCountry.toUpperCase(Locale.US) : null;
        if (countryCode == null) {
            countryCode = "";
        }
        for (String language : languages) {
            // An entry counts as English if it is "en", "eng" or "english", or if it contains
            // "english" as a word, like "british english". The first such entry decides the tier.
            if (!Objects.equals(language, "en") && !Objects.equals(language, "eng") && !Objects.equals(language, "english") && !matchesTag(language, "english")) {
                continue;
            }
            if (!StringsKt.isBlank(countryCode) && !COUNTRY_CODES.contains(countryCode)) {
                return 2;
            }
            return 3;
        }
        // With no language entry, a country outside the list ends at tier 0, the same as a
        // non-English station.
        if (languages.isEmpty()) {
            if (COUNTRY_CODES.contains(countryCode)) {
                return 3;
            }
            if (StringsKt.isBlank(countryCode)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Score used by popularityScore: baseScore shifted for pop versus retro tags, for regional
     * brands and foreign countries, and for certain stream redirect URLs. A US pop station with no
     * local words and a direct stream gets baseScore + 420.
     */
    public static double regionalScore(RadioStation station) {
        String text = genre(station);
        String streamUrl = station.streamUrl;
        double score = baseScore(station);
        for (String tag : POP_FILTER_TAGS) {
            if (matchesTag(text, tag)) {
                score += 420.0;
                break;
            }
        }
        for (String tag : RETRO_TAGS) {
            if (matchesTag(text, tag)) {
                score -= 520.0;
                break;
            }
        }
        // Host words are appended to the genre text, which already holds the raw URLs, so brand
        // and local tags also match the hosts.
        String combined = genre(station) + " " + normalizeText(hostOfCached(station.homepageUrl)) + " " + normalizeText(hostOfCached(streamUrl));
        String stationCountry = station.countryCode;
        String country = stationCountry != null ? stationCountry.toUpperCase(Locale.US) : null;
        if (country == null) {
            country = "";
        }
        int tier = tierOf(station);
        double streamAdjustment = 0.0;
        double regionAdjustment;
        // Tier 4 stations take a flat 1600 off and skip the brand, local and country checks.
        if (tier >= 4) {
            regionAdjustment = -1600.0;
        } else {
            boolean regionalBrand = false;
            for (String tag : LATAM_BRAND_TAGS) {
                if (matchesTag(combined, tag)) {
                    regionalBrand = true;
                    break;
                }
            }
            if (!regionalBrand) {
                for (String tag : LOCAL_TAGS) {
                    if (matchesTag(combined, tag)) {
                        regionalBrand = true;
                        break;
                    }
                }
            }
            if (regionalBrand) {
                regionAdjustment = -950.0;
            } else {
                // Only a non-blank code outside COUNTRY_CODES costs 450; a missing country costs
                // nothing.
                regionAdjustment = !StringsKt.isBlank(country) && !COUNTRY_CODES.contains(country) ? -450.0 : 0.0;
            }
        }
        score += regionAdjustment;
        String streamHost = hostOfCached(streamUrl);
        String lowerStreamUrl = (streamUrl == null ? "" : streamUrl).toLowerCase(Locale.US);
        // One stream provider's redirect endpoint costs 350, and other streams on that provider's
        // hosts cost 180. Matching uses the lower-cased URL and host.
        if (StringsKt.contains(lowerStreamUrl, "playerservices.streamtheworld.com/api/livestream-redirect", false)) {
            streamAdjustment = -350.0;
        } else if (StringsKt.contains(streamHost, "streamtheworld.com", false)) {
            streamAdjustment = -180.0;
        }
        return score + streamAdjustment;
    }

    /**
     * Memoized hostOf keyed by the trimmed URL, with null stored under "". An empty host is a
     * non-null value, so failed parses are cached too.
     */
    public static String hostOfCached(String url) {
        RankCache rankCache = CACHE.get();
        if (rankCache != null) {
            HashMap<String, String> hostCache = rankCache.hostCache;
            String key = url != null ? StringsKt.trim((CharSequence) url).toString() : null;
            if (key == null) {
                key = "";
            }
            String cached = hostCache.get(key);
            if (cached != null) {
                return cached;
            }
            String host = hostOf(url);
            hostCache.put(key, host);
            return host;
        }
        return hostOf(url);
    }

    /**
     * Returns 3 if the station's language codes or language label name the requested language, and
     * otherwise 0. Six languages have fixed alias sets (two-letter code, three-letter code,
     * English name), reached from any of those spellings. Other codes use the code itself plus the
     * English display name from java.util.Locale, so "fr" looks for "fr" and "french".
     */
    public static int languageScore(RadioStation station, String languageCode) {
        String code = normalizeLower(languageCode);
        String languageName;
        try {
            Locale locale = new Locale(code);
            String displayLanguage = locale.getDisplayLanguage(Locale.US);
            languageName = displayLanguage.toLowerCase(Locale.US);
        } catch (Throwable e) {
            languageName = "";
        }
        Set<String> names;
        switch (code) {
            case "en":
                names = SetsKt.setOf("en", "eng", "english");
                break;
            case "hi":
                names = SetsKt.setOf("hi", "hin", "hindi");
                break;
            case "te":
                names = SetsKt.setOf("te", "tel", "telugu");
                break;
            case "ta":
                names = SetsKt.setOf("ta", "tam", "tamil");
                break;
            case "ml":
                names = SetsKt.setOf("ml", "mal", "malayalam");
                break;
            case "pa":
                names = SetsKt.setOf("pa", "pan", "punjabi");
                break;
            case "eng":
                names = SetsKt.setOf("en", "eng", "english");
                break;
            case "hin":
                names = SetsKt.setOf("hi", "hin", "hindi");
                break;
            case "english":
                names = SetsKt.setOf("en", "eng", "english");
                break;
            case "tel":
                names = SetsKt.setOf("te", "tel", "telugu");
                break;
            case "tam":
                names = SetsKt.setOf("ta", "tam", "tamil");
                break;
            case "hindi":
                names = SetsKt.setOf("hi", "hin", "hindi");
                break;
            case "punjabi":
                names = SetsKt.setOf("pa", "pan", "punjabi");
                break;
            case "pan":
                names = SetsKt.setOf("pa", "pan", "punjabi");
                break;
            case "telugu":
                names = SetsKt.setOf("te", "tel", "telugu");
                break;
            case "tamil":
                names = SetsKt.setOf("ta", "tam", "tamil");
                break;
            case "malayalam":
                names = SetsKt.setOf("ml", "mal", "malayalam");
                break;
            case "mal":
                names = SetsKt.setOf("ml", "mal", "malayalam");
                break;
            default: {
                ArrayList<String> candidates = new ArrayList<>();
                // For a code Locale does not know, the display name is the code itself, so the set
                // collapses to one entry; blank entries are dropped.
                for (String candidate : SetsKt.setOf(code, languageName)) {
                    if (!StringsKt.isBlank(candidate)) {
                        candidates.add(candidate);
                    }
                }
                names = CollectionsKt.toSet(candidates);
                break;
            }
        }
        String labelText = label(station);
        // The first test is an exact match against each trimmed, lower-cased language code, so
        // "en-US" does not equal "en". The label test below then finds "en" as a word in "en us".
        for (String name : names) {
            for (String stationLanguage : (List<String>) station.languageCodes) {
                if (normalizeLower(stationLanguage).equals(name)) {
                    return 3;
                }
            }
        }
        for (String name : names) {
            if (matchesTag(labelText, name)) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * Coarse station tier, tested in a fixed order where the first group to match wins: non-music
     * or entertainment 4, pop 0, oldies 1, other music 2, no music tag 3. A pop station mentioning
     * "news" anywhere is tier 4. baseScore turns the tiers into 4200, 3000, 1700, 500 and -1800.
     */
    public static int tierOf(RadioStation station) {
        String text = genre(station);
        for (String tag : NON_MUSIC_TAGS) {
            if (matchesTag(text, tag)) {
                return 4;
            }
        }
        for (String tag : ENTERTAINMENT_TAGS) {
            if (matchesTag(text, tag)) {
                return 4;
            }
        }
        for (String tag : POP_TAGS) {
            if (matchesTag(text, tag)) {
                return 0;
            }
        }
        for (String tag : OLDIES_TAGS) {
            if (matchesTag(text, tag)) {
                return 1;
            }
        }
        for (String tag : MUSIC_TAGS) {
            if (matchesTag(text, tag)) {
                return 2;
            }
        }
        return 3;
    }

    /**
     * Returns the first category, in CATEGORY_TAGS order, with a matching tag, and otherwise
     * "other". The mainstream window uses it for bucket order, quotas and caps.
     */
    public static String genreBucket(RadioStation station) {
        String text = genre(station);
        for (Map.Entry<String, Set<String>> entry : CATEGORY_TAGS.entrySet()) {
            String bucket = entry.getKey();
            for (String tag : entry.getValue()) {
                if (matchesTag(text, tag)) {
                    return bucket;
                }
            }
        }
        return "other";
    }

    /**
     * Hard filter in rankGlobal and a test inside recommendedScore. genre must be a normalized
     * key. Unknown genres require the genre word itself, and "all" and "music" admit everything.
     */
    public static boolean isAllowedForGenre(RadioStation station, String genre) {
        Set<String> required = GENRE_TAGS.get(genre);
        if (required == null) {
            required = SetsKt.setOf(genre);
        }
        if (required.isEmpty()) {
            return true;
        }
        String text = genre(station);
        // Pop runs extra rejections in turn: an exact "hit radio" name, talk words, metal or
        // country words, rock other than pop rock, trance, club or dance without dance pop, and
        // oldies without a pop-like name.
        if (Objects.equals(genre, "pop")) {
            String normalizedName = normalizeText(station.name);
            if (HIT_RADIO_TAGS.contains(normalizedName)) {
                return false;
            }
            for (String tag : TALK_TAGS) {
                if (matchesTag(text, tag)) {
                    return false;
                }
            }
            for (String tag : METAL_COUNTRY_TAGS) {
                if (matchesTag(text, tag)) {
                    return false;
                }
            }
            // The rock test only rejects when the phrase "pop rock" is absent, so a station tagged
            // both "rock" and "pop rock" is kept at this step.
            if (matchesTag(text, "rock") && !matchesTag(text, "pop rock")) {
                return false;
            }
            for (String tag : TRANCE_TAGS) {
                if (matchesTag(text, tag)) {
                    return false;
                }
            }
            for (String tag : DANCE_CLUB_TAGS) {
                if (matchesTag(text, tag)) {
                    if (!matchesTag(text, "dance pop") && !matchesTag(text, "pop dance")) {
                        return false;
                    }
                    break;
                }
            }
            for (String tag : OLDIES_ONLY_TAGS) {
                if (matchesTag(text, tag)) {
                    // These are substring tests on the name, so a name containing "hitz" or "hits"
                    // counts as having "hit".
                    if (!StringsKt.contains(normalizedName, "pop", false) && !StringsKt.contains(normalizedName, "top 40", false) && !StringsKt.contains(normalizedName, "top40", false) && !StringsKt.contains(normalizedName, "hit", false)) {
                        return false;
                    }
                    break;
                }
            }
        }
        // Each genre's blocked list runs after the pop checks and before the required tags, so a
        // blocked word rejects a station even when it also carries a required tag.
        Set<String> blocked;
        switch (genre) {
            case "dance_electronic":
                blocked = OLDIES_DECADE_TAGS;
                break;
            case "pop":
                blocked = DANCE_RETRO_TAGS;
                break;
            case "hits":
                blocked = CLASSIC_RETRO_TAGS;
                break;
            case "dance":
                blocked = OLDIES_DECADE_TAGS;
                break;
            case "dance electronic":
                blocked = OLDIES_DECADE_TAGS;
                break;
            default:
                blocked = SetsKt.emptySet();
                break;
        }
        for (String tag : blocked) {
            if (matchesTag(text, tag)) {
                return false;
            }
        }
        // At least one required tag must match; for pop, "top 40", "hits" or "chr" is enough.
        for (String tag : required) {
            if (matchesTag(text, tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Base-10 logarithm of value + 1, times weight; zero or negative values give 0. A value of 9
     * gives 1 × weight and 99 gives 2 × weight.
     */
    public static double logScale(int value, double weight) {
        if (value > 0) {
            return Math.log((value < 0 ? 0 : value) + 1.0) / Math.log(10.0) * weight;
        }
        return 0.0;
    }

    /**
     * Lower-cases with Locale.US, turns every run of characters outside a-z and 0-9 into one
     * space, and trims. Accents and punctuation split words: "Rock & Roll!" gives "rock roll" and
     * "Radiópolis" gives "radi polis". text must not be null.
     */
    public static String normalizeText(String text) {
        String lower = text.toLowerCase(Locale.US);
        String replaced = new Regex("[^a-z0-9]+").replace(lower, " ");
        return new Regex("\\s+").replace(StringsKt.trim((CharSequence) replaced).toString(), " ");
    }

    /**
     * Station-quality score shared by every ranking mode. It adds a tier base, a pop or music
     * bonus, capped popularity terms, a listener-count step, and artwork, HTTPS and bitrate
     * bonuses, then deducts for non-music, entertainment and the 977 brand. A tier 0 pop station
     * with 120 listeners, 300 max, 2200 votes, 128 kbps over HTTPS and a valid logo gives 4200 +
     * 900 + 15 + 37.5 + 10 + 450 + 40 + 20 + 20 = 5692.5.
     */
    public static double baseScore(RadioStation station) {
        RankCache rankCache = CACHE.get();
        String text;
        if (rankCache != null) {
            IdentityHashMap<RadioStation, String> textCache = rankCache.textCache;
            text = textCache.get(station);
            if (text == null) {
                text = searchText(station);
                textCache.put(station, text);
            }
            if (text == null) {
                text = searchText(station);
            }
        } else {
            text = searchText(station);
        }
        Integer listenerCount = station.listenerCount;
        String streamUrl = station.streamUrl;
        String imageUrl = station.imageUrl;
        int listeners = listenerCount != null ? listenerCount : 0;
        Integer maxListenersValue = station.maxListeners;
        int maxListeners = maxListenersValue != null ? maxListenersValue : 0;
        // Votes come as text in extra; missing or unparsable votes count as 0.
        String votesRaw = (String) station.extra.get("votes");
        Integer parsedVotes;
        int votes;
        if (votesRaw != null && (parsedVotes = StringsKt.toIntOrNull(votesRaw)) != null) {
            votes = parsedVotes;
        } else {
            votes = 0;
        }
        Integer bitrateValue = station.bitrateKbps;
        int bitrate = bitrateValue != null ? bitrateValue : 0;
        double base;
        switch (tierOf(station)) {
            case 0:
                base = 4200.0d;
                break;
            case 1:
                base = 3000.0d;
                break;
            case 2:
                base = 1700.0d;
                break;
            case 3:
                base = 500.0d;
                break;
            default:
                base = -1800.0d;
                break;
        }
        double score = base + 0.0;
        boolean popMatch = false;
        for (String tag : POP_TAGS) {
            if (matchesTag(text, tag)) {
                popMatch = true;
                break;
            }
        }
        if (popMatch) {
            score += 900.0;
        } else {
            for (String tag : MUSIC_TAGS) {
                if (matchesTag(text, tag)) {
                    score += 350.0;
                    break;
                }
            }
        }
        // The caps bound these terms at 625 from listeners, 250 from max listeners and about 454.5
        // from votes.
        score = Math.min(listeners, 5000) / 8.0 + score;
        score = Math.min(maxListeners, 2000) / 8.0 + score;
        score = Math.min(votes, 100000) / 220.0 + score;
        // Step by current listeners: 0 or less gives -1200, 1 to 9 gives -900, 10 to 24 gives
        // -450, 25 to 49 gives 0, 50 to 99 gives +220, and 100 or more gives +450.
        double listenerAdjustment = 220.0;
        if (listeners <= 0) {
            listenerAdjustment = -1200.0;
        } else if (listeners < 10) {
            listenerAdjustment = -900.0;
        } else if (listeners < 25) {
            listenerAdjustment = -450.0;
        } else if (listeners >= 100) {
            listenerAdjustment = 450.0;
        } else if (listeners < 50) {
            listenerAdjustment = 0.0;
        }
        double adj = score + listenerAdjustment;
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            String imageUrlLower = StringsKt.trim((CharSequence) imageUrl).toString().toLowerCase(Locale.US);
            if (!StringsKt.isBlank(imageUrlLower)) {
                String imageHost = hostOfCached(imageUrlLower);
                String imagePath;
                try {
                    String path = new URI(imageUrlLower).getPath();
                    imagePath = (path == null ? "" : path).toLowerCase(Locale.US);
                } catch (Throwable e) {
                    imagePath = "";
                }
                // Only real artwork earns the logo bonus; social-network images and favicons do not.
                if (StringsKt.startsWith(imageUrlLower, "http", false) && !StringsKt.contains(imageUrlLower, "facebook.com/favicon", false) && !StringsKt.contains(imageUrlLower, "google.com/s2/favicons", false)) {
                    boolean socialHost = false;
                    for (String socialDomain : new String[]{"fbcdn.net", "facebook.com", "instagram.com", "twitter.com", "x.com"}) {
                        if (StringsKt.contains(imageHost, socialDomain, false)) {
                            socialHost = true;
                            break;
                        }
                    }
                    if (!socialHost) {
                        boolean iconPath = false;
                        // Path checks use the lower-cased URL path without its query, so a path
                        // like "/favicon.png" or a file ending ".ico" loses the 40-point bonus.
                        for (String iconMarker : new String[]{"/favicon", "favicon-", "apple-touch-icon", "apple-icon"}) {
                            if (StringsKt.contains(imagePath, iconMarker, false)) {
                                iconPath = true;
                                break;
                            }
                        }
                        if (!iconPath && !StringsKt.endsWith(imagePath, ".svg", false) && !StringsKt.endsWith(imagePath, ".ico", false) && !StringsKt.endsWith(imagePath, ".avif", false) && !StringsKt.endsWith(imagePath, ".heic", false) && !StringsKt.endsWith(imagePath, ".heif", false)) {
                            adj += 40.0d;
                        }
                    }
                }
            } else {
                adj += 40.0d;
            }
        }
        // HTTPS streams, with the prefix checked ignoring case, get 20. A bitrate of 128 or more
        // adds 20, 1 to 47 costs 80, and 0 (unknown) or 48 to 127 changes nothing.
        double adj2 = (streamUrl != null && StringsKt.startsWith(streamUrl, "https://", true) ? adj + 20.0d : adj)
                + (bitrate < 128 ? (1 <= bitrate && bitrate < 48 ? -80.0d : 0.0d) : 20.0d);
        // There is no break here: each matching non-music tag costs 1400, so "news" and "talk"
        // together cost 2800. The entertainment tags below cost 1300 once.
        for (String tag : NON_MUSIC_TAGS) {
            if (matchesTag(text, tag)) {
                adj2 -= 1400.0d;
            }
        }
        for (String tag : ENTERTAINMENT_TAGS) {
            if (matchesTag(text, tag)) {
                adj2 -= 1300.0d;
                break;
            }
        }
        String displayKey = displayName(station);
        String homepageHost = hostOfCached(station.homepageUrl);
        String streamHost = hostOfCached(streamUrl);
        String normalizedName = normalizeText(station.name);
        // The 977 brand, detected by display key, host or name prefix, loses 2200.
        return adj2 - (!Objects.equals(displayKey, "977_music") && !StringsKt.contains(homepageHost, "977music.com", false) && !StringsKt.contains(streamHost, "977music.com", false)
                && !StringsKt.startsWith(normalizedName, "977 ", false) ? 0.0 : 2200.0);
    }

    /**
     * Global list for a genre. The genre is normalized, and spoken stations and those
     * isAllowedForGenre rejects are removed first; the prefilter time and counts go into the log
     * label. "all" and "music" are ranked by popularityScore with the mainstream window, and other
     * genres use genreScore without it.
     */
    public static List<ScoredStation> rankGlobal(String genre, List<RadioStation> radioStations) {
        ThreadLocal<RankCache> threadLocal = CACHE;
        // Same cache rule as recommended: reuse an outer call's cache, otherwise create one and
        // remove it in finally.
        if (threadLocal.get() != null) {
            String normalizedGenre = normalizeGenre(genre);
            long startPrefilter = System.currentTimeMillis();
            ArrayList<RadioStation> prefiltered = new ArrayList<>();
            for (RadioStation station : radioStations) {
                if (!isNonMusic(station) && isAllowedForGenre(station, normalizedGenre)) {
                    prefiltered.add(station);
                }
            }
            long prefilterMs = System.currentTimeMillis() - startPrefilter;
            Function1<RadioStation, Double> scoreFor = !normalizedGenre.equals("all") && !normalizedGenre.equals("music")
                    ? station -> genreScore(station, normalizedGenre)
                    : station -> popularityScore(station);
            return INSTANCE.rankStations(prefiltered, "global/" + normalizedGenre + " prefilterMs=" + prefilterMs + " prefilterIn=" + radioStations.size() + " prefilterOut=" + prefiltered.size(),
                    false, normalizedGenre.equals("all") || normalizedGenre.equals("music"), scoreFor);
        }
        threadLocal.set(new RankCache());
        try {
            String normalizedGenre2 = normalizeGenre(genre);
            long startPrefilter2 = System.currentTimeMillis();
            ArrayList<RadioStation> prefiltered2 = new ArrayList<>();
            for (RadioStation station : radioStations) {
                if (!isNonMusic(station) && isAllowedForGenre(station, normalizedGenre2)) {
                    prefiltered2.add(station);
                }
            }
            long prefilterMs2 = System.currentTimeMillis() - startPrefilter2;
            Function1<RadioStation, Double> scoreFor2 = !normalizedGenre2.equals("all") && !normalizedGenre2.equals("music")
                    ? station -> genreScore(station, normalizedGenre2)
                    : station -> popularityScore(station);
            return INSTANCE.rankStations(prefiltered2, "global/" + normalizedGenre2 + " prefilterMs=" + prefilterMs2 + " prefilterIn=" + radioStations.size() + " prefilterOut=" + prefiltered2.size(),
                    false, normalizedGenre2.equals("all") || normalizedGenre2.equals("music"), scoreFor2);
        } finally {
            threadLocal.remove();
        }
    }

    /**
     * Score for "all" and "music": regionalScore with +900 for mainstream tags, -1800 for classic
     * words, -1200 for an oldies name, -900 for country unless "pop country" or "country pop", and
     * -700 for jazz or blues without rnb, r&b or soul, then shifted by adjustForLanguage. The
     * 5692.5 example from baseScore, as a US station listing English, reaches 5692.5 + 420 + 900 +
     * 3600 = 10612.5.
     */
    public static final double popularityScore(RadioStation station) {
        String text = genre(station);
        String scoreName = normalizeText(station.name);
        double score = regionalScore(station);
        for (String tag : POP_MAINSTREAM_TAGS) {
            if (matchesTag(text, tag)) {
                score += 900.0d;
                break;
            }
        }
        for (String tag : CLASSIC_TAGS) {
            if (matchesTag(text, tag)) {
                score -= 1800.0d;
                break;
            }
        }
        for (String tag : OLDIES_SHORT_TAGS) {
            if (matchesTag(scoreName, tag)) {
                score -= 1200.0d;
                break;
            }
        }
        if (matchesTag(text, "country") && !matchesTag(text, "pop country") && !matchesTag(text, "country pop")) {
            score -= 900.0d;
        }
        return adjustForLanguage(station, (matchesTag(text, "jazz") || matchesTag(text, "blues")) && !matchesTag(text, "rnb") && !matchesTag(text, "r&b") && !matchesTag(text, "soul") ? score - 700.0d : score);
    }

    /**
     * Score for a specific genre, built on baseScore. For "rock", primary genre "Classic Rock",
     * name "Rock 101" and a tag "80s" add 950 + 700 + 350 - 650 = 1350 before the language shift.
     */
    public static final double genreScore(RadioStation station, String genre) {
        Set<String> target = GENRE_PRIMARY.get(genre);
        double score;
        if (target == null) {
            score = baseScore(station);
        } else {
            String text = genre(station);
            List<String> tags = station.tags;
            String name = normalizeText(station.name);
            String primaryGenre = station.primaryGenre;
            if (primaryGenre == null) {
                primaryGenre = "";
            }
            // A blank primary genre falls back to the first tag, so tag order decides the 950
            // bonus.
            if (StringsKt.isBlank(primaryGenre)) {
                primaryGenre = CollectionsKt.firstOrNull(tags);
                if (primaryGenre == null) {
                    primaryGenre = "";
                }
            }
            String primaryText = normalizeText(primaryGenre);
            score = baseScore(station);
            for (String tag : target) {
                if (matchesTag(primaryText, tag)) {
                    score += 950.0d;
                    break;
                }
            }
            Set<String> secondary = GENRE_SECONDARY.get(genre);
            if (secondary != null) {
                for (String tag : secondary) {
                    if (matchesTag(name, tag)) {
                        score += 700.0d;
                        break;
                    }
                }
            }
            for (String tag : target) {
                if (matchesTag(text, tag)) {
                    score += 350.0d;
                    break;
                }
            }
            Set<String> exclusions = GENRE_EXCLUSIONS.get(genre);
            if (exclusions != null) {
                for (String tag : exclusions) {
                    if (matchesTag(text, tag)) {
                        score -= 650.0d;
                        break;
                    }
                }
            }
            // Heavily tagged stations must confirm the genre by name or primary genre.
            if (MULTI_GENRES.contains(genre) && tags.size() >= 12) {
                // Confirmation uses the same name and primary-genre tests as the bonuses above.
                // Without either, 1100 is taken off on top of every other term.
                boolean genreConfirmed = false;
                Set<String> secondary2 = GENRE_SECONDARY.get(genre);
                if (secondary2 != null) {
                    for (String tag : secondary2) {
                        if (matchesTag(name, tag)) {
                            genreConfirmed = true;
                            break;
                        }
                    }
                }
                if (!genreConfirmed) {
                    for (String tag : target) {
                        if (matchesTag(primaryText, tag)) {
                            genreConfirmed = true;
                            break;
                        }
                    }
                }
                if (!genreConfirmed) {
                    score -= 1100.0d;
                }
            }
            // For bollywood and hindi, a station gets 250 for one of six countries and 250 more
            // when its language label names hindi, english, punjabi, urdu or indian.
            if (genre.equals("bollywood") || genre.equals("hindi")) {
                String labelText = label(station);
                String stationCountry = station.countryCode;
                String upperCountry = stationCountry != null ? stationCountry.toUpperCase(Locale.US) : null;
                String country = upperCountry != null ? upperCountry : "";
                if (SetsKt.setOf("IN", "GB", "US", "CA", "AU", "NZ").contains(country)) {
                    score += 250.0d;
                }
                for (String tag : SetsKt.setOf("hindi", "english", "punjabi", "urdu", "indian")) {
                    if (matchesTag(labelText, tag)) {
                        score += 250.0d;
                        break;
                    }
                }
            }
        }
        // adjustForLanguage runs for every genre, so a station listing only "hindi" is tier 0 and
        // loses 2600 even in the bollywood list.
        return adjustForLanguage(station, score);
    }

    /**
     * Stations without a stream URL or with an adult tag are removed, and in recommendedMode so
     * are spoken stations. The rest are scored by scoreFor and each gets its display name as the
     * third constructor argument. The result keeps every scored station except those sharing a key
     * with a station picked for the mainstream window. label is used only in the log line.
     */
    public final List<ScoredStation> rankStations(List<RadioStation> stations, String label, boolean recommendedMode, boolean popularityMode, Function1<RadioStation, Double> scoreFor) {
        long phaseStart = System.currentTimeMillis();
        List<ScoredStation> scored = stations.stream()
                .filter(station -> station.streamUrl != null && !StringsKt.isBlank(station.streamUrl))
                .filter(station -> {
                    String text = genre(station);
                    for (String tag : ADULT_TAGS) {
                        if (matchesTag(text, tag)) {
                            return false;
                        }
                    }
                    return true;
                })
                .filter(station -> !(recommendedMode && isNonMusic(station)))
                .map(station -> new ScoredStation(station, scoreFor.invoke(station), displayName(station)))
                .collect(Collectors.toList());
        long filterMapScoreMs = System.currentTimeMillis() - phaseStart;
        long sortStart = System.currentTimeMillis();
        // Ties on score are broken by cluster and then by station key, both ascending with nulls
        // first, so equal scores come out in a fixed order.
        Comparator<ScoredStation> byScore = Comparator.comparingDouble((ScoredStation it) -> it.score).reversed()
                .thenComparing(it -> it.cluster, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
                .thenComparing(it -> stationKey(it.station), Comparator.nullsFirst(Comparator.<String>naturalOrder()));
        List<ScoredStation> ordered = CollectionsKt.sortedWith(scored, byScore);
        long sortMs = System.currentTimeMillis() - sortStart;
        long mainstreamWindowMs;
        if (popularityMode) {
            long mainstreamStart = System.currentTimeMillis();
            if (ordered.size() >= 4) {
                // Build the first page from English-language stations spread over the main categories.
                int windowSize = Math.min(100, ordered.size());
                Map<String, Integer> bucketOrder = new LinkedHashMap<>(16);
                int bucketIndex = 0;
                for (String bucket : CATEGORY_SCORE_BONUS.keySet()) {
                    bucketOrder.put(bucket, bucketIndex);
                    bucketIndex++;
                }
                Comparator<ScoredStation> byBucket = Comparator.comparingInt((ScoredStation it) -> {
                    Integer index = bucketOrder.get(genreBucket(it.station));
                    return index != null ? index : 99;
                }).thenComparing(Comparator.comparingDouble((ScoredStation it) -> it.score).reversed());
                List<ScoredStation> byGenreAndScore = CollectionsKt.sortedWith(ordered, byBucket);
                ArrayList<ScoredStation> mainstreamPool = new ArrayList<>();
                for (ScoredStation candidate : byGenreAndScore) {
                    if (languageTier(candidate.station) == 3) {
                        mainstreamPool.add(candidate);
                    }
                }
                ArrayList<ScoredStation> nonMainstreamPool = new ArrayList<>();
                for (ScoredStation candidate : byGenreAndScore) {
                    if (languageTier(candidate.station) != 3) {
                        nonMainstreamPool.add(candidate);
                    }
                }
                // Seeds come from the mainstream pool when it holds at least ten stations,
                // otherwise from all stations. Both lists are sorted by bucket first, so the seeds
                // are mostly the top scorers of the earliest bucket.
                List<ScoredStation> orderedPool = mainstreamPool.size() >= 10 ? mainstreamPool : byGenreAndScore;
                ArrayList<ScoredStation> highScoreMainstream = new ArrayList<>();
                for (ScoredStation candidate : mainstreamPool) {
                    // Only tier-3 stations scoring 5000 or more feed the rotation buffers.
                    if (candidate.score >= 5000.0) {
                        highScoreMainstream.add(candidate);
                    }
                }
                ArrayList<ScoredStation> out = new ArrayList<>(windowSize);
                LinkedHashSet<String> usedKeys = new LinkedHashSet<>();
                HashMap<String, Integer> clusterCounts = new HashMap<>();
                // The first min(10, window) stations are taken, skipping repeated keys, and
                // counted per bucket toward the caps.
                for (ScoredStation station : CollectionsKt.take(orderedPool, Math.min(10, windowSize))) {
                    if (!usedKeys.add(stationKey(station.station))) {
                        continue;
                    }
                    out.add(station);
                    String bucket = genreBucket(station.station);
                    Integer count = clusterCounts.get(bucket);
                    clusterCounts.put(bucket, (count != null ? count : 0) + 1);
                }
                LinkedHashMap<String, ArrayDeque<ScoredStation>> buffers = new LinkedHashMap<>(16);
                for (String bucket : CATEGORY_QUOTA.keySet()) {
                    buffers.put(bucket, new ArrayDeque<>());
                }
                ArrayList<ScoredStation> overflow = new ArrayList<>();
                // Buffers keep byGenreAndScore order, so each deque pops its highest score first;
                // stations in the "other" bucket go to overflow.
                for (ScoredStation station : highScoreMainstream) {
                    if (!usedKeys.contains(stationKey(station.station))) {
                        ArrayDeque<ScoredStation> buffer = buffers.get(genreBucket(station.station));
                        if (buffer != null) {
                            buffer.addLast(station);
                        } else {
                            overflow.add(station);
                        }
                    }
                }
                ArrayList<String> rotation = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : CATEGORY_QUOTA.entrySet()) {
                    int quota = entry.getValue();
                    for (int i = 0; i < quota; i++) {
                        rotation.add(entry.getKey());
                    }
                }
                // Each pass walks the rotation and takes from each bucket the next station whose
                // key is unused, unless the bucket has reached its cap; used duplicates are
                // discarded from the deque. The loop ends when the window is full, the buffers are
                // empty, or a pass adds nothing. With a 100-place window and ten pop seeds,
                // pop_hits can gain 45 more before its cap of 55.
                while (out.size() < windowSize) {
                    boolean anyBuffered = false;
                    for (ArrayDeque<ScoredStation> buffer : buffers.values()) {
                        if (!buffer.isEmpty()) {
                            anyBuffered = true;
                            break;
                        }
                    }
                    if (!anyBuffered) {
                        break;
                    }
                    boolean appended = false;
                    for (String bucket : rotation) {
                        if (out.size() >= windowSize) {
                            continue;
                        }
                        Integer cap = CATEGORY_CAP.get(bucket);
                        if (cap != null) {
                            Integer count = clusterCounts.get(bucket);
                            if ((count != null ? count : 0) >= cap) {
                                continue;
                            }
                        }
                        ArrayDeque<ScoredStation> buffer = buffers.get(bucket);
                        if (buffer == null) {
                            continue;
                        }
                        while (!buffer.isEmpty()) {
                            ScoredStation next = buffer.removeFirst();
                            if (usedKeys.add(stationKey(next.station))) {
                                out.add(next);
                                Integer count = clusterCounts.get(bucket);
                                clusterCounts.put(bucket, (count != null ? count : 0) + 1);
                                appended = true;
                                break;
                            }
                        }
                    }
                    if (!appended) {
                        break;
                    }
                }
                // Remaining places are filled from overflow, then the mainstream pool, then the
                // other stations, then the sorted lists, in their existing orders, skipping keys
                // already used.
                if (out.size() < windowSize) {
                    List<ScoredStation> refill = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(overflow, mainstreamPool), nonMainstreamPool), byGenreAndScore), ordered);
                    for (ScoredStation candidate : refill) {
                        if (out.size() < windowSize && usedKeys.add(stationKey(candidate.station))) {
                            out.add(candidate);
                        }
                    }
                }
                ArrayList<String> selectedKeyList = new ArrayList<>(out.size());
                for (ScoredStation station : out) {
                    selectedKeyList.add(stationKey(station.station));
                }
                Set<String> selectedKeys = CollectionsKt.toSet(selectedKeyList);
                // Everything not selected follows in score order. Stations whose key matches a
                // selected one are left out, so duplicates of window stations disappear from the
                // result.
                ArrayList<ScoredStation> remainder = new ArrayList<>();
                for (ScoredStation candidate : ordered) {
                    if (!selectedKeys.contains(stationKey(candidate.station))) {
                        remainder.add(candidate);
                    }
                }
                ordered = CollectionsKt.plus(out, remainder);
            }
            mainstreamWindowMs = System.currentTimeMillis() - mainstreamStart;
        } else {
            mainstreamWindowMs = 0L;
        }
        long clusterStart = System.currentTimeMillis();
        if (ordered.size() >= 4) {
            // Within the top 120, the first station of each cluster goes first and repeats follow.
            List<ScoredStation> topWindow = CollectionsKt.take(ordered, 120);
            List<ScoredStation> rest = CollectionsKt.drop(ordered, 120);
            // Counts by the cluster field, and a HashMap accepts a null cluster as one group.
            // Clusters A, A, B in the window become A, B, A, while places beyond 120 keep their
            // order. This also reorders the mainstream window built above.
            HashMap<String, Integer> used = new HashMap<>();
            ArrayList<ScoredStation> redistributed = new ArrayList<>(ordered.size());
            ArrayList<ScoredStation> repeats = new ArrayList<>();
            for (ScoredStation candidate : topWindow) {
                Integer count = used.get(candidate.cluster);
                int clusterCount = count != null ? count : 0;
                if (clusterCount < 1) {
                    redistributed.add(candidate);
                    used.put(candidate.cluster, clusterCount + 1);
                    continue;
                }
                repeats.add(candidate);
            }
            List<ScoredStation> spread = CollectionsKt.plus(redistributed, repeats);
            ordered = CollectionsKt.plus(spread, rest);
        }
        long clusterMs = System.currentTimeMillis() - clusterStart;
        // Debug log of sizes and per-phase timings, where totalMs is the sum of the four measured
        // phases.
        StringBuilder builder = new StringBuilder("rankPhase label=");
        builder.append(label).append(" input=").append(stations.size()).append(" scored=");
        builder.append(scored.size()).append(" output=").append(ordered.size()).append(" filterMapScoreMs=");
        builder.append(filterMapScoreMs);
        builder.append(" sortMs=").append(sortMs).append(" mainstreamWindowMs=");
        builder.append(mainstreamWindowMs);
        builder.append(" clusterDistributionMs=").append(clusterMs).append(" totalMs=");
        builder.append(filterMapScoreMs + sortMs + mainstreamWindowMs + clusterMs);
        Log.d("RadioMusicRanker", builder.toString());
        return ordered;
    }

    // Rethrows checked exceptions (such as a missing digest algorithm) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The station functions RadioQueryTask 26 calls under the names of the tag sets; no code of
    // the program builds that kind, and none says what they compute.
    public static List RETRO_TAGS(RadioStation station) {
        throw new UnsupportedOperationException("RadioMusicRanker.RETRO_TAGS: not in the first commit");
    }

    public static Set COUNTRY_CODES(RadioStation station, List tags) {
        throw new UnsupportedOperationException("RadioMusicRanker.COUNTRY_CODES: not in the first commit");
    }
}
