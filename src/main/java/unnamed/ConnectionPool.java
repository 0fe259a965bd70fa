/*
 * With a scheduler, connections sit in a concurrent queue: acquire hands a matching one to a call,
 * and pruneAndGetAllocationCount removes references to calls dropped without closing and counts
 * the live ones. With a descriptor, the constructor sets every bit at or above the element count.
 * Bits below the count stay clear.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * The two constructors use the fields differently. The scheduler one keeps a connection queue and
 * a keep-alive in nanoseconds. The descriptor one keeps a long[] bitset, with idleAtNanos as
 * its first 64-bit word.
 */
public final class ConnectionPool {

    public static final long[] EMPTY_LONGS = new long[0];

    public final Serializable connections;

    public final Object address;

    public long idleAtNanos;

    public final Object cleanupRunnable;

    public ConnectionPool(TaskScheduler taskScheduler) {
        this.connections = new ConcurrentLinkedQueue();
        taskScheduler.getClass();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // The keep-alive is 5 minutes, stored as 300,000,000,000 nanoseconds.
        long nanos = TimeUnit.NANOSECONDS.convert(5L, timeUnit);
        this.idleAtNanos = nanos;
        this.address = taskScheduler.newQueue();
        this.cleanupRunnable = new ScheduledTask(this, StringFormatter.clientName + " ConnectionPool");
    }

    public boolean acquire(TargetAddress targetAddress, CallHandle callHandle, List list, boolean z) {
        Iterator it = ((ConcurrentLinkedQueue) this.connections).iterator();
        while (it.hasNext()) {
            PooledConnection connection = (PooledConnection) it.next();
            connection.getClass();
            synchronized (connection) {
                // When z is true, only multiplexed connections qualify. The check and the attach
                // both run under the connection's own lock.
                if (!z || connection.multiplexed) {
                    if (connection.isEligible(targetAddress, list)) {
                        callHandle.attach(connection);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int pruneAndGetAllocationCount(PooledConnection connection, long j) {
        byte[] bArr = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        List arrayList = connection.activeCalls;
        int i = 0;
        // i only moves forward past a live reference, because remove(i) shifts the next element
        // into slot i.
        while (i < arrayList.size()) {
            Reference reference = (Reference) arrayList.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                CallReference callReference = (CallReference) reference;
                String str = "A connection to " + connection.address.host + " was leaked. Did you forget to close a response body?";
                PlatformLogger logger = PlatformLogger.INSTANCE;
                PlatformLogger.INSTANCE.logLeak(callReference.origin, str);
                arrayList.remove(i);
                // After a leak is found, the connection takes no new exchanges.
                connection.noNewExchanges = true;
                if (arrayList.isEmpty()) {
                    // When the last reference goes, idleSinceNanos is set one keep-alive before j,
                    // so at time j the connection already counts as idle for the full keep-alive,
                    // and 0 is returned.
                    connection.idleSinceNanos = j - this.idleAtNanos;
                    return 0;
                }
            }
        }
        return arrayList.size();
    }

    public ConnectionPool(SerialDescriptor indexedSource, Function2 indexTracker) {
        long[] jArr;
        indexedSource.getClass();
        this.address = indexedSource;
        this.cleanupRunnable = indexTracker;
        int count = indexedSource.getElementsCount();
        // Java masks a long shift distance to 6 bits, so -1L << 64 would give -1, not 0. That is
        // why 64 is a separate case. For count 3, the low 3 bits are clear and all higher bits are
        // set.
        if (count <= 64) {
            long j = 0;
            if (count != 64) {
                j = -1L << count;
            }
            this.idleAtNanos = j;
            this.connections = EMPTY_LONGS;
            return;
        }
        this.idleAtNanos = 0L;
        // idleAtNanos covers indexes 0 to 63, and the array holds the rest. For count 100: (99 >>>
        // 6) = 1 word. 100 & 63 = 36, so word 0 becomes -1L << 36, which clears indexes 64 to 99.
        // For count 128 the word stays all zero.
        int i = (count - 1) >>> 6;
        long[] jArr2 = new long[i];
        if ((count & 63) == 0) {
            jArr = jArr2;
        } else {
            i--;
            jArr2[i] = -1L << count;
            jArr = jArr2;
        }
        this.connections = jArr;
    }
}
