/*
 * Rates one track of a track group as a video decoding candidate. The constructor derives
 * everything from the inherited format, the renderer's format-support bits and decoderConfig. It
 * computes several flags, a codec type rank, the mime type's position in decoderConfig.zzl and a
 * support level of 0, 1 or 2. getSupportLevel returns that level. canReuseWith matches another
 * candidate on mime type, secure mode and tunneling.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzcd;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfzc;
import com.google.android.gms.internal.ads.zzlf;
import com.google.android.gms.internal.ads.zzxi;
import com.google.android.gms.internal.ads.zzxt;

public final class VideoDecoderCandidate extends CodecCandidate {
    public final zzxi decoderConfig;
    public final boolean frameRateValid;
    public final int maxSupportedInstances;
    public final boolean isDefaultFlagged;
    public final boolean isSecureMode;
    public final boolean isTunneled;
    public final int codecType;
    public final int supportLevel;
    public final boolean hasValidFormat;
    public final boolean isFormatSupported;
    public final boolean isHighFrameRate;
    public final int channelCount;
    public final int maxInputSize;
    public final int mimeTypeIndex;

    public VideoDecoderCandidate(int rendererIndex, zzcd trackGroup, int trackIndex, zzxi decoderConfig, int formatSupport, boolean suitable) {
        super(rendererIndex, trackGroup, trackIndex);
        this.decoderConfig = decoderConfig;
        // True only when suitable holds and format.zzt is either the -1 sentinel or at most
        // 2.1474836E9.
        this.frameRateValid = suitable && (this.format.zzt == -1.0f || this.format.zzt <= 2.1474836E9f);
        // Each of zzr, zzs and zzi must be -1 or non-negative, and zzt must be -1 or non-negative.
        this.hasValidFormat = suitable && (this.format.zzr == -1 || this.format.zzr >= 0) && (this.format.zzs == -1 || this.format.zzs >= 0) && (this.format.zzt == -1.0f || this.format.zzt >= 0.0f) && (this.format.zzi == -1 || this.format.zzi >= 0);
        // The mask holds bit 4 alone, or bits 3 and 4 when decoderConfig.zzE is set; the level
        // calculation needs at least one of its bits.
        int supportMask = true != decoderConfig.zzE ? 16 : 24;
        this.isFormatSupported = zzlf.zza(formatSupport, false);
        this.isHighFrameRate = this.format.zzt != -1.0f && this.format.zzt >= 10.0f;
        this.channelCount = this.format.zzi;
        this.maxInputSize = this.format.zza();
        int flags = this.format.zzf;
        zzfzc sortOrder = zzxt.i;
        this.maxSupportedInstances = flags != 0 && flags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        int selectionFlags = this.format.zzf;
        boolean defaultFlag = true;
        // Zero flags or flags with bit 0 set count as default: flags 2 gives false, flags 3 gives
        // true.
        if (selectionFlags != 0 && (selectionFlags & 1) == 0) {
            defaultFlag = false;
        }
        this.isDefaultFlagged = defaultFlag;
        // Integer.MAX_VALUE stays when the mime type is null or not listed, so a match always
        // gives a smaller index.
        int index = Integer.MAX_VALUE;
        for (int j = 0; j < decoderConfig.zzl.size(); j++) {
            String mime = this.format.zzm;
            if (mime != null && mime.equals(decoderConfig.zzl.get(j))) {
                index = j;
                break;
            }
        }
        this.mimeTypeIndex = index;
        // Bit 7 must be set and bit 8 clear: 128 gives true, 384 gives false.
        this.isSecureMode = (formatSupport & 384) == 128;
        this.isTunneled = (formatSupport & 64) == 64;
        zzaf trackFormat = this.format;
        String mimeType = trackFormat.zzm;
        // Any mime type not listed, or a null one, keeps type 0.
        int type = 0;
        if (mimeType != null) {
            switch (mimeType) {
                case "video/dolby-vision":
                    type = 5;
                    break;
                case "video/av01":
                    type = 4;
                    break;
                case "video/hevc":
                    type = 3;
                    break;
                case "video/avc":
                    type = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    type = 2;
                    break;
            }
        }
        this.codecType = type;
        // Checks run in order: hard failures give 0, weaker failures give 1, and passing all gives
        // 2. For example, formatSupport with neither bit of supportMask set, and the checks before
        // it passing, gives 1.
        int level = 2;
        if ((trackFormat.zzf & 16384) != 0 || !zzlf.zza(formatSupport, decoderConfig.zzN)) {
            level = 0;
        } else if (!this.frameRateValid && !decoderConfig.zzC) {
            level = 0;
        } else if (!zzlf.zza(formatSupport, false) || !this.hasValidFormat || !this.frameRateValid || trackFormat.zzi == -1 || (formatSupport & supportMask) == 0) {
            level = 1;
        }
        this.supportLevel = level;
    }

    @Override
    public final int getSupportLevel() {
        return this.supportLevel;
    }

    @Override
    public final boolean canReuseWith(CodecCandidate codecCandidate) {
        // The cast requires the other candidate to be a VideoDecoderCandidate; any other subclass
        // throws ClassCastException.
        VideoDecoderCandidate videoDecoderCandidate = (VideoDecoderCandidate) codecCandidate;
        return zzet.zzG(this.format.zzm, videoDecoderCandidate.format.zzm) && this.isSecureMode == videoDecoderCandidate.isSecureMode && this.isTunneled == videoDecoderCandidate.isTunneled;
    }
}
