package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * The stream urls a station can be played from, which one is playing (index), and the url it
 * resolved to (after playlist or redirect resolution).
 */
public final class StreamSource {
    public final ArrayList<Uri> variants = new ArrayList<>();
    public volatile int index;
    public volatile String resolvedUrl = "";
    /** The station whose stream resolvedUrl belongs to. */
    public volatile String resolvedStationId = "";

    /** The variant playing now, or null when there is none. */
    public final synchronized Uri getUri() {
        return this.index >= 0 && this.index < this.variants.size() ? this.variants.get(this.index) : null;
    }

    /** True when another variant follows the one playing. */
    public final synchronized boolean hasNext() {
        return this.index + 1 < this.variants.size();
    }

    /** True while a variant other than the first plays. */
    public final synchronized boolean isAlternate() {
        return this.index > 0 && this.index < this.variants.size();
    }

    /** Replaces the variants and starts again from the first. */
    public final synchronized void reset(java.util.List<Uri> uris) {
        this.variants.clear();
        if (uris != null) {
            this.variants.addAll(uris);
        }
        this.index = 0;
        this.resolvedUrl = "";
        this.resolvedStationId = "";
    }
}
