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

/**
 * One adapter for many callback interfaces. The kind selects a branch, and target is cast to the
 * type that branch expects, so the kind and target passed to the constructor must match.
 */
public final class CallbackAdapter implements RadioVisualizerModeChanged, OnSuccessListener, OnFailureListener, OnCompleteListener, Invoker, WpEventListener, EventListener2, ViewInsetsHandler, ComponentCallback, Transformation, WorkUnit, ContextProvider, Callback, EventHandler, ResultHandler, ValueProvider5, Continuation, ActivityResultCallback, Consumer4 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(ServiceImpl impl, CoreComponent coreComponent) {
        this.kind = 4;
        this.target = impl;
    }

    @Override
    public final void refreshIcon() {
        IconButtonHolder holder = (IconButtonHolder) this.target;
        CheckableImageButton iconButton = holder.iconButton;
        IconAccessibility.refreshContentDescription(iconButton, holder.owner, iconButton.getContentDescription());
    }

    @Override
    public final Context getContext() {
        return (BaseActivity) this.target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16:
                CueOutputQueue queue = (CueOutputQueue) target;
                TimeWindow timeWindow = (TimeWindow) obj;
                OrderedPayload payload = new OrderedPayload(timeWindow.startTimeUs, DummyMediaDrm.packBundles(timeWindow.items, timeWindow.durationUs));
                queue.samples.add(payload);
                long j = queue.outputStartTimeUs;
                // The payload is always queued. It is output straight away only when the start
                // time holds the sentinel Long.MIN_VALUE + 1 (then every payload goes out) or when
                // the window ends at or after the start time.
                if (j == -9223372036854775807L || timeWindow.endTimeUs >= j) {
                    queue.output(payload);
                    return;
                }
                return;
            default:
                ((BundleListBuilder) target).add((TimeWindow) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        SeekTableResult seekTable = (SeekTableResult) this.target;
        int i = seekTable.size;
        // Scales down only, keeping the aspect ratio. Example: size 512 and a 1024x768 bitmap give
        // min(0.5, 0.667) = 0.5, so the result is 512x384. Smaller bitmaps pass through unchanged.
        if (bitmap.getWidth() > i || bitmap.getHeight() > i) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float f = (float) i;
            float min = Math.min(f / ((float) width), f / ((float) height));
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) width) * min), (int) (((float) height) * min), true);
        }
        return ConfigurationFontResolver.wrapBitmap(bitmap);
    }

    @Override
    public final void consume(long j, ParsableBytes data) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                BitMath.consumeSei(j, data, ((CaptionReader) target).outputs);
                return;
            default:
                BitMath.consumeUserData(j, data, ((CaptionReader) target).outputs);
                return;
        }
    }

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
                // The parent fragment takes precedence over the activity as listener; with
                // neither, no one is notified.
                if (dialog.getParentFragment() instanceof FolderResultListener) {
                    listener = (FolderResultListener) dialog.getParentFragment();
                } else if (dialog.getActivity() instanceof FolderResultListener) {
                    listener = (FolderResultListener) dialog.getActivity();
                }
                // -1 is RESULT_OK. An OK result whose intent has no data URI notifies no one,
                // although the dialog is still dismissed.
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // Flag 3 keeps both read and write access to the tree after restarts; the
                        // URI is then saved under "document_tree_uri".
                        MusicPlayerApplication.getInstance().getContentResolver().takePersistableUriPermission(data, 3);
                        SettingsManager.getInstance().putString("document_tree_uri", data.toString());
                        if (listener != null) {
                            listener.onResult(data);
                        }
                    }
                } else if (listener != null) {
                    // Cancelled or empty results report null to the listener.
                    listener.onResult((Uri) null);
                }
                dialog.dismiss();
                return;
            default:
                ((StoragePermissionRequester) target).onPermissionResult((Boolean) obj);
                return;
        }
    }

    @Override
    public final void onAvailable(ComponentRef ref) {
        UpdateListener listener = (UpdateListener) this.target;
        UpdateChecker checker = ((ComponentHost) (ComponentProvider) ref.get()).component().updateChecker;
        ((Set) checker.listeners).add(listener);
        Task task = ((UpdateManager) checker.updateManager).fetchUpdateInfo();
        task.addOnSuccessListener((Executor) checker.executor, new UpdateInfoCallback(checker, task, listener, 18));
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 21:
                EventStore store = (EventStore) ((Payload) target).store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements run in one transaction. If either throws, endTransaction runs
                // without the success mark and both are rolled back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                QueryParams queryParams = (QueryParams) target;
                Iterator it = ((Iterable) ((EventStore) queryParams.store).runQuery(new NoOpHandler())).iterator();
                while (it.hasNext()) {
                    ((MultiRoleHolder) queryParams.scheduler).schedule((TransportTarget) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public final void dispatchEvents(Object obj, EventFlags flags) {
        PlayerHandle player = (PlayerHandle) this.target;
        ((PlayerListener) obj).onEvents(player, new PlayerEvents(flags));
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                ((PlayerListener) obj).onTimelineChanged((BaseTimeline) target, 1);
                return;
            default:
                ((PlayerListener) obj).onDeviceInfoChanged((DeviceInfoData) target);
                return;
        }
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsTracker tracker = (InsetsTracker) this.target;
        ArrayList groups = tracker.groups;
        InsetsImpl impl = windowInsets.impl;
        InsetValues gestureInsets = InsetValues.combine(impl.getInsets(519), impl.getInsets(64));
        InsetValues stableGestureInsets = InsetValues.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Callbacks run only when either the gesture insets or the stable gesture insets have
        // changed. The new values are stored first, and groups are walked from last to first.
        if (!gestureInsets.equals(tracker.gestureInsets) || !stableGestureInsets.equals(tracker.stableGestureInsets)) {
            tracker.gestureInsets = gestureInsets;
            tracker.stableGestureInsets = stableGestureInsets;
            for (int size = groups.size() - 1; size >= 0; size--) {
                ArrayList callbacks = ((InsetsGroup) groups.get(size)).callbacks;
                int last = callbacks.size() - 1;
                if (last >= 0) {
                    throw ErrorUtils.indexError(last, callbacks);
                }
            }
        }
        // The insets are returned unchanged, so other views still receive them.
        return windowInsets;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                RatePromptFlow.reportInAppReviewCompleted((RatePromptFlow.RatePromptListener) target, task);
                return;
            case 24:
                SearchKeyUtils.handleIntent((Intent) target);
                return;
            case 25:
                ((PendingTask) target).completion.trySetResult((Object) null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((FailureHandler) this.target).onFailure(exc);
    }

    @Override
    public final void onModeChanged(int mode) {
        RadioVisualizerFragmentController.dispatchSyncedMode((RadioVisualizerFragmentController) this.target, mode);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskDispatcher3) this.target).invoke(obj);
    }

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

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
