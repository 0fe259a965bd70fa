package unnamed;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarTintPresenter;

/**
 * A posted step with one int value, chosen by kind. Kind 2 shows the billing manager's message
 * (value is its string resource). Kind 11 tints the toolbar (owner) again with the color in value,
 * after the pass that posted it. Kind 15 reports the tag writer's (owner) progress after the file at
 * index value, the same step TaggerTask.run reports. Kind 10 redraws the row at value of the radio
 * genre screen's (owner) top list after its favourite changed. Kind 4 runs the radio browse rows
 * layout refresh (TaskRunnable3 1) again as attempt value + 1.
 */
public final class ToastRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object owner;

    public ToastRunnable(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                Toast.makeText(((BillingManager) owner).appContext, value, Toast.LENGTH_LONG).show();
                return;
            case 4: {
                // The rows layout refresh again (TaskRunnable3 1 posted this 250 ms before), as
                // attempt value + 1 on the renderer's list.
                BrowseResultsRenderer renderer = (BrowseResultsRenderer) owner;
                android.view.View list = renderer.host.fragment.recyclerView;
                if (list != null) {
                    new TaskRunnable3(renderer, list, value + 1, 1).run();
                }
                return;
            }
            case 10:
                TopStationsAdapter topAdapter = ((RadioGenreFragment) owner).topAdapter;
                if (topAdapter != null && value >= 0 && value < topAdapter.getItemCount()) {
                    topAdapter.notifyItemChanged(value);
                }
                return;
            case 11:
                RadioToolbarTintPresenter.enforce((Toolbar) owner, value);
                return;
            case 15:
                TaggerTask task = (TaggerTask) owner;
                task.tagSource.onProgress(value + 1, task.paths.size());
                return;
        }
    }
}
