/*
 * Declares what a playback period offers on top of LoadableSource: preparing with a callback,
 * listing track groups, binding track selections to sample streams, seeking, discarding buffer and
 * reading discontinuities.
 */
package unnamed;

public interface PlaybackPeriod extends LoadableSource {

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams,
                      boolean[] streamResetFlags, long positionUs);

    long seekToPosition(long positionUs, SeekSettings parameters);

    void maybeThrowPrepareError();

    long getAdjustedSeekPositionUs(long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    void prepare(PlaybackPeriodCallback callback, long positionUs);

    TrackGroupArray getTrackGroups();
}
