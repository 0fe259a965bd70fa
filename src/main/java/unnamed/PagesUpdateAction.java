package unnamed;

/**
 * What the radio browse screen does with a pages update (the presenter's pages-updated decision, Browse1 4), in the
 * order of Browse1 4's branches: search rows report their count, browse rows drop the loading message and scroll to
 * the top, an empty source shows the empty message after a delay, idle does nothing.
 */
public enum PagesUpdateAction {
    SearchRowsUpdated,
    BrowseRowsReady,
    PersonalEmpty,
    Idle
}
