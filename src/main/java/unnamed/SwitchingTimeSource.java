/*
 * Wraps either a ByteSequence or another TimeSourceBase under a fixed MediaType, routing
 * contentLength and writeTo to the wrapped source. contentType returns the stored type for both.
 * The constructor used sets kind, and source is cast according to kind, so the two must agree.
 */
package unnamed;

public final class SwitchingTimeSource extends TimeSourceBase {
    public final MediaType timeline;
    public final Object source;

    public SwitchingTimeSource(TimeSourceBase timeSourceBase, MediaType mediaType) {
        timeline = mediaType;
        source = timeSourceBase;
        kind = 1;
    }

    public SwitchingTimeSource(MediaType mediaType, ByteSequence timeProvider) {
        super();
        timeline = mediaType;
        source = timeProvider;
        kind = 0;
    }

    /**
     * 0 comes from the ByteSequence constructor and 1 from the wrapping one; any non-zero value
     * takes the wrapping branch.
     */
    public final int kind;

    @Override
    public final long contentLength() {
        switch (kind) {
            case 0:
                // For bytes the length is simply the sequence size.
                return ((ByteSequence) source).size();
            default:
                return ((TimeSourceBase) source).contentLength();
        }
    }

    @Override
    public final MediaType contentType() {
        switch (kind) {
            case 0:
                return timeline;
            default:
                return timeline;
        }
    }

    @Override
    public final void writeTo(TimelineVisitor visitor) {
        switch (kind) {
            case 0:
                visitor.write((ByteSequence) source);
                break;
            default:
                final var actualSource = (TimeSourceBase) source;
                actualSource.writeTo(visitor);
        }
    }
}
