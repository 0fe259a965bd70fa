package unnamed;

/**
 * A media rating in the compat form that MediaHelper's metadata builder stores: its style, its
 * value (negative while unrated) and the platform Rating built from it once.
 */
public class RatingValue {
    public Object frameworkRating;

    public int ratingStyle;

    public float value;

    public boolean isRated() {
        return this.value >= 0.0f;
    }

    /** The number of stars for the star styles (3 to 5) when rated, else -1. */
    public float getStarRating() {
        switch (this.ratingStyle) {
            case 3:
            case 4:
            case 5:
                if (isRated()) {
                    return this.value;
                }
            default:
                return -1.0f;
        }
    }
}
