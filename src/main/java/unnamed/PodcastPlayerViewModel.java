package unnamed;

import androidx.lifecycle.ViewModel;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The podcast player sheet's state kept by its activity: the now-playing overflow menu state,
 * which starts from the saved settings.
 */
public final class PodcastPlayerViewModel extends ViewModel {
    public final MutableStateFlow overflowMenuState =
            StateFlowKt.MutableStateFlow(RadioNowPlayingOverflowMenuState.from(SettingsManager.getInstance()));
}
