/*
 * Forwards input-buffer queueing and parameter updates straight to a MediaCodec, always with
 * offset 0. The lifecycle methods such as start, flush and shutdown do nothing here. Several pairs
 * of methods do the same work: a and zzf set parameters, c and onFrameWritten queue plain buffers,
 * and b and onFormatChanged queue secure ones.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzha;

public final class CodecAdapter2 implements cc3, PlaybackEventListener {
    public final MediaCodec codec;

    public CodecAdapter2(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
    }

    @Override
    public final void a(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void b(int i, EncryptedBuffer encryptedBuffer, long j, int i2) {
        this.codec.queueSecureInputBuffer(i, 0, encryptedBuffer.cryptoInfo, j, i2);
    }

    @Override
    public final void c(int i, int i2, long j, int i3) {
        this.codec.queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void f() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onFormatChanged(int i, zzha cryptoData, long j) {
        MediaCodec.CryptoInfo info = cryptoData.zza();
        // Unlike b, this always passes 0 as the flags argument and takes the crypto info from
        // cryptoData.zza().
        this.codec.queueSecureInputBuffer(i, 0, info, j, 0);
    }

    @Override
    public final void onFrameWritten(int i, int i2, long j, int i3) {
        this.codec.queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void zzf(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void zzb() {
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final void zzg() {
    }

    @Override
    public final void zzh() {
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }
}
