package unnamed;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import kotlin.jvm.functions.Function0;

/**
 * The callbacks a binder of the radio genre screen holds (its NavigationActions and ActionGroup
 * binders are of this kind). As the station selection mode, slot keeps the active action mode,
 * provider gets the activity, holder is the screen that counts the selection, gate tells whether
 * the fragment is attached, and playlistAction, favoritesAction and blacklistAction act on the
 * stations that stationSources selects. As the station opener, slot reports a failure, bundle
 * names the screen and its lists, provider gates on the owner, menuCallback opens podcasts and
 * audiobooks, and playStarted and stationPlayed follow a play. As a job holder, handle is the job.
 */
public class ListenerBundle {
    public Object slot;
    public Object bundle;
    public Object provider;
    public Object gate;
    public Object holder;
    public Object menuCallback;
    public Object playStarted;
    public Object stationPlayed;
    public Object handle;
    public Object stationSources;
    public Object playlistAction;
    public Object favoritesAction;
    public Object blacklistAction;

    /** Starts the selection mode, unless one is active or no activity is at hand. */
    public void showActionMode() {
        if (slot != null) {
            return;
        }
        Object activity = ((Function0) provider).invoke();
        if (activity instanceof AppCompatActivity) {
            slot = ((AppCompatActivity) activity).startSupportActionMode(new MultiRoleDelegate(25, this, activity, false));
        }
    }

    /** Ends the selection mode; its end clears the selection. */
    public void dismissActionMode() {
        ActionMode mode = (ActionMode) slot;
        slot = null;
        if (mode != null) {
            mode.finish();
        }
    }

    /** Shows how many stations are selected as the mode's title. */
    public void updateTitle() {
        ActionMode mode = (ActionMode) slot;
        if (mode != null) {
            mode.setTitle(((ActionModeHost) holder).getSelectedCount() + " selected");
        }
    }

    /** The station actions are enabled only while a station is selected. */
    public void updateMenu(Menu menu) {
        boolean anySelected = ((ActionModeHost) holder).getSelectedCount() > 0;
        for (int index = 0; index < menu.size(); index++) {
            menu.getItem(index).setEnabled(anySelected);
        }
    }
}
