package unnamed;

/**
 * The AdsMessageInfoFactory contract that PodcastDomainMapper calls: only those members.
 */
public interface AdsMessageInfoFactory {
}
