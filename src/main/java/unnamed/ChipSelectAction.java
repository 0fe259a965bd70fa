package unnamed;

import kotlin.Unit;

/**
 * A value chip of the radio browse filter bar (RadioSectionBuilder); kind picks what a tap selects:
 * 0 a MusicCategory, 1 a mood (DownloadSource), 2 a radio playlist (PlaylistItem), 3 a personal
 * source (PlaylistSource), 4 a source kind of the source row.
 */
public final class ChipSelectAction implements ZeroArgAction {
    public final ChipBarActions menu;
    public final Object value;
    public final int kind;

    public ChipSelectAction(ChipBarActions menu, Object value, int kind) {
        this.menu = menu;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                menu.selectCategory.invoke(value);
                break;
            case 1:
                menu.selectMood.invoke(value);
                break;
            case 2:
                menu.chipLambda10.invoke(value);
                break;
            case 3:
                menu.chipLambda9.invoke(value);
                break;
            case 4:
                menu.selectSourceType.invoke(value);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
