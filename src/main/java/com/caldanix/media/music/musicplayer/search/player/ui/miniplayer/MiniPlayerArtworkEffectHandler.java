/*
 * Loads mini player artwork into an ImageView through Glide, uses generated avatar drawables as
 * placeholder and fallback, and derives palette colours for the surrounding UI. render sends a
 * local song to loadLocal, a remote source to loadRemote, and clears everything when hidden or
 * sourceless. Each load builds a string key from its inputs and the theme settings. A repeat with
 * the same key while a drawable is showing is skipped, and Glide callbacks whose key no longer
 * equals requestKey are dropped, so results from older tracks never replace newer ones. Every
 * applied result runs requestUiRefresh, after which callers read getPaletteColors and
 * getUsesGeneratedFallback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import com.bumptech.glide.Priority;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ArtworkKey;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.ArtworkUtils;
import unnamed.AvatarBitmaps;
import unnamed.AvatarDrawable;
import unnamed.AppUtils4;
import unnamed.CollectionUtils;
import unnamed.CustomArtworkRecord;
import com.bumptech.glide.load.DataSource;
import unnamed.ImageStore;
import unnamed.Logger2;
import unnamed.MessageFormatter;
import com.bumptech.glide.signature.ObjectKey;
import unnamed.PaletteColors;
import unnamed.PlaceholderFactory;
import unnamed.PlaybackUtils;
import unnamed.RadioUtils;
import unnamed.Song2;
import unnamed.StringUtils;

public final class MiniPlayerArtworkEffectHandler {
    /**
     * Holds up to 24 generated avatar drawables, keyed by size, theme colours and trimmed song
     * text.
     */
    private final LruCache<String, Drawable> fallbackCache;
    private int fallbackAccentColor;
    private int fallbackSurfaceColor;
    private final ImageView imageView;
    private final MiniPlayerContextProvider contextProvider;
    private final Runnable requestUiRefresh;
    /**
     * Key of the load that currently owns the ImageView. An empty value means none, and it never
     * matches a real key, so the next load is not skipped.
     */
    private String requestKey;
    private boolean useArtworkPalette;
    /**
     * When set, it overrides useArtworkPalette and palette extraction is always skipped.
     */
    private boolean forceThemeSurface;
    /**
     * True while a generated drawable is shown in place of a loaded bitmap. loadLocal sets it
     * before a request starts and onResourceReady clears it.
     */
    private boolean usesGeneratedFallback;
    /**
     * A null palette means the UI should keep its theme colours.
     */
    private PaletteColors paletteColors;

    public MiniPlayerArtworkEffectHandler(ImageView imageView, MiniPlayerContextProvider contextProvider, Runnable runnable) {
        this.imageView = imageView;
        this.contextProvider = contextProvider;
        this.requestUiRefresh = runnable;
        this.fallbackCache = new LruCache<>(24);
        this.requestKey = "";
        // Same default surface colour that updateTheme substitutes when given 0.
        this.fallbackSurfaceColor = -12303292;
        this.fallbackAccentColor = -1;
    }

    /**
     * Both callbacks return true for a stale key. Glide then treats the event as handled and does
     * not touch the view, so an old request cannot overwrite the current image.
     */
    private RequestListener<Bitmap> bitmapListener(final String expectedKey, final Drawable fallback) {
        return new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target
                    target, boolean isFirstResource) {
                if (!MiniPlayerArtworkEffectHandler.this.isActive(expectedKey)) {
                    return true;
                }
                // On failure the fallback is set explicitly and the palette is taken from it, so
                // the UI colours match what is shown.
                MiniPlayerArtworkEffectHandler.this.usesGeneratedFallback = true;
                MiniPlayerArtworkEffectHandler.this.paletteColors = MiniPlayerArtworkEffectHandler.this.resolvedPalette(fallback);
                MiniPlayerArtworkEffectHandler.this.imageView.setImageDrawable(fallback);
                MiniPlayerArtworkEffectHandler.this.requestUiRefresh.run();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                if (!MiniPlayerArtworkEffectHandler.this.isActive(expectedKey)) {
                    return true;
                }
                MiniPlayerArtworkEffectHandler.this.usesGeneratedFallback = false;
                PaletteColors palette = null;
                if (!MiniPlayerArtworkEffectHandler.this.forceThemeSurface && MiniPlayerArtworkEffectHandler.this.useArtworkPalette) {
                    try {
                        palette = ImageStore.extractPalette(bitmap, MiniPlayerArtworkEffectHandler.this.fallbackSurfaceColor);
                    } catch (Throwable e) {
                        // A failed extraction leaves the theme colors in place.
                        palette = null;
                    }
                }
                MiniPlayerArtworkEffectHandler.this.paletteColors = palette;
                MiniPlayerArtworkEffectHandler.this.requestUiRefresh.run();
                // Returning false lets Glide put the bitmap into the ImageView itself.
                return false;
            }
        };
    }

    /**
     * Joins "local", the refresh version, both fallback colours, and the trimmed artist, album and
     * title with "|". Null text becomes empty, so an artist " A ", a null album and a title "T"
     * contribute "A||T" at the end.
     */
    private String buildLocalKey(Song2 song, long artworkRefreshVersion) {
        return CollectionUtils.joinToString(RadioUtils.asListOrEmpty((Object) "local", Long.valueOf(artworkRefreshVersion), Integer.valueOf(this.fallbackSurfaceColor), Integer.valueOf(this.fallbackAccentColor),
                StringUtils.trim(song.artistName == null ? "" : song.artistName).toString(),
                StringUtils.trim(song.albumName == null ? "" : song.albumName).toString(),
                StringUtils.trim(song.title == null ? "" : song.title).toString()), "|", null, null, null, 62);
    }

    /**
     * Cancels any pending request on the view. A failure from Glide.with is ignored, since there
     * is then nothing to clear.
     */
    private void clearImageRequest() {
        try {
            Glide.with(this.imageView).clear(this.imageView);
        } catch (Exception unused) {
        }
    }

    /**
     * A result counts only while a context exists and its key is still the current one.
     */
    private boolean isActive(String key) {
        return this.contextProvider.context() != null && PlaybackUtils.objectsEqual(key, this.requestKey);
    }

    private void loadLocal(Song2 song) {
        Context context = this.contextProvider.context();
        if (context == null) {
            return;
        }
        String sourcePathValue = song.getSource();
        String originalAlbumName = song.getOriginalAlbumName();
        // The source path is placed first in the search terms and the original album name last,
        // when present.
        ArrayList searchTerms = AppUtils4.buildSearchTerms(song);
        searchTerms.add(0, sourcePathValue);
        if (!TextUtils.isEmpty(originalAlbumName)) {
            searchTerms.add(originalAlbumName);
        }
        boolean hasUserArtwork = false;
        // A user-chosen artwork record with a non-empty path for this source path marks the song
        // as having user artwork.
        Map<String, CustomArtworkRecord> map = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();
        if (map != null && !map.isEmpty()) {
            if (!TextUtils.isEmpty(sourcePathValue)) {
                CustomArtworkRecord customArtworkRecord = map.get(sourcePathValue);
                if (customArtworkRecord != null && !TextUtils.isEmpty(customArtworkRecord.path)) {
                    hasUserArtwork = true;
                }
            }
            if (!hasUserArtwork && !TextUtils.isEmpty("")) {
                for (Map.Entry<String, CustomArtworkRecord> entry : map.entrySet()) {
                    String key = entry.getKey();
                    if (key != null && key.startsWith("")) {
                        CustomArtworkRecord customArtworkRecord2 = entry.getValue();
                        if (customArtworkRecord2 != null && !TextUtils.isEmpty(customArtworkRecord2.path)) {
                            hasUserArtwork = true;
                            break;
                        }
                    }
                }
            }
        }
        boolean shouldSkipMakingNetworkCalls;
        // User artwork always allows a Glide load. Without it, the load is skipped when
        // containsOnlyValidStrings accepts the terms.
        if (hasUserArtwork || AppUtils4.hasUserSelectedArtwork(searchTerms)) {
            shouldSkipMakingNetworkCalls = false;
        } else {
            shouldSkipMakingNetworkCalls = AppUtils4.containsOnlyValidStrings(searchTerms);
        }
        // Skipped loads use version -1, so their key does not change when the refresh version is
        // bumped.
        long artworkVersion = shouldSkipMakingNetworkCalls ? -1 : MusicPlayerApplication.getInstance().getArtworkRefreshVersion();
        ArtworkKey artworkKey = shouldSkipMakingNetworkCalls ? null : new ArtworkKey(song, false);
        String buildLocalKey = buildLocalKey(song, artworkVersion);
        String urlSuffix = "";
        if (artworkKey != null) {
            urlSuffix = Logger2.join("|", artworkKey.cacheKey);
        }
        String key = MessageFormatter.format(buildLocalKey, urlSuffix);
        // An identical key with a drawable already showing means this song is already displayed or
        // loading.
        if (key.equals(this.requestKey) && this.imageView.getDrawable() != null) {
            return;
        }
        Drawable fallback = localFallback(context, song);
        this.requestKey = key;
        this.usesGeneratedFallback = true;
        // With no request, the generated avatar is final and the palette is reset to null.
        if (shouldSkipMakingNetworkCalls || artworkKey == null) {
            this.paletteColors = null;
            this.imageView.setImageDrawable(fallback);
            this.requestUiRefresh.run();
        } else {
            clearImageRequest();
            // The signature combines the cache key and version, e.g. "k" and 3 give "k_3". Bumping
            // the app's artwork refresh version therefore misses Glide's caches and reloads.
            Glide.with(context).asBitmap().load(artworkKey).signature(new ObjectKey(artworkKey.cacheKey + "_" + artworkVersion)).priority(Priority.HIGH)
                    .apply(ArtworkUtils.createSmallOptions()).placeholder(fallback).error(fallback).listener(bitmapListener(key, fallback)).into(this.imageView);
        }
    }

    /**
     * render passes the artist name as sourcePath and the art URL as originalAlbumName. The key
     * also includes the palette flags, because the palette is taken from what is shown.
     */
    private void loadRemote(String sourcePath, String originalAlbumName) {
        Context context = this.contextProvider.context();
        if (context == null) {
            return;
        }
        String key = CollectionUtils.joinToString(RadioUtils.asListOrEmpty((Object) "remote", StringUtils.trim(originalAlbumName).toString(), StringUtils.trim(sourcePath).toString(), Integer.valueOf(this.fallbackSurfaceColor), Boolean.valueOf(this.useArtworkPalette), Boolean.valueOf(this.forceThemeSurface)), "|", null, null, null, 62);
        if (key.equals(this.requestKey) && this.imageView.getDrawable() != null) {
            return;
        }
        // The placeholder is drawn from sourcePath text at 13sp converted to pixels through
        // scaledDensity.
        Drawable placeholder = PlaceholderFactory.create(context, this.fallbackSurfaceColor, sourcePath, (int) (13 * context.getResources().getDisplayMetrics().scaledDensity), 14);
        this.requestKey = key;
        // An empty URL means no request is made: the placeholder is final and counts as a
        // generated fallback.
        this.usesGeneratedFallback = StringUtils.isEmpty(originalAlbumName);
        if (StringUtils.isEmpty(originalAlbumName)) {
            this.paletteColors = resolvedPalette(placeholder);
            this.imageView.setImageDrawable(placeholder);
            this.requestUiRefresh.run();
        } else {
            // Loads the URL resized through resizeArtworkUrl with 128. into() on the same
            // ImageView replaces any earlier request on it.
            Glide.with(context).asBitmap().load((Object) ArtworkUtils.resizeArtworkUrl(128, originalAlbumName)).apply(ArtworkUtils.createSmallOptions()).placeholder(placeholder).error(placeholder).listener(bitmapListener(key, placeholder)).into(this.imageView);
        }
    }

    /**
     * Uses the view's width, or 56dp before layout, e.g. width 0 at density 3 gives 168 px. Size
     * is part of the cache key, so a later measured width creates a new entry.
     */
    private Drawable localFallback(Context context, Song2 song) {
        Integer width = Integer.valueOf(this.imageView.getWidth());
        if (!(width.intValue() > 0)) {
            width = null;
        }
        int size = width != null ? width.intValue() : (int) (56.0f * context.getResources().getDisplayMetrics().density);
        String cacheKey = CollectionUtils.joinToString(RadioUtils.asListOrEmpty(Integer.valueOf(size), 12,
                Integer.valueOf(this.fallbackSurfaceColor), Integer.valueOf(this.fallbackAccentColor),
                StringUtils.trim(song.artistName == null ? "" : song.artistName).toString(),
                StringUtils.trim(song.albumName == null ? "" : song.albumName).toString(),
                StringUtils.trim(song.title == null ? "" : song.title).toString()),
                "|", null, null, null, 62);
        Drawable drawable = this.fallbackCache.get(cacheKey);
        if (drawable != null) {
            return drawable;
        }
        AvatarDrawable avatarBitmap = AvatarBitmaps.createAvatarBitmap(context, song, size, 12, this.fallbackSurfaceColor, this.fallbackAccentColor, true);
        this.fallbackCache.put(cacheKey, avatarBitmap);
        return avatarBitmap;
    }

    /**
     * Renders the drawable into a bitmap at its intrinsic size and extracts colours from it. A
     * drawable with no intrinsic size, such as a ColorDrawable reporting -1, falls back to 56dp,
     * or 56 px without a context. Each side is at least 1 px, and any failure yields null.
     */
    private PaletteColors paletteFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        try {
            Context context = this.contextProvider.context();
            Resources resources;
            DisplayMetrics displayMetrics;
            int size = (int) (56 * ((context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) ? 1.0f : displayMetrics.density));
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int width = intrinsicWidth > 0 ? intrinsicWidth : size;
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int height = intrinsicHeight > 0 ? intrinsicHeight : size;
            Bitmap bitmap = Bitmap.createBitmap(width < 1 ? 1 : width, height < 1 ? 1 : height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            return ImageStore.extractPalette(bitmap, this.fallbackSurfaceColor);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Yields null whenever the theme surface is forced or artwork palettes are off.
     */
    private PaletteColors resolvedPalette(Drawable drawable) {
        return (this.forceThemeSurface || !this.useArtworkPalette) ? null : paletteFromDrawable(drawable);
    }

    /**
     * Resetting the key and flags first means a later load is never skipped as a repeat.
     */
    public final void clear() {
        this.requestKey = "";
        this.usesGeneratedFallback = false;
        this.paletteColors = null;
        try {
            Glide.with(this.imageView).clear(this.imageView);
        } catch (Exception unused) {
        }
        this.imageView.setImageDrawable(null);
    }

    /**
     * Fills the palette from whatever is shown, only when palettes are allowed and none exists
     * yet, e.g. after updateTheme turns palettes on.
     */
    public final void ensurePaletteFromCurrentDrawable() {
        if (!this.useArtworkPalette || this.forceThemeSurface || this.paletteColors != null) {
            return;
        }
        this.paletteColors = paletteFromDrawable(this.imageView.getDrawable());
    }

    public final PaletteColors getPaletteColors() {
        return this.paletteColors;
    }

    public final boolean getUsesGeneratedFallback() {
        return this.usesGeneratedFallback;
    }

    /**
     * Emptying the key defeats the same-key check, so the song is rebuilt and reloaded.
     */
    public final void refreshLocal(Song2 song) {
        this.requestKey = "";
        loadLocal(song);
    }

    /**
     * A LOCAL source with a null song, or any other non-remote source, changes nothing and leaves
     * the current image and key in place.
     */
    public final void render(MiniPlayerUiState miniPlayerUiState, Song2 song, String artistName, String artUrl) {
        if (!miniPlayerUiState.getVisible() || miniPlayerUiState.getSource() == MiniPlayerSource.NONE) {
            clear();
            return;
        }
        if (miniPlayerUiState.getSource() == MiniPlayerSource.LOCAL && song != null) {
            loadLocal(song);
        } else if (miniPlayerUiState.getSource().isRemote()) {
            loadRemote(artistName, artUrl);
        }
    }

    /**
     * A surface colour of 0 is replaced by the default. Nothing reloads here: the new values take
     * effect through the keys and fallbacks on the next render.
     */
    public final void updateTheme(int surfaceColor, int fallbackAccentColor, boolean useArtworkPalette, boolean forceThemeSurface) {
        Integer color = Integer.valueOf(surfaceColor);
        if (color.intValue() == 0) {
            color = null;
        }
        this.fallbackSurfaceColor = color != null ? color.intValue() : -12303292;
        this.fallbackAccentColor = fallbackAccentColor;
        this.useArtworkPalette = useArtworkPalette;
        this.forceThemeSurface = forceThemeSurface;
    }
}
