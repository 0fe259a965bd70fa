/*
 * Runnable that carries an activity, a list and a kind, and when run calls one of five static
 * MainActivity restored-file steps with that activity and list.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

import java.util.List;

public final class MainActivityTask implements Runnable {

    public final List target;
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, List target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        var target = this.target;
        var activity = this.activity;
        // Kinds 0 to 3 map to fixed steps; any other value, including negatives, runs
        // showRestoredFileApplyNudge.
        switch (this.kind) {
            case 0 -> MainActivity.runRestoredFileApplyNow(activity, target);
            case 1 -> MainActivity.applyRestoredFileOverrides(activity, target);
            case 2 -> MainActivity.runRestoredFileApplyFromPermission(activity, target);
            case 3 -> MainActivity.requestRestoredFilePermission(activity, target);
            default -> MainActivity.showRestoredFileApplyNudge(activity, target);
        }
    }
}
