package unnamed;

/**
 * The browse source key of the radio browse selection (BrowseCategories.resolveSourceKey and
 * sourceKeyForCategoryChip), built from the cache entries BitmapUtils.parseStationSpec names.
 */
public abstract class BrowseSourceKeys {

    /**
     * RECOMMENDED mode: the stations recommended for the resolved country and language, and in the
     * category unless it is the "music" one.
     */
    public static BrowseEntry forCategory(MusicCategory category, String country, String language, String languageTag) {
        LocaleChoice locale = LocaleUtil.createLocale(country, language, languageTag);
        if (category.id.equals("music")) {
            return new AlbumBrowse(locale.country, locale.language);
        }
        return new ArtistBrowse(locale.country, locale.language, category.query);
    }

    /** The key of the selected category in the given mode. */
    public static BrowseEntry forSelection(CategoryKind kind, MusicCategory selected, String country, String language,
            String languageTag) {
        switch (kind) {
            case RECOMMENDED:
                return forCategory(selected, country, language, languageTag);
            case GLOBAL:
                return new RadioGlobalCacheKey(selected.query);
            case TOP:
                return TopRadioCachePolicy.TOP;
            default:
                return new GenreBrowse(selected.query);
        }
    }
}
