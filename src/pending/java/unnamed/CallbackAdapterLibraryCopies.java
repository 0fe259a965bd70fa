/*
 * Holds a kind number and a target object; each method casts the target to the type it needs and
 * acts on it. The methods refresh an icon button's content description, feed caption bytes to a
 * reader's outputs and register an update listener before fetching update info. They also forward
 * player events, track gesture insets and either clean an event store or schedule uploads for its
 * query results. Only consume, execute and invoke branch on kind; the other methods ignore it, and
 * no state is kept apart from the target's own.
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
import com.google.common.util.concurrent.Futures;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.function.BiConsumer;

/**
 * Members of CallbackAdapter that no code of the program builds, moved here; this class
 * stays out of the build. They copy library internals: Material's end-icon content description,
 * media3's CEA caption consumer, Play app-update's component hook, media3's listener-set event
 * flush and player-listener events, androidx.core's gesture-insets tracker, and datatransport's
 * event-store cleanup and upload scheduling (execute, over an EventStore the first commit lacks).
 */
public final class CallbackAdapterLibraryCopies {
    /**
     * kind matters only in consume (10 or any other), execute (21 or any other) and invoke (5 or
     * any other).
     */
    public final int kind;
    public final Object target;

    public CallbackAdapterLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void refreshIcon() {
        // The target must be an IconButtonHolder. The button's current description is passed back
        // in along with the owner.
        IconButtonHolder holder = (IconButtonHolder) this.target;
        CheckableImageButton iconButton = holder.iconButton;
        IconAccessibility.refreshContentDescription(iconButton, holder.owner, iconButton.getContentDescription());
    }

    public final void consume(long j, ParsableBytes data) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 10 sends the payload down the SEI path and every other kind down the user-data
        // path; both write to the caption reader's outputs at time j.
        switch (kind) {
            case 10:
                BitMath.consumeSei(j, data, ((CaptionReader) target).outputs);
                return;
            default:
                BitMath.consumeUserData(j, data, ((CaptionReader) target).outputs);
                return;
        }
    }

    public final void onAvailable(ComponentRef ref) {
        UpdateListener listener = (UpdateListener) this.target;
        UpdateChecker checker = ((ComponentHost) (ComponentProvider) ref.get()).component().updateChecker;
        ((Set) checker.listeners).add(listener);
        Task task = ((UpdateManager) checker.updateManager).fetchUpdateInfo();
        task.addOnSuccessListener((Executor) checker.executor, new UpdateInfoCallback(checker, task, listener, 18));
    }

    public final void dispatchEvents(Object obj, EventFlags flags) {
        // The raw flags are wrapped in a new PlayerEvents for the target player, and obj must be a
        // PlayerListener.
        PlayerHandle player = (PlayerHandle) this.target;
        ((PlayerListener) obj).onEvents(player, new PlayerEvents(flags));
    }

    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsTracker tracker = (InsetsTracker) this.target;
        ArrayList groups = tracker.groups;
        InsetsImpl impl = windowInsets.impl;
        // Each pair merges two inset type masks with InsetValues.combine. The first pair uses the
        // current insets, the second the insets as if every bar were visible.
        InsetValues gestureInsets = InsetValues.combine(impl.getInsets(519), impl.getInsets(64));
        InsetValues stableGestureInsets = InsetValues.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Callbacks run only when either the gesture insets or the stable gesture insets have
        // changed. The new values are stored first, and groups, and each group's callbacks, are
        // walked from last to first; each callback gets the gesture and stable gesture insets.
        if (!gestureInsets.equals(tracker.gestureInsets) || !stableGestureInsets.equals(tracker.stableGestureInsets)) {
            tracker.gestureInsets = gestureInsets;
            tracker.stableGestureInsets = stableGestureInsets;
            for (int size = groups.size() - 1; size >= 0; size--) {
                ArrayList callbacks = ((InsetsGroup) groups.get(size)).callbacks;
                for (int last = callbacks.size() - 1; last >= 0; last--) {
                    ((BiConsumer) callbacks.get(last)).accept(gestureInsets, stableGestureInsets);
                }
            }
        }
        // windowInsets comes back unchanged, so this listener never consumes insets and the view's
        // children still receive them.
        return windowInsets;
    }

    public final Object execute() {
        int kind = this.kind;
        Object target = this.target;
        // Both kinds return null; the work is all side effects on the store or scheduler.
        switch (kind) {
            case 21:
                EventStore store = (EventStore) ((Payload) target).store;
                SQLiteDatabase database = store.getDatabase();
                // The delete of dropped events and the stamp of the last metrics upload time share
                // one transaction. If either statement throws, endTransaction runs without
                // setTransactionSuccessful and both are rolled back.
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
                // The store query runs with a NoOpHandler, and each TransportTarget it returns is
                // scheduled once with the same fixed arguments 1 and false.
                Iterator it = ((Iterable) ((EventStore) queryParams.store).runQuery(new NoOpHandler())).iterator();
                while (it.hasNext()) {
                    ((MultiRoleHolder) queryParams.scheduler).schedule((TransportTarget) it.next(), 1, false);
                }
                return null;
        }
    }

    public final void invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 5 reports the target as a timeline change with the fixed value 1; every other kind
        // treats the target as device info.
        switch (kind) {
            case 5:
                ((PlayerListener) obj).onTimelineChanged((BaseTimeline) target, 1);
                return;
            default:
                ((PlayerListener) obj).onDeviceInfoChanged((DeviceInfoData) target);
                return;
        }
    }
}
