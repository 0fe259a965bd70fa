package unnamed;

/**
 * The DependencyContainer contract that PodcastDomainMapper calls: only those members.
 */
public interface DependencyContainer {
}
