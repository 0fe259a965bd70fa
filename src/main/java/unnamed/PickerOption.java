package unnamed;

/**
 * Keys of the browse presenter's tracked jobs; launching a job under a key cancels the one running
 * under it before.
 */
public enum PickerOption {
    InitialBrowse,
    SourceSwitchProbe,
    SourceSwitchTimeout,
    SubFilterOptions,
    SubFilterSnapshot,
    MoodSnapshot,
    CategoryCounts,
    LanguagePickerOptions,
    SearchSkeletonHide,
    RemoteSearchFeedback,
    EmptyStateReveal,
    /** Browse3RadioFragment.loadFixedDirectory's load (FetchFixedDirectory). */
    FixedDirectoryLoad
}
