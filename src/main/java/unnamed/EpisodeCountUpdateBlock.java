package unnamed;

/**
 * Stores a podcast's episode count in the cached browse rows of that podcast, found by its
 * "podcast:" station key or show id (as item or source station id) or by its feed URL; a null key
 * matches no row. Returns how many rows changed.
 */
public final class EpisodeCountUpdateBlock implements OneArgFunction {
    public final int episodeCount;
    public final long updatedAt;
    public final String podcastStationId;
    public final String showId;
    public final String feedUrl;

    public EpisodeCountUpdateBlock(int episodeCount, long updatedAt, String podcastStationId, String showId, String feedUrl) {
        this.episodeCount = episodeCount;
        this.updatedAt = updatedAt;
        this.podcastStationId = podcastStationId;
        this.showId = showId;
        this.feedUrl = feedUrl;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        SqlStatement statement = connection.prepare("UPDATE browse3_items SET episodeCount = ?, updatedAt = ? WHERE itemId = ? OR itemId = ? OR sourceStationId = ? OR sourceStationId = ? OR feedUrl = ?");
        try {
            statement.bindLong(1, this.episodeCount);
            statement.bindLong(2, this.updatedAt);
            bindTextOrNull(statement, 3, this.podcastStationId);
            bindTextOrNull(statement, 4, this.showId);
            bindTextOrNull(statement, 5, this.podcastStationId);
            bindTextOrNull(statement, 6, this.showId);
            bindTextOrNull(statement, 7, this.feedUrl);
            statement.step();
        } finally {
            statement.close();
        }
        return RoomTransactionRunner.changeCount(connection);
    }

    private static void bindTextOrNull(SqlStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
