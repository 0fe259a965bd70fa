/*
 * Feeds a RecyclerView with station rows and cards that are built entirely in code, in list, grid
 * or overlay shapes picked by layoutStyle. setStations dedupes incoming stations by match keys and
 * compares them with the current list by key and signature. It then passes the result and an
 * UpdateCallback to submitStations, which swaps the backing list and dispatches the updates.
 * onCreateViewHolder builds the view tree for each view type, and onBindViewHolder colors and
 * fills it: subtitle, selection dimming, now-playing indicators and accessibility text, followed
 * by a Glide logo load through loadLogo over candidates from getSearchTerms. Selection lives in
 * selectedIds and selectionMode and is reported to selectionListener, now-playing state lives in
 * nowPlayingId and nowPlayingPosition, and station keys are cached per instance in keyCache, which
 * is cleared whenever the list is replaced.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.bumptech.glide.Glide;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;


import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

public final class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the warnings that logBlockedShelfAction writes when a shelf action is refused.
     */
    private static final String BLOCKED_SHELF_LOG_TAG = "RADIO_HOME_CLICK_TRACE";

    /**
     * Walks the view's context through ContextWrapper base contexts until it reaches an
     * AppActivity, or a context that wraps nothing further, and reports whether that activity is
     * still usable. A chain with no AppActivity counts as alive, so callers go on to use Glide for
     * it. Only a found activity that is finishing or destroyed yields false.
     */
    public static boolean isActivityAlive(android.widget.ImageView imageView) {
        android.content.Context context = imageView.getContext();
        AppActivity activity = null;
        while (context != null) {
            if (context instanceof AppActivity) {
                activity = (AppActivity) context;
                break;
            }
            // A plain Context that is not a wrapper ends the search with activity still null,
            // which the return below treats as alive.
            if (!(context instanceof android.content.ContextWrapper)) {
                break;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }

    /**
     * Trims a genre/bitrate style value and drops debug, statistics and podcast markers.
     */
    public static String normalizeSubtitle(String value) {
        // Trimming comes before every check, so surrounding spaces never decide a branch, and the
        // double-space test further down only catches inner runs.
        String trimmed = StringsKt.trim((CharSequence) value).toString();
        // Empty text, or any "dbg" in any letter case, skips both branches and returns "" without
        // further checks.
        if (trimmed.length() != 0 && !StringsKt.contains(trimmed, (CharSequence) "dbg", true)) {
            // Text is kept whole only if it has no line break, pipe, one of the listed bullet-like
            // separators, double space, counter word, or leading "Podcast " label. Any of these
            // sends it to the else branch, which keeps only what TextSegments.firstSegment
            // returns. So "Jazz" passes unchanged, while "Jazz | 128 votes" goes through
            // firstSegment.
            if (StringsKt.indexOf(trimmed, '\n', 0, false) < 0 && StringsKt.indexOf(trimmed, '\r', 0, false) < 0
                    && StringsKt.indexOf(trimmed, '|', 0, false) < 0
                    && StringsKt.indexOf(trimmed, '\u2022', 0, false) < 0
                    && StringsKt.indexOf(trimmed, '\u00b7', 0, false) < 0
                    && StringsKt.indexOf(trimmed, '\u2027', 0, false) < 0
                    && StringsKt.indexOf(trimmed, '\u25aa', 0, false) < 0
                    && StringsKt.indexOf(trimmed, '\u25ab', 0, false) < 0
                    && !StringsKt.contains(trimmed, (CharSequence) "  ", false)
                    && !StringsKt.contains(trimmed, (CharSequence) "votes", true)
                    && !StringsKt.contains(trimmed, (CharSequence) "listeners", true)
                    && !StringsKt.contains(trimmed, (CharSequence) "trend", true)
                    && !StringsKt.contains(trimmed, (CharSequence) "clicks", true)
                    && !StringChecks.startsWith(trimmed, "Podcast ", true)
                    && !StringChecks.startsWith(trimmed, "podcast ", true)) {
                // A bare "Podcast" label in any case counts as no subtitle and falls through to
                // the "" at the end.
                if (trimmed.equalsIgnoreCase("Podcast")) {
                    trimmed = null;
                }
                if (trimmed != null) {
                    return trimmed;
                }
            } else {
                // The first segment is trimmed and checked again for "dbg" and a bare "Podcast". A
                // leading "Podcast • " label in either capitalisation is then removed before a
                // final trim.
                String firstPart = StringsKt.trim((CharSequence) TextSegments.firstSegment(trimmed)).toString();
                if (!StringsKt.contains(firstPart, (CharSequence) "dbg", true) && !firstPart.equalsIgnoreCase("Podcast")) {
                    return StringsKt.trim((CharSequence) StringsKt.removePrefix(
                            StringsKt.removePrefix(firstPart, "Podcast \u2022 "), "podcast \u2022 ")).toString();
                }
            }
        }
        // Reached for empty or "dbg" text, for a bare "Podcast", and for a first segment that
        // fails its checks, so callers can test the result with length() > 0.
        return "";
    }

    public static String normalizeHost(String value) {
        String trimmed;
        String host;
        // trim never yields null, so this test reduces to the null check on value.
        if (value != null && (trimmed = StringsKt.trim((CharSequence) value).toString()) != null) {
            String lower = trimmed.toLowerCase(Locale.ROOT);
            String path = StringsKt.removePrefix(StringsKt.removePrefix(
                    StringsKt.removePrefix(lower, (CharSequence) "https://"), (CharSequence) "http://"), (CharSequence) "archive:");
            // Passing the string itself as the missing-delimiter default leaves it whole when it
            // has no fragment or query.
            path = StringsKt.substringBefore(path, '#', path);
            path = StringsKt.substringBefore(path, '?', path);
            host = StringsKt.trimEnd(StringsKt.removePrefix(path, (CharSequence) "www."), new char[]{'/'});
        } else {
            host = null;
        }
        return host == null ? "" : host;
    }

    /**
     * Returns an ordered, duplicate-free list of logo URLs to try, first entry first. A logo that
     * is blank, or that ArtworkUrlFilter.getValidUrl turns into "", contributes nothing. An empty result
     * makes loadLogo show a fallback instead of fetching.
     */
    public static List getSearchTerms(Station station) {
        // A LinkedHashSet keeps first-insertion order and silently drops a URL that is added
        // again.
        LinkedHashSet<String> urls = new LinkedHashSet<>();
        String logo = station.logo;
        String homepage = null;
        if (logo != null) {
            String trimmedLogo = StringsKt.trim((CharSequence) logo).toString();
            if (trimmedLogo != null) {
                if (trimmedLogo.length() <= 0) {
                    trimmedLogo = null;
                }
                if (trimmedLogo != null) {
                    String normalizedLogo = ArtworkUrlFilter.getValidUrl(trimmedLogo);
                    if (normalizedLogo.length() <= 0) {
                        normalizedLogo = null;
                    }
                    if (normalizedLogo != null) {
                        urls.add(normalizedLogo);
                    }
                }
            }
        }
        String ml = station.ml;
        if (ml != null) {
            homepage = StringsKt.trim((CharSequence) ml).toString();
        }
        if ((homepage == null ? "" : homepage).length() > 0) {
            ArrayList candidates = new ArrayList<>(CollectionUtils.sizeOrDefault(EmptyItems.INSTANCE, 10));
            ArrayList nonEmpty = new ArrayList<>();
            int candidateCount = candidates.size();
            int index = 0;
            int candidateIndex = 0;
            while (candidateIndex < candidateCount) {
                Object candidate = candidates.get(candidateIndex);
                candidateIndex++;
                if (((String) candidate).length() > 0) {
                    nonEmpty.add(candidate);
                }
            }
            int nonEmptyCount = nonEmpty.size();
            while (index < nonEmptyCount) {
                Object candidate = nonEmpty.get(index);
                index++;
                urls.add((String) candidate);
            }
        }
        // Copied into a list so that loadLogo can pick candidates by index, starting at 0 and
        // moving through fetchIndex.
        return CollectionUtils.toList(urls);
    }

    /**
     * Both conditions are required: the theme config must have an image background, and
     * SettingsManager must report that image cards are on. onBindViewHolder, loadLogo and
     * createBackground branch on this, and each call evaluates it again rather than storing the
     * answer.
     */
    public static boolean isSoftCardStyle(android.content.Context context) {
        if (StationPlaybackUtils.getThemeConfig(context).hasImageBackground()) {
            SettingsManager.getInstance();
            if (SettingsManager.useImageCards()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Incremented each time the adapter is detached from a RecyclerView.
     */
    public int detachCount;
    /**
     * True while at least one ID is in selectedIds through toggleSelection. clearSelection and
     * submitStations (when asked) reset it together with selectedIds.
     */
    public boolean selectionMode;
    /**
     * onBindViewHolder reads this as another reason, next to selectionMode and a non-empty
     * selectedIds, to show checkboxes and dim unselected rows.
     */
    public boolean selectionPending;
    /**
     * Station ID last read from RadioStationStore.currentStationId. The row whose non-blank ID
     * equals it is drawn as active.
     */
    public String nowPlayingId;
    /**
     * Holds the value from RadioStationStore.playbackStateFor for nowPlayingId, not a list index.
     * onBindViewHolder reads 1 as playing and 2 as paused.
     */
    public int nowPlayingPosition;
    /**
     * Optional receiver of selection mode and count changes. Every notification checks it for null
     * first.
     */
    public SelectionListener selectionListener;
    public final AppActivity activity;
    public final StationTapListener clickListener;
    public final OnAddToPlaylistListener stationDataSource;
    public final OnFavoriteToggleListener favoriteToggler;
    /**
     * Set true in the constructor. When false, toggleSelection ignores calls and no row shows
     * selection visuals.
     */
    public final boolean selectable;
    /**
     * Set true in the constructor. Wherever the code picks between two sizes, paddings, blend
     * strengths or dim levels, this chooses the first of the pair.
     */
    public final boolean largeCards;
    /**
     * Taken from the constructor's showAllTranslations argument. When true, createBackground
     * returns solid fills, card effects are skipped, and large cards use the tighter sizes.
     */
    public final boolean plainBackground;
    public final int addIconRes;
    public final int addLabelRes;
    /**
     * Optional logo height in dp. When null, each layout uses its own default: 64, 104 or the
     * large-card values.
     */
    public final Integer imageSizeDp;
    public final boolean showSubtitle;
    /**
     * Not final. getItemViewType, applyLogoScale, onBindViewHolder and onCreateViewHolder read it
     * on every call.
     */
    public LibraryLayoutMode layoutStyle;
    /**
     * Backing list for every station position. It is only replaced wholesale in submitStations,
     * and the previous contents are snapshotted by setStations.
     */
    public final ArrayList<Station> stations;
    /**
     * Union of buildMatchKeys for the stations last submitted. submitStations clears and refills
     * it.
     */
    public final LinkedHashSet<String> visibleKeys;
    /**
     * Chosen station IDs in the order they were picked. getSelectedStations maps them back in list
     * order.
     */
    public final LinkedHashSet<String> selectedIds;
    public final boolean showProgress;
    /**
     * Fixed at -1 and only written into the blocked-action log as its sectionHeader value.
     */
    public final int defaultIndex;
    /**
     * Fixed true here. When false, resolveInteraction refuses every position with reason
     * global_disabled, and bound rows and buttons are disabled.
     */
    public final boolean interactionsEnabled;
    /**
     * Caches getStationKey per Station instance by identity, wrapped as a synchronized map. Equal
     * but distinct Station objects get separate entries. Entries are dropped when the list is
     * replaced or the adapter detaches.
     */
    public final Map<Station, String> keyCache;
    /**
     * Compiled once for normalizeQuery, which buildMatchKeys calls twice per station.
     */
    public final Pattern nonAlnumPattern;
    public final Pattern whitespacePattern;
    /**
     * Single-thread executor that onDetachedFromRecyclerView shuts down with shutdownNow.
     */
    public final ExecutorService worker;
    public final Handler mainHandler;

    /**
     * Stores the collaborators and fixes most behaviour flags. Only plainBackground, imageSizeDp
     * and layoutStyle vary with the arguments.
     */
    public StationListAdapter(
            AppActivity activity,
            StationTapListener clickListener,
            OnAddToPlaylistListener dataSource,
            OnFavoriteToggleListener reactionManager,
            boolean showAllTranslations,
            Integer imageSizeDP,
            LibraryLayoutMode layoutStyle
    ) {
        super();
        this.activity = activity;
        this.clickListener = clickListener;
        this.stationDataSource = dataSource;
        this.favoriteToggler = reactionManager;
        this.selectable = true;
        this.largeCards = true;
        this.plainBackground = showAllTranslations;
        this.addIconRes = R.drawable.ic_playlist_add_24dp;
        this.addLabelRes = R.string.radio_station_tile_add_playlist;
        this.imageSizeDp = imageSizeDP;
        this.showSubtitle = true;
        this.layoutStyle = layoutStyle;
        this.stations = new ArrayList<Station>();
        this.visibleKeys = new LinkedHashSet<String>();
        this.selectedIds = new LinkedHashSet<String>();
        this.showProgress = true;
        this.defaultIndex = -1;
        this.interactionsEnabled = true;
        this.keyCache = java.util.Collections.synchronizedMap(new IdentityHashMap<Station, String>());
        this.nonAlnumPattern = Pattern.compile("[^a-z0-9]+");
        this.whitespacePattern = Pattern.compile("\\s+");
        this.worker = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Stable IDs make RecyclerView match rows across updates by getItemId, which hashes
        // getStationKey. A row therefore keeps its view for as long as its key stays the same.
        this.setHasStableIds(true);
    }

    /**
     * Detects a pure append. It returns previous.size() when next is longer and every earlier
     * index still has the same key and signature, and -1 otherwise. With 3 matching stations
     * followed by 2 new ones it returns 3, which submitStations turns into
     * notifyItemRangeInserted(3, 2) when no callback is given. An empty previous list with a
     * non-empty next list returns 0.
     */
    public final int findFirstChangedIndex(ArrayList<Station> previous, List<Station> next) {
        if (next.size() <= previous.size()) {
            return -1;
        }
        IntIterator iterator = CollectionsKt.getIndices(previous).iterator();
        int element;

        do {
            if (!iterator.hasNext()) {
                return previous.size();
            }
            element = iterator.nextInt();
        } while (getStationKey(previous.get(element)).equals(getStationKey(next.get(element))) && buildStationSignature(previous.get(element)).equals(buildStationSignature(next.get(element))));

        return -1;
    }

    /**
     * isDarkTheme is passed true by loadLogo for the drawn initials fallback and false otherwise.
     * True centres the image without scaling. In the overlay grid a real logo is cropped to fill
     * with no padding. Elsewhere it is fitted inside 3 dp of padding on large cards or 4 dp
     * otherwise. Padding is set on every path, so a recycled view does not keep padding from an
     * earlier branch.
     */
    public final void applyLogoScale(
            android.widget.ImageView imageView,
            boolean isDarkTheme
    ) {
        if (this.layoutStyle == LibraryLayoutMode.GRID_OVERLAY) {
            imageView.setScaleType(isDarkTheme ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(0, 0, 0, 0);
            return;
        }
        if (isDarkTheme) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setPadding(0, 0, 0, 0);
            return;
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int padding = Delays.dp(this.largeCards ? 3 : 4, this.activity);
        imageView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Replaces the backing list and key set, updates recent stations, optionally resets selection
     * and refreshes now-playing state. It then notifies RecyclerView in one of three ways: through
     * the callback when one is given, as a range insert from firstChanged when that is 0 or more,
     * or with a full refresh.
     */
    public final void submitStations(List list, LinkedHashSet set, int firstChanged, UpdateCallback callback,
                                     boolean clearSelection) {
        // Cached keys belong to Station instances from the old list, so they are cleared before
        // the new list is stored.
        this.keyCache.clear();
        this.stations.clear();
        this.visibleKeys.clear();
        this.stations.addAll(list);
        this.visibleKeys.addAll(set);
        // RecentStations.updateRecent receives exactly the list that becomes the backing list.
        RecentStations.updateRecent(this.activity, list);
        // Listeners hear mode false before count 0, in the same order that clearSelection uses.
        if (clearSelection) {
            this.selectedIds.clear();
            this.selectionMode = false;
            SelectionListener listener = this.selectionListener;
            if (listener != null) {
                listener.onSelectionModeChanged(false);
            }
            SelectionListener listener0 = this.selectionListener;
            if (listener0 != null) {
                listener0.onSelectionCountChanged(0);
            }
        }
        // The ID is assigned inside the argument list, so it is stored before playbackStateFor
        // runs, and the state read always belongs to the newly stored ID.
        this.nowPlayingPosition = RadioStationStore.playbackStateFor(this.activity,
                this.nowPlayingId = RadioStationStore.currentStationId());
        if (callback != null) {
            // The callback's updates go through AdapterListUpdateCallback on this adapter. This
            // runs after stations has been replaced, so the rows it rebinds read the new data.
            callback.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
            return;
        }
        if (firstChanged >= 0) {
            // The inserted count is list.size() - firstChanged, the number of appended stations.
            this.notifyItemRangeInserted(firstChanged, list.size() - firstChanged);
            return;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Shows a station's logo by trying fetchUrls[fetchIndex] with Glide, and otherwise settling on
     * a drawn fallback. Each exit writes a request-key tag on the view: either the URL being
     * loaded, or a "fallback:" tag naming the reason. A later bind uses that tag to tell whether
     * the view already shows this URL. onBindViewHolder starts it at index 0 with the list from
     * getSearchTerms.
     */
    public final void loadLogo(
            android.widget.ImageView imageView,
            Station station,
            int position,
            int fetchIndex,
            List<String> fetchUrls
    ) {
        imageView.setVisibility(View.VISIBLE);
        String tag = "fallback:" + this.getStationKey(station);
        // In the overlay grid, a station with no candidate URLs shows no image at all.
        // onBindViewHolder then centres the title over the whole frame instead.
        if (this.layoutStyle == LibraryLayoutMode.GRID_OVERLAY && fetchUrls.isEmpty()) {
            imageView.setTag(R.id.tag_station_logo_request_key, tag + ":overlay-empty");
            imageView.setImageDrawable(null);
            imageView.setBackgroundColor(0);
            imageView.clearColorFilter();
            return;
        }

        // Soft image cards whose logo field is blank skip fetching and show the initials drawable,
        // centred on a transparent background.
        if (isSoftCardStyle(imageView.getContext())) {
            String logo = station.logo;
            if (logo == null || StringsKt.isBlank(logo)) {
                imageView.setTag(R.id.tag_station_logo_request_key, tag + ":text");
                this.applyLogoScale(imageView, true);
                imageView.setImageDrawable(this.createFallbackLogo(station, position));
                imageView.setBackgroundColor(0);
                imageView.clearColorFilter();
                return;
            }
        }

        // The label is 14 dp on large cards and 16 dp otherwise, with padding 10 or 12.
        // createFallbackLogo uses the same pair.
        int labelTextSize;
        if (this.largeCards) {
            labelTextSize = Delays.dp(14, this.activity);
        } else {
            labelTextSize = Delays.dp(16, this.activity);
        }
        int labelTextPaddingDp = this.largeCards ?
                10 : 12;

        // This fallback is rebuilt on every call and serves as the placeholder, error and
        // null-model image of the Glide request, so the view shows it while loading or after a
        // failure.
        Drawable fallback = LogoFactory.fallbackDrawable(
                this.activity,
                position,
                station.name,
                labelTextSize,
                labelTextPaddingDp
        );

        // An index at or past the end means the candidates ran out, or there were none. With no
        // candidates at all, soft image cards get the initials drawable. Otherwise, and whenever
        // candidates ran out, the LogoFactory fallback is shown fitted.
        if (fetchUrls.isEmpty() || fetchIndex >= fetchUrls.size()) {
            imageView.setTag(R.id.tag_station_logo_request_key, tag + ":exhausted");
            if (fetchUrls.isEmpty()) {
                android.content.Context fallbackLogoContext = imageView.getContext();
                if (isSoftCardStyle(fallbackLogoContext)) {
                    this.applyLogoScale(imageView, true);
                    imageView.setImageDrawable(this.createFallbackLogo(station, position));
                    imageView.setBackgroundColor(0);
                } else {
                    this.applyLogoScale(imageView, false);
                    imageView.setImageDrawable(fallback);
                }
            } else {
                this.applyLogoScale(imageView, false);
                imageView.setImageDrawable(fallback);
            }
            imageView.clearColorFilter();
            return;
        }

        // Glide.with throws on a destroyed activity, so a finishing or destroyed host gets the
        // fallback without any request being started.
        if (!isActivityAlive(imageView)) {
            imageView.setTag(R.id.tag_station_logo_request_key, tag + ":lifecycle");
            this.applyLogoScale(imageView, false);
            imageView.setImageDrawable(fallback);
            imageView.clearColorFilter();
            return;
        }

        String currentUrl = fetchUrls.get(fetchIndex);
        String finalUrl = currentUrl.toLowerCase(Locale.ROOT);

        // Favicon addresses, matched in lowercase anywhere in the URL, are not loaded. The
        // fallback is shown, tagged with the URL behind a "fallback:" prefix.
        if (StringsKt.contains(finalUrl, (CharSequence) "/favicon.ico", false)
                || StringsKt.contains(finalUrl, (CharSequence) "google.com/s2/favicons", false)) {
            imageView.setTag(R.id.tag_station_logo_request_key, "fallback:" + currentUrl);
            this.applyLogoScale(imageView, false);
            imageView.setImageDrawable(fallback);
            imageView.clearColorFilter();
            return;
        }

        // The scale is set before the early return below, so a view reused for the same URL still
        // has the fitted scale.
        this.applyLogoScale(imageView, false);
        // If the tag already equals this URL and the view holds a drawable, the earlier load is
        // kept and no new request is made. onViewRecycled clears both, so a recycled view always
        // starts a fresh request.
        if (Intrinsics.areEqual(imageView.getTag(R.id.tag_station_logo_request_key), currentUrl)
                && imageView.getDrawable() != null) {
            imageView.clearColorFilter();
            return;
        }

        // The request asks ArtworkUtils.resizeArtworkUrl for the size-240 variant, while the tag
        // keeps the unresized URL for the comparison above.
        String thumbnailUrl = ArtworkUtils.resizeArtworkUrl(240, currentUrl);

        // The tag and the fallback drawable are set before the request starts. A rebind during
        // loading therefore passes the check above and leaves the running request alone.
        imageView.setTag(R.id.tag_station_logo_request_key, currentUrl);
        imageView.setImageDrawable(fallback);
        imageView.clearColorFilter();

        try {
            Glide.with(imageView)
                    .load(thumbnailUrl)
                    .apply(ArtworkUtils.createMediumOptions())
                    .placeholder(fallback)
                    .error(fallback)
                    .fallback(fallback)
                    .set(ArtworkOptions.STATION_LOGO, Boolean.TRUE)
                    .listener(new LogoLoadListener(position, fetchIndex, this, imageView, station, currentUrl, fetchUrls))
                    .into(imageView);
        } catch (IllegalArgumentException ignored) {
            // Glide can throw IllegalArgumentException for an unusable host. The bind then shows
            // the fallback instead of failing.
            this.applyLogoScale(imageView, false);
            imageView.setImageDrawable(fallback);
            imageView.clearColorFilter();
        }
    }

    /**
     * A solid fill when plainBackground is set. Otherwise it is the soft image-card background,
     * which ignores fillColor, or a card background in fillColor.
     */
    public final Drawable createBackground(int fillColor, Context context) {
        if (this.plainBackground) {
            return RadioStationUtils.solidBackground(fillColor, context);
        } else {
            return isSoftCardStyle(context) ? RadioStationUtils.softBackground(context) : RadioStationUtils.cardBackground(fillColor, context);
        }
    }

    /**
     * Draws the station's initials from LogoFactory.initials as a text drawable. A name with no
     * initials gives a fully transparent ColorDrawable, so the tile background shows through.
     */
    public final Drawable createFallbackLogo(Station station, int position) {
        Drawable drawable;

        int labelTextSize;
        if (this.largeCards) {
            labelTextSize = Delays.dp(14, this.activity);
        } else {
            labelTextSize = Delays.dp(16, this.activity);
        }

        int labelTextPaddingDp = this.largeCards ? 10 : 12;

        String stationName = station.name;
        Typeface defaultFamily = LogoFactory.defaultTypeface;
        String label = LogoFactory.initials(stationName);
        if (label.length() > 0) {
            drawable = LogoFactory.textDrawable(label, 0, position, labelTextSize, LogoFactory.textSize(labelTextPaddingDp, this.activity));
        } else {
            drawable = new ColorDrawable(0);
        }

        return drawable;
    }

    /**
     * Decides whether a tap at an adapter position may act, and returns the decision together with
     * the station index. Reasons are checked in this order: interactions disabled, position -1,
     * then out of range. With 3 stations, position 1 gives (true, 1) and position 7 gives (false,
     * null). Position 1 while interactions are disabled gives (false, 1).
     */
    public final ValuePair resolveInteraction(int position) {
        Integer validPosition = this.toValidPosition(position);
        String reason = !this.interactionsEnabled ? "global_disabled"
                : position == -1 ? "invalid_position" : validPosition == null ? "invalid" : "";
        // A non-blank reason means refusal. The valid index is still returned when one exists.
        if (!StringsKt.isBlank(reason)) {
            if (validPosition != null) {
                int index = validPosition.intValue();
                return new ValuePair(Boolean.FALSE, index);
            }
            return new ValuePair(Boolean.FALSE, null);
        }
        return new ValuePair(Boolean.TRUE, validPosition);
    }

    @Override
    public final int getItemCount() {
        return this.stations.size();
    }

    /**
     * Hashes the station key into the stable ID, widened to long. Positions outside the list
     * return -1.
     */
    @Override
    public final long getItemId(int position) {
        Integer validPosition = this.toValidPosition(position);
        if (validPosition == null) {
            return -1L;
        }
        int safePosition = validPosition;
        return this.getStationKey(this.stations.get(safePosition)).hashCode();
    }

    /**
     * Maps layoutStyle's enum ordinal to a view type: ordinal 1 gives 4, ordinal 2 gives 3, and
     * everything else gives 0. Ordinals follow LibraryLayoutMode's declaration order, so
     * reordering its constants changes which layouts onCreateViewHolder builds.
     */
    @Override
    public final int getItemViewType(int position) {
        this.getItemCount();
        return switch (this.layoutStyle.ordinal()) {
            case 1 -> 4;
            case 2 -> 3;
            default -> 0;
        };
    }

    /**
     * Returns early when nothing is selected and selection mode is off, which avoids a full
     * rebind. Otherwise it resets both, notifies mode false and then count 0, and rebinds every
     * row to remove checkmarks and dimming.
     */
    public final void clearSelection() {
        if (!(this.selectionMode
                || !this.selectedIds.isEmpty())) {
            return;
        }
        this.selectedIds.clear();
        this.selectionMode = false;
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.onSelectionModeChanged(false);
        }
        SelectionListener listener0 = this.selectionListener;
        if (listener0 != null) {
            listener0.onSelectionCountChanged(0);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Keeps, in input order, the first station of each group that shares any match key. A station
     * whose keys overlap any key of an earlier kept station is skipped, and a station with no keys
     * at all is dropped. For example, stations with IDs "1" and "2" but the same type and
     * normalized name both yield the same "name:" key, so only the first survives. Lists shorter
     * than two come back as the same list object, unchecked.
     */
    public final List<Station> dedupeByKeys(List<Station> input) {
        if (input.size() < 2) {
            return input;
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        List<Station> result = new ArrayList<>(input.size());
        label37:
        for (Station station : input) {
            LinkedHashSet<String> matchKeys = this.buildMatchKeys(station);
            if (!matchKeys.isEmpty()) {
                for (String key : matchKeys) {
                    if (set.contains(key)) {
                        // The labelled continue abandons this station as soon as one of its keys
                        // has already been claimed.
                        continue label37;
                    }
                }
                // Only kept stations add their keys, so a skipped duplicate does not block later
                // stations through its other keys.
                set.addAll(matchKeys);
                result.add(station);
            }
        }

        return result;
    }

    /**
     * Linear scan for the first row whose station ID equals stationId. Null or empty input returns
     * -1 without scanning.
     */
    public final int indexOfStationId(String stationId) {
        if (TextUtils.isEmpty(stationId)) {
            return -1;
        }
        for (int index = 0; index < this.stations.size(); ++index) {
            String candidateId = this.stations.get(index).getStationIdProperty();
            if (Intrinsics.areEqual(stationId, candidateId)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns selected stations in list order, not selection order. Selected IDs with no matching
     * station in the current list are left out, and stations without an ID are not included.
     */
    public final List<Station> getSelectedStations() {
        ArrayList<Station> out = new ArrayList<>();

        Iterator<Station> iterator = this.stations.iterator();

        while (iterator.hasNext()) {
            Station station = iterator.next();
            String stationId = station.getStationIdProperty();
            if (stationId != null && this.selectedIds.contains(stationId)) {
                out.add(station);
            }
        }
        return out;
    }

    /**
     * True when both lists have the same length and every index has the same key and signature.
     * Two empty lists count as the same. setStations uses it to skip needless updates.
     */
    public final boolean sameStations(ArrayList<Station> previous, List<Station> next) {
        if (previous.size() != next.size()) {
            return false;
        }
        IntIterator iterator0 = CollectionsKt.getIndices(previous).iterator();

        int index;
        do {
            if (!iterator0.hasNext()) {
                return true;
            }
            index = iterator0.nextInt();
        } while (getStationKey(previous.get(index)).equals(getStationKey(next.get(index))) && buildStationSignature(previous.get(index)).equals(buildStationSignature(next.get(index))));

        return false;
    }

    /**
     * Turns an adapter position into a boxed station index. It returns null for -1
     * (RecyclerView.NO_POSITION) and for anything outside 0 to stations.size() - 1.
     */
    public final Integer toValidPosition(int position) {
        if (position == -1) {
            return null;
        }
        Integer candidate = position;
        int value = candidate.intValue();
        if (value >= 0 && value < this.stations.size()) {
            return candidate;
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NowPlayingViewHolder viewHolder = (NowPlayingViewHolder) holder;
        final android.widget.ImageView artwork = viewHolder.artwork;
        NowPlayingEqualizerView equalizerView = viewHolder.equalizerView;
        android.widget.ImageView playButton = viewHolder.playButton;
        ProgressBar progressBar = viewHolder.progressBar;
        android.widget.ImageView stateIcon = viewHolder.stateIcon;
        TextView subtitleText = viewHolder.subtitleText;
        android.widget.ImageView menuButton = viewHolder.menuButton;
        TextView titleText = viewHolder.titleText;
        android.widget.ImageView favoriteButton = viewHolder.favoriteButton;
        String emptyText = "";
        boolean useGlowTint;

        // Type 2 binds a blank themed label. The row takes the interaction flag, but no listener
        // is attached.
        if (this.getItemViewType(position) == 2) {
            ThemeColors colors = PlaybackUiHelper.colors(this.activity);
            titleText.setText("");
            titleText.setTextColor(colors.textPrimary);
            holder.itemView.setBackground(RadioStationUtils.solidBackground(colors.surface, this.activity));
            holder.itemView.setEnabled(this.interactionsEnabled);
        } else {
            int footerIndex = this.getItemViewType(position);
            int stationCount = this.stations.size();
            // Type 1 rows sit after the stations. Only the first of them, at position
            // stations.size(), can show the progress bar, and the title is emptied and hidden. The
            // row becomes non-clickable and hidden from accessibility, and any click listener from
            // an earlier use is removed.
            if (footerIndex == 1) {
                int loadingIndex = position - stationCount;
                useGlowTint = loadingIndex == 0;
                ThemeColors colors = PlaybackUiHelper.colors(this.activity);
                ProgressBar nonNullProgress = progressBar;
                if (nonNullProgress != null) {
                    nonNullProgress.setIndeterminateTintList(ColorStateList.valueOf(colors.accent));
                }
                progressBar.setVisibility(this.showProgress && useGlowTint ? View.VISIBLE : View.GONE);
                titleText.setText("");
                titleText.setTextColor(useGlowTint && this.showProgress ? colors.textSecondary : colors.textPrimary);
                CharSequence titleTextValue = titleText.getText();
                titleText.setVisibility(!StringsKt.isBlank(titleTextValue) && useGlowTint ?
                        View.VISIBLE : View.GONE);
                holder.itemView.setClickable(false);
                holder.itemView.setFocusable(false);
                holder.itemView.setEnabled(this.interactionsEnabled);
                holder.itemView.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                holder.itemView.setContentDescription(null);
                holder.itemView.setOnClickListener(null);
            } else {
                // A position outside the station list leaves the holder untouched.
                Integer stationPosition = this.toValidPosition(position);
                if (stationPosition != null) {
                    Station stationBinding = this.stations.get(stationPosition);
                    ThemeColors colors = PlaybackUiHelper.colors(this.activity);
                    int accentColor = colors.accent;
                    int cardColor = colors.surface;
                    int backgroundColor = colors.background;
                    RecyclerView.ViewHolder viewHolderZ = viewHolder;
                    int tileBackground;
                    // Tile color. Soft image cards use the background with the card overlay,
                    // forced opaque. Otherwise the opaque background is used. With an image
                    // background and the skin palette on, it is blended toward white (large) or
                    // toward the card color (small), then toward the accent, then toward white
                    // once more.
                    if (isSoftCardStyle(this.activity)) {
                        tileBackground = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.applyCardOverlayToColor(backgroundColor), this.activity);
                    } else {
                        tileBackground = ColorUtils.withAlpha(backgroundColor, 255);
                        AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(this.activity).theme;
                        if (themeState.hasImageBackground() && themeState.skinPaletteEnabled) {
                            int tileBase;
                            if (this.largeCards) {
                                tileBase = ColorUtils.blend(tileBackground, 0.08F, -1);
                            } else {
                                tileBase = ColorUtils.blend(tileBackground, 0.26F, cardColor);
                            }
                            int accentGlow = this.largeCards ? ColorUtils.blend(tileBase, 0.1F, accentColor)
                                    : ColorUtils.blend(tileBase, 0.08F, accentColor);
                            float accentStrength = this.largeCards ? 0.05F : 0.04F;
                            tileBackground = ColorUtils.blend(accentGlow, accentStrength, -1);
                        }
                    }

                    // softCardColor backs the artwork, the menu blend and the favorite contrast
                    // check. Soft cards use transparent, so their soft background shows through.
                    int softCardColor;
                    if (isSoftCardStyle(this.activity)) {
                        softCardColor = 0;
                    } else {
                        AppThemeState themeState = StationPlaybackUtils.loadThemeSettings(this.activity).theme;
                        softCardColor = themeState.hasImageBackground() && themeState.skinPaletteEnabled
                                ? ColorUtils.blend(tileBackground, 0.55F, backgroundColor) : tileBackground;
                    }

                    // cardSoft needs soft image cards without a plain background. sticker
                    // additionally needs the "image_card_style_soft" card style.
                    boolean cardSoft = isSoftCardStyle(this.activity)
                            && !this.plainBackground;
                    boolean sticker = false;
                    if (cardSoft) {
                        SettingsManager.getInstance();
                        String tileBg = SettingsManager.getCardStyle();
                        sticker = "image_card_style_soft".equals(tileBg);
                    }
                    int opaqueCardColor = PlaybackUiHelper.ensureOpaqueColor(cardColor,
                            this.activity);
                    // Text colors. Sticker cards are checked for contrast against the opaque card
                    // color, with ratio 4.5 for titles and 3.0 for subtitles. Other soft cards use
                    // white and translucent white. Regular tiles are checked against the tile
                    // background.
                    int cardTextColor;
                    if (sticker) {
                        cardTextColor = PlaybackUiHelper.ensureContrast(this.activity, colors.textPrimary,
                                opaqueCardColor, 4.5D);
                    } else if (cardSoft) {
                        cardTextColor =
                                -1;
                    } else {
                        cardTextColor = PlaybackUiHelper.ensureContrast(this.activity, PlaybackUiHelper.primaryTextColor(this.activity), tileBackground, 4.5D);
                    }

                    int subtitleColor;
                    if (sticker) {
                        subtitleColor = PlaybackUiHelper.ensureContrast(this.activity, colors.textSecondary,
                                opaqueCardColor, 3.0D);
                    } else if (cardSoft) {
                        subtitleColor = ColorUtils.withAlpha(-1, 220);
                    } else {
                        subtitleColor = AppUtils.getContrastingColor(this.activity, tileBackground, PlaybackUiHelper.secondaryTextColor(this.activity));
                    }

                    // Accent icons only need ratio 2.8 against the tile. The same color marks
                    // active or selected titles, the equalizer and the progress bar.
                    int accentIcon = PlaybackUiHelper.ensureContrast(this.activity, accentColor, tileBackground, 2.8D);
                    boolean overlayStyle = this.layoutStyle == LibraryLayoutMode.GRID_OVERLAY;

                    String stationIdBinding = stationBinding.getStationIdProperty();
                    // Only a non-blank ID equal to nowPlayingId makes a row current. Every other
                    // row reads state 0, which keeps its equalizer and progress hidden.
                    boolean currentStation = stationIdBinding != null && !StringsKt.isBlank(stationIdBinding)
                            && stationIdBinding.equals(this.nowPlayingId);
                    int playbackUi = currentStation ? this.nowPlayingPosition : 0;
                    boolean isPaused = playbackUi == 2;
                    boolean isPlaying = playbackUi == 1;
                    // Because playbackUi is 0 for every other row, isActive is true exactly when
                    // currentStation is.
                    boolean isActive = isPaused || isPlaying ||
                            currentStation;
                    boolean selected = this.selectable && !TextUtils.isEmpty(stationIdBinding) &&
                            CollectionUtils.contains(this.selectedIds, stationIdBinding);
                    // Selection visuals show when selection mode is on, when it is pending, or
                    // when any ID is selected, even if this row's station is not among them.
                    boolean selectionVisible = this.selectable && ((this.selectionMode || this.selectionPending) || !this.selectedIds.isEmpty());

                    if (isActive) {
                        AppLog.d("RADIO_EQ_TRACE", "BIND_LIBRARY_SHELF stationId=" + stationBinding.getStationIdProperty() + " playbackState=" + playbackUi);
                    }

                    String stationId = stationBinding.getStationIdProperty();
                    String subtitleText2;
                    // The labelled block picks a subtitle. An ID starting with "recording_", or an
                    // mt or brbitrate saying recording in any case, leads to the recording format
                    // below. Everything else tries genre, then cst, then a positive numeric
                    // bitrate with " kbps", then the not-available string. A blank genre and cst
                    // with brbitrate " 128 " gives "128 kbps", while brbitrate "0" falls through
                    // to not-available.
                    subtitle:
                    {
                        if (!StringChecks.startsWith(stationId == null ? "" : stationId, "recording_", true)) {
                            String mediaType = stationBinding.mt;
                            if (!(mediaType == null ? "" : mediaType).equalsIgnoreCase("recording")) {
                                String bitrateRaw = stationBinding.brbitrate;
                                if (!(bitrateRaw == null ? "" : bitrateRaw).equalsIgnoreCase("Recording")) {
                                    String genre = stationBinding.genre;
                                    String genreText = genre != null ? StringsKt.trim((CharSequence) genre).toString() : null;
                                    subtitleText2 = normalizeSubtitle(genreText == null ? "" : genreText);
                                    if (subtitleText2.length() > 0) {
                                        break subtitle;
                                    }
                                    String cst = stationBinding.cst;
                                    String cstText = cst != null ? StringsKt.trim((CharSequence) cst).toString() : null;
                                    subtitleText2 = normalizeSubtitle(cstText == null ? "" : cstText);
                                    if (subtitleText2.length() > 0) {
                                        break subtitle;
                                    }
                                    String bitrateText = stationBinding.brbitrate;
                                    String trimmedBitrate = bitrateText != null ? StringsKt.trim((CharSequence) bitrateText).toString() : null;
                                    String bitrate = normalizeSubtitle(trimmedBitrate == null ? "" : trimmedBitrate);
                                    Number bitrateValue = StringChecks.toIntOrNull(bitrate);
                                    if (bitrateValue == null || bitrateValue.intValue() <= 0) {
                                        bitrate = null;
                                    }
                                    if (bitrate != null && bitrate.length() != 0) {
                                        subtitleText2 = bitrate.concat(" kbps");
                                        break subtitle;
                                    }
                                    subtitleText2 = this.activity.getString(R.string.radio_station_tile_subtitle_na);
                                    break subtitle;
                                }
                            }
                        }
                        // Recording format: genre, or the query string when genre normalizes to
                        // empty, then a duration, then the bitrate unless it is blank or equals
                        // the genre ignoring case.
                        String genre = stationBinding.genre;
                        String genreText = genre != null ? StringsKt.trim((CharSequence) genre).toString() : null;
                        String recordingGenre = normalizeSubtitle(genreText == null ? "" : genreText);
                        if (StringsKt.isBlank(recordingGenre)) {
                            String query = stationBinding.ctqueryString;
                            String queryText = query != null ? StringsKt.trim((CharSequence) query).toString() : null;
                            recordingGenre = normalizeSubtitle(queryText == null ? "" : queryText);
                        }
                        String durationText = stationBinding.cst;
                        String durationLabel = durationText != null ? StringsKt.trim((CharSequence) durationText).toString() : null;
                        if (durationLabel == null) {
                            durationLabel = "";
                        }
                        // cst is read as milliseconds when it parses to a positive number: 3725000
                        // becomes 3725 seconds and "1:02:05", and 65000 becomes "1:05". Text that
                        // does not parse, and "0", are kept as written.
                        Long durationMs = StringChecks.toLongOrNull(durationLabel);
                        if (durationMs != null && durationMs > 0L) {
                            long totalSeconds = durationMs / 1000L;
                            if (totalSeconds < 0L) {
                                totalSeconds = 0L;
                            }
                            long hours = totalSeconds / 3600L;
                            long minutes = totalSeconds % 3600L / 60L;
                            long secondsPart = totalSeconds % 60L;
                            if (hours > 0L) {
                                durationLabel = String.format(Locale.US, "%d:%02d:%02d", new Object[]{hours, minutes, secondsPart});
                            } else {
                                durationLabel = String.format(Locale.US, "%d:%02d", new Object[]{minutes, secondsPart});
                            }
                        }
                        String bitrateText = stationBinding.brbitrate;
                        String trimmedBitrate = bitrateText != null ? StringsKt.trim((CharSequence) bitrateText).toString() : null;
                        String recordingBitrate = normalizeSubtitle(trimmedBitrate == null ? "" : trimmedBitrate);
                        String distinctBitrate = StringsKt.isBlank(recordingBitrate) || recordingBitrate.equalsIgnoreCase(recordingGenre) ? null : recordingBitrate;
                        // Blank parts are dropped before joining with " • ", so a recording with
                        // only a genre shows just the genre. If all three parts are blank, the
                        // recording title string is used.
                        subtitleText2 = CollectionUtils.joinToString(ListFactory.filterNotNull(new String[]{
                                StringsKt.isBlank(recordingGenre) ? null : recordingGenre,
                                StringsKt.isBlank(durationLabel) ? null : durationLabel,
                                distinctBitrate
                        }), " \u2022 ", null, null, null, 62);
                        if (StringsKt.isBlank(subtitleText2)) {
                            subtitleText2 = this.activity.getString(R.string.recording_title);
                        }
                    }

                    String stationName = stationBinding.name;
                    titleText.setText(stationName);
                    // Overlay titles are always white. Elsewhere active or selected rows take the
                    // accent, and all others take the card text color.
                    titleText.setTextColor(overlayStyle ? -1 : !isActive && !selected ? cardTextColor : accentIcon);

                    boolean showStationSubtitle = this.showSubtitle;

                    // The overlay grid restyles the title inside its FrameLayout on each bind, so
                    // that a recycled view matches this station.
                    if (overlayStyle) {
                        ViewParent overlay = titleText.getParent();
                        FrameLayout overlayLayout = overlay instanceof FrameLayout ? (FrameLayout) overlay : null;
                        if (overlayLayout != null) {
                            // requestChain is true when the station has no logo candidates. The
                            // title then takes over the whole frame instead of sitting over
                            // artwork.
                            boolean requestChain = getSearchTerms(stationBinding).isEmpty();
                            String mediaType = stationBinding.mt;
                            if (mediaType == null) {
                                mediaType = "";
                            }
                            boolean expandedTitle = true;
                            // Long-form items get the expanded title. These are mt "podcast" or
                            // "audiobook", or an ID starting with "pod_", "ab_" or "gutenberg_",
                            // all compared in any case.
                            if (!mediaType.equalsIgnoreCase("podcast") && !mediaType.equalsIgnoreCase("audiobook")) {
                                String podcastPrefix = stationBinding.getStationIdProperty();
                                if (!StringChecks.startsWith(podcastPrefix != null ? podcastPrefix : "", "pod_", true)) {
                                    String audiobookPrefix = stationBinding.getStationIdProperty();
                                    if (!StringChecks.startsWith(audiobookPrefix != null ? audiobookPrefix : "", "ab_", true)) {
                                        String gutenbergPrefix = stationBinding.getStationIdProperty();
                                        expandedTitle = StringChecks.startsWith(gutenbergPrefix != null ? gutenbergPrefix : "", "gutenberg_", true);
                                    }
                                }
                            }

                            // Titles get 4 lines for long-form items or when there is no logo, and
                            // 2 otherwise.
                            titleText.setMaxLines(expandedTitle ? 4 : requestChain ? 4 : 2);
                            titleText.setMinLines(0);
                            titleText.setGravity(Gravity.CENTER);
                            titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            // With a logo, the title sits in a bottom strip on black at alpha 132
                            // over the artwork, with 4 dp start and 8 dp end margins. Without a
                            // logo it fills the frame, centred on transparent.
                            titleText.setBackground(!requestChain ? new ColorDrawable(ColorUtils.withAlpha(0xFF000000, 132)) : new ColorDrawable(0));

                            FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(
                                    -1,
                                    !requestChain ? -2 : -1,
                                    !requestChain ? Gravity.BOTTOM : Gravity.CENTER
                            );
                            if (!requestChain) {
                                titleLayoutParams.setMarginStart(Delays.dp(4, this.activity));
                                titleLayoutParams.setMarginEnd(Delays.dp(8, this.activity));
                            }
                            titleText.setLayoutParams(titleLayoutParams);

                            // The frame grows to 108 dp for long-form items, or to 72 dp when
                            // subtitles are on. The value -2 marks leaving the height as it is.
                            int overlayHeight = expandedTitle ? 108 :
                                    (showStationSubtitle ? 72 : -2);
                            if (overlayHeight != -2) {
                                ViewGroup.LayoutParams overlayParams = overlayLayout.getLayoutParams();
                                if (overlayParams == null) {
                                    overlayParams = null;
                                } else {
                                    overlayParams.height = Delays.dp(overlayHeight, this.activity);
                                }
                                overlayLayout.setLayoutParams(overlayParams);
                            }
                        }
                    }

                    // The subtitle is hidden outside LIST when subtitles are off. Otherwise it is
                    // set and colored, but the overlay grid still hides it because the title
                    // covers the frame.
                    if (this.layoutStyle != LibraryLayoutMode.LIST &&
                            !showStationSubtitle) {
                        subtitleText.setText("");
                        subtitleText.setVisibility(View.GONE);
                    } else {
                        subtitleText.setText(subtitleText2);
                        subtitleText.setTextColor(subtitleColor);
                        subtitleText.setVisibility(overlayStyle ? View.GONE : View.VISIBLE);
                    }

                    // Favorite state comes from RadioStationStore at bind time, so the star
                    // reflects the store even when the station object itself is unchanged.
                    boolean favorite = RadioStationStore.isFavorite(stationIdBinding);
                    int favoriteColor = favorite ?
                            accentIcon : PlaybackUiHelper.ensureContrast(this.activity, cardTextColor, softCardColor, 2.8D);
                    int menuColor = ColorUtils.blend(softCardColor, this.largeCards ? 0.12F : 0.08F,
                            -1);

                    // While selection visuals are on, the favorite button acts as a checkbox: a
                    // check icon when selected, no icon otherwise, with fixed "Selected" or "Not
                    // selected" text. Outside selection it shows the star state with a localized
                    // description that includes the station name.
                    if (this.selectable && selectionVisible) {
                        int selectionIcon = selected ? R.drawable.ic_check_24dp : 0;
                        favoriteButton.setImageResource(selectionIcon);
                        favoriteButton.setColorFilter(selected ? accentIcon : cardTextColor);
                        favoriteButton.setBackground(this.createBackground(menuColor,
                                this.activity));
                        favoriteButton.setContentDescription(selected ? "Selected" : "Not selected");
                    } else {
                        favoriteButton.setImageResource(favorite ? R.drawable.ic_star_on : R.drawable.ic_star_off);
                        favoriteButton.setColorFilter(favoriteColor);
                        favoriteButton.setBackground(this.createBackground(menuColor, this.activity));
                        int labelResourceId = favorite ?
                                R.string.a11y_remove_station_from_favorites :
                                R.string.a11y_add_station_to_favorites;
                        String stationNameDescription = stationBinding.name;
                        favoriteButton.setContentDescription(this.activity.getString(labelResourceId,
                                stationNameDescription == null ? "" : stationNameDescription));
                    }

                    // The secondary controls are reset on every bind. The state icon, menu and
                    // play buttons are hidden and unglowed, and only the favorite button stays
                    // visible, so nothing from a previous station lingers.
                    stateIcon.setVisibility(View.GONE);
                    stateIcon.setBackground(null);
                    stateIcon.clearColorFilter();
                    menuButton.setImageResource(this.addIconRes);
                    menuButton.setContentDescription(this.activity.getString(this.addLabelRes));
                    menuButton.setColorFilter(subtitleColor);
                    playButton.setColorFilter(subtitleColor);
                    favoriteButton.setVisibility(View.VISIBLE);
                    menuButton.setVisibility(View.GONE);
                    menuButton.setBackground(this.createBackground(menuColor, this.activity));
                    playButton.setVisibility(View.GONE);
                    AppUtils.applyAccentGlow(favoriteButton, false);
                    AppUtils.applyAccentGlow(menuButton, false);
                    AppUtils.applyAccentGlow(playButton, false);

                    // Unselected rows fade to 0.62 on large cards or 0.7 otherwise while selection
                    // visuals are on, so the selected rows stand out.
                    viewHolderZ.itemView.setAlpha(!selected && selectionVisible ?
                            (this.largeCards ? 0.62F : 0.7F) : 1.0F);

                    // Selected rows blend the tile toward the accent with strength 0.28 (large) or
                    // 0.22, and active rows with 0.2 or 0.16. Selection wins over active.
                    float selectionStrength = this.largeCards ? 0.28F : 0.22F;
                    float activeStrength = this.largeCards ? 0.2F : 0.16F;
                    int selectionColor = ColorUtils.blend(tileBackground, selectionStrength, accentColor);
                    int activeColor = ColorUtils.blend(tileBackground, activeStrength, accentColor);
                    int itemColor = selected ? selectionColor : isActive ? activeColor : tileBackground;
                    viewHolderZ.itemView.setBackground(this.createBackground(itemColor, this.activity));
                    viewHolderZ.itemView.setEnabled(this.interactionsEnabled);
                    viewHolderZ.itemView.setClickable(this.interactionsEnabled);
                    viewHolderZ.itemView.setFocusable(this.interactionsEnabled);
                    viewHolderZ.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                    // Accessibility text joins the trimmed name and the subtitle with ", ",
                    // leaving out the not-available subtitle and any empty part. If both are
                    // empty, the generic logo description is used. For example "Jazz FM" with
                    // subtitle "Jazz" reads "Jazz FM, Jazz".
                    String stationNameText = stationBinding.name;
                    stationNameText = stationNameText != null ? StringsKt.trim((CharSequence) stationNameText).toString() :
                            null;
                    if (stationNameText == null) {
                        stationNameText = "";
                    }

                    String metaText = StringsKt.trim((CharSequence) subtitleText2).toString();
                    String metaLabel = StringChecks.sameText(metaText, this.activity.getString(R.string.radio_station_tile_subtitle_na)) ? null : metaText;
                    Iterable<String> descriptionParts = (Iterable<String>) RadioUtils.listOf(new String[]{stationNameText, metaLabel != null ? metaLabel : emptyText});
                    ArrayList<String> nonEmptyParts = new ArrayList<>();
                    for (String part : descriptionParts) {
                        if (part.length() > 0) {
                            nonEmptyParts.add(part);
                        }
                    }
                    String accessibilityDescription = CollectionUtils.joinToString(nonEmptyParts, ", ", null, null, null, 62);
                    if (accessibilityDescription.length() == 0) {
                        accessibilityDescription = this.activity.getString(R.string.radio_station_tile_logo);
                    }
                    viewHolderZ.itemView.setContentDescription(accessibilityDescription);
                    // Title, subtitle and artwork are not
                    // read a second time after the row.
                    titleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    subtitleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    artwork.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                    android.view.View view = viewHolderZ.itemView;
                    float cardAlpha;
                    // Soft image-card style raises a fully idle row, one that is neither selected
                    // nor showing selection visuals, to 0.94. Every other case keeps the alpha set
                    // above, so the selection dimming survives.
                    if (!isSoftCardStyle(this.activity)) {
                        cardAlpha = viewHolderZ.itemView.getAlpha();
                    } else {
                        SettingsManager.getInstance();
                        boolean softImageCards = "image_card_style_soft".equals(SettingsManager.getCardStyle());
                        cardAlpha = !softImageCards ? viewHolderZ.itemView.getAlpha() : !selected && !selectionVisible ? 0.94F : viewHolderZ.itemView.getAlpha();
                    }

                    view.setAlpha(cardAlpha);
                    // The card effect is skipped for plain backgrounds, the same way
                    // onCreateViewHolder skips it.
                    if (!this.plainBackground) {
                        RadioStationUtils.applyCardEffect(viewHolderZ.itemView, this.activity);
                    }
                    favoriteButton.setEnabled(this.interactionsEnabled);
                    menuButton.setEnabled(this.interactionsEnabled);
                    playButton.setEnabled(this.interactionsEnabled);

                    android.view.View itemViewZ = viewHolderZ.itemView;
                    // Rows on an image background with the "image_card_style_soft" card style lie
                    // flat at elevation 0. Other rows get 1.5 dp on large cards or 2.5 dp
                    // otherwise, converted to pixels with the display density.
                    boolean cardIsolationEnabled = StationPlaybackUtils.loadThemeSettings(this.activity).theme.hasImageBackground();
                    if (cardIsolationEnabled) {
                        SettingsManager.getInstance();
                        String cardStyle = SettingsManager.getCardStyle();
                        cardIsolationEnabled = Intrinsics.areEqual(cardStyle, "image_card_style_soft");
                    }

                    float cardElevation = cardIsolationEnabled ? 0.0F : this.activity.getResources().getDisplayMetrics().density * (this.largeCards ? 1.5F : 2.5F);
                    ViewCompatHelper.setElevation(itemViewZ, cardElevation);
                    // The artwork frame uses the soft background on soft cards and softCardColor
                    // otherwise, so it blends into the tile either way.
                    if (cardSoft) {
                        artwork.setBackground(RadioStationUtils.softBackground(this.activity));
                    } else {
                        artwork.setBackgroundColor(softCardColor);
                    }

                    // The equalizer shows on the current station and animates while it is playing
                    // or paused. The progress bar shows only while playing.
                    equalizerView.setVisibility(isActive ? View.VISIBLE : View.GONE);
                    equalizerView.setBarColor(accentIcon);
                    equalizerView.setAnimating(isPaused || isPlaying);
                    AppUtils.applyAccentGlow(equalizerView, isActive);
                    progressBar.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentIcon));
                    AppUtils.applyAccentGlow(progressBar, isPlaying);
                    // The scale is reset before loadLogo, which may switch it for a text fallback.
                    // The load always restarts from the first candidate.
                    this.applyLogoScale(artwork, false);
                    this.loadLogo(artwork, stationBinding, stationPosition, 0, getSearchTerms(stationBinding));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == 2) {
            TextView label = new TextView(context);
            ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
            label.setLayoutParams(params);
            int horizontalPadding = Delays.dp(12, context);
            int topPadding = Delays.dp(18, context);
            label.setPadding(horizontalPadding, topPadding, horizontalPadding, Delays.dp(8, context));
            label.setTextSize(15.0F);
            label.setTypeface(label.getTypeface(), Typeface.BOLD);
            ImageView hiddenImage = new ImageView(context);
            hiddenImage.setVisibility(View.GONE);
            ProgressBar hiddenProgress = new ProgressBar(context);
            hiddenProgress.setVisibility(View.GONE);
            NowPlayingEqualizerView hiddenEqualizer = new NowPlayingEqualizerView(context);
            hiddenEqualizer.setVisibility(View.GONE);
            // The label and one hidden ImageView each fill several slots, so a bind that writes to
            // one of those slots writes to the others that share the view.
            return new NowPlayingViewHolder(this, label, hiddenImage, label, label, hiddenImage, hiddenImage, hiddenImage, hiddenEqualizer, hiddenProgress, hiddenImage);
        } else {
            Integer imageSizeDP = this.imageSizeDp;
            // Default height in dp: 64 for the grid skeleton logo and for large cards with
            // subtitles. The small-card branch replaces it with imageSizeDp or 104.
            int textPadding = 64;
            // Mirrors plainBackground. It picks the tighter large-card sizes and skips card
            // effects.
            boolean useGlowTint = this.plainBackground;

            if (viewType == 1) {
                ThemeColors colors = PlaybackUiHelper.colors(context);
                int accentColor = colors.textSecondary;
                int cardColor = colors.background;
                // Grid skeleton: a card with a shimmer logo block at imageSizeDp or 64 dp high,
                // above two shimmer text lines.
                if (this.layoutStyle != LibraryLayoutMode.LIST) {
                    LinearLayout placeholderSkeleton = new LinearLayout(context);
                    RecyclerView.LayoutParams skeletonParams = new RecyclerView.LayoutParams(-1, -2);
                    skeletonParams.setMarginStart(Delays.dp(4, context));
                    skeletonParams.setMarginEnd(Delays.dp(4, context));
                    skeletonParams.topMargin = Delays.dp(4, context);
                    skeletonParams.bottomMargin = Delays.dp(6, context);
                    placeholderSkeleton.setLayoutParams(skeletonParams);
                    placeholderSkeleton.setOrientation(LinearLayout.VERTICAL);
                    placeholderSkeleton.setGravity(Gravity.CENTER_HORIZONTAL);
                    placeholderSkeleton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    placeholderSkeleton.setFocusable(false);
                    placeholderSkeleton.setClickable(false);
                    placeholderSkeleton.setPadding(
                            Delays.dp(8, context),
                            Delays.dp(10, context),
                            Delays.dp(8, context),
                            Delays.dp(10, context)
                    );
                    placeholderSkeleton.setBackground(
                            this.createBackground(ColorUtils.withAlpha(cardColor, 255), context)
                    );
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(placeholderSkeleton, context);
                    }
                    View logoPlaceholder = new ShimmerPlaceholderView(context, accentColor, 10);
                    int logoPlaceholderSize = imageSizeDP != null ? imageSizeDP.intValue() : textPadding;
                    LinearLayout.LayoutParams logoRowParams = new LinearLayout.LayoutParams(-1, Delays.dp(logoPlaceholderSize, context));
                    logoRowParams.bottomMargin = Delays.dp(8, context);
                    logoPlaceholder.setLayoutParams(logoRowParams);
                    View titleLine = new ShimmerPlaceholderView(context, accentColor, 5);
                    LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(-1, Delays.dp(10, context));
                    titleLine.setLayoutParams(titleLineParams);
                    View subtitleLine = new ShimmerPlaceholderView(context, accentColor, 5);
                    LinearLayout.LayoutParams subtitleLineParams = new LinearLayout.LayoutParams(-1, Delays.dp(8, context));
                    subtitleLineParams.setMarginStart(Delays.dp(14, context));
                    subtitleLineParams.setMarginEnd(Delays.dp(14, context));
                    subtitleLineParams.topMargin = Delays.dp(6, context);
                    subtitleLine.setLayoutParams(subtitleLineParams);
                    TextView hiddenTitle = new TextView(context);
                    hiddenTitle.setVisibility(View.GONE);
                    ImageView hiddenLogo = new ImageView(context);
                    hiddenLogo.setVisibility(View.GONE);
                    ProgressBar hiddenProgress = new ProgressBar(context);
                    hiddenProgress.setVisibility(View.GONE);
                    NowPlayingEqualizerView hiddenEqualizer = new NowPlayingEqualizerView(context);
                    hiddenEqualizer.setVisibility(View.GONE);
                    placeholderSkeleton.addView(logoPlaceholder);
                    placeholderSkeleton.addView(titleLine);
                    placeholderSkeleton.addView(subtitleLine);
                    return new NowPlayingViewHolder(this, placeholderSkeleton, hiddenLogo, hiddenTitle, hiddenTitle, hiddenLogo, hiddenLogo, hiddenLogo, hiddenEqualizer, hiddenProgress, hiddenLogo);
                } else {
                    // List skeleton: a shimmer logo and three shimmer lines in a row, with a small
                    // progress indicator overlaid at the top end, above a hidden bold subtitle.
                    LinearLayout itemLayout = new LinearLayout(context);
                    itemLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    itemLayout.setOrientation(LinearLayout.VERTICAL);
                    itemLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    itemLayout.setFocusable(false);
                    itemLayout.setClickable(false);
                    itemLayout.setPadding(
                            Delays.dp(12, context),
                            Delays.dp(10, context),
                            Delays.dp(12, context),
                            Delays.dp(10, context)
                    );
                    itemLayout.setBackground(this.createBackground(ColorUtils.withAlpha(cardColor, 255), context));
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(itemLayout, context);
                    }
                    FrameLayout progressOverlay = new FrameLayout(context);
                    progressOverlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    progressOverlay.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    LinearLayout rowLayout = new LinearLayout(context);
                    rowLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                    View logoPlaceholder = new ShimmerPlaceholderView(context, accentColor, 8);
                    ViewGroup.MarginLayoutParams logoParams = new LinearLayout.LayoutParams(
                            Delays.dp(46, context),
                            Delays.dp(46, context)
                    );
                    logoParams.setMarginEnd(Delays.dp(12, context));
                    logoPlaceholder.setLayoutParams(logoParams);
                    LinearLayout titleLabel = new LinearLayout(context);
                    titleLabel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    titleLabel.setOrientation(LinearLayout.VERTICAL);
                    titleLabel.setGravity(Gravity.START);
                    View subtitleRow = new ShimmerPlaceholderView(context, accentColor, 5);
                    LinearLayout.LayoutParams subtitleRowParams = new LinearLayout.LayoutParams(-1, Delays.dp(12, context));
                    subtitleRow.setLayoutParams(subtitleRowParams);
                    View descriptionPlaceholder = new ShimmerPlaceholderView(context, accentColor, 5);
                    LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                            Delays.dp(170, context),
                            Delays.dp(9, context)
                    );
                    descriptionParams.topMargin = Delays.dp(6, context);
                    descriptionPlaceholder.setLayoutParams(descriptionParams);
                    View durationPlaceholder = new ShimmerPlaceholderView(context, accentColor, 5);
                    LinearLayout.LayoutParams durationParams = new LinearLayout.LayoutParams(
                            Delays.dp(140, context),
                            Delays.dp(9, context)
                    );
                    durationParams.topMargin = Delays.dp(5, context);
                    durationPlaceholder.setLayoutParams(durationParams);
                    titleLabel.addView(subtitleRow);
                    titleLabel.addView(descriptionPlaceholder);
                    titleLabel.addView(durationPlaceholder);
                    rowLayout.addView(logoPlaceholder);
                    rowLayout.addView(titleLabel);
                    progressOverlay.addView(rowLayout);
                    ProgressBar progressIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
                    FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                            Delays.dp(18, context),
                            Delays.dp(18, context),
                            Gravity.END | Gravity.TOP
                    );
                    progressIndicator.setLayoutParams(progressParams);
                    progressIndicator.setIndeterminateDrawable(
                            context.getDrawable(R.drawable.progress_drawable_loading)
                    );
                    // This indicator starts visible, unlike the progress bars in station tiles,
                    // which onBindViewHolder shows only while playing.
                    progressIndicator.setVisibility(View.VISIBLE);
                    progressIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    progressOverlay.addView(progressIndicator);
                    itemLayout.addView(progressOverlay);
                    TextView subtitleText = new TextView(context);
                    LinearLayout.LayoutParams metaParams = new LinearLayout.LayoutParams(-2, -2);
                    metaParams.topMargin = Delays.dp(8, context);
                    subtitleText.setLayoutParams(metaParams);
                    subtitleText.setTextColor(accentColor);
                    subtitleText.setTextSize(13.0F);
                    subtitleText.setTypeface(subtitleText.getTypeface(), Typeface.BOLD);
                    subtitleText.setVisibility(View.GONE);
                    itemLayout.addView(subtitleText);
                    ImageView artworkLabel = new ImageView(context);
                    artworkLabel.setVisibility(View.GONE);
                    ImageView favoriteLabel = new ImageView(context);
                    favoriteLabel.setVisibility(View.GONE);
                    ImageView addButton = new ImageView(context);
                    addButton.setVisibility(View.GONE);
                    NowPlayingEqualizerView labelEqualizer = new NowPlayingEqualizerView(context);
                    labelEqualizer.setVisibility(View.GONE);
                    return new NowPlayingViewHolder(this, itemLayout, artworkLabel, subtitleText, subtitleText, addButton, addButton, favoriteLabel, labelEqualizer, progressIndicator, artworkLabel);
                }
            } else {
                // Tiles use the theme background forced fully opaque.
                int cardColor = ColorUtils.withAlpha(PlaybackUiHelper.colors(context).background, 255);
                LibraryLayoutMode layoutMode = this.layoutStyle;
                int addLabelRes = this.addLabelRes;
                int addIconRes = this.addIconRes;
                // LIST row: a 58 dp logo frame with the equalizer and progress stacked at its top
                // end, a text column taking the remaining width, then the add button (hidden), the
                // favorite button and the overflow button.
                if (layoutMode == LibraryLayoutMode.LIST) {
                    LinearLayout listLayout = new LinearLayout(context);
                    ViewGroup.MarginLayoutParams listParams = new RecyclerView.LayoutParams(-1, -2);
                    listParams.setMarginStart(Delays.dp(8, context));
                    listParams.setMarginEnd(Delays.dp(8, context));
                    listParams.topMargin = Delays.dp(5, context);
                    listParams.bottomMargin = Delays.dp(5, context);
                    listLayout.setLayoutParams(listParams);
                    listLayout.setMinimumHeight(Delays.dp(76, context));
                    listLayout.setOrientation(LinearLayout.HORIZONTAL);
                    listLayout.setGravity(Gravity.CENTER_VERTICAL);
                    listLayout.setPadding(
                            Delays.dp(10, context),
                            Delays.dp(8, context),
                            Delays.dp(8, context),
                            Delays.dp(8, context)
                    );
                    listLayout.setBackground(this.createBackground(cardColor, context));
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(listLayout, context);
                    }
                    FrameLayout imageHolder = new FrameLayout(context);
                    LinearLayout.LayoutParams imageHolderParams = new LinearLayout.LayoutParams(Delays.dp(58, context), Delays.dp(58, context));
                    imageHolder.setLayoutParams(imageHolderParams);
                    ImageView logoView = new ImageView(context);
                    FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-1, -1);
                    logoView.setLayoutParams(logoParams);
                    logoView.setBackground(this.createBackground(cardColor, context));
                    logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    logoView.setPadding(Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context));
                    logoView.setImageResource(R.drawable.logo_placeholder);
                    logoView.setContentDescription(context.getString(R.string.radio_station_tile_logo));
                    NowPlayingEqualizerView equalizerView = new NowPlayingEqualizerView(context);
                    FrameLayout.LayoutParams equalizerParams = new FrameLayout.LayoutParams(Delays.dp(16, context), Delays.dp(16, context), Gravity.END | Gravity.TOP);
                    equalizerParams.topMargin = Delays.dp(3, context);
                    equalizerParams.setMarginEnd(Delays.dp(3, context));
                    equalizerView.setLayoutParams(equalizerParams);
                    equalizerView.setVisibility(View.GONE);
                    ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
                    FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(Delays.dp(16, context), Delays.dp(16, context), Gravity.END | Gravity.TOP);
                    progressParams.topMargin = Delays.dp(3, context);
                    progressParams.setMarginEnd(Delays.dp(3, context));
                    progressBar.setLayoutParams(progressParams);
                    progressBar.setIndeterminateDrawable(context.getDrawable(R.drawable.progress_drawable_loading));
                    progressBar.setVisibility(View.GONE);
                    ImageView adErrorView = new ImageView(context);
                    adErrorView.setVisibility(View.GONE);
                    imageHolder.addView(logoView);
                    imageHolder.addView(equalizerView);
                    imageHolder.addView(progressBar);
                    LinearLayout textColumn = new LinearLayout(context);
                    // Width 0 with weight 1 lets the text column take whatever the fixed-size
                    // buttons leave.
                    LinearLayout.LayoutParams textColumnParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                    textColumnParams.setMarginStart(Delays.dp(12, context));
                    textColumnParams.setMarginEnd(Delays.dp(8, context));
                    textColumn.setLayoutParams(textColumnParams);
                    textColumn.setOrientation(LinearLayout.VERTICAL);
                    textColumn.setGravity(Gravity.CENTER_VERTICAL);
                    TextView peakText = new TextView(context);
                    peakText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    peakText.setGravity(Gravity.START);
                    peakText.setMaxLines(2);
                    peakText.setEllipsize(TextUtils.TruncateAt.END);
                    peakText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    peakText.setTextSize(14.0F);
                    peakText.setTypeface(peakText.getTypeface(), Typeface.BOLD);
                    TextView footerText = new TextView(context);
                    LinearLayout.LayoutParams footerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                    footerLayoutParams.topMargin = Delays.dp(2, context);
                    footerText.setLayoutParams(footerLayoutParams);
                    footerText.setMaxLines(1);
                    footerText.setEllipsize(TextUtils.TruncateAt.END);
                    footerText.setTextSize(12.0F);
                    textColumn.addView(peakText);
                    textColumn.addView(footerText);
                    ImageView favoriteView = new ImageView(context);
                    favoriteView.setLayoutParams(new LinearLayout.LayoutParams(Delays.dp(34, context), Delays.dp(34, context)));
                    favoriteView.setPadding(Delays.dp(5, context), Delays.dp(5, context), Delays.dp(5, context), Delays.dp(5, context));
                    favoriteView.setImageResource(R.drawable.ic_star_off);
                    favoriteView.setContentDescription(context.getString(R.string.radio_station_tile_favorite));
                    ImageView addActionView = new ImageView(context);
                    ViewGroup.MarginLayoutParams addActionParams = new LinearLayout.LayoutParams(Delays.dp(34, context), Delays.dp(34, context));
                    addActionParams.setMarginStart(Delays.dp(2, context));
                    addActionView.setLayoutParams(addActionParams);
                    addActionView.setPadding(Delays.dp(6, context), Delays.dp(6, context), Delays.dp(6, context), Delays.dp(6, context));
                    addActionView.setImageResource(addIconRes);
                    addActionView.setContentDescription(context.getString(addLabelRes));
                    addActionView.setVisibility(View.GONE);
                    ImageView overlayView = new ImageView(context);
                    ViewGroup.MarginLayoutParams overlayParams = new LinearLayout.LayoutParams(Delays.dp(34, context), Delays.dp(34, context));
                    overlayParams.setMarginStart(Delays.dp(2, context));
                    overlayView.setLayoutParams(overlayParams);
                    overlayView.setPadding(Delays.dp(6, context), Delays.dp(6, context), Delays.dp(6, context), Delays.dp(6, context));
                    overlayView.setImageResource(R.drawable.ic_overflow_20dp);
                    overlayView.setContentDescription(context.getString(R.string.radio_blacklist_hide_action));
                    listLayout.addView(imageHolder);
                    listLayout.addView(textColumn);
                    listLayout.addView(addActionView);
                    listLayout.addView(favoriteView);
                    listLayout.addView(overlayView);
                    return new NowPlayingViewHolder(this, listLayout, logoView, peakText, footerText, favoriteView, addActionView, overlayView, equalizerView, progressBar, adErrorView);
                } else if (!this.largeCards) {

                    // Small card: a 116 dp wide column with a logo frame at imageSizeDp or 104 dp,
                    // a single-line centred title, and collapsed footer and options rows.
                    if (imageSizeDP != null) {
                        textPadding = imageSizeDP;
                    } else {
                        textPadding = 104;
                    }
                    int padding = Delays.dp(8, context);
                    LinearLayout cardLayout = new LinearLayout(context);
                    ViewGroup.MarginLayoutParams cardParams = new RecyclerView.LayoutParams(Delays.dp(116, context), -2);
                    cardParams.setMarginEnd(Delays.dp(4, context));
                    cardLayout.setLayoutParams(cardParams);
                    cardLayout.setOrientation(LinearLayout.VERTICAL);
                    cardLayout.setPadding(padding, padding, padding, padding);
                    cardLayout.setBackground(this.createBackground(cardColor, context));
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(cardLayout, context);
                    }
                    FrameLayout imageFrame = new FrameLayout(context);
                    imageFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, Delays.dp(textPadding, context)));
                    ImageView artworkSmall = new ImageView(context);
                    artworkSmall.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    artworkSmall.setBackground(this.createBackground(cardColor, context));
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(artworkSmall, context);
                    }
                    artworkSmall.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    artworkSmall.setPadding(Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context));
                    artworkSmall.setImageResource(R.drawable.logo_placeholder);
                    artworkSmall.setContentDescription(context.getString(R.string.radio_station_tile_logo));
                    NowPlayingEqualizerView equalizerSmall = new NowPlayingEqualizerView(context);
                    FrameLayout.LayoutParams equalizerSmallParams = new FrameLayout.LayoutParams(Delays.dp(18, context), Delays.dp(18, context), Gravity.END | Gravity.TOP);
                    equalizerSmallParams.topMargin = Delays.dp(4, context);
                    equalizerSmallParams.setMarginEnd(Delays.dp(4, context));
                    equalizerSmall.setLayoutParams(equalizerSmallParams);
                    equalizerSmall.setVisibility(View.GONE);
                    ProgressBar progressSmall = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
                    FrameLayout.LayoutParams progressSmallParams = new FrameLayout.LayoutParams(Delays.dp(18, context), Delays.dp(18, context), Gravity.END | Gravity.TOP);
                    progressSmallParams.topMargin = Delays.dp(4, context);
                    progressSmallParams.setMarginEnd(Delays.dp(4, context));
                    progressSmall.setLayoutParams(progressSmallParams);
                    progressSmall.setIndeterminateDrawable(context.getDrawable(R.drawable.progress_drawable_loading));
                    progressSmall.setVisibility(View.GONE);
                    ImageView favoriteSmallView = new ImageView(context);
                    FrameLayout.LayoutParams favoriteSmallParams = new FrameLayout.LayoutParams(Delays.dp(28, context), Delays.dp(28, context), Gravity.END | Gravity.TOP);
                    favoriteSmallParams.topMargin = Delays.dp(4, context);
                    favoriteSmallParams.setMarginEnd(Delays.dp(4, context));
                    favoriteSmallView.setLayoutParams(favoriteSmallParams);
                    favoriteSmallView.setPadding(Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context));
                    favoriteSmallView.setImageResource(R.drawable.ic_star_off);
                    favoriteSmallView.setContentDescription(context.getString(R.string.radio_station_tile_favorite));
                    ImageView playButtonSmall = new ImageView(context);
                    playButtonSmall.setLayoutParams(new FrameLayout.LayoutParams(Delays.dp(28, context), Delays.dp(28, context), Gravity.CENTER));
                    playButtonSmall.setPadding(Delays.dp(5, context), Delays.dp(5, context), Delays.dp(5, context), Delays.dp(5, context));
                    playButtonSmall.setImageResource(R.drawable.ic_play_24dp);
                    playButtonSmall.setVisibility(View.GONE);
                    playButtonSmall.setClickable(false);
                    playButtonSmall.setFocusable(false);
                    imageFrame.addView(artworkSmall);
                    imageFrame.addView(playButtonSmall);
                    imageFrame.addView(favoriteSmallView);
                    imageFrame.addView(equalizerSmall);
                    imageFrame.addView(progressSmall);
                    TextView elapsedSmall = new TextView(context);
                    LinearLayout.LayoutParams elapsedSmallParams = new LinearLayout.LayoutParams(-1, -2);
                    elapsedSmallParams.topMargin = Delays.dp(6, context);
                    elapsedSmall.setLayoutParams(elapsedSmallParams);
                    elapsedSmall.setGravity(Gravity.CENTER_HORIZONTAL);
                    elapsedSmall.setSingleLine(true);
                    // The title width is capped at the 116 dp card width minus 16 dp, which is the
                    // 8 dp padding on each side.
                    elapsedSmall.setMaxWidth(Delays.dp(116 - 16, context));
                    elapsedSmall.setEllipsize(TextUtils.TruncateAt.END);
                    elapsedSmall.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    elapsedSmall.setTextSize(11.0F);
                    elapsedSmall.setTypeface(elapsedSmall.getTypeface(), Typeface.BOLD);
                    TextView footerSmall = new TextView(context);
                    // The footer and options row get 0 by 0 size and are hidden, so they take no
                    // space while still filling holder slots.
                    LinearLayout.LayoutParams footerSmallParams = new LinearLayout.LayoutParams(0, 0);
                    footerSmallParams.topMargin = Delays.dp(0, context);
                    footerSmall.setLayoutParams(footerSmallParams);
                    footerSmall.setVisibility(View.GONE);
                    LinearLayout optionsSmall = new LinearLayout(context);
                    LinearLayout.LayoutParams optionsSmallParams = new LinearLayout.LayoutParams(0, 0);
                    optionsSmallParams.topMargin = Delays.dp(0, context);
                    optionsSmall.setLayoutParams(optionsSmallParams);
                    optionsSmall.setGravity(Gravity.END);
                    optionsSmall.setOrientation(LinearLayout.HORIZONTAL);
                    optionsSmall.setVisibility(View.GONE);
                    ImageView addActionSmall = new ImageView(context);
                    ViewGroup.MarginLayoutParams addActionSmallParams = new LinearLayout.LayoutParams(Delays.dp(24, context), Delays.dp(24, context));
                    addActionSmallParams.setMargins(Delays.dp(4, context), 0, 0, 0);
                    addActionSmall.setLayoutParams(addActionSmallParams);
                    addActionSmall.setPadding(Delays.dp(2, context), Delays.dp(2, context), Delays.dp(2, context), Delays.dp(2, context));
                    addActionSmall.setImageResource(addIconRes);
                    addActionSmall.setContentDescription(context.getString(addLabelRes));
                    ImageView overlaySmall = new ImageView(context);
                    ViewGroup.MarginLayoutParams overlaySmallParams = new LinearLayout.LayoutParams(Delays.dp(24, context), Delays.dp(24, context));
                    overlaySmallParams.setMargins(Delays.dp(4, context), 0, 0, 0);
                    overlaySmall.setLayoutParams(overlaySmallParams);
                    overlaySmall.setPadding(Delays.dp(2, context), Delays.dp(2, context), Delays.dp(2, context), Delays.dp(2, context));
                    overlaySmall.setImageResource(R.drawable.ic_overflow_20dp);
                    overlaySmall.setContentDescription(context.getString(R.string.radio_blacklist_hide_action));
                    optionsSmall.addView(addActionSmall);
                    optionsSmall.addView(overlaySmall);
                    cardLayout.addView(imageFrame);
                    cardLayout.addView(elapsedSmall);
                    cardLayout.addView(footerSmall);
                    cardLayout.addView(optionsSmall);
                    return new NowPlayingViewHolder(this, cardLayout,
                            artworkSmall, elapsedSmall, footerSmall, favoriteSmallView, addActionSmall, overlaySmall,
                            equalizerSmall, progressSmall, playButtonSmall);
                } else {
                    // Large card sizes depend on three flags. For a compact card with subtitles
                    // and no plain background: card padding 3, minimum height 78, margins 3 at the
                    // sides and 5 above and below, logo frame full width. Without subtitles and
                    // not compact, the card is a fixed 94 dp wide (88 with plain background).
                    boolean compactListStyle = false;
                    if (viewType == 4) {
                        compactListStyle = true;
                    }
                    int cardHeight = useGlowTint ? 88 : 94;
                    int imagePadding = useGlowTint ? 64 : 70;
                    int cardPadding = compactListStyle ? 3 : (useGlowTint ? 5 : 6);
                    int minHeight = compactListStyle ? 78 : (useGlowTint ? 96 : 102);
                    int endMargin = useGlowTint ? 3 : 6;

                    boolean visibleSubtitle = this.showSubtitle;
                    // cardWidth is the horizontal margin: 3 for compact cards with subtitles, 8
                    // for other cards with subtitles, and 2 or 3 without. The start margin is 0
                    // when subtitles are off.
                    int cardWidth = !compactListStyle || !visibleSubtitle ?
                            (visibleSubtitle ? 8 : (useGlowTint ? 2 : 3)) : 3;
                    int topMargin = (!compactListStyle || !visibleSubtitle) ?
                            (visibleSubtitle ? 8 : 0) : 5;
                    // The logo frame height is imageSizeDp, or 64 with subtitles, or imagePadding
                    // without them. A compact card with subtitles is raised to at least 72, so a
                    // null imageSizeDp gives 72 rather than 64.
                    int rowHeight = imageSizeDP != null ?
                            imageSizeDP : (visibleSubtitle ? textPadding : imagePadding);
                    if (compactListStyle && visibleSubtitle && rowHeight < 72) {
                        rowHeight = 72;
                    }
                    LinearLayout cardLayout = new LinearLayout(context);
                    // Without subtitles the card has the fixed cardHeight width in dp. With
                    // subtitles it matches its parent's width.
                    int cardLayoutWidth = !visibleSubtitle ? Delays.dp(cardHeight, context) : -1;
                    ViewGroup.MarginLayoutParams cardParams = new RecyclerView.LayoutParams(cardLayoutWidth, -2);
                    cardParams.setMarginEnd(Delays.dp(cardWidth, context));
                    int cardStartMargin = visibleSubtitle ? cardWidth : 0;
                    cardParams.setMarginStart(Delays.dp(cardStartMargin, context));
                    cardParams.topMargin = Delays.dp(topMargin, context);
                    cardParams.bottomMargin = Delays.dp(topMargin, context);
                    cardLayout.setLayoutParams(cardParams);
                    cardLayout.setMinimumHeight(Delays.dp(minHeight, context));
                    cardLayout.setOrientation(LinearLayout.VERTICAL);
                    cardLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    cardLayout.setPadding(
                            Delays.dp(cardPadding, context),
                            Delays.dp(cardPadding, context),
                            Delays.dp(cardPadding, context),
                            Delays.dp(cardPadding, context)
                    );
                    cardLayout.setBackground(this.createBackground(cardColor, context));
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(cardLayout, context);
                    }
                    FrameLayout imageFrame = new FrameLayout(context);
                    int imageFrameWidth = visibleSubtitle ? -1 : Delays.dp(imagePadding, context);
                    LinearLayout.LayoutParams imageFrameParams = new LinearLayout.LayoutParams(imageFrameWidth, Delays.dp(rowHeight, context));
                    imageFrame.setLayoutParams(imageFrameParams);
                    ImageView logoView = new ImageView(context);
                    FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-1, -1);
                    logoView.setLayoutParams(logoParams);
                    logoView.setBackground(this.createBackground(cardColor, context));
                    if (!useGlowTint) {
                        RadioStationUtils.applyCardEffect(logoView, context);
                    }
                    ImageView.ScaleType logoScaleType = compactListStyle ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
                    logoView.setScaleType(logoScaleType);
                    int logoPadding = compactListStyle ? 0 : 3;
                    logoView.setPadding(Delays.dp(logoPadding, context), Delays.dp(logoPadding, context), Delays.dp(logoPadding, context), Delays.dp(logoPadding, context));
                    logoView.setImageResource(R.drawable.logo_placeholder);
                    logoView.setContentDescription(context.getString(R.string.radio_station_tile_logo));
                    ImageView favoriteIconView = new ImageView(context);
                    FrameLayout.LayoutParams favoriteIconParams = new FrameLayout.LayoutParams(Delays.dp(28, context), Delays.dp(28, context), Gravity.END | Gravity.TOP);
                    favoriteIconParams.topMargin = Delays.dp(2, context);
                    favoriteIconParams.setMarginEnd(Delays.dp(2, context));
                    favoriteIconView.setLayoutParams(favoriteIconParams);
                    favoriteIconView.setPadding(Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context));
                    favoriteIconView.setImageResource(R.drawable.ic_star_off);
                    favoriteIconView.setContentDescription(context.getString(R.string.radio_station_tile_favorite));
                    NowPlayingEqualizerView equalizerLarge = new NowPlayingEqualizerView(context);
                    FrameLayout.LayoutParams equalizerLargeParams = new FrameLayout.LayoutParams(Delays.dp(14, context),
                            Delays.dp(14, context),
                            Gravity.END | Gravity.TOP);
                    equalizerLargeParams.topMargin = Delays.dp(2, context);
                    equalizerLargeParams.setMarginEnd(Delays.dp(2, context));
                    equalizerLarge.setLayoutParams(equalizerLargeParams);
                    equalizerLarge.setVisibility(View.GONE);
                    ImageView stateImageView = new ImageView(context);
                    stateImageView.setLayoutParams(new FrameLayout.LayoutParams(Delays.dp(24, context),
                            Delays.dp(24, context),
                            Gravity.CENTER));
                    stateImageView.setVisibility(View.GONE);
                    ProgressBar progressLarge = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
                    FrameLayout.LayoutParams progressLargeParams = new FrameLayout.LayoutParams(Delays.dp(14, context), Delays.dp(14, context), Gravity.END | Gravity.TOP);
                    progressLargeParams.topMargin = Delays.dp(2, context);
                    progressLargeParams.setMarginEnd(Delays.dp(2, context));
                    progressLarge.setLayoutParams(progressLargeParams);
                    progressLarge.setIndeterminateDrawable(context.getDrawable(R.drawable.progress_drawable_loading));
                    progressLarge.setVisibility(View.GONE);
                    TextView footerLarge = new TextView(context);
                    ViewGroup.MarginLayoutParams footerLargeParams;
                    // Compact cards lay the title over the bottom of the logo frame. Other cards
                    // put it under the frame with a top margin of 3 or 6 dp.
                    if (compactListStyle) {
                        footerLargeParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
                        footerLargeParams.setMarginEnd(Delays.dp(8, context));
                        footerLargeParams.setMarginStart(Delays.dp(4, context));
                    } else {
                        footerLargeParams = new LinearLayout.LayoutParams(-1, -2);
                        footerLargeParams.topMargin = Delays.dp(endMargin, context);
                    }
                    footerLarge.setLayoutParams(footerLargeParams);
                    footerLarge.setGravity(compactListStyle ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
                    footerLarge.setSingleLine(false);
                    // Titles allow 2 lines on compact cards, 4 on cards with subtitles, and 2
                    // otherwise.
                    int maxLines = visibleSubtitle || compactListStyle ? (compactListStyle ? 2 : 4) : 2;
                    footerLarge.setMaxLines(maxLines);
                    footerLarge.setMinLines(compactListStyle ? 0 : 2);
                    if (!visibleSubtitle && !compactListStyle) {
                        // Without subtitles the title width is capped at the card width minus both
                        // paddings: 94 - 2 × 6 = 82 dp, or 88 - 2 × 5 = 78 dp with plain
                        // background.
                        int footerMaxWidth = cardHeight - cardPadding * 2;
                        footerLarge.setMaxWidth(Delays.dp(footerMaxWidth, context));
                    }
                    footerLarge.setEllipsize(TextUtils.TruncateAt.END);
                    footerLarge.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    // Text is 10.5 sp on compact cards, 12 sp with subtitles, and 10 or 10.5 sp
                    // without.
                    float textSize = compactListStyle ? 10.5F : (visibleSubtitle ? 12.0F : (useGlowTint ? 10.0F : 10.5F));
                    footerLarge.setTextSize(textSize);
                    footerLarge.setTypeface(footerLarge.getTypeface(), Typeface.BOLD);
                    if (compactListStyle) {
                        int footerPadding = Delays.dp(4, context);
                        int footerPaddingVertical = Delays.dp(3, context);
                        footerLarge.setPadding(footerPadding, footerPaddingVertical, Delays.dp(4, context), Delays.dp(3, context));
                        // The compact title gets the same black strip at alpha 132 that
                        // onBindViewHolder uses for overlay titles.
                        footerLarge.setBackgroundColor(ColorUtils.withAlpha(-16777216, 132));
                    }
                    TextView metaLargeText = new TextView(context);
                    LinearLayout.LayoutParams metaLargeParams;
                    if (visibleSubtitle) {
                        metaLargeParams = new LinearLayout.LayoutParams(-1, -2);
                        metaLargeParams.topMargin = Delays.dp(2, context);
                    } else {
                        metaLargeParams = new LinearLayout.LayoutParams(0, 0);
                    }
                    metaLargeText.setLayoutParams(metaLargeParams);
                    metaLargeText.setGravity(Gravity.CENTER_HORIZONTAL);
                    metaLargeText.setMaxLines(1);
                    metaLargeText.setEllipsize(TextUtils.TruncateAt.END);
                    metaLargeText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    // The meta line starts hidden with text size 0 when subtitles are off, so it
                    // takes no room until a bind shows it.
                    metaLargeText.setTextSize(visibleSubtitle ? 10.0F : 0.0F);
                    metaLargeText.setVisibility(View.GONE);
                    LinearLayout actionRow = new LinearLayout(context);
                    LinearLayout.LayoutParams actionRowParams = new LinearLayout.LayoutParams(0, 0);
                    actionRow.setLayoutParams(actionRowParams);
                    actionRow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    actionRow.setOrientation(LinearLayout.HORIZONTAL);
                    actionRow.setVisibility(View.GONE);
                    ImageView addButton2 = new ImageView(context);
                    android.widget.FrameLayout.LayoutParams addLargeParams = new android.widget.FrameLayout.LayoutParams(Delays.dp(28, context), Delays.dp(28, context), Gravity.START | Gravity.TOP);
                    addLargeParams.topMargin = Delays.dp(2, context);
                    addLargeParams.setMarginStart(Delays.dp(2, context));
                    addButton2.setLayoutParams(addLargeParams);
                    addButton2.setPadding(Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context), Delays.dp(4, context));
                    addButton2.setImageResource(addIconRes);
                    addButton2.setContentDescription(context.getString(addLabelRes));
                    addButton2.setVisibility(View.GONE);
                    ImageView overlayButtonSmall = new ImageView(context);
                    android.widget.LinearLayout.LayoutParams overlaySmallParams = new LinearLayout.LayoutParams(Delays.dp(18, context), Delays.dp(18, context));
                    overlaySmallParams.setMargins(Delays.dp(2, context), 0, 0, 0);
                    overlayButtonSmall.setLayoutParams(overlaySmallParams);
                    overlayButtonSmall.setPadding(Delays.dp(2, context), Delays.dp(2, context), Delays.dp(2, context), Delays.dp(2, context));
                    overlayButtonSmall.setImageResource(R.drawable.ic_overflow_20dp);
                    overlayButtonSmall.setContentDescription(context.getString(R.string.radio_blacklist_hide_action));
                    actionRow.addView(overlayButtonSmall);
                    imageFrame.addView(logoView);
                    imageFrame.addView(addButton2);
                    imageFrame.addView(favoriteIconView);
                    imageFrame.addView(equalizerLarge);
                    imageFrame.addView(progressLarge);
                    imageFrame.addView(stateImageView);
                    // The title is added to the image frame for compact cards and under it
                    // otherwise. It is never in both.
                    if (compactListStyle) {
                        imageFrame.addView(footerLarge);
                    }
                    cardLayout.addView(imageFrame);
                    if (!compactListStyle) {
                        cardLayout.addView(footerLarge);
                    }
                    cardLayout.addView(metaLargeText);
                    return new NowPlayingViewHolder(this, cardLayout,
                            logoView, footerLarge, metaLargeText, favoriteIconView, addButton2, overlayButtonSmall,
                            equalizerLarge, progressLarge, stateImageView);
                }
            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.detachCount++;

        this.keyCache.clear();
        this.worker.shutdownNow();

        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        NowPlayingViewHolder viewHolder = (NowPlayingViewHolder) holder;
        NowPlayingEqualizerView equalizerView = viewHolder.equalizerView;
        equalizerView.release();
        equalizerView.setVisibility(View.GONE);
        viewHolder.progressBar.setVisibility(View.GONE);
        super.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        NowPlayingViewHolder viewHolder = (NowPlayingViewHolder) holder;
        viewHolder.equalizerView.release();
        viewHolder.equalizerView.setVisibility(View.GONE);
        viewHolder.progressBar.setVisibility(View.GONE);
        final android.widget.ImageView artwork = viewHolder.artwork;
        // Glide.with throws for a destroyed activity, so clearing is skipped for a finishing or
        // destroyed host, and any remaining IllegalArgumentException is ignored.
        if (isActivityAlive(artwork)) {
            try {
                Glide.with(artwork).clear(artwork);
            } catch (IllegalArgumentException ignored) {
            }
        }
        artwork.setTag(R.id.tag_station_logo_request_key, null);
        artwork.setImageDrawable(null);
        artwork.clearColorFilter();
        super.onViewRecycled(viewHolder);
    }

    /**
     * Logs a warning when a shelf action is refused, checking reasons in the same order as
     * resolveInteraction. An allowed action logs nothing. A null station logs an empty ID and
     * name, and a null itemIndex logs -1.
     */
    public final void logBlockedShelfAction(String action, int position, Integer itemIndex, Station station) {
        int missingIndex = -1;
        String emptyName = "";
        boolean interactionsEnabled = this.interactionsEnabled;
        String reason;
        if (!interactionsEnabled) {
            reason = "global_disabled";
        } else if (position == -1) {
            reason = "invalid_position";
        } else if (itemIndex == null) {
            reason = "invalid";
        } else {
            reason = "";
        }
        if (StringsKt.isBlank(reason)) {
            return;
        }

        String str = null;
        String stationId;
        if (station != null) {
            stationId = station.getStationIdProperty();
        } else {
            stationId = null;
        }
        if (stationId == null) {
            stationId = "";
        }
        if (station != null) {
            str = station.name;
        }
        String stationName = str != null ? str : emptyName;
        int index = itemIndex != null ? itemIndex.intValue() : missingIndex;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("shelf_action_blocked action=");
        stringBuilder.append(action);
        stringBuilder.append(" reason=");
        stringBuilder.append(reason);
        stringBuilder.append(" position=");
        stringBuilder.append(position);
        stringBuilder.append(" itemIndex=");
        stringBuilder.append(index);
        // loadingFooterRows and sectionHeaderHasTitle are written as fixed text. sectionHeader
        // carries defaultIndex.
        stringBuilder.append(" loadingFooterRows=0 sectionHeader=");
        stringBuilder.append(this.defaultIndex);
        stringBuilder.append(" sectionHeaderHasTitle=false interactionsEnabled=");
        stringBuilder.append(interactionsEnabled);
        stringBuilder.append(" stationId=");
        stringBuilder.append(stationId);
        stringBuilder.append(" station=");
        stringBuilder.append(stationName);
        String message = stringBuilder.toString();
        AppLog.w(BLOCKED_SHELF_LOG_TAG, message);
    }

    /**
     * Builds the comparison form of names and queries. It trims, lower-cases in the US locale,
     * turns every run of characters outside a-z and 0-9 into one space, and trims again. "
     * Rock-N-Roll FM!! " becomes "rock n roll fm". Non-ASCII letters count as separators, so
     * "Café" becomes "caf". Null or blank input returns "".
     */
    public final String normalizeQuery(String value) {
        String trimmed;
        String lower;
        if (value != null && (trimmed = StringsKt.trim((CharSequence) value).toString()) != null) {
            Locale locale = Locale.US;
            lower = AppUtils2.lowerCase(locale, trimmed, locale);
        } else {
            lower = null;
        }
        if (lower == null) {
            lower = "";
        }
        if (StringsKt.isBlank(lower)) {
            return lower;
        }
        String normalized = this.nonAlnumPattern.matcher(lower).replaceAll(" ");
        normalized = this.whitespacePattern.matcher(normalized).replaceAll(" ");
        return StringsKt.trim((CharSequence) normalized).toString();
    }

    /**
     * Moves the now-playing highlight with as few rebinds as possible. If the old and new IDs are
     * both non-blank but missing from the list, only the fields change. If both map to the same
     * row, that row rebinds only when the ID or state changed. Otherwise the old and new rows each
     * rebind when present, so a move from row 2 to row 5 notifies 2 and 5.
     */
    public final void updateNowPlaying() {
        String stationId = RadioStationStore.currentStationId();
        int playbackState = RadioStationStore.playbackStateFor(this.activity, stationId);
        int previousIndex = indexOfStationId(this.nowPlayingId);
        int nextIndex = indexOfStationId(stationId);
        String previousId = this.nowPlayingId;
        boolean isPreviousStaleId = previousId != null && !StringsKt.isBlank(previousId) && previousIndex == -1;
        boolean isNextStaleId = stationId != null && !StringsKt.isBlank(stationId) && nextIndex == -1;

        if (isPreviousStaleId && isNextStaleId) {
            this.nowPlayingId = stationId;
            this.nowPlayingPosition = playbackState;
            return;
        }

        if (previousIndex == nextIndex && previousIndex != -1) {
            if (!Intrinsics.areEqual(this.nowPlayingId, stationId)
                    || this.nowPlayingPosition != playbackState) {
                this.notifyItemChanged(previousIndex);
            }
        } else {
            if (previousIndex != -1) {
                this.notifyItemChanged(previousIndex);
            }
            if (nextIndex != -1) {
                this.notifyItemChanged(nextIndex);
            }
        }

        // The fields are stored after the notifications are posted. The rebinds happen on a later
        // layout pass, and they read these new values.
        this.nowPlayingId = stationId;
        this.nowPlayingPosition = playbackState;
    }

    /**
     * Entry point for new data. The current list is copied first, because submitStations clears
     * stations while StationDiffCallback is given the old rows. An unchanged deduped list with no
     * selection returns without any update. Otherwise any selection is cleared, the new stations'
     * match keys become visibleKeys, and the update goes out through the diff callback.
     */
    public final void setStations(List<Station> rawStations) {
        final ArrayList<Station> previous = new ArrayList<Station>(this.stations);
        final List<Station> deduped = this.dedupeByKeys(rawStations);
        boolean shouldClearSelection = this.selectionMode || !this.selectedIds.isEmpty();
        if (this.sameStations(previous, deduped) && !shouldClearSelection) {
            return;
        }
        int firstChanged = this.findFirstChangedIndex(previous, deduped);
        UpdateCallback callback = new UpdateCallback(
                new StationDiffCallback(previous, deduped, this), null, null, null);

        LinkedHashSet<String> freshVisible = new LinkedHashSet<String>();
        for (Station station : deduped) {
            freshVisible.addAll(this.buildMatchKeys(station));
        }
        this.submitStations(deduped, freshVisible, firstChanged, callback, shouldClearSelection);
    }

    /**
     * Joins key, name, query string, logo, three genres, bitrate, media type and current favorite
     * status with "|". sameStations and findFirstChangedIndex compare these strings, so a change
     * in any field, including a favorite toggled in RadioStationStore, makes setStations submit
     * the list again.
     */
    public final String buildStationSignature(Station station) {
        String stationKey = this.getStationKey(station);
        String name = station.name != null ? station.name : "";
        String sourceUrl = station.ctqueryString != null ? station.ctqueryString : "";
        String logo = station.logo != null ? station.logo : "";
        String genre = station.genre != null ? station.genre : "";
        String genre2 = station.genre2 != null ? station.genre2 : "";
        String genre3 = station.genre3 != null ? station.genre3 : "";
        String bitrate = station.brbitrate != null ? station.brbitrate : "";
        String mediaType = station.mt != null ? station.mt : "";
        String[] values = new String[10];
        values[0] = stationKey;
        String favorite = String.valueOf(RadioStationStore.isFavorite(station.getStationIdProperty()));
        values[1] = name;
        values[2] = sourceUrl;
        values[3] = logo;
        values[4] = genre;
        values[5] = genre2;
        values[6] = genre3;
        values[7] = bitrate;
        values[8] = mediaType;
        values[9] = favorite;

        return CollectionUtils.joinToString((Iterable) RadioUtils.listOf(values), "|", null, null, null, 62);
    }

    /**
     * Produces identity keys for dedupe and for getStationKey, which uses the first key, so the
     * insertion order below sets priority: podcast title keys, ID, name with uri, name with
     * homepage, name with logo host, uri alone, name alone. Names are normalized, so "Jazz FM" and
     * "jazz-fm" share the name part. A station with no ID, name or uri yields no keys.
     */
    public final LinkedHashSet<String> buildMatchKeys(Station station) {
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        String normalizedName = this.normalizeQuery(station.name);
        String normalizedQuery = this.normalizeQuery(station.ctqueryString);
        String mediaType = station.mt;
        String normalizedType = null;
        if (mediaType != null) {
            String trimmedType = StringsKt.trim((CharSequence) mediaType).toString();
            if (trimmedType != null) {
                normalizedType = trimmedType.toLowerCase(Locale.ROOT);
            }
        }

        if (normalizedType == null) {
            normalizedType = "";
        }

        // A station counts as a podcast by mt "podcast" (trimmed, any case) or by an ID starting
        // with "pod_" in any case.
        boolean isPodcast = normalizedType.equals("podcast");

        if (!isPodcast) {
            String stationIdVal = station.getStationIdProperty();
            isPodcast = StringChecks.startsWith(stationIdVal != null ? stationIdVal : "", "pod_", true);
        }

        String rawStationId = station.getStationIdProperty();
        String stationId;
        if (rawStationId != null) {
            stationId = StringsKt.trim((CharSequence) rawStationId).toString();
        } else {
            stationId = null;
        }

        if (stationId == null) {
            stationId = "";
        }

        String uri = normalizeHost(station.uriString);
        String host = normalizeHost(station.ml);
        String logoHost = normalizeHost(station.logo);

        // Podcasts with a name get two title keys first, so two podcast entries with the same
        // title dedupe even when their IDs differ.
        if (isPodcast && normalizedName.length() > 0) {
            keys.add("podcast_title:" + normalizedName + "|" + normalizedQuery);
            keys.add("podcast_title_only:" + normalizedName);
        }

        // For a non-podcast with ID " 42 ", "id:42" is the first key and therefore its station
        // key.
        if (stationId.length() > 0) {
            keys.add("id:" + stationId);
        }

        if (normalizedName.length() > 0 && uri.length() > 0) {
            // Name and uri keys include the normalized type, so a radio station and a podcast with
            // the same name and stream stay distinct.
            keys.add("name_uri:" + normalizedType + "|" + normalizedName + "|" + uri);
        }

        if (normalizedName.length() > 0 && host.length() > 0) {
            keys.add("name_home:" + normalizedType + "|" + normalizedName + "|" + host);
        }

        if (normalizedName.length() > 0 && logoHost.length() > 0) {
            keys.add("name_logo:" + normalizedType + "|" + normalizedName + "|" + logoHost);
        }

        if (uri.length() > 0) {
            keys.add("uri:" + normalizedType + "|" + uri);
        }

        if (normalizedName.length() > 0) {
            keys.add("name:" + normalizedType + "|" + normalizedName);
        }

        return keys;
    }

    /**
     * Returns the first match key, cached per instance. With no keys, it falls back to
     * StringHelpers.concat of the normalized name, "|" and the normalized uri. Because the cache
     * is keyed by instance, it must be cleared when the list changes, as submitStations does.
     */
    public final String getStationKey(Station station) {
        Map<Station, String> cache = this.keyCache;
        String cached = cache.get(station);
        if (cached != null) {
            return cached;
        }
        String firstKey = (String) CollectionUtils.firstOrNull(this.buildMatchKeys(station));
        if (firstKey == null) {
            firstKey = "";
        }
        if (StringsKt.isBlank(firstKey)) {
            firstKey = StringHelpers.concat(this.normalizeQuery(station.name), "|", normalizeHost(station.uriString));
        }
        cache.put(station, firstKey);
        return firstKey;
    }

    /**
     * Flips a station's ID in selectedIds. A station without an ID, or any call while selectable
     * is off, does nothing. Selection mode follows whether any ID remains. The listener hears a
     * mode change only when the mode flips, but gets the count on every toggle: selecting two
     * stations and then deselecting one reports mode true once and counts 1, 2, 1.
     */
    public final void toggleSelection(Station station) {
        if (!this.selectable) {
            return;
        }
        String stationId = station.getStationIdProperty();
        if (stationId == null || stationId.length() <= 0) {
            return;
        }
        LinkedHashSet<String> selected = this.selectedIds;
        if (selected.contains(stationId)) {
            selected.remove(stationId);
        } else {
            selected.add(stationId);
        }
        boolean nextMode = !selected.isEmpty();
        if (this.selectionMode != nextMode) {
            this.selectionMode = nextMode;
            SelectionListener listener = this.selectionListener;
            if (listener != null) {
                listener.onSelectionModeChanged(nextMode);
            }
        }
        SelectionListener listener0 = this.selectionListener;
        if (listener0 != null) {
            listener0.onSelectionCountChanged(selected.size());
        }
        // Every row rebinds, because dimming and the checkbox on the favorite button depend on the
        // selection as a whole.
        this.notifyDataSetChanged();
    }
}
