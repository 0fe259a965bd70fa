package unnamed;

import android.text.TextUtils;

/**
 * Scores that rank a track's format against the selector parameters.
 */
public final class TrackScoring {
    /** Natural order of comparable values. */
    public static final ComparatorBase DEFAULT_ORDER = new ComparatorBase() {
        @Override
        public int compare(Object a, Object b) {
            return ((Comparable) a).compareTo(b);
        }
    };

    private TrackScoring() {
    }

    /**
     * 4 for the exact language, 3 when one tag extends the other ("en" and "en-US"), 2 for the same
     * main language, 1 for a track without a language when that is allowed, else 0.
     */
    public static int languageScore(ActionWrapper format, String language, boolean allowUndetermined) {
        return languageScore(format.language, language, allowUndetermined);
    }

    /** The same score for a format's language tag. */
    public static int languageScore(String formatTag, String language, boolean allowUndetermined) {
        if (!TextUtils.isEmpty(language) && language.equals(formatTag)) {
            return 4;
        }
        String query = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(formatTag);
        if (formatLanguage == null || query == null) {
            return allowUndetermined && formatLanguage == null ? 1 : 0;
        }
        if (formatLanguage.startsWith(query) || query.startsWith(formatLanguage)) {
            return 3;
        }
        return formatLanguage.split("-", 2)[0].equals(query.split("-", 2)[0]) ? 2 : 0;
    }

    /**
     * null for an empty or undetermined ("und") language, else the language.
     */
    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
    }

    /**
     * The index of the format's label in the preferred labels, or Integer.MAX_VALUE when it is not
     * there.
     */
    public static int preferenceIndex(ActionWrapper format, BundleListFactory preferredLabels) {
        int index = format.label == null ? -1 : preferredLabels.indexOf(format.label);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
