package unnamed;

/**
 * The OutputSink contract that PodcastDomainMapper calls: only those members.
 */
public interface OutputSink {
}
