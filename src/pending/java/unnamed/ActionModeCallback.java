package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callbacks for an action mode's lifecycle: create, prepare, item clicks and destroy.
 */
public interface ActionModeCallback {
    boolean onActionItemClicked(ActionMode2 actionMode2, MenuItem menuItem);

    void onDestroyActionMode(ActionMode2 actionMode2);

    boolean onCreateActionMode(ActionMode2 actionMode2, Menu menu);

    boolean onPrepareActionMode(ActionMode2 actionMode2, Menu menu);
}
