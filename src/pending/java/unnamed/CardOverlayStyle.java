package unnamed;

/**
 * How an image card's overlay covers its art: its alpha (0 to 255) and how far the colour is darkened
 * toward black (0 to 1).
 */
public final class CardOverlayStyle {
    public final int alpha;
    public final float darkenAmount;

    public CardOverlayStyle(int alpha, float darkenAmount) {
        this.alpha = alpha;
        this.darkenAmount = darkenAmount;
    }
}
