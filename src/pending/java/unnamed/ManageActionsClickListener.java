package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The manage button of a saved card: a menu of the card's actions, move up and move down when it
 * has them, and remove, which asks first (PodcastSavedFragment.showRemoveDialog with the card's
 * title).
 */
public final class ManageActionsClickListener implements View.OnClickListener {
    public final PodcastSavedFragment fragment;
    public final ZeroArgAction moveUpAction;
    public final ZeroArgAction moveDownAction;
    public final ZeroArgAction removeAction;
    public final String removeTitle;
    public final int kind;

    public ManageActionsClickListener(PodcastSavedFragment fragment, ZeroArgAction moveUpAction, ZeroArgAction moveDownAction, ZeroArgAction removeAction, String removeTitle, int kind) {
        this.fragment = fragment;
        this.moveUpAction = moveUpAction;
        this.moveDownAction = moveDownAction;
        this.removeAction = removeAction;
        this.removeTitle = removeTitle;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        if (this.moveUpAction != null) {
            menu.getMenu().add(0, 1, 0, R.string.podcast_saved_move_up_action);
        }
        if (this.moveDownAction != null) {
            menu.getMenu().add(0, 2, 1, R.string.podcast_saved_move_down_action);
        }
        if (this.removeAction != null) {
            menu.getMenu().add(0, 3, 2, R.string.remove_from_queue);
        }
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    this.moveUpAction.invoke();
                    return true;
                case 2:
                    this.moveDownAction.invoke();
                    return true;
                default:
                    this.fragment.showRemoveDialog(this.removeTitle, this.removeAction);
                    return true;
            }
        });
        menu.show();
    }
}
