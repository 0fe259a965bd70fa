/*
 * Adapts four controller calls to one Consumer, with the kind fixed at construction choosing which
 * method accept() calls and how the target and the value are cast. Kind 0 passes a String to the
 * metadata controller's log. Kind 1 passes a View to RadioFragmentBaseLegacy.onFragmentViewClick.
 * Kind 2 passes a View to the toolbar controller's applyRootSafeInsets. Any other kind passes the
 * View to the now-playing dialog controller's accessApplyEffects.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController;


import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public void accept(Object value) {
        int i = this.kind;
        Object obj = this.target;
        // Target and value must match the kind: for example, kind 2 with a non-View value throws
        // ClassCastException before the controller is reached.
        switch (i) {
            case 0:
                ((RadioMetadataFragmentController) obj).log((String) value);
                return;
            case 1:
                RadioFragmentBaseLegacy.onFragmentViewClick((RadioFragmentBaseLegacy) obj, (View) value);
                return;
            case 2:
                ((RadioToolbarFragmentController) obj).applyRootSafeInsets((View) value);
                return;
            default:
                RadioNowPlayingDialogFragmentController.accessApplyEffects((RadioNowPlayingDialogFragmentController) obj, (View) value);
                return;
        }
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        int i = this.kind;
        // Composition is the Consumer default: this accept runs first, then the given consumer's,
        // whatever the kind.
        return Consumer.super.andThen(consumer);
    }
}
