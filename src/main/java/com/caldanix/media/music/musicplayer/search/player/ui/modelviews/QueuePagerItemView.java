/*
 * A queue pager page model that shows a song's artwork in two image views. bindView first clears
 * old requests and shows a placeholder drawn from the song title. Unless the search terms rule the
 * load out, it then loads the song through Glide into imageViewOrg. If that load fails, a theme
 * background image or a random bundled background goes into imageView instead. equals and hashCode
 * compare song fields together with the artwork refresh version captured at construction. Because
 * of that, the list diff rebinds pages whose artwork was refreshed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

import com.bumptech.glide.Priority;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewHolder;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Random;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import unnamed.AppThemeState;
import unnamed.AppUtils4;
import com.bumptech.glide.load.DataSource;
import unnamed.FontLoader;
import unnamed.PlaceholderFactory;
import unnamed.PlaybackUiHelper;
import unnamed.ProductQueryBuilder;
import unnamed.Song2;
import unnamed.StationPlaybackUtils;

public class QueuePagerItemView extends BaseViewModel<QueuePagerItemView.ViewHolder> {

    public Song2 song;
    private RequestManager requestManager;

    /**
     * Captured once when the model is built. A model made after the application bumps the version
     * compares unequal to an older one, and it also gets a new Glide cache signature.
     */
    private final long artworkRefreshVersion;

    public QueuePagerItemView(Song2 song, RequestManager requestManager) {
        this.song = song;
        this.requestManager = requestManager;
        this.artworkRefreshVersion = MusicPlayerApplication.getInstance().getArtworkRefreshVersion();
    }

    public int getLayoutResId() {
        return R.layout.list_item_queue_pager;
    }

    public int getViewType() {
        return 32;
    }

    @Override
    public void bindView(ViewHolder holder) {
        super.bindView(holder);

        final Context context = holder.itemView.getContext();
        // Size passed to the placeholder factory. It does not size the Glide request.
        int imageSize = 48;

        int tintColor = PlaybackUiHelper.getSecondaryOnSurface(holder.itemView.getContext());

        // The title seeds the placeholder, so two songs with the same title get the same
        // placeholder.
        String imagePlaceholderKey = song.title;
        Drawable placeHolder = PlaceholderFactory.createPlaceholder(context, tintColor, imagePlaceholderKey, imageSize, 0);

        // A recycled holder may still have a request running from an earlier song. Clearing both
        // views cancels it, so a late result cannot overwrite this song's artwork.
        Glide.with(holder.imageView.getContext()).clear(holder.imageView);
        Glide.with(holder.imageViewOrg.getContext()).clear(holder.imageViewOrg);

        holder.imageView.setImageDrawable(placeHolder);
        holder.imageViewOrg.setImageDrawable(placeHolder);

        ArrayList<String> searchTerms = AppUtils4.buildSearchTerms(song);
        // The placeholder-only branch runs only when the terms are non-empty, no user-chosen
        // artwork matches them, and every term is valid. An empty term list or user-selected
        // artwork always leads to the Glide load.
        if (!searchTerms.isEmpty() && !AppUtils4.hasUserSelectedArtwork(searchTerms) ?
                AppUtils4.containsOnlyValidStrings(searchTerms) :
                false) {
            holder.imageViewOrg.setImageDrawable(placeHolder);
            holder.imageView.setImageDrawable(placeHolder);
        } else {
            // The signature joins the artwork key and the version, for example key "abc" and
            // version 3 give "abc_3". After a version bump, cached results stored under the old
            // signature are not reused.
            requestManager
                    .load(song)
                    .signature((new ObjectKey(song.getArtworkKey() + "_" + artworkRefreshVersion)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.IMMEDIATE)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on imageViewOrg
                            // as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target target,
                                                    boolean isFirstResource) {
                            // Returning true from every path below tells Glide the failure is
                            // handled, so it does not apply the error drawable itself. The
                            // fallback goes into imageView, not into the target that failed.
                            Context context = holder.imageView.getContext();
                            AppThemeState themeState = StationPlaybackUtils.getThemeConfig(context);

                            if (themeState.hasImageBackground() && themeState.renderImageBackground) {
                                String imageBackground = themeState.imageBackground;
                                // The background is either a resource id or a path
                                try {
                                    // A value that is not an integer throws NumberFormatException,
                                    // and the catch then loads the same string as a path or URI.
                                    Glide.with(context).load(Integer.parseInt(imageBackground))
                                            .priority(Priority.IMMEDIATE)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(holder.imageView);
                                    return true;
                                } catch (Exception e) {
                                    Glide.with(context).load(imageBackground)
                                            .priority(Priority.IMMEDIATE)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(holder.imageView);
                                    return true;
                                }
                            }

                            if (ProductQueryBuilder.instance == null) {
                                ProductQueryBuilder.instance = new ProductQueryBuilder();
                            }
                            // nextInt(48) gives an index from 0 to 47, so BACKGROUND_RESOURCE_IDS
                            // must hold at least 48 entries.
                            Glide.with(context).load(FontLoader.BACKGROUND_RESOURCE_IDS[new Random().nextInt(48) % 48])
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .priority(Priority.IMMEDIATE)
                                    .into(holder.imageView);
                            return true;
                        }
                    }).into(holder.imageViewOrg);

        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createView(parent));
    }

    /**
     * Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
     */
    private static boolean safeEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        QueuePagerItemView that = (QueuePagerItemView) other;

        // When either song is null, two models are equal only if both songs are null. The artwork
        // version is not compared in that case.
        if (song == null || that.song == null) {
            if (song != that.song) return false;
        } else {
            if (!song.equals(that.song)) return false;

            if (!safeEquals(song.title, that.song.title)) return false;

            if (!safeEquals(song.artistName, that.song.artistName)) return false;

            if (!safeEquals(song.albumName, that.song.albumName)) return false;

            if (!safeEquals(song.getArtworkKey(), that.song.getArtworkKey())) return false;

            // Pages for the same song built before and after an artwork refresh are unequal, which
            // forces a rebind.
            if(artworkRefreshVersion != that.artworkRefreshVersion) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        if (song == null) {
            return 0;
        }
        int result = song.hashCode();

        result = 31 * result + (song.title != null ? song.title.hashCode() : 0);
        result = 31 * result + (song.artistName != null ? song.artistName.hashCode() : 0);
        result = 31 * result + (song.albumName != null ? song.albumName.hashCode() : 0);
        result = 31 * result + (song.getArtworkKey() != null ? song.getArtworkKey().hashCode() : 0);
        // Folds the 64-bit version into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does. hashCode then stays consistent with the version check in equals.
        result = 31 * result +(int)(artworkRefreshVersion ^ (artworkRefreshVersion >>> 32));

        return result;
    }

    public static class ViewHolder extends BaseViewHolder<QueuePagerItemView> {

        ImageView imageView;
        ImageView imageViewOrg;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageViewOrg = (ImageView) itemView.findViewById(R.id.imageViewOrg);
        }

        /**
         * Cancels pending loads and releases the images when the holder leaves the screen, so
         * finished loads do not land in a reused view.
         */
        public void recycle() {
            super.recycle();
           Glide.with(imageView.getContext()).clear(imageView);
           Glide.with(imageViewOrg.getContext()).clear(imageViewOrg);
        }
    }
}
