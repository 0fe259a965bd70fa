package unnamed;

/**
 * The local music screen's intent when the delete-file dialog for song id is cancelled or
 * dismissed: the file stays.
 */
public final class FirstActionEvent {
    public final long id;

    public FirstActionEvent(long id) {
        this.id = id;
    }
}
