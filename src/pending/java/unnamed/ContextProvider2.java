package unnamed;

import kotlin.Unit;

/**
 * A bound method reference with no arguments; kind picks the method that invoke calls on the receiver.
 */
public final class ContextProvider2 extends z02 implements ZeroArgAction {
    public final int kind;

    public ContextProvider2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((SourceSelector) receiver).rememberCurrentSourceChipSelection();
                return Unit.INSTANCE;
            case 1:
                ((PersonalController) receiver).refreshPersonalChipProfile();
                return Unit.INSTANCE;
            case 2:
                ((Browse3RadioFragment) receiver).onMarketChanged();
                return Unit.INSTANCE;
            case 3:
            case 12:
                return ((Browse3RadioFragment) receiver).requireContext();
            case 4:
                return ((RecommendedModeProvider) receiver).recommendedDefaultViewMode();
            case 11:
                ((Browse3Presenter) receiver).clearCategoryCounts();
                return Unit.INSTANCE;
            case 13:
                ((Browse3RadioFragment) receiver).hideSearchWorkflowForBrowseChipSelection();
                return Unit.INSTANCE;
            case 5:
                return ((Browse3Presenter) receiver).shouldRouteSearchLoadState();
            case 6:
                ((Browse3RadioFragment) receiver).retryCurrentBrowseSurface();
                return Unit.INSTANCE;
            case 7:
                ((Browse3Presenter) receiver).clearSourceSwitchErrors();
                return Unit.INSTANCE;
            case 8:
                ((MessagePresenter) receiver).dismiss();
                return Unit.INSTANCE;
            case 9:
                return ((Browse3RadioFragment) receiver).getEmptyMessage();
            case 10:
                return ((Browse3RadioFragment) receiver).getEmptyAction();
            case 14:
                ((ScrollAnchorKeeper) receiver).restorePendingAnchorAfterFrame();
                return Unit.INSTANCE;
            case 15:
                ((MessagePresenter) receiver).dismiss();
                return Unit.INSTANCE;
            case 16:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 17:
                return ((Browse3RadioFragment) receiver).getEmptyMessage();
            case 18:
                return ((Browse3RadioFragment) receiver).getEmptyAction();
            case 19:
                return ((Browse3Presenter) receiver).isSearchActive();
            case 20:
                ((Browse3Presenter) receiver).clearSourceSwitchErrors();
                return Unit.INSTANCE;
            case 21:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 22:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 23:
                return ((Browse3Presenter) receiver).browseGeneration();
            case 24:
                ((Browse3RadioFragment) receiver).hideSearchWorkflowForBrowseChipSelection();
                return Unit.INSTANCE;
            case 25:
                ((StationListViewModel) receiver).clearPersonalState();
                return Unit.INSTANCE;
            case 26:
                ((MessagePresenter) receiver).dismiss();
                return Unit.INSTANCE;
            case 27:
                return ((Browse3RadioFragment) receiver).getEmptyMessage();
            case 28:
                return ((Browse3RadioFragment) receiver).getEmptyAction();
            case 29:
                ((StationListViewModel) receiver).refreshChipProfile();
                return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + kind);
    }
}

