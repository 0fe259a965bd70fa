package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController;

/**
 * A posted step chosen by kind on one captured value: the callback run once a sleep timer is set
 * (4, 5), the local library's breadcrumb row scrolled to its end (18), and the recording dialog's
 * stop (26).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18:
                ((HorizontalScrollView) ((MultiRoleHolder) this.target).third).fullScroll(View.FOCUS_RIGHT);
                return;
            case 26:
                RadioRecordingDialogFragmentController.invokeStopFromDialogDefault((RadioRecordingDialogFragmentController) this.target);
                return;
            default:
                ((Runnable) this.target).run();
        }
    }
}
