package unnamed;

import java.util.List;

/**
 * A choice among the tracks of a group, updated as playback goes on; tracks are indexed by selection
 * order, highest bitrate first.
 */
public interface TrackSelection {
    int length();

    boolean isTrackExcluded(int index, long nowMs);

    int getSelectedIndex();

    int getSelectionReason();

    Object getSelectionData();

    /**
     * Chooses the track for the next chunk from the playback position, the buffered and available
     * durations, the queued chunks and their sample queues.
     */
    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, SampleQueue[] sampleQueues);

    /**
     * Returns how many of the queued chunks to keep.
     */
    int getEvaluatedQueueSize(long playbackPositionUs, List queue);

    void reset();

    void clearLastChunk();

    void setPlaybackSpeed(float speed);
}
