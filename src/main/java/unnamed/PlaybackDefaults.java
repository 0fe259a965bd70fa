/*
 * Exposes ConnectionToken.PRIMARY and ConnectionToken.SECONDARY as two named OrderSpec constants.
 */
package unnamed;

public abstract class PlaybackDefaults {
    public static final OrderSpec PRIMARY_ORDER = ConnectionToken.PRIMARY;
    public static final OrderSpec SECONDARY_ORDER = ConnectionToken.SECONDARY;
}
