/*
 * Describes a byte range, given by offset and size, within a MediaChunkBase source.
 */
package unnamed;

public final class SourceSpan {
    public final boolean hasFlag;
    public final long offset;
    public final MediaChunkBase source;
    public final int size;

    public SourceSpan(MediaChunkBase mediaChunkBase, long offset, int size) {
        this.source = mediaChunkBase;
        this.offset = offset;
        this.size = size;
        // False for a null source or any source that is not a TrackWithFlags, because instanceof
        // fails in both cases.
        this.hasFlag = (mediaChunkBase instanceof TrackWithFlags) && ((TrackWithFlags) mediaChunkBase).paused;
    }
}
