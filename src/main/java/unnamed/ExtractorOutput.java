package unnamed;

/**
 * Receives what an extractor finds: its tracks, the end of the track list and the seek map.
 */
public interface ExtractorOutput {
    /**
     * Returns the output of track id, creating it; type is the track type (1 audio, 2 video, 3 text...).
     */
    ActionRegistry track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
