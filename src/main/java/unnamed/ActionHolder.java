/*
 * Holds format values that are set one field at a time. Numeric fields mostly start at -1, and
 * references start at null.
 */
package unnamed;

import java.util.List;

/**
 * Mutable values of an ActionWrapper format, all unknown (-1 or null) at first.
 */
public final class ActionHolder {
    public String id;
    public String label;
    public String language;
    /**
     * selectionFlags and roleFlags start at 0, meaning no flag is set, rather than -1.
     */
    public int selectionFlags;
    public int roleFlags;
    public int bitrate = -1;
    public DecodedMetadata metadata;
    public String containerMimeType;
    public String mimeType;
    public String originalMimeType;
    public List initializationData;
    /**
     * An unset subsample offset is Long.MAX_VALUE rather than -1.
     */
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int width = -1;
    public int height = -1;
    public float speed = -1f;
    public ColorProfile colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
}
