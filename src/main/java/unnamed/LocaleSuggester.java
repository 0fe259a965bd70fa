/*
 * Builds an ordered, duplicate-free list of LocaleRequest suggestions. getSuggestions fills a
 * LinkedHashMap from four sources in turn: languages for the query treated as a country code,
 * languages for the device country, English variants for popular countries, then common languages.
 * Because every insert is putIfAbsent, the first source that produces a key wins, and insertion
 * order becomes result order. suggestionsFor looks up a country's languages, and addSuggestions
 * gives each LanguageOption a label.
 */
package unnamed;

import android.content.Context;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class LocaleSuggester {
    public final Context context;
    /**
     * Candidate countries for English variants; this order is the order of those entries in the
     * result.
     */
    public static final List POPULAR_COUNTRY_CODES = RadioUtils.asListOrEmpty(new String[]{"US", "GB", "CA", "AU", "SG", "ZA", "NG"});

    public LocaleSuggester(Context context) {
        this.context = context;
    }

    public static ArrayList suggestionsFor(String rawCode) {
        Map countryLanguages = LanguageResolver.countryLanguages;
        List commonLanguages = LanguageResolver.commonLanguages;
        String normalizedCode = StringUtils.trim(rawCode).toString();
        Locale locale = Locale.US;
        normalizedCode = AppUtils2.toUpperCaseLocale(locale, normalizedCode, locale);
        List local = (List) countryLanguages.get(normalizedCode);
        EmptyList empty = EmptyList.INSTANCE;
        // An unknown country finds no entry, so commonLanguages is the only non-empty source
        // passed on.
        return LanguageResolver.buildLanguageOptions((Collection) (local == null ? empty : local), empty, empty, (Collection) commonLanguages);
    }

    public static final void addSuggestions(LocaleSuggester suggester, LinkedHashMap output, ArrayList list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            LanguageOption option = (LanguageOption) iterator.next();
            // Options whose code normalizes to blank are skipped entirely.
            String trimmedCode = StationUtils.normalizeLanguage(option.code);
            if (StringUtils.isBlank(trimmedCode)) {
                continue;
            }

            String optionName = option.displayName;
            String normalized = StationUtils.normalizeLanguage(trimmedCode);
            String resolvedLabel = StationUtils.normalizeLanguage(normalized);
            String label = "";
            // Label fallback chain: the LanguageResolver name, then the JVM display language in
            // the default locale, then the upper-cased code. A code spelled "null" leaves the
            // label empty.
            if (!resolvedLabel.equalsIgnoreCase("null") && !StringUtils.isBlank(resolvedLabel)) {
                String base = LanguageResolver.languageDisplayName(resolvedLabel);
                if (StringUtils.isBlank(base)) {
                    base = new Locale(resolvedLabel).getDisplayLanguage(Locale.getDefault());
                    String trimmedDisplay = StringUtils.trim(base).toString();
                    base = trimmedDisplay;
                }
                if (StringUtils.isBlank(base)) {
                    Locale locale = Locale.US;
                    base = AppUtils2.toUpperCaseLocale(locale, resolvedLabel, locale);
                }
                label = base;
            }

            String displayName = StringUtils.trim(optionName).toString();
            // Runs of whitespace collapse to one space; a blank name or the literal "null" is
            // discarded so the derived label is used.
            Pattern spacesPattern = Pattern.compile("\\s+");
            CharSequence collapsed = spacesPattern.matcher(displayName).replaceAll(" ");
            String candidateName = collapsed.toString();
            if (StringUtils.isBlank(candidateName) || candidateName.equalsIgnoreCase("null")) {
                candidateName = null;
            }

            String finalName = candidateName != null ? candidateName : label;
            // A name of at most three characters that equals the code, e.g. "fr" for code "fr", is
            // not treated as a real name: the derived label stays, or the upper-cased code if the
            // label is blank. Any other non-blank name replaces the label.
            if (finalName.length() <= 3 && finalName.equalsIgnoreCase(normalized)) {
                if (StringUtils.isBlank(label)) {
                    Locale locale = Locale.US;
                    label = AppUtils2.toUpperCaseLocale(locale, normalized, locale);
                }
            } else if (!StringUtils.isBlank(finalName)) {
                label = finalName;
            }

            // Options that end with a blank label are dropped, and an existing code keeps the
            // first label it was given.
            if (!StringUtils.isBlank(label)) {
                output.putIfAbsent(trimmedCode, new LocaleRequest(trimmedCode, label, null));
            }
        }
    }

    public final List getSuggestions(String query) {
        // getClass() works as a null check: a null query throws NullPointerException here.
        query.getClass();
        LinkedHashMap linkedMap = new LinkedHashMap();
        String countryCodeRaw = MediaUtils3.getCountryCode(this.context);
        countryCodeRaw.getClass();
        String countryCode = StationUtils.normalizeGenre(countryCodeRaw);
        String normalizedQuery = StationUtils.normalizeGenre(query);
        addSuggestions(this, linkedMap, suggestionsFor(normalizedQuery));
        // The device country gets its own lookup only when it differs from the query, ignoring
        // case.
        if (!countryCode.equalsIgnoreCase(normalizedQuery)) {
            addSuggestions(this, linkedMap, suggestionsFor(countryCode));
        }

        for (String rawCode : (List<String>) POPULAR_COUNTRY_CODES) {
            // Only countries that pass matchesCountryAndLanguage with "en" get an English variant.
            if (!StationLocaleUtils.matchesCountryAndLanguage(rawCode, "en")) {
                continue;
            }
            String normalized = StringUtils.trim(rawCode).toString();
            // The code is upper-cased and stripped of characters outside A-Z, 0-9, _ and -, with
            // "US" if nothing is left. Example: " gb " becomes "GB".
            normalized = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", AppUtils2.toUpperCaseLocale(Locale.US, normalized, Locale.US), "");
            if (StringUtils.isBlank(normalized)) {
                normalized = "US";
            }
            String cleaned = StringUtils.trim(normalized).toString();
            String upperCase = cleaned.toUpperCase(Locale.US);
            upperCase.getClass();
            String regionCode = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", upperCase, "");
            if (StringUtils.isBlank(regionCode)) {
                regionCode = "US";
            }
            String regionName = regionCode;
            // Only two-letter codes are turned into a country name through Locale in the default
            // locale; other lengths show as the code, and a blank name falls back to normalized.
            if (regionCode.length() != 2) {
                regionName = regionCode;
            } else {
                Locale display = new Locale("", regionCode);
                regionName = display.getDisplayCountry(Locale.getDefault());
                String trimmedRegion = StringUtils.trim(regionName).toString();
                regionName = trimmedRegion;
            }
            if (StringUtils.isBlank(regionName)) {
                regionName = normalized;
            }
            String key = "en@" + normalized;
            String display = "English - " + regionName;
            // The key "en@GB" keeps each regional variant apart from a plain "en" entry. Example
            // label: "English - United Kingdom" under an English default locale.
            linkedMap.putIfAbsent(key, new LocaleRequest("en", display, normalized));
        }

        // Common languages come last, so they only fill codes that no earlier source produced.
        addSuggestions(this, linkedMap, LanguageResolver.buildLanguageOptions((Collection) LanguageResolver.commonLanguages, EmptyList.INSTANCE, EmptyList.INSTANCE, null));
        Collection values = linkedMap.values();
        values.getClass();
        return CollectionUtils.toList(values);
    }
}
