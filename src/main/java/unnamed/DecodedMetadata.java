package unnamed;

import java.util.Arrays;

/**
 * Metadata entries decoded from a stream, such as ICY titles, ID3 frames or splice commands.
 */
public final class DecodedMetadata {
    public final MetadataFrame[] entries;

    public DecodedMetadata(MetadataFrame... entries) {
        this.entries = entries;
    }

    /**
     * Returns these entries followed by those of other; this when other is null or empty.
     */
    public DecodedMetadata buildMetadata(DecodedMetadata other) {
        if (other == null || other.entries.length == 0) {
            return this;
        }
        MetadataFrame[] all = Arrays.copyOf(entries, entries.length + other.entries.length);
        System.arraycopy(other.entries, 0, all, entries.length, other.entries.length);
        return new DecodedMetadata(all);
    }
}
