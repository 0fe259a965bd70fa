/*
 * Shows a RecyclerView list of genres as themed cards, each with the genre name and a star marking
 * whether it is a favourite. Rows are inflated from genre_row and held in GenreViewHolder. Each
 * bind reads the activity's theme palette and asks favoriteProvider for the star state. The genres
 * list starts empty, nothing in this class adds to it, and the item count is always its size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privelor.jukebox.model.Genre;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public final class GenreAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final AppActivity context;
    public final ArrayList genres;

    public final ClickHandler onGenreSelect;
    public final ClickHandler onItemClick;
    public final ClickHandler favoriteProvider;

    /**
     * Mind the argument order: function1 is stored as onItemClick and function2 as onGenreSelect,
     * the reverse of the field declarations.
     */
    public GenreAdapter(AppActivity activity,
                        ClickHandler function1,
                        ClickHandler function2,
                        ClickHandler function3) {

        super();
        activity.getClass();
        this.context = activity;
        this.onItemClick = function1;
        this.onGenreSelect = function2;
        this.favoriteProvider = function3;
        this.genres = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.genres.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ((GenreViewHolder) holder).getClass();
        TextView textView2 = ((GenreViewHolder) holder).title;
        ImageView imageView = ((GenreViewHolder) holder).icon;
        Object item =  genres.get(position);
        item.getClass();
        Genre selectGenreId = (Genre) item;
        AppActivity theme2 = this.context;
        // Colours are read from the activity on every bind, so a theme change shows as soon as
        // rows are rebound.
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(theme2);
        int cardColor = palette.surface;
        int textColor =  PlaybackUiHelper.getSurfaceTextColor(theme2);
        int textDim =  PlaybackUiHelper.getSecondaryOnSurface(theme2);
        // Soft card style draws flat. Otherwise elevation is 2dp in pixels, so density 3.0 gives
        // 6px.
        float elevation;
        if ( PlaybackUiHelper.isSoftCardStyle(theme2)) {
            elevation = 0.0f;
        } else {
            elevation = theme2.getResources().getDisplayMetrics().density * 2.0f;
        }
        ((GenreViewHolder) holder).itemView.setBackground(
                RadioStationUtils.createCardDrawable(cardColor, theme2));
        View itemView = ((GenreViewHolder) holder).itemView;
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        ViewCompatHelper.setElevation(itemView, elevation);

        textView2.setText(selectGenreId.getName());
        // The content description after this line counts from 1: position 0 in a list of 10 reads
        // as item 1 of 10.
        textView2.setTextColor(textColor);
        ((GenreViewHolder) holder).itemView.setContentDescription(theme2.getString(R.string.a11y_radio_genre_item_positioned, selectGenreId.getName(), Integer.valueOf(position + 1), Integer.valueOf(this.genres.size())));

        // favoriteProvider must return a non-null Boolean or unboxing fails. The same flag picks
        // the star icon, its tint (accent or dimmed text), the add or remove description and the
        // accent glow.
        boolean payload = (Boolean) this.favoriteProvider.invoke(selectGenreId);
        imageView.setImageResource(payload ? R.drawable.ic_star_on : R.drawable.ic_star_off);

        imageView.setColorFilter(payload ? palette.accent : textDim);

        imageView.setContentDescription(payload ? theme2.getString(R.string.a11y_remove_genre_from_favorites, selectGenreId.getName()) : theme2.getString(R.string.a11y_add_genre_to_favorites, selectGenreId.getName()));

        AppUtils.applyAccentGlow(imageView, payload);

    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();

        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.genre_row, parent, false);

        return new GenreViewHolder(this, Objects.requireNonNull(view));
    }
}
