/*
 * Adapts two stored objects to many callback interfaces, casting first and second to whatever
 * types each called interface needs. Only accept and then consult kind. accept either forwards a
 * controller request to the session service or attaches a Surface to the player, and then either
 * evicts a cache key or schedules follow-up work. onEvent fans an event out to both slots, and the
 * remaining methods pass both slots to static helpers on radio UI controllers. All three fields
 * are final, so an instance's role is fixed at construction.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.fragment.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.Surface;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeRefreshActions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerStationRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerModeChanged;
import com.google.android.gms.tasks.Continuation;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MultiHandler implements Consumer4, WpEventListener,
        RadioMiniPlayerStationRenderer.SubtitleBinder, RadioNowPlayingOverflowMenuPresenter.MenuItemHandler,
        PageBinder, RadioVisualizerModeChanged, Continuation {
    /**
     * Selects the branch in accept and then; the other methods ignore it. A mismatch between kind
     * and the types stored in first and second shows up only as a ClassCastException at call time.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Passes the tab and position with both slots to RadioPagerSetupBinder.bindTabTitle; bind,
     * onMenuItemSelected and onModeChanged delegate the same way, each to its own static helper.
     */
    @Override
    public void bindPage(TabLayout.Tab pageHolder, int i) {
        RadioPagerSetupBinder.bindTabTitle((Fragment) this.first, (ScreenSliderPagerFragment) this.second, pageHolder, i);
    }

    @Override
    public void accept(Object obj) {
        FakeSurfaceHolder surfaceHolder;
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ControllerCallbackHandler handler = (ControllerCallbackHandler) first;
                ControllerRequest request = (ControllerRequest) second;
                WrappedPlayer player = (WrappedPlayer) obj;
                // The service is looked up on every call, and a missing or released service drops
                // the request silently. The request is passed with false here, where
                // PlaybackControlAction passes true.
                MediaSessionServiceImpl service = (MediaSessionServiceImpl) handler.serviceRef.get();
                if (service != null && !service.isReleased()) {
                    service.dispatchRequest(request, false);
                }
                break;
            case 2:
                ControllerCallbackHandler surfaceHandler = (ControllerCallbackHandler) first;
                Surface surface = (Surface) second;
                WrappedPlayer surfacePlayer = (WrappedPlayer) obj;
                ((MediaSessionServiceImpl) surfaceHandler.serviceRef.get()).getClass();
                // A null surface detaches video: both the player's holder and the handler's stored
                // holder are cleared.
                if (surface == null) {
                    surfacePlayer.setVideoSurfaceHolder(null);
                    surfaceHandler.surfaceHolder = null;
                    return;
                }
                surfaceHolder = new FakeSurfaceHolder(surface);
                // Stores the new FakeSurfaceHolder on the handler before handing it to the player;
                // kinds other than 0 and 2 do nothing in accept.
                surfaceHandler.surfaceHolder = surfaceHolder;
                surfacePlayer.setVideoSurfaceHolder(surfaceHolder);
                break;
        }
    }

    @Override
    public void bind(String str, String str2) {
        RadioMiniPlayerHostController.refreshStripSubtitle((RadioMiniPlayerChromeRefreshActions) this.first, (RadioMiniPlayerHostController) this.second, str, str2);
    }

    @Override
    public void onEvent(PickerEvent event) {
        ((WpEventListener) this.first).onEvent(event);
        ((WpEventListener) this.second).onEvent(event);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return RadioNowPlayingOverflowFragmentController.handleMenuItem((RadioNowPlayingOverflowFragmentController) this.first, (RadioNowPlayingSnapshot) this.second, menuItem);
    }

    @Override
    public void onModeChanged(int i) {
        RadioVisualizerFragmentController.dispatchPreferenceModeChanged((RadioVisualizerFragmentController) this.first, (Runnable) this.second, i);
    }

    /**
     * Kind 12 evicts the key from the cache and returns the incoming task unchanged. Every other
     * kind ignores the task's result and returns a new Task that runs MultiTaskCallable with code
     * 5 on the wrapper's executor.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 12:
                GlContextHolder presetLoader = (GlContextHolder) first;
                String key = (String) this.second;
                // Locking on presetLoader serializes this removal with any other block
                // synchronized on the same object.
                synchronized (presetLoader) {
                    ((ArrayMap) presetLoader.cache).remove(key);
                }
                return task;
            default:
                RemoteConfigWrapper remoteConfigWrapper = (RemoteConfigWrapper) this.first;
                PositionHolder holder = (PositionHolder) this.second;
                return Tasks.call(remoteConfigWrapper.executor, new MultiTaskCallable(remoteConfigWrapper, holder, 5));
        }
    }
}
