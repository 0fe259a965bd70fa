package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogCoordinator;

/** Opens the features dialog from a recording message: 0 from the upgrade message, 1 from the saved feedback. */
public final class FeaturesDialogLauncher implements Runnable {
    public final RadioFragment fragment;
    public final int kind;

    public FeaturesDialogLauncher(RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            RadioRecordingDialogCoordinator.invokeUpgradeFeatures(fragment);
        } else {
            RadioRecordingDialogCoordinator.invokeSavedFeatures(fragment);
        }
    }
}
