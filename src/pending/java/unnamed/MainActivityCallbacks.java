package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;

/**
 * One object serves three callback interfaces. index affects only onEvent.
 */
public final class MainActivityCallbacks implements EventListener2, PlayStoreLifecycleCoordinator.SharedRadioTargetConsumer, InsetsListener {
    public final int index;
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity2, int i) {
        this.index = i;
        this.activity = activity2;
    }

    @Override
    public void accept(SharedRadioTarget radioTarget) {
        MainActivity.consumeSharedRadioTarget(this.activity, radioTarget);
    }

    @Override
    public void onEvent(Object obj) {
        int index = this.index;
        MainActivity activity2 = this.activity;
        LaunchResult result = (LaunchResult) obj;
        // Index 0 handles the restored file-write permission result. Every other index handles the
        // backup destination result.
        switch (index) {
            case 0:
                MainActivity.handleRestoredFileWritePermissionResult(activity2, result);
                return;
            default:
                MainActivity.handleBackupDestinationResult(activity2, result);
                return;
        }
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        return MainActivity.applyRootInsets(this.activity, view, insets);
    }
}
