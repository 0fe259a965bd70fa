package unnamed;

/**
 * The radio genre screen's station selection (its stateBinder): the selection mode of
 * ListenerBundle with the activity as provider and the attached check as gate, the screen's
 * context, resources and view model, and the steps that follow an action on the selected stations
 * (SuspendBlocks kinds 13 and 14 run them after adding to favourites or hiding).
 */
public final class StationMenuController extends ListenerBundle {
    public final RadioFragmentAction activity;
    public final RadioFragmentAction context;
    public final RadioFragmentAction resources;
    public final RadioFragmentAction isActive;
    public final RadioFragmentAction viewModel;
    public final RadioFragmentAction onStationsChanged;
    public final RadioFragmentAction exitSelection;
    public final RadioFragmentAction onBlacklistChanged;
    public final RadioFragmentAction onHiddenChanged;
    public final RadioFragmentAction refreshList;
    public final RadioFragmentAction refreshMenu;
    public final RadioFragmentAction refreshCounts;
    /** Runs a step in the view's lifecycle scope. */
    public final RadioCallback runInView;
    /** Asks to confirm a step (message, runnable) before it runs. */
    public final RadioActionHandler2 confirm;

    public StationMenuController(RadioFragmentAction activity, RadioFragmentAction context, RadioFragmentAction resources,
            RadioFragmentAction isActive, RadioFragmentAction viewModel, RadioFragmentAction onStationsChanged,
            RadioFragmentAction exitSelection, RadioFragmentAction onBlacklistChanged, RadioFragmentAction onHiddenChanged,
            RadioFragmentAction refreshList, RadioFragmentAction refreshMenu, RadioFragmentAction refreshCounts,
            RadioCallback runInView, RadioActionHandler2 confirm) {
        this.activity = activity;
        this.context = context;
        this.resources = resources;
        this.isActive = isActive;
        this.viewModel = viewModel;
        this.onStationsChanged = onStationsChanged;
        this.exitSelection = exitSelection;
        this.onBlacklistChanged = onBlacklistChanged;
        this.onHiddenChanged = onHiddenChanged;
        this.refreshList = refreshList;
        this.refreshMenu = refreshMenu;
        this.refreshCounts = refreshCounts;
        this.runInView = runInView;
        this.confirm = confirm;
        this.provider = activity;
        this.gate = isActive;
    }

    /** After the view was recreated, a selection that is still there gets its mode back. */
    public final void restore() {
        if (this.holder != null && ((ActionModeHost) this.holder).getSelectedCount() > 0) {
            showActionMode();
        }
    }
}
