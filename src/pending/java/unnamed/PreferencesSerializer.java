package unnamed;

import android.os.Bundle;

/**
 * The shared logger and helper singleton under the name its callers use. Work tags and source
 * arguments are PodcastDomainMapper's; DEFAULT is the one instance.
 */
public final class PreferencesSerializer {
    public static final PreferencesSerializer DEFAULT = new PreferencesSerializer();

    /** The one instance; logging through it writes nothing. */
    public static PreferencesSerializer getInstance() {
        return DEFAULT;
    }

    /** "WM-" plus at most the first 20 characters of the name. */
    public static String workTagFor(String name) {
        return PodcastDomainMapper.workTagFor(name);
    }

    /** The browse arguments of a source; see PodcastDomainMapper.buildSourceBundle for the flags. */
    public static Bundle buildSourceArgs(String legacySourceKey, String title, String subtitle, String queueSourceType, String queueGenreId, String queueSubgenreId, String emptyMessage, PlaylistSource initialPersonalSource, String targetStationId, int targetIndex, int flags) {
        return PodcastDomainMapper.buildSourceBundle(legacySourceKey, title, subtitle, queueSourceType, queueGenreId, queueSubgenreId, emptyMessage, initialPersonalSource, targetStationId, targetIndex, flags);
    }
}
