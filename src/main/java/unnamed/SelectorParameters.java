package unnamed;

/**
 * The constraints and preferences that track candidates are scored against. The defaults leave
 * every track acceptable: no size, frame rate or bitrate limits and no preferred languages.
 */
public final class SelectorParameters {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public float maxVideoFrameRate = Integer.MAX_VALUE;
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public int minVideoWidth;
    public int minVideoHeight;
    public float minVideoFrameRate;
    public int minVideoBitrate;
    public BundleListFactory preferredVideoMimeTypes = BundleListFactory.of();
    public BundleListFactory preferredVideoLabels = BundleListFactory.of();
    public BundleListFactory preferredVideoLanguages = BundleListFactory.of();
    public int preferredVideoRoleFlags;
    public boolean forceLowestBitrate;
    public boolean forceHighestSupportedBitrate;
    public boolean exceedVideoConstraintsIfNecessary = true;
    public boolean allowVideoNonSeamlessAdaptiveness;
    /** Tracks beyond the renderer's reported capabilities stay eligible. */
    public boolean lenientSupport = true;
    public BundleListFactory preferredLanguages = BundleListFactory.of();
    public BundleListFactory preferredChannels = BundleListFactory.of();
    public int preferredFlags;
    public int ignoredFlags;
    public boolean matchUndetermined;
    public boolean forceEligible;
    /** Multichannel audio must fit what the device can output or spatialize. */
    public boolean passthroughEnabled = true;
}
