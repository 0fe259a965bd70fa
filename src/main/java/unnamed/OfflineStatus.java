package unnamed;

/**
 * Whether a podcast category's results come only from the packaged catalog because the network is
 * off. The empty-state text switches on the ordinal.
 */
public enum OfflineStatus {
    Default,
    LocalLanguageOffline,
    LocalTopicOffline
}
