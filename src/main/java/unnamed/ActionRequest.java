package unnamed;

/**
 * A library action asked for one item; position is the row index where the action needs one.
 */
public final class ActionRequest {
    public final Identifier id;
    public final LibraryAction action;
    public final Integer position;

    public ActionRequest(Identifier id, LibraryAction action, Integer position) {
        this.id = id;
        this.action = action;
        this.position = position;
    }
}
