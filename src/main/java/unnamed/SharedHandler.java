package unnamed;

/**
 * The SharedHandler contract that PodcastDomainMapper calls: only those members.
 */
public interface SharedHandler {
}
