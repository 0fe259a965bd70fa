/*
 * Routes a menu-item click to one of three handler types, with kind choosing the branch and
 * handler supplying the object that branch casts to. The boolean each handler returns is passed
 * straight back as the click result.
 */
package unnamed;

import android.view.MenuItem;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioOverflowMenuPresenter;

public final class MenuItemClickDispatcher implements MenuItemClickListener {
    public final int kind;
    public final Object handler;

    public MenuItemClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.handler = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.handler;
        // Kind 0 expects a now-playing MenuItemHandler and kind 1 a toolbar MenuItemHandler. Any
        // other kind expects the queue bottom sheet fragment. A handler of the wrong type throws
        // ClassCastException here.
        switch (i) {
            case 0:
                RadioNowPlayingOverflowMenuPresenter.MenuItemHandler menuItemHandler = (RadioNowPlayingOverflowMenuPresenter.MenuItemHandler) obj;
                return menuItemHandler.onMenuItemSelected(menuItem);
            case 1:
                RadioOverflowMenuPresenter.MenuItemHandler menuItemHandler2 = (RadioOverflowMenuPresenter.MenuItemHandler) obj;
                // Kind 1 goes through the presenter's static dispatch helper, not a method on the
                // handler itself.
                return RadioOverflowMenuPresenter.dispatchMenuItemClick(menuItemHandler2, menuItem);
            default:
                return ((RadioQueueBottomSheetDialogFragment) obj).onOverflowItemSelected(menuItem);
        }
    }
}
