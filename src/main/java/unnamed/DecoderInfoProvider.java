/*
 * Looks up codec decoder information for a MIME type and its secure and tunneling flags, and may
 * throw DecoderQueryException.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

import java.util.List;

public interface DecoderInfoProvider {
   Check cache = new Check(4);

   List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException;
}
