/*
 * Base class for SCTE-35 splice command frames, which write nothing into media metadata and report
 * no payload or payload format.
 */
package unnamed;

public abstract class Scte35SpliceCommand implements MetadataFrame {
    public final void writeTo(MediaMetadataBuilder mediaMetadataBuilder) {
    }

    public final ActionWrapper getPayloadFormat() {
        return null;
    }

    public final byte[] getPayload() {
        return null;
    }

    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
