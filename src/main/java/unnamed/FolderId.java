/*
 * Value type wrapping a folder id string, usable as both a BrowseTarget and an Identifier;
 * equality and hash depend only on that string.
 */
package unnamed;

public final class FolderId implements BrowseTarget, Identifier {
    public final String folderId;

    public FolderId(String str) {
        // A null id throws NullPointerException here, so equals and hashCode can use folderId
        // without null checks.
        str.getClass();
        this.folderId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderId)) {
            return false;
        }
        if (PlaybackUtils.objectsEqual(this.folderId, ((FolderId) obj).folderId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.folderId.hashCode();
    }

    @Override
    public final String toString() {
        // The raw folder id appears as is in toString.
        return MessageFormatter.format("Folder(id=", this.folderId, ")");
    }
}
