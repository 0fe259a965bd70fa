package unnamed;

/**
 * The screen behind a selection action mode: it counts the selected items and redraws the
 * mode's menu.
 */
public interface ActionModeHost {
    int getSelectedCount();

    void refreshMenu();
}
