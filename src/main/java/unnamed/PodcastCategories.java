/*
 * Holds fixed podcast category keys and their display strings, and picks which keys apply for a
 * scope, country and language. getCategories selects a regional key set or the core set, then
 * strips the recommended tags. normalizeCategory maps any input to a key from that selection or to
 * "recommended". getOfflineStatus asks a caller-supplied lookup whether a local playlist exists
 * for a browse entry and reports an offline status when it does not.
 */
package unnamed;

import java.util.Objects;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class PodcastCategories {

    /**
     * Keys that getCategories filters out of whichever set it selects, so they are never returned
     * as categories.
     */
    public static final Set RECOMMENDED_TAGS = kotlin.collections.SetsKt.setOf(new String[]{"recommended", "suggestions"});
    /**
     * Upper-case country codes compared with the normalized country in getCategories; a Spanish
     * language tag with one of them selects ALL_CATEGORIES.
     */
    public static final Set SPANISH_COUNTRY_CODES = kotlin.collections.SetsKt.setOf(new String[]{"MX", "AR", "BO", "CL", "CO", "CR", "CU", "DO", "EC", "GT", "HN", "NI", "PA", "PE", "PR", "PY", "SV", "UY", "VE"});
    public static final Set CORE_CATEGORIES;
    public static final Set ALL_CATEGORIES;
    public static final LinkedHashSet PORTUGUESE_CATEGORIES;
    public static final Set RUSSIAN_CATEGORIES;
    public static final Set HINDI_CATEGORIES;
    public static final PodcastCategorySpec RECOMMENDED_CATEGORY;
    public static final List CATEGORIES;
    public static final List EXTENDED_CATEGORIES;

    static {
        // Kotlin's setOf keeps insertion order, so iteration over ALL_CATEGORIES, and over the
        // Portuguese set built from it, follows this listing.
        Set allCategories = kotlin.collections.SetsKt.setOf(new String[]{"news", "business", "comedy", "education", "fiction", "history", "kids_family", "religion_spirituality", "science", "society_culture", "sports", "technology", "true_crime", "tv_film", "stories"});
        // Default key set, returned for GLOBAL scope and for any locale without a regional match.
        CORE_CATEGORIES = kotlin.collections.SetsKt.setOf(new String[]{"news", "business", "comedy", "history", "society_culture", "technology", "true_crime"});
        ALL_CATEGORIES = allCategories;
        // All categories except the first "kids_family" entry
        LinkedHashSet portuguese = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(ALL_CATEGORIES.size()));
        // Only the first match is dropped; since the source is a set there is only one, leaving
        // fourteen keys in their original order.
        boolean kidsRemoved = false;
        for (Object category : ALL_CATEGORIES) {
            if (!kidsRemoved && Objects.equals(category, "kids_family")) {
                kidsRemoved = true;
            } else {
                portuguese.add(category);
            }
        }
        PORTUGUESE_CATEGORIES = portuguese;
        RUSSIAN_CATEGORIES = kotlin.collections.SetsKt.setOf(new String[]{"religion_spirituality", "science", "technology"});
        // Keys for Hindi in India. Several of them, such as mythology_devotional, are not in
        // ALL_CATEGORIES. Every one has a spec in EXTENDED_CATEGORIES, which also lists comedy.
        HINDI_CATEGORIES = kotlin.collections.SetsKt.setOf(new String[]{"fiction", "religion_spirituality", "mythology_devotional", "education", "business", "health_wellness", "history", "kids_stories", "music", "technology", "crime_horror", "philosophy_motivation", "arts", "books"});
        // Spec for the "recommended" key, the same value normalizeCategory returns when an input
        // cannot be matched.
        RECOMMENDED_CATEGORY = new PodcastCategorySpec("recommended", R.string.podcast_category_recommended);
        // Display specs for the fifteen ALL_CATEGORIES keys in the same order, each pairing a key
        // with its string resource. listOfNotNull keeps them all because none is null.
        CATEGORIES = kotlin.collections.CollectionsKt.listOfNotNull(new PodcastCategorySpec[]{new PodcastCategorySpec("news", R.string.podcast_category_news), new PodcastCategorySpec("business", R.string.podcast_category_business), new PodcastCategorySpec("comedy", R.string.podcast_category_comedy), new PodcastCategorySpec("education", R.string.podcast_category_education), new PodcastCategorySpec("fiction", R.string.podcast_category_fiction), new PodcastCategorySpec("history", R.string.podcast_category_history), new PodcastCategorySpec("kids_family", R.string.podcast_category_kids_family), new PodcastCategorySpec("religion_spirituality", R.string.podcast_category_religion_spirituality), new PodcastCategorySpec("science", R.string.podcast_category_science), new PodcastCategorySpec("society_culture", R.string.podcast_category_society_culture), new PodcastCategorySpec("sports", R.string.podcast_category_sports), new PodcastCategorySpec("technology", R.string.podcast_category_technology), new PodcastCategorySpec("true_crime", R.string.podcast_category_true_crime), new PodcastCategorySpec("tv_film", R.string.podcast_category_tv_film), new PodcastCategorySpec("stories", R.string.podcast_category_stories)});
        EXTENDED_CATEGORIES = kotlin.collections.CollectionsKt.listOfNotNull(new PodcastCategorySpec[]{new PodcastCategorySpec("fiction", R.string.podcast_category_stories), new PodcastCategorySpec("religion_spirituality", R.string.podcast_category_religion_spirituality), new PodcastCategorySpec("mythology_devotional", R.string.podcast_category_mythology_devotional), new PodcastCategorySpec("education", R.string.podcast_category_education), new PodcastCategorySpec("business", R.string.podcast_category_business), new PodcastCategorySpec("health_wellness", R.string.podcast_category_health_wellness), new PodcastCategorySpec("history", R.string.podcast_category_history), new PodcastCategorySpec("kids_stories", R.string.podcast_category_kids_stories), new PodcastCategorySpec("comedy", R.string.podcast_category_comedy), new PodcastCategorySpec("music", R.string.podcast_category_music), new PodcastCategorySpec("technology", R.string.podcast_category_technology), new PodcastCategorySpec("crime_horror", R.string.podcast_category_crime_horror), new PodcastCategorySpec("philosophy_motivation", R.string.podcast_category_philosophy_motivation), new PodcastCategorySpec("arts", R.string.podcast_category_arts), new PodcastCategorySpec("books", R.string.podcast_category_books)});
    }

    /**
     * Only a non-GLOBAL scope looks at the locale. Both inputs are trimmed, the country is
     * upper-cased, and the language is lower-cased and cut at its first '-'. Country " br " with
     * language "pt-BR" gives "BR" and "pt", which selects PORTUGUESE_CATEGORIES, while "en" with
     * "US" keeps CORE_CATEGORIES.
     */
    public static Set getCategories(Scope scope, String countryCode, String languageTag) {
        Set categories = CORE_CATEGORIES;
        if (scope != Scope.GLOBAL) {
            String trimmedCountry = StringUtils.trim(countryCode).toString();
            Locale locale = Locale.US;
            String country = AppUtils2.toUpperCaseLocale(locale, trimmedCountry, locale);
            String lowerLanguage = StringUtils.trim(languageTag).toString().toLowerCase(locale);
            String language = StringUtils.substringBefore(lowerLanguage, '-');
            // Each rule needs both the language and a matching country, so "pt" with "PT" or "hi"
            // with "US" falls through to the core set.
            if (language.equals("hi") && country.equals("IN")) {
                categories = HINDI_CATEGORIES;
            } else if (language.equals("pt") && country.equals("BR")) {
                categories = PORTUGUESE_CATEGORIES;
            } else if (language.equals("ru") && country.equals("RU")) {
                categories = RUSSIAN_CATEGORIES;
            } else if (language.equals("es") && SPANISH_COUNTRY_CODES.contains(country)) {
                categories = ALL_CATEGORIES;
            }
        }

        // The recommended tags are never offered as categories
        Iterable excluded = (Iterable) RECOMMENDED_TAGS;
        // RECOMMENDED_TAGS is a non-empty Set, so the Set branch below runs and builds a new
        // insertion-ordered set rather than returning the shared constant. The other two branches
        // handle an empty or non-set exclusion.
        Collection excludedCollection = (Collection) (!(excluded instanceof Collection) ? CollectionUtils.toList(excluded) : excluded);
        if (excludedCollection.isEmpty()) {
            return CollectionUtils.toSet((Iterable) categories);
        }
        if (excludedCollection instanceof Set) {
            LinkedHashSet result = new LinkedHashSet<>();
            for (Object category : (Iterable) categories) {
                if (!((Set) excludedCollection).contains(category)) {
                    result.add(category);
                }
            }
            return result;
        }
        LinkedHashSet result = new LinkedHashSet<>((Collection) categories);
        result.removeAll(excludedCollection);
        return result;
    }

    /**
     * Input is trimmed and lower-cased with Locale.US, and blank input becomes "recommended". Any
     * other key survives only if getCategories offers it for that scope and locale. For example, "
     * Comedy " under GLOBAL scope yields "comedy", while "sports" yields "recommended" because the
     * core set lacks it.
     */
    public static String normalizeCategory(Scope types, String category, String countryCode, String languageTag) {
        String trimmed = StringUtils.trim(category).toString();
        Locale locale = Locale.US;
        String normalized = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);
        if (StringUtils.isBlank(normalized)) {
            normalized = "recommended";
        }

        return normalized.equals("recommended") ? normalized : (getCategories(types, countryCode, languageTag).contains(normalized) ? normalized : "recommended");
    }

    /**
     * Episode stations are checked by category and language. Local-language sources are checked by
     * country and language, and only when the language is not "en". Every other entry, and every
     * check the lookup answers true, gives Default. The lookup's result is unboxed, so it must not
     * return null.
     */
    public static OfflineStatus getOfflineStatus(BrowseEntry entry, kotlin.jvm.functions.Function2 hasLocalPlaylist) {
        if (!(entry instanceof EpisodeStation)) {
            if (entry instanceof LocalLanguageSource) {
                LocalLanguageSource source = (LocalLanguageSource) entry;
                String language = source.language;
                if (!IntParser.areEqual(language, "en") && !(Boolean) hasLocalPlaylist.invoke(source.country, language)) {
                    return OfflineStatus.LocalLanguageOffline;
                }
            }

            return OfflineStatus.Default;
        } else {
            EpisodeStation source = (EpisodeStation) entry;
            // The lookup's first argument is the category here but the country for local-language
            // sources, so it must accept both.
            return (Boolean) hasLocalPlaylist.invoke(source.category, source.language) ? OfflineStatus.Default : OfflineStatus.LocalTopicOffline;
        }
    }
}
