/*
 * Screens catalogue items given as JSON for adult content. buildScreeningText rejects an item
 * whose ratings contain the word "explicit" or whose genre text mentions sexuality; otherwise it
 * joins titles, names, description and genres into one string. isAdult checks text for "18+",
 * adult phrases and whole-word adult keywords. isCrimeGenre matches three underscore-joined genre
 * codes, and normalize lowercases text and turns each run of non-alphanumeric characters into a
 * single space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ExplicitContentFilter {
    public static final List ADULT_PHRASES = RadioUtils.asListOrEmpty(new String[]{"adults only", "for adults", "adult romance", "adult stories", "hot story", "hot stories"});
    public static final Set ADULT_KEYWORDS = ListFactory.setOf(new String[]{"adult", "porn", "porno", "xxx", "erotic", "erotica", "sex", "sexual", "mature", "nude", "nsfw", "lust", "hentai"});
    public static final Set CRIME_KEYWORDS = ListFactory.setOf(new String[]{"true crime", "crime", "murder", "serial killer", "horror", "ghost", "mystery", "अपराध", "डरावनी", "भूत"});

    // Joins the descriptive fields of an item; null when it is rated explicit or its genres mention sexuality
    public static String buildScreeningText(JSONObject object) {
        // org.json optString returns an empty string for a missing key, so absent ratings add only
        // extra spaces.
        String ratings = CollectionUtils.joinToString((Iterable) RadioUtils.asListOrEmpty(new String[]{object.optString("trackExplicitness"),
                object.optString("collectionExplicitness"), object.optString("contentAdvisoryRating")}), " ", null,
                null, null, 62);
        Locale locale = Locale.US;
        String lowerRatings = AppUtils2.toLowerCaseLocale(locale, ratings, locale);
        char[] separators = new char[1];
        int i = 0;
        separators[0] = ' ';
        // Ratings are compared word by word, so only a whole token matches. For example,
        // "Explicit" lowercases to "explicit" and matches, but "notexplicit" does not.
        Iterable words = (Iterable) StringUtils.split(lowerRatings, separators, 6);
        if (!(words instanceof Collection) || !((Collection) words).isEmpty()) {
            Iterator iterator = words.iterator();
            while (iterator.hasNext()) {
                if (ObjectUtils.areEqual((String) iterator.next(), "explicit")) {
                    return null;
                }
            }
        }
        // The genre text is primaryGenre, primaryGenreName, then each entry of the genres array,
        // all separated by spaces.
        JSONArray genres = object.optJSONArray("genres");
        StringBuilder builder = new StringBuilder();
        builder.append(object.optString("primaryGenre"));
        builder.append(' ');
        builder.append(object.optString("primaryGenreName"));
        if (genres != null) {
            int length = genres.length();
            for (; i < length; i++) {
                builder.append(' ');
                builder.append(genres.optString(i));
            }
        }
        String genreText = builder.toString();
        if (!StringUtils.contains(genreText, "sexuality", true)) {
            // The genre text is part of the result, so adult keywords that appear only in genres
            // are still seen by later checks.
            return CollectionUtils.joinToString((Iterable) RadioUtils.asListOrEmpty(new String[]{object.optString("title"), object.optString("trackName"),
                    object.optString("collectionName"), object.optString("artist"), object.optString("artistName"),
                    object.optString("description"), genreText}), " ", null, null, null, 62);
        }
        return null;
    }

    public static boolean isAdult(String str) {
        Locale locale = Locale.US;
        String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, str, locale);
        // "18+" is checked on the raw lowercased text because normalize would turn the "+" into a
        // space and lose it.
        if (StringUtils.contains(lowerCaseLocale, "18+", false)) {
            return true;
        }
        // Phrases are matched as substrings, so "hot stories" is found inside longer text.
        Iterable phrases = (Iterable) ADULT_PHRASES;
        if (!(phrases instanceof Collection) || !((Collection) phrases).isEmpty()) {
            Iterator it = phrases.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(lowerCaseLocale, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        // Normalizing first makes punctuation separate words. For example, "Porn!" becomes the
        // token "porn".
        Iterable words = (Iterable) StringUtils.split(normalize(str), new char[]{' '}, 6);
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(words, 10));
        for (String str2 : (Iterable<String>) words) {
            CommonUtils2.addTrimmed(str2, arrayList);
        }
        // Empty tokens left after trimming are dropped before the keyword lookup.
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object word = arrayList.get(i);
            i++;
            if (!StringUtils.isBlank((String) word)) {
                arrayList2.add(word);
            }
        }
        // Set membership requires whole-word equality. For example, "sexy" does not match the
        // keyword "sex", and "sex" does.
        Set set = CollectionUtils.toSet(arrayList2);
        Iterable keywords = (Iterable) ADULT_KEYWORDS;
        if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
            Iterator it2 = keywords.iterator();
            while (it2.hasNext()) {
                if (set.contains((String) it2.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCrimeGenre(String str) {
        String normalize = CommonUtils2.normalize(str, str);
        Locale locale = Locale.US;
        String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, normalize, locale);
        // The whole normalized value must equal one of the three codes; a code appearing inside
        // longer text does not match.
        return lowerCaseLocale.equals("true_crime") || lowerCaseLocale.equals("crime_horror") || lowerCaseLocale.equals("horror_mystery");
    }

    public static String normalize(String str) {
        Locale locale = Locale.US;
        String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, StringUtils.trim(str).toString(), locale);
        // Example: "  Hot--Story!! " trims and lowercases to "hot--story!!", the runs "--" and
        // "!!" each become one space to give "hot story ", and the final trim returns "hot story".
        return StringUtils.trim(WHITESPACE_REGEX.replace(NON_ALPHANUMERIC_REGEX.replace(lowerCaseLocale, " "), " ")).toString();
    }

    public static final kotlin.text.Regex NON_ALPHANUMERIC_REGEX = new kotlin.text.Regex("[^a-z0-9\\p{L}\\p{N}]+");
    public static final kotlin.text.Regex WHITESPACE_REGEX = new kotlin.text.Regex("\\s+");
}
