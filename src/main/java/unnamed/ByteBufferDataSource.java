package unnamed;

import com.google.android.gms.internal.ads.zzheo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource implements zzheo {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer byteBuffer) {
        // duplicate() shares the content but has its own position and limit. Reads here never move
        // the caller's buffer.
        this.buffer = byteBuffer.duplicate();
    }

    @Override
    public final void close() {
    }

    @Override
    public final int zza(ByteBuffer target) {
        ByteBuffer source = this.buffer;
        // Returns -1 only when the source is empty and the target has room. An empty target gets
        // 0, even at the end.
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
        // Saves the position so slicing does not disturb reads. With offset 10 and size 4, the
        // slice covers bytes 10 to 13.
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
