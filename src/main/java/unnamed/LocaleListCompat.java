package unnamed;

/**
 * A list of locales in order of preference, over the platform's list; EMPTY holds none.
 */
public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new PlatformLocaleList(android.os.LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleList localeList;

    /** The list of the comma-separated language tags. */
    public static LocaleListCompat fromTags(String tags) {
        return new LocaleListCompat(new PlatformLocaleList(android.os.LocaleList.forLanguageTags(tags)));
    }

    public LocaleListCompat(PlatformLocaleList localeList) {
        this.localeList = localeList;
    }
}
