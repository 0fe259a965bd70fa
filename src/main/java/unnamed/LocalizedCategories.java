/*
 * Turns a podcast category and a language code into a short, ordered list of search terms, with
 * small helpers for language display names and generic podcast keywords. categoryTermsFor drives
 * the main path: it reads configured terms for the category from config through languageObject,
 * then takes built-in terms for the language from pickByCategory, from direct per-category lists
 * for hi and ru, or, when those give nothing, from the topic tables in fallbackTerms.
 * mergeDistinct joins the sources in order, trims them, drops blanks and repeats, and stops at 24
 * terms, so configured terms come first. Only categoryTermsFor and languageObject are instance
 * methods, and they alone read config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * Holds one configuration object and no other state. Nothing is cached: each categoryTermsFor call
 * walks the JSON again and builds the built-in term arrays anew. A change made later to the same
 * JSONObject is therefore seen by the next call.
 */
public final class LocalizedCategories {
    /**
     * Root of the configured terms, read only through languageObject. The reads expect an object
     * with a "languages" object keyed by bare language code. Each language object may hold
     * "categoryTerms", keyed by lower-case category, whose entries carry "native", "romanized" and
     * "fallback" string arrays. A null here is allowed: every lookup then finds nothing and only
     * built-in terms are returned.
     */
    public final JSONObject config;

    /**
     * The object is kept by reference as given, and nothing is parsed or checked here. Later reads
     * use optJSONObject and optJSONArray, which yield null for missing or wrongly typed values. A
     * malformed configuration therefore does not throw; it just contributes no terms.
     */
    public LocalizedCategories(JSONObject jsonObject) {
        this.config = jsonObject;
    }

    /**
     * Builds a readable label for a language code. The code is passed through StringUtils.trim and
     * AppUtils2.toLowerCaseLocale. A blank result returns the fixed label "Podcast". A non-blank
     * one is named through java.util.Locale, and the upper-cased code comes back only when that
     * name is blank.
     */
    public static String languageName(String code) {
        // Locale.US is used for every case change here so the result does not depend on the
        // device's default locale. Under some default locales, Turkish being the usual example,
        // case mapping of the letter i differs, which could turn a code into one that Locale does
        // not recognise.
        Locale locale = Locale.US;
        String trim = StringUtils.trim(code).toString();
        String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, trim, locale);
        // Empty or whitespace-only input stops here with the fixed label "Podcast" and never
        // reaches Locale.
        if (StringUtils.isBlank(lowerCaseLocale)) {
            return "Podcast";
        }
        // getDisplayLanguage() names the language in the JVM's default locale, so the same code
        // can give different text on differently configured devices. Lower-casing first keeps
        // mixed-case input such as "HI" on the same path as "hi".
        String displayLanguage = new Locale(lowerCaseLocale).getDisplayLanguage();
        // A blank name is turned into null so that the single null check below decides between the
        // Locale name and the fallback to the code.
        if (StringUtils.isBlank(displayLanguage)) {
            displayLanguage = null;
        }
        if (displayLanguage != null) {
            return displayLanguage;
        }
        // Reached only when Locale gives a blank name. The cleaned code is then shown in capitals,
        // so an input of " xx " would come back as "XX" on this path.
        return lowerCaseLocale.toUpperCase(locale);
    }

    /**
     * Returns exactly what pickByCategory returns for the same category and lists, as
     * selectCategories also does. categoryTermsFor calls this one for as, bn, gu, kn, ml, mr, or,
     * pa, ta, te and ur. The nine lists are positional, in the order arts, books, spirituality,
     * stories, history, news, health, business, technology. A caller that swaps two of them gets
     * no error, only terms filed under the wrong categories.
     */
    public static List selectIndicCategories(LocalizedCategories localizedCategories, String category, List arts,
            List books, List spirituality, List stories, List history, List news, List health, List business,
            List technology) {
        // An unrecognised category comes back as the empty list, not null. That is what lets
        // categoryTermsFor fall through to fallbackTerms.
        return pickByCategory(category, arts, books, spirituality, stories, history, news, health, business,
                technology);
    }

    /**
     * Same routing as selectIndicCategories, reached from categoryTermsFor for ar, de, es, fr, id,
     * it, ja, ko, nl, pl, pt, tr, vi and zh. Both entry points end in pickByCategory, so any
     * change to the category mapping there affects every one of these languages at once.
     */
    public static List selectCategories(LocalizedCategories localizedCategories, String category, List arts,
            List books, List spirituality, List stories, List history, List news, List health, List business,
            List technology) {
        return pickByCategory(category, arts, books, spirituality, stories, history, news, health, business,
                technology);
    }

    // Built-in terms per topic, used when a language has no localized terms for the category.
    public static List fallbackTerms(String category, String language) {
        // First the language switch picks a table from topic key to terms, then the category
        // switch maps the requested category onto one topic of that table. The language must be a
        // bare lower-case code, as categoryTermsFor passes; "hi-IN" or "DE" matches no case and
        // gets the empty table. Every table here carries the same ten topics: education, comedy,
        // music, sports, kids, leisure, food, travel, relationships and film.
        Map termsByTopic;
        // Several codes share one table: ar with ur, as with bn, and hi with mr, ne and sa.
        // Editing a shared table changes the result for every code in its group. Giving one of
        // those codes its own terms means splitting it into a separate case. A null language makes
        // this string switch throw NullPointerException.
        switch (language) {
            case "ar":
            case "ur":
                // Each pair maps a topic key to its list of terms. The lookups below read these
                // maps only by key string. A misspelt key is therefore not an error: that topic
                // just looks absent, and the method returns the empty list for it.
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u062a\u0639\u0644\u06cc\u0645", "\u0633\u06cc\u06a9\u06be\u0646\u0627"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0645\u0632\u0627\u062d", "\u06a9\u0627\u0645\u06cc\u0688\u06cc"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0645\u0648\u0633\u06cc\u0642\u06cc", "\u06af\u0627\u0646\u06d2"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"\u06a9\u06be\u06cc\u0644", "\u06a9\u0631\u06a9\u0679"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0628\u0686\u06d2",
                        "\u0628\u0686\u0648\u06ba \u06a9\u06cc \u06a9\u06c1\u0627\u0646\u06cc\u0627\u06ba"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0637\u0631\u0632 \u0632\u0646\u062f\u06af\u06cc",
                        "\u062a\u0641\u0631\u06cc\u062d"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u06a9\u06be\u0627\u0646\u0627", "\u067e\u06a9\u0648\u0627\u0646"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"\u0633\u0641\u0631", "\u0633\u06cc\u0627\u062d\u062a"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0631\u0634\u062a\u06d2", "\u062e\u0627\u0646\u062f\u0627\u0646"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"\u0641\u0644\u0645", "\u0633\u0646\u06cc\u0645\u0627"})));
                break;
            case "as":
            case "bn":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b6\u09bf\u0995\u09cd\u09b7\u09be", "\u09b6\u09c7\u0996\u09be"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b9\u09be\u09b8\u09bf", "\u0995\u09ae\u09c7\u09a1\u09bf"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b8\u0999\u09cd\u0997\u09c0\u09a4", "\u0997\u09be\u09a8"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0996\u09c7\u09b2\u09be", "\u0995\u09cd\u09b0\u09bf\u0995\u09c7\u099f"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b6\u09bf\u09b6\u09c1",
                        "\u09b6\u09bf\u09b6\u09c1 \u0997\u09b2\u09cd\u09aa"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u099c\u09c0\u09ac\u09a8\u09a7\u09be\u09b0\u09be",
                        "\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0996\u09be\u09ac\u09be\u09b0", "\u09b0\u09be\u09a8\u09cd\u09a8\u09be"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09ad\u09cd\u09b0\u09ae\u09a3", "\u09aa\u09b0\u09cd\u09af\u099f\u09a8"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995",
                        "\u09aa\u09b0\u09bf\u09ac\u09be\u09b0"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b8\u09bf\u09a8\u09c7\u09ae\u09be",
                        "\u099a\u09b2\u099a\u09cd\u099a\u09bf\u09a4\u09cd\u09b0"})));
                break;
            case "hi":
            case "mr":
            case "ne":
            case "sa":
                // This is the table shared by hi, mr, ne and sa. Its education topic holds three
                // terms, where most topics in these tables hold two.
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0936\u093f\u0915\u094d\u0937\u093e", "\u0938\u0940\u0916\u0928\u093e",
                        "\u091c\u094d\u091e\u093e\u0928"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u0949\u092e\u0947\u0921\u0940", "\u0939\u093e\u0938\u094d\u092f"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0938\u0902\u0917\u0940\u0924", "\u0917\u093e\u0928\u0947"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0916\u0947\u0932", "\u0915\u094d\u0930\u093f\u0915\u0947\u091f"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u092c\u091a\u094d\u091a\u0947",
                        "\u092c\u093e\u0932 \u0915\u0939\u093e\u0928\u0940"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u091c\u0940\u0935\u0928\u0936\u0948\u0932\u0940", "\u0936\u094c\u0915"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0916\u093e\u0928\u093e", "\u092a\u0915\u0935\u093e\u0928"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u092f\u093e\u0924\u094d\u0930\u093e",
                        "\u092a\u0930\u094d\u092f\u091f\u0928"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0930\u093f\u0936\u094d\u0924\u0947",
                        "\u092a\u0930\u093f\u0935\u093e\u0930"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u092b\u093f\u0932\u094d\u092e", "\u0938\u093f\u0928\u0947\u092e\u093e"})));
                break;
            case "de":
                // Example with this table: category "cricket" falls into the sports branch below
                // and yields the two sports terms, starting with "sport". Category "all" yields
                // six terms drawn from education, comedy and music, starting with "bildung" and
                // "lernen".
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"bildung", "lernen"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"kom\u00f6die", "humor"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"musik", "lieder"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"sport", "fu\u00dfball"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"kinder", "kindergeschichten"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"freizeit", "lebensstil"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"essen", "kochen"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"reisen", "tourismus"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"beziehungen", "familie"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"kino", "filme"})));
                break;
            case "es":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"educaci\u00f3n", "aprendizaje"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"comedia", "humor"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"m\u00fasica", "canciones"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"deportes", "f\u00fatbol"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"ni\u00f1os", "cuentos infantiles"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"ocio", "estilo de vida"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"comida", "cocina"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"viajes", "turismo"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"relaciones", "familia"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"cine", "pel\u00edculas"})));
                break;
            case "fr":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"\u00e9ducation", "apprentissage"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"com\u00e9die", "humour"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"musique", "chansons"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"sport", "football"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"enfants", "histoires pour enfants"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"loisirs", "style de vie"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"cuisine", "gastronomie"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"voyage", "tourisme"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"relations", "famille"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"cin\u00e9ma", "films"})));
                break;
            case "gu":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ab6\u0abf\u0a95\u0acd\u0ab7\u0aa3",
                        "\u0ab6\u0ac0\u0a96\u0ab5\u0ac1\u0a82"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ab9\u0abe\u0ab8\u0acd\u0aaf",
                        "\u0a95\u0acb\u0aae\u0ac7\u0aa1\u0ac0"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ab8\u0a82\u0a97\u0ac0\u0aa4", "\u0a97\u0ac0\u0aa4\u0acb"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ab0\u0aae\u0aa4\u0a97\u0aae\u0aa4",
                        "\u0a95\u0acd\u0ab0\u0abf\u0a95\u0ac7\u0a9f"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0aac\u0abe\u0ab3\u0a95\u0acb",
                        "\u0aac\u0abe\u0ab3 \u0ab5\u0abe\u0ab0\u0acd\u0aa4\u0abe\u0a93"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a9c\u0ac0\u0ab5\u0aa8\u0ab6\u0ac8\u0ab2\u0ac0",
                        "\u0aae\u0aa8\u0acb\u0ab0\u0a82\u0a9c\u0aa8"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0aad\u0acb\u0a9c\u0aa8", "\u0ab0\u0ab8\u0acb\u0a88"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0aaa\u0acd\u0ab0\u0ab5\u0abe\u0ab8",
                        "\u0aaf\u0abe\u0aa4\u0acd\u0ab0\u0abe"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ab8\u0a82\u0aac\u0a82\u0aa7\u0acb",
                        "\u0aaa\u0ab0\u0abf\u0ab5\u0abe\u0ab0"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0aab\u0abf\u0ab2\u0acd\u0aae",
                        "\u0ab8\u0abf\u0aa8\u0ac7\u0aae\u0abe"})));
                break;
            case "id":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"pendidikan", "belajar"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"komedi", "humor"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"musik", "lagu"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"olahraga", "sepak bola"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"anak", "cerita anak"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"hiburan", "gaya hidup"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"makanan", "masakan"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"perjalanan", "wisata"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"hubungan", "keluarga"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"film", "bioskop"})));
                break;
            case "it":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"educazione", "apprendimento"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"commedia", "umorismo"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"musica", "canzoni"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"sport", "calcio"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"bambini", "storie per bambini"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"tempo libero", "stile di vita"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"cibo", "cucina"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"viaggi", "turismo"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"relazioni", "famiglia"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"cinema", "film"})));
                break;
            case "ja":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"\u6559\u80b2", "\u5b66\u7fd2"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u30b3\u30e1\u30c7\u30a3", "\u304a\u7b11\u3044"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"\u97f3\u697d", "\u6b4c"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"\u30b9\u30dd\u30fc\u30c4", "\u91ce\u7403"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"\u5b50\u4f9b", "\u7ae5\u8a71"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u8da3\u5473", "\u30e9\u30a4\u30d5\u30b9\u30bf\u30a4\u30eb"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"\u6599\u7406", "\u98df\u3079\u7269"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"\u65c5\u884c", "\u89b3\u5149"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u4eba\u9593\u95a2\u4fc2", "\u5bb6\u65cf"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"\u6620\u753b", "\u30b7\u30cd\u30de"})));
                break;
            case "kn":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0cb6\u0cbf\u0c95\u0ccd\u0cb7\u0ca3",
                        "\u0c95\u0cb2\u0cbf\u0c95\u0cc6"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0cb9\u0cbe\u0cb8\u0ccd\u0caf",
                        "\u0c95\u0cbe\u0cae\u0cbf\u0ca1\u0cbf"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0cb8\u0c82\u0c97\u0cc0\u0ca4",
                        "\u0cb9\u0cbe\u0ca1\u0cc1\u0c97\u0cb3\u0cc1"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c95\u0ccd\u0cb0\u0cc0\u0ca1\u0cc6",
                        "\u0c95\u0ccd\u0cb0\u0cbf\u0c95\u0cc6\u0c9f\u0ccd"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0cae\u0c95\u0ccd\u0c95\u0cb3\u0cc1",
                        "\u0cae\u0c95\u0ccd\u0c95\u0cb3 \u0c95\u0ca5\u0cc6\u0c97\u0cb3\u0cc1"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c9c\u0cc0\u0cb5\u0ca8\u0cb6\u0cc8\u0cb2\u0cbf",
                        "\u0cae\u0ca8\u0cb0\u0c82\u0c9c\u0ca8\u0cc6"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c86\u0cb9\u0cbe\u0cb0", "\u0c85\u0ca1\u0cc1\u0c97\u0cc6"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0caa\u0ccd\u0cb0\u0caf\u0cbe\u0ca3",
                        "\u0caa\u0ccd\u0cb0\u0cb5\u0cbe\u0cb8"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0cb8\u0c82\u0cac\u0c82\u0ca7\u0c97\u0cb3\u0cc1",
                        "\u0c95\u0cc1\u0c9f\u0cc1\u0c82\u0cac"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0",
                        "\u0cb8\u0cbf\u0ca8\u0cbf\u0cae\u0cbe"})));
                break;
            case "ko":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"\uad50\uc721", "\ud559\uc2b5"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"\ucf54\ubbf8\ub514", "\uc720\uba38"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"\uc74c\uc545", "\ub178\ub798"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"\uc2a4\ud3ec\uce20", "\ucd95\uad6c"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"\uc5b4\ub9b0\uc774", "\ub3d9\ud654"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\ucde8\ubbf8", "\ub77c\uc774\ud504\uc2a4\ud0c0\uc77c"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"\uc74c\uc2dd", "\uc694\ub9ac"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"\uc5ec\ud589", "\uad00\uad11"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"\uad00\uacc4", "\uac00\uc871"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"\uc601\ud654", "\uc2dc\ub124\ub9c8"})));
                break;
            case "ml":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d35\u0d3f\u0d26\u0d4d\u0d2f\u0d3e\u0d2d\u0d4d\u0d2f\u0d3e\u0d38\u0d02",
                        "\u0d2a\u0d20\u0d28\u0d02"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d39\u0d3e\u0d38\u0d4d\u0d2f\u0d02",
                        "\u0d15\u0d4b\u0d2e\u0d21\u0d3f"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d38\u0d02\u0d17\u0d40\u0d24\u0d02",
                        "\u0d2a\u0d3e\u0d1f\u0d4d\u0d1f\u0d41\u0d15\u0d7e"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d15\u0d3e\u0d2f\u0d3f\u0d15\u0d02",
                        "\u0d15\u0d4d\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d31\u0d4d\u0d31\u0d4d"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d15\u0d41\u0d1f\u0d4d\u0d1f\u0d3f\u0d15\u0d7e",
                        "\u0d15\u0d41\u0d1f\u0d4d\u0d1f\u0d3f\u0d15\u0d33\u0d41\u0d1f\u0d46 \u0d15\u0d25\u0d15\u0d7e"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d1c\u0d40\u0d35\u0d3f\u0d24\u0d36\u0d48\u0d32\u0d3f",
                        "\u0d35\u0d3f\u0d28\u0d4b\u0d26\u0d02"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d2d\u0d15\u0d4d\u0d37\u0d23\u0d02",
                        "\u0d2a\u0d3e\u0d1a\u0d15\u0d02"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d2f\u0d3e\u0d24\u0d4d\u0d30",
                        "\u0d38\u0d1e\u0d4d\u0d1a\u0d3e\u0d30\u0d02"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d2c\u0d28\u0d4d\u0d27\u0d19\u0d4d\u0d19\u0d7e",
                        "\u0d15\u0d41\u0d1f\u0d41\u0d02\u0d2c\u0d02"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d38\u0d3f\u0d28\u0d3f\u0d2e",
                        "\u0d1a\u0d32\u0d1a\u0d4d\u0d1a\u0d3f\u0d24\u0d4d\u0d30\u0d02"})));
                break;
            case "nl":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"onderwijs", "leren"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"komedie", "humor"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"muziek", "liedjes"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"sport", "voetbal"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"kinderen", "kinderverhalen"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"vrije tijd", "levensstijl"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"eten", "koken"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"reizen", "toerisme"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"relaties", "familie"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"film", "cinema"})));
                break;
            case "or":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b36\u0b3f\u0b15\u0b4d\u0b37\u0b3e",
                        "\u0b36\u0b3f\u0b16\u0b3f\u0b2c\u0b3e"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b39\u0b3e\u0b38\u0b4d\u0b5f",
                        "\u0b15\u0b2e\u0b47\u0b21\u0b3f"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b38\u0b19\u0b4d\u0b17\u0b40\u0b24", "\u0b17\u0b40\u0b24"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b16\u0b47\u0b33",
                        "\u0b15\u0b4d\u0b30\u0b3f\u0b15\u0b47\u0b1f"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b2a\u0b3f\u0b32\u0b3e",
                        "\u0b2a\u0b3f\u0b32\u0b3e\u0b19\u0b4d\u0b15 \u0b15\u0b3e\u0b39\u0b3e\u0b23\u0b40"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b1c\u0b40\u0b2c\u0b28\u0b36\u0b48\u0b33\u0b40",
                        "\u0b2e\u0b28\u0b4b\u0b30\u0b1e\u0b4d\u0b1c\u0b28"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b16\u0b3e\u0b26\u0b4d\u0b5f",
                        "\u0b30\u0b4b\u0b37\u0b47\u0b07"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b2d\u0b4d\u0b30\u0b2e\u0b23",
                        "\u0b2a\u0b30\u0b4d\u0b2f\u0b4d\u0b5f\u0b1f\u0b28"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b38\u0b2e\u0b4d\u0b2a\u0b30\u0b4d\u0b15",
                        "\u0b2a\u0b30\u0b3f\u0b2c\u0b3e\u0b30"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b1a\u0b33\u0b1a\u0b4d\u0b1a\u0b3f\u0b24\u0b4d\u0b30",
                        "\u0b38\u0b3f\u0b28\u0b47\u0b2e\u0b3e"})));
                break;
            case "pa":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a38\u0a3f\u0a71\u0a16\u0a3f\u0a06",
                        "\u0a38\u0a3f\u0a71\u0a16\u0a23\u0a3e"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a39\u0a3e\u0a38\u0a3e",
                        "\u0a15\u0a3e\u0a2e\u0a47\u0a21\u0a40"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a38\u0a70\u0a17\u0a40\u0a24", "\u0a17\u0a40\u0a24"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a16\u0a47\u0a21\u0a3e\u0a02",
                        "\u0a15\u0a4d\u0a30\u0a3f\u0a15\u0a1f"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a2c\u0a71\u0a1a\u0a47",
                        "\u0a2c\u0a71\u0a1a\u0a3f\u0a06\u0a02 \u0a26\u0a40\u0a06\u0a02 \u0a15\u0a39\u0a3e\u0a23\u0a40\u0a06\u0a02"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a1c\u0a40\u0a35\u0a28 \u0a38\u0a3c\u0a48\u0a32\u0a40",
                        "\u0a2e\u0a28\u0a4b\u0a30\u0a70\u0a1c\u0a28"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a2d\u0a4b\u0a1c\u0a28", "\u0a2a\u0a15\u0a35\u0a3e\u0a28"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a2f\u0a3e\u0a24\u0a30\u0a3e", "\u0a38\u0a48\u0a30"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a30\u0a3f\u0a38\u0a3c\u0a24\u0a47",
                        "\u0a2a\u0a30\u0a3f\u0a35\u0a3e\u0a30"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a2b\u0a3f\u0a32\u0a2e",
                        "\u0a38\u0a3f\u0a28\u0a47\u0a2e\u0a3e"})));
                break;
            case "pl":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"edukacja", "nauka"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"komedia", "humor"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"muzyka", "piosenki"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"sport", "pi\u0142ka no\u017cna"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"dzieci", "bajki dla dzieci"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"hobby", "styl \u017cycia"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"jedzenie", "gotowanie"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"podr\u00f3\u017ce", "turystyka"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"relacje", "rodzina"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"kino", "filmy"})));
                break;
            case "pt":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"educa\u00e7\u00e3o", "aprendizagem"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"com\u00e9dia", "humor"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"m\u00fasica", "can\u00e7\u00f5es"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"esportes", "futebol"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"crian\u00e7as", "hist\u00f3rias infantis"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"lazer", "estilo de vida"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"comida", "culin\u00e1ria"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"viagem", "turismo"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"relacionamentos", "fam\u00edlia"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"cinema", "filmes"})));
                break;
            case "ru":
                // The ru table's leisure topic holds three terms; every other ru topic holds two.
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u043e\u0431\u0440\u0430\u0437\u043e\u0432\u0430\u043d\u0438\u0435",
                        "\u043e\u0431\u0443\u0447\u0435\u043d\u0438\u0435"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u043a\u043e\u043c\u0435\u0434\u0438\u044f",
                        "\u044e\u043c\u043e\u0440"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u043c\u0443\u0437\u044b\u043a\u0430",
                        "\u043f\u0435\u0441\u043d\u0438"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0441\u043f\u043e\u0440\u0442",
                        "\u0444\u0443\u0442\u0431\u043e\u043b"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0434\u0435\u0442\u0438",
                        "\u0434\u0435\u0442\u0441\u043a\u0438\u0435 \u0438\u0441\u0442\u043e\u0440\u0438\u0438"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0434\u043e\u0441\u0443\u0433",
                        "\u0445\u043e\u0431\u0431\u0438",
                        "\u043e\u0431\u0440\u0430\u0437 \u0436\u0438\u0437\u043d\u0438"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0435\u0434\u0430",
                        "\u043a\u0443\u043b\u0438\u043d\u0430\u0440\u0438\u044f"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u043f\u0443\u0442\u0435\u0448\u0435\u0441\u0442\u0432\u0438\u044f",
                        "\u0442\u0443\u0440\u0438\u0437\u043c"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u043e\u0442\u043d\u043e\u0448\u0435\u043d\u0438\u044f",
                        "\u0441\u0435\u043c\u044c\u044f"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u043a\u0438\u043d\u043e", "\u0444\u0438\u043b\u044c\u043c"})));
                break;
            case "ta":
                // The ta table builds comedy with singletonList, so a comedy request in ta falls
                // back to one term while its other topics give two.
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b95\u0bb2\u0bcd\u0bb5\u0bbf",
                        "\u0b95\u0bb1\u0bcd\u0bb1\u0bb2\u0bcd"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.singletonList("\u0ba8\u0b95\u0bc8\u0b9a\u0bcd\u0b9a\u0bc1\u0bb5\u0bc8")),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b87\u0b9a\u0bc8",
                        "\u0baa\u0bbe\u0b9f\u0bb2\u0bcd\u0b95\u0bb3\u0bcd"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bcd\u0b9f\u0bc1",
                        "\u0b95\u0bbf\u0bb0\u0bbf\u0b95\u0bcd\u0b95\u0bc6\u0b9f\u0bcd"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b95\u0bc1\u0bb4\u0ba8\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bcd",
                        "\u0b95\u0bc1\u0bb4\u0ba8\u0bcd\u0ba4\u0bc8 \u0b95\u0ba4\u0bc8\u0b95\u0bb3\u0bcd"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0bb5\u0bbe\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0bc8 \u0bae\u0bc1\u0bb1\u0bc8",
                        "\u0baa\u0bca\u0bb4\u0bc1\u0ba4\u0bc1\u0baa\u0bcb\u0b95\u0bcd\u0b95\u0bc1"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b89\u0ba3\u0bb5\u0bc1",
                        "\u0b9a\u0bae\u0bc8\u0baf\u0bb2\u0bcd"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0baa\u0baf\u0ba3\u0bae\u0bcd",
                        "\u0b9a\u0bc1\u0bb1\u0bcd\u0bb1\u0bc1\u0bb2\u0bbe"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b89\u0bb1\u0bb5\u0bc1\u0b95\u0bb3\u0bcd",
                        "\u0b95\u0bc1\u0b9f\u0bc1\u0bae\u0bcd\u0baa\u0bae\u0bcd"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ba4\u0bbf\u0bb0\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bae\u0bcd",
                        "\u0b9a\u0bbf\u0ba9\u0bbf\u0bae\u0bbe"})));
                break;
            case "te":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c35\u0c3f\u0c26\u0c4d\u0c2f",
                        "\u0c28\u0c47\u0c30\u0c4d\u0c1a\u0c41\u0c15\u0c4b\u0c35\u0c21\u0c02"})),
                        PairUtils.newPair("comedy",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c39\u0c3e\u0c38\u0c4d\u0c2f\u0c02",
                        "\u0c15\u0c3e\u0c2e\u0c46\u0c21\u0c40"})),
                        PairUtils.newPair("music",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c38\u0c02\u0c17\u0c40\u0c24\u0c02",
                        "\u0c2a\u0c3e\u0c1f\u0c32\u0c41"})),
                        PairUtils.newPair("sports",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c15\u0c4d\u0c30\u0c40\u0c21\u0c32\u0c41",
                        "\u0c15\u0c4d\u0c30\u0c3f\u0c15\u0c46\u0c1f\u0c4d"})),
                        PairUtils.newPair("kids",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c2a\u0c3f\u0c32\u0c4d\u0c32\u0c32\u0c41",
                        "\u0c2a\u0c3f\u0c32\u0c4d\u0c32\u0c32 \u0c15\u0c25\u0c32\u0c41"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c1c\u0c40\u0c35\u0c28\u0c36\u0c48\u0c32\u0c3f",
                        "\u0c35\u0c3f\u0c28\u0c4b\u0c26\u0c02"})),
                        PairUtils.newPair("food",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c06\u0c39\u0c3e\u0c30\u0c02", "\u0c35\u0c02\u0c1f"})),
                        PairUtils.newPair("travel",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c2a\u0c4d\u0c30\u0c2f\u0c3e\u0c23\u0c02",
                        "\u0c2a\u0c30\u0c4d\u0c2f\u0c1f\u0c28"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c38\u0c02\u0c2c\u0c02\u0c27\u0c3e\u0c32\u0c41",
                        "\u0c15\u0c41\u0c1f\u0c41\u0c02\u0c2c\u0c02"})),
                        PairUtils.newPair("film",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c38\u0c3f\u0c28\u0c3f\u0c2e\u0c3e",
                        "\u0c1a\u0c3f\u0c24\u0c4d\u0c30\u0c02"})));
                break;
            case "tr":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"e\u011fitim", "\u00f6\u011frenme"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"komedi", "mizah"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"m\u00fczik", "\u015fark\u0131lar"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"spor", "futbol"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"\u00e7ocuk", "\u00e7ocuk hikayeleri"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"hobi", "ya\u015fam tarz\u0131"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"yemek", "mutfak"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"seyahat", "turizm"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"ili\u015fkiler", "aile"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"film", "sinema"})));
                break;
            case "vi":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"gi\u00e1o d\u1ee5c", "h\u1ecdc t\u1eadp"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"h\u00e0i", "h\u00e0i h\u01b0\u1edbc"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"\u00e2m nh\u1ea1c", "b\u00e0i h\u00e1t"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"th\u1ec3 thao", "b\u00f3ng \u0111\u00e1"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"tr\u1ebb em", "truy\u1ec7n thi\u1ebfu nhi"})),
                        PairUtils.newPair("leisure",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"gi\u1ea3i tr\u00ed", "phong c\u00e1ch s\u1ed1ng"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"\u1ea9m th\u1ef1c", "n\u1ea5u \u0103n"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"du l\u1ecbch", "l\u1eef h\u00e0nh"})),
                        PairUtils.newPair("relationships",
                        StationPlaybackUtils.asListOrEmpty(new String[]{"m\u1ed1i quan h\u1ec7", "gia \u0111\u00ecnh"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"phim", "\u0111i\u1ec7n \u1ea3nh"})));
                break;
            case "zh":
                termsByTopic = MapHelpers.mapOf(PairUtils.newPair("education", StationPlaybackUtils.asListOrEmpty(new String[]{"\u6559\u80b2", "\u5b66\u4e60"})),
                        PairUtils.newPair("comedy", StationPlaybackUtils.asListOrEmpty(new String[]{"\u559c\u5267", "\u5e7d\u9ed8"})),
                        PairUtils.newPair("music", StationPlaybackUtils.asListOrEmpty(new String[]{"\u97f3\u4e50", "\u6b4c\u66f2"})),
                        PairUtils.newPair("sports", StationPlaybackUtils.asListOrEmpty(new String[]{"\u4f53\u80b2", "\u8db3\u7403"})),
                        PairUtils.newPair("kids", StationPlaybackUtils.asListOrEmpty(new String[]{"\u513f\u7ae5", "\u513f\u7ae5\u6545\u4e8b"})),
                        PairUtils.newPair("leisure", StationPlaybackUtils.asListOrEmpty(new String[]{"\u4f11\u95f2", "\u751f\u6d3b\u65b9\u5f0f"})),
                        PairUtils.newPair("food", StationPlaybackUtils.asListOrEmpty(new String[]{"\u7f8e\u98df", "\u70f9\u996a"})),
                        PairUtils.newPair("travel", StationPlaybackUtils.asListOrEmpty(new String[]{"\u65c5\u884c", "\u65c5\u6e38"})),
                        PairUtils.newPair("relationships", StationPlaybackUtils.asListOrEmpty(new String[]{"\u5173\u7cfb", "\u5bb6\u5ead"})),
                        PairUtils.newPair("film", StationPlaybackUtils.asListOrEmpty(new String[]{"\u7535\u5f71", "\u5f71\u89c6"})));
                break;
            // Any code not listed, including a blank, upper-case or region-tagged one, gets an
            // empty map. Every get below then returns null or an empty merge, so the result for
            // such a code is always the empty list.
            default:
                termsByTopic = MapsKt.emptyMap();
                break;
        }
        // One shared empty list stands in for every missing topic, so no null reaches
        // mergeDistinct or the caller.
        EmptyList empty = EmptyList.INSTANCE;
        List terms;
        // Matching is exact and case-sensitive, so "Comedy" or " comedy" matches nothing and
        // returns the empty list. Several app categories share one topic here. Categories outside
        // these groups, such as business or news, have no topic in this method at all. A null
        // category throws NullPointerException from the string switch.
        switch (category) {
            case "suggestions":
            case "all":
            case "recommended": {
                // The seven lookups run against tables that, as built above, hold no news,
                // business, stories or books key. Those four come back null and are replaced by
                // the empty list, so only education, comedy and music supply terms, in that order.
                // For "hi" this gives its three education terms followed by two comedy and two
                // music terms, seven in all.
                List news = (List) termsByTopic.get("news");
                List education = (List) termsByTopic.get("education");
                List comedy = (List) termsByTopic.get("comedy");
                List music = (List) termsByTopic.get("music");
                List business = (List) termsByTopic.get("business");
                List stories = (List) termsByTopic.get("stories");
                List books = (List) termsByTopic.get("books");
                // Each null is swapped for the empty list before the call, because mergeDistinct
                // flattens every argument and flattening a null list would throw. The order of the
                // arguments becomes the order of the result, since mergeDistinct keeps the first
                // occurrence of each term.
                terms = mergeDistinct(news == null ? empty : news, education == null ? empty : education,
                        comedy == null ? empty : comedy, music == null ? empty : music,
                        business == null ? empty : business, stories == null ? empty : stories,
                        books == null ? empty : books);
                break;
            }
            // Language learning and self improvement reuse the education topic, so they give the
            // same terms as education itself.
            case "language_learning":
            case "self_improvement":
            case "education":
                terms = (List) termsByTopic.get("education");
                break;
            case "comedy":
                terms = (List) termsByTopic.get("comedy");
                break;
            // personal_journals joins relationships here, while pickByCategory sends both
            // categories to the stories list. In categoryTermsFor this branch matters where the
            // per-language step gives nothing, as for hi, ne, ru and sa, none of which has a case
            // for either category.
            case "personal_journals":
            case "relationships":
                terms = (List) termsByTopic.get("relationships");
                break;
            // Film terms are reached only through tv_film and film_reviews. A category spelled
            // just "film" matches no case and returns the empty list.
            case "tv_film":
            case "film_reviews":
                terms = (List) termsByTopic.get("film");
                break;
            case "sports":
            // cricket is an alias of sports and returns the same terms.
            case "cricket":
                terms = (List) termsByTopic.get("sports");
                break;
            case "travel":
                terms = (List) termsByTopic.get("travel");
                break;
            case "home_garden":
            case "leisure":
            // home_garden and games share the leisure topic with leisure itself.
            case "games":
                terms = (List) termsByTopic.get("leisure");
                break;
            // Four kids and family categories map to the kids topic. pickByCategory sends all four
            // to the stories list, so for languages routed there they reach this branch only if
            // that list is empty. For hi, ne, ru and sa they can reach it; the exception is
            // kids_stories in hi, which has its own list.
            case "stories_for_kids":
            case "kids_family":
            case "kids_stories":
            case "parenting":
                terms = (List) termsByTopic.get("kids");
                break;
            case "food":
                terms = (List) termsByTopic.get("food");
                break;
            case "music":
                terms = (List) termsByTopic.get("music");
                break;
            // Every other category, including business, news, technology, arts and history, has no
            // topic here and yields the empty list.
            default:
                terms = empty;
                break;
        }
        // A listed category can still find no list, for example any category on an unknown
        // language whose table is the empty map. This check maps that null to the empty list, so
        // callers can test isEmpty() without first checking for null.
        if (terms == null) {
            return empty;
        }
        return terms;
    }

    /**
     * Routes an app category to one of nine caller-supplied term lists. For most categories the
     * result is one of the arguments as passed. Education-type categories append books to
     * technology through CollectionUtils.plus, and the general categories build a merged list
     * through mergeDistinct. Unknown categories return the empty list, which is the signal
     * categoryTermsFor uses to turn to fallbackTerms.
     */
    public static List pickByCategory(String category, List arts, List books, List spirituality, List stories,
            List history, List news, List health, List business, List technology) {
        // Returned for categories with no list of their own. It is also passed once into the
        // general merge below, where it contributes nothing.
        EmptyList empty = EmptyList.INSTANCE;
        // The string switch compares exactly, so the category must already be in the lower-case,
        // underscore form used by these labels. categoryTermsFor passes the caller's value
        // unchanged, so " news" or "News" reaches the default branch here. A null category throws
        // NullPointerException.
        switch (category) {
            case "investing":
            case "business":
            case "entrepreneurship":
                // investing and entrepreneurship are plain aliases of business.
                return business;
            case "stories":
            case "comedy":
            case "true_crime":
            case "personal_journals":
            case "fiction":
            case "crime_horror":
            case "stories_for_kids":
            case "relationships":
            case "kids_family":
            case "kids_stories":
            case "parenting":
                // Many narrative and family categories share the stories list, including comedy,
                // relationships and parenting. While that list is non-empty, categoryTermsFor uses
                // it for them. It then never reaches the comedy, relationships or kids topics in
                // fallbackTerms for the same language.
                return stories;
            case "language_learning":
            case "self_improvement":
            case "education":
                // Technology terms come first, then books. For "de" this gives "technologie"
                // followed by the two books terms, three in all. The education topic in
                // fallbackTerms is not used for "de" because this result is not empty.
                return (List) CollectionUtils.plus(technology, (Collection) books);
            case "technology":
            case "science":
                // science shares the technology list; no separate science input exists.
                return technology;
            case "mental_health":
            case "health_fitness":
            case "health_wellness":
                // mental_health, health_fitness and health_wellness all share the one health list.
                return health;
            case "philosophy_motivation":
            case "philosophy":
            case "history":
                // Philosophy categories reuse the history list, since there is no separate
                // philosophy input.
                return history;
            case "hinduism":
            case "mythology_devotional":
            case "religion_spirituality":
            case "spirituality":
                // Here hinduism and mythology_devotional fall under the general spirituality list.
                // hi and ru bypass this method in categoryTermsFor and keep their own lists, or
                // none, for these categories.
                return spirituality;
            case "design":
            case "arts":
                // design is an alias of arts. Arts terms appear nowhere else in this method, not
                // even in the general merge below.
                return arts;
            case "news":
            case "society_culture":
            case "government":
            case "documentary":
                // society_culture, government and documentary all reuse the news list.
                return news;
            case "books":
                // books alone returns just the books list; education-type categories return the
                // same list after the technology terms.
                return books;
            case "suggestions":
            case "all":
            case "recommended":
                // Merges, in this order, news, stories, business, technology plus books, an empty
                // list, health, books again and spirituality; arts and history are not included.
                // The second books list adds nothing, because mergeDistinct keeps first
                // occurrences only. The 24-term cap can cut the tail: for "fr" the first four
                // lists already hold 26 distinct terms. The result therefore stops inside the
                // books terms, and no health or spirituality terms appear.
                return mergeDistinct(news, stories, business, (List) CollectionUtils.plus(technology, (Collection) books),
                        empty, health, books, spirituality);
            default:
                // Categories with no entry here, such as music, sports, cricket, travel, food,
                // leisure, games, tv_film or discover, return the empty list. categoryTermsFor
                // then uses fallbackTerms for them.
                return empty;
        }
    }

    // Joins the given lists into one list of distinct terms, limited to 24 entries.
    public static List mergeDistinct(List... lists) {
        // Works lazily on a Kotlin sequence. The argument lists are flattened in the order given,
        // each term is trimmed, blanks are dropped, repeats are removed, and the first 24
        // survivors are collected. Terms after the 24th distinct one are never even trimmed.
        // Calling with no lists, or only empty ones, returns an empty list. Every list argument
        // must be non-null for the flattening step.
        Sequence flattened = SequencesKt.flattenSequenceOfIterable((Sequence) ArraysKt.asSequence(lists));
        // Elements are treated as strings at this step, so a list holding other element types
        // would fail here rather than later.
        Sequence transformed = SequencesKt.map(flattened, (Function1<String, String>) term -> StringsKt.trim(term).toString());
        // Trimming happens before the blank test and before the repeat check. As a result "  humor
        // " and "humor" count as the same term, and whitespace-only entries vanish.
        Sequence filtered = SequencesKt.filter(transformed, (Function1<String, Boolean>) term -> !StringsKt.isBlank(term));
        // distinct() keeps the first occurrence and compares with equals, so matching is
        // case-sensitive: "Humor" and "humor" both survive. Example: lists [" a", "b", "a"] and
        // ["", "b ", "c"] trim to a, b, a, an empty entry, b, c; the blank is dropped and a, b, c
        // remain. take(24) applies after distinct, so the cap counts distinct terms, not raw
        // entries.
        return SequencesKt.toList(SequencesKt.take(SequencesKt.distinct(filtered), 24));
    }

    /**
     * Returns the generic words for a podcast in the given language. Every list starts with
     * "podcast" and "podcasts", and some codes add a third term in their own script or spelling.
     * The code must be an exact lower-case bare code; anything else gets the two-term default. A
     * null code throws NullPointerException from the string switch.
     */
    public static List podcastKeywords(String language) {
        switch (language) {
            case "ar":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u0628\u0648\u062f\u0643\u0627\u0633\u062a"});
            case "as":
                // as and bn return identical lists, as do hi, mr, ne and sa further down. Each
                // case builds its own array, so a change to one entry does not carry over to its
                // twins.
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u09aa\u09a1\u0995\u09be\u09b8\u09cd\u099f"});
            case "bn":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u09aa\u09a1\u0995\u09be\u09b8\u09cd\u099f"});
            case "de":
                // de, it, nl, pl, pt, tr and vi list the same two terms as the default branch, but
                // as separate cases. Changing the default alone does not change them.
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "es":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "p\u00f3dcast"});
            case "fr":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "balado"});
            case "gu":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u0aaa\u0acb\u0aa1\u0a95\u0abe\u0ab8\u0acd\u0a9f"});
            case "hi":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f"});
            case "id":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "siniar"});
            case "it":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "ja":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u30dd\u30c3\u30c9\u30ad\u30e3\u30b9\u30c8"});
            case "kn":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts",
                        "\u0caa\u0cbe\u0ca1\u0ccd\u200c\u0c95\u0cbe\u0cb8\u0ccd\u0c9f\u0ccd"});
            case "ko":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\ud31f\uce90\uc2a4\ud2b8"});
            case "ml":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts",
                        "\u0d2a\u0d4b\u0d21\u0d4d\u0d15\u0d3e\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d"});
            case "mr":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f"});
            case "ne":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f"});
            case "nl":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "or":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u0b2a\u0b21\u0b15\u0b3e\u0b37\u0b4d\u0b1f"});
            case "pa":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u0a2a\u0a4c\u0a21\u0a15\u0a3e\u0a38\u0a1f"});
            case "pl":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "pt":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "ru":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u043f\u043e\u0434\u043a\u0430\u0441\u0442"});
            case "sa":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f"});
            case "ta":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts",
                        "\u0baa\u0bbe\u0b9f\u0bcd\u0b95\u0bbe\u0bb8\u0bcd\u0b9f\u0bcd"});
            case "te":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts",
                        "\u0c2a\u0c3e\u0c21\u0c4d\u200c\u0c15\u0c3e\u0c38\u0c4d\u0c1f\u0c4d"});
            case "tr":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "ur":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u067e\u0648\u0688\u06a9\u0627\u0633\u0679"});
            case "vi":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
            case "zh":
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts", "\u64ad\u5ba2"});
            // The cases above cover the same language codes as fallbackTerms. Any other code, or a
            // region-tagged one such as "hi-IN", lands here with only the two terms.
            default:
                return StationPlaybackUtils.asListOrEmpty(new String[]{"podcast", "podcasts"});
        }
    }

    /**
     * Reads a JSON array of terms into a list, keeping their order and any duplicates;
     * mergeDistinct removes repeats later. A null array, which optJSONArray gives for a missing or
     * non-array key, returns the shared empty list rather than null. The three calls in
     * categoryTermsFor can therefore pass their results straight into mergeDistinct.
     */
    public static List stringList(JSONArray array) {
        if (array == null) {
            return EmptyList.INSTANCE;
        }
        // Capacity is sized to the array length as an upper bound. The list ends up shorter when
        // blank entries are skipped.
        ArrayList terms = new ArrayList(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // optString(i) turns each element into text, so numbers or booleans in the array
            // become their text form rather than being skipped. The value is trimmed before the
            // blank test, so whitespace-only entries are dropped.
            String trim = StringUtils.trim(array.optString(i)).toString();
            if (!StringUtils.isBlank(trim)) {
                terms.add(trim);
            }
        }
        return terms;
    }

    /**
     * Collects search terms for one category in one language from two sources: terms configured in
     * config for that language and category, then built-in terms. Built-in terms come from the
     * language's nine per-topic lists passed through selectCategories or selectIndicCategories, or
     * from direct category lists for hi and ru. If that step gives an empty list, fallbackTerms
     * supplies them instead. Missing configuration only leaves fewer terms; it does not change the
     * built-in step.
     */
    public final List categoryTermsFor(String category, String language) {
        // The language goes through AppHelpers.normalizeLanguage and is then cut at the first '-'.
        // A tag such as "pt-BR" ends up as "pt", provided the normalized form keeps that dash.
        // This bare code is used for the config lookup, the built-in switch and fallbackTerms
        // alike, so none of them has to deal with region tags.
        String code = StringUtils.substringBefore(AppHelpers.normalizeLanguage(language), '-');
        // Null comes back when config is null, has no "languages" object, or has no object entry
        // for this code. Each of those cases leaves configured empty below.
        JSONObject languageObject = languageObject(code);
        EmptyList empty = EmptyList.INSTANCE;
        List configured;
        if (languageObject != null) {
            // optJSONObject yields null both when "categoryTerms" is missing and when it is not an
            // object. Both cases leave configured empty.
            JSONObject categoryTerms = languageObject.optJSONObject("categoryTerms");
            if (categoryTerms != null) {
                // The lookup key is the category trimmed and lower-cased under Locale.US, so "
                // News " finds the "news" entry. Only this config step cleans the category; the
                // built-in switches further down receive it exactly as passed. The same " News "
                // therefore matches no built-in case, and the result holds configured terms only.
                String trimmed = StringUtils.trim(category).toString();
                Locale locale = Locale.US;
                String key = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);
                // Direct lookup under the cleaned key. A present key whose value is not an object
                // counts as missing and goes on to the general-name check below.
                JSONObject terms = categoryTerms.optJSONObject(key);
                if (terms == null) {
                    // Blank and general categories use the "suggestions" entry
                    if (StringUtils.isBlank(key)
                            || ArraysKt.toSet(new String[]{"recommended", "suggestions", "all", "discover"}).contains(key)) {
                        // Blank keys and the general names recommended, suggestions, all and
                        // discover borrow the "suggestions" entry. discover is treated as general
                        // only here; the built-in steps have no case for it. If "suggestions"
                        // itself is missing, terms stays null and configured ends up empty.
                        terms = categoryTerms.optJSONObject("suggestions");
                    }
                }
                // Native terms come first, then romanized, then fallback, since mergeDistinct
                // keeps the first occurrence. A missing array contributes nothing because
                // stringList turns null into the empty list. The 24-term cap already applies at
                // this step, so a long configured entry can fill the final result on its own.
                if (terms != null) {
                    configured = mergeDistinct(stringList(terms.optJSONArray("native")),
                            stringList(terms.optJSONArray("romanized")), stringList(terms.optJSONArray("fallback")));
                } else {
                    // The language has "categoryTerms" but no usable entry for this category, not
                    // even through the "suggestions" fallback.
                    configured = empty;
                }
            } else {
                // The language object exists but carries no "categoryTerms" object.
                configured = empty;
            }
        } else {
            // No language object at all: config is null, lacks "languages", or has no entry for
            // this code.
            configured = empty;
        }
        // Built-in terms for the bare code. An empty result here is the signal to use
        // fallbackTerms instead.
        List localized;
        // Codes route three ways. Most pass nine lists (arts, books, spirituality, stories,
        // history, news, health, business, technology) to selectCategories or
        // selectIndicCategories. hi and ru switch on the category directly. Any other code gets
        // the empty list. A null code makes this switch throw NullPointerException.
        switch (code) {
            // For ar the spirituality list holds three terms, while the history, news and health
            // lists hold one each. The list sizes set how many terms each category contributes.
            case "ar":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"\u0641\u0646", "\u062b\u0642\u0627\u0641\u0629"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0643\u062a\u0628", "\u0623\u062f\u0628"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0631\u0648\u062d\u0627\u0646\u064a\u0629", "\u062f\u064a\u0646",
                        "\u0625\u0633\u0644\u0627\u0645"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0642\u0635\u0635", "\u0631\u0648\u0627\u064a\u0627\u062a"}),
                        StationPlaybackUtils.singletonList("\u062a\u0627\u0631\u064a\u062e"), StationPlaybackUtils.singletonList("\u0623\u062e\u0628\u0627\u0631"),
                        StationPlaybackUtils.singletonList("\u0635\u062d\u0629"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0623\u0639\u0645\u0627\u0644", "\u0645\u0627\u0644"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u062a\u0643\u0646\u0648\u0644\u0648\u062c\u064a\u0627",
                        "\u062a\u0642\u0646\u064a\u0629"}));
                break;
            case "as":
                // as shares a fallbackTerms table with bn, but here each code has its own lists.
                // Category results for as and bn can therefore differ even though their fallback
                // results match.
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b6\u09bf\u09b2\u09cd\u09aa",
                        "\u09b8\u0982\u09b8\u09cd\u0995\u09c3\u09a4\u09bf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0995\u09bf\u09a4\u09be\u09aa",
                        "\u09b8\u09be\u09b9\u09bf\u09a4\u09cd\u09af"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09ad\u0995\u09cd\u09a4\u09bf", "\u09a7\u09f0\u09cd\u09ae"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0997\u09b2\u09cd\u09aa", "\u0995\u09be\u09b9\u09bf\u09a8\u09c0"}),
                        StationPlaybackUtils.singletonList("\u0987\u09a4\u09bf\u09b9\u09be\u09b8"), StationPlaybackUtils.singletonList("\u0996\u09ac\u09f0"),
                        StationPlaybackUtils.singletonList("\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af"),
                        StationPlaybackUtils.singletonList("\u09ac\u09cd\u09af\u09f1\u09b8\u09be\u09af\u09bc"),
                        StationPlaybackUtils.singletonList("\u09aa\u09cd\u09f0\u09af\u09c1\u0995\u09cd\u09a4\u09bf"));
                break;
            case "bn":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09b6\u09bf\u09b2\u09cd\u09aa",
                        "\u09b8\u0982\u09b8\u09cd\u0995\u09c3\u09a4\u09bf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09ac\u0987", "\u09b8\u09be\u09b9\u09bf\u09a4\u09cd\u09af"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u09ad\u0995\u09cd\u09a4\u09bf",
                        "\u0986\u09a7\u09cd\u09af\u09be\u09a4\u09cd\u09ae\u09bf\u0995\u09a4\u09be",
                        "\u09a7\u09b0\u09cd\u09ae"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0997\u09b2\u09cd\u09aa", "\u0995\u09be\u09b9\u09bf\u09a8\u09c0"}),
                        StationPlaybackUtils.singletonList("\u0987\u09a4\u09bf\u09b9\u09be\u09b8"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0996\u09ac\u09b0", "\u09b8\u0982\u09ac\u09be\u09a6"}),
                        StationPlaybackUtils.singletonList("\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af"),
                        StationPlaybackUtils.singletonList("\u09ac\u09cd\u09af\u09ac\u09b8\u09be"),
                        StationPlaybackUtils.singletonList("\u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf"));
                break;
            case "de":
                // Worked example for "de": category "comedy" goes through pickByCategory to the
                // stories list, geschichten and fiktion. Because that list is non-empty, the
                // comedy topic in fallbackTerms is not used. Category "music" has no case in
                // pickByCategory and comes back empty, so the music topic of fallbackTerms
                // supplies musik and lieder instead.
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"kunst", "kultur", "design"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"b\u00fccher", "literatur"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"spiritualit\u00e4t", "religion", "glaube"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"geschichten", "fiktion"}), StationPlaybackUtils.singletonList("geschichte"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"nachrichten", "aktuell"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"gesundheit", "wohlbefinden"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"wirtschaft", "finanzen"}), StationPlaybackUtils.singletonList("technologie"));
                break;
            case "es":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"arte", "cultura", "dise\u00f1o"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"libros", "literatura"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"espiritualidad", "religi\u00f3n", "fe"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"historias", "relatos", "ficci\u00f3n"}), StationPlaybackUtils.singletonList("historia"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"noticias", "actualidad"}), StationPlaybackUtils.asListOrEmpty(new String[]{"salud", "bienestar"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"negocios", "finanzas"}), StationPlaybackUtils.singletonList("tecnolog\u00eda"));
                break;
            case "fr":
                // fr passes longer lists than most languages, four to six terms each. That is why
                // its general categories reach the 24-term cap inside pickByCategory before any
                // health or spirituality terms are added.
                localized = selectCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"art", "culture", "design", "cr\u00e9ativit\u00e9", "mus\u00e9e",
                        "th\u00e9\u00e2tre"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"livres", "litt\u00e9rature", "roman", "auteurs", "lecture",
                        "biblioth\u00e8que"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"spiritualit\u00e9", "religion", "foi", "m\u00e9ditation"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"histoires", "fiction", "r\u00e9cits", "roman audio", "conte"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"histoire", "patrimoine", "archives", "histoire de france"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"actualit\u00e9s", "informations", "politique", "actualit\u00e9 france"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"sant\u00e9", "bien-\u00eatre", "psychologie", "nutrition",
                        "sport sant\u00e9"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"entrepreneuriat", "\u00e9conomie", "argent", "entreprise",
                        "startup fran\u00e7aise", "finance"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"technologie", "num\u00e9rique", "innovation",
                        "intelligence artificielle", "startup"}));
                break;
            case "gu":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a95\u0ab2\u0abe", "\u0ab8\u0a82\u0ab8\u0acd\u0a95\u0ac3\u0aa4\u0abf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0aaa\u0ac1\u0ab8\u0acd\u0aa4\u0a95",
                        "\u0ab8\u0abe\u0ab9\u0abf\u0aa4\u0acd\u0aaf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0aad\u0a95\u0acd\u0aa4\u0abf", "\u0aa7\u0ab0\u0acd\u0aae",
                        "\u0a86\u0aa7\u0acd\u0aaf\u0abe\u0aa4\u0acd\u0aae\u0abf\u0a95"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0ab5\u0abe\u0ab0\u0acd\u0aa4\u0abe", "\u0a95\u0aa5\u0abe"}),
                        StationPlaybackUtils.singletonList("\u0a87\u0aa4\u0abf\u0ab9\u0abe\u0ab8"),
                        StationPlaybackUtils.singletonList("\u0ab8\u0aae\u0abe\u0a9a\u0abe\u0ab0"),
                        StationPlaybackUtils.singletonList("\u0a86\u0ab0\u0acb\u0a97\u0acd\u0aaf"),
                        StationPlaybackUtils.singletonList("\u0ab5\u0acd\u0aaf\u0ab5\u0ab8\u0abe\u0aaf"),
                        StationPlaybackUtils.singletonList("\u0a9f\u0ac7\u0a95\u0aa8\u0acb\u0ab2\u0acb\u0a9c\u0ac0"));
                break;
            case "hi":
                // hi does not use pickByCategory; it switches on the category itself and lists
                // terms per category. Categories missing from this switch, including education,
                // business, technology, all and suggestions, give the empty list and go on to
                // fallbackTerms.
                switch (category) {
                    case "stories":
                    case "fiction":
                        // stories and fiction share one list here. Other narrative categories such
                        // as comedy or true_crime are not listed, so they go to fallbackTerms.
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u0939\u093e\u0928\u0940", "\u0915\u0925\u093e"});
                        break;
                    case "philosophy_motivation":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0926\u0930\u094d\u0936\u0928",
                                "\u0935\u093f\u091a\u093e\u0930",
                                "\u092a\u094d\u0930\u0947\u0930\u0923\u093e"});
                        break;
                    // hinduism, religion_spirituality and spirituality return identical terms, and
                    // so do design and arts below. Each case builds its own array, so editing one
                    // leaves its twin unchanged.
                    case "hinduism":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0906\u0927\u094d\u092f\u093e\u0924\u094d\u092e",
                                "\u092d\u0915\u094d\u0924\u093f", "\u0927\u0930\u094d\u092e"});
                        break;
                    case "design":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u0932\u093e",
                                "\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u093f",
                                "\u0921\u093f\u091c\u093e\u0907\u0928"});
                        break;
                    // mythology_devotional has its own four-term list here. In languages routed
                    // through pickByCategory it shares the spirituality list instead.
                    case "mythology_devotional":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u092a\u094c\u0930\u093e\u0923\u093f\u0915 \u0915\u0925\u093e",
                                "\u092d\u0915\u094d\u0924\u093f", "\u0930\u093e\u092e\u093e\u092f\u0923",
                                "\u092e\u0939\u093e\u092d\u093e\u0930\u0924"});
                        break;
                    case "philosophy":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0926\u0930\u094d\u0936\u0928",
                                "\u0935\u093f\u091a\u093e\u0930"});
                        break;
                    case "health_wellness":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f",
                                "\u092e\u093e\u0928\u0938\u093f\u0915 \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f"});
                        break;
                    case "crime_horror":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0905\u092a\u0930\u093e\u0927",
                                "\u0930\u0939\u0938\u094d\u092f",
                                "\u0921\u0930\u093e\u0935\u0928\u0940 \u0915\u0939\u093e\u0928\u0940"});
                        break;
                    case "arts":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u0932\u093e",
                                "\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u093f",
                                "\u0921\u093f\u091c\u093e\u0907\u0928"});
                        break;
                    case "news":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0938\u092e\u093e\u091a\u093e\u0930",
                                "\u0916\u092c\u0930"});
                        break;
                    case "books":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u093f\u0924\u093e\u092c",
                                "\u0938\u093e\u0939\u093f\u0924\u094d\u092f",
                                "\u092a\u0941\u0938\u094d\u0924\u0915"});
                        break;
                    case "religion_spirituality":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0906\u0927\u094d\u092f\u093e\u0924\u094d\u092e",
                                "\u092d\u0915\u094d\u0924\u093f", "\u0927\u0930\u094d\u092e"});
                        break;
                    case "spirituality":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0906\u0927\u094d\u092f\u093e\u0924\u094d\u092e",
                                "\u092d\u0915\u094d\u0924\u093f", "\u0927\u0930\u094d\u092e"});
                        break;
                    case "history":
                        localized = StationPlaybackUtils.singletonList("\u0907\u0924\u093f\u0939\u093e\u0938");
                        break;
                    // Only kids_stories is listed. stories_for_kids, kids_family and parenting
                    // fall to the default and receive the kids topic of fallbackTerms.
                    case "kids_stories":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u092c\u093e\u0932 \u0915\u0939\u093e\u0928\u0940",
                                "\u092c\u091a\u094d\u091a\u094b\u0902 \u0915\u0940 \u0915\u0939\u093e\u0928\u0940"});
                        break;
                    // Worked example: "hi" with "business" ends here with the empty list.
                    // fallbackTerms has no business topic either, so the final result is only
                    // whatever config supplies for business in hi, possibly nothing.
                    default:
                        localized = empty;
                        break;
                }
                break;
            case "id":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"seni", "budaya", "desain"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"buku", "sastra"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"spiritualitas", "agama", "islam"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"cerita", "fiksi"}), StationPlaybackUtils.singletonList("sejarah"),
                        StationPlaybackUtils.singletonList("berita"), StationPlaybackUtils.singletonList("kesehatan"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"bisnis", "keuangan"}), StationPlaybackUtils.singletonList("teknologi"));
                break;
            case "it":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"arte", "cultura", "design"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"libri", "letteratura"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"spiritualit\u00e0", "religione", "fede"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"storie", "racconti", "narrativa"}), StationPlaybackUtils.singletonList("storia"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"notizie", "attualit\u00e0"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"salute", "benessere"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"business", "economia", "finanza"}), StationPlaybackUtils.singletonList("tecnologia"));
                break;
            case "ja":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"\u30a2\u30fc\u30c8", "\u6587\u5316"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u672c", "\u6587\u5b66"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u30b9\u30d4\u30ea\u30c1\u30e5\u30a2\u30eb", "\u5b97\u6559"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u7269\u8a9e", "\u5c0f\u8aac"}), StationPlaybackUtils.singletonList("\u6b74\u53f2"),
                        StationPlaybackUtils.singletonList("\u30cb\u30e5\u30fc\u30b9"), StationPlaybackUtils.singletonList("\u5065\u5eb7"),
                        StationPlaybackUtils.singletonList("\u30d3\u30b8\u30cd\u30b9"),
                        StationPlaybackUtils.singletonList("\u30c6\u30af\u30ce\u30ed\u30b8\u30fc"));
                break;
            case "kn":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c95\u0cb2\u0cc6", "\u0cb8\u0c82\u0cb8\u0ccd\u0c95\u0cc3\u0ca4\u0cbf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0caa\u0cc1\u0cb8\u0ccd\u0ca4\u0c95",
                        "\u0cb8\u0cbe\u0cb9\u0cbf\u0ca4\u0ccd\u0caf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0cad\u0c95\u0ccd\u0ca4\u0cbf",
                        "\u0c86\u0ca7\u0ccd\u0caf\u0cbe\u0ca4\u0ccd\u0cae"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c95\u0ca5\u0cc6", "\u0c95\u0ca5\u0cc6\u0c97\u0cb3\u0cc1"}),
                        StationPlaybackUtils.singletonList("\u0c87\u0ca4\u0cbf\u0cb9\u0cbe\u0cb8"),
                        StationPlaybackUtils.singletonList("\u0cb8\u0cc1\u0ca6\u0ccd\u0ca6\u0cbf"),
                        StationPlaybackUtils.singletonList("\u0c86\u0cb0\u0ccb\u0c97\u0ccd\u0caf"),
                        StationPlaybackUtils.singletonList("\u0cb5\u0ccd\u0caf\u0cbe\u0caa\u0cbe\u0cb0"),
                        StationPlaybackUtils.singletonList("\u0ca4\u0c82\u0ca4\u0ccd\u0cb0\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8"));
                break;
            case "ko":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"\uc608\uc220", "\ubb38\ud654"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\ucc45", "\ubb38\ud559"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\uc601\uc131", "\uc885\uad50"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\uc774\uc57c\uae30", "\uc18c\uc124"}), StationPlaybackUtils.singletonList("\uc5ed\uc0ac"),
                        StationPlaybackUtils.singletonList("\ub274\uc2a4"), StationPlaybackUtils.singletonList("\uac74\uac15"),
                        StationPlaybackUtils.singletonList("\ube44\uc988\ub2c8\uc2a4"),
                        StationPlaybackUtils.singletonList("\uae30\uc220"));
                break;
            case "ml":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d15\u0d32", "\u0d38\u0d02\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d2a\u0d41\u0d38\u0d4d\u0d24\u0d15\u0d02",
                        "\u0d38\u0d3e\u0d39\u0d3f\u0d24\u0d4d\u0d2f\u0d02"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d2d\u0d15\u0d4d\u0d24\u0d3f",
                        "\u0d06\u0d24\u0d4d\u0d2e\u0d40\u0d2f\u0d24"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0d15\u0d25", "\u0d15\u0d25\u0d15\u0d7e"}),
                        StationPlaybackUtils.singletonList("\u0d1a\u0d30\u0d3f\u0d24\u0d4d\u0d30\u0d02"),
                        StationPlaybackUtils.singletonList("\u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24"),
                        StationPlaybackUtils.singletonList("\u0d06\u0d30\u0d4b\u0d17\u0d4d\u0d2f\u0d02"),
                        StationPlaybackUtils.singletonList("\u0d2c\u0d3f\u0d38\u0d3f\u0d28\u0d38\u0d4d"),
                        StationPlaybackUtils.singletonList("\u0d38\u0d3e\u0d19\u0d4d\u0d15\u0d47\u0d24\u0d3f\u0d15\u0d35\u0d3f\u0d26\u0d4d\u0d2f"));
                break;
            case "mr":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u0932\u093e", "\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u0940"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u092a\u0941\u0938\u094d\u0924\u0915",
                        "\u0938\u093e\u0939\u093f\u0924\u094d\u092f"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u092d\u0915\u094d\u0924\u0940", "\u0927\u0930\u094d\u092e",
                        "\u0905\u0927\u094d\u092f\u093e\u0924\u094d\u092e"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0915\u0925\u093e", "\u0917\u094b\u0937\u094d\u091f\u0940"}),
                        StationPlaybackUtils.singletonList("\u0907\u0924\u093f\u0939\u093e\u0938"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u092c\u093e\u0924\u092e\u094d\u092f\u093e",
                        "\u0938\u092e\u093e\u091a\u093e\u0930"}), StationPlaybackUtils.singletonList("\u0906\u0930\u094b\u0917\u094d\u092f"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0935\u094d\u092f\u0935\u0938\u093e\u092f", "\u0905\u0930\u094d\u0925"}),
                        StationPlaybackUtils.singletonList("\u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928"));
                break;
            case "nl":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"kunst", "cultuur", "design"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"boeken", "literatuur"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"spiritualiteit", "religie", "geloof"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"verhalen", "fictie"}), StationPlaybackUtils.singletonList("geschiedenis"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"nieuws", "actualiteit"}), StationPlaybackUtils.asListOrEmpty(new String[]{"gezondheid", "welzijn"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"zaken", "economie", "financi\u00ebn"}), StationPlaybackUtils.singletonList("technologie"));
                break;
            case "or":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b15\u0b33\u0b3e", "\u0b38\u0b02\u0b38\u0b4d\u0b15\u0b43\u0b24\u0b3f"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b2a\u0b41\u0b38\u0b4d\u0b24\u0b15",
                        "\u0b38\u0b3e\u0b39\u0b3f\u0b24\u0b4d\u0b5f"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b2d\u0b15\u0b4d\u0b24\u0b3f", "\u0b27\u0b30\u0b4d\u0b2e"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b15\u0b3e\u0b39\u0b3e\u0b23\u0b40", "\u0b17\u0b2a"}),
                        StationPlaybackUtils.singletonList("\u0b07\u0b24\u0b3f\u0b39\u0b3e\u0b38"), StationPlaybackUtils.singletonList("\u0b16\u0b2c\u0b30"),
                        StationPlaybackUtils.singletonList("\u0b38\u0b4d\u0b71\u0b3e\u0b38\u0b4d\u0b25\u0b4d\u0b5f"),
                        StationPlaybackUtils.singletonList("\u0b2c\u0b4d\u0b5f\u0b2c\u0b38\u0b3e\u0b5f"),
                        StationPlaybackUtils.singletonList("\u0b2a\u0b4d\u0b30\u0b2f\u0b41\u0b15\u0b4d\u0b24\u0b3f"));
                break;
            case "pa":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a15\u0a32\u0a3e", "\u0a38\u0a2d\u0a3f\u0a06\u0a1a\u0a3e\u0a30"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a15\u0a3f\u0a24\u0a3e\u0a2c", "\u0a38\u0a3e\u0a39\u0a3f\u0a24"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a2d\u0a17\u0a24\u0a40", "\u0a27\u0a30\u0a2e",
                        "\u0a06\u0a27\u0a3f\u0a06\u0a24\u0a2e"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0a15\u0a39\u0a3e\u0a23\u0a40",
                        "\u0a15\u0a39\u0a3e\u0a23\u0a40\u0a06\u0a02"}),
                        StationPlaybackUtils.singletonList("\u0a07\u0a24\u0a3f\u0a39\u0a3e\u0a38"), StationPlaybackUtils.singletonList("\u0a16\u0a2c\u0a30\u0a3e\u0a02"),
                        StationPlaybackUtils.singletonList("\u0a38\u0a3f\u0a39\u0a24"), StationPlaybackUtils.singletonList("\u0a15\u0a3e\u0a30\u0a4b\u0a2c\u0a3e\u0a30"),
                        StationPlaybackUtils.singletonList("\u0a24\u0a15\u0a28\u0a3e\u0a32\u0a4b\u0a1c\u0a40"));
                break;
            case "pl":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"sztuka", "kultura", "design"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"ksi\u0105\u017cki", "literatura"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"duchowo\u015b\u0107", "religia", "wiara"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"historie", "opowie\u015bci", "fikcja"}), StationPlaybackUtils.singletonList("historia"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"wiadomo\u015bci", "aktualno\u015bci"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"zdrowie", "wellness"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"biznes", "ekonomia", "finanse"}), StationPlaybackUtils.singletonList("technologia"));
                break;
            case "pt":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"arte", "cultura", "design"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"livros", "literatura"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"espiritualidade", "religi\u00e3o", "f\u00e9"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"hist\u00f3rias", "fic\u00e7\u00e3o"}), StationPlaybackUtils.singletonList("hist\u00f3ria"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"not\u00edcias", "atualidades"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"sa\u00fade", "bem-estar"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"neg\u00f3cios", "finan\u00e7as"}), StationPlaybackUtils.singletonList("tecnologia"));
                break;
            case "ru":
                // ru also switches on the category itself. Unlike hi, it has separate technology
                // and science lists and lists philosophy but not philosophy_motivation. It has no
                // health or kids cases, so those fall to fallbackTerms, which gives kids terms but
                // none for health.
                switch (category) {
                    case "stories":
                    case "fiction":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0440\u0430\u0441\u0441\u043a\u0430\u0437\u044b",
                                "\u0438\u0441\u0442\u043e\u0440\u0438\u0438",
                                "\u0430\u0443\u0434\u0438\u043e\u0434\u0440\u0430\u043c\u0430",
                                "\u0441\u043a\u0430\u0437\u043a\u0438",
                                "\u0445\u0443\u0434\u043e\u0436\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0439"});
                        break;
                    // technology gets its own three-term list here. In languages routed through
                    // pickByCategory, technology and science share one list, but ru gives science
                    // the separate list below.
                    case "technology":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0442\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u0438",
                                "\u0442\u0435\u0445\u043d\u0438\u043a\u0430",
                                "\u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435"});
                        break;
                    case "hinduism":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0434\u0443\u0445\u043e\u0432\u043d\u043e\u0441\u0442\u044c",
                                "\u0440\u0435\u043b\u0438\u0433\u0438\u044f",
                                "\u043f\u0440\u0430\u0432\u043e\u0441\u043b\u0430\u0432\u0438\u0435",
                                "\u0432\u0435\u0440\u0430"});
                        break;
                    // design and arts return identical six-term lists, just as hinduism,
                    // religion_spirituality and spirituality share identical four-term lists. Each
                    // case still builds its own array.
                    case "design":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u043e",
                                "\u043a\u0443\u043b\u044c\u0442\u0443\u0440\u0430",
                                "\u0434\u0438\u0437\u0430\u0439\u043d",
                                "\u0442\u0432\u043e\u0440\u0447\u0435\u0441\u0442\u0432\u043e",
                                "\u0440\u0443\u0441\u0441\u043a\u0430\u044f \u043a\u0443\u043b\u044c\u0442\u0443\u0440\u0430",
                                "\u043f\u043e\u0434\u043a\u0430\u0441\u0442 \u043e\u0431 \u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u0435"});
                        break;
                    case "philosophy":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0444\u0438\u043b\u043e\u0441\u043e\u0444\u0438\u044f",
                                "\u043c\u044b\u0441\u043b\u0438", "\u0438\u0434\u0435\u0438",
                                "\u044d\u0442\u0438\u043a\u0430",
                                "\u0444\u0438\u043b\u043e\u0441\u043e\u0444\u0441\u043a\u0438\u0439 \u043f\u043e\u0434\u043a\u0430\u0441\u0442"});
                        break;
                    case "arts":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u043e",
                                "\u043a\u0443\u043b\u044c\u0442\u0443\u0440\u0430",
                                "\u0434\u0438\u0437\u0430\u0439\u043d",
                                "\u0442\u0432\u043e\u0440\u0447\u0435\u0441\u0442\u0432\u043e",
                                "\u0440\u0443\u0441\u0441\u043a\u0430\u044f \u043a\u0443\u043b\u044c\u0442\u0443\u0440\u0430",
                                "\u043f\u043e\u0434\u043a\u0430\u0441\u0442 \u043e\u0431 \u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u0435"});
                        break;
                    case "news":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u043d\u043e\u0432\u043e\u0441\u0442\u0438",
                                "\u043f\u043e\u043b\u0438\u0442\u0438\u043a\u0430",
                                "\u0440\u043e\u0441\u0441\u0438\u044f \u043d\u043e\u0432\u043e\u0441\u0442\u0438"});
                        break;
                    // books holds nine terms, the longest single list in this method.
                    case "books":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u043a\u043d\u0438\u0433\u0438",
                                "\u043b\u0438\u0442\u0435\u0440\u0430\u0442\u0443\u0440\u0430",
                                "\u043a\u043d\u0438\u0436\u043d\u044b\u0439",
                                "\u0430\u0432\u0442\u043e\u0440\u044b",
                                "\u0440\u0443\u0441\u0441\u043a\u0430\u044f \u043b\u0438\u0442\u0435\u0440\u0430\u0442\u0443\u0440\u0430",
                                "\u043e\u0431\u0437\u043e\u0440 \u043a\u043d\u0438\u0433",
                                "\u043f\u043e\u0434\u043a\u0430\u0441\u0442 \u043e \u043a\u043d\u0438\u0433\u0430\u0445",
                                "\u043b\u0438\u0442\u0435\u0440\u0430\u0442\u0443\u0440\u043d\u044b\u0439 \u043f\u043e\u0434\u043a\u0430\u0441\u0442",
                                "\u0430\u0443\u0434\u0438\u043e\u043a\u043d\u0438\u0433\u0438"});
                        break;
                    case "religion_spirituality":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0434\u0443\u0445\u043e\u0432\u043d\u043e\u0441\u0442\u044c",
                                "\u0440\u0435\u043b\u0438\u0433\u0438\u044f",
                                "\u043f\u0440\u0430\u0432\u043e\u0441\u043b\u0430\u0432\u0438\u0435",
                                "\u0432\u0435\u0440\u0430"});
                        break;
                    case "spirituality":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0434\u0443\u0445\u043e\u0432\u043d\u043e\u0441\u0442\u044c",
                                "\u0440\u0435\u043b\u0438\u0433\u0438\u044f",
                                "\u043f\u0440\u0430\u0432\u043e\u0441\u043b\u0430\u0432\u0438\u0435",
                                "\u0432\u0435\u0440\u0430"});
                        break;
                    case "history":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u0438\u0441\u0442\u043e\u0440\u0438\u044f",
                                "\u0438\u0441\u0442\u043e\u0440\u0438\u0447\u0435\u0441\u043a\u0438\u0439",
                                "\u0438\u0441\u0442\u043e\u0440\u0438\u044f \u0440\u043e\u0441\u0441\u0438\u0438",
                                "\u0438\u0441\u0442\u043e\u0440\u0438\u0447\u0435\u0441\u043a\u0438\u0439 \u043f\u043e\u0434\u043a\u0430\u0441\u0442"});
                        break;
                    case "science":
                        localized = StationPlaybackUtils.asListOrEmpty(new String[]{"\u043d\u0430\u0443\u043a\u0430",
                                "\u043a\u043e\u0441\u043c\u043e\u0441"});
                        break;
                    // Any other category, including all, suggestions and comedy, is empty here, so
                    // ru uses fallbackTerms for it.
                    default:
                        localized = empty;
                        break;
                }
                break;
            case "ta":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b95\u0bb2\u0bc8",
                        "\u0b95\u0bb2\u0bbe\u0b9a\u0bcd\u0b9a\u0bbe\u0bb0\u0bae\u0bcd"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0baa\u0bc1\u0ba4\u0bcd\u0ba4\u0b95\u0bae\u0bcd",
                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bbf\u0baf\u0bae\u0bcd"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0baa\u0b95\u0bcd\u0ba4\u0bbf",
                        "\u0b86\u0ba9\u0bcd\u0bae\u0bc0\u0b95\u0bae\u0bcd"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0b95\u0ba4\u0bc8", "\u0b95\u0ba4\u0bc8\u0b95\u0bb3\u0bcd"}),
                        StationPlaybackUtils.singletonList("\u0bb5\u0bb0\u0bb2\u0bbe\u0bb1\u0bc1"),
                        StationPlaybackUtils.singletonList("\u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bbf"),
                        StationPlaybackUtils.singletonList("\u0b86\u0bb0\u0bcb\u0b95\u0bcd\u0b95\u0bbf\u0baf\u0bae\u0bcd"),
                        StationPlaybackUtils.singletonList("\u0bb5\u0ba3\u0bbf\u0b95\u0bae\u0bcd"),
                        StationPlaybackUtils.singletonList("\u0ba4\u0bca\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa\u0bae\u0bcd"));
                break;
            case "te":
                localized = selectIndicCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c15\u0c33", "\u0c38\u0c02\u0c38\u0c4d\u0c15\u0c43\u0c24\u0c3f"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c2a\u0c41\u0c38\u0c4d\u0c24\u0c15\u0c02",
                        "\u0c38\u0c3e\u0c39\u0c3f\u0c24\u0c4d\u0c2f\u0c02"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c2d\u0c15\u0c4d\u0c24\u0c3f",
                        "\u0c06\u0c27\u0c4d\u0c2f\u0c3e\u0c24\u0c4d\u0c2e\u0c3f\u0c15\u0c02"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u0c15\u0c25", "\u0c15\u0c25\u0c32\u0c41"}),
                        StationPlaybackUtils.singletonList("\u0c1a\u0c30\u0c3f\u0c24\u0c4d\u0c30"),
                        StationPlaybackUtils.singletonList("\u0c35\u0c3e\u0c30\u0c4d\u0c24\u0c32\u0c41"),
                        StationPlaybackUtils.singletonList("\u0c06\u0c30\u0c4b\u0c17\u0c4d\u0c2f\u0c02"),
                        StationPlaybackUtils.singletonList("\u0c35\u0c4d\u0c2f\u0c3e\u0c2a\u0c3e\u0c30\u0c02"),
                        StationPlaybackUtils.singletonList("\u0c38\u0c3e\u0c02\u0c15\u0c47\u0c24\u0c3f\u0c15\u0c02"));
                break;
            case "tr":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"sanat", "k\u00fclt\u00fcr", "tasar\u0131m"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"kitap", "edebiyat"}), StationPlaybackUtils.asListOrEmpty(new String[]{"maneviyat", "din", "islam"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"hikaye", "\u00f6yk\u00fc", "kurgu"}), StationPlaybackUtils.singletonList("tarih"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"haberler", "g\u00fcndem"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"sa\u011fl\u0131k", "wellness"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"i\u015f", "ekonomi", "finans"}), StationPlaybackUtils.singletonList("teknoloji"));
                break;
            case "ur":
                // ur uses selectIndicCategories with its own lists here, while in fallbackTerms it
                // shares the ar table.
                localized = selectIndicCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"\u0641\u0646", "\u062b\u0642\u0627\u0641\u062a"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u06a9\u062a\u0627\u0628", "\u0627\u062f\u0628"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u062f\u06cc\u0646", "\u0631\u0648\u062d\u0627\u0646\u06cc\u062a"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u06a9\u06c1\u0627\u0646\u06cc", "\u0642\u0635\u06c1"}),
                        StationPlaybackUtils.singletonList("\u062a\u0627\u0631\u06cc\u062e"), StationPlaybackUtils.singletonList("\u062e\u0628\u0631\u06cc\u06ba"),
                        StationPlaybackUtils.singletonList("\u0635\u062d\u062a"), StationPlaybackUtils.singletonList("\u06a9\u0627\u0631\u0648\u0628\u0627\u0631"),
                        StationPlaybackUtils.singletonList("\u0679\u06cc\u06a9\u0646\u0627\u0644\u0648\u062c\u06cc"));
                break;
            case "vi":
                localized = selectCategories(this, category,
                        StationPlaybackUtils.asListOrEmpty(new String[]{"ngh\u1ec7 thu\u1eadt", "v\u0103n h\u00f3a", "thi\u1ebft k\u1ebf"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"s\u00e1ch", "v\u0103n h\u1ecdc"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"t\u00e2m linh", "t\u00f4n gi\u00e1o"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"truy\u1ec7n", "c\u00e2u chuy\u1ec7n", "ti\u1ec3u thuy\u1ebft"}),
                        StationPlaybackUtils.singletonList("l\u1ecbch s\u1eed"), StationPlaybackUtils.asListOrEmpty(new String[]{"tin t\u1ee9c", "th\u1eddi s\u1ef1"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"s\u1ee9c kh\u1ecfe", "\u0111\u1eddi s\u1ed1ng"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"kinh doanh", "t\u00e0i ch\u00ednh"}), StationPlaybackUtils.singletonList("c\u00f4ng ngh\u1ec7"));
                break;
            case "zh":
                localized = selectCategories(this, category, StationPlaybackUtils.asListOrEmpty(new String[]{"\u827a\u672f", "\u6587\u5316"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u4e66", "\u6587\u5b66"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u7075\u6027", "\u5b97\u6559"}),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u6545\u4e8b", "\u5c0f\u8bf4"}), StationPlaybackUtils.singletonList("\u5386\u53f2"),
                        StationPlaybackUtils.singletonList("\u65b0\u95fb"), StationPlaybackUtils.singletonList("\u5065\u5eb7"),
                        StationPlaybackUtils.asListOrEmpty(new String[]{"\u5546\u4e1a", "\u8d22\u7ecf"}), StationPlaybackUtils.singletonList("\u79d1\u6280"));
                break;
            // Codes without a case, such as ne and sa, get the empty list. Their built-in terms
            // therefore come only from fallbackTerms, where they share the hi table.
            default:
                localized = empty;
                break;
        }
        // Configured terms are placed first and the built-in or fallback terms after them, with
        // repeats removed and the total capped at 24. If config yields 20 distinct terms and the
        // built-in step yields 6 new ones, only the first 4 of those 6 appear. A term present in
        // both sources keeps its configured position. fallbackTerms is consulted only when the
        // built-in step is empty, however many configured terms exist.
        return mergeDistinct(configured, localized.isEmpty() ? fallbackTerms(category, code) : localized);
    }

    /**
     * Finds the configuration object for a language, or null. The language goes through the same
     * normalize-and-cut step as in categoryTermsFor, so full tags work as well as bare codes. Null
     * comes back for a blank code, a null config, a missing "languages" object, or a missing or
     * non-object entry for the code; callers must handle null.
     */
    public final JSONObject languageObject(String language) {
        // Cutting at the first '-' means region variants share one entry. If normalizeLanguage
        // keeps the dash, "pt-BR" and "pt-PT" both read languages.pt, so the configuration cannot
        // hold separate terms per region.
        String code = StringUtils.substringBefore(AppHelpers.normalizeLanguage(language), '-');
        // A blank code returns null without reading config at all.
        if (!StringUtils.isBlank(code)) {
            JSONObject jsonObject = this.config;
            if (jsonObject != null) {
                JSONObject languages = jsonObject.optJSONObject("languages");
                if (languages != null) {
                    // optJSONObject returns null when the code is absent or its value is not a
                    // JSON object. A language entry written as a string or an array is therefore
                    // ignored.
                    return languages.optJSONObject(code);
                }
            }
        }
        // Each failed step above ends here with null, which categoryTermsFor treats the same as
        // having no configured terms.
        return null;
    }
}
