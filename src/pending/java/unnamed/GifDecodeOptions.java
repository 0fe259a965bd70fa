package unnamed;

/**
 * Options are identified by their key strings. The defaults are the DEFAULT decode format and
 * animation not disabled.
 */
public abstract class GifDecodeOptions {
    public static final GlideOption decodeFormat = GlideOption.of(ImageDecodeFormat.DEFAULT,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    public static final GlideOption disableAnimation = GlideOption.of(Boolean.FALSE,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
