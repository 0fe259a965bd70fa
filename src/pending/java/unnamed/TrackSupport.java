package unnamed;

public abstract class TrackSupport {
    public final sg6 trackGroup;
    public final int trackIndex;
    public final int rendererIndex;
    public final pv1 format;

    /**
     * trackIndex must be a valid index into the group's format array, or construction throws.
     */
    public TrackSupport(int rendererIndex, sg6 trackGroup, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.d[trackIndex];
    }

    public abstract boolean isCompatibleWith(TrackSupport other);

    public abstract int getTrackType();
}
