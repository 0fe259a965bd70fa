/*
 * Binds one browse item into a RecyclerView row or tile whose geometry depends on a DisplayMode.
 * bind always calls applyLayoutMode first, which resizes and re-pads every held view using
 * per-ordinal dp tables. For a null item, bind then hides and clears the view; otherwise it
 * colours it through setSelectedState, joins the subtitle parts, starts a Glide artwork load
 * behind a generated placeholder, and wires the click callbacks. isMonochromeDrawable is a
 * standalone static check that samples a bitmap's pixels.
 */
package unnamed;

import androidx.core.math.MathUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Row or grid tile for a browse item; its layout adapts to the given DisplayMode.
 */
public final class MediaItemViewHolder extends RecyclerView.ViewHolder {

 /**
  * Each view is passed in ready-made and kept for the holder's life; root also becomes the
  * superclass itemView, so root is what the RecyclerView lays out.
  */
 public final LinearLayout root;
 public final FrameLayout artworkContainer;
 public final ImageView artwork;
 public final LinearLayout textContainer;
 public final TextView titleView;
 public final TextView subtitleView;
 public final ImageButton playButton;
 public final ImageButton menuButton;

 public static final int DEFAULT_VALUE = 0;

 public MediaItemViewHolder(
     LinearLayout root,
     FrameLayout artworkContainer,
     ImageView artwork,
     LinearLayout textContainer,
     TextView titleView,
     TextView subtitleView,
     ImageButton playButton,
     ImageButton menuButton) {
         super(root);
         this.root = root;
         this.artworkContainer = artworkContainer;
         this.artwork = artwork;
         this.textContainer = textContainer;
         this.titleView = titleView;
         this.subtitleView = subtitleView;
         this.playButton = playButton;
         this.menuButton = menuButton;
     }

 /**
  * Samples the bitmap on a grid of at most 8x8 points; true when fewer than a third of the samples
  * are visible or their luminance spans less than 10 of 255.
  */
 public static boolean isMonochromeDrawable(@Nullable Drawable d) {
     // Any drawable that is not a BitmapDrawable, or whose bitmap is missing, recycled or empty,
     // is reported as not monochrome.
     BitmapDrawable bitmapDrawable = d instanceof BitmapDrawable ? (BitmapDrawable) d : null;
     if (bitmapDrawable == null) return false;
     Bitmap bmp = bitmapDrawable.getBitmap();
     if (bmp == null || bmp.isRecycled() || bmp.getWidth() <= 0 || bmp.getHeight() <= 0) return false;

     int columns = Math.min(8, bmp.getWidth());
     int rows = Math.min(8, bmp.getHeight());
     int samples = columns * rows;
     // minLum starts high and maxLum low so the first visible sample sets both; with no visible
     // sample the span stays at -255, which is below 10, so the result is true even for a 1x1
     // bitmap where samples / 3 is 0.
     int minLum = 255;
     int visible = 0;
     int maxLum = 0;
     for (int row = 0; row < rows; row++) {
         // Each sample sits at the centre of its grid cell: for a height of 100 and 8 rows, row 0
         // reads y 6 and row 7 reads y 93; the clamp keeps the index inside the bitmap.
         int y = MathUtils.clamp((int) ((row + 0.5F) * bmp.getHeight() / rows), 0, bmp.getHeight() - 1);
         for (int col = 0; col < columns; col++) {
             int pixel = bmp.getPixel(MathUtils.clamp((int) ((col + 0.5F) * bmp.getWidth() / columns), 0,
                     bmp.getWidth() - 1), y);
             // Pixels with alpha below 32 are counted as invisible and do not widen the luminance
             // range.
             if (Color.alpha(pixel) >= 32) {
                 visible++;
                 int lum = (int) (ColorUtils.luminance(pixel) * 255.0);
                 minLum = Math.min(minLum, lum);
                 maxLum = Math.max(maxLum, lum);
             }
         }
     }
     // The division is integer: an 8x8 grid needs at least 21 of 64 visible samples, and a 100x4
     // bitmap gives 8x4 = 32 samples and a threshold of 10.
     return visible < samples / 3 || maxLum - minLum < 10;
 }

 public final void setSelectedState(boolean selected) {
     Context ctx = root.getContext();

     ThemeColors theme = PlaybackUiHelper.buildThemePalette(ctx);
     @ColorInt int base = theme.surfaceColor;
     @ColorInt int on = theme.accentColor;

     // Only a selected row gets a background derived from the surface and accent colours with
     // 0.24; an unselected row keeps the plain surface colour.
     @ColorInt int bg = selected ? ColorUtils.applyAlpha(base, 0.24f, on) : base;

     Drawable d = DisplayUtils.getThemedIcon(bg, ctx);
     root.setBackground(d);

     // The title, subtitle and both button tints all go through pickContrastColor against the same
     // bg with 2.8, so every foreground is chosen for the background this method just set.
     @ColorInt int titleClr = PlaybackUiHelper.pickContrastColor(
         ctx,
         selected ? on : PlaybackUiHelper.getSurfaceTextColor(ctx),
         bg,
         2.8
     );
     titleView.setTextColor(titleClr);

     @ColorInt int subClr = PlaybackUiHelper.pickContrastColor(
         ctx,
         PlaybackUiHelper.getSecondaryOnSurface(ctx),
         bg,
         2.8
     );
     subtitleView.setTextColor(subClr);

     for (ImageButton b : (List<ImageButton>) RadioUtils.asListOrEmpty(new ImageButton[]{playButton, menuButton})) {
         Drawable ld = b.getDrawable();
         if (ld != null) {
             // mutate() makes the tint apply to this drawable instance only, not to drawables
             // elsewhere that share the same loaded resource state.
             Drawable mutated = ld.mutate();
             if (mutated != null) {
                 @ColorInt int tint = PlaybackUiHelper.pickContrastColor(
                     ctx,
                     selected ? on : PlaybackUiHelper.getSurfaceTextColor(ctx),
                     bg,
                     2.8
                 );
                 mutated.setTint(tint);
             }
         }
     }

     // Opacity is reset on every call, so a recycled row never keeps an alpha set elsewhere.
     root.setAlpha(1.0f);
 }

 public final void bind(
     @Nullable BrowseItem item,
     @NonNull DisplayMode layoutMode,
     boolean isActive,
     @NonNull OneArgFunction onClick,
     @Nullable Function2 onLongClick
 ) {
     // Layout is applied before the null check, so even a hidden holder has the geometry of the
     // current mode when it is reused.
     applyLayoutMode(layoutMode);

     if (item == null) {
         root.setVisibility(View.GONE);
         // setSelectedState still runs to reset text colours, but its background is overwritten
         // with null at the end of this branch, so that order matters.
         setSelectedState(false);

         titleView.setText("");
         subtitleView.setText("");
         playButton.setVisibility(View.GONE);
         menuButton.setVisibility(View.GONE);

         // Clearing the Glide request stops an earlier load for this recycled view from landing in
         // it after it is hidden.
         RequestManager requestManager = Glide.with(artwork);
         requestManager.clear(artwork);
         artwork.setImageDrawable(null);

         root.setOnClickListener(null);
         root.setOnLongClickListener(null);
         playButton.setOnClickListener(null);
         menuButton.setOnClickListener(null);

         artwork.setBackground(null);
         root.setBackground(null);
         return;
     }

     final String artUrl = item.artworkUrl;
     final String title = item.title;

     root.setVisibility(View.VISIBLE);
     setSelectedState(isActive);

     // The two buttons are exclusive: with a long-click callback, LIST shows the play button and
     // every other mode shows the menu button; without one, both are hidden.
     boolean hasLongClick = onLongClick != null;
     boolean moreVisible = hasLongClick && layoutMode != DisplayMode.LIST;
     boolean playVisible = hasLongClick && layoutMode == DisplayMode.LIST;

     playButton.setVisibility(playVisible ? View.VISIBLE : View.GONE);
     menuButton.setVisibility(moreVisible ? View.VISIBLE : View.GONE);

     // Title
     titleView.setText(title);

     Integer episodeCount = item.episodeCount;
     String episodeMeta = null;
     if (episodeCount != null) {
         int ep = episodeCount;
         // Episode text is produced only for podcasts with a positive count; a null, zero or
         // negative count adds nothing.
         int count = (item.mediaType == StationType.PODCAST && ep > 0) ? ep : 0;
         if (count > 0) {
             // The count is passed twice, once to choose the plural form and once as the format
             // argument.
             episodeMeta = root.getResources().getQuantityString(R.plurals.podcast_playlist_episode_count, count, count);
         }
     }

     // The same seen set is passed to all four calls, in the order subtitle, episodes, upper-cased
     // country, genre, and the parts are then joined with a bullet separator.
     ArrayList<String> parts = new ArrayList<>();
     LinkedHashSet<String> seen = new LinkedHashSet<>();
     DisplayUtils.addSeparatedValues(seen, parts, item.subtitle);
     DisplayUtils.addSeparatedValues(seen, parts, episodeMeta);
     DisplayUtils.addSeparatedValues(seen, parts, item.country != null
         ? AppUtils2.toUpperCaseLocale(Locale.US, item.country, Locale.US)
         : null);
     DisplayUtils.addSeparatedValues(seen, parts, item.primaryGenre);
     String subtitle = CollectionUtils.joinToString(parts, " \u2022 ", null, null, null, 62);
     subtitleView.setText(subtitle);

     Context ctx = root.getContext();
     @ColorInt int fallbackSubColor = PlaybackUiHelper.getSecondaryOnSurface(ctx);

     int artSize;
     // artSize is chosen per ordinal (16, 22, 18 or 14 dp) and converted to pixels, while padDp is
     // handed to PlaceholderFactory as the plain table value.
     switch (layoutMode.ordinal()) {
         case 0: artSize = 16; break;
         case 1: artSize = 22; break;
         case 2: artSize = 18; break;
         case 3: artSize = 14; break;
         default: BranchErrors.noWhenBranchMatched(); return;
     }
     artSize = DisplayUtils.dpToPx(ctx, artSize);

     int padDp;
     switch (layoutMode.ordinal()) {
         case 0: padDp = 12; break;
         case 1: padDp = 14; break;
         case 2: padDp = 12; break;
         case 3: padDp = 10; break;
         default: BranchErrors.noWhenBranchMatched(); return;
     }

     Drawable baseFallback = PlaceholderFactory.create(ctx, fallbackSubColor, title, artSize, padDp);
     // The placeholder is set as the background too, so it shows behind artwork that is
     // transparent or not yet drawn.
     artwork.setBackground(baseFallback);

     final boolean hasUrl = artUrl != null && !StringUtils.isBlank(artUrl);

     if (hasUrl) {
         // Showing the placeholder before the request starts keeps stale artwork from a recycled
         // holder off screen.
         artwork.setImageDrawable(baseFallback);

         String resizedArtUrl = ArtworkUtils.resizeArtworkUrl(240, artUrl);

         // One drawable serves as placeholder, error and fallback image, so a failed or null load
         // looks the same as the no-URL case; into() comes last because it starts the load.
         RequestBuilder req = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(artwork)
             .load(resizedArtUrl)
             .placeholder(baseFallback))
             .error(baseFallback))
             .fallback(baseFallback))
             .listener(new ArtworkLoadListener(this, artwork, baseFallback))
             .centerCrop();

         ((RequestBuilder) req.set(GifDecodeOptions.disableAnimation, Boolean.TRUE))
             .into(artwork);

     } else {
         // Without a URL, any pending request is cancelled so an earlier item's image cannot
         // replace the placeholder.
         RequestManager requestManager = Glide.with(artwork);
         requestManager.clear(artwork);

         artwork.setImageDrawable(baseFallback);
     }

     // Every bind replaces the click listener, so the lambda always captures the item currently
     // shown.
     root.setOnClickListener(v -> onClick.invoke(item));

     if (onLongClick != null) {
         // Both overflow buttons and a long press open the item's menu, anchored at the view.
         playButton.setOnClickListener(v -> onLongClick.invoke(v, item));
         menuButton.setOnClickListener(v -> onLongClick.invoke(v, item));
         root.setOnLongClickListener(v -> {
             onLongClick.invoke(v, item);
             // Returning true consumes the long press, so a normal click does not also fire.
             return true;
         });
     } else {
         // Listeners are removed so a reused holder does not call back with a previous item.
         playButton.setOnClickListener(null);
         menuButton.setOnClickListener(null);
         root.setOnLongClickListener(null);
     }
 }

 public final void applyLayoutMode(@NonNull DisplayMode layoutMode) {
     Context ctx = root.getContext();
     boolean isList = layoutMode == DisplayMode.LIST;

     // GRID4 uses 4 dp outer margins on every side and all other modes use 6 dp.
     int spacing = layoutMode == DisplayMode.GRID4 ? 4 : 6;
     int spacingPx = DisplayUtils.dpToPx(ctx, spacing);

     int padDp;
     switch (layoutMode.ordinal()) {
         case 0: padDp = 10; break;
         case 1: padDp = 10; break;
         case 2: padDp = 8; break;
         case 3: padDp = 6; break;
         default: BranchErrors.noWhenBranchMatched(); return;
     }
     int padPx = DisplayUtils.dpToPx(ctx, padDp);

     // List rows lay out artwork and text side by side, centred vertically; grid tiles stack them
     // from the top.
     root.setOrientation(isList ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
     root.setGravity(isList ? Gravity.CENTER_VERTICAL : Gravity.TOP);
     root.setPadding(padPx, padPx, padPx, padPx);

     RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(
         ViewGroup.LayoutParams.MATCH_PARENT,
         ViewGroup.LayoutParams.WRAP_CONTENT
     );
     rootParams.setMargins(spacingPx, spacingPx, spacingPx, spacingPx);
     root.setLayoutParams(rootParams);

     LinearLayout.LayoutParams artParams;
     // List artwork is a fixed 58 dp square; grid artwork spans the tile width with a per-ordinal
     // height of 58, 116, 88 or 70 dp.
     if (isList) {
         int artSize = DisplayUtils.dpToPx(ctx, 58);
         artParams = new LinearLayout.LayoutParams(artSize, artSize);
     } else {
         int heightDp;
         switch (layoutMode.ordinal()) {
             case 0: heightDp = 58; break;
             case 1: heightDp = 116; break;
             case 2: heightDp = 88; break;
             case 3: heightDp = 70; break;
             default: BranchErrors.noWhenBranchMatched(); return;
         }
         int heightPx = DisplayUtils.dpToPx(ctx, heightDp);
         artParams = new LinearLayout.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT,
             heightPx
         );
     }

     artworkContainer.setLayoutParams(artParams);

     FrameLayout.LayoutParams tileInnerParams = new FrameLayout.LayoutParams(
         ViewGroup.LayoutParams.MATCH_PARENT,
         ViewGroup.LayoutParams.MATCH_PARENT
     );
     artwork.setLayoutParams(tileInnerParams);

     textContainer.setOrientation(LinearLayout.HORIZONTAL);
     textContainer.setGravity(Gravity.CENTER_VERTICAL);

     LinearLayout.LayoutParams textParams;
     // In a list, width 0 with weight 1 lets the text take whatever is left beside the artwork,
     // after a 12 dp gap; in a grid it spans the tile below the artwork.
     if (isList) {
         textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
         int startDp = 12;
         textParams.setMarginStart(DisplayUtils.dpToPx(ctx, startDp));
     } else {
         textParams = new LinearLayout.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         );
         int topDp = (layoutMode == DisplayMode.GRID4) ? 6 : 8;
         textParams.topMargin = DisplayUtils.dpToPx(ctx, topDp);
     }

     textContainer.setLayoutParams(textParams);

     // When titleView's parent is a LinearLayout with LinearLayout params, those params are
     // changed in place to width 0 and weight 1 with no margins.
     LinearLayout text = (titleView.getParent() instanceof LinearLayout)
         ? (LinearLayout) titleView.getParent()
         : null;

     ViewGroup.LayoutParams textLayoutParams = text != null
         ? text.getLayoutParams()
         : null;

     LinearLayout.LayoutParams tp = textLayoutParams instanceof LinearLayout.LayoutParams
         ? (LinearLayout.LayoutParams) textLayoutParams
         : null;

     if (tp != null) {
         tp.width = 0;
         tp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         tp.weight = 1f;
         tp.setMarginStart(0);
         tp.topMargin = 0;
     }

     int playDp;
     switch (layoutMode.ordinal()) {
         case 0: playDp = 34; break;
         case 1: playDp = 32; break;
         case 2: playDp = 30; break;
         case 3: playDp = 28; break;
         default: BranchErrors.noWhenBranchMatched(); return;
     }

     // Play size is 34, 32, 30 or 28 dp by ordinal with 8 dp padding all round, so a 28 dp button
     // leaves 12 dp for its icon.
     LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(
         DisplayUtils.dpToPx(ctx, playDp), DisplayUtils.dpToPx(ctx, playDp)
     );
     playParams.setMarginStart(DisplayUtils.dpToPx(ctx, 2));
     playButton.setLayoutParams(playParams);
     playButton.setPadding(
         DisplayUtils.dpToPx(ctx, 8),
         DisplayUtils.dpToPx(ctx, 8),
         DisplayUtils.dpToPx(ctx, 8),
         DisplayUtils.dpToPx(ctx, 8)
     );

     int menuDp;
     switch (layoutMode.ordinal()) {
         case 0: menuDp = 24; break;
         case 1: menuDp = 26; break;
         case 2: menuDp = 24; break;
         case 3: menuDp = 22; break;
         default: BranchErrors.noWhenBranchMatched(); return;
     }

     // TOP|END gravity pins the menu button to a corner only when its parent is a FrameLayout;
     // size is 24, 26, 24 or 22 dp by ordinal.
     FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
         DisplayUtils.dpToPx(ctx, menuDp),
         DisplayUtils.dpToPx(ctx, menuDp),
         Gravity.TOP | Gravity.END
     );
     menuParams.topMargin = 0;
     menuParams.setMarginEnd(0);
     menuButton.setLayoutParams(menuParams);

     int menuPadDp;
     switch (layoutMode) {
         case GRID4: menuPadDp = 5; break;
         default: menuPadDp = 6; break;
     }

     // With 6 dp padding a 24 dp menu button leaves 12 dp for its icon.
     int mp = DisplayUtils.dpToPx(ctx, menuPadDp);
     menuButton.setPadding(mp, mp, mp, mp);

     float titleSp;
     switch (layoutMode.ordinal()) {
         case 0: titleSp = 15f; break;
         case 1: titleSp = 13f; break;
         case 2: titleSp = 12f; break;
         case 3: titleSp = 11f; break;
         default: BranchErrors.noWhenBranchMatched(); return;
     }

     // setTextSize with a float uses sp units, so titles follow the user's font scale.
     titleView.setTextSize(titleSp);
     titleView.setMaxLines(isList ? 1 : 2);
     // Setting minLines equal to maxLines makes every tile reserve the same number of lines, so
     // short titles do not leave grid rows uneven.
     titleView.setMinLines(titleView.getMaxLines());

     float subSp = isList ? 12f : 11f;
     subtitleView.setTextSize(subSp);
     subtitleView.setMaxLines(isList ? 2 : 1);
     subtitleView.setMinLines(subtitleView.getMaxLines());
     // The subtitle is always made visible here, even when the bound subtitle text turns out
     // empty.
     subtitleView.setVisibility(View.VISIBLE);

     if (text != null) {
         int minDp;
         switch (layoutMode.ordinal()) {
             case 0: minDp = 40; break;
             case 1: minDp = 42; break;
             case 2: minDp = 40; break;
             case 3: minDp = 38; break;
             default: BranchErrors.noWhenBranchMatched(); return;
         }
         // The minimum height (40, 42, 40 or 38 dp by ordinal) is applied to the title's parent
         // only when that parent is a LinearLayout.
         text.setMinimumHeight(DisplayUtils.dpToPx(ctx, minDp));
     }
 }
}
