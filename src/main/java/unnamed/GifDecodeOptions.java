/*
 * Declares two Glide memory options keyed by name: a GIF decode format that defaults to
 * DecodeFormat.DEFAULT, and an animation-disable flag that defaults to false.
 */
package unnamed;

public abstract class GifDecodeOptions {
    public static final com.bumptech.glide.load.Option decodeFormat = com.bumptech.glide.load.Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.DEFAULT);

    public static final com.bumptech.glide.load.Option disableAnimation = com.bumptech.glide.load.Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
