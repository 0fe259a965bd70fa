package unnamed;

/**
 * Puts back the whole browse selection the radio fragment restored from its saved state (Browse1
 * kind 8).
 */
public final class RestoreSelection implements CategoryAction {
    public final SelectionState selection;

    public RestoreSelection(SelectionState selection) {
        this.selection = selection;
    }
}
