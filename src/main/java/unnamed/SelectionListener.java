package unnamed;

/**
 * Hears a StationListAdapter's multi-selection: the mode turning on or off, and how many stations
 * are selected. On a reset the mode change comes before the count.
 */
public interface SelectionListener {
    void onSelectionModeChanged(boolean active);

    void onSelectionCountChanged(int count);
}
