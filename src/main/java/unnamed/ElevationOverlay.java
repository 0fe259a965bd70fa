package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryContentAvailabilityLoader;

import java.util.Collections;
import java.util.List;

/**
 * A callback over one captured value, whose role kind picks: 10 the one song (Song2) a delete
 * dialog deletes, 15 the scroll of a podcast episode screen (PodcastEpisodeFragment), 19 the
 * radio library availability that a child tabs controller applies; 17 and 23 only hold their
 * value (an extractors factory, a content resolver) for the code that reads payload.
 */
public final class ElevationOverlay implements DeleteDialog.ListSongsRef, NestedScrollView.OnScrollChangeListener,
        RadioLibraryContentAvailabilityLoader.Callback {
    public final int kind;
    public final Object payload;

    public ElevationOverlay(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 10: the song as a one-song list.
     */
    @Override
    public List get() {
        return Collections.singletonList(this.payload);
    }

    /**
     * Kind 15: the scroll-to-top button shows once the screen is off its top, and the next page
     * loads when a downward scroll reaches the end.
     */
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PodcastEpisodeFragment fragment = (PodcastEpisodeFragment) this.payload;
        View scrollTop = fragment.scrollTopButton;
        if (scrollTop != null) {
            scrollTop.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
        }
        if (scrollY > oldScrollY && !view.canScrollVertically(1)) {
            fragment.loadMore();
        }
    }

    /**
     * Kind 19: shows or hides the radio library tab.
     */
    @Override
    public void onLoaded(boolean hasContent) {
        RadioChildTabsFragmentController.applyLibraryContentAvailability((RadioChildTabsFragmentController) this.payload, hasContent);
    }
}
