package unnamed;

/**
 * The second argument of SortQuery and its QueryBase, with its one DEFAULT instance. The work
 * logger and tags that stood under this name are androidx.work.Logger's, the source arguments
 * PodcastDomainMapper.buildSourceBundle's, and the HTTP client's default okhttp3.Dns.SYSTEM.
 */
public final class PreferencesSerializer {
    public static final PreferencesSerializer DEFAULT = new PreferencesSerializer();
}
