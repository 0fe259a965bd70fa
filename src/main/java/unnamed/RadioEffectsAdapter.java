/*
 * Exposes a RadioNowPlayingDialogFragmentController through four small interfaces: dismissing,
 * supplying the visualizer view, reporting whether the fragment is added, and reporting whether
 * snowfall is on. Each call is forwarded to a static access method of the controller, together
 * with the held instance.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioDialogDismissRequestAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsDialogViewProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsKeepSnowProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsReadyProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController;

public final class RadioEffectsAdapter implements RadioDialogDismissRequestAction, RadioEffectsReadyProvider, RadioEffectsDialogViewProvider, RadioEffectsKeepSnowProvider {
	public final RadioNowPlayingDialogFragmentController controller;
	public RadioEffectsAdapter(RadioNowPlayingDialogFragmentController controller) {
		this.controller = controller;
	}
	@Override
	public void dismiss(boolean b) {
		// The dismiss flag is passed through unchanged; what it selects is decided by the
		// controller.
		RadioNowPlayingDialogFragmentController.accessOpenDismiss(this.controller, b);
	}
	@Override
	public View getView() {
		return RadioNowPlayingDialogFragmentController.accessVisualizerView(this.controller);
	}
	@Override
	public boolean isReady() {
		// Readiness is whether the controller's fragment is added, as its accessor reports.
		return RadioNowPlayingDialogFragmentController.accessFragmentAdded(this.controller);
	}
	@Override
	public boolean shouldKeepSnow() {
		return RadioNowPlayingDialogFragmentController.accessSnowfallEnabled(this.controller);
	}
}
