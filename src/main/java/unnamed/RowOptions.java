package unnamed;

/**
 * How PlayerUtils.bindStationTile draws a station row's two action icons: which icons, whether
 * the primary icon is tinted as a favourite star, and whether the secondary action shows at all.
 */
public final class RowOptions {
    public final int primaryIcon;
    public final int secondaryIcon;
    public final boolean tintFavoriteIcon;
    public final boolean showSecondaryAction;

    public RowOptions(int primaryIcon, int secondaryIcon, boolean tintFavoriteIcon, boolean showSecondaryAction) {
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tintFavoriteIcon = tintFavoriteIcon;
        this.showSecondaryAction = showSecondaryAction;
    }
}
