package unnamed;

/**
 * The CastMessageInfo contract that PodcastDomainMapper calls: only those members.
 */
public interface CastMessageInfo {
}
