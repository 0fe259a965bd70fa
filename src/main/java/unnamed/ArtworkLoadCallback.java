package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * Colours a palette-mode grid card from its loaded artwork: the artwork's dominant colour becomes
 * the card's background, unless the holder was bound again since (generation differs) or there
 * is no bitmap.
 */
public final class ArtworkLoadCallback implements OneArgFunction {
    public final Media item;
    public final int generation;
    public final LocalMusicGridViewHolder holder;
    public final int background;

    public ArtworkLoadCallback(Media item, int generation, LocalMusicGridViewHolder holder, int background) {
        this.item = item;
        this.generation = generation;
        this.holder = holder;
        this.background = background;
    }

    @Override
    public final Object invoke(Object bitmap) {
        if (bitmap instanceof Bitmap && holder.bindCount == generation) {
            int color = Palette.from((Bitmap) bitmap).generate().getDominantColor(background);
            int accent = PlaybackUiHelper.buildThemePalette(holder.itemView.getContext()).accentColor;
            holder.applyColors(item, color | 0xFF000000, accent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
