/*
 * Immutable pair of a playlist URL and its text body, compared and hashed by both fields.
 */
package unnamed;

public final class HlsPlaylist {
    public final String url;
    public final String body;

    public HlsPlaylist(String url, String body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HlsPlaylist)) {
            return false;
        }
        HlsPlaylist that = (HlsPlaylist) other;
        // Both url and body are dereferenced, so equality assumes neither field is null.
        return this.url.equals(that.url) && this.body.equals(that.body);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual multiplier 31, so equal pairs give equal hashes.
        return (this.url.hashCode() * 31) + this.body.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils2.concat5("HlsPlaylist(url=", this.url, ", body=", this.body, ")");
    }
}
