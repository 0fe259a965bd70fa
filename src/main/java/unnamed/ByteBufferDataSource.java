/*
 * Serves the bytes of one ByteBuffer through two read interfaces: positional reads for
 * MediaDataSource, and cursor reads, seeks and slices for zzheo. Both work on a private duplicate
 * made at construction, so this class never moves the caller's position or limit, though the
 * content is shared. The zzheo methods all share that duplicate's position, while readAt works on
 * a further copy and leaves it alone.
 */
package unnamed;

import android.media.MediaDataSource;

import com.google.android.gms.internal.ads.zzheo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A read-only data source over a ByteBuffer: for the ads media parser (zzheo) and, as a
 * MediaDataSource, for the platform extractor and metadata retriever.
 */
public final class ByteBufferDataSource extends MediaDataSource implements zzheo {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer.duplicate();
    }

    @Override
    public final void close() {
    }

    /** Copies up to size bytes from position (absolute) without moving the buffer; -1 past the end. */
    @Override
    public final int readAt(long position, byte[] target, int offset, int size) {
        int limit = this.buffer.limit();
        if (position >= limit) {
            return -1;
        }
        // Example: limit 100, position 90 and size 20 give count 10.
        int count = (int) Math.min(size, limit - position);
        ByteBuffer view = this.buffer.duplicate();
        ((Buffer) view).position((int) position);
        view.get(target, offset, count);
        return count;
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final int zza(ByteBuffer target) {
        ByteBuffer source = this.buffer;
        // End of data gives -1 only when the target still has room; a full target gets 0 instead.
        if (source.remaining() == 0 && target.remaining() > 0) {
            return -1;
        }
        int min = Math.min(target.remaining(), source.remaining());
        byte[] bytes = new byte[min];
        source.get(bytes);
        target.put(bytes);
        return min;
    }

    @Override
    public final long zzb() {
        return this.buffer.position();
    }

    @Override
    public final long zzc() {
        return this.buffer.limit();
    }

    @Override
    public final ByteBuffer zzd(long offset, long size) {
        ByteBuffer byteBuffer = this.buffer;
        // slice() starts at the current position, so the shared position is saved and restored
        // around it; the slice shares content and is cut to size bytes.
        int position = byteBuffer.position();
        ((Buffer) byteBuffer).position((int) offset);
        ByteBuffer slice = byteBuffer.slice();
        ((Buffer) slice).limit((int) size);
        ((Buffer) byteBuffer).position(position);
        return slice;
    }

    @Override
    public final void zze(long position) {
        ((Buffer) this.buffer).position((int) position);
    }
}
