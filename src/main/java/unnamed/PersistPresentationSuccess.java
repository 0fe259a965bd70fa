/*
 * Value object for a successful read: the request id with the page and state read for it; equality
 * covers all three fields.
 */
package unnamed;

/**
 * The cached playback page and state were read.
 */
public final class PersistPresentationSuccess {
    public final long requestId;
    public final Object page;
    public final Object state;

    public PersistPresentationSuccess(long requestId, Object page, Object state) {
        this.requestId = requestId;
        this.page = page;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PersistPresentationSuccess)) {
            return false;
        }
        PersistPresentationSuccess that = (PersistPresentationSuccess) other;
        // page and state may be null; Objects.equals counts two nulls as equal and otherwise uses
        // the values' own equals.
        return java.util.Objects.equals(requestId, that.requestId) && java.util.Objects.equals(page, that.page) && java.util.Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes requestId and mixes in page and state, so equal objects always get
        // equal hash codes.
        return java.util.Objects.hash(requestId, page, state);
    }
}
