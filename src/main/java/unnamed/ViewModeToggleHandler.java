package unnamed;

/**
 * The browse list's display-mode switch (FragmentLambda 9, held by Browse3RadioFragment's
 * selectionBindingLazy; BrowseFragmentValues 11 runs the switch): the next mode from the presenter,
 * the list's scroll anchor kept around the change, the layout manager reapplied and the mode action
 * updated for the context.
 */
public final class ViewModeToggleHandler {
    public final ZeroArgAction contextSource;
    /** Supplies the fragment's list; the press animation plays on host.fragment.recyclerView. */
    public final BrowsePanelSupplier host;
    public final ZeroArgAction currentMode;
    public final OneArgFunction applyMode;
    public final ZeroArgAction refreshLayout;
    public final ZeroArgAction beforeSwitch;
    public final ZeroArgAction afterSwitch;
    public final OneArgFunction onSwitched;

    public ViewModeToggleHandler(ZeroArgAction contextSource, BrowsePanelSupplier host, ZeroArgAction currentMode, OneArgFunction applyMode, ZeroArgAction refreshLayout, ZeroArgAction beforeSwitch, ZeroArgAction afterSwitch, OneArgFunction onSwitched) {
        this.contextSource = contextSource;
        this.host = host;
        this.currentMode = currentMode;
        this.applyMode = applyMode;
        this.refreshLayout = refreshLayout;
        this.beforeSwitch = beforeSwitch;
        this.afterSwitch = afterSwitch;
        this.onSwitched = onSwitched;
    }
}
