package unnamed;

import java.nio.ByteBuffer;

/**
 * A codec configuration record: its format version and its bytes from the buffer's position.
 */
public final class ConfigBuffer {
    public final int version;
    public final ByteBuffer data;

    public ConfigBuffer(int version, ByteBuffer data) {
        this.version = version;
        this.data = data;
    }
}
