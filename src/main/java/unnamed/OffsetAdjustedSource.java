package unnamed;

/**
 * Shifts the seek positions of the wrapped source by the timeline's position offset.
 */
public final class OffsetAdjustedSource extends ForwardingSeekPointSource {
    public final MultiRoleAdapter timeline;
    public final SeekMap source;

    /**
     * Seek points are read from source, not from the delegate handed to the parent.
     */
    public OffsetAdjustedSource(MultiRoleAdapter timeline, SeekMap delegate, SeekMap source) {
        super(delegate);
        this.timeline = timeline;
        this.source = source;
    }

    @Override
    public final ParamPair getSeekPoints(long timeUs) {
        // Times pass through unchanged and both positions shift by the offset in bits, e.g. position
        // 100 with offset 40 becomes 140.
        ParamPair points = this.source.getSeekPoints(timeUs);
        return new ParamPair(new TimePosition(points.first.timeUs, points.first.position + timeline.bits),
                new TimePosition(points.second.timeUs, points.second.position + timeline.bits));
    }
}
