package unnamed;

import java.util.Objects;

/**
 * The local library's tag edit session: its request id, the edit request, where it stands
 * (loading the tags, awaiting write access, writing), the tag values read for it, the values to
 * write, and how many write attempts it has made.
 */
public final class TagEditSession {
    public final long id;
    public final Object request;
    public final LoadingStatus status;
    public final Object loadedValues;
    public final Object info;
    public final int attempts;

    public TagEditSession(long id, Object request, LoadingStatus status, Object loadedValues, Object info,
            int attempts) {
        this.id = id;
        this.request = request;
        this.status = status;
        this.loadedValues = loadedValues;
        this.info = info;
        this.attempts = attempts;
    }

    /**
     * A copy with the given values; each bit of mask keeps the source's value instead (1 id,
     * 2 request, 4 status, 8 loaded values, 16 info, 32 attempts).
     */
    public static TagEditSession copy(TagEditSession source, Object request, LoadingStatus status, Object loadedValues,
            Object info, int attempts, int mask) {
        return new TagEditSession(source.id,
                (mask & 2) != 0 ? source.request : request,
                (mask & 4) != 0 ? source.status : status,
                (mask & 8) != 0 ? source.loadedValues : loadedValues,
                (mask & 16) != 0 ? source.info : info,
                (mask & 32) != 0 ? source.attempts : attempts);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagEditSession)) {
            return false;
        }
        TagEditSession that = (TagEditSession) other;
        return id == that.id && attempts == that.attempts && status == that.status
                && Objects.equals(request, that.request) && Objects.equals(loadedValues, that.loadedValues)
                && Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, request, status, loadedValues, info, attempts);
    }

    @Override
    public String toString() {
        return "TagEditSession(id=" + id + ", status=" + status + ", attempts=" + attempts + ")";
    }
}
