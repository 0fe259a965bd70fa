package unnamed;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The divider item that MenuItemFlattener puts around a submenu's items: an item of no group, id or
 * title.
 */
public final class MenuSeparator extends ActionMenuItem {
    public MenuSeparator() {
        super(null, 0, 0, 0, 0, null);
    }
}
