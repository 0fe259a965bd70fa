/*
 * Feeds codec events to a handler thread as messages, once onResumed has started that thread and
 * built the handler. Buffer events become message 0, events with crypto data message 1 and
 * parameter bundles message 3, each carried in a MessageParams taken from a pool shared by every
 * instance. Those three methods first call onStopped, which rethrows and clears any
 * RuntimeException held in pendingError, so a stored error surfaces on the caller's next call.
 * onPrepared drops all queued messages, posts message 2 and calls openCondition around it;
 * onPaused does the same and then quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.internal.ads.zzdj;
import com.google.android.gms.internal.ads.zzdm;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzha;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecAdapter implements PlaybackEventListener {
    public final MediaCodec codec;
    /**
     * Used only by onPrepared, which calls zzc before posting message 2 and zza after.
     */
    public final zzdm openCondition;
    /**
     * True between onResumed and onPaused; keeps onResumed from starting the thread twice and
     * onPrepared from touching a thread that never ran.
     */
    public boolean started;
    public final HandlerThread handlerThread;
    /**
     * Null until onResumed; any posting method called before then throws NullPointerException.
     */
    public TypedHandler handler;
    /**
     * Holds at most one RuntimeException, rethrown and cleared by onStopped.
     */
    public final AtomicReference pendingError;

    /**
     * Shared by every adapter instance; access locks on the deque itself.
     */
    public static final ArrayDeque availableBuffers = new ArrayDeque();
    public static final Object dequeLock = new Object();

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        zzdm zzdm1 = new zzdm(zzdj.zza);
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.openCondition = zzdm1;
        this.pendingError = new AtomicReference();
    }

    /**
     * Reuses a pooled MessageParams when one is free, otherwise allocates; a reused object keeps
     * the fields and crypto arrays of its last use until the caller overwrites them.
     */
    public static MessageParams pollBufferInfo() {
        synchronized (availableBuffers) {
            if (!availableBuffers.isEmpty()) {
                return (MessageParams) availableBuffers.removeFirst();
            }
            return new MessageParams();
        }
    }

    @Override
    public final void onFrameWritten(int index, int offset, long presentationTimeUs, int flags) {
        // Checking for a stored error before taking from the pool means a failure throws without
        // consuming a pooled object.
        onStopped();
        MessageParams msgInfo = pollBufferInfo();
        msgInfo.index = index;
        msgInfo.offset = offset;
        msgInfo.presentationTimeUs = presentationTimeUs;
        msgInfo.flags = flags;
        Handler h = this.handler;
        int i2 = zzet.zza;
        h.obtainMessage(0, msgInfo).sendToTarget();
    }

    @Override
    public final void onFormatChanged(int formatCode, zzha f, long timestamp) {
        onStopped();
        MessageParams msgInfo = pollBufferInfo();
        msgInfo.index = formatCode;
        msgInfo.offset = 0;
        msgInfo.presentationTimeUs = timestamp;
        msgInfo.flags = 0;
        MediaCodec.CryptoInfo cryptoInfo = msgInfo.cryptoInfo;
        cryptoInfo.numSubSamples = f.zzf;
        int[] clearData = f.zzd;
        int[] currentClearData = cryptoInfo.numBytesOfClearData;
        // An existing array at least as long is overwritten in place: with 4 old entries and 2
        // new, the first 2 change, the last 2 keep their old values and the length stays 4; a
        // longer input gets a fresh copy, and a null input keeps the old array.
        if (clearData != null) {
            if (currentClearData != null && currentClearData.length >= clearData.length) {
                System.arraycopy(clearData, 0, currentClearData, 0, clearData.length);
                clearData = currentClearData;
            } else {
                clearData = Arrays.copyOf(clearData, clearData.length);
            }
        } else {
            clearData = currentClearData;
        }
        cryptoInfo.numBytesOfClearData = clearData;
        int[] encryptedData = f.zze;
        int[] currentEncryptedData = cryptoInfo.numBytesOfEncryptedData;
        // Same reuse rule as the clear-data counts.
        if (encryptedData != null) {
            if (currentEncryptedData != null && currentEncryptedData.length >= encryptedData.length) {
                System.arraycopy(encryptedData, 0, currentEncryptedData, 0, encryptedData.length);
                encryptedData = currentEncryptedData;
            } else {
                encryptedData = Arrays.copyOf(encryptedData, encryptedData.length);
            }
        } else {
            encryptedData = currentEncryptedData;
        }
        cryptoInfo.numBytesOfEncryptedData = encryptedData;
        byte[] key = f.zzb;
        byte[] currentKey = cryptoInfo.key;
        if (key != null) {
            if (currentKey != null && currentKey.length >= key.length) {
                System.arraycopy(key, 0, currentKey, 0, key.length);
                key = currentKey;
            } else {
                key = Arrays.copyOf(key, key.length);
            }
        } else {
            key = currentKey;
        }
        // Throws NullPointerException when neither f nor the pooled CryptoInfo supplies a key; the
        // IV below gets the same check.
        key.getClass();
        cryptoInfo.key = key;
        byte[] iv = f.zza;
        byte[] currentIv = cryptoInfo.iv;
        // Same reuse rule as above, with the branches in the opposite order.
        if (iv == null) {
            iv = currentIv;
        } else if (currentIv == null || currentIv.length < iv.length) {
            iv = Arrays.copyOf(iv, iv.length);
        } else {
            System.arraycopy(iv, 0, currentIv, 0, iv.length);
            iv = currentIv;
        }
        iv.getClass();
        cryptoInfo.iv = iv;
        cryptoInfo.mode = f.zzc;
        // The pattern from f.zzg and f.zzh is set only when zzet.zza is at least 24; otherwise the
        // CryptoInfo keeps whatever pattern it already had.
        if (zzet.zza >= 24) {
            ExecutorUtils.noOp();
            cryptoInfo.setPattern(ExecutorUtils.newPattern(f.zzg, f.zzh));
        }
        this.handler.obtainMessage(1, msgInfo).sendToTarget();
    }

    @Override
    public final void onPrepared() {
        zzdm zzdm1 = this.openCondition;
        // Nothing happens before the thread has started.
        if (this.started) {
            try {
                Handler handler = this.handler;
                if (handler == null) {
                    throw null;
                }
                // Clearing first means events queued before this call are dropped unhandled, and
                // message 2 follows no earlier message.
                handler.removeCallbacksAndMessages(null);
                zzdm1.zzc();
                Handler handler2 = this.handler;
                if (handler2 == null) {
                    throw null;
                }
                handler2.obtainMessage(2).sendToTarget();
                zzdm1.zza();
            } catch (InterruptedException e) {
                // The thread's interrupt flag is restored before the exception is passed to
                // Preconditions2.throwIllegalStateFromCause, so callers further up can still see
                // the interrupt.
                Thread.currentThread().interrupt();
                Preconditions2.throwIllegalStateFromCause(e);
            }
        }
    }

    @Override
    public final void onStopped() {
        // getAndSet makes each stored error throw once: the first caller takes and clears it,
        // later callers see null.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override
    public final void onMetadataUpdated(Bundle finalParameters) {
        onStopped();
        Handler h = this.handler;
        int i2 = zzet.zza;
        // The Bundle object itself is queued, so changes made to it before the handler runs are
        // seen there.
        h.obtainMessage(3, finalParameters).sendToTarget();
    }

    @Override
    public final void onPaused() {
        // Queued messages are discarded via onPrepared before the thread quits; started is cleared
        // even when the adapter never started.
        if (this.started) {
            onPrepared();
            this.handlerThread.quit();
        }
        this.started = false;
    }

    @Override
    public final void onResumed() {
        if (!this.started) {
            HandlerThread handlerThread = this.handlerThread;
            // A Thread can be started only once, so resuming after onPaused has quit this thread
            // throws IllegalThreadStateException; getLooper waits until the thread's looper
            // exists, binding the handler to this thread.
            handlerThread.start();
            this.handler = new TypedHandler(this, handlerThread.getLooper(), 13);
            this.started = true;
        }
    }
}
