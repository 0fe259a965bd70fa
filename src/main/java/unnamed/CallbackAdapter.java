/*
 * Routes callbacks from many listener interfaces to one stored target object. These include Play
 * services task listeners, activity-result callbacks, a visualizer mode listener and a bitmap
 * transformation. Each instance carries an int kind fixed at construction. accept, onResult,
 * invoke and onComplete switch on it to choose the target's type and action, while the other
 * callbacks ignore kind and cast target straight to the one type they expect. Because the cast
 * happens only when a callback fires, a kind paired with the wrong target fails at that moment
 * with a ClassCastException, not at construction.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerModeChanged;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class CallbackAdapter implements RadioVisualizerModeChanged, OnSuccessListener, OnFailureListener, OnCompleteListener, Invoker, EventListener2, ViewInsetsHandler, ComponentCallback, Transformation, WorkUnit, ContextProvider, Continuation, ActivityResultCallback, Consumer4 {
    /**
     * Picks the branch in the switching callbacks; being final, an adapter keeps one role for
     * life.
     */
    public final int kind;
    /**
     * Receives every forwarded call; its runtime type must match the cast made by whichever
     * callback fires.
     */
    public final Object target;

    /**
     * Always builds a kind-4 adapter whose target is impl.
     */
    public CallbackAdapter(ServiceImpl impl, CoreComponent coreComponent) {
        this.kind = 4;
        this.target = impl;
    }

    /**
     * Works only when target is a BaseActivity, which is returned as the Context; any other target
     * throws ClassCastException here.
     */
    @Override
    public final Context getContext() {
        return (BaseActivity) this.target;
    }

    /**
     * Kind 16 turns a TimeWindow into a cue for a SubtitleExtractor; every other kind appends the
     * window to a BundleListBuilder target.
     */
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16:
                SubtitleExtractor queue = (SubtitleExtractor) target;
                TimeWindow timeWindow = (TimeWindow) obj;
                // The payload keys the window's packed periods and duration by its start time.
                OrderedPayload payload = new OrderedPayload(timeWindow.startTimeUs, DummyMediaDrm.packBundles(timeWindow.periods, timeWindow.durationUs));
                // The cue is stored whether or not it is emitted below.
                queue.cues.add(payload);
                long j = queue.seekTimeUs;
                // When seekTimeUs holds Long.MIN_VALUE + 1, every window is emitted; otherwise
                // only windows ending at or after it are. With seekTimeUs 5000000, a window ending
                // at 4000000 is queued but not emitted, while one ending at 5000000 is emitted.
                if (j == -9223372036854775807L || timeWindow.endTimeUs >= j) {
                    queue.emitCue(payload);
                    return;
                }
                return;
            default:
                ((BundleListBuilder) target).add((TimeWindow) obj);
                return;
        }
    }

    /**
     * Shrinks a bitmap to fit inside a size-by-size square taken from the target, keeping its
     * aspect ratio; a bitmap already within the bound comes back as the same object.
     */
    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        SeekTableResult seekTable = (SeekTableResult) this.target;
        int i = seekTable.size;
        if (bitmap.getWidth() > i || bitmap.getHeight() > i) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float f = (float) i;
            // The smaller ratio makes both sides fit: size 512 and a 2048x1024 bitmap give
            // min(0.25, 0.5) = 0.25, so 512x256; the int casts truncate, so a side can end a pixel
            // short.
            float min = Math.min(f / ((float) width), f / ((float) height));
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) width) * min), (int) (((float) height) * min), true);
        }
        // Transformation is Guava's Function (apply and equals), so the loader's future maps to
        // this value, which must stay a Bitmap.
        return bitmap;
    }

    /**
     * Kind 9 finishes a folder pick for a FolderPickerDialog; every other kind passes a Boolean
     * permission answer to a StoragePermissionRequester.
     */
    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                FolderPickerDialog dialog = (FolderPickerDialog) target;
                PickerResult pickerResult = (PickerResult) obj;
                int resultCode = pickerResult.resultCode;
                Intent intent = pickerResult.data;
                WeakReference weakReference = ShuttleUtils.pendingArtworkRef;
                FolderResultListener listener = null;
                // The parent fragment wins over the activity when both implement the listener; if
                // neither does, the tree is still saved and the dialog still closes.
                if (dialog.getParentFragment() instanceof FolderResultListener) {
                    listener = (FolderResultListener) dialog.getParentFragment();
                } else if (dialog.getActivity() instanceof FolderResultListener) {
                    listener = (FolderResultListener) dialog.getActivity();
                }
                // -1 is Activity.RESULT_OK; an OK result whose intent has no data URI reaches
                // neither branch, so the listener hears nothing.
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // 3 combines the read and write grant flags; persisting the grant keeps
                        // access to the chosen tree across restarts.
                        MusicPlayerApplication.getInstance().getContentResolver().takePersistableUriPermission(data, 3);
                        SettingsManager.getInstance().putString("document_tree_uri", data.toString());
                        if (listener != null) {
                            listener.onResult(data);
                        }
                    }
                } else if (listener != null) {
                    // Cancelled results, or results without an intent, report null to the
                    // listener.
                    listener.onResult((Uri) null);
                }
                // Reached on every path, so the dialog closes whatever the outcome.
                dialog.dismiss();
                return;
            default:
                ((StoragePermissionRequester) target).onPermissionResult((Boolean) obj);
                return;
        }
    }

    @Override
    public final Object execute() {
        // No code of the program builds kinds 21 or 27 (DispatchRunnable4's default, their only
        // builder, is built by nothing); their bodies (datatransport's event-store
        // cleanup and upload scheduling, over an EventStore the program lacks) stand in
        // CallbackAdapterLibraryCopies.
        throw new UnsupportedOperationException("CallbackAdapter.execute: not in the first commit");
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 19:
                // TaggerDialog's tag change hub: an edited field (obj) makes the dialog savable.
                ((TaggerDialog) this.target).setOkEnabled(true);
                return;
            default:
                // Kind 5 and the default (media3 player-listener events: timeline and device
                // info) are built by nothing and are in CallbackAdapterLibraryCopies.
                throw new UnsupportedOperationException("CallbackAdapter.invoke: not in the first commit");
        }
    }

    /**
     * Chooses what a finished Task triggers by kind; only kind 3 looks at the task itself.
     */
    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                RatePromptFlow.reportInAppReviewCompleted((RatePromptFlow.RatePromptListener) target, task);
                return;
            case 24:
                // Kind 24 ignores the task and handles the stored Intent.
                SearchKeyUtils.handleIntent((Intent) target);
                return;
            // Kind 25 completes the pending task's completion with null, whatever the finished
            // task's outcome.
            case 25:
                ((PendingTask) target).completion.trySetResult((Object) null);
                return;
            // Any other kind cancels a scheduled future without interrupting it if it is already
            // running.
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /**
     * Forwards the exception unchanged; kind is not consulted.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((FailureHandler) this.target).onFailure(exc);
    }

    /**
     * Hands the new mode, with the controller itself, to the controller's static dispatcher.
     */
    @Override
    public final void onModeChanged(int mode) {
        RadioVisualizerFragmentController.dispatchSyncedMode((RadioVisualizerFragmentController) this.target, mode);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskDispatcher3) this.target).invoke(obj);
    }

    /**
     * Releases one count of the target latch when the task finishes, whether it succeeded or
     * failed; the continuation's own result is always null.
     */
    @Override
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    /** Kind 14: the answer to StoragePermissionRequester's permission request. */
    @Override
    public final void onActivityResult(Object result) {
        ((StoragePermissionRequester) this.target).onPermissionResult((Boolean) result);
    }

    /**
     * The caller must pick a target whose type matches what the given kind's callbacks cast to.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
