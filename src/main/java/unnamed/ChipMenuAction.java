package unnamed;

import kotlin.Unit;

/**
 * An action chip of the radio browse filter bar (RadioSectionBuilder); kind picks it: 3 the
 * podcasts chip opens the podcast shortcut, 4 the recordings chip opens the recordings menu, 5 the
 * sort chip of the sub-category row toggles the sort order.
 */
public final class ChipMenuAction implements ZeroArgAction {
    public final ChipBarActions menu;
    public final int kind;

    public ChipMenuAction(ChipBarActions menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                menu.openPodcastShortcut.invoke();
                break;
            case 4:
                menu.showRecordingsMenu.invoke();
                break;
            case 5:
                menu.toggleSort.invoke();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
