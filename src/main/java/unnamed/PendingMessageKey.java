package unnamed;

/**
 * A podcast browse event: check whether the empty message kept for this source, personal tab
 * (by name, null for none) and playlist may show now.
 */
public final class PendingMessageKey {
    public final String sourceId;
    public final String tabName;
    public final Long playlistId;

    public PendingMessageKey(String sourceId, String tabName, Long playlistId) {
        this.sourceId = sourceId;
        this.tabName = tabName;
        this.playlistId = playlistId;
    }
}
