/*
 * Copies a subtitle builder's seven values into a value object. Its equality and hash both cover
 * all seven values, so two tracks built from equal values count as one in sets and as map keys.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

/**
 * A side-loaded subtitle track of a media item: where it is, its mime type, language, selection
 * and role flags, label and id.
 */
public class SampleConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final String label;
    public final String id;

    /**
     * Each value is copied once here, so later assignments to the builder's fields do not reach
     * this object.
     */
    public SampleConfiguration(SubtitleBuilder builder) {
        this.uri = builder.uri;
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.label = builder.label;
        this.id = builder.id;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof rather than a class check, so an instance of a subclass compares equal
        // when its seven values match.
        if (!(obj instanceof SampleConfiguration)) {
            return false;
        }
        SampleConfiguration other = (SampleConfiguration) obj;
        return uri.equals(other.uri) && Objects.equals(mimeType, other.mimeType) && Objects.equals(language, other.language)
                && selectionFlags == other.selectionFlags && roleFlags == other.roleFlags
                && Objects.equals(label, other.label) && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values equals compares, which keeps equal objects on equal hashes.
        return Objects.hash(uri, mimeType, language, selectionFlags, roleFlags, label, id);
    }
}
