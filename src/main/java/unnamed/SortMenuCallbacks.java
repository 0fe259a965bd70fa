package unnamed;

import kotlin.Unit;

/**
 * The browse list sort toggle's callbacks into the fragment (FragmentSupplier 19 hands them to SortMenuCoordinator):
 * kind 4 is the sort mode the toggle starts from, kind 5 runs after the new mode is applied and puts the list back at
 * the anchor captured before it, as the view-mode toggle does.
 */
public final class SortMenuCallbacks implements ZeroArgAction {
    public final Browse3RadioFragment fragment;
    public final int kind;

    public SortMenuCallbacks(Browse3RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                return this.fragment.currentSortMode();
            case 5:
                this.fragment.scrollAnchorKeeper().restorePendingAnchorAfterFrame();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("no sort menu callback " + this.kind);
        }
    }
}
