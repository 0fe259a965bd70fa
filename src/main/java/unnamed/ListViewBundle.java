package unnamed;

import android.widget.FrameLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;

/**
 * The list frame PlaybackHelper.buildListView makes: the frame, its list, the state panel over it
 * and the scroll-to-top button.
 */
public final class ListViewBundle {
    public final FrameLayout container;
    public final FocusSafeRecyclerView recyclerView;
    public final ProgressMessageView stateView;
    public final IconImageButton actionIcon;

    public ListViewBundle(FrameLayout container, FocusSafeRecyclerView recyclerView, ProgressMessageView stateView, IconImageButton actionIcon) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.actionIcon = actionIcon;
    }
}
