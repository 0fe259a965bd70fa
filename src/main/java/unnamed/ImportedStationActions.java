package unnamed;

/**
 * Click actions of an imported-station row: the selection-mode check, and the actions that select
 * or open the row.
 */
public final class ImportedStationActions {
    public Object selectionModeCheck;
    public Object selectAction;
    public Object openAction;
}
