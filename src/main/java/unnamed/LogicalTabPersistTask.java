package unnamed;

/**
 * Stores the radio pager's current logical tab under "pref_radio_last_logical_tab", where
 * RadioLogicalTabFragmentController reads it back on the next start.
 */
public final class LogicalTabPersistTask implements Runnable {
    public final SettingsManager prefs;
    public final int logicalTabId;

    public LogicalTabPersistTask(SettingsManager prefs, int logicalTabId) {
        this.prefs = prefs;
        this.logicalTabId = logicalTabId;
    }

    @Override
    public void run() {
        SettingsManager.putIntPref(logicalTabId, "pref_radio_last_logical_tab");
    }
}
