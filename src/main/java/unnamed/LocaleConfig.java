/*
 * Works out a country and language and hands them to the listener as a LocaleResult. refreshLocale
 * builds one pair from MediaUtils3's country or the device locale and reports it. It then runs
 * configureLocale, which reports a second pair built from LocaleUtils' country code and its
 * optional override language. Of the constructor's providers, only contextProvider,
 * defaultRegionProvider, defaultLanguageProvider and listener are used here.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Locale;

public final class LocaleConfig {
    public final RadioFragmentLambda displayProvider;

    public final RadioFragmentLambda flagProvider;
    public final RadioFragmentLambda regionProvider;

    public final RadioFragmentLambda scriptProvider;
    public final RadioFragmentLambda languageProvider;
    public final RadioFragmentLambda defaultLanguageProvider;
    public final RadioFragmentLambda defaultRegionProvider;
    public final ActionHandler listener;
    public final ContextProvider2 contextProvider;
    public final ContextProvider2 countryProvider;

    public final RadioFragmentLambda nameProvider;
    public final ContextProvider2 lookupProvider;
    public final RadioFragmentLambda versionProvider;

    public LocaleConfig(ContextProvider2 contextProvider, RadioFragmentLambda regionProvider, RadioFragmentLambda languageProvider, RadioFragmentLambda scriptProvider, RadioFragmentLambda defaultRegionProvider, RadioFragmentLambda defaultLanguageProvider, ActionHandler listener, ContextProvider2 countryProvider, RadioFragmentLambda displayProvider, RadioFragmentLambda nameProvider, ContextProvider2 lookupProvider, RadioFragmentLambda versionProvider, RadioFragmentLambda flagProvider) {
        this.contextProvider = contextProvider;
        this.regionProvider = regionProvider;
        this.languageProvider = languageProvider;
        this.scriptProvider = scriptProvider;
        this.defaultRegionProvider = defaultRegionProvider;
        this.defaultLanguageProvider = defaultLanguageProvider;
        this.listener = listener;
        this.countryProvider = countryProvider;
        this.displayProvider = displayProvider;
        this.nameProvider = nameProvider;
        this.lookupProvider = lookupProvider;
        this.versionProvider = versionProvider;
        this.flagProvider = flagProvider;
    }

    public final void configureLocale() {

        Context applicationContext = ((Context) this.contextProvider.invoke()).getApplicationContext();
        List regionCodes = LocaleUtil.REGION_CODES;
        String defaultCountry = this.defaultRegionProvider.fragment.getDefaultCountry();
        String defaultLanguage = this.defaultLanguageProvider.fragment.getDefaultLanguage();
        applicationContext.getClass();
        String countryCode = LocaleUtils.getCountryCode(applicationContext);
        String overrideLanguage = LocaleUtils.getOverrideLanguage(applicationContext);
        defaultCountry.getClass();
        defaultLanguage.getClass();
        String str = defaultCountry;
        String str2 = defaultLanguage;
        // A country code is trimmed, upper-cased in Locale.US and stripped of anything but A-Z,
        // digits, _ and -. So " gb " becomes "GB" and "u.s." becomes "US", and an empty result
        // falls back to "US". Locale.US keeps letters such as i from changing under a Turkish
        // default locale.
        if (countryCode != null) {
            String cleanCountryCode = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", AppUtils2.toUpperCaseLocale(Locale.US, StringHelpers.trim(countryCode).toString(), Locale.US), "");
            str = cleanCountryCode;
            if (StringHelpers.isBlank(cleanCountryCode)) {
                str = "US";
            }
        }
        // An override language is resolved against the country with flag true. Without one, the
        // default language is resolved with false, but only when a country code was found. With
        // neither, both defaults pass through unchanged.
        if (overrideLanguage != null) {
            str2 = StationLocaleUtils.resolveLocale(str, overrideLanguage, true).language;
        } else if (countryCode != null) {
            str2 = StationLocaleUtils.resolveLocale(str, str2, false).language;
        }
        LocaleResult result = new LocaleResult(str, str2);
        this.listener.invoke(result);
    }

    /** The browse language the listener chose over the device's (null without one), which configureLocale resolves with true. */
    public final String browseLanguageOverride() {
        return LocaleUtils.getOverrideLanguage((Context) this.contextProvider.invoke());
    }

    public final void refreshLocale() {

        Context context = (Context) this.contextProvider.invoke();

        Locale locale = Locale.getDefault();

        // Country falls back in order: MediaUtils3's code, then the device locale's country, then
        // the default region; a blank value counts as missing at each step.
        String country = MediaUtils3.getCountryCode(context);
        if (StringHelpers.isBlank(country)) {
            country = locale.getCountry();

            if (StringHelpers.isBlank(country)) {
                country = this.defaultRegionProvider.fragment.getDefaultCountry();
            }
        }

        // Language comes only from the device locale and falls back to the default language when
        // blank.
        String language = locale.getLanguage();

            if (StringHelpers.isBlank(language)) {
                language = this.defaultLanguageProvider.fragment.getDefaultLanguage();
            }

        country.getClass();
        String countryOrDefault = LocaleUtils.getCountryOrDefault(context, country);
        language.getClass();
        String normalizedLanguage = LocaleUtils.getLanguage(context, language);
        // Both values are first normalised against the context; the language is then resolved for
        // that country with an empty item list.
        String resolveLanguage = LocaleUtils.resolveLanguage(context, countryOrDefault, normalizedLanguage, EmptyItems.INSTANCE);
        // The listener receives two results per refresh, this one and then configureLocale's, so
        // configureLocale's result always arrives last.
        this.listener.invoke( new LocaleResult(countryOrDefault, resolveLanguage));
        this.configureLocale();

    }
}
