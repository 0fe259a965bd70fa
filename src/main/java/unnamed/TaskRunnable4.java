/*
 * A single Runnable that holds a case number and three untyped operands, and whose run() casts
 * them and does one of many unrelated deferred jobs. These include answering an Android Auto
 * browse request, releasing an AudioTrack, launching a billing flow, restoring a RecyclerView
 * scroll position, forwarding callbacks to listeners, completing an intent task, calling activity
 * helpers, and showing a remove-ads snackbar. Callers must pair each case number with operands of
 * the types that case casts to, or run() throws ClassCastException. Every case number without its
 * own branch reaches the default snackbar branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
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

public final class TaskRunnable4 implements Runnable {
    /**
     * Selects the branch in run(). Numbers with no case of their own, such as 7, 8, 12 or 14, run
     * the default branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the operands in declared order. Here third must be a String, though the field itself
     * is typed Object.
     */
    public TaskRunnable4(final int caseId, final Object first, final Object second, final String third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Argument order differs from field order: the string comes second, and the third argument is
     * not stored at all.
     */
    public TaskRunnable4(final int caseId, final String third, final Object ignored, final Object first, final Object second) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Takes the case number last, and maps its second parameter to the third field and its third
     * parameter to the second field.
     */
    public TaskRunnable4(final Object first, final Object third, final Object second, final int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            // Loads Android Auto children for parentId and always answers the deferred browser
            // result, even when the load fails.
            case 0: {
                final AndroidAutoMediaService androidAutoMediaService = (AndroidAutoMediaService) this.first;
                final String parentId = (String) this.third;
                final androidx.media.MediaBrowserServiceCompat.Result deferredResult = (androidx.media.MediaBrowserServiceCompat.Result) this.second;
                final long currentTimeMillis = System.currentTimeMillis();
                Object loaded;
                try {
                    loaded = androidAutoMediaService.loadChildren(parentId);
                }
                catch (Throwable t) {
                    // A thrown error is wrapped rather than rethrown, so that sendResult below is
                    // still reached.
                    loaded = new ResultFailure(t);
                }
                final Throwable failure = ResultFailureExtractor.exceptionOrNull(loaded);
                if (failure != null) {
                    AppLog.w("AndroidAutoMedia", "Android Auto load failed parent=" + parentId, failure);
                }
                final java.util.List empty = java.util.Collections.emptyList();
                // A failure becomes an empty list. Otherwise the loaded value must be a
                // Collection, and it is copied into a new ArrayList before it is sent.
                final Collection collection = (Collection) (loaded instanceof ResultFailure ? empty : loaded);
                final ArrayList items = new ArrayList<>(collection);
                final int size = items.size();
                // Elapsed time covers both the load and the copy. It is logged together with the
                // item count for this parent.
                final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                CommonUtils2.logAppendedLong(
                        AppUtils2.newBuilderWithInt(size, "Android Auto load parent=", parentId, " count=", " loadMs="),
                        elapsed, "AndroidAutoMedia");
                deferredResult.sendResult(items);
                return;
            }
            case 1: {
                ArtworkOnlineSearchDialog.INSTANCE.submitSearch((EditText) this.first, (WebView) this.second, (String) this.third);
                return;
            }
            case 2: {
                // Flushes and releases the AudioTrack. The finally block runs even if release
                // throws, so the callback post and the shared count decrement still happen.
                final AudioTrack audioTrack = (AudioTrack) this.first;
                final Handler handler = (Handler) this.third;
                final ReleaseCallback releaseCallback = (ReleaseCallback) this.second;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    // Posting is skipped when the handler's looper thread is dead, since a message
                    // posted there would never run.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new TaskDispatcher(8, releaseCallback));
                    }
                    synchronized (AudioTrackOutput.lock) {
                        // The shared count is changed only under AudioTrackOutput.lock. The
                        // decrement that reaches zero shuts down the shared executor and nulls the
                        // static field.
                        if (--AudioTrackOutput.instanceCount == 0) {
                            final ExecutorService scheduledExecutor = AudioTrackOutput.scheduledExecutor;
                            // getClass() serves as a null check: it throws NullPointerException if
                            // the executor is already null.
                            scheduledExecutor.getClass();
                            scheduledExecutor.shutdown();
                            AudioTrackOutput.scheduledExecutor = null;
                        }
                    }
                }
                return;
            }
            case 3: {
                // Launches the purchase flow only when the activity exists and is neither
                // finishing nor destroyed. Each blocked case logs its own guard reason and reports
                // a failed purchase with code -1 and no message.
                final BillingManager billingManager = (BillingManager) this.first;
                final ProductDetails product = (ProductDetails) this.third;
                final List list = (List) this.second;
                final Activity activity = billingManager.activity;
                if (activity == null) {
                    AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=activity_null_ui_thread");
                    billingManager.logGuard("activity_null_ui_thread", product.getProductId());
                    billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "activity_null_ui_thread", -1, null);
                }
                else if (activity.isFinishing()) {
                    AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=activity_finishing_ui_thread");
                    billingManager.logGuard("activity_finishing_ui_thread", product.getProductId());
                    billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "activity_finishing_ui_thread", -1, null);
                }
                else if (activity.isDestroyed()) {
                    AppLog.w("BillingManager", "package:mine BILLING_LAUNCH_GUARD | blocked=activity_destroyed_ui_thread");
                    billingManager.logGuard("activity_destroyed_ui_thread", product.getProductId());
                    billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "activity_destroyed_ui_thread", -1, null);
                }
                else {
                    try {
                        // Copies the product-details params into a new list before passing them to
                        // the builder.
                        final BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(new ArrayList<>(list)).build();
                        final BillingResult result = billingManager.billingClient.launchBillingFlow(activity, params);
                        AppLog.d("BillingManager", "package:mine BILLING_LAUNCH_RESULT | productId=" + product.getProductId() + " | code=" + result.getResponseCode() + " | msg=" + result.getDebugMessage());
                        final String productId = product.getProductId();
                        try {
                            final int responseCode = result.getResponseCode();
                            // In Play Billing a response code of 0 means OK. Any other code is
                            // recorded once under an event name built from the word launch, the
                            // code and productId. Analytics errors are swallowed so that they
                            // cannot skip the handling below.
                            if (responseCode != 0) {
                                billingManager.recordAnalyticsOnce(BillingManager.buildEventName("launch", String.valueOf(responseCode), productId));
                            }
                        }
                        catch (Throwable ignored) {}
                        // On success, onLaunchSuccess receives a snapshot of the launch state.
                        // Every failure path instead passes consumeLaunchState()'s result to
                        // logPurchaseFailed.
                        if (result.getResponseCode() == 0) {
                            billingManager.onLaunchSuccess(billingManager.snapshotLaunchState());
                        }
                        else {
                            BillingManager.logLaunchFailed(billingManager.snapshotLaunchState(), result.getResponseCode(), result.getDebugMessage());
                            billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "launch_failed", result.getResponseCode(), result.getDebugMessage());
                        }
                    }
                    catch (Throwable t) {
                        // product can be null here, because a null product throws inside the try
                        // and lands in this catch, so every use of it is null-guarded.
                        AppLog.e("BillingManager", "package:mine BILLING_LAUNCH_EXCEPTION | productId=" + ((product == null) ? "<null>" : product.getProductId()), t);
                        String productId = null;
                        if (product != null) {
                            productId = product.getProductId();
                        }
                        try {
                            billingManager.recordAnalyticsOnce(BillingManager.buildEventName("launch_exception", t.getClass().getSimpleName(), productId));
                        }
                        catch (Throwable ignored) {}
                        final LaunchState launchState = billingManager.snapshotLaunchState();
                        final Bundle eventBundle = BillingManager.createEventBundle(BillingManager.normalizePlan(launchState.plan), launchState.productId);
                        eventBundle.putString("exception_type", t.getClass().getSimpleName());
                        // A null exception message is sent as an empty string, while
                        // logPurchaseFailed below receives the raw, possibly null, message.
                        eventBundle.putString("exception_message", t.getMessage() == null ? "" : t.getMessage());
                        AnalyticsLogger.logEvent(eventBundle, "billing_purchase_launch_exception");
                        billingManager.logPurchaseFailed(billingManager.consumeLaunchState(), "launch_exception", -1, t.getMessage());
                    }
                }
                return;
            }
            case 4: {
                ((BillingManager) this.first).querySubscriptionProductDetails(false, true, (BaseActivity) this.second, (String) this.third, 0);
                return;
            }
            case 5: {
                // Restores a saved scroll position only when the restorer allows it and the
                // adapter has at least one item. With no adapter or zero items, the pending state
                // is left in place.
                final ScrollPositionRestorer restorer = (ScrollPositionRestorer) this.first;
                final RecyclerView recyclerView = (RecyclerView) this.third;
                final ScrollState scrollState = (ScrollState) this.second;
                if (restorer.canRestore(recyclerView)) {
                    final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        final int itemCount = adapter.getItemCount();
                        if (itemCount > 0) {
                            final String key = scrollState.key;
                            int position;
                            // A saved key takes priority, and positionForKey maps it to an index.
                            // A negative result means the key was not found, so the saved index is
                            // used instead, clamped to [0, itemCount-1]: for example, position 50
                            // with 20 items scrolls to 19.
                            if (key != null) {
                                final int keyPosition = ((Number) ((Function1) restorer.positionForKey).invoke(key)).intValue();
                                Integer found = keyPosition;
                                if (keyPosition < 0) {
                                    found = null;
                                }
                                if (found != null) {
                                    position = found;
                                }
                                else {
                                    position = CommonUtils.coerceInInt(scrollState.position, 0, itemCount - 1);
                                }
                            }
                            else {
                                position = CommonUtils.coerceInInt(scrollState.position, 0, itemCount - 1);
                            }
                            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // Stops any running fling first, so that it cannot move the list after
                            // the jump.
                            recyclerView.stopScroll();
                            // Only a GridLayoutManager also restores the saved pixel offset. Any
                            // other layout manager just scrolls the position into view.
                            if (layoutManager instanceof GridLayoutManager) {
                                ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(position, scrollState.offset);
                            }
                            else {
                                recyclerView.scrollToPosition(position);
                            }
                            // pendingState is cleared before onRestored runs, so a restored state
                            // is not applied twice.
                            restorer.pendingState = null;
                            restorer.onRestored();
                        }
                    }
                }
                return;
            }
            case 6: {
                ((BiConsumer) this.first).accept((String) this.third, (ConfigSnapshot) this.second);
                return;
            }
            // Reports the failure for the forwarder's call to the callback, on whichever thread
            // runs this task.
            case 9: {
                final CallbackForwarder forwarder = (CallbackForwarder) this.first;
                final CallCallback callback = (CallCallback) this.third;
                final Throwable failure = (Throwable) this.second;
                callback.onFailure((ExecutorCall) forwarder.call, failure);
                return;
            }
            case 10: {
                final MediaEventDispatcher eventDispatcher = (MediaEventDispatcher) this.first;
                final MediaEventListener listener = (MediaEventListener) this.third;
                final Exception error = (Exception) this.second;
                // Delivers the error to the listener, tagged with the dispatcher's window index
                // and period id. Case 11 does the same for media data.
                listener.onSessionError(eventDispatcher.windowIndex, eventDispatcher.periodId, error);
                return;
            }
            case 11: {
                final MediaEventDispatcher eventDispatcher = (MediaEventDispatcher) this.first;
                final MediaEventListener listener = (MediaEventListener) this.third;
                final ObjectPool objectPool = (ObjectPool) this.second;
                listener.onMediaData(eventDispatcher.windowIndex, eventDispatcher.periodId, objectPool);
                return;
            }
            case 13: {
                final IntentHandlingService service = (IntentHandlingService) this.first;
                final Intent intent = (Intent) this.third;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                try {
                    // setResult(null) runs in finally, so anything waiting on the task is released
                    // even when handleIntent throws. That exception still propagates out of run().
                    service.handleIntent(intent);
                }
                finally {
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            case 15: {
                ((LibraryShellCoordinator) this.first).logFirstLayoutPosted((View) this.third, (ViewPager2) this.second);
                return;
            }
            case 16: {
                ((LibraryThemeStudioCoordinator) this.first).layoutOverlay((ViewGroup) this.third, (FrameLayout) this.second);
                return;
            }
            case 17: {
                final Context context = (Context) this.first;
                final PlaybackTransferController playbackTransferController = (PlaybackTransferController) this.third;
                final ArtworkChooseRequest request = (ArtworkChooseRequest) this.second;
                final AppContextHolder holder = AppContextHolder.INSTANCE;
                final Context applicationContext = context.getApplicationContext();
                // getClass() throws NullPointerException if there is no application context,
                // before the holder is initialised.
                applicationContext.getClass();
                holder.init(applicationContext);
                ((ValueConsumer) playbackTransferController.eventCallback).invoke(new TransferEvent(request.target));
                return;
            }
            case 18: {
                ((MainActivity) this.first).loadScaledBackgroundImage((DisplayMetrics) this.second, (String) this.third);
                return;
            }
            case 19: {
                ((MainActivity) this.first).applyBackgroundBitmap((Bitmap) this.second, (String) this.third);
                return;
            }
            case 20: {
                ((MainActivity) this.first).playSongsFromPlaylist((List) this.third, (PlaylistRecord) this.second);
                return;
            }
            case 21: {
                ((MainActivity) this.first).checkBackupReadinessInBackground((Context) this.second, (String) this.third);
                return;
            }
            case 28: {
                // Passes third and then second as the two string arguments.
                MiniPlayerAndroidHostFragment.pushRadioNowPlayingMetadata((MiniPlayerAndroidHostFragment) this.first, (String) this.third, (String) this.second);
                return;
            }
            default: {
                final Activity activity = (Activity) this.first;
                final String reason = (String) this.third;
                final View view = (View) this.second;
                // The snackbar is shown only if the activity is still alive, the user is not
                // upgraded and the device is not restricted. Otherwise a skip line is logged with
                // the reason.
                if (!activity.isFinishing() && !activity.isDestroyed() && !ShuttleUtils.isUpgraded() && !DeviceChecker.isRestrictedDevice(activity)) {
                    try {
                        // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until it is
                        // dismissed.
                        final Snackbar snackbar = Snackbar.make(view, R.string.remove_ads_nudge_message, -2);
                        // Anchor above the mini player if it is visible, else above the bottom navigation.
                        View anchor = null;
                        View candidate = activity.findViewById(R.id.localMiniPlayerHost);
                        // A candidate view counts only if it is attached to a window and shown. If
                        // neither view qualifies, the snackbar keeps its default position.
                        if (candidate == null || candidate.getWindowToken() == null || !candidate.isShown()) {
                            candidate = activity.findViewById(R.id.libraryBottomNav);
                            if (candidate != null && candidate.getWindowToken() != null && candidate.isShown()) {
                                anchor = candidate;
                            }
                        }
                        else {
                            anchor = candidate;
                        }
                        if (anchor != null) {
                            snackbar.setAnchorView(anchor);
                        }
                        // The snackbar body and its action use the same listener class, told apart
                        // by its last argument, 0 or 1.
                        snackbar.getView().setOnClickListener(new UpgradeClickListener(reason, snackbar, activity, 0));
                        snackbar.setAction(R.string.remove_ads, new UpgradeClickListener(reason, snackbar, activity, 1));
                        InterstitialAdManager.addSnackbarCloseButton(snackbar);
                        snackbar.show();
                        // After showing, today's key is stored under remove_ads_nudge_shown_day.
                        // apply() writes it to disk asynchronously.
                        activity.getApplicationContext().getSharedPreferences("natural_interstitial_state", 0).edit().putInt("remove_ads_nudge_shown_day", InterstitialAdManager.todayKey()).apply();
                        AppLog.d("NATURAL_INTERSTITIAL", "remove_ads_nudge_shown reason=".concat(reason));
                    }
                    catch (Throwable t) {
                        AppLog.e("NATURAL_INTERSTITIAL", "Unable to show remove ads nudge", t);
                    }
                }
                else {
                    LogText.logDebugConcat("remove_ads_nudge_skip reason=", reason, " inactive_or_premium_after_delay", "NATURAL_INTERSTITIAL");
                }
                return;
            }
        }
    }
}
