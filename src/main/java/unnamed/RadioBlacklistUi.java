/*
 * Static helpers behind the radio station context menu. showStationMenu builds a popup whose items
 * depend on which optional callbacks are passed, then shows it only when the anchor view and its
 * Activity can host a window. Hiding a station runs through runHideAction, and the confirmation
 * goes through showBlacklistSnackbar, which adds an extra dismiss view and recolours the snackbar.
 * Both funnel any Throwable into a sanitized error log and a toast rather than letting it escape.
 * Separate helpers load a library snapshot to compute metrics and map songs to a playback request.
 * The class also implements several single-method interfaces, and its many static instances carry
 * no state.
 */
package unnamed;

import kotlinx.coroutines.ExecutorsKt;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackStartRequest;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zzyh;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class RadioBlacklistUi implements java.util.function.Function, ComponentFactory, CoroutineContext.Key,
        RemoteCall, zzyh {

    /**
     * Adds a clickable text view as the last child of the parent of the message view, copying
     * colour, size and padding from the existing action view so that it looks like a second
     * action. The method returns without changes if the message view's parent is not a ViewGroup
     * or if there is no action view.
     */
    public static void addDismissAction(Snackbar snackbarBuilder, View view, String entryId) {
        View root = snackbarBuilder.getView();
        View messageView = root.findViewById(R.id.snackbar_text);
        ViewParent parent = messageView != null ? messageView.getParent() : null;
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup container = (ViewGroup) parent;
        if (container == null) {
            return;
        }
        TextView actionView = (TextView) root.findViewById(R.id.snackbar_action);
        if (actionView == null) {
            return;
        }
        TextView dismissView = new TextView(view.getContext());
        dismissView.setText(view.getContext().getString(R.string.recording_discovery_dismiss));
        dismissView.setClickable(true);
        dismissView.setFocusable(true);
        dismissView.setTextColor(actionView.getCurrentTextColor());
        // getTextSize returns pixels, while setTextSize(float) expects sp, so the size is divided
        // by scaledDensity. For example, 42 px at a scaledDensity of 3 becomes 14 sp.
        dismissView.setTextSize(actionView.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity);
        dismissView.setPadding(actionView.getPaddingStart(), actionView.getPaddingTop(), actionView.getPaddingEnd(),
                actionView.getPaddingBottom());
        dismissView.setOnClickListener(new DispatchingClickListener(snackbarBuilder, entryId, 15));
        dismissView.setText(view.getContext().getString(R.string.recording_discovery_dismiss));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        // The margins are converted from dp to pixels and rounded. At a density of 2.0, the 12 dp
        // start margin becomes 24 px and the 2 dp end margin becomes 4 px.
        marginLayoutParams.setMarginStart(Math.round(view.getResources().getDisplayMetrics().density * 12.0f));
        marginLayoutParams.setMarginEnd(Math.round(view.getResources().getDisplayMetrics().density * 2.0f));
        container.addView(dismissView, container.getChildCount(), marginLayoutParams);
    }

    /**
     * The background is set to an opaque form of the theme surface colour. The message text takes
     * a colour derived from the surface text colour, using 4.5. The action text takes a colour
     * derived from the accent, using 2.8, and is coloured twice: once through getActionView and
     * once through R.id.snackbar_action.
     */
    public static void applySnackbarColors(Snackbar snackbarBuilder, View view) {
        Context context = view.getContext();
        ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(context);
        int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(context);
        int ensureOpaqueColor = PlaybackUiHelper
                .ensureOpaqueColor(PlaybackUiHelper.buildThemePalette(context).surface, context);
        int pickContrastColor = PlaybackUiHelper.pickContrastColor(context, surfaceTextColor, ensureOpaqueColor, 4.5d);
        ViewGroup viewGroup = (ViewGroup) snackbarBuilder.getView();
        viewGroup.setBackgroundColor(ensureOpaqueColor);
        // This assumes the first child of the snackbar view is a SnackbarContentLayout. Any other
        // layout causes a ClassCastException.
        TextView actionView = ((SnackbarContentLayout) viewGroup.getChildAt(0)).getActionView();
        int accent = buildThemePalette.accent;
        actionView.setTextColor(PlaybackUiHelper.pickContrastColor(context, accent, ensureOpaqueColor, 2.8d));
        TextView messageView = (TextView) viewGroup.findViewById(R.id.snackbar_text);
        if (messageView != null) {
            messageView.setTextColor(pickContrastColor);
        }
        TextView actionTextView = (TextView) viewGroup.findViewById(R.id.snackbar_action);
        if (actionTextView != null) {
            actionTextView.setTextColor(PlaybackUiHelper.pickContrastColor(context, accent, ensureOpaqueColor, 2.8d));
        }
    }

    /**
     * Gets a catalog snapshot through FontLoader.runBlocking on the IO dispatcher, so the calling
     * thread waits for it. From the snapshot it derives counts, maxima, truncated averages and
     * four album-size buckets. Each statistic walks the album or artist list in a separate pass.
     */
    public static final LocalMusicLibraryMetrics computeLibraryMetrics() {
        int maxAlbumSongs;
        kotlinx.coroutines.CoroutineDispatcher coroutineHandler = DefaultDispatcherConstants.DEFAULT_DISPATCHER;
        LocalMusicPlatformCatalogSnapshot snapshot = (LocalMusicPlatformCatalogSnapshot) FontLoader
                .runBlocking(kotlinx.coroutines.Dispatchers.getIO(), new StationLoader(2));
        List albums = snapshot.albums;
        List artists = snapshot.artists;
        Iterator it = albums.iterator();
        // With no albums the maximum is 0. Otherwise it is the largest songCount; for song counts
        // 3, 12 and 7, the result is 12.
        if (!it.hasNext()) {
            maxAlbumSongs = 0;
        } else {
            Integer max = Integer.valueOf(((Album) it.next()).songCount);
            while (it.hasNext()) {
                Integer candidate = Integer.valueOf(((Album) it.next()).songCount);
                if (max.compareTo(candidate) < 0) {
                    max = candidate;
                }
            }
            maxAlbumSongs = max.intValue();
        }
        Iterator albumIterator = albums.iterator();
        // The totals are longs, so summing many counts cannot overflow the way an int sum could.
        long totalAlbumSongs = 0;
        while (albumIterator.hasNext()) {
            totalAlbumSongs += ((Album) albumIterator.next()).songCount;
        }
        Iterator artistIterator = artists.iterator();
        // The two artist maxima measure albumKeys.size() here and songIds.size() below. Each
        // starts from the first artist and is 0 when there are no artists.
        int maxArtistAlbums = !artistIterator.hasNext() ? 0 : ((Artist) artistIterator.next()).albumKeys.size();
        while (artistIterator.hasNext()) {
            int size = ((Artist) artistIterator.next()).albumKeys.size();
            if (maxArtistAlbums < size) {
                maxArtistAlbums = size;
            }
        }
        Iterator artistAlbumIterator = artists.iterator();
        long totalArtistAlbums = 0;
        while (artistAlbumIterator.hasNext()) {
            totalArtistAlbums += ((Artist) artistAlbumIterator.next()).albumKeys.size();
        }
        Iterator artistSongIterator = artists.iterator();
        int maxArtistSongs = !artistSongIterator.hasNext() ? 0 : ((Artist) artistSongIterator.next()).songIds.size();
        while (artistSongIterator.hasNext()) {
            int size = ((Artist) artistSongIterator.next()).songIds.size();
            if (maxArtistSongs < size) {
                maxArtistSongs = size;
            }
        }
        int songCount = snapshot.songs.size();
        int albumCount = albums.size();
        int artistCount = artists.size();
        int playlistCount = snapshot.playlists.size();
        // Integer division truncates: 22 songs over 3 albums gives 7. An empty list gives 0, which
        // avoids a division by zero.
        long averageAlbumSongs = albums.isEmpty() ? 0L : totalAlbumSongs / albums.size();
        long averageArtistAlbums = artists.isEmpty() ? 0L : totalArtistAlbums / artists.size();
        int smallAlbums = 0;
        // A List is always a Collection, so this guard only skips the loop when the list is empty.
        if (!(albums instanceof Collection) || !albums.isEmpty()) {
            for (Object album : albums) {
                // The buckets are 5 or fewer songs, 6 to 10, 11 to 20, and 21 or more. Every int
                // count falls into exactly one bucket, and negative counts count as small. For
                // counts 3, 12, 7 and 25, each bucket gets 1. A counter only turns negative after
                // passing Integer.MAX_VALUE, which is when throwCountOverflow is called.
                if (((Album) album).songCount <= 5 && ++smallAlbums < 0) {
                    RadioUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        int mediumAlbums = 0;
        if (!(albums instanceof Collection) || !albums.isEmpty()) {
            for (Object album : albums) {
                int albumSongs = ((Album) album).songCount;
                if (6 <= albumSongs && albumSongs < 11 && ++mediumAlbums < 0) {
                    RadioUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        int largeAlbums = 0;
        if (!(albums instanceof Collection) || !albums.isEmpty()) {
            for (Object album : albums) {
                int albumSongs = ((Album) album).songCount;
                if (11 <= albumSongs && albumSongs < 21 && ++largeAlbums < 0) {
                    RadioUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        int hugeAlbums = 0;
        if (!(albums instanceof Collection) || !albums.isEmpty()) {
            for (Object album : albums) {
                if (((Album) album).songCount >= 21 && ++hugeAlbums < 0) {
                    RadioUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        return new LocalMusicLibraryMetrics(songCount, albumCount, artistCount, playlistCount, maxAlbumSongs,
                averageAlbumSongs, maxArtistAlbums, averageArtistAlbums, maxArtistSongs, smallAlbums, mediumAlbums,
                largeAlbums, hugeAlbums);
    }

    public static boolean equalsIgnoringCase(String str, String other) {
        // A null first argument returns false without calling StringUtils.
        return str != null && StringUtils.equalsIgnoreCase(str, other, true);
    }

    /**
     * Runs onHidden and logs success. Any Throwable, Errors included, becomes a Result.Failure and leads
     * to an error log and a toast instead of escaping. A throw from the success log also counts as
     * a failure because it sits in the same try.
     */
    public static void runHideAction(ZeroArgAction onHidden, View view, String entryId) {
        Object boxDrawerCloseBody;
        try {
            onHidden.invoke();
            // The kind is always logged as "station". A throw from AppLog.d also lands in the
            // catch below.
            boxDrawerCloseBody = AppLog.d("RADIO_BLACKLIST_TRACE",
                    "package:mine event=on_hidden_success kind=" + sanitizeForLog("station") + " entryId="
                            + sanitizeForLog(entryId));
        } catch (Throwable th) {
            boxDrawerCloseBody = new Result.Failure(th);
        }
        Throwable failure = ResultUtils.extractFailure(boxDrawerCloseBody);
        if (failure != null) {
            String kind = sanitizeForLog("station");
            String sanitizedId = sanitizeForLog(entryId);
            String message = sanitizeForLog(failure.getMessage());
            // Each piece is passed through sanitizeForLog, so a message containing line breaks
            // still stays on one log line.
            StringBuilder buildFiveStrings = DataUtils.buildFiveStrings("package:mine event=on_hidden_failed kind=",
                    kind, " entryId=", sanitizedId, " message=");
            buildFiveStrings.append(message);
            AppLog.e("RADIO_BLACKLIST_TRACE", buildFiveStrings.toString(), failure);
            RadioStreamUtils.makeStyledToast(view.getContext(), "Couldn't save to blacklist", 0).show();
        }
    }

    /**
     * Converts each Song to a LocalPlaybackItem in list order. song.albumArtist, song.album and
     * song.artist are dereferenced and must not be null. A null album id or show id becomes -1.
     */
    public static LocalPlaybackStartRequest buildPlaybackRequest(int index, List list) {
        Iterable iterable = list;
        // The result of sizeOrDefault only sets the starting capacity of the list. The mapping
        // below produces exactly one item per song.
        int sizeOrDefault = CollectionUtils2.sizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(sizeOrDefault);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Song song = (Song) it.next();
            long id = song.id;
            ShowMeta showMeta = song.albumArtist;
            String showMetaName = showMeta.name;
            Long showMetaIdValue = showMeta.id;
            // A null id on the album-artist ShowMeta becomes -1, the same as for artist and album
            // ids.
            long showMetaId = showMetaIdValue != null ? showMetaIdValue.longValue() : -1L;
            String title = song.title;
            String displayTitle = song.displayName;
            String path = song.path;
            String mimeType = song.mimeType;
            ShowMeta album = song.album;
            Long albumId = album.id;
            // LocalPlaybackItem's order: id, contentUri, path, title, displayName, artistId, artistName,
            // albumId, albumName, albumArtistName, durationMs, year, trackNumber, discNumber,
            // dateAddedEpochSeconds, isPodcast.
            Long artistIdValue = song.artist.id;
            arrayList.add(new LocalPlaybackItem(id, song.uri, path, title, displayTitle,
                    artistIdValue != null ? artistIdValue.longValue() : -1L, song.artist.name,
                    albumId != null ? albumId.longValue() : -1L, album.name, showMetaName,
                    song.duration, song.year, song.trackNumber, song.discNumber, song.dateAdded,
                    song.isPodcast));
        }
        // The start index is clamped into the range that ListFactory.indices gives for the list.
        // If that range is 0..3, then 9 becomes 3 and -2 becomes 0.
        return new LocalPlaybackStartRequest(arrayList,
                kotlin.ranges.RangesKt.coerceIn(index, (kotlin.ranges.ClosedRange<Integer>) ListFactory.indices((Collection) list)), false);
    }

    /**
     * Carriage returns and line feeds become spaces and the result is trimmed. Null, and anything
     * that ends up empty, returns "<empty>". For example, " a\nb " becomes "a b", and "\n" becomes
     * "<empty>".
     */
    public static String sanitizeForLog(String str) {
        String sanitized;
        if (str == null) {
            sanitized = null;
        } else {
            sanitized = str.replace('\n', ' ');
            sanitized = sanitized.replace('\r', ' ');
            sanitized = StringUtils.trim(sanitized).toString();
        }
        if (sanitized == null) {
            sanitized = "";
        }
        if (sanitized.length() != 0) {
            return sanitized;
        }
        return "<empty>";
    }

    public static void showStationMenu(View view, Station station, ZeroArgAction onHidden,
                                       ZeroArgAction onOpenBlacklist, ZeroArgAction onUpdated,
                                       ThunkDispatcher thunkDispatcher, DispatchLambda dispatchLambda,
                                       StationPlaybackAction stationPlaybackAction,
                                       StationActionFunction stationActionFunction, BackgroundTask3 backgroundTask3,
                                       BackgroundTask3 saveAsTask, int mask) {
        // Bits in the mask mark optional arguments that fall back to null.
        ThunkDispatcher favoriteCheck = ((mask & 32) != 0) ? null : thunkDispatcher;
        DispatchLambda playAction = ((mask & 64) != 0) ? null : dispatchLambda;
        StationPlaybackAction playlistAction = ((mask & 128) != 0) ? null : stationPlaybackAction;
        StationActionFunction removeAction = ((mask & 256) != 0) ? null : stationActionFunction;
        BackgroundTask3 cutAction = ((mask & 512) != 0) ? null : backgroundTask3;
        BackgroundTask3 saveAsAction = ((mask & 1024) != 0) ? null : saveAsTask;
        Context context = view.getContext();
        // AppActivity is used only when the view's own context is one. Unlike the Activity lookup
        // further down, this does not unwrap ContextWrappers.
        AppActivity appActivity = context instanceof AppActivity ? (AppActivity) context : null;
        Context menuContext = appActivity != null ? appActivity : view.getContext();
        PopupMenu newInstance = PopupMenuCreator.newInstance(view, menuContext);
        if (playAction != null) {
            // Items use ids 1 to 7 with order values 0 to 6, so their relative order stays fixed
            // no matter which optional items are left out.
            newInstance.getMenu().add(0, 1, 0, R.string.btn_play);
        }
        // When a favourite check is supplied, its answer overrides RadioStationStore. The
        // favourite item is always added, with a label that depends on the answer.
        boolean booleanValue = favoriteCheck != null ? ((Boolean) favoriteCheck.invoke()).booleanValue() : RadioStationStore.isFavorite(station.getStationIdProperty());
        newInstance.getMenu().add(0, 2, 1, booleanValue ? R.string.radio_details_unfavorite : R.string.radio_action_add_to_favorites);
        if (cutAction != null) {
            newInstance.getMenu().add(0, 6, 2, R.string.cut_mp3);
        }
        if (saveAsAction != null) {
            newInstance.getMenu().add(0, 7, 3, R.string.recording_save_as_action);
        }
        // The playlist item appears only with an AppActivity. Its label depends on whether a
        // playlist action was supplied.
        if (appActivity != null) {
            newInstance.getMenu().add(0, 3, 4,
                    playlistAction == null ? R.string.radio_station_tile_add_playlist : R.string.menu_playlist);
        }
        if (removeAction != null) {
            newInstance.getMenu().add(0, 4, 5, R.string.remove_from_playlist);
        }
        // The blacklist item is added unconditionally. The click listener receives the callbacks
        // after mask filtering, so it sees null for every masked argument.
        newInstance.getMenu().add(0, 5, 6, R.string.blacklist_title);
        StationMenuClickListener stationMenuClickListener = new StationMenuClickListener(playAction, onUpdated, playlistAction,
                appActivity, view, station, removeAction, cutAction, saveAsAction, onHidden, onOpenBlacklist);
        // Showing a popup on a view that is hidden, detached or has no window token would fail, so
        // this case is logged and skipped.
        if (!view.isShown() || !view.isAttachedToWindow() || view.getWindowToken() == null) {
            AppLog.w("RADIO_BLACKLIST_TRACE",
                    "package:mine event=popup_show_skipped source=station reason=invalid_anchor");
            return;
        }
        Context baseContext = view.getContext();
        Activity activity = null;
        // Walks the ContextWrapper chain down to the first Activity. If the chain ends without
        // one, activity stays null and the popup is still shown.
        while (true) {
            if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
                break;
            } else if (!(baseContext instanceof ContextWrapper)) {
                break;
            } else {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
        }
        if (activity == null || (!activity.isFinishing() && !activity.isDestroyed())) {
            try {
                PopupMenuCreator.showThemedListPopup(view, newInstance.getMenu(), stationMenuClickListener,
                        menuContext);
            } catch (Throwable th) {
                // BadTokenException and IllegalStateException, which can arise when the window
                // goes away, are logged and swallowed. Any other Throwable is rethrown unchanged
                // through sneakyThrow.
                if (th instanceof WindowManager.BadTokenException ? true : th instanceof IllegalStateException) {
                    AppLog.w("RADIO_BLACKLIST_TRACE",
                            "package:mine event=popup_show_failed source=station message="
                                    + sanitizeForLog(th.getMessage()));
                } else {
                    throw sneakyThrow(th);
                }
            }
        } else {
            AppLog.w("RADIO_BLACKLIST_TRACE",
                    "package:mine event=popup_show_skipped source=station reason=activity_not_running");
        }
    }

    public static void showBlacklistSnackbar(ZeroArgAction onOpenBlacklist, View view, String entryId) {
        Object boxDrawerCloseBody;
        try {
            // The snackbar is anchored on the root's android.R.id.content view when one exists,
            // and otherwise on the given view.
            View rootView = view.getRootView();
            View content = rootView != null ? rootView.findViewById(android.R.id.content) : null;
            Snackbar makeStyledSnackbarRes = RadioStationUtils.makeStyledSnackbarRes(
                    content == null ? view : content,
                    R.string.radio_blacklist_hidden_confirmation, -2);
            // The open action is added only when a callback exists. The dismiss view and the
            // colours are always applied.
            if (onOpenBlacklist != null) {
                makeStyledSnackbarRes.setAction(R.string.radio_blacklist_open_action,
                        new ClickListener2(10, onOpenBlacklist));
            }
            addDismissAction(makeStyledSnackbarRes, view, entryId);
            applySnackbarColors(makeStyledSnackbarRes, view);
            // A toast with the same confirmation text is shown alongside the snackbar.
            RadioStreamUtils.makeToastFromResource(view.getContext(), R.string.radio_blacklist_hidden_confirmation,
                    0).show();
            makeStyledSnackbarRes.show();
            boxDrawerCloseBody = AppLog.d("RADIO_BLACKLIST_TRACE",
                    "package:mine event=blacklist_snackbar_shown entryId=" + sanitizeForLog(entryId));
        } catch (Throwable th) {
            // Any Throwable from building, styling or showing the snackbar leads to the error log
            // and the same toast used for a failed hide.
            boxDrawerCloseBody = new Result.Failure(th);
        }
        Throwable failure = ResultUtils.extractFailure(boxDrawerCloseBody);
        if (failure != null) {
            AppLog.e("RADIO_BLACKLIST_TRACE",
                    Logger2.concat("package:mine event=blacklist_snackbar_failed entryId=", sanitizeForLog(entryId),
                            " message=", sanitizeForLog(failure.getMessage())),
                    failure);
            RadioStreamUtils.makeStyledToast(view.getContext(), "Couldn't save to blacklist", 0).show();
        }
    }

    @Override
    public void accept(Object clientObject, Object resultSource) throws RemoteException {
        // Completes the task with the value returned by client.zzA().
        zzaz client = (zzaz) clientObject;
        ((TaskCompletionSource) resultSource).setResult(client.zzA());
    }

    public long currentTimeNanos() {
        // The source clock only has millisecond precision, so the last six digits of the result
        // are always zero. For example, 1 ms gives 1,000,000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public Object apply(Object obj) {
        ((ResourceHandle) obj).close();
        return null;
    }

    @Override
    public Object create(ComponentContainer httpRequestBuilder) {
        // Looks up the Executor qualified with @Blocking in the component container and wraps it
        // as a coroutine dispatcher.
        Object executor = httpRequestBuilder.get(Qualified.qualified(Blocking.class, Executor.class));
        return ExecutorsKt.from((Executor) executor);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The class has no instance fields, so these instances differ only in identity. Static fields
     * initialise in textual order, so the instances above the static block exist before the
     * comparators, and the ones after it are created afterwards.
     */
    public static final RadioBlacklistUi instanceI = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceP = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceQ = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceR = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceS = new RadioBlacklistUi();
    public static final KeyedComparator sortKeyComparatorB;
    public static final KeyedComparator sortKeyComparator2R;

    static {
        // sortKeyComparatorB nests three KeyedComparator layers around CountingTransform(13),
        // while sortKeyComparator2R puts one layer around CountingTransform(14).
        CountingTransform sortKeyTransformA = new CountingTransform(13);
        KeyedComparator sortKeyComparator = new KeyedComparator(sortKeyTransformA, 21);
        KeyedComparator sortKeyTransformB = new KeyedComparator(sortKeyComparator, 22);
        sortKeyComparatorB = new KeyedComparator(sortKeyTransformB, 23);
        CountingTransform sortKeyComparator2 = new CountingTransform(14);
        sortKeyComparator2R = new KeyedComparator(sortKeyComparator2, 24);
    }

    public static final RadioBlacklistUi instanceV = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceW = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceX = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceY = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceZ = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceA = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceB = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceC = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceD = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceE = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceF = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceG = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceH = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceIi = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceJ = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceK = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceL = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceM = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceN = new RadioBlacklistUi();
    public static final RadioBlacklistUi instanceO = new RadioBlacklistUi();
}
