package unnamed;

/**
 * The radio browse screen's way to its host (FragmentCaseSupplier 11, the fragment's browseLazy,
 * which RadioInfoController takes): whether the fragment is added, its parent fragment, the
 * activity's fragments, and the debug log. No code of the program reads its members.
 */
public final class RadioSubtitleController {
    public final BrowseFragmentValues isAdded;
    public final BrowseFragmentValues parentFragment;
    public final BrowseFragmentValues activityFragments;
    public final ActionHandler logDebug;

    public RadioSubtitleController(BrowseFragmentValues isAdded, BrowseFragmentValues parentFragment,
            BrowseFragmentValues activityFragments, ActionHandler logDebug) {
        this.isAdded = isAdded;
        this.parentFragment = parentFragment;
        this.activityFragments = activityFragments;
        this.logDebug = logDebug;
    }
}
