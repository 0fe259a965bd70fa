/*
 * Runs one of several jobs chosen by caseId, using three untyped slots that each case casts to its
 * own types. The jobs record a custom key-value pair, pass an HTTP call's outcome to a callback,
 * load an emoji font on a given executor, and write mutations locally while registering their
 * completion. Others dispatch a custom session action, rebuild a playback period queue, handle a
 * media button, and hand timed entries or media data and errors to listeners. Each run does one
 * case and returns; a caseId with no case does nothing.
 */
package unnamed;

import kotlin.Result;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryShellCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryThemeStudioCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.privelor.jukebox.car.AndroidAutoMediaService;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Kinds of TaskRunnable4 that no code of the program builds, moved here unchanged; this class
 * stays out of the build, and those kinds now fall to TaskRunnable4's default. They copy library
 * internals: Retrofit's executor callback call (8), emoji2's background font loader (12, built only
 * in EmojiAndNetworkInitializer.onEvent, which nothing calls; it reads the config's
 * package-private loader and the font loader's private lock and executor), media3's analytics
 * period-queue tracker (23), media3 session's media-button and timed-entry internals (24, 25) and
 * media3's forwarding media-source listener (26, 27), media3 session's custom-action dispatch (22,
 * built only by DispatchRunnable5 kind 2, which nothing builds). Also copies of libraries that are
 * not served, whose cores the first commit lacks: Crashlytics' custom-key write (7, on the core
 * class it calls Dispatcher) and Firestore's local mutation write (14, on SyncEngine members that
 * StationMenuController does not hold; built only by SongListHandler.apply, a FirestoreClient.write
 * copy that nothing calls).
 */
public final class TaskRunnable4LibraryCopies implements Runnable {
    /**
     * Only 7, 8, 12, 14 and 22 to 27 have a case; any other value leaves run() without effect.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameter order differs from field order: the second argument lands in third and the third
     * in second, so new TaskRunnable4LibraryCopies(a, b, c, 7) gives first=a, third=b, second=c.
     * Callers must pass values in that order.
     */
    public TaskRunnable4LibraryCopies(final Object first, final Object third, final Object second, final int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * first is the initializer, third the failure handler and second the executor that the font
     * loader is to use.
     */
    private void loadEmojiFont() {
        final EmojiAndNetworkInitializer emojiAndNetworkInitializer = (EmojiAndNetworkInitializer) this.first;
        final AudioUtil errorHandlerWrapper = (AudioUtil) this.third;
        final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
        try {
            final DatabaseCallback emojiCompatInitCallback = EmojiConfigFactory.create(emojiAndNetworkInitializer.appContext);
            // A device without a provider yields null here; the RuntimeException thrown is caught
            // below like any other failure.
            if (emojiCompatInitCallback == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            final FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) emojiCompatInitCallback.loader;
            // The executor is set under the loader's own lock before load starts, so the load sees
            // it.
            synchronized (fontMetadataLoader.lock) {
                fontMetadataLoader.executor = threadPoolExecutor;
            }
            ((MetadataLoader) emojiCompatInitCallback.loader)
                    .load(new MetadataLoadCallback(errorHandlerWrapper, threadPoolExecutor));
        } catch (Throwable t) {
            // Any failure, including a missing provider, goes to onFailed and then the executor is
            // shut down; on success the executor is instead handed to MetadataLoadCallback.
            errorHandlerWrapper.onFailed(t);
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 7: {
                final CrashReportCore dispatcher = (CrashReportCore) this.first;
                // third holds the key and second the value, following the constructor's swapped
                // order.
                final String key = (String) this.third;
                final String value = (String) this.second;
                final KeyValueRecorder recorder = dispatcher.keyRecorder;
                // Throws NullPointerException if the core has no recorder.
                recorder.getClass();
                // Only IllegalArgumentException from the put is caught; other exceptions propagate
                // out of run().
                try {
                    ((KeyValueMap) recorder.metadata.customKeys).put(key, value);
                }
                catch (IllegalArgumentException ex) {
                    final Context context = recorder.context;
                    // Rethrow only in debuggable builds (ApplicationInfo.FLAG_DEBUGGABLE).
                    if (context != null && (context.getApplicationInfo().flags & 0x2) != 0x0) {
                        throw ex;
                    }
                }
                return;
            }
            case 8: {
                final CallbackForwarder forwarder = (CallbackForwarder) this.first;
                final CallCallback callback = (CallCallback) this.third;
                final HttpResponse response = (HttpResponse) this.second;
                final ExecutorCall call = (ExecutorCall) forwarder.call;
                // A cancelled delegate turns even a received response into onFailure with an
                // IOException("Canceled"); the response is not passed on.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                }
                else {
                    callback.onResponse(call, response);
                }
                return;
            }
            case 12: {
                this.loadEmojiFont();
                return;
            }
            case 14: {
                final SyncClient syncClient = (SyncClient) this.first;
                final List mutations = (List) this.third;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                final StationMenuController controller = syncClient.controller;
                // verifyState runs with the operation's name before anything is written.
                controller.verifyState("writeMutations");
                final LocalWriteStore localStore = (LocalWriteStore) controller.localStore;
                // Every mutation in this call shares one timestamp taken now.
                final Timestamp timestamp = new Timestamp(new Date());
                final HashSet keys = new HashSet<>();
                // The key set holds each mutation's key once; duplicate keys collapse.
                for (final MutationEntry mutation : (List<MutationEntry>) mutations) {
                    keys.add(mutation.key);
                }
                // The whole write runs as one transaction; its batchId is the key under which the
                // completion source is kept.
                final int batchId = ((WriteBatchResult) ((TransactionRunner) localStore.persistence).runTransaction("Locally write mutations", new WriteMutationsTask(localStore, keys, mutations, timestamp))).batchId;
                final HashMap pendingWrites = (HashMap) controller.pendingWrites;
                // Pending writes are grouped per current user; the user's map is created on first
                // use. Putting a batchId already present replaces the older completion source.
                Map userWrites = (Map) pendingWrites.get((UserKey) controller.currentUser);
                if (userWrites == null) {
                    userWrites = new HashMap<>();
                    pendingWrites.put((UserKey) controller.currentUser, userWrites);
                }
                userWrites.put(batchId, taskCompletionSource);
                // Pending work is flushed first, then the remote side is asked to flush writes.
                controller.flushPending();
                ((RemoteSync) controller.remoteSync).flushWrites();
                return;
            }
            case 22: {
                final MediaController playbackService2 = (MediaController) this.first;
                final String customAction = (String) this.third;
                final Bundle bundle = (Bundle) this.second;
                // The application-thread check comes before the player is read.
                playbackService2.checkApplicationThread();
                final PlaybackPlayer player = playbackService2.player;
                // A disconnected player is searched as an empty command set, so only predefined
                // action names can pass the check below.
                final Iterator iterator = (!player.isConnected() ? SessionCommandSet.EMPTY : player.getSessionCommands()).commands.commandIterator();
                CustomCommand match = null;
                while (iterator.hasNext()) {
                    final CustomCommand command = (CustomCommand) iterator.next();
                    // A match needs command code 0 and an equal custom action; the first match
                    // ends the search.
                    if (command.commandCode == 0 && command.customAction.equals(customAction)) {
                        match = command;
                        break;
                    }
                }
                // The action is sent only when it matched an available command or is predefined;
                // otherwise run() does nothing.
                if (match != null || PredefinedCommand.isPredefined(customAction)) {
                    final CustomCommand customCommand = new CustomCommand(customAction, bundle);
                    final Bundle empty = Bundle.EMPTY;
                    playbackService2.checkApplicationThread();
                    ListenableFuture future;
                    if (player.isConnected()) {
                        future = player.getCommandButtons(customCommand);
                    }
                    else {
                        // Without a connection the future is already complete with -100.
                        future = FutureResults.immediateResult(-100);
                    }
                    final NotificationPayload task = new NotificationPayload(customAction, 2);
                    final Executor instance = MoreExecutors.directExecutor();
                    // directExecutor runs the listener on the thread that completes the future, or
                    // at once if it is already done.
                    future.addListener(new FutureListener(future, task, 27), instance);
                }
                return;
            }
            case 23: {
                final PlaylistUpdateTask updateTask = (PlaylistUpdateTask) this.first;
                final BundleListBuilder bundleListBuilder = (BundleListBuilder) this.third;
                final PlaybackQueue playbackQueue = (PlaybackQueue) this.second;
                final PlaybackAnalyticsCollector collector = updateTask.collector;
                // The list is built once; the tracker keeps its own copy through copyOf.
                final BundleList bundleList = bundleListBuilder.build();
                final ControllerBundle tracker = collector.queueTracker;
                final PlayerHandle player = collector.player;
                player.getClass();
                tracker.getClass();
                tracker.queue = BundleListFactory.copyOf(bundleList);
                // An empty list leaves the playing and reading periods as they were.
                if (!bundleList.isEmpty()) {
                    tracker.playingPeriod = (PlaybackQueue) bundleList.get(0);
                    playbackQueue.getClass();
                    tracker.readingPeriod = playbackQueue;
                }
                // The current period is only computed when none is set, from the player, the new
                // queue, the playing period and the timeline period.
                if ((PlaybackQueue) tracker.currentPeriod == null) {
                    tracker.currentPeriod = ControllerBundle.findCurrentPeriod(player, (BundleListFactory) tracker.queue, (PlaybackQueue) tracker.playingPeriod, (PeriodHolder) tracker.timelinePeriod);
                }
                // The timeline update runs last, after the queue and periods are in place.
                tracker.updateTimeline(player.currentTimeline());
                return;
            }
            case 24: {
                final MediaButtonHandler buttonHandler = (MediaButtonHandler) this.first;
                final ControllerEntry controller = (ControllerEntry) this.third;
                final KeyEvent keyEvent = (KeyEvent) this.second;
                final qj3 session = (qj3) buttonHandler.session;
                // The branch taken depends on session.i(controller); otherwise dispatchCommand
                // gets 1, a SessionTask tagged 1, the controller's callbacks and true.
                if (session.i(controller)) {
                    session.a(keyEvent, false, false);
                }
                else {
                    final SessionBinder binder = session.h;
                    final ControllerCallbacks callbacks = controller.callbacks;
                    callbacks.getClass();
                    binder.getClass();
                    binder.dispatchCommand(1, new SessionTask(binder, 1), callbacks, true);
                }
                // pendingTask is cleared after both branches.
                buttonHandler.pendingTask = null;
                return;
            }
            case 25: {
                final qj3 session = (qj3) this.first;
                final TimedEntries timedEntries = (TimedEntries) this.second;
                // The entries are dispatched only when session.j() returns false.
                if (!session.j()) {
                    ControllerUtils.dispatch(session.t, timedEntries);
                }
                return;
            }
            case 26: {
                final ForwardingMediaListener forwarder = (ForwardingMediaListener) this.first;
                // third is a pair of an Integer and a PlaybackQueue, passed on as its first and
                // second; the source's listener must be a PlaybackAnalyticsCollector.
                final Pair pair = (Pair) this.third;
                final ObjectPool objectPool = (ObjectPool) this.second;
                ((PlaybackAnalyticsCollector) forwarder.source.listener).onMediaData((Integer) pair.first, (PlaybackQueue) pair.second, objectPool);
                return;
            }
            // Same unpacking as case 26, but second holds an Exception that goes to
            // onSessionError.
            case 27: {
                final ForwardingMediaListener forwarder = (ForwardingMediaListener) this.first;
                final Pair pair = (Pair) this.third;
                final Exception error = (Exception) this.second;
                ((PlaybackAnalyticsCollector) forwarder.source.listener).onSessionError((Integer) pair.first, (PlaybackQueue) pair.second, error);
                return;
            }
        }
    }
}
