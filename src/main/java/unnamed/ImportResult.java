package unnamed;

/**
 * The outcome of importing the playlists of a document tree (MultiTaskCallable 7): the playlist
 * files found, those matched to songs, and the tracks imported.
 */
public final class ImportResult {
    public final int sourceCount;
    public final int matchedCount;
    public final int importedTrackCount;

    public ImportResult(int sourceCount, int matchedCount, int importedTrackCount) {
        this.sourceCount = sourceCount;
        this.matchedCount = matchedCount;
        this.importedTrackCount = importedTrackCount;
    }

    @Override
    public String toString() {
        return "ImportResult(sourceCount=" + sourceCount + ", matchedCount=" + matchedCount + ", importedTrackCount=" + importedTrackCount + ")";
    }
}
