/*
 * Bundles a grid card's root with its artwork, two text views and three buttons; each is set once
 * by the constructor and is final afterwards.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of a local music grid card. */
public final class GridBinding {
    public final CardView root;
    public final ImageView artwork;
    public final ImageButton overflowButton;
    public final ImageButton playButton;
    public final ImageButton shuffleButton;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments come in the same order as the fields, and none is checked, so a null view is
     * stored as given.
     */
    public GridBinding(CardView root, ImageView artwork, ImageButton overflowButton, ImageButton playButton, ImageButton shuffleButton, TextView subtitleView, TextView titleView) {
        this.root = root;
        this.artwork = artwork;
        this.overflowButton = overflowButton;
        this.playButton = playButton;
        this.shuffleButton = shuffleButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
