/*
 * Mutable fields that ColorProfile.toBuilder fills from a profile; the int fields start at -1
 * until set.
 */
package unnamed;

/**
 * Mutable values of a ColorProfile.
 */
public final class ColorInfoBuilder {
    public int colorSpace = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public Object hdrStaticInfo;
    public int lumaBitdepth = -1;
    public int chromaBitdepth = -1;
}
