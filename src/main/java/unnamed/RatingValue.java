package unnamed;

/**
 * The values of RatingValue that MediaHelper and MultiHandler read.
 */
public class RatingValue {
    public int frameworkRating;

    public int ratingStyle;

    public float value;
}
