package unnamed;

/**
 * Opens the screens a playback action leads to.
 */
public final class Navigator {
}
