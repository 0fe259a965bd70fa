/*
 * Reads up to eight bytes into a shared 8-byte buffer and folds them into a long, most significant
 * byte first. The input is either a DataReader or a zzacl that is cast to zzaby. The constructor's
 * mode only chooses the ChunkReader argument, 1 or 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzacl;

import java.io.IOException;
import java.util.ArrayDeque;

public final class BigEndianReader {

    public final Object chunkReader;
    public final ArrayDeque stack;

    public final byte[] buffer;
    public int state;
    public int depth;
    public long value;
    public Object target;

    public BigEndianReader(int mode) {
        switch (mode) {
            case 1:
                this.buffer = new byte[8];
                this.stack = new ArrayDeque();
                this.chunkReader = new ChunkReader(1);
                return;
            default:
                this.buffer = new byte[8];
                this.stack = new ArrayDeque();
                this.chunkReader = new ChunkReader(0);
                return;
        }
    }

    public long readLongFromStream(DataReader input, int length) {
        input.readFully(buffer, 0, length);
        long value = 0L;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF keeps each byte unsigned; for example, bytes 0x01 and 0xFF give (1
            // << 8) | 255 = 511. length must be at most 8 to fit in the buffer.
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }

    public long readLongFromInput(zzacl input, int length) throws IOException {
        zzaby streamInput = (zzaby) input;
        streamInput.zzn(buffer, 0, length, false);
        long value = 0L;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }
}
