/*
 * A Runnable that holds the arguments for one recording-repeat click in the radio now-playing
 * dialog: the controller, the clicked view, a context, two colour providers, a loading-state
 * provider and an icon-refresh callback. Each run call passes the same captured references to the
 * binder's static handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioDialogColorProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioDialogLoadingStateProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogInteractionBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController;

/**
 * The now-playing dialog's recording-repeat click (kind 1): hands the controller, view and
 * providers to RadioNowPlayingDialogInteractionBinder.handleRecordingRepeatClick when it runs.
 */
public final class RecordingRepeatClickListener implements Runnable {
    public final int kind;
    public final RadioNowPlayingRecordingRepeatController controller;
    public final View view;
    public final Context context;
    public final RadioDialogColorProvider accentColorProvider;
    public final RadioDialogColorProvider activeColorProvider;
    public final RadioDialogLoadingStateProvider loadingStateProvider;
    public final Runnable refreshIcon;

    /**
     * Every value is captured here, so each run uses these references, not any later ones. The
     * kind value comes last, after the seven arguments the handler takes.
     */
    public RecordingRepeatClickListener(RadioNowPlayingRecordingRepeatController controller, View view, Context context,
            RadioDialogColorProvider accentColorProvider, RadioDialogColorProvider activeColorProvider,
            RadioDialogLoadingStateProvider loadingStateProvider, Runnable refreshIcon, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.view = view;
        this.context = context;
        this.accentColorProvider = accentColorProvider;
        this.activeColorProvider = activeColorProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.refreshIcon = refreshIcon;
    }

    /**
     * Has no state of its own: it can run any number of times, and each run makes the same handler
     * call with all seven captured arguments in the order the handler expects.
     */
    @Override
    public void run() {
        RadioNowPlayingDialogInteractionBinder.handleRecordingRepeatClick(controller, view, context,
                accentColorProvider, activeColorProvider, loadingStateProvider, refreshIcon);
    }
}
