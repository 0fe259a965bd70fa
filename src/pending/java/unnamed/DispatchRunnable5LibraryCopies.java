/*
 * Runs one of four posted steps chosen by an opcode, reading up to five untyped slots that each
 * case casts to its own types. Opcode 0 chains a follow-up onto an async step's future. Opcode 1
 * waits for a Play services task and hands its result on. Opcode 2 offers a custom command to a
 * handler before falling back to an executor. Opcode 7 loads a restored radio state and posts the
 * outcome to the main thread. The only constructor here fixes opcode 0.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsDialogViewProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsKeepSnowProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioEffectsReadyProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectsController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarDeferredTintCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerPlaybackPolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerPlaybackPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerVisibilitySetter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/**
 * DispatchRunnable5's opcodes that no code of the program builds, unchanged and out of the build (they fall to the
 * switch's default): 0 with its constructor (a step of a connection manager that chains a follow-up on the step's
 * future; its library is not named), 1 (a Play services task result handed to its handler), 2 (a media3-session
 * custom command offered to the session's handler before its executor) and 7 (a radio restore whose loader and
 * result types, StationRestoreTask.loader.load and RestoredState, no class of the program has).
 */
public final class DispatchRunnable5LibraryCopies implements Runnable {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The fields declare fifth before fourth, and the constructor takes its last two arguments in
     * that same order; keep this pairing when adding a constructor or reading the slots.
     */
    public final Object fifth;

    public final Object fourth;

    public DispatchRunnable5LibraryCopies(ConnectionManager first, AsyncStep second, AtomicBoolean third, StepCallback fifth,
            AtomicBoolean fourth) {
        this.opcode = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                ConnectionManager connectionManager = (ConnectionManager) this.first;
                AsyncStep asyncStep = (AsyncStep) this.second;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.third;
                StepCallback stepCallback = (StepCallback) this.fifth;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.fourth;

                // Runs the step, then registers a MetadataUpdateTask of kind 3 on the returned
                // future with the manager, both flags and the callback, passing
                // DirectExecutor.INSTANCE as the listener's executor.
                asyncStep.run().addListener(new MetadataUpdateTask(connectionManager, atomicBoolean, stepCallback, atomicBoolean2, 3), DirectExecutor.INSTANCE);
                break;
            case 1:
                TaskResultHandler taskResultHandler = (TaskResultHandler) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                Context context = (Context) this.third;
                Payload payload = (Payload) this.fourth;
                ResultCallback resultCallback = (ResultCallback) this.fifth;

                try {
                    // Tasks.await blocks this thread until the task completes, so this case must
                    // run off the main thread. The handler then gets the context, the task's
                    // result, the payload and the callback.
                    taskResultHandler.handle(context, (TaskResult) Tasks.await(taskCompletionSource.getTask()), payload, resultCallback);
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupt or a failed task is rethrown through Assertions.throwRuntime,
                    // and the handler is not called.
                    Assertions.throwRuntime(e);
                    return;
                }

            case 2:
                PlaylistDialogActionTask2 playlistDialogActionTask2 = (PlaylistDialogActionTask2) this.first;
                CommandSender commandSender = (CommandSender) this.second;
                String str = (String) this.third;
                Bundle bundle = (Bundle) this.fourth;
                PlaylistDialogActionCallback playlistDialogActionCallback = (PlaylistDialogActionCallback) this.fifth;
                // The handler gets the first chance. Only when handleCustomCommand returns false
                // is a TaskRunnable4 of kind 22 queued on the task's executor with the command
                // name, task, callback and bundle.
                if (!playlistDialogActionTask2.commandHandler.handleCustomCommand(commandSender, str, bundle)) {
                    playlistDialogActionTask2.executor.execute(new TaskRunnable4(22, str, playlistDialogActionTask2, playlistDialogActionCallback, bundle));
                }
                break;

            case 7:
                StationRestoreTask stationRestoreTask = (StationRestoreTask) this.first;
                RadioBooleanProvider resultHolder = (RadioBooleanProvider) this.second;
                com.privelor.jukebox.RadioPlaybackService2 radioPlaybackService2 = ((ActionCallback2) this.third).service;
                TaskRunnable5 taskRunnable5 = (TaskRunnable5) this.fourth;
                StationRestoreTask stationRestoreTask2 = (StationRestoreTask) this.fifth;
                AppLog.d("RADIO_CONTEXT", "RESTORE_V2_START_ASYNC");

                try {
                    // The load runs on the calling thread. On success, a DispatchRunnable8 of kind
                    // 7 for the second task is posted to the main thread. On any Throwable, the
                    // error is logged and taskRunnable5 is posted instead. Neither is posted when
                    // resultHolder.get() is true.
                    RestoredState restoredState = stationRestoreTask.loader.load();
                    if (!resultHolder.get()) {
                        com.privelor.jukebox.RadioPlaybackService2.dispatchOnMainThread(radioPlaybackService2, new DispatchRunnable8(stationRestoreTask2, restoredState, 7));
                    }
                } catch (Throwable e) {
                    AppLog.e("RADIO_CONTEXT", "RESTORE_V2_ASYNC_FAIL", e);
                    if (!resultHolder.get()) {
                        com.privelor.jukebox.RadioPlaybackService2.dispatchOnMainThread(radioPlaybackService2, taskRunnable5);
                    }
                }
                break;
            default:
                break;
        }
    }
}
