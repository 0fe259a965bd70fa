package unnamed;

import java.nio.ByteBuffer;

/**
 * A metadata sample handed to a decoder: its bytes, its time and the offset of its subsamples, in
 * microseconds.
 */
public final class BufferRequest {
    public ByteBuffer data;
    public long timeUs;
    public long subsampleOffsetUs;
}
