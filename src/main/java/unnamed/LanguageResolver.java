/*
 * Resolves which language codes to offer or pick for a country, using per-country tables built
 * once in the static initializer and only read by the methods here. Country codes are trimmed and
 * upper-cased with Locale.US before they are looked up in countryLanguages or
 * countryLanguagesCompact. Free-form language values go through normalizeLanguageCodes, so names,
 * three-letter codes and region tags collapse to one code each. languageOptionsForCountry passes a
 * country's list, the caller's available languages and commonLanguages to buildLanguageOptions.
 * That method keeps the country's codes first, appends the rest in languageIndex order and labels
 * each with languageDisplayName. pickLanguage chooses one code from the full country list, a
 * detector's guess and the available set, and isLanguageOfCountry tests whether a code is in a
 * country's list.
 */
package unnamed;

import kotlin.collections.IndexedValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class LanguageResolver {

    /**
     * Full country-to-languages table keyed by upper-case two-letter country code. Each list is in
     * preference order, which pickLanguage relies on when it takes the first available entry.
     * Entries are raw codes and are not normalized: PH lists both "fil" and "tl".
     */
    public static final Map countryLanguages;

    /**
     * Shorter per-country lists that languageOptionsForCountry puts at the front of the options.
     * It has the same 36 country keys as countryLanguages, but some lists are shorter or in a
     * different order.
     */
    public static final Map countryLanguagesCompact;

    /**
     * Sixteen codes that languageOptionsForCountry adds to every option list and also uses to
     * filter caller-supplied languages. They are the first 16 entries of allLanguages, so they
     * sort to positions 0 to 15.
     */
    public static final List commonLanguages;

    /**
     * Global display order for appended options: a code's position here, read through
     * languageIndex, decides where it lands after the country's own codes. Codes not listed, such
     * as "tt" or "ca" from the country tables, sort after all listed ones.
     */
    public static final List allLanguages;

    // Position of each code in allLanguages
    public static final LinkedHashMap languageIndex;

    /**
     * Returns true only when languageCode, after CommonUtils2.normalize and lower-casing with
     * Locale.US, is non-empty and equals an entry of the full countryLanguages list for the
     * trimmed, upper-cased country, ignoring case. An unknown country yields the empty list, so
     * the loop finds nothing and the result is false.
     */
    public static final boolean isLanguageOfCountry(String countryCode, String languageCode) {
        String mapped = CommonUtils2.normalize(countryCode, languageCode);
        Locale locale = Locale.US;
        String normalized = AppUtils2.toLowerCaseLocale(locale, mapped, locale);
        // An empty code skips the lookup entirely and the method falls through to false.
        if (normalized.length() != 0) {
            // Upper-casing with Locale.US keeps letters such as i independent of the default
            // locale, so "in" reliably reaches the "IN" key.
            String country = StringsKt.trim(countryCode).toString().toUpperCase(locale);
            List<String> found = (List) countryLanguages.get(country);
            List<String> languages;
            if (found != null) {
                languages = found;
            } else {
                languages = (List) EmptyList.INSTANCE;
            }

            boolean matches = false;
            for (String language : languages) {
                if (StringsKt.equals(language, normalized, true)) {
                    matches = true;
                    break;
                }
            }

            if (matches) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the option list for a country. The compact list, or the full list through the
     * fallback below, goes first, followed by availableLanguages limited to commonLanguages,
     * followed by the rest of commonLanguages. Example: "ph" with available ["Filipino",
     * "Swahili"]. The primary list ["fil","en","tl"] normalizes to ["tl","en"]. "tl" is already
     * present, and "swahili" stays unmapped and is not common, so neither is added. The 15
     * remaining common codes follow in allLanguages order, giving tl, en, es, hi, ar, and so on
     * through ur.
     */
    public static final ArrayList languageOptionsForCountry(String countryCode, Collection availableLanguages) {
        String trimmed = StringsKt.trim(countryCode).toString();
        Locale locale = Locale.US;
        String country = AppUtils2.toUpperCaseLocale(locale, trimmed, locale);
        List<String> found = (List) countryLanguagesCompact.get(country);
        List<String> languages;
        if (found != null) {
            languages = found;
        } else {
            languages = (List) EmptyList.INSTANCE;
        }

        // Fall back to the full list when the compact one has nothing for this country
        if (languages.isEmpty()) {
            found = (List) countryLanguages.get(country);
            if (found != null) {
                languages = found;
            } else {
                languages = (List) EmptyList.INSTANCE;
            }
        }

        Collection primary = (Collection) languages;
        Collection common = (Collection) commonLanguages;
        // commonLanguages is passed both as extras and as allowed. Available codes outside it are
        // dropped, and every common code not already in the primary block is appended.
        return buildLanguageOptions(primary, availableLanguages, common, common);
    }

    /**
     * Produces LanguageOption entries in three stages. First come the normalized primary codes in
     * their given order. Next comes one sorted block holding the candidates that are not in
     * primary and pass allowed, plus the extras that are not in primary. Last, entries with a
     * blank display name are removed. Extras are not checked against allowed. A code found in both
     * candidates and extras appears once, because both go into the same additional set.
     */
    public static ArrayList buildLanguageOptions(Collection primary, Collection candidates, Collection extras, Collection allowed) {
        LinkedHashSet ordered = new LinkedHashSet();

        // Primary codes are de-duplicated after normalization, so ["fil","en","tl"] yields tl, en
        // in that order.
        for (String code : (List<String>) normalizeLanguageCodes(primary)) {
            ordered.add(code);
        }

        LinkedHashSet additional = new LinkedHashSet();
        // A null allowed means candidates are not filtered. Otherwise membership is tested on
        // normalized codes, so "Spanish" in allowed admits "spa" in candidates, since both become
        // "es".
        Set allowedSet = null;
        if (allowed != null) {
            allowedSet = CollectionUtils.toSet((Iterable) normalizeLanguageCodes(allowed));
        }

        Iterable candidateCodes = (Iterable) normalizeLanguageCodes(candidates);
        ArrayList newCandidates = new ArrayList();

        for (Object candidate : candidateCodes) {
            if (!ordered.contains((String) candidate)) {
                newCandidates.add(candidate);
            }
        }

        ArrayList allowedCandidates = new ArrayList();

        for (Object candidate : newCandidates) {
            String code = (String) candidate;
            if (allowedSet == null || allowedSet.contains(code)) {
                allowedCandidates.add(candidate);
            }
        }

        for (String code : (List<String>) allowedCandidates) {
            additional.add(code);
        }

        Iterable extraCodes = (Iterable) normalizeLanguageCodes(extras);
        ArrayList newExtras = new ArrayList();

        for (Object extra : extraCodes) {
            if (!ordered.contains((String) extra)) {
                newExtras.add(extra);
            }
        }

        for (String code : (List<String>) newExtras) {
            additional.add(code);
        }

        // Only the appended block is reordered: known codes by their place in allLanguages, then
        // unknown codes by code. The primary codes were inserted into ordered before this, so they
        // keep their place at the front.
        java.util.Comparator byLanguageIndex = (first, second) -> {
            Integer firstIndex = (Integer) languageIndex.get(first);
            Integer secondIndex = (Integer) languageIndex.get(second);
            // Unknown codes count as Integer.MAX_VALUE. So "de" (7), "sw" (43), "xx" and "ab" sort
            // as de, sw, ab, xx, with the last two ordered by String.compareTo.
            int compare = Integer.compare(firstIndex == null ? Integer.MAX_VALUE : firstIndex, secondIndex == null ? Integer.MAX_VALUE : secondIndex);
            return compare != 0 ? compare : ((String) first).compareTo((String) second);
        };
        for (String code : (List<String>) CollectionUtils.sortedWith(additional, byLanguageIndex)) {
            ordered.add(code);
        }

        // This is only a capacity hint: collectionSizeOrDefault returns the set's size because it
        // is a Collection.
        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(ordered, 10));

        for (String code : (Set<String>) ordered) {
            // Labels come from languageDisplayName, which uses the JVM default locale, so the same
            // codes get different labels under different defaults.
            options.add(new LanguageOption(code, languageDisplayName(code)));
        }

        ArrayList result = new ArrayList();

        for (Object option : options) {
            // Drops options whose display name StringsKt.isBlank flags, the same check that drops blank codes
            // in normalizeLanguageCodes. A code that languageDisplayName turns into "" is removed
            // here.
            if (!StringsKt.isBlank(((LanguageOption) option).displayName)) {
                result.add(option);
            }
        }

        return result;
    }

    /**
     * Chooses one code in four steps. First, it takes the first entry of the full countryLanguages
     * list that is in the available set, or simply the first entry when the set is empty.
     * Otherwise it takes the trimmed, lower-cased detector value, if that is non-empty and the set
     * is empty or contains it. Otherwise it takes the first element the available set yields, and
     * failing that the detector value, which may be empty. Example: "us" with detector "de" and
     * available ["ES", "zh"] gives the set {es, zh}; "en" is absent and "es" is present, so the
     * result is "es".
     */
    public static final String pickLanguage(String countryCode, String detectorLanguage, Collection availableLanguages) {
        String trimmed = StringsKt.trim(countryCode).toString();
        Locale locale = Locale.US;
        String country = AppUtils2.toUpperCaseLocale(locale, trimmed, locale);
        String detected = StringsKt.trim(detectorLanguage).toString().toLowerCase(locale);
        Iterable available = (Iterable) availableLanguages;
        ArrayList normalized = new ArrayList();

        // Available values are only trimmed and lower-cased, not passed through
        // normalizeLanguageCodes. So "Spanish" becomes "spanish" and never equals a table code
        // such as "es".
        for (Object value : available) {
            String candidate = StringsKt.trim((String) value).toString();
            Locale usLocale = Locale.US;
            candidate = AppUtils2.toLowerCaseLocale(usLocale, candidate, usLocale);
            // Empty strings are dropped, so a list of blanks counts as no restriction through the
            // empty-set branches below.
            if (candidate.length() <= 0) {
                candidate = null;
            }

            if (candidate != null) {
                normalized.add(candidate);
            }
        }

        Set availableSet = CollectionUtils.toSet(normalized);
        // Unlike languageOptionsForCountry, only the full table is consulted here. An unknown
        // country gives no match and the choice moves on to the detector.
        List<String> languages = (List) countryLanguages.get(country);
        if (languages == null) {
            languages = (List) EmptyList.INSTANCE;
        }

        String match = null;
        for (String language : languages) {
            // The emptiness check sits inside the loop, so with no available languages the first
            // country entry wins at once; for "PH" that is "fil".
            if (!availableSet.isEmpty()) {
                if (availableSet.contains(language)) {
                    match = language;
                    break;
                }
            } else {
                match = language;
                break;
            }
        }

        if (match != null) {
            return match;
        } else if (detected.length() > 0 && (availableSet.isEmpty() || availableSet.contains(detected))) {
            return detected;
        } else {
            // This branch is reached when the detector value is blank or not available. With no
            // available values and a blank detector, the result is the empty string.
            String first = (String) CollectionUtils.firstOrNull((Iterable) availableSet);
            return first != null ? first : detected;
        }
    }

    /**
     * Turns a code into a language name in the default locale. CommonUtils2.normalize is applied
     * with the code as both arguments, and the result is lower-cased with Locale.US. An empty
     * result returns "", which buildLanguageOptions then drops. Otherwise a language-only Locale
     * is built and Locale.getDisplayLanguage names it. For a code Java has no name for, that
     * method returns the code itself, so such codes keep a non-blank label.
     */
    public static final String languageDisplayName(String code) {
        String mapped = CommonUtils2.normalize(code, code);
        Locale locale = Locale.US;
        String normalized = AppUtils2.toLowerCaseLocale(locale, mapped, locale);
        if (normalized.length() == 0) {
            return "";
        } else {
            String display = (new Locale(normalized)).getDisplayLanguage(Locale.getDefault());
            return StringsKt.trim(display).toString();
        }
    }

    // Maps language names and ISO 639-2/3 codes to two-letter codes, dropping blanks and duplicates
    public static List normalizeLanguageCodes(Collection values) {
        // The LinkedHashSet keeps the first occurrence of each mapped code in input order and
        // ignores later repeats. For example, ["English", " eng ", "EN", "zh_CN", ""] gives [en,
        // zh].
        LinkedHashSet codes = new LinkedHashSet();

        for (String value : (Collection<String>) values) {
            String trimmed = StringsKt.trim(value).toString();
            // Lower-casing with Locale.US and then turning '_' into '-' lets both "EN_US" and
            // "en-US" reach the "en-us" case. Every case label must therefore be lower-case and
            // use hyphens to be reachable.
            String code = trimmed.toLowerCase(Locale.US);
            code = code.replace('_', '-');
            // Blank values become null and then "", which the isBlank check after the switch
            // discards.
            if (StringsKt.isBlank(code)) {
                code = null;
            }

            if (code == null) {
                code = "";
            } else {
                // Only exact whole-string matches are mapped. Anything else, such as "pt-br" or an
                // unlisted name like "swahili", passes through unchanged apart from trimming and
                // lower-casing.
                switch (code) {
                    case "spanish":
                        code = "es";
                        break;
                    case "english":
                        code = "en";
                        break;
                    case "tagalog":
                        code = "tl";
                        break;
                    case "arabic":
                        code = "ar";
                        break;
                    case "bangla":
                        code = "bn";
                        break;
                    case "gujarati":
                        code = "gu";
                        break;
                    case "french":
                        code = "fr";
                        break;
                    case "german":
                        code = "de";
                        break;
                    case "korean":
                        code = "ko";
                        break;
                    case "nepali":
                        code = "ne";
                        break;
                    case "polish":
                        code = "pl";
                        break;
                    case "turkish":
                        code = "tr";
                        break;
                    case "kannada":
                        code = "kn";
                        break;
                    case "slovak":
                        code = "sk";
                        break;
                    case "telugu":
                        code = "te";
                        break;
                    case "japanese":
                        code = "ja";
                        break;
                    // "filipino", "tagalog", "fil" and "tgl" all collapse to "tl", so at most one
                    // of them reaches the output.
                    case "filipino":
                        code = "tl";
                        break;
                    case "persian":
                        code = "fa";
                        break;
                    case "assamese":
                        code = "as";
                        break;
                    // Script and region forms of Chinese, such as "zh-Hans", "zh-Hant" and
                    // "zh_CN", all collapse to plain "zh".
                    case "zh-hans":
                        code = "zh";
                        break;
                    case "zh-hant":
                        code = "zh";
                        break;
                    case "romanian":
                        code = "ro";
                        break;
                    case "american-english":
                        code = "en";
                        break;
                    case "punjabi":
                        code = "pa";
                        break;
                    case "bengali":
                        code = "bn";
                        break;
                    case "ara":
                        code = "ar";
                        break;
                    case "asm":
                        code = "as";
                        break;
                    case "ben":
                        code = "bn";
                        break;
                    case "ces":
                        code = "cs";
                        break;
                    case "chi":
                        code = "zh";
                        break;
                    case "cmn":
                        code = "zh";
                        break;
                    case "cze":
                        code = "cs";
                        break;
                    case "deu":
                        code = "de";
                        break;
                    case "dut":
                        code = "nl";
                        break;
                    case "ell":
                        code = "el";
                        break;
                    case "eng":
                        code = "en";
                        break;
                    case "fas":
                        code = "fa";
                        break;
                    case "fil":
                        code = "tl";
                        break;
                    case "fra":
                        code = "fr";
                        break;
                    case "fre":
                        code = "fr";
                        break;
                    case "ger":
                        code = "de";
                        break;
                    case "gre":
                        code = "el";
                        break;
                    case "hin":
                        code = "hi";
                        break;
                    case "hun":
                        code = "hu";
                        break;
                    case "ind":
                        code = "id";
                        break;
                    case "ita":
                        code = "it";
                        break;
                    case "jpn":
                        code = "ja";
                        break;
                    case "kan":
                        code = "kn";
                        break;
                    case "kor":
                        code = "ko";
                        break;
                    case "may":
                        code = "ms";
                        break;
                    case "msa":
                        code = "ms";
                        break;
                    case "nep":
                        code = "ne";
                        break;
                    case "nld":
                        code = "nl";
                        break;
                    case "pan":
                        code = "pa";
                        break;
                    case "per":
                        code = "fa";
                        break;
                    case "pol":
                        code = "pl";
                        break;
                    case "por":
                        code = "pt";
                        break;
                    case "ron":
                        code = "ro";
                        break;
                    case "rum":
                        code = "ro";
                        break;
                    case "rus":
                        code = "ru";
                        break;
                    case "sin":
                        code = "si";
                        break;
                    case "slk":
                        code = "sk";
                        break;
                    case "slo":
                        code = "sk";
                        break;
                    case "spa":
                        code = "es";
                        break;
                    case "srp":
                        code = "sr";
                        break;
                    case "tam":
                        code = "ta";
                        break;
                    case "tel":
                        code = "te";
                        break;
                    case "tgl":
                        code = "tl";
                        break;
                    case "tur":
                        code = "tr";
                        break;
                    case "ukr":
                        code = "uk";
                        break;
                    case "urd":
                        code = "ur";
                        break;
                    case "vie":
                        code = "vi";
                        break;
                    case "zho":
                        code = "zh";
                        break;
                    case "odia":
                        code = "or";
                        break;
                    case "urdu":
                        code = "ur";
                        break;
                    case "czech":
                        code = "cs";
                        break;
                    case "dutch":
                        code = "nl";
                        break;
                    case "en-us":
                        code = "en";
                        break;
                    case "farsi":
                        code = "fa";
                        break;
                    case "greek":
                        code = "el";
                        break;
                    case "hindi":
                        code = "hi";
                        break;
                    case "malay":
                        code = "ms";
                        break;
                    case "oriya":
                        code = "or";
                        break;
                    case "tamil":
                        code = "ta";
                        break;
                    case "zh-cn":
                        code = "zh";
                        break;
                    case "mandarin":
                        code = "zh";
                        break;
                    case "vietnamese":
                        code = "vi";
                        break;
                    case "us-english":
                        code = "en";
                        break;
                    case "hungarian":
                        code = "hu";
                        break;
                    case "chinese":
                        code = "zh";
                        break;
                    case "indonesian":
                        code = "id";
                        break;
                    case "portuguese":
                        code = "pt";
                        break;
                    case "marathi":
                        code = "mr";
                        break;
                    case "russian":
                        code = "ru";
                        break;
                    case "ukrainian":
                        code = "uk";
                        break;
                    case "serbian":
                        code = "sr";
                        break;
                    case "malayalam":
                        code = "ml";
                        break;
                    case "sinhala":
                        code = "si";
                        break;
                    case "italian":
                        code = "it";
                        break;
                    default:
                        break;
                }
            }

            // This check runs again after mapping, so the "" produced for a blank input is never
            // added.
            if (!StringsKt.isBlank(code)) {
                codes.add(code);
            }
        }

        return CollectionsKt.toList(codes);
    }

    static {
        // Each pair maps an upper-case country code to its languages in preference order.
        // MapsKt.mapOf keeps the pairs' order, and lookups upper-case the key with Locale.US to
        // match.
        Pair[] pairs = new Pair[]{new Pair("IN", CollectionsKt.listOf(new String[]{"hi", "en", "ta", "te", "ml", "kn", "bn", "pa", "mr", "gu", "ur", "or", "as", "ne"})), new Pair("US", CollectionsKt.listOf(new String[]{"en", "es", "zh", "hi", "ar", "fr", "ko", "vi", "tl", "ru"})), new Pair("GB", CollectionsKt.listOf(new String[]{"en", "pl", "ur", "hi", "pa", "ar", "fr", "es"})), new Pair("CA", CollectionsKt.listOf(new String[]{"en", "fr", "pa", "zh", "es", "hi", "ar"})), new Pair("AU", CollectionsKt.listOf(new String[]{"en", "zh", "ar", "vi", "hi", "pa", "it", "el"})), new Pair("BR", CollectionsKt.listOf(new String[]{"pt", "es", "en", "it", "de", "ja"})), new Pair("CN", CollectionsKt.listOf(new String[]{"zh", "en"})), new Pair("CZ", CollectionsKt.listOf(new String[]{"cs", "en", "sk", "de"})), new Pair("RU", CollectionsKt.listOf(new String[]{"ru", "uk", "tt", "hy", "az", "en"})), new Pair("DE", CollectionsKt.listOf(new String[]{"de", "tr", "ar", "ru", "pl", "en"})), new Pair("EG", CollectionsKt.listOf(new String[]{"ar", "en"})), new Pair("FR", CollectionsKt.listOf(new String[]{"fr", "ar", "en", "es", "pt", "it"})), new Pair("HU", CollectionsKt.listOf(new String[]{"hu", "en", "de", "ro"})), new Pair("IT", CollectionsKt.listOf(new String[]{"it", "en", "fr", "de", "es", "ar"})), new Pair("ES", CollectionsKt.listOf(new String[]{"es", "ca", "eu", "gl", "en", "ar", "fr"})), new Pair("MX", CollectionsKt.listOf(new String[]{"es", "en"})), new Pair("AE", CollectionsKt.listOf(new String[]{"ar", "en", "hi", "ur", "ml"})), new Pair("IR", CollectionsKt.listOf(new String[]{"fa", "en", "ar"})), new Pair("NL", CollectionsKt.listOf(new String[]{"nl", "en", "de", "fr"})), new Pair("PK", CollectionsKt.listOf(new String[]{"ur", "pa", "en"})), new Pair("BD", CollectionsKt.listOf(new String[]{"bn", "en"})), new Pair("LK", CollectionsKt.listOf(new String[]{"si", "ta", "en"})), new Pair("NP", CollectionsKt.listOf(new String[]{"ne", "hi", "en"})), new Pair("PH", CollectionsKt.listOf(new String[]{"fil", "en", "tl"})), new Pair("PL", CollectionsKt.listOf(new String[]{"pl", "en", "uk", "de"})), new Pair("RO", CollectionsKt.listOf(new String[]{"ro", "en", "hu", "de"})), new Pair("RS", CollectionsKt.listOf(new String[]{"sr", "en"})), new Pair("SG", CollectionsKt.listOf(new String[]{"en", "zh", "ms", "ta"})), new Pair("SK", CollectionsKt.listOf(new String[]{"sk", "cs", "en"})), new Pair("MY", CollectionsKt.listOf(new String[]{"ms", "en", "zh", "ta"})), new Pair("BE", CollectionsKt.listOf(new String[]{"nl", "fr", "de"})), new Pair("CH", CollectionsKt.listOf(new String[]{"de", "fr", "it"})), new Pair("TR", CollectionsKt.listOf(new String[]{"tr", "en", "ar", "de"})), new Pair("UA", CollectionsKt.listOf(new String[]{"uk", "ru", "en", "pl"})), new Pair("ZA", CollectionsKt.listOf(new String[]{"en", "af", "zu", "xh"})), new Pair("NG", CollectionsKt.listOf(new String[]{"en", "ha", "yo", "ig"}))};
        countryLanguages = MapsKt.mapOf(pairs);
        // The array variable is reused for the compact table. It has the same 36 keys with shorter
        // or reordered lists; for example, US puts "hi" before "zh" here.
        pairs = new Pair[]{new Pair("IN", CollectionsKt.listOf(new String[]{"hi", "en", "ta", "te", "ml", "kn", "bn", "pa", "mr", "gu", "ur", "or", "as", "ne"})), new Pair("US", CollectionsKt.listOf(new String[]{"en", "es", "hi", "zh", "ar", "fr", "ko", "vi", "tl", "ru"})), new Pair("GB", CollectionsKt.listOf(new String[]{"en", "fr", "es", "ur", "pa"})), new Pair("CA", CollectionsKt.listOf(new String[]{"en", "fr", "pa"})), new Pair("AU", CollectionsKt.listOf(new String[]{"en", "zh", "vi"})), new Pair("BR", CollectionsKt.listOf(new String[]{"pt", "es", "de", "it", "ja"})), new Pair("CN", CollectionsKt.listOf(new String[]{"zh", "en"})), new Pair("CZ", CollectionsKt.listOf(new String[]{"cs", "en"})), new Pair("RU", CollectionsKt.listOf(new String[]{"ru", "uk"})), new Pair("DE", CollectionsKt.listOf(new String[]{"de", "en", "tr", "pl"})), new Pair("EG", CollectionsKt.listOf(new String[]{"ar", "en"})), new Pair("FR", CollectionsKt.listOf(new String[]{"fr", "en", "ar", "es"})), new Pair("HU", CollectionsKt.listOf(new String[]{"hu", "en", "de"})), new Pair("IT", CollectionsKt.listOf(new String[]{"it", "en", "fr", "de", "es"})), new Pair("ES", CollectionsKt.listOf(new String[]{"es", "en"})), new Pair("MX", CollectionsKt.listOf(new String[]{"es", "en"})), new Pair("AE", CollectionsKt.listOf(new String[]{"ar", "en", "ur", "hi"})), new Pair("IR", CollectionsKt.listOf(new String[]{"fa", "en", "ar"})), new Pair("NL", CollectionsKt.listOf(new String[]{"nl", "en", "de"})), new Pair("PK", CollectionsKt.listOf(new String[]{"ur", "en", "pa"})), new Pair("BD", CollectionsKt.listOf(new String[]{"bn", "en"})), new Pair("LK", CollectionsKt.listOf(new String[]{"si", "ta", "en"})), new Pair("NP", CollectionsKt.listOf(new String[]{"ne", "en"})), new Pair("PH", CollectionsKt.listOf(new String[]{"fil", "en", "tl"})), new Pair("PL", CollectionsKt.listOf(new String[]{"pl", "en", "uk"})), new Pair("RO", CollectionsKt.listOf(new String[]{"ro", "en", "hu"})), new Pair("RS", CollectionsKt.listOf(new String[]{"sr", "en"})), new Pair("SG", CollectionsKt.listOf(new String[]{"en", "zh", "ms", "ta"})), new Pair("SK", CollectionsKt.listOf(new String[]{"sk", "cs", "en"})), new Pair("MY", CollectionsKt.listOf(new String[]{"en", "ms", "zh", "ta"})), new Pair("BE", CollectionsKt.listOf(new String[]{"nl", "fr", "de", "en"})), new Pair("CH", CollectionsKt.listOf(new String[]{"de", "fr", "it", "en"})), new Pair("TR", CollectionsKt.listOf(new String[]{"tr", "en", "ar"})), new Pair("UA", CollectionsKt.listOf(new String[]{"uk", "ru", "en", "pl"})), new Pair("ZA", CollectionsKt.listOf(new String[]{"en", "af", "zu", "xh"})), new Pair("NG", CollectionsKt.listOf(new String[]{"en", "ha", "yo", "ig"}))};
        countryLanguagesCompact = MapsKt.mapOf(pairs);
        commonLanguages = CollectionsKt.listOf(new String[]{"en", "es", "hi", "ar", "zh", "fr", "pt", "de", "ru", "ja", "ko", "it", "tr", "id", "bn", "ur"});
        allLanguages = CollectionsKt.listOf(new String[]{"en", "es", "hi", "ar", "zh", "fr", "pt", "de", "ru", "ja", "ko", "it", "tr", "id", "bn", "ur", "pa", "ta", "te", "ml", "mr", "gu", "kn", "pl", "nl", "fa", "vi", "tl", "ms", "uk", "el", "cs", "ro", "sr", "sk", "ne", "si", "af", "zu", "xh", "ha", "yo", "ig", "sw"});
        // allLanguages must already be assigned here, because languageIndex is built from it. Each
        // code maps to its position, so "en" is 0 and "sw" is 43.
        Iterable indexed = CollectionsKt.withIndex((Iterable) allLanguages);
        // mapCapacity sizes the map to hold the 44 entries without resizing, with 16 as the lower
        // bound.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
        LinkedHashMap index = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        for (Iterator iterator = indexed.iterator(); iterator.hasNext(); ) {
            kotlin.collections.IndexedValue entry = (kotlin.collections.IndexedValue) iterator.next();
            // A repeated code would overwrite its earlier position. allLanguages has no repeats,
            // so each code keeps a single index.
            index.put(entry.getValue(), entry.getIndex());
        }

        // Assigned only after every entry is in place; the comparator in buildLanguageOptions
        // reads this map.
        languageIndex = index;
    }
}
