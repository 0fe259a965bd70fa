/*
 * Builds and shows a two-item single-choice popup on the clicked view for a recording list.
 * Variant 0 offers grouping by type or none, and any other variant offers sorting by date or name.
 * The fragment's current mode string decides which item starts checked. A selection goes back to
 * the fragment's onModeSelected with a menu index and the chosen item id.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class SortMenuFunction implements OneArgFunction {

    public final int variant;
    public final RecordingListFragment host;
    public final Context context;

    public SortMenuFunction(final RecordingListFragment host, final Context context, final int variant) {
        this.variant = variant;
        this.host = host;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (variant) {
            case 0: {
                final Unit value = Unit.INSTANCE;
                final Context ctx = context;
                final RecordingListFragment frag = host;
                final View btn = (View) o;
                PopupMenu menu = PopupMenuCreator.newInstance(btn);
                // Item ids 1 and 2 are what onModeSelected receives, and order values 0 and 1 fix
                // the display order.
                menu.getMenu().add(Menu.NONE, 1, 0, R.string.recording_group_type)
                        .setChecked(PlaybackUtils.objectsEqual(frag.groupMode, "type"));
                menu.getMenu().add(Menu.NONE, 2, 1, R.string.recording_group_none)
                        .setChecked(PlaybackUtils.objectsEqual(frag.groupMode, "none"));
                // The exclusive checkable group makes the items act as radio buttons; if groupMode
                // matches neither string, no item starts checked.
                menu.getMenu().setGroupCheckable(Menu.NONE, true, true);
                menu.setOnMenuItemClickListener(item -> frag.onModeSelected(1, item.getItemId()));
                PopupMenuCreator.showThemed(menu, btn);
                // Both branches return Unit.INSTANCE.
                return value;
            }

            default: {
                final Unit value = Unit.INSTANCE;
                final Context ctx = context;
                final RecordingListFragment frag = host;
                final View btn = (View) o;
                PopupMenu menu = PopupMenuCreator.newInstance(btn);
                menu.getMenu().add(Menu.NONE, 1, 0, R.string.sort_episode_date)
                        .setChecked(PlaybackUtils.objectsEqual(frag.sortMode, "date"));
                menu.getMenu().add(Menu.NONE, 2, 1, R.string.sort_name)
                        .setChecked(PlaybackUtils.objectsEqual(frag.sortMode, "name"));
                menu.getMenu().setGroupCheckable(Menu.NONE, true, true);
                // Passes 0 where the group menu passes 1, so onModeSelected can tell the two menus
                // apart by that first argument.
                menu.setOnMenuItemClickListener(item -> frag.onModeSelected(0, item.getItemId()));
                PopupMenuCreator.showThemed(menu, btn);
                return value;
            }
        }
    }
}
