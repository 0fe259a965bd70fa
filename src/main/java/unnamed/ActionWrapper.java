package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Immutable description of a media track's format: identity, MIME types, bitrate, video size and
 * colors, audio channels and rate. Values that are unknown are -1 (null for objects).
 */
public final class ActionWrapper {
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final DecodedMetadata metadata;
    public final String containerMimeType;
    /**
     * MIME type of the samples.
     */
    public final String mimeType;
    /**
     * MIME type the samples had before a transcoding extractor rewrote them.
     */
    public final String originalMimeType;
    public final List initializationData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    /**
     * Speed the frames are shown at, frames per second for video.
     */
    public final float speed;
    public final ColorProfile colorInfo;
    public final int channelCount;
    public final int sampleRate;

    public ActionWrapper(ActionHolder builder) {
        id = builder.id;
        label = builder.label;
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        bitrate = builder.bitrate;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        mimeType = builder.mimeType;
        originalMimeType = builder.originalMimeType;
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        speed = builder.speed;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
    }

    /**
     * Returns a builder holding this format's values.
     */
    public ActionHolder buildUpon() {
        ActionHolder builder = new ActionHolder();
        builder.id = id;
        builder.label = label;
        builder.language = language;
        builder.selectionFlags = selectionFlags;
        builder.roleFlags = roleFlags;
        builder.bitrate = bitrate;
        builder.metadata = metadata;
        builder.containerMimeType = containerMimeType;
        builder.mimeType = mimeType;
        builder.originalMimeType = originalMimeType;
        builder.initializationData = initializationData;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        builder.width = width;
        builder.height = height;
        builder.speed = speed;
        builder.colorInfo = colorInfo;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        return builder;
    }
}
