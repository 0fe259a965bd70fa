package unnamed;

/**
 * The DependencyFactory contract that PodcastDomainMapper and RadioBlacklistUi call: only those members.
 */
public interface DependencyFactory {
}
