/*
 * A request for the library's item list that carries only its requestId. Equality and hashing use
 * that id alone, so two requests with the same id count as the same request in sets and maps.
 */
package unnamed;

/**
 * Asks for the library's list of items.
 */
public final class LibraryListRequest {
    public final long requestId;

    public LibraryListRequest(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LibraryListRequest)) {
            return false;
        }
        LibraryListRequest that = (LibraryListRequest) other;
        // Objects.equals boxes both longs and compares their values.
        return java.util.Objects.equals(requestId, that.requestId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(requestId);
    }
}
