/*
 * Maps an audio encoding to the number of frames one encoded access unit holds. The AAC variants
 * have fixed counts, and MP3, DTS, AC-3, AC-4, TrueHD and Opus have counts parsed from the buffer.
 * Any encoding not listed raises an exception.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.container.OpusUtil;
import androidx.media3.extractor.AacUtil;
import androidx.media3.extractor.Ac3Util;
import androidx.media3.extractor.Ac4Util;
import androidx.media3.extractor.DtsUtil;
import androidx.media3.extractor.MpegAudioUtil;

import java.nio.ByteBuffer;

/**
 * Reads how many audio frames one encoded access unit holds, for passthrough and offload output.
 */
public final class EncodedAudio {
    private EncodedAudio() {
    }

    /** The frame count of the access unit at buffer's position, read without moving it. */
    public static int framesPerEncodedSample(ByteBuffer buffer, int encoding) {
        switch (encoding) {
            case C.ENCODING_MP3:
                // The four bytes at the buffer's position are read as a big-endian MPEG audio
                // header, and the position is not moved.
                int frames = MpegAudioUtil.parseMpegAudioFrameSampleCount(Util.getBigEndianInt(buffer, buffer.position()));
                // An unparseable header gives LENGTH_UNSET, which is turned into
                // IllegalArgumentException instead of being returned as a count.
                if (frames == C.LENGTH_UNSET) {
                    throw new IllegalArgumentException();
                }
                return frames;
            // The AAC variants carry a fixed frame count per access unit, so the buffer is not
            // read for them.
            case C.ENCODING_AAC_LC:
                return AacUtil.AAC_LC_AUDIO_SAMPLE_COUNT;
            case C.ENCODING_AAC_HE_V1:
            case C.ENCODING_AAC_HE_V2:
                return AacUtil.AAC_HE_AUDIO_SAMPLE_COUNT;
            case C.ENCODING_AAC_XHE:
                return AacUtil.AAC_XHE_AUDIO_SAMPLE_COUNT;
            case C.ENCODING_AAC_ELD:
                return AacUtil.AAC_LD_AUDIO_SAMPLE_COUNT;
            case C.ENCODING_DTS:
            case C.ENCODING_DTS_HD:
            case C.ENCODING_DTS_UHD_P2:
                return DtsUtil.parseDtsAudioSampleCount(buffer);
            case C.ENCODING_AC3:
            case C.ENCODING_E_AC3:
            case C.ENCODING_E_AC3_JOC:
                return Ac3Util.parseAc3SyncframeAudioSampleCount(buffer);
            case C.ENCODING_AC4:
                return Ac4Util.parseAc4SyncframeAudioSampleCount(buffer);
            case C.ENCODING_DOLBY_TRUEHD:
                // With no TrueHD sync frame in the buffer the count is 0. Otherwise a parsed count
                // n becomes n × TRUEHD_RECHUNK_SAMPLE_COUNT.
                int offset = Ac3Util.findTrueHdSyncframeOffset(buffer);
                return offset == C.INDEX_UNSET ? 0
                        : Ac3Util.parseTrueHdSyncframeAudioSampleCount(buffer, offset) * Ac3Util.TRUEHD_RECHUNK_SAMPLE_COUNT;
            case C.ENCODING_OPUS:
                return OpusUtil.parseOggPacketAudioSampleCount(buffer);
            default:
                throw new IllegalStateException("Unexpected audio encoding: " + encoding);
        }
    }
}
