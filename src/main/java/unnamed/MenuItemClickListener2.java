/*
 * Handles a menu click in one of three ways, chosen by kind; first and second hold different
 * objects depending on that kind. Kind 0 turns the item id into a library action request. Kind 1
 * hands the click to the queue fragment, and any other kind uses it to pick a sort option in the
 * radio queue sheet.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;

import java.util.List;

public final class MenuItemClickListener2 implements MenuItemClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public MenuItemClickListener2(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (kind) {
      case 0: {
        TypedHolder holder = (TypedHolder) first;
        Media media = (Media) second;
        // Menu item ids are offset by 10000 from the action index.
        LibraryAction action =
            (LibraryAction)
                CollectionUtils.getOrNull(
                    item.getItemId() - 10000,
                    LibraryAction.VALUES);
        // An id that has no action maps to null, and the click is then reported as not handled.
        if (action == null) {
          return false;
        } else {
          ((OneArgFunction) holder.secondary).invoke(
                  new ActionRequest(
                      media.key,
                      action,
                      media.playlistSongIndex));
          return true;
        }
      }
      // For kind 1, first is the fragment and second is a View; the default kind expects a List
      // and then the sheet fragment.
      case 1:
        return QueueFragment.handleMenuClick(
            (QueueFragment) first,
            (View) second,
            item);
      default:
        return RadioQueueBottomSheetDialogFragment.selectSortOption(
            (List) first,
            (RadioQueueBottomSheetDialogFragment) second,
            item);
    }
  }
}
