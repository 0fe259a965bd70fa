/*
 * Mutable bag of stream flags, counters and audio attributes with no behaviour; fields start at
 * the Java defaults of false, 0 and null.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;

public final class StreamState2 {
    public boolean hasHeader;
    public boolean hasFooter;
    public int sequence;
    public int formatCode;
    public int retryCount;
    public int position;
    public int frameCount;
    public int timestampScale;
    public boolean isPaused;
    public AudioAttributes source;
    public boolean isClosed;
}
