/*
 * Defines the callback contract for an AppCompat ActionMode: creating and preparing the mode
 * receive its Menu, item clicks return a boolean, and destruction ends it.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {
    boolean onActionItemClicked(ActionMode actionMode2, MenuItem menuItem);

    void onDestroyActionMode(ActionMode actionMode2);

    boolean onCreateActionMode(ActionMode actionMode2, Menu menu);

    boolean onPrepareActionMode(ActionMode actionMode2, Menu menu);
}
