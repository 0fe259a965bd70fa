/*
 * The answer to a library list read: the requestId it answers and the items read. Equality and
 * hashing cover both fields, so two answers to the same request differ when their items differ.
 */
package unnamed;

/**
 * The library's list of items was read.
 */
public final class LibraryListSuccess {
    public final long requestId;
    public final java.util.List items;

    public LibraryListSuccess(long requestId, java.util.List items) {
        this.requestId = requestId;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LibraryListSuccess)) {
            return false;
        }
        LibraryListSuccess that = (LibraryListSuccess) other;
        // The items are compared with List.equals, element by element and in order.
        return java.util.Objects.equals(requestId, that.requestId) && java.util.Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(requestId, items);
    }
}
