/*
 * Many zero-argument callbacks share this one class. Each instance binds the fragment and an
 * index, and invoke reads the fragment's value again on every call rather than caching it. This
 * way FilterViewModel sees the selection as it stands at that moment.
 */
package unnamed;

import kotlin.Unit;

/**
 * The radio browse fragment's current selection as FilterViewModel reads it (index 12 to 22), and
 * the reload after local availability was cleared (13).
 */
public final class CategoryCallbacks implements ZeroArgAction {
    public final int index;
    public final Browse3RadioFragment fragment;

    public CategoryCallbacks(Browse3RadioFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Browse3RadioFragment fragment = this.fragment;
        // No case handles index 20, so it falls to default, as does any index below 12 or above
        // 22.
        switch (this.index) {
            case 12:
                return fragment.getSourceType();
            case 13:
                // Index 13 is the only case with a side effect, and it returns Unit instead of a
                // value.
                fragment.retryCurrentBrowseSurface();
                return Unit.INSTANCE;
            case 14:
                return fragment.getCategory();
            case 15:
                return fragment.getSubFilter();
            case 16:
                return fragment.getMood();
            case 17:
                return fragment.getPersonalSource();
            case 18:
                return fragment.getPlaylistId();
            case 19:
                // Index 19 reads the state's selection directly rather than through a getter, so
                // it returns whatever chip selections the state holds at the moment of the call.
                return fragment.getState().selection.chipSelections;
            case 21:
                return fragment.getCountry();
            case 22:
                return fragment.getLanguage();
            default:
                throw new IllegalArgumentException("no selection callback " + this.index);
        }
    }
}
