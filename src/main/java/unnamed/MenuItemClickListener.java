/*
 * Redeclares PopupMenu's item-click callback so implementations can be handed to a PopupMenu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener extends androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
