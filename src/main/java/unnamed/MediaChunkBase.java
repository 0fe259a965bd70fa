package unnamed;

import androidx.media3.common.DrmInitData;

/**
 * What a playlist segment and its parts share: where the media is, its initialization segment,
 * timing, protection and byte range.
 */
public abstract class MediaChunkBase {
    public final String url;
    public final MediaChunkInfo initializationSegment;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long relativeStartTimeUs;
    public final DrmInitData drmInitData;
    public final String fullSegmentEncryptionKeyUri;
    public final String encryptionIV;
    public final long byteRangeOffset;
    /** -1 when the chunk runs to the end of the resource. */
    public final long byteRangeLength;
    public final boolean hasGapTag;

    public MediaChunkBase(String url, MediaChunkInfo initializationSegment, long durationUs, int relativeDiscontinuitySequence,
            long relativeStartTimeUs, DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV,
            long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
        this.url = url;
        this.initializationSegment = initializationSegment;
        this.durationUs = durationUs;
        this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.drmInitData = drmInitData;
        this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
        this.encryptionIV = encryptionIV;
        this.byteRangeOffset = byteRangeOffset;
        this.byteRangeLength = byteRangeLength;
        this.hasGapTag = hasGapTag;
    }
}
