/*
 * Calls one fixed member of the receiver kept by FunctionReferenceBase, chosen by kind. invoke
 * casts that receiver to the type the kind expects and either runs an action, returning Unit, or
 * returns the value the member reads. Several kinds share one branch: 7 and 20, for example, both
 * clear the source-switch errors. A kind with no case fails with IllegalStateException.
 */
package unnamed;

import kotlin.Unit;

/**
 * A bound method reference with no arguments; kind picks the method that invoke calls on the receiver.
 */
public final class ContextProvider2 extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    /**
     * The base takes these arguments in a different order (arity, flags, owner, receiver, name,
     * signature), so a new call site must match this constructor's order and not the base's.
     */
    public ContextProvider2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * The receiver must be of the type the chosen kind casts to. Kind 14 with a
     * Browse3RadioFragment receiver, for example, throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        // Each kind calls the member its reference names.
        switch (kind) {
            case 0:
                // The selector's resetAction is the presenter's rememberCurrentSourceChipSelection.
                ((SourceSelector) receiver).resetAction.invoke();
                return Unit.INSTANCE;
            case 1:
                ((PersonalController) receiver).refreshPersonalChipProfile();
                return Unit.INSTANCE;
            case 2:
                ((Browse3RadioFragment) receiver).onMarketChanged();
                return Unit.INSTANCE;
            case 3:
            // Kinds 3 and 12 both return the fragment's context, which requireContext gives only
            // while the fragment is attached.
            case 12:
                return ((Browse3RadioFragment) receiver).requireContext();
            case 4:
                return ((RecommendedModeProvider) receiver).recommendedDefaultViewMode();
            case 5:
                return ((Browse3Presenter) receiver).shouldRouteSearchLoadState();
            case 6:
                ((Browse3RadioFragment) receiver).retryCurrentBrowseSurface();
                return Unit.INSTANCE;
            case 7:
            case 20:
                ((Browse3Presenter) receiver).clearSourceSwitchErrors();
                return Unit.INSTANCE;
            case 8:
            case 15:
            case 26:
                ((MessagePresenter) receiver).hide();
                return Unit.INSTANCE;
            case 9:
            case 17:
            case 27:
                return ((Browse3RadioFragment) receiver).getEmptyMessage();
            case 10:
            case 18:
            case 28:
                return ((Browse3RadioFragment) receiver).getEmptyAction();
            case 11:
                // clearCategoryCounts: the transient state's category counts become empty (MultiCaseFunction 5 is
                // the reducer that sets them).
                ((Browse3Presenter) receiver).bindListener(new MultiCaseFunction(5, kotlin.collections.MapsKt.emptyMap()));
                return Unit.INSTANCE;
            case 13:
            case 24:
                ((Browse3RadioFragment) receiver).hideSearchWorkflowForBrowseChipSelection();
                return Unit.INSTANCE;
            case 14:
                ((ScrollAnchorKeeper) receiver).restorePendingAnchorAfterFrame();
                return Unit.INSTANCE;
            case 16:
            case 21:
            case 22:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 19:
                return ((Browse3Presenter) receiver).isSearchActive();
            case 23:
                return ((Browse3Presenter) receiver).browseGeneration();
            case 25:
                ((StationListViewModel) receiver).clearPersonalState();
                return Unit.INSTANCE;
            case 29:
                ((StationListViewModel) receiver).refreshChipProfile();
                return Unit.INSTANCE;
        }
        // Any kind without a case ends here, for example 30 or -1, and the kind appears in the
        // message.
        throw new IllegalStateException("kind " + kind);
    }
}

