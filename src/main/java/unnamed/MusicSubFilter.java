/*
 * Immutable value describing a filter by id, an optional label given as a resource or as text, a
 * pattern list and a minimum row count, with equality and hashing over all five fields.
 */
package unnamed;

import java.util.List;

public final class MusicSubFilter {
    public final String id;
    public final Integer labelRes;
    public final String labelText;
    public final List patterns;
    public final int minRows;

    // Bits 2 and 4 of the mask drop labelRes and labelText.
    public MusicSubFilter(String id, Integer labelRes, String labelText, List patterns, int minRows, int mask) {
        this.id = id;
        // Example: mask 6 clears both labels, mask 2 clears only labelRes, mask 0 keeps both, and
        // other bits such as 1 change nothing.
        this.labelRes = (mask & 2) != 0 ? null : labelRes;
        this.labelText = (mask & 4) != 0 ? null : labelText;
        this.patterns = patterns;
        this.minRows = minRows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MusicSubFilter) {
                MusicSubFilter musicSubFilter = (MusicSubFilter) obj;
                // The labels may be null, so they are compared null-tolerantly; id and patterns
                // are dereferenced directly and must not be null.
                if (this.id.equals(musicSubFilter.id) && ObjectUtils.objectsEqual(this.labelRes, musicSubFilter.labelRes) && ObjectUtils.objectsEqual(this.labelText, musicSubFilter.labelText) && this.patterns.equals(musicSubFilter.patterns) && this.minRows == musicSubFilter.minRows) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null label adds 0, keeping the hash consistent with equals; the final multiplication
        // by 1 leaves the value unchanged.
        return ((CommonUtils2.combineHash(((((this.id.hashCode() * 31) + (this.labelRes != null ? this.labelRes.hashCode() : 0)) * 31) + (this.labelText != null ? this.labelText.hashCode() : 0)) * 31, 31, this.patterns) + this.minRows) * 1);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MusicSubFilter(id=");
        sb.append(this.id);
        sb.append(", labelRes=");
        sb.append(this.labelRes);
        sb.append(", labelText=");
        sb.append(this.labelText);
        sb.append(", patterns=");
        sb.append(this.patterns);
        sb.append(", minRows=");
        return StringFormatter.appendClosing(this.minRows, ")", sb);
    }
}
