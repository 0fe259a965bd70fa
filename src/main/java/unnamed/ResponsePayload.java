package unnamed;

/**
 * The ResponsePayload contract that PodcastDomainMapper calls: only those members.
 */
public interface ResponsePayload {
}
