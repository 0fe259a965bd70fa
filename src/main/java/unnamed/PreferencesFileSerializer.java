package unnamed;

/**
 * The PreferencesFileSerializer contract that PodcastDomainMapper calls: only those members.
 */
public interface PreferencesFileSerializer {
}
