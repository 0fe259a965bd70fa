package unnamed;

import kotlin.Unit;

/**
 * A sub-filter chip of the radio browse filter bar (RadioSectionBuilder): a tap selects the
 * sub-filter by id. kind is 0 on the sub-category row and 1 on the top-filters row.
 */
public final class SubFilterSelectAction implements ZeroArgAction {
    public final ChipBarActions menu;
    public final MusicSubFilter subFilter;
    public final int kind;

    public SubFilterSelectAction(ChipBarActions menu, MusicSubFilter subFilter, int kind) {
        this.menu = menu;
        this.subFilter = subFilter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        menu.selectSubFilter.invoke(subFilter.id);
        return Unit.INSTANCE;
    }
}
