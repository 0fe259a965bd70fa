/*
 * Several unrelated helpers share the two fields delegate and bits, whose meaning depends on the
 * role chosen at construction. The roles include a budgeted header-line reader, a bit set chained
 * in 64-bit words, an extractor input/output wrapper shifted by an offset, a time source with an
 * optional fixed time, a request-thread launcher, a generation-checked runner and a deadline-based
 * exception holder. Each method casts delegate to the type its own role needs, so it only works on
 * an instance built for that role.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.media3.common.VideoFrameProcessingException;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import fi.iki.elonen.NanoHTTPD;

import okhttp3.Headers;
import okhttp3.internal.Internal;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// One class serving several roles; the constructor's kind selects which members are used.
public final class MultiRoleAdapter implements TimeSource, ExtractorInput, ExtractorOutput, OnFailureListener, RemoteCall {
    /**
     * Holds the role's collaborator: a list, source, input, output, executor holder, clock,
     * pending exception, or the next bit-set word.
     */
    public Object delegate;
    /**
     * Holds a per-role number: a remaining line budget, the low 64 bits, a position offset, a
     * fixed time, a thread counter, a generation or a deadline.
     */
    public long bits;
    public final int kind;

    public MultiRoleAdapter(int n) {
        this.kind = n;
        switch (n) {
            case 5:
                // Kind 5 wraps its list with Collections.synchronizedList so that adds from
                // different threads are serialized.
                this.delegate = Collections.synchronizedList(new ArrayList());
                break;
            case 13:
                this.delegate = new ArrayList();
                break;
            case 16:
                break;
            default:
                this.bits = 0L;
                break;
        }
    }

    /**
     * Kind 8 reports positions relative to offset j, which must not be ahead of the input. For
     * example, input at 1000 with j 200 reports position 800.
     */
    public MultiRoleAdapter(ExtractorInput extractorInput, long j) {
        this.kind = 8;
        this.delegate = extractorInput;
        Preconditions2.checkStateBoolean(extractorInput.getPosition() >= j);
        this.bits = j;
    }

    public MultiRoleAdapter(long j, Object obj, int i) {
        this.kind = i;
        this.bits = j;
        this.delegate = obj;
    }

    public MultiRoleAdapter(Object obj, long j, int i) {
        this.kind = i;
        this.delegate = obj;
        this.bits = j;
    }

    public MultiRoleAdapter(ExecutorHolder executorHolder) {
        this.kind = 7;
        this.delegate = executorHolder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Reads lines until an empty one and collects the lines before it as headers. Each line's
     * length is taken off the shared budget in bits, which readLineStrict receives as its limit.
     */
    public Headers readHeaders() throws EOFException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = ((RealSource) this.delegate).readLineStrict(this.bits);
            this.bits -= (long) line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // The search starts at index 1, so "a:b" gives name "a" and value "b", while a colon
            // at index 0 is never treated as the separator.
            int index = line.indexOf(':', 1);
            if (index != -1) {
                String name = line.substring(0, index);
                index++;
                Internal.instance.addLenient(builder, name, line.substring(index));
                continue;
            }
            // Reached only for a non-empty line with no colon after index 0. The empty-line return
            // above guarantees charAt(0) exists, and ":abc" becomes an empty name with value
            // "abc".
            if (line.charAt(0) == ':') {
                Internal.instance.addLenient(builder, "", line.substring(1));
                continue;
            }
            // A line with no colon at all is kept whole as the value under an empty name.
            Internal.instance.addLenient(builder, "", line);
        }
    }

    /**
     * Counts the set bits below index bit across the chain. For example, bits 0b1011 with bit 2
     * masks with 0b11 and returns 2. Indexes of 64 or more count this whole word, then recurse
     * into the next word with bit - 64.
     */
    public int countBits(int bit) {
        MultiRoleAdapter bitSet2 = (MultiRoleAdapter) this.delegate;
        if (bitSet2 == null) {
            long j = bits;
            if (bit >= 64) {
                return Long.bitCount(j);
            } else {
                return Long.bitCount(j & ((1L << bit) - 1));
            }
        }
        if (bit < 64) {
            long j = bits;
            return Long.bitCount(j & ((1L << bit) - 1));
        } else {
            int below = bitSet2.countBits(bit - 64);
            return Long.bitCount(bits) + below;
        }
    }

    /**
     * Zeroes this word and every word chained after it.
     */
    public void resetBits() {
        bits = 0L;
        MultiRoleAdapter adapter = (MultiRoleAdapter) this.delegate;
        if (adapter != null) {
            adapter.resetBits();
        }
    }

    /**
     * Lazily adds the next 64-bit word as a kind 2 instance, which the bit-set methods and
     * toString rely on.
     */
    public void ensureDelegate() {
        if (((MultiRoleAdapter) this.delegate) == null) {
            this.delegate = new MultiRoleAdapter(2);
        }
    }

    /**
     * For indexes of 64 or more, even a read creates the next word if it is absent.
     */
    public boolean testBit(int i) {
        if (i >= 64) {
            ensureDelegate();
            return ((MultiRoleAdapter) this.delegate).testBit(i - 64);
        }
        return (bits & (1L << i)) != 0;
    }

    public void setBit(int i) {
        if (i >= 64) {
            ensureDelegate();
            ((MultiRoleAdapter) this.delegate).setBit(i - 64);
        } else {
            bits |= 1L << i;
        }
    }

    /**
     * Indexes past the chain need no work because missing words already read as zero.
     */
    public void clearBit(int i) {
        if (i >= 64) {
            MultiRoleAdapter adapter = (MultiRoleAdapter) this.delegate;
            if (adapter != null) {
                adapter.clearBit(i - 64);
                return;
            }
            return;
        }
        bits = (~(1L << i)) & bits;
    }

    /**
     * Removes bit i, shifts every higher bit down one place and returns the removed value. For
     * example, bits 0b1101 with i 1 gives 0b0111 and returns false.
     */
    public boolean shiftOutBit(int i) {
        if (i >= 64) {
            ensureDelegate();
            return ((MultiRoleAdapter) this.delegate).shiftOutBit(i - 64);
        }
        long j = 1L << i;
        long j2 = bits;
        boolean z = (j2 & j) != 0;
        long j3 = j2 & (~j);
        bits = j3;
        // Bit i is already cleared and the bits below i are masked off, so the rotation always
        // leaves bit 63 at zero, ready to be refilled from the next word.
        bits = (j3 & (j - 1)) | Long.rotateRight(j3 & (~(j - 1)), 1);
        MultiRoleAdapter adapter = (MultiRoleAdapter) this.delegate;
        if (adapter != null) {
            // The next word's bit 0 moves into bit 63, and the next word then shifts down in turn.
            if (adapter.testBit(0)) {
                setBit(63);
            }
            ((MultiRoleAdapter) this.delegate).shiftOutBit(0);
        }
        return z;
    }

    /**
     * Shifts bits at i and above up one place and stores z at i. For example, 0b101 with
     * insertBit(1, true) becomes 0b1011. The old bit 63 carries into the next word's bit 0.
     */
    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureDelegate();
            ((MultiRoleAdapter) this.delegate).insertBit(i - 64, z);
            return;
        }
        long j = bits;
        boolean z2 = (Long.MIN_VALUE & j) != 0;
        bits = ((j & (~((1L << i) - 1))) << 1) | (j & ((1L << i) - 1));
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // A next word is created for a set carry. When a chain already exists, a false carry is
        // still inserted so its bits shift up too.
        if (z2 || ((MultiRoleAdapter) this.delegate) != null) {
            ensureDelegate();
            ((MultiRoleAdapter) this.delegate).insertBit(0, z2);
        }
    }

    public String toString() {
        switch (this.kind) {
            case 2:
                // Kind 2 prints the higher words first, joined by "xx", so the highest bits appear
                // leftmost.
                return ((MultiRoleAdapter) this.delegate) == null ? Long.toBinaryString(this.bits) : ((MultiRoleAdapter) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    @Override
    public ActionRegistry track(int i, int i2) {
        return ((ExtractorOutput) this.delegate).track(i, i2);
    }

    public void onEmpty() {
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) this.delegate).endTracks();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        ((ExtractorOutput) this.delegate).seekMap(new OffsetAdjustedSource(this, seekMap, seekMap));
    }

    /**
     * Stores j in bits before posting a SeekRunnable built from this instance onto the holder's
     * executor.
     */
    public void clear(long j, boolean z) {
        this.bits = j;
        ((ExecutorHolder) this.delegate).executor.execute(new SeekRunnable(this, j, z, 1));
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        long j = this.bits;
        PendingIntent pendingIntent = (PendingIntent) this.delegate;
        zzaz zzazVar = (zzaz) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        // setResult runs only if zzq returns without throwing.
        zzazVar.zzq(j, pendingIntent);
        source.setResult(null);
    }

    public void notifyFailure(VideoFrameProcessingException videoFrameProcessingException) {
        ((ExecutorHolder) this.delegate).executor.execute(new DispatchRunnable8(this, videoFrameProcessingException, 23));
    }

    public void startDaemonThread(NanoHTTPD.ClientHandler processor) {
        // The counter is incremented before naming, so the first thread is "#1". Daemon threads do
        // not keep the JVM alive, and the processor is listed before its thread starts.
        this.bits++;
        Thread thread = new Thread(processor);
        thread.setDaemon(true);
        thread.setName("NanoHttpd Request Processor (#" + this.bits + ")");
        ((List) this.delegate).add(processor);
        thread.start();
    }

    public void runIfOpen(Runnable runnable) {
        SerializationFactory serializationFactory = (SerializationFactory) this.delegate;
        // Must be called on the database executor's thread. The runnable runs only if the
        // generation still equals the value captured in bits; otherwise it is logged and skipped.
        serializationFactory.dbExecutor.verifyIsCurrentThread();
        if (serializationFactory.generation != this.bits) {
            Delays.log(1, serializationFactory.getClass().getSimpleName(), "stream callback skipped by CloseGuardedRunner.");
        } else {
            runnable.run();
        }
    }

    public MultiRoleAdapter(RealSource realSource) {
        this.kind = 3;
        realSource.getClass();
        this.delegate = realSource;
        // Kind 3 starts a budget of 262144 that readHeaders shares across all header lines.
        this.bits = 262144L;
    }

    public MultiRoleAdapter(TimeSource timeSource) {
        this.kind = 6;
        this.delegate = timeSource;
        // Kind 6 starts with this sentinel, which get() treats as having no fixed time.
        this.bits = -9223372036854775807L;
    }

    @Override
    public long get() {
        long j = this.bits;
        // Returns a fixed time once one is stored; while the sentinel remains, it falls through to
        // the wrapped TimeSource.
        if (j != -9223372036854775807L) {
            return j;
        }
        return ((TimeSource) this.delegate).get();
    }

    @Override
    public boolean peekFully(byte[] bArr, int i, int i2, boolean z) {
        return ((ExtractorInput) this.delegate).peekFully(bArr, i, i2, z);
    }

    @Override
    public boolean advancePeekPosition(int i, boolean z) {
        return ((ExtractorInput) this.delegate).advancePeekPosition(i, z);
    }

    @Override
    public boolean readFully(byte[] bArr, int i, int i2, boolean z) {
        return ((ExtractorInput) this.delegate).readFully(bArr, i, i2, z);
    }

    @Override
    public long getPeekPosition() {
        // Peek positions are shifted by the same offset as positions; reads and peeks pass through
        // unchanged.
        return ((ExtractorInput) this.delegate).getPeekPosition() - this.bits;
    }

    @Override
    public void advancePeekPosition(int i) {
        ((ExtractorInput) this.delegate).advancePeekPosition(i);
    }

    @Override
    public int skip(int i) {
        return ((ExtractorInput) this.delegate).skip(i);
    }

    @Override
    public long getLength() {
        // The length is reduced by the same offset so that it stays consistent with getPosition.
        return ((ExtractorInput) this.delegate).getLength() - this.bits;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) this.delegate).getPosition() - this.bits;
    }

    @Override
    public int peek(byte[] bArr, int i, int i2) {
        return ((ExtractorInput) this.delegate).peek(bArr, i, i2);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) this.delegate).resetPeekPosition();
    }

    @Override
    public void skipFully(int i) {
        ((ExtractorInput) this.delegate).skipFully(i);
    }

    @Override
    public boolean skipFully(int i, boolean z) {
        return ((ExtractorInput) this.delegate).skipFully(i, z);
    }

    @Override
    public void peekFully(byte[] bArr, int i, int i2) {
        ((ExtractorInput) this.delegate).peekFully(bArr, i, i2);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        return ((ExtractorInput) this.delegate).read(bArr, i, i2);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        switch (this.kind) {
            default:
                ((zzgq) this.delegate).c.set(this.bits);
                return;
        }
    }

    public MultiRoleAdapter(Clock clock) {
        this.kind = 15;
        // A null clock is rejected here, before it is stored.
        Preconditions.checkNotNull(clock);
        this.delegate = clock;
    }

    /**
     * The first exception is held and starts a 100 ms deadline based on elapsedRealtime.
     * Exceptions that arrive before the deadline are not kept. The first call at or after the
     * deadline throws the held one with the later exception attached as suppressed, then clears it
     * so that the next call starts a new window.
     */
    public void recordException(Exception exc) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // For example, an exception at 1000 sets the deadline to 1100 and returns; a call at
            // 1120 then throws it.
            if (((Exception) this.delegate) == null) {
                this.delegate = exc;
                this.bits = 100 + elapsedRealtime;
            }
            if (elapsedRealtime >= this.bits) {
                if (((Exception) this.delegate) != exc) {
                    ((Exception) this.delegate).addSuppressed(exc);
                }
                Exception exc2 = (Exception) this.delegate;
                this.delegate = null;
                throw exc2;
            }
        } catch (Throwable th) {
            // Lets the checked exception propagate without a throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public void readFully(byte[] bArr, int i, int i2) {
        ((ExtractorInput) this.delegate).readFully(bArr, i, i2);
    }
}
