/*
 * Scores one video track against selector parameters so that tracks can be ranked. The constructor
 * computes every field once: whether size, frame rate and bitrate fit the maximum and minimum
 * limits, where the track matches the preferred language, mime type and label lists, how much its
 * role flags overlap, decoder bits from formatSupport, a fixed codec rank, and a supportLevel of
 * 0, 1 or 2. compare orders two tracks field by field through a Guava ComparisonChain.
 * isCompatibleWith checks that two tracks share a mime type and both decoder flags.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Objects;

public final class VideoTrackInfo extends TrackSupport {
    public final SelectorParameters params;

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

    public VideoTrackInfo(int rendererIndex, TrackGroupInfo trackGroup, int trackIndex, SelectorParameters params, int formatSupport, String language, int selectionReason, boolean allowInternal) {
        super(rendererIndex, trackGroup, trackIndex);
        this.params = params;
        boolean zWithinRendererCapabilities = params.allowVideoNonSeamlessAdaptiveness;
        BundleListFactory mimeTypeList = params.preferredVideoMimeTypes;
        BundleListFactory languageList = params.preferredVideoLanguages;
        // Mask of formatSupport bits needed for supportLevel 2: 24 (bits 8 and 16) when
        // non-seamless adaptiveness is allowed, otherwise only bit 16.
        int m = zWithinRendererCapabilities ? 24 : 16;
        boolean zWithinMaxConstraints = false;
        this.overrideAllowed = false;
        // The maximum and minimum checks run only when allowInternal is true; otherwise both flags
        // stay false.
        if (allowInternal) {
            int width = this.format.width;
            int height = this.format.height;
            float frameRate = this.format.speed;
            int formatBitrate = this.format.bitrate;
            // A value of -1 is unset and passes the check
            if ((width == -1 || width <= params.maxVideoWidth) && (height == -1 || height <= params.maxVideoHeight)
                    && (frameRate == -1.0f || frameRate <= params.maxVideoFrameRate) && (formatBitrate == -1 || formatBitrate <= params.maxVideoBitrate)) {
                zWithinMaxConstraints = true;
            }
        }
        this.fitsMaxLimits = zWithinMaxConstraints;
        boolean zWithinMinConstraints = false;
        if (allowInternal) {
            int width = this.format.width;
            int height = this.format.height;
            float frameRate = this.format.speed;
            int formatBitrate = this.format.bitrate;
            // The same rule that -1 passes applies here against the minimums; for example, width
            // 1280 with minVideoWidth 640 passes.
            if ((width == -1 || width >= params.minVideoWidth) && (height == -1 || height >= params.minVideoHeight)
                    && (frameRate == -1.0f || frameRate >= params.minVideoFrameRate) && (formatBitrate == -1 || formatBitrate >= params.minVideoBitrate)) {
                zWithinMinConstraints = true;
            } else {
                zWithinMinConstraints = false;
            }
        } 
        this.fitsMinLimits = zWithinMinConstraints;
        this.hardwareSupported = CommonUtils2.hasAccessMode(formatSupport, false);
        // A rate counts as high at 10 or more; an unset -1 rate never counts.
        this.isHighFrameRate = this.format.speed != -1.0f && this.format.speed >= 10.0f;
        this.bitrate = this.format.bitrate;
        // This is -1 when either dimension is unset, otherwise width times height; for example,
        // 1920x1080 gives 2073600.
        this.pixelCount = (this.format.width == -1 || this.format.height == -1 ? -1 : this.format.width * this.format.height);
        int element = 0;
        int roleMatchScore = 0;
        // Finds the first preferred video language that scores above zero. roleIndex becomes its
        // position and roleScore its score; with no match they are Integer.MAX_VALUE and 0.
        while (true) {
            if (element >= languageList.size()) {
                element = Integer.MAX_VALUE;
                break;
            }
            int score = TrackScoring.languageScore(this.format, (String) languageList.get(element), false);
            if (score > 0) {
                roleMatchScore = score;
                break;
            }
            element++;
        }
        this.roleIndex = element;
        this.roleScore = roleMatchScore;
        int formatFlags = this.format.roleFlags;
        int preferredFlags = params.preferredVideoRoleFlags;
        // An exact match of nonzero flags gets MAX_VALUE, which outranks any partial overlap;
        // otherwise the score counts shared bits, so format 0b101 with preferred 0b100 gives 1.
        this.codecFlagScore = (preferredFlags == 0 || preferredFlags != formatFlags) ? Integer.bitCount(formatFlags & preferredFlags) : Integer.MAX_VALUE;
        // True when the format has no role flags or has bit 1 set.
        this.hasMainFlag = this.format.roleFlags == 0 || (this.format.roleFlags & 1) != 0;
        boolean rckIsUndSignal = TrackScoring.normalizeLanguage(language) == null;
        this.languageScore = TrackScoring.languageScore(this.format, language, rckIsUndSignal);
        int mimeIndex = Integer.MAX_VALUE;
        // This is the position of the format's mime type in the preferred list, or MAX_VALUE when
        // it is absent or the format has no mime type.
        for (int index = 0; index < mimeTypeList.size(); index++) {
            if (this.format.mimeType != null && this.format.mimeType.equals(mimeTypeList.get(index))) {
                mimeIndex = index;
                break;
            }
        }
        this.mimeTypeIndex = mimeIndex;
        this.hierarchyScore = TrackScoring.preferenceIndex(this.format, params.preferredVideoLabels);
        // True only when bit 128 is set and bit 256 is clear within the 384 mask.
        this.isHardwareAccelerated = (formatSupport & 384) == 128;
        this.isSoftwareDecoded = (formatSupport & 64) == 64;
        String mimeType = this.format.mimeType;
        int rank = 0;
        if (mimeType != null) {
            // Fixed codec rank, used only as the final tie-breaker in compare; unlisted or null
            // mime types stay at 0.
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
        // The level stays 0 unless role bit 16384 is clear, formatSupport passes hasAccessMode
        // under lenientSupport, and the track fits the maximums or params allow exceeding them.
        if ((this.format.roleFlags & 16384) == 0 && CommonUtils2.hasAccessMode(formatSupport, this.params.lenientSupport) && (this.fitsMaxLimits || this.params.exceedVideoConstraintsIfNecessary)) {
            // Level 2 also needs strict support, fitting both limits, a known bitrate, neither
            // forced-bitrate option, and a formatSupport bit inside m; otherwise the level is 1.
            level = CommonUtils2.hasAccessMode(formatSupport, false) && this.fitsMinLimits && this.fitsMaxLimits && this.format.bitrate != -1 && !params.forceHighestSupportedBitrate && !params.forceLowestBitrate && (m & formatSupport) != 0 ? 2 : 1;
        }
        this.supportLevel = level;
    }

    /**
     * Each step decides only when all earlier steps tie. compareFalseFirst ranks true above false,
     * and the reversed orderings rank a smaller index higher, so a positive result means the first
     * track ranks higher.
     */
    public static int compare(VideoTrackInfo videoTrackInfo, VideoTrackInfo videoTrackInfo2) {
        ComparisonChain resultChain = ComparisonChain.start().compareFalseFirst(videoTrackInfo.hardwareSupported, videoTrackInfo2.hardwareSupported).compare(videoTrackInfo.roleIndex, videoTrackInfo2.roleIndex, Ordering.natural().reverse()).compare(videoTrackInfo.roleScore, videoTrackInfo2.roleScore).compare(videoTrackInfo.codecFlagScore, videoTrackInfo2.codecFlagScore).compare(videoTrackInfo.hierarchyScore, videoTrackInfo2.hierarchyScore, Ordering.natural().reverse()).compareFalseFirst(videoTrackInfo.hasMainFlag, videoTrackInfo2.hasMainFlag).compare(videoTrackInfo.languageScore, videoTrackInfo2.languageScore).compareFalseFirst(videoTrackInfo.isHighFrameRate, videoTrackInfo2.isHighFrameRate).compareFalseFirst(videoTrackInfo.fitsMaxLimits, videoTrackInfo2.fitsMaxLimits).compareFalseFirst(videoTrackInfo.fitsMinLimits, videoTrackInfo2.fitsMinLimits).compare(videoTrackInfo.mimeTypeIndex, videoTrackInfo2.mimeTypeIndex, Ordering.natural().reverse()).compareFalseFirst(videoTrackInfo.isHardwareAccelerated, videoTrackInfo2.isHardwareAccelerated).compareFalseFirst(videoTrackInfo.isSoftwareDecoded, videoTrackInfo2.isSoftwareDecoded);
        // codecRank is compared only when the first argument has both the hardware-accelerated and
        // software-decoded flags set.
        if (videoTrackInfo.isHardwareAccelerated && videoTrackInfo.isSoftwareDecoded) {
            resultChain = resultChain.compare(videoTrackInfo.codecRank, videoTrackInfo2.codecRank);
        }
        return resultChain.result();
    }

    @Override // unnamed.TrackSupport
    public final int getTrackType() {
        // Returns the supportLevel computed in the constructor, which is 0, 1 or 2.
        return this.supportLevel;
    }

    @Override // unnamed.TrackSupport
    public final boolean isCompatibleWith(TrackSupport o) {
        // The cast requires other to be a VideoTrackInfo. Unless overrideAllowed is set, the mime
        // types must be equal (two nulls count as equal), and both decoder flags must match either
        // way.
        VideoTrackInfo other = (VideoTrackInfo) o;
        return (this.overrideAllowed || Objects.equals(this.format.mimeType, other.format.mimeType)) && this.isHardwareAccelerated == other.isHardwareAccelerated && this.isSoftwareDecoded == other.isSoftwareDecoded;
    }
}
