/*
 * Bundles many small adapters behind one class: the type code chosen at construction decides what
 * delegate holds, and each interface method or helper casts delegate to the type it needs, so an
 * instance only works for the methods that match its delegate. Static cursor helpers read
 * MediaStore audio rows into TrackRecord objects for queryTracks, which retries with smaller
 * column projections. Other members fill a metadata Bundle with per-key type checks, turn parcels
 * into MediaBrowserService results, fetch and parse radio genre XML, forward layout, continuation,
 * directory and banner callbacks, and show a confirmation dialog.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelCache;

import kotlin.Result;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.Rating;
import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.video.VideoSink;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.privelor.jukebox.model.Genre;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class MediaHelper implements RenderListener, BinaryOperation, LayoutAccessor, ResumableCallback, DirectoryCallback, ResultSetter, VideoErrorListener, BannerListener {
    public final int type;
    public final Object delegate;

    /**
     * The type code picks the delegate: 3 an access-ordered LinkedHashMap, 9 the Bundle used by
     * the put methods, 12 a ModelCache, 19 an IndexedState, 26 an AtomicLong, 27 the LinkedHashSet
     * used by removeListener; any other code falls back to DefaultDelegates.create().
     */
    public MediaHelper(int type) {
        this.type = type;
        switch (type) {
            case 3:
                // Passing true as the third argument orders iteration by access, so the least
                // recently read or written entry comes first.
                this.delegate = new LinkedHashMap<>(0, 0.75f, true);
                return;
            case 9:
                this.delegate = new Bundle();
                return;
            case 12:
                this.delegate = new ModelCache(500L);
                return;
            case 19:
                this.delegate = new IndexedState(1);
                return;
            case 26:
                this.delegate = new AtomicLong();
                return;
            case 27:
                this.delegate = new LinkedHashSet<>();
                return;
            default:
                this.delegate = DefaultDelegates.create();
                return;
        }
    }

    /**
     * Type 10 keeps the ContentResolver that queryTracks casts delegate to.
     */
    public MediaHelper(Context context) {
        this.type = 10;
        ContentResolver contentResolver = context.getContentResolver();
        this.delegate = contentResolver;
    }

    /**
     * The caller must pass a delegate that matches the methods it will call; a mismatch surfaces
     * later as a ClassCastException in that method.
     */
    public MediaHelper(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * getColumnIndex gives -1 for a column that is not in the projection, so a missing column and
     * an SQL NULL both yield null.
     */
    public static String getStringOrNull(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * Reads only the current cursor row; the caller positions the cursor. Columns absent from the
     * projection fall back to null or 0 through the helpers.
     */
    public static TrackRecord readTrack(Cursor cursor) {
        long id = getLongOrZero(cursor, "_id");
        String displayName = getStringOrNull(cursor, "_display_name");
        String data = getStringOrNull(cursor, "_data");
        String relativePath;
        String path;
        // On Android Q and later, a present relative_path is joined with the display name, e.g.
        // "Music/Live/" plus "song.mp3" gives "Music/Live/song.mp3"; otherwise the _data value is
        // used, which is null when _data was left out of the projection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (relativePath = getStringOrNull(cursor, "relative_path")) != null) {
            path = relativePath.concat(displayName == null ? "" : displayName);
        } else {
            path = data;
        }
        int artistIdIndex;
        int albumIdIndex;
        // The content URI is the external audio URI with the id appended, e.g. id 42 ends in
        // "/42"; artist and album ids stay null instead of 0 when absent, and is_podcast counts as
        // true only when it equals 1.
        return new TrackRecord(id,
                Objects.requireNonNull(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                .toString()), path, getStringOrNull(cursor, "title"), displayName,
                (artistIdIndex = cursor.getColumnIndex("artist_id")) >= 0 && !cursor.isNull(artistIdIndex)
                ? Long.valueOf(cursor.getLong(artistIdIndex)) : null, getStringOrNull(cursor, "artist"),
                (albumIdIndex = cursor.getColumnIndex("album_id")) >= 0 && !cursor.isNull(albumIdIndex)
                ? Long.valueOf(cursor.getLong(albumIdIndex)) : null, getStringOrNull(cursor, "album"),
                getStringOrNull(cursor, "album_artist"),
                getLongOrZero(cursor, "duration"), getIntOrZero(cursor, "year"), getIntOrZero(cursor, "track"),
                getLongOrZero(cursor, "date_added"),
                getIntOrZero(cursor, "is_podcast") == 1, data, null, 0, 0L, getLongOrZero(cursor, "_size"));
    }

    /**
     * Returns 0 for both a missing column and a NULL, so callers cannot tell these apart from a
     * stored 0.
     */
    public static int getIntOrZero(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getInt(columnIndex);
        }
        return 0;
    }

    /**
     * Same fallback rule as getIntOrZero, for long columns such as _id, duration and _size.
     */
    public static long getLongOrZero(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getLong(columnIndex);
        }
        return 0L;
    }

    /**
     * Thirteen columns are always requested; album_artist and _data are optional so queryTracks
     * can drop them, and relative_path is added only on Android Q and later. readTrack looks
     * columns up by name, so their order here does not matter.
     */
    public static String[] buildProjection(boolean withAlbumArtist, boolean withData) {
        ItemListBuilder columns = ListFactory.newBuilder();
        columns.add("_id");
        columns.add("title");
        columns.add("_display_name");
        columns.add("artist_id");
        columns.add("artist");
        columns.add("album_id");
        columns.add("album");
        columns.add("duration");
        columns.add("year");
        columns.add("track");
        columns.add("date_added");
        columns.add("is_podcast");
        columns.add("_size");
        if (withAlbumArtist) {
            columns.add("album_artist");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            columns.add("relative_path");
        }
        if (withData) {
            columns.add("_data");
        }
        return (String[]) ListFactory.build(columns).toArray(new String[0]);
    }

    /**
     * Hands the code i to the ProfileInstallReceiver held as delegate.
     */
    @Override
    public final void setResult(int i, Object obj) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((Transformation) this.delegate).apply(obj2);
    }

    /**
     * Wrapping the cause in Result.Failure makes the continuation resume as a failure; results pass
     * through unchanged.
     */
    @Override
    public final void onFailure(ResumableCallback2 call, Throwable cause) {
        ((PendingContinuation) this.delegate).resumeWith(new Result.Failure(cause));
    }

    /**
     * Unlike onFailure, the value is handed to the continuation without wrapping.
     */
    @Override
    public final void resumeWithResult(ResumableCallback2 call, ResultValue value) {
        ((PendingContinuation) this.delegate).resumeWith(value);
    }

    /**
     * Directory events and I/O errors both go to the same RadioDirectoryStub.
     */
    @Override
    public final void onDirectoryEvent(DirectoryEvent event) {
        ((RadioDirectoryStub) this.delegate).handleEvent(event);
    }

    @Override
    public final void onIoError(IOException error) {
        ((RadioDirectoryStub) this.delegate).handleIoError(error);
    }

    /**
     * The start includes the left margin, e.g. decorated left 40 with margin 8 gives 32. Layout
     * params must be RecyclerView.LayoutParams or the cast throws.
     */
    @Override
    public final int getChildStart(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedLeft(view) - marginLayoutParams.leftMargin;
    }

    /**
     * Mirror of getChildStart: the right margin is added, e.g. decorated right 200 with margin 8
     * gives 208.
     */
    @Override
    public final int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedRight(view) + marginLayoutParams.rightMargin;
    }

    @Override
    public final int getStartPadding() {
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingLeft();
    }

    /**
     * The usable end edge excludes the right padding, e.g. width 1080 with padding 16 gives 1064.
     */
    @Override
    public final int getEndEdge() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * Index is relative to the children currently attached to the layout manager.
     */
    @Override
    public final View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    /**
     * Type 0 keeps a TypedHolder built from the context and string.
     */
    public MediaHelper(Context context, String str) {
        this.type = 0;
        TypedHolder dataSourceFactory = new TypedHolder(context, str, 15);
        this.delegate = dataSourceFactory;
    }

    /**
     * Each banner callback logs one fixed event name on the PodcastEpisodeFragment held as
     * delegate.
     */
    @Override
    public final void onBannerClicked() {
        ((PodcastEpisodeFragment) this.delegate).logBannerEvent("clicked");
    }

    @Override
    public final void onBannerError(LoadAdError adError) {
        ((PodcastEpisodeFragment) this.delegate).logBannerEvent("load_failed");
    }

    @Override
    public final void onBannerImpression() {
        ((PodcastEpisodeFragment) this.delegate).logBannerEvent("impression");
    }

    @Override
    public final void onBannerLoaded() {
        ((PodcastEpisodeFragment) this.delegate).logBannerEvent("loaded");
    }

    /**
     * Returns null for an unusable key, EmptyList.INSTANCE when the response lists no genres, and
     * otherwise one GenreNode per genre entry. The two root keys fetch the primary genre list;
     * keys of the form "genre_..._sub" fetch the children of the parent id they contain.
     */
    public final List getGenres(String categoryKey) {
        String url;
        if (categoryKey.equals("genres_root") || categoryKey.equals("tags_root")) {
            url = "http://api.shoutcast.com/genre/primary?k=YOUR_SHOUTCAST_API_KEY&f=xml";
        } else {
            if (!StringsKt.startsWith(categoryKey, "genre_", false) || !StringsKt.endsWith(categoryKey, "_sub", false)) {
                Logger2.warn("Unsupported categoryKey: ".concat(categoryKey));
                return null;
            }
            if (!StringsKt.startsWith(categoryKey, "genre_", false) || !StringsKt.endsWith(categoryKey, "_sub", false)) {
                Logger2.warn("Invalid categoryKey: ".concat(categoryKey));
                return null;
            }
            // Drops the six-character "genre_" prefix and the four-character "_sub" suffix, e.g.
            // "genre_rock_12_sub" becomes "rock_12" and splits into ["rock", "12"].
            List parts = StringsKt.split(categoryKey.substring(6, categoryKey.length() - 4), new String[]{"_"}, false, 0);
            // The parent id is the last numeric segment between "genre_" and "_sub"
            Integer parentId = null;
            // Scanning from the end, "rock_12" yields 12 at once; a key such as "genre_rock_sub"
            // has no numeric part and ends with parentId still null.
            for (int index = parts.size() - 1; index >= 0; index--) {
                try {
                    parentId = Integer.parseInt((String) parts.get(index));
                    break;
                } catch (Exception e) {
                    // not numeric, try the previous segment
                }
            }
            if (parentId == null) {
                Logger2.warn("Category key must contain numeric parent id: ".concat(categoryKey));
                return null;
            }
            // The parent id is placed between the query prefix and the "&f=xml" suffix.
            url = StringFormatter.formatWithNumber(parentId,
                    "http://api.shoutcast.com/genre/secondary?k=YOUR_SHOUTCAST_API_KEY&parentid=",
                    "&f=xml");
        }
        // The request runs on the calling thread, so this method must not be called on the main
        // thread.
        XmlNode parseRadioXml = MediaUtils.parseRadioXml(HttpClient.get(0, 0, url));
        XmlNode genrelist = parseRadioXml.findByName("genrelist");
        // A response without a genrelist element is reported through Assertions.throwIoException;
        // null is returned only if that call returns.
        if (genrelist == null) {
            Assertions.throwIoException("Radio XML response has no genrelist");
            return null;
        }
        // Child nodes are kept when RadioQueryTask(12) accepts them and are then turned into
        // attribute maps by NodeAttributesFunction.
        Sequence sequence = CollectionUtils.asSequence((Iterable) genrelist.children);
        RadioQueryTask filter = new RadioQueryTask(12);
        Iterable entries = (Iterable) CollectionUtilsKt.toList(CollectionUtilsKt.map(new FilteringSequence(sequence, true, filter), NodeAttributesFunction.INSTANCE));
        ArrayList<Genre> genres = new ArrayList<>();
        // A missing attribute leaves that Genre field at its default rather than failing the
        // entry.
        for (Map entry : (Iterable<Map>) entries) {
            Genre genre = new Genre();
            String name = (String) entry.get("name");
            if (name != null) {
                genre.setName(name);
            }
            String parentId = (String) entry.get("parentid");
            if (parentId != null) {
                genre.setParentid(parentId);
            }
            String count = (String) entry.get("count");
            if (count != null) {
                genre.setCount(count);
            }
            String id = (String) entry.get("id");
            if (id != null) {
                genre.setGenreId(id);
            }
            String hasChildren = (String) entry.get("haschildren");
            if (hasChildren != null) {
                // Only "true" in any letter case counts, e.g. "TRUE" gives true, while "1" or
                // "yes" give false.
                genre.setHaschildren(hasChildren.equalsIgnoreCase("true"));
            }
            genres.add(genre);
        }
        // An empty response returns the shared EmptyList.INSTANCE.
        if (genres.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // Each Genre is copied field by field into a GenreNode, the type this method returns.
        ArrayList<GenreNode> nodes = new ArrayList<>(genres.size());
        for (Genre genre : genres) {
            GenreNode node = new GenreNode();
            node.id = genre.getGenreId();
            node.parentId = genre.getParentid();
            node.name = genre.getName();
            node.hasChildren = genre.haschildren();
            node.count = genre.getCount();
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * A list of parcels becomes a list of media items, a single parcel becomes one item, and
     * anything else, null included, sends a null result.
     */
    public final void sendResult(Object obj) {
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.delegate;
        if (obj instanceof List) {
            List parcels = (List) obj;
            ArrayList mediaItems = new ArrayList<>(parcels.size());
            for (Parcel mediaItemParcel : (List<Parcel>) parcels) {
                // Each parcel is rewound before reading, since writing leaves its position at the
                // end, and it is recycled after decoding, so callers must not reuse it.
                mediaItemParcel.setDataPosition(0);
                mediaItems.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(mediaItemParcel));
                mediaItemParcel.recycle();
            }
            result.sendResult(mediaItems);
        } else if (obj instanceof Parcel) {
            Parcel itemParcel = (Parcel) obj;
            itemParcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(itemParcel));
            itemParcel.recycle();
        } else {
            result.sendResult(null);
        }
    }

    /**
     * MediaKeyTypes.typeByKey maps a key to its value kind (0 long, 1 text, 2 bitmap, 3 rating,
     * judging by these put methods); a key with no entry is accepted, and a key of another kind
     * only logs a warning and stores nothing.
     */
    public final void putBitmap(Bitmap bitmap, String key) {
        Integer l2 = (Integer) MediaKeyTypes.typeByKey.get(key);
        if (l2 != null && l2.intValue() != 2) {
            Logger2.warn(StringFormatter.format("The ", key, " key cannot be used to put a Bitmap"));
        } else {
            ((Bundle) this.delegate).putParcelable(key, bitmap);
        }
    }

    /**
     * Accepts keys of kind 1 or unknown keys; any other kind logs a warning and is dropped.
     */
    public final void putCharSequence2(String key, CharSequence value) {
        Integer l = (Integer) MediaKeyTypes.typeByKey.get(key);
        if (l != null && l.intValue() != 1) {
            Logger2.warn(StringFormatter.format("The ", key, " key cannot be used to put a CharSequence"));
        } else {
            ((Bundle) this.delegate).putCharSequence(key, value);
        }
    }

    /**
     * Only keys of kind 0 or unknown keys store the long.
     */
    public final void putLong2(long value, String key) {
        Integer l = (Integer) MediaKeyTypes.typeByKey.get(key);
        if (l != null && l.intValue() != 0) {
            Logger2.warn(StringFormatter.format("The ", key, " key cannot be used to put a long"));
        } else {
            ((Bundle) this.delegate).putLong(key, value);
        }
    }

    /**
     * Heart and thumb ratings are set only when the value is exactly 1.0, e.g. 0.0 gives no heart;
     * styles 3 to 5 use the star count as the style, and style 6 passes the raw value as a
     * percentage.
     */
    public final void putRating(String str, RatingValue ratingValue) {
        float f = ratingValue.value;
        Integer num = (Integer) MediaKeyTypes.typeByKey.get(str);
        if (num != null && num.intValue() != 3) {
            Logger2.warn(StringFormatter.format("The ", str, " key cannot be used to put a Rating"));
            return;
        }
        // The platform Rating is built once and cached on the rating value
        Object frameworkRating;
        if (ratingValue.frameworkRating == null) {
            boolean rated = ratingValue.isRated();
            int style = ratingValue.ratingStyle;
            if (rated) {
                switch (style) {
                    case 1:
                        ratingValue.frameworkRating = Rating.newHeartRating(style == 1 && f == 1.0f);
                        frameworkRating = ratingValue.frameworkRating;
                        break;
                    case 2:
                        ratingValue.frameworkRating = Rating.newThumbRating(style == 2 && f == 1.0f);
                        frameworkRating = ratingValue.frameworkRating;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        ratingValue.frameworkRating = Rating.newStarRating(style, ratingValue.getStarRating());
                        frameworkRating = ratingValue.frameworkRating;
                        break;
                    case 6:
                        ratingValue.frameworkRating = Rating.newPercentageRating(style != 6 || !ratingValue.isRated() ? -1.0f : f);
                        frameworkRating = ratingValue.frameworkRating;
                        break;
                    // A rated value with any other style stores a null Parcelable, and the cache
                    // stays empty, so the next call goes through the switch again.
                    default:
                        frameworkRating = null;
                        break;
                }
            } else {
                // An unrated value still keeps its style in the platform Rating.
                ratingValue.frameworkRating = Rating.newUnratedRating(style);
                frameworkRating = ratingValue.frameworkRating;
            }
        } else {
            frameworkRating = ratingValue.frameworkRating;
        }
        ((Bundle) this.delegate).putParcelable(str, (Parcelable) frameworkRating);
    }

    /**
     * Strings go in as CharSequence, so they pass the same kind-1 check as putCharSequence2.
     */
    public final void putString(String str, String str2) {
        Integer num = (Integer) MediaKeyTypes.typeByKey.get(str);
        if (num == null || num.intValue() == 1) {
            ((Bundle) this.delegate).putCharSequence(str, str2);
        } else {
            Logger2.warn(StringFormatter.format("The ", str, " key cannot be used to put a String"));
        }
    }

    /**
     * Synchronized on this helper, so removals do not overlap other synchronized access on the
     * same instance; only valid for type 27, whose delegate is the LinkedHashSet.
     */
    public final synchronized void removeListener(UpdateListener listener) {
        ((LinkedHashSet) this.delegate).remove(listener);
    }

    /**
     * Tries the projections in the order (album_artist, _data) = (yes, yes), (no, yes), (yes, no),
     * (no, no) and returns the first that the provider accepts.
     */
    public final Object queryTracks() {
        Boolean yes = Boolean.TRUE;
        ValuePair first = new ValuePair(yes, yes);
        Boolean no = Boolean.FALSE;
        IllegalArgumentException lastError = null;
        // Retry with fewer columns when the provider rejects the projection
        for (ValuePair attempt : (List<ValuePair>) ListFactory.listOf(new ValuePair[]{first, new ValuePair(no, yes), new ValuePair(yes, no), new ValuePair(no, no)})) {
            boolean withAlbumArtist = (Boolean) attempt.first;
            boolean withData = (Boolean) attempt.second;
            Cursor cursor;
            try {
                // Selects rows marked as music or podcast and sorts them by track number in
                // ascending order.
                cursor = ((ContentResolver) this.delegate)
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, buildProjection(withAlbumArtist, withData),
                        "(is_music=1 OR is_podcast=1)", null, "track ASC");
            } catch (IllegalArgumentException e) {
                // Only IllegalArgumentException, which the provider raises for a projection it
                // rejects, moves on to the next attempt; other exceptions propagate at once.
                lastError = e;
                continue;
            }
            // A null cursor ends the search with an empty list instead of trying the smaller
            // projections.
            if (cursor == null) {
                return EmptyList.INSTANCE;
            }
            List tracks;
            try {
                ItemListBuilder builder = ListFactory.newBuilder();
                while (cursor.moveToNext()) {
                    builder.add(readTrack(cursor));
                }
                tracks = ListFactory.build(builder);
            } catch (Throwable e) {
                PlayerUtils2.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return tracks;
        }
        // When all four attempts were rejected, the last provider error is rethrown.
        if (lastError != null) {
            throw lastError;
        }
        Logger2.warn("Required value was null.");
        return null;
    }

    /**
     * Does nothing when the fragment has no context, e.g. after it has been detached.
     */
    public final void showDialog(String str, String str2, String str3, Runnable runnable) {
        Context ctx = ((RadioFragmentAction) this.delegate).fragment.getContext();
        if (ctx == null) {
            return;
        }
        // Cancel just dismisses the dialog, while the positive button runs the given runnable
        // through RunnableClickListener.
        DialogBuilder builder = new DialogBuilder(ctx).setTitle(str).setMessage(str2).setNegativeButton(android.R.string.cancel, null).setPositiveButtonText(str3, new RunnableClickListener(0, runnable));
        AppAlertDialog create = builder.create();
        create.setOnShowListener(new DialogShowListener4(create, 20));
        create.show();
    }
}
