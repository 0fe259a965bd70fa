package unnamed;

/**
 * The SharedCallback contract that CallbackHandler2 and PodcastDomainMapper call: only those members.
 */
public interface SharedCallback {
}
