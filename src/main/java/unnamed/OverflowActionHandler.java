package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingShareLauncher;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The podcast player's overflow menu clicks (DispatchingClickListener 13): the sleep timer opens
 * the player's dialog and share sends the episode shown. The artwork items (save image, download,
 * screen colours) go through the helpers the click handler hands in, whose bodies are not in the
 * first commit.
 */
public final class OverflowActionHandler implements RadioNowPlayingOverflowMenuPresenter.MenuItemHandler {
    public final PodcastPlayerFragment fragment;
    public final RadioNowPlayingSnapshot snapshot;
    public final OverflowMenuCallback menuCallback;
    public final ProgressUpdater progressUpdater;
    public final ObjectPool objectPool;
    public final ProductQueryBuilder productQueryBuilder;
    public final ProgressUpdater secondProgressUpdater;
    public final OverflowMenuAction menuAction;
    public final Context context;

    public OverflowActionHandler(PodcastPlayerFragment fragment, RadioNowPlayingSnapshot snapshot,
            OverflowMenuCallback menuCallback, ProgressUpdater progressUpdater, ObjectPool objectPool,
            ProductQueryBuilder productQueryBuilder, ProgressUpdater secondProgressUpdater,
            OverflowMenuAction menuAction, Context context) {
        this.fragment = fragment;
        this.snapshot = snapshot;
        this.menuCallback = menuCallback;
        this.progressUpdater = progressUpdater;
        this.objectPool = objectPool;
        this.productQueryBuilder = productQueryBuilder;
        this.secondProgressUpdater = secondProgressUpdater;
        this.menuAction = menuAction;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_sleep_timer) {
            fragment.showSleepTimerDialog();
            return true;
        }
        if (itemId == RadioNowPlayingOverflowMenuPresenter.MENU_SHARE) {
            RadioNowPlayingShareLauncher.share(fragment, snapshot);
            return true;
        }
        // The artwork items: no code of the first commit gives the helpers' steps.
        throw new UnsupportedOperationException("OverflowActionHandler.onMenuItemSelected " + itemId + ": not in the first commit");
    }
}
