package unnamed;

import android.os.Bundle;

/**
 * A user rating of a media item, stored in a Bundle whose keyRatingType entry tells the kind.
 */
public abstract class RatingBase {
    /** Bundle key of the rating kind. */
    public static final String keyRatingType = Integer.toString(0, 36);

    /** Whether the user has given a rating. */
    public abstract boolean isRated();

    public abstract Bundle toBundle();
}
