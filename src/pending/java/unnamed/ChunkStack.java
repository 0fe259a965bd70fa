/*
 * Deque-backed helper with two uses. acquire and release run a pool of LockedCounter objects,
 * locked on the deque and holding at most 10 spares. pushRope flattens nested l0 objects and
 * stacks each zzgwm piece whose zzh() is true. A new piece is merged with its shorter neighbours
 * into new l0 objects whenever the length bounds from l0.u and l0.g require it.
 */
package unnamed;

import com.google.android.gms.internal.ads.l0;
import com.google.android.gms.internal.ads.zzgwm;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class ChunkStack {
    public final ArrayDeque chunks;

    public ChunkStack(int i, boolean z) {
        switch (i) {
            case 2:
                this.chunks = new ArrayDeque();
                break;
            default:
                this.chunks = new ArrayDeque();
                break;
        }
    }

    public final LockedCounter acquire() {
        // Both pool methods lock on the same deque, so acquire and release can run from different
        // threads.
        synchronized (chunks) { 
            LockedCounter bufferRecord = (LockedCounter) chunks.poll();
            if (bufferRecord != null) {
                return bufferRecord;
            }
            // An empty pool builds a fresh record, so acquire never returns null.
            return new LockedCounter();
        }
    }

    public final void release(LockedCounter bufferRecord) {
        synchronized (chunks) { 
            // Once 10 spares are held, further released records are simply not kept.
            if (this.chunks.size() < 10) {
                this.chunks.offer(bufferRecord);
            }
        }
    }

    public final void pushRope(zzgwm byteString) {
        // A piece whose zzh() is false is either an l0, split into q then r so left-to-right order
        // is kept, or reported through CoroutineErrors and skipped.
        if (!byteString.zzh()) {
            if (byteString instanceof l0) {
                l0 ropeByteString = (l0) byteString;
                pushRope(ropeByteString.q);
                pushRope(ropeByteString.r);
                return;
            }
            String valueOf = String.valueOf(byteString.getClass());
            CoroutineErrors.reportError("Has a new type of ByteString been created? Found ".concat(valueOf));
            return;
        }
        int size = byteString.zzd();
        // Index of the largest minimum length not above the size
        int depth = Arrays.binarySearch(l0.u, size);
        if (depth < 0) {
            // For a missing value binarySearch returns -(insertion point)-1, and these two steps
            // turn it into insertion point minus one. A size between u[3] and u[4] gives -5, which
            // becomes 3.
            depth++;
            depth = -depth - 1;
        }
        int nextDepthMinLength = l0.g(depth + 1);
        ArrayDeque arrayDeque = this.chunks;
        // The piece is stacked as-is when the deque is empty or the top piece is at least
        // l0.g(depth + 1) long.
        if (arrayDeque.isEmpty() || ((zzgwm) arrayDeque.peek()).zzd() >= nextDepthMinLength) {
            arrayDeque.push(byteString);
            return;
        }
        int depthMinLength = l0.g(depth);
        zzgwm left = (zzgwm) arrayDeque.pop();
        // Pieces below the top that are shorter than l0.g(depth) are joined in front of it, each
        // as new l0(older, newer), so byte order is preserved.
        while (!arrayDeque.isEmpty() && ((zzgwm) arrayDeque.peek()).zzd() < depthMinLength) {
            left = new l0((zzgwm) arrayDeque.pop(), left);
        }
        l0 rope = new l0(left, byteString);
        // The merged result keeps absorbing older stack tops until the next one reaches the bound
        // for its own rope.p.
        while (!arrayDeque.isEmpty()) {
            int binarySearch = Arrays.binarySearch(l0.u, rope.p);
            if (binarySearch < 0) {
                binarySearch++;
                binarySearch = -binarySearch - 1;
            }
            int minLength = l0.g(binarySearch + 1);
            if (((zzgwm) arrayDeque.peek()).zzd() >= minLength) {
                break;
            }
            rope = new l0((zzgwm) arrayDeque.pop(), rope);
        }
        // The result is pushed back, so the top of the deque always holds the most recently added
        // bytes.
        arrayDeque.push(rope);
    }

    public ChunkStack(int capacity) {
        this.chunks = new ArrayDeque(capacity);
        for (int i = 0; i < capacity; i++) {
            chunks.offer(new Chunk());
        }
    }
}
