/*
 * Media chunk record that adds a label and a copied entry list to the base chunk fields, and may
 * link to a parent chunk. The five-argument constructor builds a root chunk with no parent, an
 * empty label, zero duration, index -1, no DRM data and no entries.
 */
package unnamed;

import java.util.List;

public final class MediaChunkInfo extends MediaChunkBase {
    public final String label;
    public final BundleListFactory entries;

    public MediaChunkInfo(final String url, final MediaChunkInfo parent, final String label, final long duration, final int index, final long startTime, final androidx.media3.common.DrmInitData data, final String primaryText, final String secondaryText, final long offset, final long length, final boolean flag, final List items) {
        super(url, parent, duration, index, startTime, data, primaryText, secondaryText, offset, length, flag);
        this.label = label;
        this.entries = BundleListFactory.copyOf(items);
    }

    public MediaChunkInfo(final long offset, final String url, final String primaryText, final long length, final String secondaryText) {
        // -9223372036854775807L marks an unset time.
        this(url, null, "", 0L, -1, -9223372036854775807L, null, primaryText, secondaryText, offset, length, false, BundleList.EMPTY);
    }
}
