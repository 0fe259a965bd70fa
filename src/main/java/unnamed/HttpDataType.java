package unnamed;

/**
 * The HttpDataType contract that PodcastDomainMapper calls: only those members.
 */
public interface HttpDataType {
}
