package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingArtworkBitmapLoader;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingArtworkMenuActionHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuReducer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingShareLauncher;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The podcast player's overflow menu clicks (DispatchingClickListener 13): the sleep timer opens
 * the player's dialog and share sends the episode shown. The artwork items (save image, download,
 * screen colours) take the now-playing screen's artwork steps over the sheet's own state: the
 * sheet's menu state, its artwork view and the radio service. The helpers the click handler hands
 * in have no body and stay unused.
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
        if (itemId == RadioNowPlayingOverflowMenuPresenter.MENU_SAVE_IMAGE) {
            // The sheet holds no resolved bitmap: the episode's artwork is downloaded, else the shown one is taken.
            return RadioNowPlayingArtworkMenuActionHandler.saveImage(fragment, snapshot, (shown, onReady) ->
                    RadioNowPlayingArtworkBitmapLoader.load(fragment, context, null, shown, null, shown.logoUrl, fragment.artworkView, bitmap -> { }, onReady));
        }
        MutableStateFlow menuState = ((PodcastPlayerViewModel) fragment.viewModel.getValue()).overflowMenuState;
        RadioNowPlayingOverflowMenuState current = (RadioNowPlayingOverflowMenuState) menuState.getValue();
        if (itemId == RadioNowPlayingOverflowMenuPresenter.MENU_TOGGLE_SCREEN) {
            RadioNowPlayingOverflowMenuState toggled = RadioNowPlayingOverflowMenuReducer.togglePaletteOnScreen(current);
            menuState.setValue(toggled);
            return RadioNowPlayingArtworkMenuActionHandler.toggleScreenArtworkColors(fragment, item, toggled.getPaletteOnScreenEnabled(),
                    SettingsManager.getInstance(), fragment::updateViews);
        }
        if (itemId == RadioNowPlayingOverflowMenuPresenter.MENU_TOGGLE_DOWNLOAD) {
            RadioNowPlayingOverflowMenuState toggled = RadioNowPlayingOverflowMenuReducer.toggleDownload(current);
            menuState.setValue(toggled);
            // The sheet keeps no stream-title metadata, so no track artwork is fetched from here; turning
            // downloads off clears the artwork the service resolved.
            return RadioNowPlayingArtworkMenuActionHandler.toggleDownloadArtwork(fragment, toggled.getArtworkDownloadEnabled(), item, snapshot,
                    SettingsManager.getInstance(), "", "", stationId -> false, () -> { },
                    (stationId, artworkUrl) -> {
                        com.privelor.jukebox.RadioPlaybackService service = RadioUtils2.getPlaybackService();
                        if (service != null) {
                            service.updateResolvedArtwork(stationId, artworkUrl);
                        }
                    }, (artist, title, stationId) -> { }, fragment::updateViews);
        }
        return false;
    }
}
