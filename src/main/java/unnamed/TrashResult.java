package unnamed;

/**
 * The outcome of a trash request: granted when the songs may go (write access or the user's
 * consent), trashed when the system has already moved them to the trash.
 */
public final class TrashResult implements MutationResult {
    public final long requestId;
    public final boolean granted;
    public final boolean trashed;

    public TrashResult(long requestId, boolean granted, boolean trashed) {
        this.requestId = requestId;
        this.granted = granted;
        this.trashed = trashed;
    }
}
