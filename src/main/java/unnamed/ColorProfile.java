/*
 * Immutable video colour description with a builder round trip: toBuilder copies every field into
 * a ColorInfoBuilder for editing.
 */
package unnamed;

/**
 * Color space, range, transfer function, bit depths and static HDR info of video.
 */
public final class ColorProfile {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final int lumaBitdepth;
    public final int chromaBitdepth;
    public final byte[] hdrStaticInfo;

    public ColorProfile(int colorSpace, int colorRange, int colorTransfer, int lumaBitdepth, int chromaBitdepth, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.lumaBitdepth = lumaBitdepth;
        this.chromaBitdepth = chromaBitdepth;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    /**
     * Returns whether colorInfo uses an HDR transfer function (ST 2084 or HLG).
     */
    public static boolean isHdr(ColorProfile colorInfo) {
        // A null profile counts as not HDR; only the transfer value decides, not space, range or
        // bit depth.
        return colorInfo != null && (colorInfo.colorTransfer == 6 || colorInfo.colorTransfer == 7);
    }

    public ColorInfoBuilder toBuilder() {
        ColorInfoBuilder builder = new ColorInfoBuilder();
        builder.colorSpace = colorSpace;
        builder.colorRange = colorRange;
        builder.colorTransfer = colorTransfer;
        // The HDR info array itself is shared, not copied, so writes to it through the builder's
        // reference show in this profile.
        builder.hdrStaticInfo = hdrStaticInfo;
        builder.lumaBitdepth = lumaBitdepth;
        builder.chromaBitdepth = chromaBitdepth;
        return builder;
    }
}
