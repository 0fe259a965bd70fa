package unnamed;

/**
 * The PreferencePair contract that PodcastDomainMapper calls: only those members.
 */
public interface PreferencePair {
}
