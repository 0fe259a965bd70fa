package unnamed;

/**
 * The SourceSnapshot contract that PodcastBrowseWork and SourceSnapshotResolved call: only those members.
 */
public interface SourceSnapshot {
}
