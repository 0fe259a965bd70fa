package unnamed;

/** The key under which BackgroundTask5 6 stores a scheme's detail view mode in "radio_detail_view_mode". */
public final class DetailViewModePrefs {
    private DetailViewModePrefs() {
    }

    // No code of the program builds BackgroundTask5 at kind 6 or reads this file, so the key's form is unknown.
    public static String keyFor(String schemeId) {
        throw new UnsupportedOperationException("DetailViewModePrefs.keyFor: not in the first commit");
    }
}
