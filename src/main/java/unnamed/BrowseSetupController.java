package unnamed;

/**
 * The radio browse screen's set-up steps (FragmentCaseSupplier 6, the fragment's browseFactoryLazy; it read it as
 * BrowseFactory): onCreate hands it the navigation config, the initial personal source, the view mode, the fixed
 * station and a restored selection; onResume, onSaveInstanceState and onStop run its refresh, sync and persist steps.
 * The arguments are matched to those readers by type and use.
 */
public final class BrowseSetupController {
    public final ContextProvider2 contextSupplier;
    public final FragmentCaseSupplier fragmentRef;
    public final FragmentCaseSupplier stateRef;
    public final FragmentCaseSupplier selectionSupplier;
    public final ContextProvider2 prepareAction;
    public final Browse1 configAction;
    public final Browse1 personalSourceAction;
    public final Browse1 viewModeAction;
    public final Browse1 selectionAction;
    public final UnaryFunctionReference startAction;
    public final ActionHandler fixedStationAction;
    public final UnaryFunctionReference refreshAction;
    public final ActionHandler searchVisibleAction;
    public final ContextProvider2 syncAction;
    public final ZeroArgAction stopAction;
    public final ContextProvider2 resumeAction;
    public final ContextProvider2 localeChangedAction;

    public BrowseSetupController(ContextProvider2 requireContext, FragmentCaseSupplier arguments, FragmentCaseSupplier state, FragmentCaseSupplier selection, ContextProvider2 recommendedDefaultViewMode, Browse1 configAction, Browse1 personalSourceAction, Browse1 viewModeAction, Browse1 selectionAction, UnaryFunctionReference resolveInitialLocalContext, ActionHandler restoreSourceSelection, UnaryFunctionReference applyBrowseMarketPreferenceOverrides, ActionHandler ensureSelectedCategory, ContextProvider2 rememberCurrentSourceChipSelection, ZeroArgAction persistCurrentBrowseSelectionIfAllowed, ContextProvider2 refreshPersonalChipProfile, ContextProvider2 onBrowseMarketChanged) {
        this.contextSupplier = requireContext;
        this.fragmentRef = arguments;
        this.stateRef = state;
        this.selectionSupplier = selection;
        this.prepareAction = recommendedDefaultViewMode;
        this.configAction = configAction;
        this.personalSourceAction = personalSourceAction;
        this.viewModeAction = viewModeAction;
        this.selectionAction = selectionAction;
        this.startAction = resolveInitialLocalContext;
        this.fixedStationAction = restoreSourceSelection;
        this.refreshAction = applyBrowseMarketPreferenceOverrides;
        this.searchVisibleAction = ensureSelectedCategory;
        this.syncAction = rememberCurrentSourceChipSelection;
        this.stopAction = persistCurrentBrowseSelectionIfAllowed;
        this.resumeAction = refreshPersonalChipProfile;
        this.localeChangedAction = onBrowseMarketChanged;
    }
}
