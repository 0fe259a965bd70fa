/*
 * Holds a toolbar and an action code and performs that single action only when run, choosing
 * between collapsing the action view, rebuilding the menu, hooking the overflow button and styling
 * the popup.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;

/**
 * Each action is a separate runnable so it can be posted against the toolbar. Any action above 4
 * runs apply, as 3 and 4 do.
 */
public final class ToolbarActionRunnable implements Runnable {

    /**
     * Fixed at construction: 0 to 2 pick distinct actions, and every other value styles the popup.
     */
    public final int action;
    public final Toolbar toolbar;

    public ToolbarActionRunnable(final Toolbar toolbar, final int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.toolbar.collapseActionView();
                break;
            }
            case 1: {
                this.toolbar.invalidateMenu();
                break;
            }
            case 2: {
                ToolbarPopupStyler.hookOverflowButton(this.toolbar);
                break;
            }
            case 3: {
                ToolbarPopupStyler.apply(this.toolbar);
                break;
            }
            case 4: {
                ToolbarPopupStyler.apply(this.toolbar);
                break;
            }
            // Negative codes also land here and apply the popup styling.
            default: {
                ToolbarPopupStyler.apply(this.toolbar);
            }
        }
    }
}
