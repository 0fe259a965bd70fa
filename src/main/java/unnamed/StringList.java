package unnamed;

/**
 * The StringList contract that PodcastDomainMapper calls: only those members.
 */
public interface StringList {
}
