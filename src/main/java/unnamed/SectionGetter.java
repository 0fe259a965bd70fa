package unnamed;

import kotlin.Unit;

/**
 * One class serves the genre screen's zero-argument providers; $id picks which. Holder ids return
 * the fragment itself, whose fields the binders read through {@link #fragment}. Any other id does
 * nothing and returns Unit.
 */
public final class SectionGetter implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public SectionGetter(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 1:
            case 2:
            case 4:
            case 5:
                return fragment;
            case 0:
                return fragment.currentTab;
            case 3:
                // The stack is inside a favorite genre while the favorites tab mode is on.
                return fragment.isFavoritesTab();
            default:
                return Unit.INSTANCE;
        }
    }
}
