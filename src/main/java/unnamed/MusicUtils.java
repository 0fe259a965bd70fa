/*
 * Gathers static helpers used around the player: choosing, matching and syncing radio stations;
 * clamping and range helpers; colour-state lists and drawable loading; tag field building; SQLite
 * reads of the song blacklist and folder tables; and assembly of the WorkManager runtime. Most
 * helpers are independent functions of their arguments. loadDrawable clears the volatile
 * themedDrawablesSupported flag after a NoClassDefFoundError, so later calls skip the themed path.
 * resolveSelection and the short aliases near the end rely on the coercion helpers. Background
 * work goes through BackgroundTasks for playlist sync and a new named thread for the playlist
 * dialog; the abstract members leave atomic slot updates to subclasses.
 */
package unnamed;

import kotlin.text.StringsKt;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.google.android.gms.internal.cast.zzwa;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import kotlin.sequences.Sequence;

public abstract class MusicUtils {
    public static CachedState cachedState;
    /** The player the player factory built last; the radio screens read its state from here. */
    public static final SharedPlayer sharedPool = new SharedPlayer();
    /**
     * Read by loadDrawable on every call; set to false after a NoClassDefFoundError and never set
     * back to true here, so one failure turns off the themed path for the life of the process.
     */
    public static volatile boolean themedDrawablesSupported = true;
    public static final IndexedAction SHARED_ACTION = new IndexedAction(14);
    /**
     * State sets used as lookups into ColorStateLists by createRippleColors and orTransparent; a
     * set lists the states that are active at the same time.
     */
    public static final int[] PRESSED_STATE = {16842919};
    public static final int[] FOCUSED_STATE = {16842908};
    public static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    public static final int[] SELECTED_STATE = {16842913};
    public static final int[] ENABLED_PRESSED_STATE = {16842910, 16842919};

    // Picks the start index of the current station, falling back to the requested index.
    public static PlaylistSelection resolveSelection(PlaylistRequest request) {
        Station current = request.current;
        List stations = request.stations;
        // An empty list is treated like a missing one, so the selection always has at least the
        // current station to point at.
        if (((Collection) stations).isEmpty()) {
            stations = null;
        }
        if (stations == null) {
            stations = kotlin.collections.CollectionsKt.listOf(current);
        }
        int fallbackIndex = request.fallbackIndex;
        int index = 0;
        if (!stations.isEmpty()) {
            String currentId = current.getStationIdProperty();
            int foundIndex = -1;
            if (currentId != null) {
                // A blank id counts as no id: no search is made and the fallback index is used.
                if (StringsKt.isBlank(currentId)) {
                    currentId = null;
                }
                if (currentId != null) {
                    int position = 0;
                    // Linear search by id; with duplicate ids the first match wins.
                    for (Station station : (List<Station>) stations) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(station.getStationIdProperty(), currentId)) {
                            foundIndex = position;
                            break;
                        }
                        position++;
                    }
                }
            }
            // The index is clamped into the list: with 4 stations and no id match, a fallback of 9
            // becomes 3 and a fallback of -2 becomes 0.
            index = coerceInInt(foundIndex >= 0 ? foundIndex : fallbackIndex, 0, stations.size() - 1);
        }
        Station previous = request.previous;
        String previousId = previous != null ? previous.getStationIdProperty() : null;
        String stationId = current.getStationIdProperty();
        // Missing previous or current ids are stored as empty strings, not null.
        return new PlaylistSelection(index, previousId == null ? "" : previousId,
                stationId != null ? stationId : "", stations);
    }

    // Returns the longest mapped value among the entries that match the given key.
    public static String findLongestMatch(LinkedHashMap map, String key) {
        Sequence entries = kotlin.collections.CollectionsKt.asSequence((Iterable) map.entrySet());
        // Entries are visited in the map's insertion order; the filtering sequence keeps only
        // those for which the predicate returns true.
        MatchPredicate predicate = new MatchPredicate(key, 1);
        Sequence mapped = new kotlin.sequences.FilteringSequence(entries, true, predicate);
        kotlin.jvm.functions.Function1 transform = new EntryMapper(0);
        Iterator iterator = mapped.iterator();
        Object longest;
        // No matching entry gives null.
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            longest = transform.invoke(iterator.next());
            if (iterator.hasNext()) {
                int maxLength = ((String) longest).length();
                do {
                    Object candidate = transform.invoke(iterator.next());
                    int length = ((String) candidate).length();
                    // Strict comparison, so among values of equal length the first one met is
                    // kept: "ab", "cd", "abc" gives "abc", while "ab", "cd" gives "ab".
                    if (maxLength < length) {
                        longest = candidate;
                        maxLength = length;
                    }
                } while (iterator.hasNext());
            }
        }
        return (String) longest;
    }

    /**
     * A non-null list is returned as it is; null gives a single-colour list of 0, which is fully
     * transparent in every state.
     */
    public static ColorStateList orTransparent(ColorStateList colors) {
        if (colors != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colors.getDefaultColor()) == 0) {
                Color.alpha(colors.getColorForState(ENABLED_PRESSED_STATE, 0));
            }
            return colors;
        }
        return ColorStateList.valueOf(0);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    public static void setTooltipText(View view, CharSequence text) {
        // API 26 and above hands the tooltip to the platform; older versions use AppCompat's
        // long-click and hover handler, which drops a pending tooltip for this view and hides or
        // removes its listeners for empty text.
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, text);
    }

    /**
     * Hands the stations that carry an id to a background task named "radio-playlist-list"; when
     * no station has a non-empty id, nothing is scheduled.
     */
    public static final void syncPlaylistStations(PlaylistSink sink, PlaylistRef playlist, List stations) {
        ArrayList withIds = new ArrayList<>();
        for (Object item : (Iterable) stations) {
            String stationId = ((Station) item).getStationIdProperty();
            // Stations with a null or empty id are left out of both lists passed on.
            if (stationId != null && stationId.length() != 0) {
                withIds.add(item);
            }
        }
        if (!withIds.isEmpty()) {
            ArrayList ids = new ArrayList<>();
            for (int i = 0; i < withIds.size(); i++) {
                String stationId = ((Station) withIds.get(i)).getStationIdProperty();
                if (stationId != null) {
                    ids.add(stationId);
                }
            }
            ArrayList nonEmptyIds = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                Object id = ids.get(i);
                if (((String) id).length() > 0) {
                    nonEmptyIds.add(id);
                }
            }
            if (!nonEmptyIds.isEmpty()) {
                // The task receives the id strings and the matching stations, both in station
                // order.
                BackgroundTasks.execute("radio-playlist-list", new PlaylistSyncTask(playlist, sink, nonEmptyIds, withIds, 2));
            }
        }
    }

    /**
     * Re-steps a progression: first and last are kept, and the sign of the new step follows the
     * old direction. From 10 downTo 1 with step 3, this gives 10, 7, 4, 1; from 1..10 with step 4,
     * it gives 1, 5, 9, because fromClosedRange recomputes the last element. A step of zero or
     * below throws.
     */
    public static kotlin.ranges.IntProgression step(int step, kotlin.ranges.IntProgression span) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = span.getFirst();
        int last = span.getLast();
        int signedStep = span.getStep() <= 0 ? -step : step;
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, signedStep);
    }

    /**
     * Null gives ""; otherwise leading and trailing whitespace is stripped, so "  a b " becomes "a
     * b".
     */
    public static String trimOrEmpty(String s) {
        String trimmed;
        if (s != null) {
            trimmed = StringsKt.trim((CharSequence) s).toString();
        } else {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }

    /**
     * Builds the half-open range from i up to i2: (3, 6) gives 3..5 and (5, 5) gives the empty
     * 5..4. When i2 is Int.MIN_VALUE, i2 - 1 would wrap to Int.MAX_VALUE, so the empty range is
     * returned instead.
     */
    public static kotlin.ranges.IntRange toExclusiveRange(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        return new kotlin.ranges.IntRange(i, i2 - 1);
    }

    /**
     * Finishes a set built in insertion order: an empty one gives the shared empty set.
     */
    public static java.util.Set filterNonEmpty(LongArrayBuilder set) {
        return set.isEmpty() ? java.util.Collections.emptySet() : set;
    }

    /**
     * The tag values the song's media store record gives, the fallback for fields its file leaves
     * blank; totals, lyrics and comment are left empty, and an unknown year, track or disc (0) too.
     */
    public static TagValues buildStationRecord(Song song) {
        return new TagValues(song.title, song.album != null ? song.album.name : null,
                song.artist != null ? song.artist.name : null,
                song.albumArtist != null ? song.albumArtist.name : null, song.genre,
                song.year > 0 ? String.valueOf(song.year) : "",
                song.trackNumber > 0 ? String.valueOf(song.trackNumber) : "", "",
                song.discNumber > 0 ? String.valueOf(song.discNumber) : "", "", "", "");
    }

    public static Set finishSet(kotlin.collections.builders.SetBuilder set) {
        // The backing map is frozen in both cases. With no entries the shared empty set is
        // returned, not the set passed in (kotlin's SetBuilder.build).
        return set.build();
    }

    /**
     * Clamps d into [d2, 1.0] and throws when d2 is above 1. With d2 = 0, 1.4 gives 1.0 and -0.2
     * gives 0. A NaN d comes back unchanged because every comparison with it is false.
     */
    public static double coerceInUnit(double d, double d2) {
        if (d2 > 1.0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum 1.0 is less than minimum "
                    + d2 + ".");
        }
        if (d < d2) {
            return d2;
        }
        if (d > 1.0) {
            return 1.0;
        }
        return d;
    }

    /**
     * Clamps value into [min, max] and throws when min exceeds max; a NaN value passes through
     * because no comparison with it holds.
     */
    public static float coerceInFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Clamps i into [i2, i3]; for example 7 in [0, 3] gives 3. An inverted range such as (5, 0,
     * -1), which an empty list's size - 1 would produce, throws instead of returning a value.
     */
    public static int coerceInInt(int i, int i2, int i3) {
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3
                    + " is less than minimum " + i2 + ".");
        }
        if (i < i2) {
            return i2;
        }
        if (i > i3) {
            return i3;
        }
        return i;
    }

    /**
     * Same clamp against an IntRange, for example 12 in 0..9 gives 9; an empty range such as 5..4
     * throws.
     */
    public static int coerceInInt(int i, kotlin.ranges.IntRange range) {
        int last = range.getLast();
        int first = range.getFirst();
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (i < first) {
            return first;
        }
        return i > last ? last : i;
    }

    /**
     * Long version of the clamp; min above max throws.
     */
    public static long coerceInLong(long j, long j2, long j3) {
        if (j2 > j3) {
            throw new IllegalArgumentException(StringHelpers.startBuilder("Cannot coerce value to an empty range: maximum ", j3,
                    " is less than minimum ").append(j2).append('.').toString());
        }
        if (j < j2) {
            return j2;
        }
        if (j > j3) {
            return j3;
        }
        return j;
    }

    /**
     * Builds the station's URI list in order: the trimmed main URI first, then each trimmed entry
     * of uriArrayList. Null, blank and already-listed texts are skipped, so " s1 " with [s1, null,
     * s2] gives [s1, s2]. The duplicate check is exact and case-sensitive; a null station gives an
     * empty list.
     */
    public static ArrayList<String> collectStationUris(Station station) {
        ArrayList<String> uris = new ArrayList<>();
        if (station != null) {
            String mainUri = trimOrEmpty(station.uriString);
            if (mainUri.length() > 0) {
                uris.add(mainUri);
            }
            ArrayList<Uri> uriArrayList = station.uriArrayList;
            if (uriArrayList != null) {
                for (int i = 0; i < uriArrayList.size(); i++) {
                    Uri uri = uriArrayList.get(i);
                    String uriText = trimOrEmpty(uri != null ? uri.toString() : null);
                    if (uriText.length() > 0 && !uris.contains(uriText)) {
                        uris.add(uriText);
                    }
                }
            }
        }
        return uris;
    }

    /**
     * Runs a CombineBlock built from the flows in a FlowScopeCoroutine tied to the caller's
     * continuation. The caller suspends until the block and any children it starts are finished.
     */
    public static final Object executeInScope(Continuation continuation, ValueFlow flow, ZeroArgAction action, Function3 combiner, Flow[] flows) {
        CombineBlock block = new CombineBlock(null, flow, action, combiner, flows);
        FlowScopeCoroutine scope = new FlowScopeCoroutine(continuation, continuation.getContext());
        // The block starts at once in the caller's thread. The suspension marker is passed up, and
        // any other result is replaced by Unit.INSTANCE.
        Object result = kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(scope, scope, block);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The order of entries matters, because a ColorStateList uses the first spec that matches:
     * selected wins over focused, and StateSet.NOTHING matches everything, so it must come last.
     * The selected entry takes the selected-and-pressed colour, and the default entry takes the
     * pressed colour. Each colour has its alpha doubled by stateColor.
     */
    public static ColorStateList createRippleColors(ColorStateList colors) {
        int[][] states = new int[3][];
        int[] values = new int[3];
        states[0] = SELECTED_STATE;
        values[0] = stateColor(colors, SELECTED_PRESSED_STATE);
        states[1] = FOCUSED_STATE;
        values[1] = stateColor(colors, FOCUSED_STATE);
        states[2] = StateSet.NOTHING;
        values[2] = stateColor(colors, PRESSED_STATE);
        return new ColorStateList(states, values);
    }

    public static TextView createOptionView(Context context, int textColor, int hintColor, String text) {
        // The background mixes the theme's accent into the card colour at an 8% weight.
        int background = ColorMath.blend(RadioStationUtils.getSurfaceColor(context), 0.08F, RadioStationUtils.getPrimaryColor(context));
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(16.0F);
        // dpToPx converts each size for the screen density: a 56dp minimum height, 16dp padding
        // and an 8dp gap between icon and text.
        view.setMinHeight(dpToPx(context, 56));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackground(RadioStationUtils.createCardDrawable(background, context));
        int vertical = dpToPx(context, 16);
        int horizontal = dpToPx(context, 16);
        // setPadding takes left, top, right, bottom, so the horizontal value goes to the sides.
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setCompoundDrawablePadding(dpToPx(context, 8));
        view.setHintTextColor(hintColor);
        return view;
    }

    /**
     * Assembles the background-work runtime. It wraps the configured executor, opens the
     * WorkDatabase through Room, and builds the constraint trackers and the processor. It returns
     * all of these together with two schedulers: the system job scheduler and a greedy in-process
     * one.
     */
    public static final WorkRuntime createWorkRuntime(Context context, androidx.work.Configuration settings) {
        WorkManagerTaskExecutor taskRunner = new WorkManagerTaskExecutor(settings.getTaskExecutor());
        Context applicationContext = context.getApplicationContext();
        SerialRunner serialRunner = taskRunner.serialExecutor;
        androidx.work.Clock clock = settings.getClock();
        // A true resource value gives an in-memory database that allows main-thread queries.
        // Otherwise the file "androidx.work.workdb" is opened through WorkOpenHelperFactory.
        boolean useInMemoryDatabase = context.getResources().getBoolean(R.bool.workmanager_test_configuration);
        androidx.room.RoomDatabase.Builder builder;
        if (useInMemoryDatabase) {
            builder = androidx.room.Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase.class);
            builder.allowMainThreadQueries();
        } else {
            builder = androidx.room.Room.databaseBuilder(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.openHelperFactory(new WorkOpenHelperFactory(applicationContext));
        }
        // Room runs its queries on the serial executor, so database work runs one task at a time
        // in submission order.
        builder.setQueryExecutor((java.util.concurrent.Executor) serialRunner);
        androidx.work.impl.CleanupCallback callback = new androidx.work.impl.CleanupCallback(clock);
        builder.addCallback(callback);
        // Room chains these steps to go from the stored schema version to the current one.
        builder.addMigrations(androidx.work.impl.Migration_1_2.INSTANCE);
        builder.addMigrations(new androidx.work.impl.RescheduleMigration(applicationContext, 2, 3));
        builder.addMigrations(androidx.work.impl.Migration_3_4.INSTANCE);
        builder.addMigrations(androidx.work.impl.Migration_4_5.INSTANCE);
        builder.addMigrations(new androidx.work.impl.RescheduleMigration(applicationContext, 5, 6));
        builder.addMigrations(androidx.work.impl.Migration_6_7.INSTANCE);
        builder.addMigrations(androidx.work.impl.Migration_7_8.INSTANCE);
        builder.addMigrations(androidx.work.impl.Migration_8_9.INSTANCE);
        builder.addMigrations(new androidx.work.impl.WorkMigration9To10(applicationContext));
        builder.addMigrations(new androidx.work.impl.RescheduleMigration(applicationContext, 10, 11));
        builder.addMigrations(androidx.work.impl.Migration_11_12.INSTANCE);
        builder.addMigrations(androidx.work.impl.Migration_12_13.INSTANCE);
        builder.addMigrations(androidx.work.impl.Migration_15_16.INSTANCE);
        builder.addMigrations(androidx.work.impl.Migration_16_17.INSTANCE);
        // Any upgrade for which the listed migrations give no path, and any downgrade, makes Room
        // drop and recreate the tables, so the stored work is lost.
        builder.fallbackToDestructiveMigration();
        builder.fallbackToDestructiveMigrationOnDowngrade();
        WorkDatabase database = (WorkDatabase) builder.build();
        androidx.work.impl.constraints.trackers.Trackers trackers = new androidx.work.impl.constraints.trackers.Trackers(Objects.requireNonNull(context.getApplicationContext()), taskRunner);
        androidx.work.impl.Processor processor = new androidx.work.impl.Processor(context.getApplicationContext(), settings, taskRunner, database);
        WorkRuntimeCompanion companion = WorkRuntimeCompanion.INSTANCE;
        BackgroundTaskExecutor taskExecutor = (BackgroundTaskExecutor) taskRunner;
        int schedulerMarker = WorkSchedulers.VERSION;
        androidx.work.impl.background.systemjob.SystemJobScheduler jobScheduler = new androidx.work.impl.background.systemjob.SystemJobScheduler(context, database, settings);
        // The system job service component is enabled before the job scheduler is put in the list.
        androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        androidx.work.Logger.get();
        // Schedulers are listed with the system job scheduler first and the greedy scheduler
        // second; both are given the same settings.
        List schedulers = (List) kotlin.collections.CollectionsKt.listOf(new androidx.work.impl.Scheduler[]{jobScheduler,
                new androidx.work.impl.background.greedy.GreedyScheduler(context, settings, trackers, processor, new androidx.work.impl.WorkLauncherImpl(processor, taskExecutor), taskExecutor)});
        return new WorkRuntime(context.getApplicationContext(), settings, taskRunner, database, schedulers, processor, trackers);
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 1.5, 5dp is 7.5 + 0.5, giving 8; at 2.75, 16dp gives 44.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    // Walks the per-version trees from start towards end and collects the entries on the way.
    public static final List collectTreeRange(RangeIndex index, int i, int i2) {
        // Equal ends give an empty list, not null.
        if (i == i2) {
            return EmptyList.INSTANCE;
        }
        boolean z = i2 > i;
        ArrayList arrayList = new ArrayList<>();
        // Each pass moves i to a key of the tree stored at i. Moving forward, keys are tried in
        // descending order, so the farthest key in (i, i2] is taken. Moving back, keys are tried
        // in ascending order, so the farthest key in [i2, i) is taken.
        while (z ? i < i2 : i > i2) {
            LinkedHashMap trees = index.trees;
            ValuePair candidates;
            if (z) {
                TreeMap map = (TreeMap) trees.get(i);
                if (map != null) {
                    NavigableSet keys = map.descendingKeySet();
                    candidates = new ValuePair(map, keys);
                } else {
                    candidates = null;
                }
            } else {
                TreeMap map = (TreeMap) trees.get(i);
                if (map != null) {
                    Set keys = map.keySet();
                    candidates = new ValuePair(map, keys);
                } else {
                    candidates = null;
                }
            }
            // A position without a tree means no path exists, and null is returned instead of a
            // partial list.
            if (candidates == null) {
                return null;
            }
            Map targets = (Map) candidates.first;
            Iterator iterator = ((Iterable) candidates.second).iterator();
            boolean z2;
            while (true) {
                if (!iterator.hasNext()) {
                    z2 = false;
                    break;
                }
                int intValue2 = ((Number) iterator.next()).intValue();
                // The key is skipped when it lies outside the step window. Forward from 1 to 4
                // with keys {2, 3, 5}: 5 is past 4 and is skipped, 3 is taken, and i becomes 3.
                if (z ? i + 1 > intValue2 || intValue2 > i2 : i2 > intValue2 || intValue2 >= i) {
                    continue;
                }
                Object target = targets.get(intValue2);
                Objects.requireNonNull(target);
                arrayList.add(target);
                z2 = true;
                i = intValue2;
                break;
            }
            // No usable key at this position means the walk is stuck, so null is returned.
            if (!z2) {
                return null;
            }
        }
        return arrayList;
    }

    /**
     * Opens the add-to-playlist dialog for the stations: the playlists are loaded off the main
     * thread, then the dialog, or a failure toast, shows on the UI thread.
     */
    public static void fetchRadioPlaylist(FragmentActivity activity, RadioPlaylistRepo repository, List stations) {
        // The dialog thread gets its own copy of the station list.
        ArrayList stationList = new ArrayList(stations);
        ArrayList stationIds = new ArrayList();
        for (Object station : stationList) {
            String stationId = ((Station) station).getStationIdProperty();
            // Stations without an id stay in stationList but add nothing to stationIds, so the two
            // lists can differ in length.
            if (stationId != null) {
                stationIds.add(stationId);
            }
        }
        DialogLambda load = new DialogLambda(repository, activity, stationIds, stationList, 2);
        // The load runs on a new named thread, not a pooled executor.
        new Thread(load::invoke, "radio-playlist-load").start();
    }

    /**
     * Unlike buildStationRecord, this dereferences artist, album and genre directly, so all three
     * must be non-null. A missing comment, and a year, track or disc of 0 or below, each become
     * "": year 0 gives "", and 1999 gives "1999".
     */
    public static TagFields toTagFields(TrackInfo track) {
        String title = track.title;
        String artist = track.artist.name;
        String album = track.album.name;
        String genre = track.genre.name;
        String comment = track.comment;
        if (comment == null) {
            comment = "";
        }
        int year = track.year;
        String yearText = year > 0 ? Integer.valueOf(year).toString() : null;
        if (yearText == null) {
            yearText = "";
        }
        int trackNumber = track.trackNumber;
        String trackText = trackNumber > 0 ? Integer.valueOf(trackNumber).toString() : null;
        if (trackText == null) {
            trackText = "";
        }
        int discNumber = track.discNumber;
        String discText = discNumber > 0 ? Integer.valueOf(discNumber).toString() : null;
        if (discText == null) {
            discText = "";
        }
        return new TagFields(title, artist, album, genre, comment, yearText, trackText, "", discText, "", "", "");
    }

    public static ArrayList loadSongBlacklist() {
        ArrayList entries = new ArrayList<>();
        MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        // Try-with-resources closes the helper when the read ends; the cursor is closed by hand
        // just below.
        try (SQLiteOpenHelper helper = new MusicDatabaseHelper(instance, "songblacklist.db", null, 1, 0)) {
            // No projection is given, so the values are read by column position: column 0 is taken
            // as the row id and column 1 as the song id. The result therefore depends on the
            // table's column order.
            Cursor cursor = helper.getReadableDatabase().query("songs", null, null, null, null, null, "_id ASC");
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    long songId = cursor.getLong(1);
                    BlacklistedSong song = new BlacklistedSong();
                    song.id = id;
                    song.songId = songId;
                    entries.add(song);
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            cursor.close();
        }
        return entries;
    }

    // Color for the given states with its alpha doubled (capped at 255).
    public static int stateColor(ColorStateList colors, int[] states) {
        int color;
        // A null list gives colour 0, whose alpha stays 0 after doubling. An alpha of 96 becomes
        // 192, while 160 would give 320 and is capped at 255.
        if (colors != null) {
            color = colors.getColorForState(states, colors.getDefaultColor());
        } else {
            color = 0;
        }
        return ColorMath.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Tries the AppCompat themed load first while themedDrawablesSupported is set. A
     * NoClassDefFoundError turns that path off and falls through to Resources.getDrawable. A
     * NotFoundException also falls through. An IllegalStateException is rethrown for this app's
     * own resources; for another package's resources, resourceContext.getDrawable is used instead.
     */
    public static Drawable loadDrawable(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (themedDrawablesSupported) {
                return loadThemedDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            themedDrawablesSupported = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return resourceContext.getDrawable(resId);
        } catch (Resources.NotFoundException e) {}
        // A null theme falls back to the resource context's own theme.
        Resources.Theme drawableTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        return resources.getDrawable(resId, drawableTheme);
    }

    public static ArrayList loadFolderList() {
        ArrayList folders = new ArrayList<>();
        MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        // Same read pattern as loadSongBlacklist: positional columns, rows ordered by _id, and the
        // cursor closed on failure with close errors suppressed.
        try (SQLiteOpenHelper helper = new MusicDatabaseHelper(instance, "folders.db", null, 1, 7)) {
            Cursor cursor = helper.getReadableDatabase().query("folders", null, null, null, null, null, "_id ASC");
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // Column 1 is read as the folder path, which relies on the table's column
                    // order.
                    String path = cursor.getString(1);
                    FolderEntry folder = new FolderEntry();
                    folder.id = id;
                    folder.path = path;
                    folders.add(folder);
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            cursor.close();
        }
        return folders;
    }

    public static final boolean isIndexEnabled(IndexRange indexRange, int i, int i2) {
        // A bounded range rejects i above i2, for example i = 5 with i2 = 3. Otherwise i must not
        // be excluded and the range must be active: i = 2 with excluded {2} gives false, and a
        // null excluded set excludes nothing.
        if (i > i2 && indexRange.bounded) {
            return false;
        }
        Set hiddenIndices = indexRange.excluded;
        return indexRange.active && (hiddenIndices == null || !hiddenIndices.contains(i));
    }

    public static Drawable loadThemedDrawable(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            // The override configuration has to be applied before anything reads resources from
            // the wrapper, so it directly follows the wrapper's creation. A null theme uses the
            // context as it is.
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    public static final void markBootstrapDone(Context context) {
        // Creates an empty marker file in the no-backup directory, which the platform leaves out
        // of auto backup. An existing file is left alone, so repeated calls are harmless.
        File file = new File(context.getNoBackupFilesDir(), "fresh_bootstrap_done_v1");
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {}
        }
    }

    // Same name and at least one matching country, genre or bitrate.
    public static boolean sameStationDetails(Station station, Station station2) {
        // The first station must be non-null because its fields are read. Names are compared
        // trimmed and lower-cased, and two blank names never match. Example: " Jazz FM " and "jazz
        // fm" with blank countries and genres "jazz" and "Jazz" match through the genre.
        if (station2 != null) {
            String name = normalizeLowerCase(station.name);
            String name2 = normalizeLowerCase(station2.name);
            if (name.length() != 0 && name2.length() != 0 && name.equals(name2)) {
                String country = normalizeLowerCase(station.cst);
                String country2 = normalizeLowerCase(station2.cst);
                // A blank country on the first station never counts as a match, even when the
                // other is also blank; the check moves on to genre and then bitrate.
                if (country.length() <= 0 || !country.equals(country2)) {
                    String genre = normalizeLowerCase(station.genre);
                    String genre2 = normalizeLowerCase(station2.genre);
                    if (genre.length() <= 0 || !genre.equals(genre2)) {
                        String bitrate = normalizeLowerCase(station.brbitrate);
                        String bitrate2 = normalizeLowerCase(station2.brbitrate);
                        if (bitrate.length() <= 0 || !bitrate.equals(bitrate2)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True when any URI of one station equals any URI of the other, as judged by
     * IntParser.sameText. A null second station, or either list being empty, gives false.
     */
    public static boolean sharesUri(Station station, Station station2) {
        if (station2 != null) {
            ArrayList collectStationUris = collectStationUris(station);
            ArrayList collectStationUris2 = collectStationUris(station2);
            if (!collectStationUris.isEmpty() && !collectStationUris2.isEmpty() && !collectStationUris.isEmpty()) {
                for (int i = 0; i < collectStationUris.size(); i++) {
                    String str = (String) collectStationUris.get(i);
                    if (collectStationUris2.isEmpty()) {
                        continue;
                    }
                    for (int j = 0; j < collectStationUris2.size(); j++) {
                        if (IntParser.sameText(str, (String) collectStationUris2.get(j))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static String normalizeLowerCase(String str) {
        // Null becomes "" and whitespace is trimmed before lower-casing, with Locale.US passed
        // rather than the device default.
        String trimmed = trimOrEmpty(str);
        Locale locale = Locale.US;
        return StringHelpers.toLowerCase(locale, trimmed, locale);
    }

    public static final void bindToLifecycle(LifecycleOwner host, Context context, ZeroArgAction action) {
        // The observer is given the application context, not the context passed in, together with
        // a Handler on the main looper.
        Context applicationContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        MainThreadObserver observer = new MainThreadObserver(handler, host, action, applicationContext);
        // androidx Lifecycle requires addObserver to be called on the main thread.
        host.getLifecycle().addObserver(observer);
    }

    /**
     * Does nothing by default, unlike applyFlag, which each concrete subclass has to supply.
     */
    public void updateFlag(boolean enabled) {}

    public abstract void applyFlag(boolean enabled);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean casWaiters(WaiterOwner owner, WaiterNode expect, WaiterNode update);

    public abstract boolean casListeners(zzwa future, ListenerNode expect, ListenerNode update);

    public abstract WaiterNode swapWaiters(zzwa future);

    public abstract ListenerNode swapListeners(zzwa future);

    public abstract boolean casValue(zzwa future, Object expect, Object update);

    public abstract boolean isReady();

    public static int coerceIn(int value, int min, int max) {
        // Same rules as coerceInInt: min above max throws.
        return coerceInInt(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        // Same rules as coerceInLong.
        return coerceInLong(value, min, max);
    }

    public static String formatDuration(long millis) {
        return CommonUtils.formatDuration(millis);
    }

    /** The range from start up to, not including, end. */
    public static kotlin.ranges.IntRange rangeUntil(int start, int end) {
        // Kotlin's until gives the empty range when end is Int.MIN_VALUE, like toExclusiveRange.
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
