/*
 * Base for one track in a renderer's track group, holding the group, both indexes and the track's
 * formats entry.
 */
package unnamed;

public abstract class TrackSupport {
    public final TrackGroupInfo trackGroup;
    public final int trackIndex;
    public final int rendererIndex;
    public final ActionWrapper format;

    public TrackSupport(int rendererIndex, TrackGroupInfo trackGroup, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The lookup runs at construction, so a trackIndex outside formats throws right away.
        this.format = trackGroup.formats[trackIndex];
    }

    public abstract boolean isCompatibleWith(TrackSupport other);

    public abstract int getTrackType();
}
