package unnamed;

/**
 * Effect asking the user to confirm deleting the file of the mutation requestId, shown by its
 * display name.
 */
public final class DeleteFileRequest implements RadioSourceMarker {
    public final long requestId;
    public final String displayName;

    public DeleteFileRequest(long requestId, String displayName) {
        this.requestId = requestId;
        this.displayName = displayName;
    }
}
