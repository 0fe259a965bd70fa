package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * The items of the local music sort strip's menus (MenuClickListener): ids from 10000 pick a sort
 * field, from 20000 a row form and from 30000 a grid column count, each by its offset. The choice
 * goes to the screen's controller for the section the strip shows.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MultiRoleHolder owner;
    /** 0 the sort-field menu, 1 the view menu. */
    public final int kind;

    public MenuItemListener(MultiRoleHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        LocalMusicScreen state = (LocalMusicScreen) this.owner.third;
        if (state == null) {
            return false;
        }
        ValueConsumer intents = (ValueConsumer) this.owner.first;
        int id = item.getItemId();
        if (id >= 30000) {
            intents.invoke(new SelectTabAction(state.activeCollection, id - 30000));
        } else if (id >= 20000) {
            intents.invoke(new SelectFilterAction(state.activeCollection, ViewMode.values()[id - 20000]));
        } else if (id >= 10000) {
            intents.invoke(new SetSort(state.activeCollection, ItemSortField.values()[id - 10000], state.presentation.direction));
        } else {
            return false;
        }
        return true;
    }
}
