package unnamed;

import android.media.MediaCodec;

/**
 * The encryption details of one input sample, in the form the platform codec takes them.
 */
public final class CodecCryptoInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
