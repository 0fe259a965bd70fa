/*
 * Holds two unrelated jobs. recycleCharBuffer returns the char array in data to a shared pool, and
 * zza runs a billing call chosen by kind, with data as the client and size as the feature code.
 * Both cast data without checks, so kind and data must match the path taken.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;

/**
 * SeekTableResult's library copies: recycleCharBuffer (kotlinx.serialization's internal char-array pool) and zza
 * (the Play Billing client's internal override-service / reconnect call, over play_billing's internal zzr/zzp types).
 * Nothing in the program builds a SeekTableResult, and both read the libraries' internals, so they stay out of the
 * build, unchanged.
 */
public final class SeekTableResultLibraryCopies implements zzr {
    /**
     * 12 selects the reconnect path in zza; any other value selects the override-service path.
     */
    public int kind;
    public Object data;
    public int size;

    public void recycleCharBuffer() {
        CharBufferPool pool = CharBufferPool.INSTANCE;
        char[] buffer = (char[]) this.data;
        pool.getClass();
        buffer.getClass();
        // Holding the pool's lock keeps the size check and the append together, so concurrent
        // returns cannot push totalSize past the limit.
        synchronized (pool) {
            int totalSize = pool.totalSize;
            int bufferSize = buffer.length;
            // A buffer that would bring the total to the limit or beyond is dropped. Example: with
            // 100 chars pooled and a 50-char buffer, totalSize becomes 150 only if 150 is below
            // MAX_TOTAL_CHARS.
            if (bufferSize + totalSize < PoolLimits.MAX_TOTAL_CHARS) {
                pool.totalSize = totalSize + buffer.length;
                pool.buffers.addLast(buffer);
            }
        }
    }

    @Override
    public Object zza(zzp listener) {
        if (this.kind != 12) {
            PendingBillingClient client = (PendingBillingClient) this.data;
            int feature = this.size;
            try {
                if (client.overrideService == null) {
                    throw null;
                }
                // The feature code picks the operation name: 2 LAUNCH_BILLING_FLOW, 3
                // ACKNOWLEDGE_PURCHASE, 4 CONSUME_ASYNC, 5 IS_FEATURE_SUPPORTED, 6
                // START_CONNECTION, any other QUERY_PRODUCT_DETAILS_ASYNC.
                client.overrideService.zza(client.context.getPackageName(), 
                    feature != 2 ? (feature != 3 ? (feature != 4 ? (feature != 5 ? (feature != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION") : "IS_FEATURE_SUPPORTED") : "CONSUME_ASYNC") : "ACKNOWLEDGE_PURCHASE") : "LAUNCH_BILLING_FLOW", 
                    new BillingCallbackAdapter(listener));
            } catch (Exception e) {
                client.logFailure(28, BillingResults.SERVICE_ERROR, zzjd.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION);
                zzc.zzp("BillingClientTesting", "An error occurred while retrieving billing override.", e);
                // On any exception, including a missing override service, the listener is still
                // answered with 0. The same label is returned either way.
                listener.zzb(0);
            }
            return "billingOverrideService.getBillingOverride";
        }
        BillingConnection client = (BillingConnection) this.data;
        int feature = this.size;
        // The feature value is passed on unchanged, together with a callback that wraps the
        // listener.
        client.runWhenConnected(new TaggerSaveCallback(client, listener, 7), feature);
        return "reconnectIfNeeded";
    }
}
