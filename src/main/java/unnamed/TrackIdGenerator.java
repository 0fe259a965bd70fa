package unnamed;

/**
 * Hands out track ids and format ids for the tracks of one program, as "programNumber/trackId".
 */
public final class TrackIdGenerator {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = -2147483648;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this(-2147483648, firstTrackId, trackIdIncrement);
    }

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != -2147483648 ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    /**
     * Moves to the next track id; must be called before getTrackId or getFormatId.
     */
    public void generateNewId() {
        trackId = trackId == -2147483648 ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    public int getTrackId() {
        if (trackId == -2147483648) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
        return trackId;
    }

    public String getFormatId() {
        getTrackId();
        return formatId;
    }
}
