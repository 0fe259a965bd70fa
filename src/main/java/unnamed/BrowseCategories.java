/*
 * Works out, for the current radio browse selection, which category chips exist, which of them are
 * visible, what source each chip opens, and the title, section title and subtitle text around the
 * results. Every input is read fresh from the injected zero-argument sources on each call (mode,
 * selected category, language, region, language tag, override, station counts), and nothing is
 * cached between calls. In most methods the mode's ordinal picks the branch. getVisibleChips
 * builds on getCategories and on the chip keys from sourceKeyForCategoryChip, and getSubtitle
 * feeds the key from resolveSourceKey into the empty-message resolver. Text comes from string
 * resources through resourceResolver and formatResolver.
 */
package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Loads browse categories and labels for the current browse screen.
 * It resolves which list to show, which page a chip opens, and the
 * titles shown around the results.
 */
public final class BrowseCategories {
    public final ZeroArgAction catalogSource;
    /**
     * Supplies a stored browse key; when it returns non-null, resolveSourceKey uses it in place of
     * one built from the selection.
     */
    public final BrowsePanelSupplier cacheSource;
    public final ZeroArgAction trackSource;
    public final ZeroArgAction languageSource;
    public final ZeroArgAction regionSource;
    public final ZeroArgAction modeSource;
    /**
     * Called with a source key, a category label and the locale, and returns an EmptyMessageSpec
     * that getSubtitle turns into text.
     */
    public final PlayerStateDispatcher resolver;
    /**
     * Maps a string resource id to its text; used for fixed titles and for categories that carry a
     * labelRes.
     */
    public final Consumer3 resourceResolver;
    /**
     * Invoked only as a side effect in resolveSourceKey, when the mode is RECOMMENDED and no
     * stored key exists.
     */
    public final ZeroArgAction recommendationLoader;
    public final ZeroArgAction languageTagSource;
    public final ZeroArgAction overrideSource;
    public final ZeroArgAction currentSource;
    /**
     * Takes a format resource id and one string argument and returns the formatted title.
     */
    public final RadioFragmentBiAction formatResolver;
    public final ZeroArgAction localeProvider;
    public final ZeroArgAction headerSource;
    public final ZeroArgAction sectionSource;
    public final AnalyticsSink extraResolver;
    /**
     * Supplies a map from a source key's id to that source's station count; an empty map means
     * counts are not known yet.
     */
    public final ZeroArgAction countSource;
    public final ZeroArgAction stringProvider;

    /**
     * Parameters arrive in a different order from the fields, so match each argument by the
     * assignment below and not by its position.
     */
    public BrowseCategories(ZeroArgAction mods, ZeroArgAction trac, ZeroArgAction lgs, ZeroArgAction rgs, ZeroArgAction ctc, ZeroArgAction cnts, ZeroArgAction sxn, ZeroArgAction hdgs, ZeroArgAction lgrg, ZeroArgAction browrand, BrowsePanelSupplier chhs, ZeroArgAction vlds, ZeroArgAction cnh, PlayerStateDispatcher rss, AnalyticsSink rre, ZeroArgAction sngs, Consumer3 rrerr, RadioFragmentBiAction rre1) {
        // localeProvider is not a constructor parameter: it is built here, and every
        // locale-dependent label in this class reads it.
        ZeroArgAction ld = new ValueSupplier3(5);
        catalogSource = ctc;
        cacheSource = chhs;
        trackSource = trac;
        languageSource = lgs;
        regionSource = rgs;
        modeSource = mods;
        resolver = rss;
        resourceResolver = rrerr;
        recommendationLoader = browrand;
        languageTagSource = lgrg;
        overrideSource = vlds;
        currentSource = cnh;
        formatResolver = rre1;
        localeProvider = ld;
        headerSource = hdgs;
        sectionSource = sxn;
        extraResolver = rre;
        countSource = cnts;
        stringProvider = sngs;
    }
    /**
     * Returns the chip categories for the current mode: only ordinal 0 filters by country and
     * language, while ordinals 1 and 2 share the full genre list and ordinal 3 uses the Shoutcast
     * list.
     */
    public final List getCategories() {
        List all = RadioGenres.genres;
        CategoryKind selectedKind = (CategoryKind) this.modeSource.invoke();
        String selectedLanguage = (String) this.languageSource.invoke();
        String selectedRegion = (String) this.regionSource.invoke();
        String selectedLanguageTag = (String) this.languageTagSource.invoke();
        int ordinal = selectedKind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal == 3) {
                    return ShoutcastGenreLookup.genres;
                }
                // Any other ordinal goes to WhenErrors.noBranchMatched, and null is returned only
                // if that call comes back.
                WhenErrors.noBranchMatched();
                return null;
            }
            return RadioGenres.genres;
        }
        // Keep only categories whose tag is offered for the resolved country and language
        LocaleChoice region = LocaleUtil.createLocale(selectedLanguage, selectedRegion, selectedLanguageTag);
        String country = region.country;
        String language = region.language;
        // The lookup key is the normalized country, a slash, then the normalized language; a
        // country normalizing to IN with language hi gives the key IN/hi.
        String regionKey = StringHelpers.concat(StationUtils.normalizeCountry(country), "/", StationUtils.normalizeLanguage(language));
        Set availableTags = (Set) RadioGenres.countryGenres.get(regionKey);
        // A key missing from countryGenres is treated like a key with no tags, so both end in the
        // single default genre below.
        if (availableTags == null) {
            availableTags = SetsKt.emptySet();
        }
        if (availableTags.isEmpty()) {
            return RadioUtils.singletonList(RadioGenres.defaultGenre);
        }
        String countryCode = StationUtils.normalizeCountry(country);
        String languageCode = StationUtils.normalizeLanguage(language);
        // Only country IN with language hi, hin or hindi draws from featuredGenres; every other
        // pair draws from suggestedGenres, and both are then filtered the same way.
        Iterable candidates = (Iterable) (countryCode.equals("IN") && SetsKt.setOf(new String[]{"hi", "hin", "hindi"}).contains(languageCode) ? RadioGenres.featuredGenres
                : RadioGenres.suggestedGenres);
        ArrayList result = new ArrayList<>();
        for (Object element : candidates) {
            MusicCategory category = (MusicCategory) element;
            // A category is kept when its query starts with the lower-case text music
            // (case-sensitive) or when its normalized tag is offered for the region; a query of
            // Music would still need a matching tag.
            if (!StringsKt.startsWith(category.query, "music", false) && !availableTags.contains(StationUtils.normalizeTag(category.query))) {
                continue;
            }
            result.add(element);
        }
        return result;
    }
    /**
     * Builds the header as country, language and category joined by " - ", or returns null in
     * GENRES mode or when every part comes out blank.
     */
    public final String getBrowseTitle() {
        String customTitle = (String) this.overrideSource.invoke();
        // A non-blank override does not become the title itself; the value from currentSource is
        // returned instead, whereas getSectionTitle returns the override text.
        if (customTitle != null && (StringUtils.isBlank(customTitle) ? null : customTitle) != null) {
            return (String) this.currentSource.invoke();
        }

        CategoryKind selectedKind = (CategoryKind) this.modeSource.invoke();
        MusicCategory selectedCategory = (MusicCategory) this.trackSource.invoke();
        String selectedLanguage = (String) this.languageSource.invoke();
        String selectedRegion = (String) this.regionSource.invoke();
        Locale currentLocale = (Locale) this.localeProvider.invoke();
        String defaultBrowseTitle;
        String countryName;
        String regionName;
        MusicCategory categoryInfo;

        // Starts as the language-menu string and stays that way unless a language display name
        // resolves below.
        defaultBrowseTitle = (String) this.resourceResolver.invoke(R.string.radio_browse_language_menu);

        if (selectedKind != CategoryKind.GENRES) {
            // The country code is taken from languageSource; it is trimmed, upper-cased with
            // Locale.US, and every run of characters outside A-Z, 0-9, underscore and hyphen is
            // removed.
            countryName = StringUtils.trim(selectedLanguage).toString();
            Locale upperCaseLocale = Locale.US;
            String normalizedCountryName = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", AppUtils2.toUpperCaseLocale(upperCaseLocale, countryName, upperCaseLocale), "");
            String countryRaw = StringUtils.isBlank(normalizedCountryName) ? "US" : normalizedCountryName;
            String displayCountry = countryRaw;
            // Only two-character codes are turned into a country name in the current locale, so "
            // de " becomes DE and then Germany under an English locale; longer codes stay as they
            // are.
            if (displayCountry.length() == 2) {
                Locale countryLocale = new Locale("", displayCountry);
                String countryDisplayName = countryLocale.getDisplayCountry(currentLocale);
                displayCountry = StringUtils.trim(countryDisplayName).toString();
            }
            // When the locale has no name for the code, the sanitized code is computed again from
            // the raw input, with US as the fallback for blank input.
            if (StringUtils.isBlank(displayCountry)) {
                String fromLanguage = StringUtils.trim(selectedLanguage).toString();
                Locale uppercaseLocale = Locale.US;
                String upperCaseLanguage = fromLanguage.toUpperCase(uppercaseLocale);

                String sanitizedCountry = CommonUtils2.replaceRegex("[^A-Z0-9_-]+", upperCaseLanguage, "");
                displayCountry = StringUtils.isBlank(sanitizedCountry) ? "US" : sanitizedCountry;
            }
            regionName = StationUtils.normalizeLanguage(selectedRegion);

            // A region that normalizes to the text null, in any case, is skipped and the default
            // title stays; otherwise the resolver's name is tried first and the java.util.Locale
            // display language second.
            if (!regionName.equalsIgnoreCase("null")) {
                String languageName = LanguageResolver.languageDisplayName(regionName);
                if (StringUtils.isBlank(languageName)) {
                    Locale languageLocale = new Locale(regionName);
                    String languageDisplayName = languageLocale.getDisplayLanguage(currentLocale);
                    languageName = StringUtils.trim(languageDisplayName).toString();
                }
                if (!StringUtils.isBlank(languageName)) {
                    defaultBrowseTitle = languageName;
                }
            }
            Iterable localeParts = (Iterable) RadioUtils.asListOrEmpty(new String[]{displayCountry, defaultBrowseTitle});

            // Blank parts are dropped before joining, so a blank country leaves just the language
            // with no stray separator.
            ArrayList nonBlankParts = new ArrayList<>();
            Iterator it = localeParts.iterator();
            while(it.hasNext()) {
                Object element = it.next();
                String part = (String) element;
                if (!StringUtils.isBlank(part)) {
                    nonBlankParts.add(element);
                }
            }
            String joinedLocale = CollectionUtils.joinToString(nonBlankParts, " - ", null, null, null, 62);
            String localizationLabel = joinedLocale;
            categoryInfo = selectedCategory;
            String categoryString;
            // Same label order as formatCategoryName: the resource label first, then labelText,
            // then the query with underscores as spaces and the first letter capitalized.
            if (categoryInfo.labelRes != null) {
                categoryString = (String) this.resourceResolver.invoke(categoryInfo.labelRes);
            } else {
                categoryString = categoryInfo.labelText;
                if (categoryString == null) {
                    categoryString = StringsKt.replace(categoryInfo.query, '_', ' ', false);
                    if (categoryString.length() > 0) {
                        categoryString = AppUtils.capitalizeChar(categoryString.charAt(0), currentLocale) + categoryString.substring(1);
                    }
                }
            }
            String categoryLabel = categoryString;
            // The category part is left out for the category with id music and in TOP mode; there
            // the header is the location label alone.
            String contextualLabel = categoryInfo.id.equals("music") || selectedKind == CategoryKind.TOP ? null : categoryLabel;
            String[] labelParts = new String[]{StringUtils.isBlank(localizationLabel) ? null : localizationLabel, contextualLabel};

            // listOfNotNull drops the missing parts: a location label of Germany - French with the
            // category Classic rock gives Germany - French - Classic rock, and a null category
            // gives Germany - French.
            String joinedLabel = CollectionUtils.joinToString(CollectionsKt.listOfNotNull(labelParts), " - ", null, null, null, 62);
            String finalLabel = joinedLabel;
            if (!StringUtils.isBlank(finalLabel)) {
                return finalLabel;
            }
        }
        return null;
    }
    /**
     * Returns the section heading: the override text when it is non-blank, otherwise a string
     * chosen by mode ordinal.
     */
    public final String getSectionTitle() {
        String customTitle = (String) this.overrideSource.invoke();
        if (customTitle != null) {
            if (StringUtils.isBlank(customTitle)) {
                customTitle = null;
            }
            if (customTitle != null) {
                return customTitle;
            }
        }

        CategoryKind selectedKind = (CategoryKind) this.modeSource.invoke();
        MusicCategory selectedCategory = (MusicCategory) this.trackSource.invoke();
        Locale currentLocale = (Locale) this.localeProvider.invoke();
        String categoryQuery = selectedCategory.query;
        String explicitLabel = selectedCategory.labelText;
        Integer explicitLabelRes = selectedCategory.labelRes;
        // Ordinals 0 and 2 ignore the selected category; ordinals 1 and 3 put its label into their
        // format string.
        switch (selectedKind.ordinal()) {
            case 0:
                return (String) this.resourceResolver.invoke(R.string.radio_browse_for_you_title);
            case 1: {
                // Case-sensitive prefix check: a query starting with music shows the global chip
                // title and not a formatted category title.
                if (StringsKt.startsWith(categoryQuery, "music", false)) {
                    return (String) this.resourceResolver.invoke(R.string.radio_chip_global);
                }
                Integer formatStringResIdGlobal = R.string.radio_browse_global_category_title;
                // Same label order as formatCategoryName, kept inline; change both together so
                // headings and chips agree.
                String label = explicitLabel;
                if (explicitLabelRes != null) {
                    label = (String) this.resourceResolver.invoke(explicitLabelRes);
                } else if (label == null) {
                    label = StringsKt.replace(categoryQuery, '_', ' ', false);
                    if (label.length() > 0) {
                        label = AppUtils.capitalizeChar(label.charAt(0), currentLocale) + label.substring(1);
                    }
                }
                return (String) this.formatResolver.invoke(formatStringResIdGlobal, label);
            }
            case 2:
                return (String) this.resourceResolver.invoke(R.string.radio_browse_root_top500_title);
            case 3: {
                Integer formatStringResId = R.string.radio_browse_genres_category_title;
                String label = explicitLabel;
                if (explicitLabelRes != null) {
                    label = (String) this.resourceResolver.invoke(explicitLabelRes);
                } else if (label == null) {
                    label = StringsKt.replace(categoryQuery, '_', ' ', false);
                    if (label.length() > 0) {
                        label = AppUtils.capitalizeChar(label.charAt(0), currentLocale) + label.substring(1);
                    }
                }
                return (String) this.formatResolver.invoke(formatStringResId, label);
            }
            // Any ordinal above 3 goes to WhenErrors.noBranchMatched before null is returned.
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
    }
    /**
     * Turns the resolver's EmptyMessageSpec for the current source into text: a plain resource, a
     * resource formatted with one argument, or literal text.
     */
    public final String getSubtitle() {
        BrowseEntry sourceKey = this.resolveSourceKey();
        String label = this.formatCategoryName((MusicCategory) this.trackSource.invoke());
        Object localeObj = this.localeProvider.invoke();
        // The category label passed here comes from formatCategoryName, so it follows the same
        // resource, text, then query order.
        EmptyMessageSpec result = (EmptyMessageSpec) this.resolver.invoke(sourceKey, label, localeObj);
        if (result instanceof ResEmptyText) {
            Integer resId = ((ResEmptyText) result).resId;
            return (String) this.resourceResolver.invoke(resId);
        }
        if (result instanceof ResArgEmptyText) {
            ResArgEmptyText fmtResult = (ResArgEmptyText) result;
            Integer resId = fmtResult.resId;
            String strFormat = fmtResult.arg;
            return (String) formatResolver.invoke(resId, strFormat);
        }
        if (result instanceof LiteralEmptyText) {
            return ((LiteralEmptyText) result).text;
        }
        // A spec of any other subtype goes to WhenErrors.noBranchMatched.
        WhenErrors.noBranchMatched();
        return null;
    }
    /**
     * The current source's own empty-state action (getEmptyAction's fallback): none, so the empty panel shows its
     * message only. The action a source could offer (the presenter's shouldOfferNetworkLoad and
     * requestRecommendedFromNetwork) is missing.
     */
    public final ZeroArgAction currentEmptyAction() {
        return null;
    }
    /**
     * A stored key from cacheSource always wins; only without one is a key built from the current
     * mode, category, language, region and language tag.
     */
    public final BrowseEntry resolveSourceKey() {
        CategoryKind kind = (CategoryKind) this.modeSource.invoke();
        BrowseEntry storedKey = (BrowseEntry) cacheSource.invoke();
        if (storedKey != null) {
            return storedKey;
        }
        // In RECOMMENDED mode the recommendation loader is triggered before the key is built, and
        // it runs on every call that finds no stored key.
        if (kind == CategoryKind.RECOMMENDED) {
            recommendationLoader.invoke();
        }

        return BrowseSourceKeys.forSelection(kind, (MusicCategory) this.trackSource.invoke(), (String) this.languageSource.invoke(), (String) this.regionSource.invoke(), (String) this.languageTagSource.invoke());
    }
    /**
     * Picks the category's display text: its resource label if set, else labelText, else the query
     * with underscores turned to spaces and the first character capitalized for the current
     * locale, so classic_rock becomes Classic rock; an empty query stays empty.
     */
    public final String formatCategoryName(MusicCategory category) {
        String strResult;
        Locale locale = (Locale) this.localeProvider.invoke();
        if (category.labelRes != null) {
            strResult = (String) this.resourceResolver.invoke(category.labelRes);
        } else {
            strResult = category.labelText;
            if (strResult == null) {
                strResult = StringsKt.replace(category.query, '_', ' ', false);
                if (strResult.length() > 0) {
                    strResult = AppUtils.capitalizeChar(strResult.charAt(0), locale) + strResult.substring(1);
                }
            }
        }
        return strResult;
    }
    /**
     * Gives the source a chip opens, using the chip's category for ordinals 0, 1 and 3.
     */
    public final BrowseEntry sourceKeyForCategoryChip(MusicCategory category) {
        CategoryKind mode = (CategoryKind) this.modeSource.invoke();
        MusicCategory selected = (MusicCategory) this.trackSource.invoke();
        String language = (String) this.languageSource.invoke();
        String region = (String) this.regionSource.invoke();
        String browseLang = (String) this.languageTagSource.invoke();

        String query = category.query;
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            return BrowseSourceKeys.forCategory(category, language, region, browseLang);
        } else {
            if (ordinal == 1) {
                return new RadioGlobalCacheKey(query);
            }
            if (ordinal == 2) {
                // Ordinal 2 ignores the chip and builds the key from the current selection with no
                // language tag, so every chip in that mode maps to the same source.
                return BrowseSourceKeys.forSelection(mode, selected, language, region, null);
            }
            if (ordinal == 3) {
                return new GenreBrowse(query);
            }
            WhenErrors.noBranchMatched();
            return null;
        }
    }
    /**
     * Filters getCategories against the known station counts; while the count map is empty every
     * chip is shown.
     */
    public final ArrayList getVisibleChips() {
        List stringsX = RadioGenres.genres;
        var kind = (CategoryKind) this.modeSource.invoke();
        var result2 = this.getCategories();
        var loadedStringsComp1List = result2;
        var selectedCategoryValue = (MusicCategory) this.trackSource.invoke();
        var countValues = (Map) this.countSource.invoke();
        // Built from this instance and named after sourceKeyForCategoryChip; each count below is
        // looked up by the id of the key it returns for a chip.
        ActionDispatcher sourceKeyResolver = new ActionDispatcher(1, this, BrowseCategories.class, "sourceKeyForCategoryChip", "sourceKeyForCategoryChip(Lcom/example/jukebox/browse3/ui/MusicCategory;)Lcom/example/jukebox/browse3/BrowseSourceKey;", 0, 4);

        boolean isCountsEmpty = countValues.isEmpty();
        Iterable<MusicCategory> iterable = loadedStringsComp1List;
        ArrayList<MusicCategory> bindString1List = new ArrayList<>();

        // Once station counts are known, hide chips without enough stations
        for (Object elem : iterable) {

            MusicCategory category = (MusicCategory) elem;
            boolean shouldInclude;
            // GENRES mode hides a chip with a count under 1, or with no count at all, unless it is
            // the selected category, so the current choice never disappears.
            if (kind == CategoryKind.GENRES) {
                if (isCountsEmpty) {
                    shouldInclude = true;
                } else {
                    var key = (BrowseEntry) sourceKeyResolver.invoke(category);
                    var count = (Integer) countValues.get(key.id);
                    int catCount = count != null ? count.intValue() : 0;
                    if (catCount < 1) {
                        boolean isSelected = selectedCategoryValue.id.equals(category.id);
                        shouldInclude = isSelected;
                    } else {
                        shouldInclude = true;
                    }
                }
            } else {
                // In every other mode a chip whose query starts with music is always shown.
                if (StringsKt.startsWith(category.query, "music", false)) {
                    shouldInclude = true;
                } else {
                    if (isCountsEmpty) {
                        shouldInclude = true;
                    } else {
                        var key = (BrowseEntry) sourceKeyResolver.invoke(category);
                        var count = (Integer) countValues.get(key.id);
                        if (count != null) {
                            int catCount = count.intValue();
                            // A known count must reach 5: a count of 3 hides the chip here, though
                            // in GENRES mode the same count would keep it.
                            shouldInclude = catCount >= 5;
                        } else {
                            // A chip with no count entry stays visible, except in RECOMMENDED
                            // mode, where it is hidden.
                            shouldInclude = kind != CategoryKind.RECOMMENDED;
                        }
                    }
                }
            }
            if (shouldInclude) {
                bindString1List.add(category);
            }
        }
        return bindString1List;
    }

    /** The built-in top chips, the sub filters offered above every source's own. */
    public final List topLevelSubFilters() {
        return RadioGenreChips.topChips;
    }

    /**
     * The context the chip station counts belong to (Browse3RadioTransientUiState's
     * categoryCountContextKey): what getCategories picks the chips by, the mode, country, language
     * and language tag. A count result for another context is ignored.
     */
    public final String categoryChipCountContextKey() {
        // Joins the mode name, language, region and language tag with slashes, so mode TOP,
        // language US, region en and no tag give TOP/US/en/null.
        CategoryKind kind = (CategoryKind) this.modeSource.invoke();
        return kind.name() + "/" + this.languageSource.invoke() + "/" + this.regionSource.invoke() + "/"
                + this.languageTagSource.invoke();
    }
}
