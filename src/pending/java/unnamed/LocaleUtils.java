package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Country and language overrides are kept in volatile statics and lazily loaded from
 * "radio_browse_ui_settings". Follow-up work runs in call order on one background thread.
 */
public abstract class LocaleUtils {
   /**
    * A country override applies only for these countries, and only while the language override is
    * "en".
    */
   public static final Set supportedCountries = ListFactory.toSet(new String[]{"US", "GB", "CA", "AU", "SG", "ZA", "NG"});
   public static final ExecutorService executor = Executors.newSingleThreadExecutor();
   public static volatile String overrideCountryCode;
   public static volatile String overrideLanguageCode;
   public static volatile String podcastLanguageCode;
   public static volatile boolean initialized;
   public static volatile boolean loaded;
   public static final Object lock = new Object();

   public static final String getCountryCode(Context context) {
      if (!loaded) {
         Context applicationContext = context.getApplicationContext();
         loadPreferences(applicationContext);
      }

      String countryCode = overrideCountryCode;
      // A missing stored value becomes empty, which fails the two-letter check and yields null.
      String country = normalizeCountry(countryCode == null ? "" : countryCode);
      if (country.length() != 2) {
         country = null;
      }

      if (country == null) {
         return null;
      }

      String languageCode = overrideLanguageCode;
      // For example, "gb" with "English" gives "GB", while "FR" or a non-English language gives
      // null.
      if (normalizeLanguage(languageCode != null ? languageCode : "").equals("en") && supportedCountries.contains(normalizeCountry(country))) {
         return country;
      }

      return null;
   }

   public static final String getOverrideLanguage(Context context) {
      if (!loaded) {
         Context applicationContext = context.getApplicationContext();
         loadPreferences(applicationContext);
      }

      String languageCode = overrideLanguageCode;
      String language = normalizeLanguage(languageCode == null ? "" : languageCode);
      if (language.length() > 0) {
         return language;
      }

      return null;
   }

   /**
    * Takes names already reduced by simplifyLanguageName. Several names share a code: English
    * variants give "en", "bangla"/"bengali" give "bn", and "odia"/"oriya" give "or". Unknown names
    * return null.
    */
   public static String languageNameToCode(String name) {
      switch (simplifyLanguageName(name)) {
         case "spanish":
            return "es";
         case "swahili":
            return "sw";
         case "mandarin chinese":
            return "zh";
         case "english":
            return "en";
         case "american english":
            return "en";
         case "arabic":
            return "ar";
         case "bangla":
            return "bn";
         case "gujarati":
            return "gu";
         case "french":
            return "fr";
         case "german":
            return "de";
         case "korean":
            return "ko";
         case "nepali":
            return "ne";
         case "kannada":
            return "kn";
         case "telugu":
            return "te";
         case "u s english":
            return "en";
         case "japanese":
            return "ja";
         case "us english":
            return "en";
         case "assamese":
            return "as";
         case "british english":
            return "en";
         case "punjabi":
            return "pa";
         case "bengali":
            return "bn";
         case "odia":
            return "or";
         case "urdu":
            return "ur";
         case "hindi":
            return "hi";
         case "oriya":
            return "or";
         case "tamil":
            return "ta";
         case "mandarin":
            return "zh";
         case "chinese":
            return "zh";
         case "indonesian":
            return "id";
         case "portuguese":
            return "pt";
         case "marathi":
            return "mr";
         case "russian":
            return "ru";
         case "malayalam":
            return "ml";
         case "italian":
            return "it";
         default:
            return null;
      }
   }

   public static void loadPreferences(Context context) {
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("radio_browse_ui_settings", 0);
      prefs.getBoolean("expanded_browse_debug", false);
      overrideCountryCode = prefs.getString("override_country_code", null);
      overrideLanguageCode = prefs.getString("override_language_code", null);
      podcastLanguageCode = prefs.getString("podcast_language_code", null);
      // loaded is written last and is volatile, so a thread that sees it true also sees the three
      // values above.
      initialized = true;
      loaded = true;
   }

   public static String normalizeCountry(String value) {
      String trimmed = StringUtils.trim(value).toString();
      Locale locale = Locale.US;
      // Locale.US is passed so the casing does not follow the device locale.
      return AppUtils2.toUpperCaseLocale(locale, trimmed, locale);
   }

   /**
    * Tries, in order, the name table, a tag such as "pt_BR" (giving "pt"), the cleaned name, and
    * the display names of the ISO languages. Empty input returns "".
    */
   public static String normalizeLanguage(String value) {
      String trimmed = StringUtils.trim(value).toString();
      Locale locale = Locale.US;
      String lower = trimmed.toLowerCase(locale);
      String normalized = lower.replace('_', '-');
      if (normalized.length() == 0) {
         return "";
      }

      String code = languageNameToCode(normalized);
      if (code != null) {
         return code;
      }

      Pattern tagPattern = Pattern.compile("[a-z]{2,3}(-[a-z0-9]{2,8})?");
      if (tagPattern.matcher(normalized).matches()) {
         // The pattern limits the primary subtag to three letters. For example, "zh-hans" gives
         // "zh".
         return StringUtils.takeFirst(3, StringUtils.substringBefore(normalized, '-'));
      }

      String spaced = normalized.replace('-', ' ');
      Pattern nonLetters = Pattern.compile("[^a-z\\s]");
      String lettersOnly = nonLetters.matcher(spaced).replaceAll(" ");
      String name = CommonUtils2.replaceRegexTrimmed("\\s+", lettersOnly, " ");
      code = languageNameToCode(name);
      if (code != null) {
         return code;
      }

      // Otherwise match the name against every ISO language's display names.
      String[] isoLanguages = Locale.getISOLanguages();
      int length = isoLanguages.length;
      int index = 0;
      String match;
      while (true) {
         if (index >= length) {
            match = null;
            break;
         }

         match = isoLanguages[index];
         Locale candidate = new Locale(match);
         String englishName = candidate.getDisplayLanguage(Locale.US);
         englishName = simplifyLanguageName(englishName);
         String ownName = candidate.getDisplayLanguage(candidate);
         ownName = simplifyLanguageName(ownName);
         String defaultName = candidate.getDisplayLanguage(Locale.getDefault());
         defaultName = simplifyLanguageName(defaultName);
         // Names in English, in the language itself and in the device locale are accepted. The
         // first ISO code that matches wins, and the scan repeats on every call.
         if (name.equals(englishName) || name.equals(ownName) || name.equals(defaultName)) {
            break;
         }

         ++index;
      }

      if (match != null) {
         Locale us = Locale.US;
         normalized = AppUtils2.toLowerCaseLocale(us, match, us);
      }

      // With no match, this returns the lower-cased input with underscores turned into hyphens,
      // not the cleaned name.
      return normalized;
   }

   /**
    * For example, "Mandarin-Chinese" becomes "mandarin chinese". Non-letters turn into spaces.
    */
   public static String simplifyLanguageName(String value) {
      String trimmed = StringUtils.trim(value).toString();
      Locale locale = Locale.US;
      String lower = trimmed.toLowerCase(locale);
      String spaced = lower.replace('_', ' ');
      spaced = spaced.replace('-', ' ');
      Pattern nonLetters = Pattern.compile("[^a-z\\s]");
      String lettersOnly = nonLetters.matcher(spaced).replaceAll(" ");
      return CommonUtils2.replaceRegexTrimmed("\\s+", lettersOnly, " ");
   }

   public static final String getLanguage(Context context, String language) {
      // A stored language override wins over the language passed in.
      String override = getOverrideLanguage(context);
      if (override != null) {
         return override;
      }

      return normalizeLanguage(language);
   }

   public static final String resolveLanguage(Context context, String language, String fallback, Collection availableLanguages) {
      String override = getOverrideLanguage(context);
      // The override is used only if LanguageResolver accepts it for this language. Otherwise the
      // best available language is chosen.
      if (override != null && LanguageResolver.isLanguageSupported(language, override)) {
         return override;
      }

      return LanguageResolver.selectBestLanguage(language, fallback, availableLanguages);
   }

   /**
    * Order of choice: a valid override country, then the given default if it has two letters, then
    * "IN".
    */
   public static final String getCountryOrDefault(Context context, String defaultCountry) {
      String country = getCountryCode(context);
      if (country != null) {
         return country;
      }

      String normalized = normalizeCountry(defaultCountry);
      if (normalized.length() == 2) {
         return normalized;
      }

      return "IN";
   }

   public static final void setOverrides(Context context, String countryCode, String languageCode) {
      String country = normalizeCountry(countryCode);
      String language = normalizeLanguage(languageCode);
      // The country is kept only with an "en" language, a supported country and exactly two
      // letters. Otherwise it is cleared.
      if (!normalizeLanguage(language).equals("en") || !supportedCountries.contains(normalizeCountry(country)) || country.length() != 2) {
         country = null;
      }

      // A blank language is stored as null, so getOverrideLanguage returns null for it.
      if (language.length() <= 0) {
         language = null;
      }

      // The new values take effect at once. The filter work is queued on the single-thread
      // executor, so calls are handled in order.
      overrideCountryCode = country;
      overrideLanguageCode = language;
      initialized = true;
      loaded = true;
      CuratedSearchFilter filter = new CuratedSearchFilter(country, language, 7);
      Context applicationContext = context.getApplicationContext();
      executor.execute(new DispatchRunnable6(applicationContext, filter, 29));
   }
}
