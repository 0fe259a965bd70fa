package unnamed;

/**
 * The local music screen's intent when the dialog of the library action session id (the
 * delete-file confirmation or the artwork chooser) is cancelled or dismissed: nothing changes.
 */
public final class FirstActionEvent {
    public final long id;

    public FirstActionEvent(long id) {
        this.id = id;
    }
}
