/*
 * Value pairing a path string with a FilterMode that getMediaSource exposes; equals and hashCode
 * both use path and mode, so equal instances hash alike.
 */
package unnamed;

public final class ModedPath implements MediaSourceProvider {
    public final String path;
    public final FilterMode mode;

    public ModedPath(String path, FilterMode mode) {
        this.path = path;
        this.mode = mode;
    }

    @Override
    public final FilterMode getMediaSource() {
        return this.mode;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ModedPath) && this.path.equals(((ModedPath) obj).path) && this.mode == ((ModedPath) obj).mode;
        }
        return true;
    }

    /**
     * path and mode must be non-null, or equals and hashCode throw.
     */
    public final int hashCode() {
        return this.mode.hashCode() + (this.path.hashCode() * 31);
    }

    public final String toString() {
        return "Path(path=" + this.path + ", mode=" + this.mode + ")";
    }
}
