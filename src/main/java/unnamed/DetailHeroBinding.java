package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of the local music detail hero row (item_local_music_detail_hero): artwork, title,
 * subtitle link and the play and shuffle buttons.
 */
public final class DetailHeroBinding {
    public final FrameLayout root;
    public final ImageView artwork;
    public final FloatingActionButton playButton;
    public final FloatingActionButton shuffleButton;
    public final TextView subtitle;
    public final TextView title;

    public DetailHeroBinding(FrameLayout root, ImageView artwork, FloatingActionButton playButton,
            FloatingActionButton shuffleButton, TextView subtitle, TextView title) {
        this.root = root;
        this.artwork = artwork;
        this.playButton = playButton;
        this.shuffleButton = shuffleButton;
        this.subtitle = subtitle;
        this.title = title;
    }
}
