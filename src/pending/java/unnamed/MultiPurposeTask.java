/*
 * Packs seven unrelated jobs into one Runnable, chosen by type when run: 0 and 1 add a
 * media-browse subscription for a registered client and load its children, 2 sends a result for a
 * custom action, 3 shuts down sibling items and releases a worker, 4 starts foreground work for a
 * WorkSpec, 5 reports a canceled precache event, and any other value returns trigger URIs to a
 * callback. The five Object fields are untyped slots cast back in run, so each constructor must
 * put every argument in the slot its type reads; a wrong slot fails only when the task runs, with
 * ClassCastException.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzccv;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;

public final class MultiPurposeTask implements Runnable {

    /**
     * The typed constructors fix this at 2, 5 or 6; the general constructor takes it from the
     * caller and is the only way to reach 0, 1, 3 or 4.
     */
    public final int type;

    public final Object contextArg;
    public final Object extraArg;
    public final Object receiverArg;
    public final Object sourceArg;
    public final Object stringArg;

    /**
     * Slot order here is context, source, string, receiver, extra, which differs from the typed
     * constructors, so callers must place each argument in the slot the chosen type reads.
     */
    public MultiPurposeTask(Object contextArg, Object sourceArg, Object stringArg, Object receiverArg, Object extraArg, int type) {
        this.type = type;
        this.contextArg = contextArg;
        this.sourceArg = sourceArg;
        this.stringArg = stringArg;
        this.receiverArg = receiverArg;
        this.extraArg = extraArg;
    }

    /**
     * Type 2: the wrapper goes in contextArg, the connection in sourceArg, the action in
     * stringArg, the extras in extraArg and the result receiver in receiverArg.
     */
    public MultiPurposeTask(TaggedWrapper taggedWrapper, ServiceConnection2 connection, String action, Bundle extras, ResultReceiver resultReceiver) {
        this.type = 2;
        this.contextArg = taggedWrapper;
        this.sourceArg = connection;
        this.stringArg = action;
        this.extraArg = extras;
        this.receiverArg = resultReceiver;
    }

    /**
     * Type 6, handled by the default branch: the service goes in sourceArg, the app info in
     * receiverArg, the extras in extraArg, the callback in contextArg and the app id in stringArg.
     */
    public MultiPurposeTask(zzjd service, zzr appInfo, Bundle extras, zzge callback, String appId) {
        this.type = 6;
        this.sourceArg = service;
        this.receiverArg = appInfo;
        this.extraArg = extras;
        this.contextArg = callback;
        this.stringArg = appId;
    }

    /**
     * Type 5: the player goes in contextArg, the source in stringArg, the cached source in
     * sourceArg, the reason in receiverArg and the message in extraArg.
     */
    public MultiPurposeTask(zzccv player, String src, String cachedSrc, String reason, String message) {
        this.type = 5;
        this.stringArg = src;
        this.sourceArg = cachedSrc;
        this.receiverArg = reason;
        this.extraArg = message;
        this.contextArg = player;
    }

    @Override
    public final void run() {
        // reasonIndex starts at 0, so reasons whose case only breaks keep index 0; pendingStatus
        // stays null unless case 3 empties the active set.
        int reasonIndex = 0;
        Object pendingStatus = null;
        switch (this.type) {
            case 0:
                // The client is found by the binder of its callbacks; an unregistered binder only
                // logs a warning and adds nothing.
                IBinder binder = ((ServiceConnection2) this.sourceArg).callbacks.getBinder();
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.contextArg;
                ConnectionRecord connectionRecord = (ConnectionRecord) ((ServiceState) taggedWrapper.delegate).connections.get(binder);
                if (connectionRecord != null) {
                    HashMap subscriptionsById = connectionRecord.subscriptions;
                    ServiceState serviceState = (ServiceState) taggedWrapper.delegate;
                    String parentId = (String) this.stringArg;
                    IBinder token = (IBinder) this.receiverArg;
                    Bundle options = (Bundle) this.extraArg;
                    List list = (List) subscriptionsById.get(parentId);
                    // A missing list is created here and stored back with put below, so the first
                    // subscription for a parent id also creates the map entry.
                    if (list == null) {
                        list = new ArrayList();
                    }
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Subscription subscription = (Subscription) iterator.next();
                            // Only subscriptions with the same token, compared by identity, can
                            // count as duplicates; all others are passed over.
                            if (token == subscription.first) {
                                BaseBundle existingOptions = (BaseBundle) subscription.second;
                                // A match counts as a duplicate and returns without loading when
                                // the options are the same object, when both have equal PAGE and
                                // PAGE_SIZE values, or when one side is null and the other has
                                // neither key. Example: new options with PAGE 2 against stored
                                // options with PAGE 2 and no PAGE_SIZE match, since both sides
                                // read -1 for the missing key.
                                if (options == existingOptions) {
                                    return;
                                }
                                if (options != null) {
                                    if (existingOptions != null) {
                                        if (options.getInt("android.media.browse.extra.PAGE", -1) == existingOptions.getInt("android.media.browse.extra.PAGE", -1) && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == existingOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                                            return;
                                        }
                                    } else if (options.getInt("android.media.browse.extra.PAGE", -1) == -1 && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                                        return;
                                    }
                                } else if (existingOptions != null) {
                                    if (existingOptions.getInt("android.media.browse.extra.PAGE", -1) == -1 && existingOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                                        return;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        } else {
                            Subscription newSubscription = new Subscription(token, options);
                            list.add(newSubscription);
                            subscriptionsById.put(parentId, list);
                            // currentConnection points at this client only while the result is
                            // dispatched and is cleared right after, so code reached during
                            // dispatch sees this client as current.
                            ResultCallback4 result = new ResultCallback4(serviceState, parentId, connectionRecord, parentId, options);
                            serviceState.currentConnection = connectionRecord;
                            if (options == null) {
                                result.dispatch();
                            } else {
                                // Flags become 1 only when options were given; with null options
                                // they keep their initial value.
                                result.flags = 1;
                                result.dispatch();
                            }
                            serviceState.currentConnection = null;
                            // A result not marked done after dispatch goes to CoroutineErrors.fail
                            // with a message naming the package and parent id.
                            if (result.done) {
                                serviceState.currentConnection = null;
                                return;
                            } else {
                                CoroutineErrors.fail(CommonUtils2.appendThree(new StringBuilder("onLoadChildren must call detach() or sendResult() before returning for package="), connectionRecord.packageName, " id=", parentId));
                                return;
                            }
                        }
                    }
                } else {
                    AppLogger.warn("addSubscription for callback that isn't registered id=" + ((String) this.stringArg));
                    return;
                }
            case 1:
                // Same subscription flow as type 0, for ChildLoader clients: an unregistered
                // client returns without a warning, duplicates are found by token identity plus
                // AppUtils3.areBundlesPageEqual, and the load goes through performLoadChildren.
                IBinder clientBinder = ((ServiceBinder) this.sourceArg).callbacks.getBinder();
                MediaHelper mediaHelper = (MediaHelper) this.contextArg;
                ClientRecord clientRecord = (ClientRecord) ((ChildLoader) mediaHelper.delegate).connections.get(clientBinder);
                if (clientRecord != null) {
                    HashMap clientSubscriptions = clientRecord.subscriptions;
                    ChildLoader childLoader = (ChildLoader) mediaHelper.delegate;
                    String childParentId = (String) this.stringArg;
                    IBinder clientToken = (IBinder) this.receiverArg;
                    Bundle clientOptions = (Bundle) this.extraArg;
                    List clientList = (List) clientSubscriptions.get(childParentId);
                    if (clientList == null) {
                        clientList = new ArrayList();
                    }
                    Iterator clientIterator = clientList.iterator();
                    while (clientIterator.hasNext()) {
                        Subscription existing = (Subscription) clientIterator.next();
                        if (clientToken == existing.first && AppUtils3.areBundlesPageEqual(clientOptions, (Bundle) existing.second)) {
                            return;
                        }
                    }
                    // The subscription is recorded before the load starts, so a repeat request
                    // with the same token and equal options returns at the duplicate check.
                    clientList.add(new Subscription(clientToken, clientOptions));
                    clientSubscriptions.put(childParentId, clientList);
                    childLoader.performLoadChildren(childParentId, clientRecord, clientOptions);
                    return;
                }
                return;
            case 2:
                // Extras are read before the registration check so that they can appear in the
                // warning.
                Bundle extras = (Bundle) this.extraArg;
                IBinder actionBinder = ((ServiceConnection2) this.sourceArg).callbacks.getBinder();
                TaggedWrapper actionWrapper = (TaggedWrapper) this.contextArg;
                // An unknown client only has the action and extras logged and gets no reply
                // through resultReceiver.
                ConnectionRecord actionRecord = (ConnectionRecord) ((ServiceState) actionWrapper.delegate).connections.get(actionBinder);
                if (actionRecord == null) {
                    String action = (String) this.stringArg;
                    AppLogger.warn("sendCustomAction for callback that isn't registered action=" + action + ", extras=" + extras);
                    return;
                }
                ServiceState actionState = (ServiceState) actionWrapper.delegate;
                ResultReceiver resultReceiver = (ResultReceiver) this.receiverArg;
                actionState.currentConnection = actionRecord;
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                // The receiver gets result code -1 with a null bundle while currentConnection
                // points at this client, and the connection is cleared afterwards.
                resultReceiver.send(-1, null);
                actionState.currentConnection = null;
                return;
            case 3:
                // Type 3 shuts down every ItemState except the one identical to stringArg, passing
                // Worker2.SHUTDOWN_STATUS.
                Iterator itemIterator = ((Collection) this.sourceArg).iterator();
                while (true) {
                    if (itemIterator.hasNext()) {
                        ItemState itemState = (ItemState) itemIterator.next();
                        if (itemState != this.stringArg) {
                            itemState.value.shutdown(Worker2.SHUTDOWN_STATUS);
                        }
                    } else {
                        // cancel(false) does not interrupt a task already running; either future
                        // may be null and is then skipped.
                        Future future = (Future) this.receiverArg;
                        if (future != null) {
                            future.cancel(false);
                        }
                        Future otherFuture = (Future) this.extraArg;
                        if (otherFuture != null) {
                            otherFuture.cancel(false);
                        }
                        Worker2 worker = (Worker2) this.contextArg;
                        ConnectionManager connectionManager = ((AppComponent) worker.host.component).activeTracker;
                        synchronized (connectionManager.lock) {
                            ((HashSet) connectionManager.active).remove(worker);
                            // The worker leaves the active set under the manager's lock; when that
                            // empties the set, the pending status is taken and a fresh set
                            // replaces the old one, so the worker that empties the set is the one
                            // that completes shutdown, when a pending status exists.
                            if (((HashSet) connectionManager.active).isEmpty()) {
                                Object status = connectionManager.pendingStatus;
                                connectionManager.active = new HashSet();
                                pendingStatus = status;
                            }
                        }
                        // The shutdown handler is completed after the synchronized block, so it
                        // runs without holding connectionManager.lock.
                        if (pendingStatus != null) {
                            ((AppComponent) connectionManager.owner).shutdownHandler.complete((Status) pendingStatus);
                        }
                        return;
                    }
                }
            case 4:
                // Everything in this branch runs inside try, so any failure, including the lookup,
                // the start and the IllegalStateException, completes the future exceptionally
                // instead of escaping run.
                try {
                    // A future already holding a FutureCancellation skips the foreground start but
                    // is still set to null below.
                    if (!(((ValueFuture) this.sourceArg).value instanceof FutureCancellation)) {
                        // The UUID's string form is the WorkSpec id used both for the lookup and
                        // for startForeground.
                        String workSpecId = ((UUID) this.stringArg).toString();
                        WorkSpec workSpec = ((ForegroundWorkUpdater) this.contextArg).workSpecDao.getWorkSpec(workSpecId);
                        // Only a WorkSpec that exists and is not in a terminal state may go
                        // foreground; otherwise the thrown exception is caught below and handed to
                        // the future.
                        if (workSpec != null && !DataUtils.isTerminalState(workSpec.state)) {
                            ((ForegroundWorkUpdater) this.contextArg).taskExecutor.startForeground(workSpecId, (CompletionCallback) this.receiverArg);
                            // The executor is told first, then the service is started with an
                            // intent built from the WorkSpec summary and the same callback.
                            Intent intent = Intents.createStartForegroundIntent((Context) this.extraArg, AppHelpers.toSummary(workSpec), (CompletionCallback) this.receiverArg);
                            ((Context) this.extraArg).startService(intent);
                        } else {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                    }
                    ((ValueFuture) this.sourceArg).set(null);
                    return;
                } catch (Throwable th) {
                    ((ValueFuture) this.sourceArg).setException(th);
                    return;
                }
            case 5:
                String message = (String) this.extraArg;
                String reason = (String) this.receiverArg;
                // Builds a precacheCanceled event that always has src, and has cachedSrc and
                // message only when non-empty; TextUtils.isEmpty treats null as empty.
                HashMap event = new HashMap();
                event.put("event", "precacheCanceled");
                event.put("src", (String) this.stringArg);
                String cachedSrc = (String) this.sourceArg;
                if (!TextUtils.isEmpty(cachedSrc)) {
                    event.put("cachedSrc", cachedSrc);
                }
                String errorType = "internal";
                // The case labels are String.hashCode values of the reason strings, and each
                // equals check guards against collisions; a null reason throws
                // NullPointerException here. A matching hash with a different string gives -1, and
                // a reason matching no label keeps 0.
                switch (reason.hashCode()) {
                    case -1947652542:
                        if (reason.equals("interrupted")) {
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -1396664534:
                        if (reason.equals("badUrl")) {
                            reasonIndex = 4;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -1347010958:
                        if (reason.equals("inProgress")) {
                            reasonIndex = 3;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -918817863:
                        if (reason.equals("downloadTimeout")) {
                            reasonIndex = 5;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -659376217:
                        if (reason.equals("contentLengthMissing")) {
                            reasonIndex = 2;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -642208130:
                        if (reason.equals("playerFailed")) {
                            reasonIndex = 1;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -354048396:
                        if (reason.equals("sizeExceeded")) {
                            reasonIndex = 6;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case -32082395:
                        if (reason.equals("externalAbort")) {
                            reasonIndex = 7;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case 3387234:
                        if (reason.equals("noop")) {
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case 96784904:
                        if (reason.equals("error")) {
                            reasonIndex = 0;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case 580119100:
                        if (reason.equals("expireFailed")) {
                            reasonIndex = 8;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                    case 725497484:
                        if (reason.equals("noCacheDir")) {
                            reasonIndex = 9;
                            break;
                        }
                        reasonIndex = -1;
                        break;
                }
                // badUrl and downloadTimeout map to network, sizeExceeded and externalAbort to
                // policy, expireFailed and noCacheDir to io, and everything else, unknown reasons
                // included, to internal. Example: downloadTimeout gets index 5 and type network.
                switch (reasonIndex) {
                    case 0:
                        errorType = "internal";
                        break;
                    case 1:
                        errorType = "internal";
                        break;
                    case 2:
                        errorType = "internal";
                        break;
                    case 3:
                        break;
                    case 4:
                        errorType = "network";
                        break;
                    case 5:
                        errorType = "network";
                        break;
                    case 6:
                        errorType = "policy";
                        break;
                    case 7:
                        errorType = "policy";
                        break;
                    case 8:
                        errorType = "io";
                        break;
                    case 9:
                        errorType = "io";
                        break;
                    default:
                        errorType = "internal";
                        break;
                }
                event.put("type", errorType);
                event.put("reason", reason);
                if (!TextUtils.isEmpty(message)) {
                    event.put("message", message);
                }
                // The finished map goes to zzccv.a together with the player.
                zzccv.a((zzccv) this.contextArg, event);
                return;
            default:
                zzjd service = (zzjd) this.sourceArg;
                zzr appInfo = (zzr) this.receiverArg;
                Bundle triggerExtras = (Bundle) this.extraArg;
                zzge callback = (zzge) this.contextArg;
                String appId = (String) this.stringArg;
                // store.w() is called first, then the list returned by store.X for the app info
                // and extras is passed to callback.zze.
                zzpg store = service.i;
                store.w();
                List triggerUris = store.X(appInfo, triggerExtras);
                try {
                    callback.zze(triggerUris);
                    return;
                } catch (RemoteException e) {
                    store.zzaV().zzb().zzc("Failed to return trigger URIs for app", appId, e);
                    return;
                }
        }
    }
}
