/*
 * Holds one immutable snapshot of the radio service's playback, the type that
 * PlaybackStateStore.stateFlow carries. Every field is final and set once in the constructor, so a
 * collector always sees a consistent set of values. Any change means the service builds a new
 * instance. The constructor only copies its arguments; it checks and derives nothing.
 */
package unnamed;

/**
 * What the radio service publishes about its playback at one moment: player flags, the station
 * shown, the queue position, the navigation texts and the recording state, with the reason for the
 * update.
 */
public final class PlaybackStatusEvent {
    public final boolean playing;
    public final int playbackState;
    public final boolean buffering;
    public final boolean canPlayPrevious;
    public final boolean canPlayNext;
    public final String stationId;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String artworkUrl;
    public final String headline;
    public final String subline;
    public final String caption;
    public final int queueIndex;
    public final int queueSize;
    public final String extra;
    public final boolean errored;
    public final long progress;
    public final boolean recordingActive;
    public final boolean busy;
    public final String reason;

    /**
     * All 21 arguments are positional and copied in the same order. Eight Strings follow one
     * another, from stationId to caption, and several booleans are adjacent, so two swapped
     * arguments of the same type still compile. Each call site must follow this exact order.
     */
    public PlaybackStatusEvent(boolean playing, int playbackState, boolean buffering, boolean canPlayPrevious,
            boolean canPlayNext, String stationId, String title, String subtitle, String description, String artworkUrl,
            String headline, String subline, String caption, int queueIndex, int queueSize, String extra, boolean errored,
            long progress, boolean recordingActive, boolean busy, String reason) {
        this.playing = playing;
        this.playbackState = playbackState;
        this.buffering = buffering;
        this.canPlayPrevious = canPlayPrevious;
        this.canPlayNext = canPlayNext;
        this.stationId = stationId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.artworkUrl = artworkUrl;
        this.headline = headline;
        this.subline = subline;
        this.caption = caption;
        this.queueIndex = queueIndex;
        this.queueSize = queueSize;
        this.extra = extra;
        this.errored = errored;
        this.progress = progress;
        this.recordingActive = recordingActive;
        this.busy = busy;
        this.reason = reason;
    }
}
