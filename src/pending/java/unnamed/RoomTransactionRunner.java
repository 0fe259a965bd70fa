package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Helpers of the radio queue context (where a queue came from and how its screen is reached again)
 * and of the station playback orchestration.
 */
public final class RoomTransactionRunner {
    private RoomTransactionRunner() {
    }

    /** Trimmed text, "" for null. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static String orDefault(String value, String fallback) {
        return normalize(value).isEmpty() ? fallback : value;
    }

    /** The screen a queue source opens on when no target type was given. */
    public static String defaultNavigationType(String sourceType) {
        String source = normalize(sourceType).toLowerCase(Locale.US);
        if (source.isEmpty()) {
            return "";
        }
        if (source.startsWith("podcast")) {
            return "podcast_detail";
        }
        switch (source) {
            case "favorites":
            case "recent":
            case "recordings":
                return source;
            case "playlist":
                return "playlist_detail";
            case "language":
                return "language_detail";
            case "country":
                return "country_detail";
            default:
                return "source_list";
        }
    }

    /** The key of that screen: the sub-genre, else the genre, else the source itself. */
    public static String defaultNavigationKey(String sourceType, String genreId, String subGenreId) {
        if (!normalize(subGenreId).isEmpty()) {
            return normalize(subGenreId);
        }
        if (!normalize(genreId).isEmpty()) {
            return normalize(genreId);
        }
        return normalize(sourceType);
    }

    /** One key for a queue context, used to cache its station list. */
    public static String buildContextKey(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String filterId) {
        return normalize(sourceType) + "|" + normalize(genreId) + "|" + normalize(subGenreId) + "|" + normalize(targetType) + "|"
                + normalize(targetKey) + "|" + normalize(filterId);
    }

    public static String queueKey(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String filterId) {
        return buildContextKey(sourceType, genreId, subGenreId, targetType, targetKey, filterId);
    }

    /** The queue context saved with the last playback (see PlayerUtils.saveLastPlayback). */
    public static PlaybackNavigationState loadQueueContext(SharedPreferences preferences) {
        PlaybackNavigationState state = new PlaybackNavigationState();
        state.setContext(preferences.getString("lastSourceType", ""), preferences.getString("lastGenreId", ""),
                preferences.getString("lastSubGenreId", ""), preferences.getString("lastNavigationTargetType", ""),
                preferences.getString("lastNavigationTargetKey", ""), preferences.getString("lastNavigationTitle", ""),
                preferences.getString("lastNavigationSubtitle", ""), preferences.getString("lastNavigationFilterId", ""),
                preferences.getString("lastNavigationEmptyMessage", ""));
        return state;
    }
}
