/*
 * One class serves as the callback for several interfaces: a session-result consumer, a remote
 * item sender, a billing purchase-query listener and an upload provider. Each callback casts owner
 * and payload to the types it expects, so an instance must be built with objects that match the
 * interface it is registered with. index has a different role in each callback.
 */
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

public final class SessionTask implements PurchasesResponseListener, RemoteSessionTask, QueueItemListener, CustomCommandListener, Consumer4, ValueProvider5 {
    public final int index;
    public final Object owner;
    public final Object payload;

    public SessionTask(int index, CustomCommand command, Bundle extras) {
        this.index = index;
        this.owner = command;
        this.payload = extras;
    }


    /**
     * Turns the completed future into a SessionError: the future's own value, which must be
     * non-null; code 1 when cancelled; -6 when the failure's cause is
     * UnsupportedOperationException; -1 for any other failure or interrupt. The result always goes
     * to dispatchResult with this index.
     */
    @Override
    public void accept(Object object) {
        MediaSessionServiceImpl mediaSessionServiceImpl = (MediaSessionServiceImpl) this.owner;
        ControllerRequest controllerRequest = (ControllerRequest) this.payload;
        Future future = (ListenableFuture) object;
        SessionError sessionError;
        try {
            sessionError = (SessionError) future.get();
            CodeUtils.checkNotNullMessage(sessionError, "SessionResult must not be null");
        }
        catch (CancellationException cancellationException) {
            AppLogger.error("Session operation cancelled", cancellationException);
            sessionError = new SessionError(1);
        }
        catch (ExecutionException | InterruptedException exception) {
            AppLogger.error("Session operation failed", exception);
            int code = exception.getCause() instanceof UnsupportedOperationException ? -6 : -1;
            sessionError = new SessionError(code);
        }
        ControllerCallbackHandler.dispatchResult(mediaSessionServiceImpl, controllerRequest, this.index, sessionError);
    }


    /**
     * Converts each MediaItemInfo in the payload list to a bundle, in order, and sends them as one
     * binder-wrapped list to the owner's stub, tagged with the sequence and this index.
     */
    @Override
    public void dispatch(RemoteEventSink parcelSink, int sequence) throws RemoteException {
        BinderHolder binderHolder = (BinderHolder) this.owner;
        List list = (List) this.payload;
        Object itemRef = binderHolder.stub;
        BundleListBuilder bundleListBuilder = BundleListFactory.builder();
        for (int i = 0; i < list.size(); ++i) {
            bundleListBuilder.add(((MediaItemInfo) list.get(i)).toBundle(true));
        }
        BundleList bundleList = bundleListBuilder.build();
        BundleListBinder bundleListBinder = new BundleListBinder(bundleList);
        parcelSink.sendItems(itemRef, sequence, this.index, bundleListBinder);
    }

    /**
     * Handles a purchase query for one product type; any response code other than 0 (OK) only logs
     * and records a failure event, leaving the stored purchases untouched.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResponse, List purchases) {
        BillingManager billingManager = (BillingManager) this.owner;
        String productType = (String) this.payload;
        int queryIndex = this.index;
        int responseCode = billingResponse.getResponseCode();
        if (responseCode != 0) {
            AppLog.e("BillingManager", "queryPurchasesAsync(" + productType + ") failed: " + responseCode + " / " + billingResponse.getDebugMessage());
            billingManager.logResultEvent("query_purchases_failed", billingResponse, productType);
            return;
        }
        synchronized (billingManager) {
            // Results of an outdated query are dropped.
            if (queryIndex != billingManager.reconnectAttempts) {
                return;
            }
            // Under the manager's lock, the stored list is replaced rather than merged and
            // ownership is recomputed; an unknown product type changes neither list.
            ++billingManager.entitlementQueryState;
            if ("inapp".equals(productType)) {
                billingManager.inAppPurchases.clear();
                billingManager.inAppPurchases.addAll(purchases);
            } else if ("subs".equals(productType)) {
                billingManager.subscriptionPurchases.clear();
                billingManager.subscriptionPurchases.addAll(purchases);
            }
            billingManager.refreshOwnership();
        }
        // Listeners and acknowledgements run after the lock is released.
        billingManager.notifyProductDetailsListeners();
        for (Purchase purchase : (List<Purchase>) purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            // Only purchases in PURCHASED state that contain one of the two premium product ids
            // are acknowledged.
            if (!BillingManager.purchaseContains(purchase, "id_upgrade_to_pro_music_player") && !BillingManager.purchaseContains(purchase, "premium_subscription")) continue;
            billingManager.acknowledgePurchase(purchase);
        }
        ArrayList allPurchases = billingManager.mergeAllPurchases(null);
        // With no purchase flow pending, the listener gets the merged purchase list; otherwise
        // completion is reported only once an active purchase exists, after the saved launch state
        // is consumed.
        if (!billingManager.launchPending) {
            billingManager.purchaseListener.onPurchasesUpdated(allPurchases);
            return;
        }
        if (!billingManager.hasActivePurchase()) return;
        if (!billingManager.launchPending) return;
        LaunchState launchState = billingManager.consumeLaunchState();
        if (launchState.launchSucceeded) {
            BillingManager.logPurchaseCompleted(launchState);
        }
        billingManager.purchaseListener.onPremiumPurchaseCompleted();
    }

    /**
     * Schedules the upload on the payload's holder with this index plus one (index 2 passes 3) and
     * false as the last argument; always returns null.
     */
    @Override
    public Object provide() {
        Payload payload = (Payload) this.owner;
        UploadContext uploadRequest = (UploadContext) this.payload;
        ((MultiRoleHolder) payload.holder).scheduleUpload(uploadRequest, this.index + 1, false);
        return null;
    }


    /**
     * The two Object constructors differ only in argument order, which gives them distinct
     * signatures for the same three fields.
     */
    public SessionTask(Object owner, int index, Object payload) {
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    public SessionTask(Object owner, Object payload, int index) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }
}
