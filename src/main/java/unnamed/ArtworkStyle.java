package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Where local music artwork is shown, with the icon and shape of the placeholder drawn while it
 * loads or when there is none (shape 0 a rounded square, 1 a plain square).
 */
public enum ArtworkStyle {
    HERO(R.drawable.ic_music_note_24, 1),
    LIST(R.drawable.ic_music_note_24, 0),
    GRID(R.drawable.ic_music_note_24, 1);

    public final int placeholderIcon;
    public final int placeholderShape;

    ArtworkStyle(int placeholderIcon, int placeholderShape) {
        this.placeholderIcon = placeholderIcon;
        this.placeholderShape = placeholderShape;
    }
}
