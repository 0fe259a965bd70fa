package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Takes the clicks on a toolbar's menu items (the player screen's toolbar, or an action bar's
 * menu handed on to its window callback).
 */
public interface FragmentEventListener extends Toolbar.OnMenuItemClickListener {
}
