package unnamed;

/**
 * Puts back the whole browse selection the radio fragment restored from its saved state (Browse1
 * kind 8).
 */
public final class RestoreSelection implements CategoryAction {
    public final Browse3RadioUiState selection;

    public RestoreSelection(Browse3RadioUiState selection) {
        this.selection = selection;
    }
}
