/*
 * Forwards three kinds of callbacks to static methods of MainActivity, always passing the activity
 * given at construction. A shared radio target goes to consumeSharedRadioTarget. Window insets go
 * to applyRootInsets, whose result is returned. Activity results go to one of two handlers.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;

/**
 * One object serves three callback interfaces. index affects only onActivityResult.
 */
public final class MainActivityCallbacks implements ActivityResultCallback, PlayStoreLifecycleCoordinator.SharedRadioTargetConsumer, OnApplyWindowInsetsListener {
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
    public void onActivityResult(Object obj) {
        int index = this.index;
        MainActivity activity2 = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // An index of 0 sends the result to handleRestoredFileWritePermissionResult. Any other
        // value, not only 1, sends it to handleBackupDestinationResult. The incoming object is
        // cast to ActivityResult.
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
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return MainActivity.applyRootInsets(this.activity, view, insets);
    }
}
