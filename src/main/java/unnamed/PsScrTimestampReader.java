/*
 * Holds a byte buffer, a zzer adjuster, and first, last and duration timestamp slots that all
 * start at one sentinel value. Static helpers decode a 4-byte big-endian integer and a timestamp
 * packed into a 9-byte header.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzet;

public final class PsScrTimestampReader {
    public final zzek buffer;
    public final zzer adjuster = new zzer(0L);
    public long firstTimestampUs = -9223372036854775807L;
    public long lastTimestampUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public boolean sentHeader = false;
    public boolean firstTimestampRead;
    public boolean lastTimestampRead;

    public PsScrTimestampReader(int i) {
        this.buffer = new zzek();
    }

    public static final int readBigEndianInt(int i, byte[] bytes) {
        // Byte i is the most significant, so the bytes 12 34 56 78 (hex) give 0x12345678.
        return ((bytes[i + 1] & 255) << 16) | ((bytes[i] & 255) << 24) | ((bytes[i + 2] & 255) << 8) | (bytes[i + 3] & 255);
    }

    public static long readScrTimestampUs(zzek packet) {
        int zzd = packet.zzd();
        if (packet.zzb() >= 9) {
            byte[] bytes = new byte[9];
            packet.zzG(bytes, 0, 9);
            packet.zzK(zzd);
            // Each mask tests fixed marker bits; for example, byte 0 must have its top two bits
            // equal to 01 and bit 2 set. If any test fails, the same sentinel used to initialise
            // the fields is returned.
            if ((bytes[0] & 196) == 68 && (bytes[2] & 4) == 4 && (bytes[4] & 4) == 4 && (bytes[5] & 1) == 1 && (bytes[8] & 3) == 3) {
                // Concatenates 33 bits, most significant first: byte 0 bits 5-3, byte 0 bits 1-0,
                // all of byte 1, byte 2 bits 7-3, byte 2 bits 1-0, all of byte 3, and byte 4 bits
                // 7-3.
                return (((bytes[2] & 248L) >> 3) << 15) | (((((bytes[0] & 56L) >> 3) << 30) | ((bytes[0] & 3L) << 28) | ((bytes[1] & 255L) << 20)) | ((bytes[2] & 3L) << 13) | ((bytes[3] & 255L) << 5) | ((bytes[4] & 248L) >> 3));
            }
            return -9223372036854775807L;
        }
        return -9223372036854775807L;
    }

    public void seekToStart(zzacl input) {
        byte[] bytes = zzet.zzf;
        int length = bytes.length;
        this.buffer.zzI(bytes, 0);
        this.sentHeader = true;
        input.zzj();
    }
}
