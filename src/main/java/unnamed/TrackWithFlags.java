/*
 * Chunk record that passes every constructor argument except the last two unchanged to
 * MediaChunkBase, and adds two final flags, explicit and paused, fixed at construction.
 */
package unnamed;

public final class TrackWithFlags extends MediaChunkBase {

    public final boolean explicit;
    public final boolean paused;

    public TrackWithFlags(String key, MediaChunkInfo mediaChunkInfo, long time, int index, long startTime, androidx.media3.common.DrmInitData extra, String firstText, String secondText, long offset, long length, boolean baseFlag, boolean explicit, boolean paused) {
        super(key, mediaChunkInfo, time, index, startTime, extra, firstText, secondText, offset, length, baseFlag);
        this.explicit = explicit;
        this.paused = paused;
    }
}
