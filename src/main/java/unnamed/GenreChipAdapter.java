/*
 * RecyclerView adapter that shows each entry of genres as a rounded chip. onCreateViewHolder
 * inflates item_genre_favorite_chip and wraps the view in a GenreChipViewHolder. onBindViewHolder
 * then sets the genre name, text colour and background. The colours come from the activity's theme
 * palette, so the chip background is rebuilt on every bind.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * genres must hold only FavoriteGenre items, because onBindViewHolder casts each one and throws on
 * anything else.
 */
public final class GenreChipAdapter extends RecyclerView.Adapter {
    public final ClickHandler chipStyle;
    public final AppActivity context;
    public final ArrayList genres = new ArrayList();
    public final ClickHandler textStyle;

    public GenreChipAdapter(AppActivity activity, ClickHandler paddingSpacingStyle,
            ClickHandler paddingSpacingStyle2) {
        this.context = activity;
        this.textStyle = paddingSpacingStyle;
        this.chipStyle = paddingSpacingStyle2;
    }

    @Override
    public final int getItemCount() {
        return this.genres.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView;
        GenreChipViewHolder genreChipViewHolder = (GenreChipViewHolder) holder;
        FavoriteGenre item = (FavoriteGenre) this.genres.get(position);
        AppActivity activity = this.context;
        int textColor = PlaybackUiHelper.getTextColor(activity);
        int accentColor = PlaybackUiHelper.buildThemePalette(activity).accent;
        // The stroke mixes the accent with the text colour at 0.24, and the fill mixes it with the
        // palette surface at 0.18. Both stay tied to the current theme.
        int strokeColor = ColorUtils.blend(accentColor, 0.24f, textColor);
        int fillColor = ColorUtils.blend(accentColor, 0.18f,
                PlaybackUiHelper.buildThemePalette(activity).surface);
        float cornerRadius;
        // 18dp converted to pixels: at density 2.0 the radius is 36px, and at 3.0 it is 54px.
        cornerRadius =
                activity.getResources().getDisplayMetrics().density * 18.0f;
        // A fresh drawable per bind keeps recycled chips from sharing one mutable background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, which the corner radius turns into a rounded
        // rectangle.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(fillColor);
        // The stroke width is in raw pixels, not dp, so the border stays one pixel wide on every
        // density.
        gradientDrawable.setStroke(1, strokeColor);
        textView = genreChipViewHolder.binding;
        textView.setText(item.getName());
        textView.setTextColor(textColor);
        textView.setBackground(gradientDrawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_genre_favorite_chip, parent, false);
        // requireNonNull makes a null inflation fail here rather than inside the view holder.
        return new GenreChipViewHolder(this, Objects.requireNonNull(inflate));
    }
}
