/*
 * A MetadataFrame holding only a name: cover and artwork are always null, attach writes nothing,
 * and toString returns the name.
 */
package unnamed;

public abstract class NamedEmptyMedia implements MetadataFrame {

    public final String name;

    public NamedEmptyMedia(String name) {
        this.name = name;
    }

    public final ActionWrapper getCover() {
        return null;
    }

    public void attach(MediaMetadataBuilder builder) {
        // nothing to write
    }

    public final byte[] getArtwork() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
