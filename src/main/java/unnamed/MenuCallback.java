package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu's callback: an item was selected, or the menu's mode changed.
 */
public interface MenuCallback extends MenuBuilder.Callback {
}
