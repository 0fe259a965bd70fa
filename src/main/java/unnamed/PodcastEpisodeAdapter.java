/*
 * RecyclerView adapter that shows Station rows as cards built in code. It reads the rows from an
 * AsyncListDiffer that computes diffs on a shared two-thread pool and posts the changes back to
 * this adapter. onBindViewHolder highlights a row from selectedKey or from playback state, then
 * wires favorite, add and row clicks. refreshSelection and refreshItem redraw only the rows whose
 * ids match the previous, selected, current or resume station. The static contentKey and stableKey
 * helpers turn a Station into string keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rows come from listStore.getCurrentList(). A non-blank selectedKey overrides playback state when
 * deciding which row is highlighted.
 */
public final class PodcastEpisodeAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the context, dp conversion, the resume station, repository access and strings for
     * binding.
     */
    public final PodcastEpisodeFragment fragment;
    public final TaskDispatcher3 repository;
    /**
     * The single source of rows: getItemCount, binding and refreshItem all read its current list.
     */
    public final AsyncListDiffer listStore;
    /**
     * While set and not blank, it alone decides which row is highlighted; refreshSelection clears
     * it when its playback state is 2.
     */
    public String selectedKey;
    /**
     * The current-station id seen at the last refreshSelection, kept so that row can be redrawn
     * once the current station changes.
     */
    public String previousKey;

    public PodcastEpisodeAdapter(PodcastEpisodeFragment fragment, TaskDispatcher3 repository) {
        super();
        this.fragment = fragment;
        this.repository = repository;
        AdapterDiffCallback diffCallback = new AdapterDiffCallback(this);
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // Creates the shared pool at most once, under the lock, so adapters built at the same time
        // don't each create one.
        synchronized (MediaUtils3.lock) {
            if (MediaUtils3.executorService == null) {
                MediaUtils3.executorService = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService ioExecutor2 = MediaUtils3.executorService;
        // Diffs run on the shared pool instead of the main thread; AdapterListUpdateCallback then
        // applies the results as notify calls on this adapter.
        AsyncDifferConfig differConfig = new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(ioExecutor2).build();
        this.listStore = new AsyncListDiffer(updateCallback, differConfig);
    }

    // Joins the stable key and the displayed fields, so any visible change alters the result.
    public static String contentKey(Station station) {
        // Example: id "42", name "Jazz FM", no query, genre "Jazz", no genre2 and uri "u" give
        // "42|Jazz FM||Jazz||u".
        String stableKey = stableKey(station);
        String name = station.name;
        if (name == null) {
            name = "";
        }
        String ctqueryString = station.ctqueryString;
        if (ctqueryString == null) {
            ctqueryString = "";
        }
        String genre = station.genre;
        if (genre == null) {
            genre = "";
        }
        String genre2 = station.genre2;
        if (genre2 == null) {
            genre2 = "";
        }
        String uriString = station.uriString;
        if (uriString == null) {
            uriString = "";
        }
        return CollectionUtils.joinToString((Iterable) ListFactory.listOf(new String[]{stableKey, name, ctqueryString, genre, genre2, uriString}), "|", null, null,
                null, 62);
    }

    // The station id, or name and uri when the id is missing or blank.
    public static String stableKey(Station station) {
        String stationIdProperty = station.getStationIdProperty();
        if (stationIdProperty != null) {
            // A blank id counts as missing and falls through to name and uri.
            if (StringUtils.isBlank(stationIdProperty)) {
                stationIdProperty = null;
            }
            if (stationIdProperty != null) {
                return stationIdProperty;
            }
        }
        String name = station.name;
        String safeName = name == null ? "" : name;
        String uriString = station.uriString;
        // Example: name "Jazz" with no uri gives "Jazz|", so two id-less stations with the same
        // name and uri share a key.
        return AppUtils2.concatThree(safeName, "|", uriString != null ? uriString : "");
    }

    public final void refreshSelection() {
        // Captured before the override may be cleared below, so its row is still redrawn, now
        // without the highlight.
        String finalPlaybackState = this.selectedKey;
        if (finalPlaybackState != null && !StringUtils.isBlank(finalPlaybackState)) {
            Context requireContext = this.fragment.requireContext();
            requireContext.getClass();
            if (RadioStationStore.playbackStateFor(requireContext, finalPlaybackState) == 2) {
                this.selectedKey = null;
            }
        }
        String currentStationId = RadioStationStore.currentStationId();
        String str = this.previousKey;
        // The old current row is redrawn only when the current station changed; if it is the same,
        // the call below covers it.
        if (!PodcastEpisodeFragment.idsEqual(str, currentStationId)) {
            refreshItem(str);
        }
        // Null or blank keys are ignored by refreshItem, so these calls are harmless when a key is
        // missing.
        refreshItem(finalPlaybackState);
        refreshItem(currentStationId);
        PodcastEpisodeFragment podcastEpisodeFragment = this.fragment;
        Station resumeStation2 = podcastEpisodeFragment.resumeStation;
        if (resumeStation2 != null) {
            String resumeStationId = resumeStation2.getStationIdProperty();
            if (resumeStationId != null) {
                refreshItem(resumeStationId);
            }
        }
        // Stored last, so the next call can compare against the current station from this one.
        this.previousKey = currentStationId;
    }

    /**
     * Searches the current list in order for the first station whose id matches and redraws only
     * that position; nothing happens if none matches.
     */
    public final void refreshItem(String val) {
        Station resumeStation;
        if (val == null || StringUtils.isBlank(val)) {
            return;
        }
        // The search is linear, so each call costs one pass over the list.
        Iterator iterator = this.listStore.getCurrentList().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            resumeStation = (Station) iterator.next();
            if (PodcastEpisodeFragment.idsEqual(resumeStation.getStationIdProperty(), val)) {
                break;
            }
            i += 1;
        }
        if (i >= 0) {
            notifyItemChanged(i);
        }
    }

    @Override
    public final int getItemCount() {
        return this.listStore.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder holder2 = (StationViewHolder) holder;
        holder2.getClass();

        // The row is read from the differ's current list, the same list that getItemCount sizes.
        Station item = (Station) this.listStore.getCurrentList().get(position);

        Context appContext = holder2.itemView.getContext();
        appContext.getClass();
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(appContext);
        int baseBackgroundColor = colors.surface;

        boolean isPlaying;
        String selectedKey = this.selectedKey;

        // A non-blank override highlights only the row whose id equals it, whatever the playback
        // state is.
        if (selectedKey != null && !StringUtils.isBlank(selectedKey)) {
            String getStationIdProperty = item.getStationIdProperty();
            isPlaying = PodcastEpisodeFragment.idsEqual(selectedKey, getStationIdProperty);
        } else if (PodcastEpisodeFragment.isActiveEpisode(item)) {
            String getStationIdProperty = item.getStationIdProperty();
            isPlaying = RadioStationStore.playbackStateFor(appContext, getStationIdProperty) != 0;
        } else {
            isPlaying = false;
        }

        int itemAccent = PlaybackUiHelper.pickContrastColor(appContext, colors.accent, baseBackgroundColor, 3.0);

        // Highlighted rows blend the surface color with the accent using factor 0.24; other rows
        // keep the plain surface. The text and icon colors below are then picked against this card
        // color.
        int cardColor = isPlaying ? ColorUtils.blend(baseBackgroundColor, 0.24F, itemAccent) : baseBackgroundColor;

        holder2.itemView.setBackground(RadioStationUtils.createFilledCardBackground(cardColor, appContext));
        holder2.title.setTextColor(isPlaying ? PlaybackUiHelper.pickContrastColor(appContext, itemAccent, cardColor, 4.5) : colors.textPrimary);
        holder2.subtitle.setTextColor(PlaybackUiHelper.pickContrastColor(appContext, isPlaying ? colors.textPrimary : colors.textSecondary, cardColor, 2.8));

        holder2.title.setText(item.name);

        // The subtitle prefers a non-blank query string and otherwise shows the genre, which may
        // itself be null.
        String ctqueryString = item.ctqueryString;
        if (ctqueryString != null) {
            if (StringUtils.isBlank(ctqueryString)) {
                ctqueryString = null;
            }
            if (ctqueryString == null) {
                ctqueryString = item.genre;
            }
        } else {
            ctqueryString = item.genre;
        }
        holder2.subtitle.setText(ctqueryString);

        // Listeners are created anew on each bind, so they hold the item bound now rather than a
        // position that could go stale.
        holder2.itemView.setOnClickListener(new DispatchingClickListener(this, item, 10));

        // The favorite state is read at bind time, so after a toggle the row has to be rebound,
        // for example through refreshItem, to show it.
        boolean isFavorite = this.fragment.getRepository().isEpisodeFavorite(item.getStationIdProperty());
        holder2.favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite_24dp : R.drawable.ic_favorite_border_24dp);
        holder2.favoriteButton.setColorFilter(PlaybackUiHelper.pickContrastColor(appContext, isFavorite ? itemAccent : colors.textSecondary, cardColor, 2.8));

        holder2.favoriteButton.setContentDescription(fragment.getString(isFavorite ? R.string.radio_details_unfavorite : R.string.radio_details_favorite));
        holder2.favoriteButton.setOnClickListener(new ClickDispatcher(fragment, item, this, 1));

        holder2.addButton.setColorFilter(PlaybackUiHelper.pickContrastColor(appContext, colors.textSecondary, cardColor, 2.8));
        holder2.addButton.setContentDescription(fragment.getString(R.string.podcast_playlist_add_title));
        holder2.addButton.setOnClickListener(new DispatchingClickListener(fragment, item, 11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws NullPointerException on a null parent before any view is built.
        parent.getClass();
        Context context = parent.getContext();
        LinearLayout card = new LinearLayout(context);
        // Full width and wrapped height (MATCH_PARENT, WRAP_CONTENT), with an 8dp gap below each
        // card.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, -2);
        lp.bottomMargin = fragment.dp(8);
        card.setLayoutParams(lp);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(fragment.dp(14), fragment.dp(12), fragment.dp(14), fragment.dp(12));
        card.setClickable(true);
        card.setFocusable(true);

        context.getClass();
        // Sets an initial surface background, which onBindViewHolder replaces with the
        // highlight-aware one.
        card.setBackground(RadioStationUtils.createFilledCardBackground(PlaybackUiHelper.buildThemePalette(context).surface, context));

        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout text = new LinearLayout(context);
        // Zero width with weight 1 lets the text column take whatever width the two 40dp buttons
        // leave.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
        text.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setMaxLines(4);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(15f);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);

        TextView sub = new TextView(context);
        LinearLayout.LayoutParams subLP = new LinearLayout.LayoutParams(-1, -2);
        subLP.topMargin = fragment.dp(3);
        sub.setLayoutParams(subLP);
        sub.setMaxLines(1);
        sub.setEllipsize(TextUtils.TruncateAt.END);
        sub.setTextSize(12.5f);

        text.addView(title);
        text.addView(sub);
        root.addView(text);

        // Favorite Button
        ImageView fav = new ImageView(context);
        fav.setLayoutParams(new LinearLayout.LayoutParams(fragment.dp(40), fragment.dp(40)));
        fav.setPadding(fragment.dp(9), fragment.dp(9), fragment.dp(9), fragment.dp(9));
        fav.setClickable(true);
        fav.setFocusable(true);

        // Playlist Add Button
        ImageView add = new ImageView(context);
        add.setLayoutParams(new LinearLayout.LayoutParams(fragment.dp(40), fragment.dp(40)));
        add.setPadding(fragment.dp(9), fragment.dp(9), fragment.dp(9), fragment.dp(9));
        // The add icon never changes, so it is set once here; the favorite icon depends on the row
        // and is set at bind time.
        add.setImageResource(R.drawable.ic_playlist_add_24dp);
        add.setClickable(true);
        add.setFocusable(true);

        root.addView(fav);
        root.addView(add);
        card.addView(root);

        // The holder keeps direct references to the title, subtitle and buttons, so binding needs
        // no view lookups.
        return new StationViewHolder(card, title, sub, fav, add);
    }
}
