package unnamed;

/**
 * What the app's activity delegates share about the app's locales: the live delegates, the locales
 * the app asked for, and whether they were synced with the platform's once.
 */
public abstract class LocaleManagerState {
    /** Weak references to the live delegates. */
    public static final WeakReferenceList managers = new WeakReferenceList();
    /** The locales the app asked for, or null when it asked for none. */
    public static LocaleListCompat storedLocales;
    /** Set once the stored locales were synced with the platform's. */
    public static boolean localesChecked;
}
