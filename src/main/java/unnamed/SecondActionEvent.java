package unnamed;

/**
 * The local music screen's intent when the delete-file dialog for song id is confirmed: the file
 * is to be deleted.
 */
public final class SecondActionEvent {
    public final long id;

    public SecondActionEvent(long id) {
        this.id = id;
    }
}
