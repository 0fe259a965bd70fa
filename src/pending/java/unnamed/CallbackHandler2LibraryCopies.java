/*
 * Starts a review flow task over a ReviewClient held in target, and offers three small factory
 * methods that wrap target and payload into new objects. requestReviewFlow fails at once with a
 * ReviewException when the client has no service connection. Otherwise it puts a completion source
 * in the connection's pending list and counts a bind. It then posts a connect runnable, which
 * wraps the request, to the connection's handler and returns the source's task before any work
 * runs. The only constructor fixes mode 9 and sets payload to a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzeww;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;

/**
 * Members of CallbackHandler2 that no code of the program builds, moved here unchanged (only the
 * constructor carries this class's name); this class stays out of the build. Mode 9 copies Play
 * Review's ReviewManager.requestReviewFlow over the library's internals (its service connection,
 * error-code tables and logger); the app uses the served review library. Below, the first-commit
 * lines whose classes the first commit lacks, where CallbackHandler2 now throws.
 */
public final class CallbackHandler2LibraryCopies {
    /**
     * target and payload are not final; each factory method casts them to a different type than
     * the constructor sets.
     */
    public final int mode;
    public Object target;
    public Object payload;

    public CallbackHandler2LibraryCopies(ReviewClient target) {
        this.mode = 9;
        this.payload = new Handler(Looper.getMainLooper());
        this.target = target;
    }

    public Task requestReviewFlow() {
        Task taskForException;
        ReviewClient client = (ReviewClient) this.target;
        SentinelValue sentinelValue = ReviewClient.logger;
        sentinelValue.info("requestInAppReview (%s)", client.packageName);
        // With no service connection no request is posted: the returned task has already failed
        // with status code -1.
        if (client.serviceConnection == null) {
            Object[] objArr = new Object[0];
            // Level 6 is Log.ERROR, so the message is written only when the PlayCore tag allows
            // error logging.
            if (Log.isLoggable("PlayCore", 6)) {
                SentinelValue.logMessage(sentinelValue.tag, "Play Store app is either not installed or not the official version", objArr);
            }
            Locale locale = Locale.getDefault();
            HashMap map = ReviewErrorCodes.errorMessages;
            Integer num = -1;
            // The detail text comes from the error tables when they hold an entry for -1, and is
            // left empty otherwise.
            Object errorDetail = map.containsKey(num) ? DataUtils.concat((String) map.get(num), " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#", (String) ReviewErrorCodes.errorAnchors.get(num), ")") : "";
            taskForException = Tasks.forException(new ReviewException(new Status(-1, String.format(locale, "Review Error(%d): %s", -1, errorDetail))));
        } else {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            ReviewServiceConnection connection = client.serviceConnection;
            ReviewTaskRunnable request = new ReviewTaskRunnable(client, taskCompletionSource, taskCompletionSource, 0);
            // The source and its completion listener, tag 13 with the connection, are added in one
            // locked block, so the listener is attached while the source is in pendingTasks.
            synchronized (connection.lock) {
                connection.pendingTasks.add(taskCompletionSource);
                taskCompletionSource.getTask().addOnCompleteListener(new TaggerSaveCallback(13, connection, taskCompletionSource, false));
            }
            synchronized (connection.lock) {
                // getAndIncrement returns the old count, so every request after the first logs the
                // debug message (level 3). The count grows each call, and posting below happens
                // either way.
                if (connection.bindCount.getAndIncrement() > 0) {
                    SentinelValue connectionLogger = connection.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        SentinelValue.logMessage(connectionLogger.tag, "Already connected to the service.", args);
                    }
                }
            }
            // The request (tag 0) is wrapped in a connect runnable (tag 1) and posted to the
            // connection's handler, so the service work runs on that handler's thread.
            ReviewTaskRunnable connectRunnable = new ReviewTaskRunnable(connection, taskCompletionSource, request, 1);
            connection.getHandler().post(connectRunnable);
            taskForException = taskCompletionSource.getTask();
        }
        return taskForException;
    }

    /** CallbackHandler2.onSuccess, outside mode 6, for a non-null mapper. */
    public Object nativeAdCallback() {
        return new MultiCallback(18, (zzbos) this.payload);
    }

    /** CallbackHandler2.zzb. */
    public Object zzb() {
        return new AdSubcomponent((AdComponent) this.target, (zzeww) this.payload);
    }

    /** CallbackHandler2.getValue. */
    public Object getValue() {
        // Reads the initializer's context and the supplier's value on each call, so every call
        // builds a new ContextComponent.
        return new ContextComponent(((EmojiAndNetworkInitializer) ((InitializerModule) this.target).initializer).context, (ComponentDependency) ((ValueSupplier) this.payload).getValue());
    }
}
