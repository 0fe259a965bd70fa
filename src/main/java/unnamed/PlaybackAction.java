/*
 * Declares three playback decision values; ordinals follow declaration order, from 0 to 2.
 */
package unnamed;

public enum PlaybackAction {
    INVALID_INDEX,
    BLOCK_ANDROID_AUTO,
    PLAY;
}
