/*
 * Separates metadata blocks from payload in a wrapped stream: after every blockSize payload bytes,
 * the stream carries one length byte and then that many 16-byte units of metadata. zza returns
 * only payload bytes and never reads past a block boundary. It consumes the metadata in between
 * and passes any non-empty, zero-trimmed metadata to the listener. remaining counts the payload
 * bytes left in the current block and is the only state carried across calls. Opening and closing
 * throw, while the URI, headers and transfer listener go straight to the wrapped source.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzfs;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzgu;

import java.io.IOException;
import java.util.Map;

public final class CountingBlockInputStream implements zzfs {

    public final int blockSize;

    public final MetadataListener listener;

    public final byte[] lengthBuffer;

    public int remaining;

    public final zzfs source;

    public CountingBlockInputStream(zzfs source, int blockSize, MetadataListener listener) {
        zzdi.zzd(blockSize > 0);
        this.source = source;
        this.blockSize = blockSize;
        this.listener = listener;
        this.lengthBuffer = new byte[1];
        // Starts with a full block, so the first bytes read are payload, not a length byte.
        this.remaining = blockSize;
    }

    @Override
    public final int zza(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining == 0) {
            if (this.source.zza(this.lengthBuffer, 0, 1) == -1) {
                return -1;
            }
            // The length byte gives the metadata size in units of 16 bytes.
            int metadataLength = (this.lengthBuffer[0] & 255) << 4;
            // For example, a length byte of 3 gives 48 metadata bytes and 255 gives 4080; a zero
            // byte means no metadata, and a new block begins at once.
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int toRead = metadataLength;
                int position = 0;
                // Loops because the source may return fewer bytes than asked for; an end of stream
                // in the middle of metadata ends the whole read with -1.
                while (toRead > 0) {
                    int count = this.source.zza(metadata, position, toRead);
                    if (count == -1) {
                        return -1;
                    }
                    position += count;
                    toRead -= count;
                }
                // Drop trailing zero padding.
                while (metadataLength > 0) {
                    int last = metadataLength + (-1);
                    if (metadata[last] != 0) {
                        break;
                    }
                    metadataLength = last;
                }
                // A block of all zeros trims to length 0 and is not reported.
                if (metadataLength > 0) {
                    // Only the first metadataLength bytes of the array count as metadata; the
                    // trimmed zero tail stays in the array but is excluded.
                    this.listener.zza(new zzek(metadata, metadataLength));
                }
            }
            // Resets the counter only after the metadata is consumed, so the next payload read
            // starts a fresh block.
            this.remaining = this.blockSize;
        }
        // Caps the read at the bytes left in this block, so a length byte is never handed to the
        // caller as payload.
        int min = Math.min(this.remaining, length);
        zzfs upstream = this.source;
        int result = upstream.zza(buffer, offset, min);
        // On end of stream, remaining is left unchanged.
        if (result != -1) {
            this.remaining -= result;
        }
        return result;
    }

    @Override
    public final long zzb(zzfy dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri zzc() {
        return this.source.zzc();
    }

    @Override
    public final void zzd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map zze() {
        return this.source.zze();
    }

    @Override
    public final void zzf(zzgu transferListener) {
        // Throws NullPointerException on a null listener before anything is delegated.
        transferListener.getClass();
        this.source.zzf(transferListener);
    }
}
