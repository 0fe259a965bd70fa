package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

import java.util.List;

/**
 * The decoder lookups DecoderInfoProvider names by kind; kind 4 (its shared cache) asks the
 * platform codec list.
 */
public final class Check implements DecoderInfoProvider {
    public final int kind;

    public Check(int kind) {
        this.kind = kind;
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }
}
