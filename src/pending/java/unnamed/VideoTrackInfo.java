package unnamed;

import java.util.Objects;

public final class VideoTrackInfo extends u71 {
    public final p71 params;

    public final int bitrate;
    public final int codecFlagScore;
    public final int codecRank;
    public final int hierarchyScore;
    public final int languageScore;
    public final int pixelCount;
    public final int roleIndex;
    public final int roleScore;
    public final int supportLevel;
    public final int mimeTypeIndex;
    public final boolean fitsMaxLimits;
    public final boolean fitsMinLimits;
    public final boolean hardwareSupported;
    public final boolean isHardwareAccelerated;
    public final boolean isHighFrameRate;
    public final boolean isSoftwareDecoded;
    public final boolean hasMainFlag;
    public final boolean overrideAllowed;

    public VideoTrackInfo(int rendererIndex, TrackGroupInfo trackGroup, int trackIndex, p71 params, int formatSupport, String language, int selectionReason, boolean allowInternal) {
        super(rendererIndex, trackGroup, trackIndex);
        this.params = params;
        boolean zWithinRendererCapabilities = params.x0;
        kc2 mimeTypeList = params.m;
        kc2 languageList = params.o;
        int m = zWithinRendererCapabilities ? 24 : 16;
        boolean zWithinMaxConstraints = false;
        this.overrideAllowed = false;
        if (allowInternal) {
            int width = this.r.u;
            int height = this.r.v;
            float frameRate = this.r.y;
            int formatBitrate = this.r.j;
            // A value of -1 is unset and passes the check
            if ((width == -1 || width <= params.a) && (height == -1 || height <= params.b)
                    && (frameRate == -1.0f || frameRate <= params.c) && (formatBitrate == -1 || formatBitrate <= params.d)) {
                zWithinMaxConstraints = true;
            }
        }
        this.fitsMaxLimits = zWithinMaxConstraints;
        boolean zWithinMinConstraints = false;
        if (allowInternal) {
            int width = this.r.u;
            int height = this.r.v;
            float frameRate = this.r.y;
            int formatBitrate = this.r.j;
            if ((width == -1 || width >= params.e) && (height == -1 || height >= params.f)
                    && (frameRate == -1.0f || frameRate >= params.g) && (formatBitrate == -1 || formatBitrate >= params.h)) {
                zWithinMinConstraints = true;
            } else {
                zWithinMinConstraints = false;
            }
        } 
        this.fitsMinLimits = zWithinMinConstraints;
        this.hardwareSupported = is3.c(formatSupport, false);
        this.isHighFrameRate = this.r.y != -1.0f && this.r.y >= 10.0f;
        this.bitrate = this.r.j;
        this.pixelCount = this.r.b();
        int element = 0;
        int roleMatchScore = 0;
        while (true) {
            if (element >= languageList.size()) {
                element = Integer.MAX_VALUE;
                break;
            }
            int score = w71.c(this.r, (String) languageList.get(element), false);
            if (score > 0) {
                roleMatchScore = score;
                break;
            }
            element++;
        }
        this.roleIndex = element;
        this.roleScore = roleMatchScore;
        int formatFlags = this.r.f;
        int preferredFlags = params.p;
        this.codecFlagScore = (preferredFlags == 0 || preferredFlags != formatFlags) ? Integer.bitCount(formatFlags & preferredFlags) : Integer.MAX_VALUE;
        this.hasMainFlag = this.r.f == 0 || (this.r.f & 1) != 0;
        boolean rckIsUndSignal = w71.f(language) == null;
        this.languageScore = w71.c(this.r, language, rckIsUndSignal);
        int mimeIndex = Integer.MAX_VALUE;
        for (int index = 0; index < mimeTypeList.size(); index++) {
            if (this.r.n != null && this.r.n.equals(mimeTypeList.get(index))) {
                mimeIndex = index;
                break;
            }
        }
        this.mimeTypeIndex = mimeIndex;
        this.hierarchyScore = w71.b(this.r, params.n);
        this.isHardwareAccelerated = (formatSupport & 384) == 128;
        this.isSoftwareDecoded = (formatSupport & 64) == 64;
        String mimeType = this.r.n;
        int rank = 0;
        if (mimeType != null) {
            switch (mimeType) {
                case "video/av01": {
                    rank = 4;
                    break;
                }
                case "video/hevc": {
                    rank = 3;
                    break;
                }
                case "video/x-vnd.on2.vp9": {
                    rank = 2;
                    break;
                }
                case "video/dolby-vision": {
                    rank = 5;
                    break;
                }
                case "video/avc": {
                    rank = 1;
                    break;
                }
            }
        }
        this.codecRank = rank;
        int level = 0;
        if ((this.r.f & 16384) == 0 && is3.c(formatSupport, this.params.B0) && (this.fitsMaxLimits || this.params.w0)) {
            level = is3.c(formatSupport, false) && this.fitsMinLimits && this.fitsMaxLimits && this.r.j != -1 && !params.G && !params.F && (m & formatSupport) != 0 ? 2 : 1;
        }
        this.supportLevel = level;
    }

    public static int compare(VideoTrackInfo videoTrackInfo, VideoTrackInfo videoTrackInfo2) {
        do0 resultChain = do0.a.d(videoTrackInfo.hardwareSupported, videoTrackInfo2.hardwareSupported).c(videoTrackInfo.roleIndex, videoTrackInfo2.roleIndex, hu3.q).a(videoTrackInfo.roleScore, videoTrackInfo2.roleScore).a(videoTrackInfo.codecFlagScore, videoTrackInfo2.codecFlagScore).c(videoTrackInfo.hierarchyScore, videoTrackInfo2.hierarchyScore, hu3.q).d(videoTrackInfo.hasMainFlag, videoTrackInfo2.hasMainFlag).a(videoTrackInfo.languageScore, videoTrackInfo2.languageScore).d(videoTrackInfo.isHighFrameRate, videoTrackInfo2.isHighFrameRate).d(videoTrackInfo.fitsMaxLimits, videoTrackInfo2.fitsMaxLimits).d(videoTrackInfo.fitsMinLimits, videoTrackInfo2.fitsMinLimits).c(videoTrackInfo.mimeTypeIndex, videoTrackInfo2.mimeTypeIndex, hu3.q).d(videoTrackInfo.isHardwareAccelerated, videoTrackInfo2.isHardwareAccelerated).d(videoTrackInfo.isSoftwareDecoded, videoTrackInfo2.isSoftwareDecoded);
        if (videoTrackInfo.isHardwareAccelerated && videoTrackInfo.isSoftwareDecoded) {
            resultChain = resultChain.a(videoTrackInfo.codecRank, videoTrackInfo2.codecRank);
        }
        return resultChain.f();
    }

    @Override // unnamed.u71
    public final int a() {
        return this.supportLevel;
    }

    @Override // unnamed.u71
    public final boolean b(u71 o) {
        VideoTrackInfo other = (VideoTrackInfo) o;
        return (this.overrideAllowed || Objects.equals(this.r.n, other.r.n)) && this.isHardwareAccelerated == other.isHardwareAccelerated && this.isSoftwareDecoded == other.isSoftwareDecoded;
    }
}
