package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * SessionTask's media3-session library copies: onAddQueueItem2 (the legacy session stub's add-queue-item call into
 * MediaSessionImpl), onCustomCommand2 (the controller's custom-command dispatch to its callback) and dispatchCallback
 * (MediaNotification.Provider.Callback of the notification manager, posting the new notification to its executor;
 * SessionTask implemented it as BitmapConsumer). They read media3-session's package-private internals and nothing in
 * the program builds a SessionTask over those owners (MediaSessionHolder, CustomCommand, TaskHost); the served
 * media3-session runs its own. They stay out of the build, unchanged.
 */
public final class SessionTaskLibraryCopies implements BitmapConsumer {
    public final int index;
    public final Object owner;
    public final Object payload;

    public SessionTaskLibraryCopies(int index, CustomCommand command, Bundle extras) {
        this.index = index;
        this.owner = command;
        this.payload = extras;
    }

    @Override
    public void onAddQueueItem2(ControllerRequest controllerRequest) {
        MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.owner;
        MediaRequest mediaRequest = (MediaRequest) this.payload;
        // A null or empty media ID returns here. Nothing is added to the queue and no result
        // listener is attached for this request.
        if (TextUtils.isEmpty(mediaRequest.mediaId)) {
            AppLogger.warn("onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        MediaItemInfo mediaItemInfo = MediaItemMapper.toMediaItemInfo(mediaRequest);
        ListenableFuture listenableFuture = mediaSessionHolder.sessionImpl.onAddQueueItems(controllerRequest, BundleListFactory.of(mediaItemInfo));
        ColorResource colorResource = new ColorResource(mediaSessionHolder, controllerRequest, this.index);
        // With the direct executor, the listener runs on whichever thread completes the future.
        listenableFuture.addListener(new FutureCallbackTask(listenableFuture, colorResource), DirectExecutor.INSTANCE);
    }

    @Override
    public void onCustomCommand2(BinderHolder binderHolder) {
        MediaController playbackService2 = binderHolder.service;
        CustomCommand customCommand = (CustomCommand) this.owner;
        Bundle bundle = (Bundle) this.payload;
        // A command for a disconnected holder is dropped without calling the callback or sending a
        // result.
        if (!binderHolder.isConnected()) {
            return;
        }
        // getClass() forces a NullPointerException here if the service is null.
        playbackService2.getClass();
        // The callback may only run on the looper thread of the service's handler.
        CodeUtils.checkStateFlag(Looper.myLooper() == playbackService2.handler.getLooper());
        ListenableFuture listenableFuture = playbackService2.callback.onCustomCommand(playbackService2, customCommand, bundle);
        // A null future would otherwise fail later, inside addListener.
        CodeUtils.checkNotNullMessage(listenableFuture, "ControllerCallback#onCustomCommand() must not return null");
        listenableFuture.addListener(new TaskRunnable3(binderHolder, listenableFuture, this.index, 5), DirectExecutor.INSTANCE);
    }

    @Override
    public void dispatchCallback(BitmapResult bitmapResult) {
        TaskHost taskHost = (TaskHost) this.owner;
        TaskSpec taskSpec = (TaskSpec) this.payload;
        // Bitmap handling is moved onto the host's executor instead of the calling thread.
        taskHost.executor.execute(new BitmapTask(taskHost, this.index, taskSpec, bitmapResult, 0));
    }
}
