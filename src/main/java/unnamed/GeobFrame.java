/*
 * A metadata frame named "GEOB" that carries a MIME type, a filename, a description and a raw byte
 * payload. Equality covers all four fields, and the hash is computed to match.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;

public final class GeobFrame extends NamedEmptyMedia {
    public final byte[] data;
    public final String description;
    public final String filename;
    public final String mimeType;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            GeobFrame that = (GeobFrame) other;
            // Only mimeType may be null here, since filename and description are dereferenced
            // directly. The payload is compared by content, not by array identity.
            if (Objects.equals(this.mimeType, that.mimeType) && this.filename.equals(that.filename) && this.description.equals(that.description) && Arrays.equals(this.data, that.data)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null mimeType contributes 0, so the seed is then 17 * 31 = 527.
        int result = (17 * 31) + (this.mimeType != null ? this.mimeType.hashCode() : 0);
        // Arrays.hashCode hashes the payload by content, so frames equal under Arrays.equals get
        // the same hash.
        return Arrays.hashCode(this.data) + HashUtil.combine(HashUtil.combine(result * 31, 31, this.filename), 31, this.description);
    }

    @Override
    public final String toString() {
        // The payload bytes are left out of the text; only the name and the three strings appear.
        return this.name + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
