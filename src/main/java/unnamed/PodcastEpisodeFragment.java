/*
 * Lists the episodes of one podcast or audiobook show, with search, sorting and paging, and adds a
 * built-in mini player for the episode that is playing or can be resumed. onCreate reads the show
 * and flags from the arguments. onViewCreated finds and builds the views and ends by calling
 * loadEpisodes, which starts the background load tasks. handleEpisodesLoaded takes a loaded
 * result, stores it, restores the show's saved sort and calls filterEpisodes, which sorts, picks a
 * page size and submits the first visibleCount items to the adapter. updateMiniPlayer turns
 * playback state, pendingStation and resumeStation into the player row; the store listener,
 * playShow, seeks, onStart and applyTheme all rerun it. View fields exist only between
 * onViewCreated and onDestroyView, so most uses null-check them first.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentCallbackBase;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.NavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.bumptech.glide.Glide;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

public final class PodcastEpisodeFragment extends BaseFragment {

    /**
     * How long after bufferingSince the mini player keeps its spinner up while the player is not
     * ready yet. updateMiniPlayer drops the hold, and resets bufferingSince to 0, once 12,000 ms
     * have passed or the player reports ready.
     */
    private static final long BUFFERING_HOLD_MS = 12000;
    /**
     * Number of sorted episodes submitted at first. filterEpisodes raises it when the selected
     * episode sits further down, so that episode lands inside the first page.
     */
    private static final int VISIBLE_COUNT = 80;
    /**
     * Growth of visibleCount per loadMore call; the result is capped at the size of
     * visibleEpisodes.
     */
    private static final int VISIBLE_COUNT_STEP = 80;

    public View sortRow;
    public TextView sortAction;
    public AppCompatImageButton sortOrderButton;
    public AppCompatImageButton scrollTopButton;
    public RecyclerView stationList;
    public NestedScrollView scrollView;
    public ProgressBar loadingProgress;
    public TextView emptyView;
    public LinearLayout playerLayout;
    public ImageView artwork;
    public TextView playerTitle;
    public TextView playerSubtitle;
    public ImageView previousButton;
    public ImageView playButton;
    public ProgressBar playLoadingBar;
    public ImageView nextButton;
    public TextView speedButton;
    public ImageView openNowPlayingButton;
    public LinearLayout seekRow;
    public SeekBar seekBar;
    public ImageView seekBackButton;
    public ImageView seekForwardButton;
    public LinearLayout timeRow;
    public TextView elapsedView;
    public TextView durationView;
    /**
     * Created in onViewCreated and set to null in onDestroyView. Paging, selection refresh and
     * theming skip it while it is null, and submitVisibleEpisodes then runs its callback directly.
     */
    public PodcastEpisodeAdapter adapter;
    /**
     * Episode with a saved playback position, chosen by resolveResumeStation. The mini player
     * falls back to it when nothing from this show is active, and auto-play starts it.
     */
    public Station resumeStation;
    /**
     * Show whose episodes are listed, taken as the first station parsed from the "show" argument.
     * It is null when that argument is missing or yields no station, and then loadEpisodes shows
     * the load-failed message at once.
     */
    public Station show;
    /**
     * Set once a load has scrolled the list to the selected episode, so later results in the same
     * load don't jump again; loadEpisodes clears it for the next load.
     */
    public boolean scrolledToCurrent;
    /**
     * Episode to highlight and scroll to, from the focus_episode_id argument (blank becomes null).
     * playShow clears it. While it is set, the resume episode is never auto-played.
     */
    public String focusEpisodeId;
    /**
     * Auto-play request from the arguments, and whether it has already been acted on. Together
     * they make handleEpisodesLoaded start the resume episode at most once per fragment instance,
     * however many loads finish.
     */
    public boolean autoPlayResume;
    public boolean autoPlayHandled;
    /**
     * When true, backing out of this screen reopens the podcast player if a podcast session is
     * still active.
     */
    public boolean returnToPodcastPlayer;
    /**
     * True while the user drags the seek bar, so updateMiniPlayer leaves the bar's progress alone
     * instead of moving the thumb under the finger.
     */
    public boolean userSeeking;
    /**
     * elapsedRealtime at which buffering began, or 0 when no hold applies; see BUFFERING_HOLD_MS
     * for how long it counts.
     */
    public long bufferingSince;
    public View headerView;
    /**
     * Episode the user just tapped, shown in the mini player before playback reports it.
     * pendingFromId keeps the ID that was playing at the tap, so updateMiniPlayer can tell "not
     * switched yet" from "switched to a third episode".
     */
    public Station pendingStation;
    private String pendingFromId;
    public ImageView backButton;
    public ImageView searchButton;
    public ImageView favoriteButton;
    public ImageView playlistButton;
    /**
     * Whether buffering feedback is on screen, so dismiss is only called on the coordinator when
     * something was actually shown.
     */
    public boolean bufferingFeedbackShown;
    public TextView headerTitle;
    /**
     * Kept so onDestroyView can unregister the same watcher instance from searchInput before the
     * view reference is dropped.
     */
    public DispatchingTextWatcher searchWatcher;
    public TextView headerSubtitle;
    /**
     * Set when the last load had an error or there was no show. filterEpisodes then shows the
     * load-failed text instead of the empty-show text when no episodes exist.
     */
    public boolean loadFailed;
    public AdMobBannerPromoView adBanner;
    /**
     * Counts loadEpisodes calls. Each call increments it and hands the new value to its watchdog
     * task, so that task knows which load it was started for.
     */
    public long loadGeneration;
    public View searchContainer;
    /**
     * Indefinite snackbar shown while a load keeps retrying. dismissRetrySnackbar and the
     * snackbar's own dismiss callback both clear it.
     */
    public Snackbar retrySnackbar;
    public EditText searchInput;
    public View searchCloseButton;
    /**
     * repositoryLazy uses Kotlin's default synchronized lazy mode, so the repository is created
     * once even if first reached from several threads. queueLazy uses NONE, without locking, and
     * is read only in playShow.
     */
    public final Lazy repositoryLazy;
    public final Lazy queueLazy;
    /**
     * Full loaded episode list. visibleEpisodes is its filtered and sorted view, and only the
     * first visibleCount items of that view reach the adapter.
     */
    public List episodes;
    public List visibleEpisodes;
    public int visibleCount;
    /**
     * Current sort, "date" or "name", with its direction. handleEpisodesLoaded restores both per
     * show from preferences, and saveSortPreference writes them back.
     */
    public String sortKey;
    public boolean sortAscending;
    /**
     * Main-thread handler shared by the store listener, the delayed play task, scrollRunnable and
     * the buffering coordinator. onDestroyView removes everything still queued on it.
     */
    public final Handler handler;
    public final RadioBufferingFeedbackCoordinator bufferingCoordinator;
    /**
     * Posted 300 ms after each playShow; any earlier pending post is removed first.
     */
    public final FragmentTask playRunnable;
    public final RadioStoreListener stationListener;
    /**
     * Posted in onStart and removed in onStop, so it is queued only while the fragment is started.
     */
    public final ProgressUpdateRunnable scrollRunnable;

    /**
     * Sets up fields only, since no views exist yet. The first page starts at one page in
     * ascending name order until a load restores the saved sort.
     */
    public PodcastEpisodeFragment() {
        LazyViewModelInitializer repositoryInit = new LazyViewModelInitializer(this, 0);
        repositoryLazy = LazyKt.lazy(repositoryInit);
        LazyViewModelInitializer queueInit = new LazyViewModelInitializer(this, 1);
        queueLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, queueInit);
        // Both lists start as the shared empty list, so size and isEmpty checks work before any
        // load has finished.
        visibleEpisodes = episodes = EmptyList.INSTANCE;
        visibleCount = VISIBLE_COUNT;
        sortKey = "name";
        sortAscending = true;
        // Bound to the main looper, so the listener's posts and the delayed tasks run on the UI
        // thread whichever thread posted them.
        handler = new Handler(Looper.getMainLooper());
        bufferingCoordinator = new RadioBufferingFeedbackCoordinator(handler);
        playRunnable = new FragmentTask(this, 2);
        // Store changes may come from any thread; the list and mini player follow on the main one.
        stationListener = () -> handler.post(() -> {
            resolveResumeStation();
            if (adapter != null) {
                adapter.refreshSelection();
            }
            updateMiniPlayer();
        });
        scrollRunnable = new ProgressUpdateRunnable(6, this);
    }

    /**
     * Depth-first search of a fragment list and each fragment's child fragments. It returns the
     * first RadioFragment met in pre-order, or null when none is found; an empty list returns null
     * at once.
     */
    public static RadioFragment findRadioFragmentIn(List list) {
        for (Fragment fragment : (List<Fragment>) list) {
            if (fragment instanceof RadioFragment) {
                return (RadioFragment) fragment;
            }
            List children = fragment.getChildFragmentManager().getFragments();
            RadioFragment found = findRadioFragmentIn(children);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Formats a playback rate for the speed button: two decimals in US locale, then zeros trimmed.
     * 1.5 prints "1.50x" and the "0x" replacement turns it into "1.5x". 2.0 prints "2.00x" and
     * loses ".00", giving "2x". 1.25 stays "1.25x", and exactly 1.0 returns "1x" directly.
     */
    public static String formatSpeed(float speed) {
        if (speed == 1.0F) {
            return "1x";
        }
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(
                String.format(Locale.US, "%.2fx", Arrays.copyOf(new Object[]{Float.valueOf(speed)}, 1)),
                ".00x", "x", false), "0x", "x", false), ".50x", ".5x", false);
    }

    /**
     * Renders milliseconds as M:SS, or H:MM:SS from one hour up. 3,725,000 ms is 3,725 s: 1 hour,
     * 2 minutes and 5 seconds give "1:02:05", while 65,000 ms gives "1:05". Negative input clamps
     * to "0:00".
     */
    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000L;
        if (totalSeconds < 0L) {
            totalSeconds = 0L;
        }
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    /**
     * True when any station has a vote count above 0, with a null count read as 0; an empty list
     * gives false. The result decides whether "date" is offered as a sort and used as the default.
     */
    public static boolean hasVotedStations(List list) {
        Iterable iterable = (Iterable) list;
        // The emptiness shortcut only applies to collections; any other iterable is simply walked.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Station station : (Iterable<Station>) iterable) {
                Integer voteCount = station.voteCount;
                if ((voteCount != null ? voteCount.intValue() : 0) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the station's ID and the store's current ID are both present, non-blank and
     * equal. A null station gives false.
     */
    public static boolean isActiveEpisode(Station station) {
        String stationIdProperty;
        if (station != null) {
            stationIdProperty = station.getStationIdProperty();
        } else {
            stationIdProperty = null;
        }
        String lastStationId = RadioStationStore.currentStationId();
        return stationIdProperty != null && !StringHelpers.isBlank(stationIdProperty) && lastStationId != null
                && !StringHelpers.isBlank(lastStationId) && stationIdProperty.equals(lastStationId);
    }

    /**
     * Compares against Configuration.ORIENTATION_LANDSCAPE, whose value is 2.
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == 2;
    }

    /**
     * A null or blank first ID never matches, not even an identical second one, so two episodes
     * without IDs are never treated as the same episode.
     */
    public static boolean idsEqual(String id, String other) {
        return id != null && !StringHelpers.isBlank(id) && id.equals(other);
    }

    // Natural order by name: runs of digits compare by numeric value, other characters case-insensitively.
    public static int compareByName(Station first, Station second) {
        String name = first.name;
        String empty = "";
        if (name == null) {
            name = "";
        }
        String otherName = second.name;
        if (otherName == null) {
            otherName = "";
        }
        // The two positions advance separately, because digit runs of different lengths are
        // consumed together as one token each.
        int pos = 0;
        int otherPos = 0;
        Integer result;
        int cmp;
        while (true) {
            int length = name.length();
            result = null;
            // When either name is used up, the one with more characters left sorts later. "ab"
            // against "abc" compares 0 left with 1 left and is negative. When both end at once the
            // result is 0, which sends the comparison on to the ID tie-break.
            if (pos >= length || otherPos >= otherName.length()) {
                cmp = kotlin.comparisons.ComparisonsKt.compareValues(name.length() - pos, otherName.length() - otherPos);
                break;
            }
            char ch = name.charAt(pos);
            char otherCh = otherName.charAt(otherPos);
            // Two digit runs compare as numbers. Leading zeros are stripped first. A shorter
            // number is smaller, equal lengths compare digit by digit, and equal values then
            // prefer the shorter raw run. "Ep 9" sorts before "Ep 10" because "9" is shorter than
            // "10". "Ep 7" sorts before "Ep 007" because the raw runs are 1 and 3 characters long.
            if (Character.isDigit(ch) && Character.isDigit(otherCh)) {
                int end;
                // Each scan stops at the first non-digit or the end of the name, leaving end and
                // otherEnd just past their runs.
                for (end = pos; end < name.length() && Character.isDigit(name.charAt(end)); end++) {}
                int otherEnd;
                for (otherEnd = otherPos; otherEnd < otherName.length() && Character.isDigit(otherName.charAt(otherEnd)); otherEnd++) {}
                // Stripping leading '0' turns "007" into "7"; an all-zero run such as "000" is
                // left blank and is replaced by "0".
                String digits = StringHelpers.trimStart(name.substring(pos, end), '0');
                boolean blank = StringHelpers.isBlank(digits);
                String otherDigits = "0";
                if (blank) {
                    digits = "0";
                }
                String trimmedOther = StringHelpers.trimStart(otherName.substring(otherPos, otherEnd), '0');
                if (!StringHelpers.isBlank(trimmedOther)) {
                    otherDigits = trimmedOther;
                }
                int lengthCmp = kotlin.comparisons.ComparisonsKt.compareValues(digits.length(), otherDigits.length());
                Number lengthResult = lengthCmp;
                if (lengthCmp == 0) {
                    lengthResult = null;
                }
                if (lengthResult != null) {
                    cmp = lengthResult.intValue();
                } else {
                    // Digit strings of equal length compare lexicographically in the same order as
                    // their numeric values, so no number parsing is needed and long runs can't
                    // overflow.
                    int valueCmp = kotlin.comparisons.ComparisonsKt.compareValues(digits, otherDigits);
                    Number valueResult = valueCmp;
                    if (valueCmp == 0) {
                        valueResult = null;
                    }
                    if (valueResult != null) {
                        cmp = valueResult.intValue();
                    } else {
                        int runCmp = kotlin.comparisons.ComparisonsKt.compareValues(end - pos, otherEnd - otherPos);
                        Number runResult = runCmp;
                        if (runCmp == 0) {
                            runResult = null;
                        }
                        // Identical runs: both positions jump past their runs and the comparison
                        // continues with what follows.
                        if (runResult == null) {
                            pos = end;
                            otherPos = otherEnd;
                            continue;
                        }
                        cmp = runResult.intValue();
                    }
                }
            } else {
                // Other characters compare after lowering case, so "a" and "A" tie and the loop
                // moves on to the next pair.
                int charCmp = kotlin.comparisons.ComparisonsKt.compareValues(Character.toLowerCase(ch), Character.toLowerCase(otherCh));
                Number charResult = charCmp;
                if (charCmp == 0) {
                    charResult = null;
                }
                if (charResult == null) {
                    pos++;
                    otherPos++;
                    continue;
                }
                cmp = charResult.intValue();
            }
            break;
        }
        Integer boxed = cmp;
        if (cmp != 0) {
            result = boxed;
        }
        if (result != null) {
            return result;
        }
        // Names that compare equal fall back to the station IDs, with null IDs read as empty.
        // Distinct IDs therefore still give a fixed order for same-named episodes.
        String stationIdProperty = first.getStationIdProperty();
        String firstId = stationIdProperty == null ? "" : stationIdProperty;
        String otherId = second.getStationIdProperty();
        return kotlin.comparisons.ComparisonsKt.compareValues(firstId, otherId != null ? otherId : empty);
    }

    /**
     * Identity string for a station. It is the trimmed ID when that is not blank, else the trimmed
     * URI when that is not blank, else the trimmed name, or "" when the name is null too.
     */
    public static String stationKey(Station station) {
        String stationIdProperty = station.getStationIdProperty();
        String key = null;
        if (stationIdProperty != null) {
            String trimmedId = StringHelpers.trim(stationIdProperty).toString();
            if (trimmedId != null) {
                if (StringHelpers.isBlank(trimmedId)) {
                    trimmedId = null;
                }
                if (trimmedId != null) {
                    return trimmedId;
                }
            }
        }
        String uriString = station.uriString;
        if (uriString != null) {
            String trimmedUri = StringHelpers.trim(uriString).toString();
            if (trimmedUri != null && !StringHelpers.isBlank(trimmedUri)) {
                key = trimmedUri;
            }
        }
        if (key == null) {
            String name = station.name;
            return StringHelpers.trim(name == null ? "" : name).toString();
        }
        return key;
    }

    /**
     * Per-show suffix for the sort preference keys: the hex form of String.hashCode of the first
     * non-blank of ID and URI, else of the name ("" when null). Unlike stationKey nothing is
     * trimmed, so an ID with surrounding spaces gives a different suffix than its trimmed form.
     */
    public static String sortPreferenceKey(Station station) {
        String stationIdProperty = station.getStationIdProperty();
        String uri = null;
        if (stationIdProperty != null) {
            if (StringHelpers.isBlank(stationIdProperty)) {
                stationIdProperty = null;
            }
            if (stationIdProperty != null) {
                return Integer.toHexString(stationIdProperty.hashCode());
            }
        }
        String uriString = station.uriString;
        if (uriString != null && !StringHelpers.isBlank(uriString)) {
            uri = uriString;
        }
        if (uri == null) {
            stationIdProperty = station.name;
            if (stationIdProperty == null) {
                stationIdProperty = "";
            }
        } else {
            stationIdProperty = uri;
        }
        return Integer.toHexString(stationIdProperty.hashCode());
    }

    /**
     * Looks for the hosting RadioFragment up the parent chain first, then anywhere in the
     * activity's fragment tree. It returns null when neither has one, and callers then skip
     * navigation. requireActivity throws when the fragment is not attached.
     */
    public final RadioFragment findParentRadioFragment() {
        for (Fragment parentFragment = getParentFragment(); parentFragment != null; parentFragment = parentFragment.getParentFragment()) {
            if (parentFragment instanceof RadioFragment) {
                return (RadioFragment) parentFragment;
            }
        }
        List fragments = requireActivity().getSupportFragmentManager().getFragments();
        return findRadioFragmentIn(fragments);
    }

    /**
     * Resets both scroll containers, since the list may scroll on its own or sit inside the
     * NestedScrollView. The scroll-to-top button is hidden either way. Nothing happens once the
     * fragment is detached.
     */
    public final void scrollToTop() {
        if (isAdded()) {
            RecyclerView list = stationList;
            NestedScrollView scroll = scrollView;
            if (scroll != null) {
                scroll.scrollTo(0, 0);
                View scrollTop = scrollTopButton;
                if (scrollTop != null) {
                    scrollTop.setVisibility(View.GONE);
                }
            }
            if (list != null) {
                // stopScroll halts a running fling first; otherwise the fling could keep moving
                // the list after the jump to the top.
                list.stopScroll();
                RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // An offset of 0 puts the first row flush with the top. scrollToPosition, the
                    // fallback for other managers, only makes that row visible.
                    manager.scrollToPositionWithOffset(0, 0);
                } else {
                    list.scrollToPosition(0);
                }
                View scrollTop = scrollTopButton;
                if (scrollTop != null) {
                    scrollTop.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The first call creates the repository through repositoryLazy; later calls return the same
     * instance.
     */
    public final PodcastLibraryRepository getRepository() {
        return (PodcastLibraryRepository) repositoryLazy.getValue();
    }

    /**
     * Hides the soft keyboard for the window the input belongs to. Without a context or an input
     * method service, nothing happens.
     */
    public final void hideKeyboard(EditText input) {
        Context context = getContext();
        InputMethodManager manager = null;
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService("input_method");
        } else {
            systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Starts a fresh episode load for show. With no show it hides the spinner, submits an empty
     * page, sets loadFailed and shows a retryable failure message. Otherwise it clears the error
     * and retry state, shows the spinner, hides the empty view, search box and sort row until a
     * result arrives, and launches a watchdog carrying this load's generation plus the loader,
     * which gets the application context and the start time.
     */
    public final void loadEpisodes() {
        Station show = this.show;
        if (show == null) {
            View progress = loadingProgress;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            EmptyList empty = EmptyList.INSTANCE;
            episodes = empty;
            visibleEpisodes = empty;
            PodcastEpisodeAdapter adapter = this.adapter;
            if (adapter != null) {
                // An empty copy is submitted so rows from an earlier show don't stay on screen.
                adapter.listStore.submitList(new ArrayList<>(empty), new AdapterCallbackRunnable(adapter, null, 21));
            }
            loadFailed = true;
            String message = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_load_failed);
            showEmptyMessage(message, false, true);
            return;
        }
        Context applicationContext = requireContext().getApplicationContext();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The incremented generation identifies this load; any later call increments it again.
        long generation = loadGeneration = 1L + loadGeneration;
        AppLog.d("PodcastEpisodeFragment", "PODCAST_EPISODES_LOAD_START show=" + show.getStationIdProperty() + " feed=" + show.uriString);
        loadFailed = false;
        // A snackbar left over from an earlier slow load would otherwise stay over the new one.
        dismissRetrySnackbar();
        View progress = loadingProgress;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        View empty = emptyView;
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
        View empty1 = emptyView;
        if (empty1 != null) {
            empty1.setClickable(false);
        }
        View empty2 = emptyView;
        if (empty2 != null) {
            empty2.setOnClickListener(null);
        }
        View container = this.searchContainer;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        View row = sortRow;
        if (row != null) {
            row.setVisibility(View.GONE);
        }
        // Cleared so that this load's result may scroll to the selected episode once more.
        scrolledToCurrent = false;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Both tasks use the view lifecycle's coroutine scope, so they are cancelled when the view
        // is destroyed.
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle()), null, null,
                new LoadingWatchdogTask(this, generation, null, 0), 3);
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(viewLifecycleOwner1.getLifecycle()), null, null,
                new EpisodeLoadTask(show, this, applicationContext, uptimeMillis, null), 3);
    }

    /**
     * Picks the audiobook or podcast labels for the banner event from the show's media type. A
     * null show is logged as podcast.
     */
    public final void logBannerEvent(String event) {
        if ((show != null && MediaUtils.isAudiobookStation(show, null, show.mt, null))) {
            EventBuilder.logAdmobBanner("audiobook", "abanner", event);
            return;
        }
        EventBuilder.logAdmobBanner("podcast", "pbanner", event);
    }

    /**
     * Grows the page by VISIBLE_COUNT_STEP, up to the whole filtered list, and resubmits it. With
     * 200 visible episodes, 80 becomes 160, then 200, and further calls do nothing. The adapter's
     * selection is refreshed after each resubmit.
     */
    public final void loadMore() {
        if (visibleCount < visibleEpisodes.size()) {
            int next = visibleCount + VISIBLE_COUNT_STEP;
            int size = visibleEpisodes.size();
            visibleCount = next > size ? size : next;
            submitVisibleEpisodes(null);
            PodcastEpisodeAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.refreshSelection();
            }
        }
    }

    /**
     * Opens the fullest player available. An active podcast session shows the podcast player
     * dialog, unless one with that tag is already present. Otherwise the history entry for the
     * current playback ID decides: a non-radio entry with show ID and feed URL reopens that show's
     * episode screen focused on the entry's episode, radio or incomplete entries open recordings,
     * and with no entry the page only scrolls to the top.
     */
    public final void openNowPlaying() {
        if (PlaybackStatus.isPodcastSessionActive()) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            if (parentFragmentManager.findFragmentByTag("PodcastNowPlaying") == null) {
                new PodcastPlayerFragment().show(parentFragmentManager, "PodcastNowPlaying");
                return;
            }
        } else {
            Context context = getContext();
            if (context != null) {
                PlaybackHistory history = new PlaybackHistory(context);
                RadioPlaybackService2 session = PlaybackStatus.getSession();
                String currentStationId;
                if (session != null) {
                    currentStationId = session.getCurrentStationId();
                } else {
                    currentStationId = null;
                }
                PlaybackHistoryEntry entry = history.findEntry(currentStationId == null ? "" : currentStationId);
                if (entry != null) {
                    String mediaType = entry.mediaType;
                    RadioFragment fragment = findParentRadioFragment();
                    String title = entry.title;
                    String feedUrl = entry.feedUrl;
                    String showId = entry.showId;
                    // Rebuilding a show needs both its ID and its feed URL; without either, or for
                    // radio, recordings is opened.
                    if (!Objects.equals(mediaType, "radio") && !StringHelpers.isBlank(showId) && !StringHelpers.isBlank(feedUrl)) {
                        Station station = new Station();
                        station.setStationIdProperty(showId);
                        String showName = entry.showName;
                        // The show name and logo fall back to the entry's episode title and logo
                        // when the entry has them blank.
                        station.name = StringHelpers.isBlank(showName) ? title : showName;
                        station.ctqueryString = title;
                        String showLogo = entry.showLogo;
                        station.logo = StringHelpers.isBlank(showLogo) ? entry.logo : showLogo;
                        station.uriString = feedUrl;
                        // Any non-radio type other than audiobook is rebuilt as a podcast.
                        station.mt = !Objects.equals(mediaType, "audiobook") ? "podcast" : "audiobook";
                        if (fragment != null) {
                            fragment.openPodcastEpisodes(station, false, entry.episodeId);
                            return;
                        }
                    } else if (fragment != null) {
                        fragment.openRecordings();
                        return;
                    }
                } else {
                    NestedScrollView scroll = scrollView;
                    if (scroll != null) {
                        scroll.smoothScrollTo(0, 0);
                    }
                }
            }
        }
    }

    /**
     * Stores the current sort key and direction under keys suffixed with sortPreferenceKey(show),
     * so each show keeps its own choice; apply writes asynchronously. With no show there is
     * nothing to key by, so nothing is saved.
     */
    public final void saveSortPreference() {
        Station show = this.show;
        if (show == null) {
            return;
        }
        String key = sortPreferenceKey(show);
        PreferenceAccess.getDefaultPreferences(requireContext().getApplicationContext()).edit()
                .putString("podcast_episode_sort_id_".concat(key), sortKey)
                .putBoolean("podcast_episode_sort_asc_".concat(key), sortAscending).apply();
    }

    /**
     * Starts playback of an episode from this show. The highlight and mini player switch to it
     * first, marked pending, so the tap shows at once. The queue is a copy of the whole filtered
     * and sorted list, not only the submitted page. The parent RadioFragment, if found, gets the
     * queue context and selection before the request goes to the player, and playRunnable is then
     * posted again 300 ms later.
     */
    public final void playShow(Station episode) {
        String feedUrl = null;
        // A deliberate pick replaces the focus episode, so later highlighting follows playback
        // instead of the argument.
        focusEpisodeId = null;
        this.pendingStation = episode;
        // Remembering what played before the tap lets updateMiniPlayer keep the pending episode
        // while playback still reports the old ID.
        this.pendingFromId = currentPlaybackId();
        MiniPlayerFragment.Companion.showPendingPodcastMini(episode);
        PodcastEpisodeAdapter adapter = this.adapter;
        if (adapter != null) {
            String stationIdProperty = episode.getStationIdProperty();
            String previousId = adapter.selectedKey;
            // The old and new rows are rebound only when the highlight actually moves.
            if (!Objects.equals(previousId, stationIdProperty)) {
                adapter.selectedKey = stationIdProperty;
                adapter.refreshItem(previousId);
                adapter.refreshItem(stationIdProperty);
            }
        }
        updateMiniPlayer();
        // The start index is the first position whose ID equals the episode's, compared with
        // Objects.equals. For an episode at position 5 the index is 5; an episode not in the list
        // starts the queue at 0.
        ArrayList list = new ArrayList<>((Collection) visibleEpisodes);
        int size = list.size();
        int index = 0;
        int i = 0;
        while (true) {
            if (i >= size) {
                index = -1;
                break;
            }
            Object item = list.get(i);
            i++;
            if (Objects.equals(((Station) item).getStationIdProperty(), episode.getStationIdProperty())) {
                break;
            }
            index++;
        }
        int startIndex = index < 0 ? 0 : index;
        Station show = this.show;
        // Audiobook shows get the chapter wording and the "audiobook_chapters" source; every other
        // show is treated as podcast.
        boolean audiobook = (show != null && MediaUtils.isAudiobookStation(show, null, show.mt, null));
        String emptyMessage = getString(audiobook
                ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.audiobook_episode_empty
                : frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_empty);
        PlaybackRequest request = new PlaybackRequest(episode, show, list, startIndex, "podcast_detail", emptyMessage, episodes,
                audiobook ? "audiobook_chapters" : "podcast_episodes");
        RadioFragmentCallbackBase callback = findParentRadioFragment();
        if (callback != null) {
            PlaybackRequest snapshot = request;
            String stationId = snapshot.stationId;
            String contextId = snapshot.contextId;
            // The parent receives its own copy of the request's station list.
            ArrayList queue = new ArrayList<>((Collection) snapshot.stations);
            int queueIndex = snapshot.index;
            String name;
            if (show != null) {
                name = show.name;
            } else {
                name = null;
            }
            String showName = name == null ? "" : name;
            String ctqueryString;
            if (show != null) {
                ctqueryString = show.ctqueryString;
            } else {
                ctqueryString = null;
            }
            String showSubtitle = ctqueryString == null ? "" : ctqueryString;
            if (show != null) {
                feedUrl = show.uriString;
            }
            // Missing show name, subtitle and feed URL are passed as empty strings, as are a
            // missing episode title, subtitle and logo below.
            callback.syncQueueContextFromNavigation(queue, queueIndex, "podcast", "podcast_episode", contextId, stationId,
                    "podcast_detail", contextId, showName, showSubtitle, feedUrl == null ? "" : feedUrl, emptyMessage);
            String episodeName = episode.name;
            String title = episodeName == null ? "" : episodeName;
            String episodeSubtitle = episode.ctqueryString;
            String subtitle = episodeSubtitle == null ? "" : episodeSubtitle;
            String logo = episode.logo;
            callback.onStationSelected(stationId, title, subtitle, logo == null ? "" : logo, "podcast", "podcast_episode",
                    contextId, snapshot.index);
        }
        ((PodcastSettings) queueLazy.getValue()).play(request);
        Handler handler = this.handler;
        FragmentTask playRunnable = this.playRunnable;
        // Removing first keeps a single pending post, so quick repeated taps restart the 300 ms
        // delay instead of queueing several runs.
        handler.removeCallbacks(playRunnable);
        handler.postDelayed(playRunnable, 300L);
    }

    /**
     * Logs the view event only when the list has at least one episode; an empty result reports
     * nothing.
     */
    public final void reportEpisodeView(String source, List list) {
        Station station = (Station) CollectionUtils.firstOrNull(list);
        if (station != null) {
            Context applicationContext = requireContext().getApplicationContext();
            BehaviorAnalytics.logEvent(source);
        }
    }

    /**
     * Applies a finished load. It stores the episodes, updates the count cache and clears the
     * loading state. For fresh results it also repairs show metadata from the episodes and logs
     * the view. Then it saves the show, restores this show's saved sort, refilters with the
     * current search text, scrolls once to the selected episode and may start the resume episode.
     * Cached results skip only the repair and the view event.
     */
    public final void handleEpisodesLoaded(Station station, boolean cached, EpisodeLoadResult result, long startedAt,
            String reason, boolean allowAutoPlay) {
        String stationIdProperty = station.getStationIdProperty();
        int size = result.episodes.size();
        long elapsed = SystemClock.uptimeMillis() - startedAt;
        AppLog.d("PodcastEpisodeFragment",
                DataUtils.builderOfFive("PODCAST_EPISODES_LOAD_DONE reason=", reason, " show=", stationIdProperty, " count=")
                        .append(size).append(" elapsedMs=").append(elapsed).toString());
        dismissRetrySnackbar();
        View progress = loadingProgress;
        int gone = 8;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        // Any error marks the load failed, whatever episodes came with it. filterEpisodes uses the
        // flag only when the episode list is empty.
        loadFailed = result.error != null;
        Context applicationContext = requireContext().getApplicationContext();
        // The count cache gets the new size for cached and fresh results alike.
        PodcastEpisodeCountCache.updateEpisodeCount(applicationContext, station, result.episodes.size());
        List loaded = episodes = result.episodes;
        if (!cached) {
            // The show title is taken from the first episode whose genre is non-blank after
            // trimming. With no such episode, no repair happens at all.
            Iterable iterable = (Iterable) loaded;
            Iterator iterator = iterable.iterator();
            String showTitle;
            do {
                if (!iterator.hasNext()) {
                    showTitle = null;
                    break;
                }
                String genre = ((Station) iterator.next()).genre;
                if (genre == null || (showTitle = StringHelpers.trim(genre).toString()) == null || StringHelpers.isBlank(showTitle)) {
                    showTitle = null;
                }
            } while (showTitle == null);
            repair: {
                if (showTitle != null) {
                    String name = station.name;
                    // A differing trimmed show name is replaced by that title and the header
                    // follows: a show named "Untitled" whose episodes carry "Morning Talk" becomes
                    // "Morning Talk".
                    if (!Objects.equals(StringHelpers.trim(name == null ? "" : name).toString(), showTitle)) {
                        String showId = station.getStationIdProperty();
                        String oldName = station.name;
                        AppLog.d("PodcastEpisodeFragment", DataUtils.builderOfFive("PODCAST_SHOW_TITLE_REPAIRED show=", showId, " old=",
                                StringHelpers.trim(oldName == null ? "" : oldName).toString(), " new=").append(showTitle).toString());
                        station.name = showTitle;
                        TextView title = this.headerTitle;
                        if (title != null) {
                            title.setText(showTitle);
                        }
                    }
                    // The episode to repair is the focus episode if set, else whatever the session
                    // reports as current. With neither, the repair block ends here without
                    // touching any episode.
                    String episodeId = this.focusEpisodeId;
                    resolveId: {
                        if (episodeId != null) {
                            if (StringHelpers.isBlank(episodeId)) {
                                episodeId = null;
                            }
                            if (episodeId != null) {
                                break resolveId;
                            }
                        }
                        RadioPlaybackService2 session = PlaybackStatus.getSession();
                        if (session != null) {
                            episodeId = session.getCurrentStationId();
                        } else {
                            episodeId = null;
                        }
                        if (episodeId == null) {
                            episodeId = "";
                        }
                        if (StringHelpers.isBlank(episodeId)) {
                            episodeId = null;
                        }
                        if (episodeId == null) {
                            break repair;
                        }
                    }
                    // The episode is looked for in the loaded list first, then in the session's
                    // queue snapshot, then in the repository. The repository lookup is made while
                    // holding the repository's monitor.
                    Iterator episodeIterator = iterable.iterator();
                    Object candidate;
                    do {
                        if (!episodeIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = episodeIterator.next();
                    } while (!idsEqual(((Station) candidate).getStationIdProperty(), episodeId));
                    Station episode = (Station) candidate;
                    updateEpisode: {
                        if (episode == null) {
                            RadioPlaybackService2 session = PlaybackStatus.getSession();
                            List<Station> currentQueueSnapshot;
                            if (session != null) {
                                currentQueueSnapshot = session.getCurrentQueueSnapshot();
                            } else {
                                currentQueueSnapshot = null;
                            }
                            Iterator queueIterator = ((Iterable) (currentQueueSnapshot == null ? EmptyList.INSTANCE
                                    : currentQueueSnapshot)).iterator();
                            Object queued;
                            do {
                                if (!queueIterator.hasNext()) {
                                    queued = null;
                                    break;
                                }
                                queued = queueIterator.next();
                            } while (!idsEqual(((Station) queued).getStationIdProperty(), episodeId));
                            episode = (Station) queued;
                            if (episode == null) {
                                PodcastLibraryRepository repository = getRepository();
                                synchronized (repository) {
                                    episode = repository.getEpisodeStation(episodeId);
                                }
                                if (episode == null) {
                                    break updateEpisode;
                                }
                            }
                        }
                        // The episode records the show title, show ID and feed URL, with missing
                        // ones stored as empty strings, and the repository saves it as a snapshot
                        // under the show.
                        episode.genre = showTitle;
                        String showId = station.getStationIdProperty();
                        episode.genre2 = showId == null ? "" : showId;
                        String uriString = station.uriString;
                        episode.podcastFeedUrl = uriString == null ? "" : uriString;
                        getRepository().saveEpisodeSnapshot(station, episode);
                        AppLog.d("PodcastEpisodeFragment", DataUtils.builderOfFive("PODCAST_EPISODE_SHOW_METADATA_REPAIRED episode=", episodeId,
                                " show=", station.getStationIdProperty(), " title=").append(showTitle).toString());
                    }
                }
            }
            List loadedEpisodes = result.episodes;
            // A load reason R is logged as the event "episode_detail_R".
            reportEpisodeView("episode_detail_".concat(reason), loadedEpisodes);
        }
        // The show snapshot and resume episode are refreshed for cached and fresh results alike.
        getRepository().saveShowSnapshot(station);
        resolveResumeStation();
        List loadedEpisodes = result.episodes;
        // Shows with any voted episode default to date order; the rest default to name order.
        String defaultSort;
        if (hasVotedStations(loadedEpisodes)) {
            defaultSort = "date";
        } else {
            defaultSort = "name";
        }
        // Sort keys valid for this load: "date" only when some episode has votes, and "name"
        // always.
        LongArrayBuilder options = new LongArrayBuilder();
        if (hasVotedStations(loadedEpisodes)) {
            options.add("date");
        }
        options.add("name");
        LongArrayBuilder sortOptions = options;
        SharedPreferences preferences = PreferenceAccess.getDefaultPreferences(requireContext().getApplicationContext());
        String key = sortPreferenceKey(station);
        String saved = preferences.getString("podcast_episode_sort_id_".concat(key), null);
        // A saved key is used only while it is still offered, so a stored "date" falls back to
        // "name" for a show whose episodes now lack votes.
        if (saved != null) {
            if (!sortOptions.keys.containsKey(saved)) {
                saved = null;
            }
            if (saved != null) {
                defaultSort = saved;
            }
        }
        sortKey = defaultSort;
        // A saved direction wins. Without one, name order defaults to ascending and date order to
        // descending.
        sortAscending = preferences.contains("podcast_episode_sort_asc_".concat(key))
                ? preferences.getBoolean("podcast_episode_sort_asc_".concat(key), defaultSort.equals("name"))
                : defaultSort.equals("name");
        updateSortControls();
        EditText input = this.searchInput;
        String query;
        Editable text;
        if (input != null && (text = input.getText()) != null) {
            query = text.toString();
        } else {
            query = null;
        }
        // Refiltering with the live search text keeps the user's query applied across reloads.
        filterEpisodes(query == null ? "" : query, null);
        // On the first non-empty result of a load, the index of the selected episode among
        // visibleEpisodes is found, and the scroll is posted to run after this method returns.
        // scrolledToCurrent is set only when that episode is found.
        if (!scrolledToCurrent && !visibleEpisodes.isEmpty()) {
            View list = stationList;
            if (list != null) {
                String selectedId = findSelectedStationId();
                if (selectedId != null) {
                    Iterator iterator = visibleEpisodes.iterator();
                    int position = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (idsEqual(((Station) iterator.next()).getStationIdProperty(), selectedId)) {
                            break;
                        }
                        position++;
                    }
                    if (position >= 0) {
                        scrolledToCurrent = true;
                        list.post(new IndexedViewTask(this, list, position, 9));
                    }
                }
            }
        }
        // Auto-play needs the caller's permission, no focus episode, the auto_play_resume argument
        // and an unhandled flag, so it runs at most once. If the resume episode is already the
        // active one, only the player row is refreshed instead of restarting it.
        if (allowAutoPlay && this.focusEpisodeId == null && autoPlayResume && !autoPlayHandled) {
            Station resume = this.resumeStation;
            if (resume != null) {
                autoPlayHandled = true;
                if (isActiveEpisode(resume)) {
                    updateMiniPlayer();
                } else {
                    playShow(resume);
                }
            }
        }
        // The search box stays open only with episodes and a non-blank query, and the sort row
        // shows whenever there are episodes (0 is VISIBLE, 8 is GONE).
        View container = this.searchContainer;
        if (container != null) {
            int visibility;
            EditText searchField;
            Editable searchText;
            if (!((Collection) result.episodes).isEmpty() && (searchField = this.searchInput) != null
                    && (searchText = searchField.getText()) != null && !StringHelpers.isBlank(searchText)) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            container.setVisibility(visibility);
        }
        View row = sortRow;
        if (row != null) {
            row.setVisibility(!((Collection) result.episodes).isEmpty() ? 0 : gone);
        }
    }

    /**
     * Picks the ID to highlight or scroll to. That is the focus ID when that episode is visible,
     * else the current playback ID when visible, else the resume episode's ID whether visible or
     * not, else null.
     */
    public final String findSelectedStationId() {
        String focusId = this.focusEpisodeId;
        if (focusId != null) {
            Iterable visible = (Iterable) this.visibleEpisodes;
            if (!(visible instanceof Collection) || !((Collection) visible).isEmpty()) {
                for (Station station : (Iterable<Station>) visible) {
                    if (idsEqual(station.getStationIdProperty(), focusId)) {
                        return focusId;
                    }
                }
            }
        }
        String lastStationId = RadioStationStore.currentStationId();
        if (lastStationId != null && !StringHelpers.isBlank(lastStationId)) {
            Iterable visible = (Iterable) this.visibleEpisodes;
            if (!(visible instanceof Collection) || !((Collection) visible).isEmpty()) {
                for (Station station : (Iterable<Station>) visible) {
                    if (idsEqual(station.getStationIdProperty(), lastStationId)) {
                        return lastStationId;
                    }
                }
            }
        }
        Station resume = this.resumeStation;
        if (resume != null) {
            return resume.getStationIdProperty();
        }
        return null;
    }

    /**
     * Moves playback by offsetMs, clamped to [0, duration]. At 5,000 ms a -10,000 ms step lands at
     * 0, and near the end a forward step stops at the duration. A zero or unknown duration, or a
     * stream that can't seek, does nothing.
     */
    public final void seekBy(long offsetMs) {
        long duration = PlaybackStatus.getDuration();
        if (duration > 0L) {
            if (PlaybackStatus.isSeekable()) {
                long target = MusicUtils.coerceInLong(PlaybackStatus.getPosition() + offsetMs, 0L, duration);
                if (PlaybackStatus.isSeekable()) {
                    PlaybackStatus.seekTo(target);
                }
                updateMiniPlayer();
            }
        }
    }

    /**
     * Offers the user's playlists for the selected episodes. With no playlists it goes straight to
     * the create dialog. Nothing happens when the fragment is detached or the selection is empty.
     */
    public final void showPlaylistPicker(List selection) {
        if (isAdded() && !selection.isEmpty()) {
            ArrayList playlists = getRepository().getPlaylists();
            if (playlists.isEmpty()) {
                showCreatePlaylistDialog(selection);
                return;
            }
            ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(playlists, 10));
            int size = playlists.size();
            int i = 0;
            while (i < size) {
                Object playlist = playlists.get(i);
                i++;
                names.add(((PodcastPlaylist) playlist).name);
            }
            // The create-new label is appended after the names, so its index equals the number of
            // playlists.
            ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.plus((java.util.Collection) names,
                    (Object) getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_create_new)));
            DialogBuilder builder = new DialogBuilder(requireContext());
            builder.setTitleResource(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_add_title);
            builder.setItems((CharSequence[]) items.toArray(new String[0]), new DialogChoiceListener(playlists, this, selection, 3));
            AppAlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener4(dialog, 13));
            dialog.show();
        }
    }

    /**
     * Asks for a new playlist name. The field is prefilled with the trimmed show name, or with the
     * default name string when the show or its name is missing or blank. The text is selected, so
     * typing replaces it. The positive button's listener gets the input and the selection.
     */
    public final void showCreatePlaylistDialog(List selection) {
        if (isAdded() && !selection.isEmpty()) {
            EditText input = new EditText(requireContext());
            input.setHint(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_name_hint));
            input.setSingleLine(true);
            Station show = this.show;
            String defaultName;
            if (show != null) {
                String name = show.name;
                if (name != null) {
                    defaultName = StringHelpers.trim(name).toString();
                    if (defaultName != null) {
                        if (StringHelpers.isBlank(defaultName)) {
                            defaultName = null;
                        }
                        if (defaultName == null) {
                            defaultName = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_default_name);
                        }
                    } else {
                        defaultName = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_default_name);
                    }
                } else {
                    defaultName = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_default_name);
                }
            } else {
                defaultName = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_default_name);
            }
            input.setText(defaultName);
            input.selectAll();
            DialogBuilder builder = new DialogBuilder(requireContext());
            builder.setTitleResource(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_create_title);
            AppAlertDialog dialog = builder.setView(input).setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_playlist_create_action,
                            new DialogChoiceListener(this, input, selection, 4)).create();
            dialog.setOnShowListener(new DialogShowListener4(dialog, 14));
            dialog.show();
        }
    }

    /**
     * Shows that a load is still retrying: the spinner comes on, the empty view shows a
     * non-clickable retrying text, and an indefinite snackbar offers cancel. The snackbar needs an
     * attached root: the fragment's view first, then the activity's content view. Without either,
     * only the inline text appears.
     */
    public final void showRetryingState() {
        View progress = loadingProgress;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        TextView empty = emptyView;
        View anchorView = null;
        if (empty != null) {
            empty.setText(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_load_retrying));
            empty.setMaxLines(3);
            empty.setEllipsize(null);
            empty.setVisibility(View.VISIBLE);
            empty.setClickable(false);
            empty.setFocusable(false);
            empty.setOnClickListener(null);
        }
        setEmptyTextState(false);
        View root = getView();
        findRoot: {
            if (root != null) {
                // Only a view attached to a window is used as the snackbar root.
                if (!root.isAttachedToWindow()) {
                    root = null;
                }
                if (root != null) {
                    break findRoot;
                }
            }
            Activity activity = getActivity();
            if (activity != null) {
                root = activity.findViewById(android.R.id.content);
                if (root != null) {
                    if (!root.isAttachedToWindow()) {
                        root = null;
                    }
                } else {
                    root = null;
                }
            } else {
                root = null;
            }
        }
        if (root != null) {
            BaseTransientBottomBar current = this.retrySnackbar;
            // A snackbar already shown or queued is kept, so repeated retry notices don't stack
            // up.
            if (current == null || !current.isShownOrQueued()) {
                Snackbar snackbar = Snackbar.make(root,
                        frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_load_retrying,
                        -2);
                snackbar.setAction(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.cancel, new EpisodeClickListener(this, 10));
                // Anchoring above a visible, attached mini player keeps the snackbar off its
                // controls.
                View player = playerLayout;
                if (player != null) {
                    if (player.isShown() && player.isAttachedToWindow()) {
                        anchorView = player;
                    }
                    if (anchorView != null) {
                        snackbar.setAnchorView(anchorView);
                    }
                }
                // A snackbar closed by swipe or timeout is forgotten, so the next retrying state
                // builds a fresh one.
                snackbar.addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar bar, int event) {
                        if (retrySnackbar == bar) {
                            retrySnackbar = null;
                        }
                    }
                });
                this.retrySnackbar = snackbar;
                snackbar.show();
                AppLog.d("PodcastEpisodeFragment", "PODCAST_EPISODES_LOAD_STILL_LOADING_SNACKBAR_SHOW");
                return;
            }
        }
    }

    /**
     * Retryable messages use the accent color and others the secondary text color. Without a
     * context nothing changes.
     */
    public final void setEmptyTextState(boolean retryable) {
        Context context = getContext();
        if (context != null) {
            ThemeColors colors = PlaybackUiHelper.getThemePalette(context);
            TextView empty = emptyView;
            if (empty != null) {
                empty.setTextColor(retryable ? colors.accent : colors.textSecondary);
            }
        }
    }

    /**
     * Submits the first visibleCount of visibleEpisodes to the adapter as a new list, with the
     * count coerced into [0, size]. onCommitted is handed to the adapter's commit callback. With
     * no adapter it runs right away.
     */
    public final void submitVisibleEpisodes(VoidCallback onCommitted) {
        int count = MusicUtils.coerceInInt(visibleCount, 0, visibleEpisodes.size());
        PodcastEpisodeAdapter adapter = this.adapter;
        if (adapter != null) {
            List page = CollectionUtils.take((Iterable) visibleEpisodes, count);
            adapter.listStore.submitList(new ArrayList<>((Collection) page), new AdapterCallbackRunnable(adapter, onCommitted, 21));
            return;
        }
        if (onCommitted != null) {
            onCommitted.call();
        }
    }

    /**
     * The drawable is mutated before tinting, so other users of the same resource keep their own
     * color.
     */
    public final void tintIcon(ImageView icon) {
        if (icon != null) {
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    Context context = requireContext();
                    mutated.setTint(PlaybackUiHelper.getSurfaceTextColor(context));
                }
            }
        }
    }

    /**
     * Fills the empty view. Retryable messages get the tap-to-retry suffix, up to 4 lines and a
     * click handler; others get up to 3 lines and no handler. The view stays hidden while the
     * progress bar is visible. A retryable message with an active query also clears the search.
     */
    public final void showEmptyMessage(String message, boolean hasQuery, boolean retryable) {
        TextView empty = emptyView;
        if (empty != null) {
            empty.setText(retryable
                    ? getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_empty_retry_format,
                    message,
                    getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.browse_tap_to_retry))
                    : message);
            empty.setMaxLines(retryable ? 4 : 3);
            empty.setEllipsize(null);
            View progress = loadingProgress;
            empty.setVisibility(progress != null && progress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            empty.setClickable(retryable);
            empty.setFocusable(retryable);
            empty.setOnClickListener(retryable ? new EpisodeClickListener(this, 1) : null);
            setEmptyTextState(retryable);
            if (retryable && hasQuery) {
                clearSearch();
            }
        }
    }

    /**
     * Rebuilds the mini player from playback state. It settles the pending episode, decides
     * whether playback belongs to this show, falls back to the resume episode when it doesn't, and
     * hides the row when there is neither. When shown, it picks title, subtitle and logo, colors
     * every control, works out waiting and buffering, enables the skip buttons, derives duration
     * and position for the seek row and loads the artwork. Without a context or player view it
     * does nothing.
     */
    public final void updateMiniPlayer() {
        Context context = getContext();
        if (context != null) {
            View player = playerLayout;
            if (player != null) {
                RadioPlaybackService2 session = PlaybackStatus.getSession();
                String currentStationId;
                if (session != null) {
                    currentStationId = session.getCurrentStationId();
                } else {
                    currentStationId = null;
                }
                // The session's ID is preferred. When it is blank the store's current ID is used,
                // and "" stands for none.
                if (currentStationId == null) {
                    currentStationId = "";
                }
                if (StringHelpers.isBlank(currentStationId)) {
                    currentStationId = RadioStationStore.currentStationId();
                    if (currentStationId == null) {
                        currentStationId = "";
                    }
                }
                Station pending = this.pendingStation;
                boolean hasPending = pending != null;
                // The pending episode is dropped once playback reports a third ID, neither the
                // pending one nor the one playing at the tap. Tap B while A plays: A keeps B
                // pending, while C drops it.
                if (pending == null || !StringHelpers.isBlank(currentStationId)
                        && !idsEqual(pending.getStationIdProperty(), currentStationId) && hasPending
                        && !currentStationId.equals(pendingFromId)) {
                    this.pendingStation = null;
                    pending = null;
                }
                // Playback reporting the pending ID means it arrived, and the live state takes
                // over; in the example, B drops the pending marker here.
                if (pending != null && !StringHelpers.isBlank(currentStationId) && idsEqual(pending.getStationIdProperty(), currentStationId)) {
                    this.pendingStation = null;
                    pending = null;
                }
                // The history entry tells whether the current item belongs to this show even when
                // it is not in the loaded list.
                PlaybackHistoryEntry entry = new PlaybackHistory(context).findEntry(currentStationId);
                boolean fromThisShow;
                if (entry != null) {
                    String showId = entry.showId;
                    Station show = this.show;
                    fromThisShow = idsEqual(showId, show != null ? show.getStationIdProperty() : null);
                } else {
                    fromThisShow = false;
                }
                String activeId;
                if (!StringHelpers.isBlank(currentStationId)) {
                    activeId = currentStationId;
                } else {
                    activeId = null;
                }
                // current is the loaded episode whose ID equals the active one, or null.
                Station current;
                if (activeId != null) {
                    Iterator iterator = ((Iterable) episodes).iterator();
                    while (true) {
                        Object item;
                        if (iterator.hasNext()) {
                            item = iterator.next();
                            if (!idsEqual(((Station) item).getStationIdProperty(), activeId)) {
                                continue;
                            }
                        } else {
                            item = null;
                        }
                        current = (Station) item;
                        break;
                    }
                } else {
                    current = null;
                }
                boolean inList = current != null;
                Station show = this.show;
                // Playback counts as this show's when PlaybackStatus reports the show active, the
                // history entry names this show, the current ID is in the list, or an episode is
                // pending.
                boolean active = PlaybackStatus.isShowActive(show != null ? show.getStationIdProperty() : null)
                        || fromThisShow || inList || pending != null;
                // The resume episode only fills in when nothing from this show is active.
                Station resume;
                if (active) {
                    resume = null;
                } else {
                    resume = resumeStation;
                }
                String stationIdProperty;
                if (pending == null || (stationIdProperty = pending.getStationIdProperty()) == null) {
                    stationIdProperty = currentStationId;
                }
                StringHelpers.isBlank(stationIdProperty);
                // The row is hidden when there is neither active playback nor a resume episode.
                // The hidden path still updates the scroll button margin.
                player.setVisibility(!active && resume == null ? View.GONE : View.VISIBLE);
                if (player.getVisibility() == View.VISIBLE) {
                    ThemeColors colors = PlaybackUiHelper.getThemePalette(context);
                    int surface = colors.surface;
                    int textSecondary = colors.textSecondary;
                    int textPrimary = colors.textPrimary;
                    player.setBackground(RadioStationUtils.createGradientBackground(context, surface, surface));
                    String title;
                    // Title order: the pending episode's name, the session title if not blank,
                    // then the matching list episode. When inactive, the resume episode's name is
                    // used. The podcasts title string is the final fallback.
                    if (active) {
                        if (pending == null || (title = pending.name) == null) {
                            if (session == null || (title = session.getCurrentStationTitle()) == null || StringHelpers.isBlank(title)) {
                                title = null;
                            }
                            if (title == null) {
                                if (current != null) {
                                    title = current.name;
                                } else {
                                    title = null;
                                }
                            }
                        }
                    } else if (resume != null) {
                        title = resume.name;
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_home_podcasts_title);
                    }
                    // The subtitle follows the same order, then falls back to the show name and
                    // finally to the podcasts subtitle string.
                    String subtitle;
                    if (active) {
                        if (pending == null || (subtitle = pending.ctqueryString) == null) {
                            if (session == null || (subtitle = session.getCurrentStationSubtitle()) == null
                                    || StringHelpers.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle == null) {
                                if (current != null) {
                                    subtitle = current.ctqueryString;
                                } else {
                                    subtitle = null;
                                }
                            }
                        }
                    } else if (resume != null) {
                        subtitle = resume.ctqueryString;
                    } else {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        Station currentShow = this.show;
                        if (currentShow != null) {
                            subtitle = currentShow.name;
                        } else {
                            subtitle = null;
                        }
                        if (subtitle == null) {
                            subtitle = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_home_podcasts_subtitle);
                        }
                    }
                    String logo;
                    // Logo: the pending logo if not blank, then the session logo if not blank,
                    // then the list episode's logo, else "". When inactive, the resume episode's
                    // logo, or "".
                    resolveLogo: {
                        if (active) {
                            if (pending != null) {
                                logo = pending.logo;
                                if (logo != null) {
                                    if (StringHelpers.isBlank(logo)) {
                                        logo = null;
                                    }
                                    if (logo != null) {
                                        break resolveLogo;
                                    }
                                }
                            }
                            if (session == null || (logo = session.getCurrentStationLogo()) == null || StringHelpers.isBlank(logo)) {
                                logo = null;
                            }
                            if (logo == null) {
                                if (current != null) {
                                    logo = current.logo;
                                } else {
                                    logo = null;
                                }
                                if (logo == null) {
                                    logo = "";
                                }
                            }
                        } else {
                            if (resume != null) {
                                logo = resume.logo;
                            } else {
                                logo = null;
                            }
                            if (logo == null) {
                                logo = "";
                            }
                        }
                    }
                    TextView titleView = playerTitle;
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                    TextView subtitleView = playerSubtitle;
                    if (subtitleView != null) {
                        subtitleView.setText(subtitle);
                    }
                    TextView titleView1 = playerTitle;
                    if (titleView1 != null) {
                        titleView1.setTextColor(textPrimary);
                    }
                    TextView subtitleView1 = playerSubtitle;
                    if (subtitleView1 != null) {
                        subtitleView1.setTextColor(textSecondary);
                    }
                    TextView elapsed = elapsedView;
                    if (elapsed != null) {
                        elapsed.setTextColor(textSecondary);
                    }
                    TextView durationText = this.durationView;
                    if (durationText != null) {
                        durationText.setTextColor(textSecondary);
                    }
                    // The accent passes through ensureContrast against the surface with 3.0. The
                    // result tints play, skip, the spinner and the seek bar.
                    ColorStateList tint = ColorStateList.valueOf(PlaybackUiHelper.ensureContrast(context, colors.accent, surface, 3.0));
                    for (ImageView button : (List<ImageView>) kotlin.collections.CollectionsKt.listOf(new ImageView[]{previousButton, playButton, nextButton})) {
                        if (button != null) {
                            button.setImageTintList(tint);
                        }
                        if (button != null) {
                            button.setAlpha(1.0F);
                        }
                    }
                    TextView speed = speedButton;
                    if (speed != null) {
                        speed.setTextColor(textPrimary);
                    }
                    View speed1 = speedButton;
                    if (speed1 != null) {
                        speed1.setBackground(context.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
                    }
                    TextView speed2 = speedButton;
                    if (speed2 != null) {
                        // The speed text comes from formatSpeed, so a 1.5 rate shows as "1.5x".
                        speed2.setText(formatSpeed(PlaybackStatus.getPlaybackSpeed(context)));
                    }
                    ImageView openButton = openNowPlayingButton;
                    if (openButton != null) {
                        openButton.setImageTintList(ColorStateList.valueOf(textPrimary));
                    }
                    View openButton1 = openNowPlayingButton;
                    if (openButton1 != null) {
                        openButton1.setBackground(context.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
                    }
                    for (ImageView button : (List<ImageView>) kotlin.collections.CollectionsKt.listOf(new ImageView[]{seekBackButton, seekForwardButton})) {
                        if (button != null) {
                            button.setImageTintList(ColorStateList.valueOf(textPrimary));
                        }
                        if (button != null) {
                            button.setBackground(context.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
                        }
                        if (button != null) {
                            button.setAlpha(1.0F);
                        }
                    }
                    ProgressBar loadingBar = playLoadingBar;
                    if (loadingBar != null) {
                        loadingBar.setIndeterminateTintList(tint);
                    }
                    ProgressBar seek = seekBar;
                    if (seek != null) {
                        seek.setProgressTintList(tint);
                    }
                    AbsSeekBar seek1 = seekBar;
                    if (seek1 != null) {
                        seek1.setThumbTintList(tint);
                    }
                    ProgressBar seek2 = seekBar;
                    if (seek2 != null) {
                        seek2.setProgressBackgroundTintList(ColorStateList.valueOf(textSecondary));
                    }
                    // A pending episode matches while playback reports no ID or already reports
                    // the pending one.
                    boolean pendingMatches = pending != null
                            && (StringHelpers.isBlank(currentStationId) || idsEqual(pending.getStationIdProperty(), currentStationId));
                    boolean waiting;
                    // Waiting applies only while active. It always holds for a matching pending
                    // episode. Otherwise it holds while the player prepares or while the stored
                    // state for the current ID equals 1.
                    if (active) {
                        if (!pendingMatches) {
                            waiting = PlaybackStatus.isPreparing() || !StringHelpers.isBlank(currentStationId)
                                    && PlaybackStateStore.getStationState(context, currentStationId) == 1;
                        } else {
                            waiting = true;
                        }
                    } else {
                        waiting = false;
                    }
                    // playing and ready describe only the live session, so a pending episode
                    // counts as neither.
                    boolean playing = active && pending == null && PlaybackStatus.isPlaying();
                    boolean ready;
                    if (active && pending == null) {
                        ready = PlaybackStatus.isReady();
                    } else {
                        ready = false;
                    }
                    boolean holdBuffering;
                    // Without fresh waiting, a buffering start in the last 12,000 ms keeps the
                    // spinner while the player is not ready. Started 5,000 ms ago it holds; after
                    // 13,000 ms, or once ready, it clears and bufferingSince goes back to 0.
                    if (!waiting) {
                        long since = this.bufferingSince;
                        if (since > 0L) {
                            if (SystemClock.elapsedRealtime() - since <= BUFFERING_HOLD_MS && !ready) {
                                holdBuffering = true;
                            } else {
                                this.bufferingSince = 0L;
                                holdBuffering = false;
                            }
                        } else {
                            holdBuffering = false;
                        }
                    } else {
                        holdBuffering = true;
                    }
                    boolean loading = waiting || holdBuffering;
                    RadioBufferingFeedbackCoordinator coordinator = this.bufferingCoordinator;
                    // A stream error cancels the buffering feedback. Active loading starts or
                    // keeps its wait. Otherwise any scheduled feedback is cancelled and any shown
                    // feedback dismissed.
                    if (active && session != null && session.hasStreamError()) {
                        coordinator.cancel();
                    } else if (loading && active) {
                        coordinator.onActiveWaitChanged(true, new BufferingCallback(this, session, 18), new FragmentTask(this, 0));
                    } else {
                        coordinator.cancel();
                        if (this.bufferingFeedbackShown) {
                            this.bufferingFeedbackShown = false;
                            coordinator.dismiss();
                        }
                    }
                    // The pause icon shows only when playing and not loading. While loading, the
                    // button is hidden and the spinner takes its place.
                    ImageView play = playButton;
                    if (play != null) {
                        play.setImageResource(playing && !loading
                                ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_pause_24dp
                                : frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_play_24dp);
                    }
                    View play1 = playButton;
                    if (play1 != null) {
                        play1.setVisibility(!loading ? View.VISIBLE : View.GONE);
                    }
                    View play2 = playButton;
                    if (play2 != null) {
                        play2.setEnabled(true);
                    }
                    View play3 = playButton;
                    if (play3 != null) {
                        play3.setAlpha(1.0F);
                    }
                    View loadingView = playLoadingBar;
                    if (loadingView != null) {
                        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
                    }
                    // The skip buttons are enabled only while active and only when the session
                    // allows that direction. Disabled ones dim to 0.42 alpha.
                    View previous = previousButton;
                    if (previous != null) {
                        RadioPlaybackService2 controls;
                        boolean enabled;
                        if (active && (controls = PlaybackStatus.getSession()) != null && controls.canPlayPrevious()) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        previous.setEnabled(enabled);
                    }
                    View next = nextButton;
                    if (next != null) {
                        RadioPlaybackService2 controls;
                        boolean enabled;
                        if (active && (controls = PlaybackStatus.getSession()) != null && controls.canPlayNext()) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        next.setEnabled(enabled);
                    }
                    View previous1 = previousButton;
                    if (previous1 != null) {
                        previous1.setAlpha(previous1.isEnabled() ? 1.0F : 0.42F);
                    }
                    View next1 = nextButton;
                    if (next1 != null) {
                        next1.setAlpha(next1.isEnabled() ? 1.0F : 0.42F);
                    }
                    // The text scanned for a duration is the pending subtitle, else the session
                    // subtitle, or the resume episode's subtitle when inactive.
                    String timeSource;
                    if (active) {
                        if (pending == null || (timeSource = pending.ctqueryString) == null) {
                            if (session != null) {
                                timeSource = session.getCurrentStationSubtitle();
                            } else {
                                timeSource = null;
                            }
                        }
                    } else if (resume != null) {
                        timeSource = resume.ctqueryString;
                    } else {
                        timeSource = null;
                    }
                    // Take the last bullet-separated part that holds a digit and is not a date or time zone.
                    List parts = StringHelpers.split(timeSource == null ? "" : timeSource, new String[]{"\u2022"}, 6);
                    // The parts are walked from the last one backwards through the reversed view's
                    // underlying iterator.
                    Iterator iterator = new ReversedList(parts).iterator();
                    Object found;
                    search: while (true) {
                        ListIterator delegate = ((ReversedIterator) iterator).delegate;
                        if (!delegate.hasPrevious()) {
                            found = null;
                            break;
                        }
                        found = delegate.previous();
                        String part = (String) found;
                        Locale locale = Locale.US;
                        String lowerPart = AppUtils2.toLowerCaseLocale(locale, part, locale);
                        int k = 0;
                        // A part is accepted at its first digit unless its lowercase text contains
                        // "gmt" or a comma; a part with no digit is skipped. In "Show • Ep 4 •
                        // 1:02:05" the last part is accepted at once.
                        while (true) {
                            if (k >= part.length()) {
                                continue search;
                            }
                            if (Character.isDigit(part.charAt(k))) {
                                if (!StringHelpers.contains(lowerPart, "gmt", false) && !StringHelpers.contains(lowerPart, ",", false)) {
                                    break;
                                }
                                continue search;
                            }
                            k++;
                        }
                        break;
                    }
                    String foundPart = (String) found;
                    String durationPart = foundPart == null ? "" : foundPart;
                    // Matches [H:]M:SS with 1–2 digit hours and minutes and 2-digit seconds; the
                    // last match in the part is used.
                    Sequence matches = new Regex("\\b(?:(\\d{1,2}):)?(\\d{1,2}):(\\d{2})\\b").findAll(durationPart, 0);
                    Iterator matchIterator = matches.iterator();
                    Object lastMatch;
                    if (!matchIterator.hasNext()) {
                        lastMatch = null;
                    } else {
                        lastMatch = matchIterator.next();
                        while (matchIterator.hasNext()) {
                            lastMatch = matchIterator.next();
                        }
                    }
                    MatchResult match = (MatchResult) lastMatch;
                    long parsedDuration;
                    boolean showSeek;
                    // No match leaves the parsed duration at 0, so the player's own duration
                    // stands.
                    if (match == null) {
                        parsedDuration = 0L;
                        showSeek = true;
                    } else {
                        List groups = match.getGroupValues();
                        showSeek = true;
                        // Group 1 is empty when the text has no hour part, and counts as 0 hours.
                        String hoursText = (String) CollectionUtils.getOrNull(1, groups);
                        long hours;
                        if (hoursText != null) {
                            if (StringHelpers.isBlank(hoursText)) {
                                hoursText = null;
                            }
                            if (hoursText != null) {
                                Long parsedHours = kotlin.text.StringsKt.toLongOrNull(hoursText);
                                if (parsedHours != null) {
                                    hours = parsedHours;
                                } else {
                                    hours = 0L;
                                }
                            } else {
                                hours = 0L;
                            }
                        } else {
                            hours = 0L;
                        }
                        String minutesText = (String) CollectionUtils.getOrNull(2, match.getGroupValues());
                        if (minutesText != null) {
                            Long parsedMinutes = kotlin.text.StringsKt.toLongOrNull(minutesText);
                            if (parsedMinutes != null) {
                                long minutes = parsedMinutes;
                                String secondsText = (String) CollectionUtils.getOrNull(3, match.getGroupValues());
                                if (secondsText != null) {
                                    Long parsedSeconds = kotlin.text.StringsKt.toLongOrNull(secondsText);
                                    if (parsedSeconds != null) {
                                        long seconds = parsedSeconds;
                                        // Minutes and seconds must each be below 60. "1:02:05"
                                        // gives (2×60 + 1×3600 + 5) × 1000 = 3,725,000 ms. "75:30"
                                        // has 75 minutes and yields 0.
                                        if (minutes < 60L && seconds < 60L) {
                                            parsedDuration = (minutes * 60L + hours * 3600L + seconds) * 1000L;
                                        } else {
                                            parsedDuration = 0L;
                                        }
                                    } else {
                                        parsedDuration = 0L;
                                    }
                                } else {
                                    parsedDuration = 0L;
                                }
                            } else {
                                parsedDuration = 0L;
                            }
                        } else {
                            parsedDuration = 0L;
                        }
                    }
                    // The player's duration is used only while active, and any positive parsed
                    // duration overrides it.
                    long duration;
                    if (active) {
                        duration = PlaybackStatus.getDuration();
                    } else {
                        duration = 0L;
                    }
                    Long parsed = parsedDuration;
                    if (parsedDuration <= 0L) {
                        parsed = null;
                    }
                    if (parsed != null) {
                        duration = parsed;
                    }
                    long savedPosition;
                    if (resume != null) {
                        savedPosition = RadioStationUtils.getSavedPosition(context, resume);
                    } else {
                        savedPosition = 0L;
                    }
                    // Active playback caps the position at the duration (0 when the duration is
                    // negative). Inactive rows show the resume episode's saved position.
                    long position;
                    if (active) {
                        position = PlaybackStatus.getPosition();
                        long maxPosition;
                        if (duration < 0L) {
                            maxPosition = 0L;
                        } else {
                            maxPosition = duration;
                        }
                        if (position > maxPosition) {
                            position = maxPosition;
                        }
                    } else {
                        position = savedPosition;
                    }
                    // The seek row never shows for a pending episode. Active playback needs
                    // seekability and a positive duration; an inactive resume needs both a
                    // positive duration and a saved position.
                    if (pending == null) {
                        if (active) {
                            if (!PlaybackStatus.isSeekable() || duration <= 0L) {
                                showSeek = false;
                            }
                        } else if (duration <= 0L || savedPosition <= 0L) {
                            showSeek = false;
                        }
                    } else {
                        showSeek = false;
                    }
                    View seekRowView = seekRow;
                    if (seekRowView != null) {
                        seekRowView.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View seekView = seekBar;
                    if (seekView != null) {
                        seekView.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View back = seekBackButton;
                    if (back != null) {
                        back.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View forward = seekForwardButton;
                    if (forward != null) {
                        forward.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View timeRowView = timeRow;
                    if (timeRowView != null) {
                        timeRowView.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View elapsedText = elapsedView;
                    if (elapsedText != null) {
                        elapsedText.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View totalText = this.durationView;
                    if (totalText != null) {
                        totalText.setVisibility(showSeek ? View.VISIBLE : View.GONE);
                    }
                    View seekView1 = seekBar;
                    if (seekView1 != null) {
                        seekView1.setEnabled(showSeek);
                    }
                    View back1 = seekBackButton;
                    if (back1 != null) {
                        back1.setEnabled(showSeek);
                    }
                    View forward1 = seekForwardButton;
                    if (forward1 != null) {
                        forward1.setEnabled(showSeek);
                    }
                    // showSeek implies a positive duration, so the per-mille division has a
                    // nonzero divisor: 1,862,500 ms of 3,725,000 gives 500. It is skipped while
                    // the user drags.
                    if (!userSeeking && showSeek) {
                        ProgressBar progressBar = seekBar;
                        if (progressBar != null) {
                            progressBar.setProgress((int) (1000L * position / duration));
                        }
                    }
                    TextView elapsedText1 = elapsedView;
                    if (elapsedText1 != null) {
                        elapsedText1.setText(formatDuration(position));
                    }
                    TextView totalText1 = this.durationView;
                    if (totalText1 != null) {
                        totalText1.setText(formatDuration(duration));
                    }
                    // The margin update runs before the artwork code, after the seek row's
                    // visibility has been settled.
                    updateBottomMargin();
                    ImageView art = artwork;
                    if (art != null) {
                        // The tag holds the logo URL last requested, so unchanged artwork isn't
                        // reloaded on every refresh.
                        Object tag = art.getTag();
                        String currentTag;
                        if (tag instanceof String) {
                            currentTag = (String) tag;
                        } else {
                            currentTag = null;
                        }
                        // Image URLs are requested at size 128 through the resize helper, with the
                        // wave drawable as placeholder and error image. Anything else clears a
                        // previous request and shows the wave drawable.
                        if (ArtworkUrlFilter.isImageUrl(logo, null)) {
                            if (!logo.equals(currentTag)) {
                                String sizedUrl = ArtworkUtils.resizeArtworkUrl(128, logo);
                                art.setTag(logo);
                                ((RequestBuilder) ((RequestBuilder) Glide.with(art).load(sizedUrl).apply(ArtworkUtils.createSmallOptions())
                                        .placeholder(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.radio_waves))
                                        .error(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.radio_waves))
                                        .listener(new ArtworkLoadListener(0, logo)).into(art);
                                return;
                            }
                            return;
                        }
                        if (currentTag != null && !StringHelpers.isBlank(currentTag)) {
                            art.setTag(null);
                            RequestManager manager = Glide.with(art);
                            manager.clear(art);
                            art.setImageResource(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.radio_waves);
                            return;
                        }
                        art.setImageResource(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.radio_waves);
                    }
                    return;
                }
                // With the player hidden, the scroll-to-top margin shrinks back.
                updateBottomMargin();
                return;
            }
        }
    }

    /**
     * Back handling. An open search box or non-blank search text is cleared first. Otherwise the
     * screen is popped. If it was opened from the podcast player and a podcast session is still
     * active, a task built with the parent fragment manager is posted on the main looper. The
     * press is reported as consumed on every path.
     */
    public final boolean consumeBackPress() {
        View container = this.searchContainer;
        if (container == null || container.getVisibility() != View.VISIBLE) {
            EditText input = this.searchInput;
            Editable text;
            if (input == null || (text = input.getText()) == null || StringHelpers.isBlank(text)) {
                // The manager is read before the pop, while this fragment is still attached to it.
                FragmentManager parentFragmentManager = getParentFragmentManager();
                boolean reopenPlayer = returnToPodcastPlayer && PlaybackStatus.isPodcastSessionActive();
                NavigationController controller = BaseController.findNavigationController(this);
                controller.popViewController();
                if (reopenPlayer) {
                    new Handler(Looper.getMainLooper()).post(new FragmentRunnable(parentFragmentManager, 0));
                }
                return true;
            }
        }
        clearSearch();
        return true;
    }

    /**
     * Chooses the resume episode: the loaded episode matching the saved resume ID that also has a
     * saved position, else the first loaded episode with any saved position, else null. Without a
     * context or a show, the previous value is left as it is.
     */
    public final void resolveResumeStation() {
        Context context = getContext();
        if (context != null) {
            Station show = this.show;
            if (show != null) {
                String resumeId = RadioStationUtils.getResumeEpisodeId(context, show);
                Iterator iterator = ((Iterable) episodes).iterator();
                Object fallback;
                Object candidate;
                Station station;
                do {
                    boolean hasNext = iterator.hasNext();
                    fallback = null;
                    if (!hasNext) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    station = (Station) candidate;
                } while (!idsEqual(station.getStationIdProperty(), resumeId) || !RadioStationUtils.hasResumePosition(context, station));
                Station found = (Station) candidate;
                if (found == null) {
                    for (Object item : episodes) {
                        if (RadioStationUtils.hasResumePosition(context, (Station) item)) {
                            fallback = item;
                            break;
                        }
                    }
                    found = (Station) fallback;
                }
                resumeStation = found;
                return;
            }
        }
    }

    /**
     * Lifts the scroll-to-top button above the mini player: margin = max(96dp, 38dp + player
     * height). A hidden player gives 96dp, and an 88dp player gives 126dp. Before the player has
     * been measured, its height is taken as 190dp with the seek row and 88dp without.
     */
    public final void updateBottomMargin() {
        View scrollTop = scrollTopButton;
        if (scrollTop != null) {
            View player = playerLayout;
            FrameLayout.LayoutParams params = null;
            int playerHeight;
            if (player != null && player.getVisibility() == View.VISIBLE) {
                int height = player.getHeight();
                Integer measured = height;
                if (height <= 0) {
                    measured = null;
                }
                if (measured != null) {
                    playerHeight = measured;
                } else {
                    View seekRowView = seekRow;
                    playerHeight = dp(seekRowView != null && seekRowView.getVisibility() == View.VISIBLE ? 190 : 88);
                }
            } else {
                playerHeight = 0;
            }
            int margin = Math.max(dp(96), dp(38) + playerHeight);
            ViewGroup.LayoutParams layoutParams = scrollTop.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                params = (FrameLayout.LayoutParams) layoutParams;
            }
            // The layout params are reset only when the margin changes. If the player is visible
            // but still unmeasured, a follow-up task is posted on it.
            if (params != null && params.bottomMargin != margin) {
                params.bottomMargin = margin;
                scrollTop.setLayoutParams(params);
                if (player != null && player.getVisibility() == View.VISIBLE && player.getHeight() == 0) {
                    player.post(new FragmentTask(this, 4));
                }
            }
        }
    }

    /**
     * Shows the filled or outlined heart, with the matching content description, from the
     * repository's favorite flag for the show's ID (null without a show).
     */
    public final void updateFavoriteIcon() {
        ImageView favorite = this.favoriteButton;
        if (favorite == null) {
            return;
        }
        PodcastLibraryRepository repository = getRepository();
        Station show = this.show;
        boolean favorited = repository.isShowFavorite(show != null ? show.getStationIdProperty() : null);
        favorite.setImageResource(favorited ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_favorite_24dp
                : frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_favorite_border_24dp);
        favorite.setContentDescription(getString(favorited
                ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_details_unfavorite
                : frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_details_favorite));
    }

    /**
     * Styles the sort chip. Its label is the option whose key equals sortKey, with the name label
     * as fallback. The chip color is blended from surface and accent, and the text color is
     * adjusted for contrast against it. The order button shows an up arrow for ascending and a
     * down arrow otherwise.
     */
    public final void updateSortButton() {
        Context context = getContext();
        if (context != null) {
            ThemeColors colors = PlaybackUiHelper.getThemePalette(context);
            int textPrimary = colors.textPrimary;
            int chipColor = ColorUtils.blend(colors.surface, 0.1F, colors.accent);
            int textColor = PlaybackUiHelper.ensureContrast(context, textPrimary, chipColor, 2.8);
            TextView action = sortAction;
            int arrowDown = frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_arrow_down_24dp;
            if (action != null) {
                ArrayList options = buildSortOptions();
                int size = options.size();
                int j = 0;
                int i = 0;
                Object option;
                do {
                    if (i >= size) {
                        option = null;
                        break;
                    }
                    option = options.get(i);
                    i++;
                } while (!Objects.equals(((KeyLabel) option).key, sortKey));
                KeyLabel selected = (KeyLabel) option;
                String label;
                if (selected == null || (label = (String) selected.label) == null) {
                    label = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.sort_name);
                }
                action.setText(label);
                action.setBackground(RadioStationUtils.createFilledCardBackground(chipColor, context));
                action.setTextColor(textColor);
                action.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_arrow_down_24dp, 0);
                action.setCompoundDrawablePadding(dp(6));
                // The compound drawables are mutated before tinting, so the shared arrow resource
                // keeps its color elsewhere.
                Drawable[] compoundDrawablesRelative = action.getCompoundDrawablesRelative();
                ArrayList drawables = new ArrayList(kotlin.collections.ArraysKt.filterNotNull(compoundDrawablesRelative));
                int count = drawables.size();
                while (j < count) {
                    Object drawable = drawables.get(j);
                    j++;
                    ((Drawable) drawable).mutate().setTint(textColor);
                }
            }
            AppCompatImageButton orderButton = sortOrderButton;
            if (orderButton != null) {
                orderButton.setImageResource(sortAscending
                        ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_arrow_up_24dp : arrowDown);
            }
            ImageView orderIcon = sortOrderButton;
            if (orderIcon != null) {
                orderIcon.setImageTintList(ColorStateList.valueOf(textPrimary));
            }
        }
    }

    /**
     * Reapplies theme colors to everything this fragment styles itself: root, header, icons,
     * search box, sort row, empty text, scroll button, every bound row and the mini player. It is
     * skipped while detached, since requireContext would throw.
     */
    public final void applyTheme() {
        if (!isAdded()) {
            return;
        }
        Context context = requireContext();
        ThemeColors colors = PlaybackUiHelper.getThemePalette(context);
        int textSecondary = colors.textSecondary;
        int background = colors.background;
        int surface = colors.surface;
        View root = getView();
        if (root != null) {
            root.setBackgroundColor(PlaybackUiHelper.zeroIfSoftStyle(background, context));
        }
        View header = this.headerView;
        if (header != null) {
            header.setBackground(RadioStationUtils.createFilledCardBackground(surface, context));
        }
        TextView title = this.headerTitle;
        if (title != null) {
            title.setTextColor(PlaybackUiHelper.getSurfaceTextColor(context));
        }
        TextView subtitle = this.headerSubtitle;
        if (subtitle != null) {
            subtitle.setTextColor(PlaybackUiHelper.getSecondaryOnSurface(context));
        }
        ImageView back = this.backButton;
        if (back != null) {
            Drawable drawable = back.getDrawable();
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    mutated.setTint(PlaybackUiHelper.getSurfaceTextColor(context));
                }
            }
        }
        tintIcon(favoriteButton);
        tintIcon(playlistButton);
        View container = this.searchContainer;
        if (container != null) {
            container.setBackground(RadioStationUtils.createFilledCardBackground(surface, context));
        }
        TextView input = this.searchInput;
        if (input != null) {
            input.setTextColor(colors.textPrimary);
        }
        TextView input1 = this.searchInput;
        if (input1 != null) {
            input1.setHintTextColor(textSecondary);
        }
        tintIcon(searchButton);
        View close = this.searchCloseButton;
        ImageView closeIcon;
        if (close instanceof ImageView) {
            closeIcon = (ImageView) close;
        } else {
            closeIcon = null;
        }
        if (closeIcon != null) {
            Drawable drawable = closeIcon.getDrawable();
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    mutated.setTint(textSecondary);
                }
            }
        }
        View row = sortRow;
        if (row != null) {
            row.setBackground(RadioStationUtils.createFilledCardBackground(background, context));
        }
        // The empty view's clickability, which showEmptyMessage sets only for retryable text,
        // decides which color the text gets.
        View empty = emptyView;
        boolean retryable;
        if (empty != null) {
            boolean clickable = empty.isClickable();
            retryable = true;
            if (!clickable) {
                retryable = false;
            }
        } else {
            retryable = false;
        }
        setEmptyTextState(retryable);
        Context currentContext = getContext();
        if (currentContext != null) {
            AppCompatImageButton scrollTop = scrollTopButton;
            if (scrollTop != null) {
                int accent = colors.accent;
                scrollTop.setBackground(RadioStationUtils.createFilledCardBackground(ColorUtils.blend(surface, 0.12F, accent), currentContext));
                scrollTop.setImageTintList(ColorStateList.valueOf(accent));
            }
        }
        updateSortButton();
        PodcastEpisodeAdapter adapter = this.adapter;
        // Every bound row is rebound to pick up the new colors.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        updateMiniPlayer();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        String focusId = null;
        show = (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(arguments != null ? arguments.getString("show") : null));
        BaseBundle arguments1 = getArguments();
        autoPlayResume = arguments1 != null && arguments1.getBoolean("auto_play_resume", false);
        BaseBundle arguments2 = getArguments();
        if (arguments2 != null) {
            String string = arguments2.getString("focus_episode_id");
            if (string != null && !StringHelpers.isBlank(string)) {
                focusId = string;
            }
        }
        focusEpisodeId = focusId;
        BaseBundle arguments3 = getArguments();
        returnToPodcastPlayer = arguments3 != null && arguments3.getBoolean("return_to_podcast_player", false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(frees.com.beautifulapps.media.music.musicplayer.search.player.R.layout.fragment_radio_genre_station_screen, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        DispatchingTextWatcher watcher = this.searchWatcher;
        if (watcher != null) {
            TextView input = this.searchInput;
            if (input != null) {
                input.removeTextChangedListener(watcher);
            }
        }
        this.searchWatcher = null;
        if (bufferingFeedbackShown) {
            bufferingFeedbackShown = false;
            bufferingCoordinator.dismiss();
        }
        dismissRetrySnackbar();
        // A null token removes every callback and message, including playRunnable, scrollRunnable
        // and store-listener posts still queued.
        handler.removeCallbacksAndMessages(null);
        AdMobBannerPromoView banner = this.adBanner;
        if (banner != null) {
            banner.release();
        }
        AdMobBannerPromoView banner1 = this.adBanner;
        if (banner1 != null) {
            banner1.setListener(null);
        }
        headerView = null;
        backButton = null;
        searchButton = null;
        favoriteButton = null;
        playlistButton = null;
        headerTitle = null;
        headerSubtitle = null;
        this.adBanner = null;
        searchContainer = null;
        this.searchInput = null;
        searchCloseButton = null;
        sortRow = null;
        sortAction = null;
        sortOrderButton = null;
        scrollTopButton = null;
        stationList = null;
        NestedScrollView scroll = scrollView;
        if (scroll != null) {
            scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        }
        scrollView = null;
        loadingProgress = null;
        emptyView = null;
        ImageView art = artwork;
        if (art != null) {
            try {
                RequestManager manager = Glide.with(art);
                manager.clear(art);
            } catch (Throwable e) {
                // Failures while clearing the artwork request are ignored.
            }
        }
        playerLayout = null;
        artwork = null;
        playerTitle = null;
        playerSubtitle = null;
        previousButton = null;
        playButton = null;
        playLoadingBar = null;
        nextButton = null;
        openNowPlayingButton = null;
        seekRow = null;
        seekBar = null;
        seekBackButton = null;
        seekForwardButton = null;
        timeRow = null;
        elapsedView = null;
        durationView = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        // Colors are reapplied on every resume through applyTheme.
        super.onResume();
        applyTheme();
    }

    @Override
    public final void onStart() {
        super.onStart();
        RadioStationStore.addListener(stationListener);
        resolveResumeStation();
        PodcastEpisodeAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.refreshSelection();
        }
        updateMiniPlayer();
        handler.post(scrollRunnable);
    }

    @Override
    public final void onStop() {
        RadioStationStore.clearRecentEntryListener(stationListener);
        handler.removeCallbacks(scrollRunnable);
        bufferingCoordinator.cancel();
        dismissRetrySnackbar();
        super.onStop();
    }

    @Override
    public final void onThemeRefresh(PlaybackEvent event) {
        applyTheme();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back presses go to consumeBackPress for as long as the view lifecycle lasts.
        BackPressCallbacks.register(this, getViewLifecycleOwner(), this::consumeBackPress);
        headerView = view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_header);
        this.backButton = (ImageView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_back);
        this.searchButton = (ImageView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_search);
        this.favoriteButton = (ImageView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_favorite);
        this.playlistButton = (ImageView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_playlist);
        this.headerTitle = (TextView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_title);
        this.headerSubtitle = (TextView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_subtitle);
        this.adBanner = (AdMobBannerPromoView) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_admob_banner);
        TextView textView = this.headerTitle;
        if (textView != null) {
            textView.setMaxLines(4);
        }
        TextView textView2 = this.headerTitle;
        if (textView2 != null) {
            textView2.setEllipsize(TextUtils.TruncateAt.END);
        }
        View textView3 = this.headerSubtitle;
        if (textView3 != null) {
            textView3.setVisibility(View.GONE);
        }
        View findViewById = view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_filter_scroll);
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
        View stationListView = getLayoutInflater()
                .inflate(frees.com.beautifulapps.media.music.musicplayer.search.player.R.layout.station_list,
                (ViewGroup) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_container),
                false);
        // MATCH_PARENT width and WRAP_CONTENT height inside the container frame.
        stationListView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        ((FrameLayout) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_container))
                .addView(stationListView);
        // The mini player is built only when the root LinearLayout exists. Without it every player
        // field stays null, and updateMiniPlayer returns early.
        ViewGroup viewGroup = (LinearLayout) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_root);
        if (viewGroup != null) {
            Context requireContext = requireContext();
            ThemeColors palette = PlaybackUiHelper.getThemePalette(requireContext);
            boolean isLandscape = isLandscape(requireContext);
            // Every dimension has a smaller landscape value: padding, artwork, buttons and text
            // sizes.
            LinearLayout player = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, requireContext);
            player.setPadding(dp(isLandscape ? 8 : 10), dp(isLandscape ? 6 : 8), dp(isLandscape ? 8 : 10), dp(isLandscape ? 6 : 8));
            player.setVisibility(View.GONE);
            player.setClickable(true);
            player.setFocusable(true);
            int surface = palette.surface;
            player.setBackground(RadioStationUtils.createGradientBackground(requireContext, surface, surface));
            player.setOnClickListener(new EpisodeClickListener(this, 3));
            LinearLayout linearLayout = new LinearLayout(requireContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imageView = new ImageView(requireContext);
            int artSize;
            if (isLandscape) {
                artSize = 36;
            } else {
                artSize = 44;
            }
            int artWidth = dp(artSize);
            int artHeight = dp(artSize);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(artWidth, artHeight);
            layoutParams.setMarginEnd(dp(isLandscape ? 8 : 10));
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.radio_waves);
            imageView.setContentDescription(null);
            // The artwork is decorative and has no
            // description.
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            LinearLayout linearLayout2 = new LinearLayout(requireContext);
            // Zero width with weight 1 lets the text column take whatever width the buttons leave.
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            TextView textView4 = new TextView(requireContext);
            textView4.setMaxLines(1);
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            textView4.setEllipsize(truncateAt);
            textView4.setTextSize(isLandscape ? 13.0F : 14.5F);
            textView4.setTypeface(textView4.getTypeface(), Typeface.BOLD);
            TextView textView5 = new TextView(requireContext);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.topMargin = dp(2);
            textView5.setLayoutParams(layoutParams2);
            textView5.setMaxLines(1);
            textView5.setEllipsize(truncateAt);
            textView5.setTextSize(isLandscape ? 11.0F : 12.0F);
            linearLayout2.addView(textView4);
            linearLayout2.addView(textView5);
            String string = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.skip_prev);
            ImageView createControlButton = createControlButton(requireContext,
                    frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_skip_previous_24dp,
                    string);
            FrameLayout frameLayout = new FrameLayout(requireContext);
            int playSize;
            if (isLandscape) {
                playSize = 42;
            } else {
                playSize = 48;
            }
            int playWidth = dp(playSize);
            int playHeight = dp(playSize);
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(playWidth, playHeight));
            ImageView imageView2 = new ImageView(requireContext);
            imageView2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            imageView2.setPadding(dp(isLandscape ? 9 : 11), dp(isLandscape ? 9 : 11), dp(isLandscape ? 9 : 11), dp(isLandscape ? 9 : 11));
            imageView2.setImageResource(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_play_24dp);
            imageView2.setBackground(requireContext.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
            imageView2.setContentDescription(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.play_pause));
            imageView2.setClickable(true);
            imageView2.setFocusable(true);
            imageView2.setOnClickListener(new EpisodeClickListener(this, 4));
            ProgressBar progressBar = new ProgressBar(requireContext, null, android.R.attr.progressBarStyleSmall);
            int progressWidth = dp(isLandscape ? 24 : 28);
            int progressHeight = dp(isLandscape ? 24 : 28);
            // Gravity 17 is Gravity.CENTER, so the spinner sits over the middle of the play
            // button.
            progressBar.setLayoutParams(new FrameLayout.LayoutParams(progressWidth, progressHeight, 17));
            progressBar.setIndeterminateDrawable(requireContext.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.progress_drawable_loading));
            progressBar.setVisibility(View.GONE);
            frameLayout.addView(imageView2);
            frameLayout.addView(progressBar);
            String string2 = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.btn_skip);
            ImageView createControlButton2 = createControlButton(requireContext,
                    frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_skip_next_24dp, string2);
            TextView textView6 = new TextView(requireContext);
            int speedWidth = dp(isLandscape ? 42 : 48);
            int speedHeightDp;
            if (isLandscape) {
                speedHeightDp = 34;
            } else {
                speedHeightDp = 38;
            }
            int speedHeight = dp(speedHeightDp);
            ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(speedWidth, speedHeight);
            layoutParams3.setMarginStart(dp(2));
            layoutParams3.setMarginEnd(dp(2));
            textView6.setLayoutParams(layoutParams3);
            textView6.setGravity(Gravity.CENTER);
            textView6.setTextSize(isLandscape ? 11.5F : 12.5F);
            textView6.setTypeface(textView6.getTypeface(), Typeface.BOLD);
            textView6.setBackground(requireContext.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
            textView6.setContentDescription(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.a11y_podcast_playback_speed));
            textView6.setClickable(true);
            textView6.setFocusable(true);
            textView6.setOnClickListener(new DispatchingClickListener(this, textView6, 9));
            String string3 = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.open_now_playing);
            ImageView createControlButton3 = createControlButton(requireContext,
                    frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_local_player_video_fullscreen_action_24dp,
                    string3);
            createControlButton3.setPadding(dp(10), dp(10), dp(10), dp(10));
            linearLayout.addView(imageView);
            linearLayout.addView(linearLayout2);
            linearLayout.addView(createControlButton);
            linearLayout.addView(frameLayout);
            linearLayout.addView(createControlButton2);
            linearLayout.addView(textView6);
            linearLayout.addView(createControlButton3);
            String string4 = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.a11y_seek_back_10_seconds);
            ImageView createSeekButton = createSeekButton(requireContext,
                    frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_seek_back_10_24dp,
                    string4);
            String string5 = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.a11y_seek_forward_10_seconds);
            ImageView createSeekButton2 = createSeekButton(requireContext,
                    frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ic_seek_forward_10_24dp,
                    string5);
            SeekBar seekBar = new SeekBar(requireContext);
            int seekHeight = dp(isLandscape ? 28 : 34);
            // Zero width with weight 1 stretches the bar between the two seek buttons.
            seekBar.setLayoutParams(new LinearLayout.LayoutParams(0, seekHeight, 1.0F));
            // A 0..1000 range gives per-mille resolution for any episode length; updateMiniPlayer
            // and the release handler both convert through it.
            seekBar.setMax(1000);
            seekBar.setProgress(0);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    // Stops updateMiniPlayer from moving the thumb under the finger.
                    userSeeking = true;
                }

                // The bar runs from 0 to 1000, so the released position is a per-mille of the
                // episode's duration.
                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    userSeeking = false;
                    long duration = PlaybackStatus.getDuration();
                    // Releasing at 250 on a 3,725,000 ms episode seeks to 3,725,000 × 250 / 1000 =
                    // 931,250 ms.
                    if (duration > 0L && PlaybackStatus.isSeekable()) {
                        PlaybackStatus.seekTo(duration * bar.getProgress() / 1000L);
                    }
                    updateMiniPlayer();
                }
            });
            LinearLayout linearLayout3 = new LinearLayout(requireContext);
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout3.setVisibility(View.GONE);
            linearLayout3.addView(createSeekButton);
            linearLayout3.addView(seekBar);
            linearLayout3.addView(createSeekButton2);
            LinearLayout linearLayout4 = new LinearLayout(requireContext);
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout4.setVisibility(View.GONE);
            TextView textView7 = new TextView(requireContext);
            // Both time labels take equal halves of the row; the duration label is end-aligned.
            textView7.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            textView7.setTextSize(isLandscape ? 10.0F : 11.0F);
            TextView textView8 = new TextView(requireContext);
            textView8.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            textView8.setGravity(Gravity.END);
            textView8.setTextSize(isLandscape ? 10.0F : 11.0F);
            linearLayout4.addView(textView7);
            linearLayout4.addView(textView8);
            // The rows stack from top to bottom as seek row, time row and main control row. The
            // first two start hidden until updateMiniPlayer shows them.
            player.addView(linearLayout3);
            player.addView(linearLayout4);
            player.addView(linearLayout);
            createControlButton.setOnClickListener(new EpisodeClickListener(this, 5));
            createControlButton2.setOnClickListener(new EpisodeClickListener(this, 6));
            createControlButton3.setOnClickListener(new EpisodeClickListener(this, 7));
            createSeekButton.setOnClickListener(new EpisodeClickListener(this, 8));
            createSeekButton2.setOnClickListener(new EpisodeClickListener(this, 9));
            this.playerLayout = player;
            this.artwork = imageView;
            this.playerTitle = textView4;
            this.playerSubtitle = textView5;
            this.previousButton = createControlButton;
            this.playButton = imageView2;
            this.playLoadingBar = progressBar;
            this.nextButton = createControlButton2;
            this.speedButton = textView6;
            this.openNowPlayingButton = createControlButton3;
            this.seekRow = linearLayout3;
            this.seekBar = seekBar;
            this.seekBackButton = createSeekButton;
            this.seekForwardButton = createSeekButton2;
            this.timeRow = linearLayout4;
            this.elapsedView = textView7;
            this.durationView = textView8;
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            Context requireContext2 = requireContext();
            // Landscape uses smaller margins above and below the player.
            layoutParams4.topMargin = dp(isLandscape(requireContext2) ? 4 : 8);
            Context requireContext3 = requireContext();
            layoutParams4.bottomMargin = dp(isLandscape(requireContext3) ? 14 : 30);
            viewGroup.addView(player, layoutParams4);
        }
        this.searchContainer = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_search_container);
        this.searchInput = (EditText) stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_search_input);
        this.searchCloseButton = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_search_close);
        sortRow = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_sort_row);
        sortAction = (TextView) stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_sort_action);
        sortOrderButton = (AppCompatImageButton) stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_sort_order_action);
        // The list layout's own scroll-to-top button is hidden; the screen-level one found next is
        // used instead.
        View findViewById2 = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_scroll_top_action);
        if (findViewById2 != null) {
            findViewById2.setVisibility(View.GONE);
        }
        scrollTopButton = (AppCompatImageButton) view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_scroll_top_action);
        stationList = (RecyclerView) stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.list_stations);
        View findViewById3 = view.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.radio_genre_station_scroll);
        // scrollView stays null when the layout's scroll view is not a NestedScrollView, which
        // makes the list scroll on its own below.
        scrollView = findViewById3 instanceof NestedScrollView ? (NestedScrollView) findViewById3 : null;
        loadingProgress = (ProgressBar) stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.progressbarlist);
        emptyView = (TextView) stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.empty_view);
        View findViewById4 = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_filter_scroll);
        if (findViewById4 != null) {
            findViewById4.setVisibility(View.GONE);
        }
        View findViewById5 = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_language_action);
        if (findViewById5 != null) {
            findViewById5.setVisibility(View.GONE);
        }
        View findViewById6 = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_view_mode_action);
        if (findViewById6 != null) {
            findViewById6.setVisibility(View.GONE);
        }
        View view2 = sortRow;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        View findViewById7 = stationListView.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.station_list_select_all);
        if (findViewById7 != null) {
            findViewById7.setVisibility(View.GONE);
        }
        Station show = this.show;
        // Audiobook shows switch the fallback header title and the page-view labels.
        boolean audiobook = (show != null && MediaUtils.isAudiobookStation(show, null, show.mt, null));
        TextView textView9 = this.headerTitle;
        if (textView9 != null) {
            String name;
            if (show == null || (name = show.name) == null) {
                name = getString(audiobook
                        ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_home_audiobooks_title
                        : frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_home_podcasts_title);
            }
            textView9.setText(name);
        }
        View imageView3 = this.backButton;
        if (imageView3 != null) {
            imageView3.setOnClickListener(new EpisodeClickListener(this, 11));
        }
        View imageView4 = this.searchButton;
        if (imageView4 != null) {
            imageView4.setVisibility(View.GONE);
        }
        View imageView5 = this.favoriteButton;
        // The favorite and playlist buttons need a show, so they are hidden when there is none.
        if (imageView5 != null) {
            imageView5.setVisibility(show != null ? View.VISIBLE : View.GONE);
        }
        View imageView6 = this.favoriteButton;
        if (imageView6 != null) {
            imageView6.setOnClickListener(new EpisodeClickListener(this, 12));
        }
        View imageView7 = this.playlistButton;
        if (imageView7 != null) {
            imageView7.setVisibility(show != null ? View.VISIBLE : View.GONE);
        }
        View imageView8 = this.playlistButton;
        if (imageView8 != null) {
            imageView8.setOnClickListener(new EpisodeClickListener(this, 13));
        }
        updateFavoriteIcon();
        View imageView9 = this.searchCloseButton;
        if (imageView9 != null) {
            imageView9.setOnClickListener(new EpisodeClickListener(this, 14));
        }
        AdMobBannerPromoView adMobBannerPromoView = this.adBanner;
        if (adMobBannerPromoView != null) {
            // The banner shows only for non-upgraded users when the settings allow it; otherwise
            // it is released and hidden.
            if (!ShuttleUtils.isUpgraded()) {
                SettingsManager.getInstance();
                if (SettingsManager.shouldShowBanner()) {
                    adMobBannerPromoView.setVisibility(View.VISIBLE);
                    adMobBannerPromoView.setListener(new MediaHelper(17, this));
                    adMobBannerPromoView.ensureLoaded();
                } else {
                    adMobBannerPromoView.release();
                    adMobBannerPromoView.setVisibility(View.GONE);
                }
            } else {
                adMobBannerPromoView.release();
                adMobBannerPromoView.setVisibility(View.GONE);
            }
        }
        View view3 = sortRow;
        if (view3 != null) {
            view3.setPadding(0, 0, 0, 0);
        }
        TextView textView10 = sortAction;
        if (textView10 != null) {
            textView10.setMinHeight(dp(34));
            textView10.setTextSize(12.0F);
            textView10.setPadding(dp(12), 0, dp(10), 0);
            ViewGroup.LayoutParams layoutParams5 = textView10.getLayoutParams();
            if (layoutParams5 != null) {
                layoutParams5.height = dp(34);
            } else {
                layoutParams5 = null;
            }
            textView10.setLayoutParams(layoutParams5);
        }
        View imageView10 = sortOrderButton;
        if (imageView10 != null) {
            imageView10.setPadding(dp(9), dp(9), dp(9), dp(9));
            ViewGroup.LayoutParams layoutParams6 = imageView10.getLayoutParams();
            if (layoutParams6 != null) {
                layoutParams6.width = dp(34);
                layoutParams6.height = dp(34);
            } else {
                layoutParams6 = null;
            }
            imageView10.setLayoutParams(layoutParams6);
        }
        boolean z2 = true;
        TaskDispatcher3 itemClickHandler = new TaskDispatcher3(1, this);
        adapter = new PodcastEpisodeAdapter(this, itemClickHandler);
        // Inside a NestedScrollView the list gets WRAP_CONTENT height and no nested scrolling, so
        // the outer view does all scrolling. On its own it fills its parent (-1) and scrolls
        // itself.
        if (scrollView == null) {
            z2 = false;
        }
        RecyclerView recyclerView = stationList;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        RecyclerView recyclerView2 = stationList;
        if (recyclerView2 != null) {
            recyclerView2.setNestedScrollingEnabled(!z2);
        }
        RecyclerView recyclerView3 = stationList;
        if (recyclerView3 != null) {
            recyclerView3.setHasFixedSize(false);
        }
        RecyclerView recyclerView4 = stationList;
        if (recyclerView4 != null) {
            recyclerView4.setItemViewCacheSize(16);
        }
        View recyclerView5 = stationList;
        if (recyclerView5 != null) {
            ViewGroup.LayoutParams layoutParams7 = recyclerView5.getLayoutParams();
            if (layoutParams7 != null) {
                layoutParams7.height = z2 ? -2 : -1;
            } else {
                layoutParams7 = null;
            }
            recyclerView5.setLayoutParams(layoutParams7);
        }
        RecyclerView recyclerView6 = stationList;
        if (recyclerView6 != null) {
            // Without an item animator, page submissions and selection refreshes rebind rows
            // without change animations.
            recyclerView6.setItemAnimator(null);
        }
        RecyclerView recyclerView7 = stationList;
        if (recyclerView7 != null) {
            recyclerView7.setAdapter(adapter);
        }
        RecyclerView recyclerView8 = stationList;
        if (recyclerView8 != null) {
            recyclerView8.addOnScrollListener(new EpisodeScrollListener(3, this));
        }
        NestedScrollView nestedScrollView = scrollView;
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new ElevationOverlay(15, this));
        }
        View imageButton = scrollTopButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(new EpisodeClickListener(this, 0));
        }
        updateBottomMargin();
        // The watcher is kept in searchWatcher so onDestroyView can remove it.
        DispatchingTextWatcher dispatchingTextWatcher = searchWatcher = new DispatchingTextWatcher(4, this);
        TextView editText = this.searchInput;
        if (editText != null) {
            editText.setOnEditorActionListener(new EditorActionListener(2, this));
        }
        TextView editText2 = this.searchInput;
        if (editText2 != null) {
            editText2.addTextChangedListener(dispatchingTextWatcher);
        }
        updateSortControls();
        applyTheme();
        if (audiobook) {
            EventBuilder.logPageView("audiobook", "apage", "audiobook_chapters", show != null ? show.name : null,
                    show != null ? show.getStationIdProperty() : null);
        } else {
            EventBuilder.logPageView("podcast", "ppage", "podcast_episodes", show != null ? show.name : null,
                    show != null ? show.getStationIdProperty() : null);
        }
        // Loading starts last, once the adapter, list and empty views it updates exist.
        loadEpisodes();
    }

    /**
     * Refreshes the sort row from the loaded episodes. The row shows only when there are episodes,
     * and the sort chip only when more than one option exists. Both click listeners are rebound
     * with the current options before the chip is restyled.
     */
    public final void updateSortControls() {
        ArrayList buildSortOptions = buildSortOptions();
        View view = sortRow;
        int visible = 0;
        if (view != null) {
            view.setVisibility(!((Collection) episodes).isEmpty() ? View.VISIBLE : View.GONE);
        }
        View textView = sortAction;
        if (textView != null) {
            textView.setVisibility(buildSortOptions.size() <= 1 ? 8 : visible);
        }
        View textView2 = sortAction;
        if (textView2 != null) {
            textView2.setOnClickListener(new DispatchingClickListener(buildSortOptions, this, 8));
        }
        View imageView = sortOrderButton;
        if (imageView != null) {
            imageView.setOnClickListener(new EpisodeClickListener(this, 2));
        }
        updateSortButton();
    }

    /**
     * Clears the query, hides the keyboard, drops focus and closes the search box. A non-empty
     * field is emptied; a field that is already empty is refiltered directly with an empty query.
     */
    public final void clearSearch() {
        EditText input = this.searchInput;
        if (input != null) {
            CharSequence text = input.getText();
            if (text != null && text.length() > 0) {
                input.setText("");
            } else {
                filterEpisodes("", null);
            }
            hideKeyboard(input);
            input.clearFocus();
            View container = this.searchContainer;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a square seek button, 34dp in landscape and 42dp otherwise, with its icon fitted
     * inside 5dp or 6dp padding and a circular ripple. The caller attaches the click listener.
     */
    public final ImageView createSeekButton(Context context, int iconRes, String description) {
        boolean landscape = isLandscape(context);
        ImageView button = new ImageView(context);
        int size;
        if (landscape) {
            size = 34;
        } else {
            size = 42;
        }
        int padding;
        if (landscape) {
            padding = 5;
        } else {
            padding = 6;
        }
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(size), dp(size)));
        button.setPadding(dp(padding), dp(padding), dp(padding), dp(padding));
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        button.setImageResource(iconRes);
        button.setBackground(context.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
        button.setContentDescription(description);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }

    @Override
    public final String screenName() {
        return "PodcastEpisodeFragment";
    }

    /**
     * Builds a square control button, 36dp in landscape and 42dp otherwise, with 7dp or 9dp
     * padding and a circular ripple. The caller attaches click handling.
     */
    public final ImageView createControlButton(Context context, int iconRes, String description) {
        boolean landscape = isLandscape(context);
        ImageView button = new ImageView(context);
        int size;
        if (landscape) {
            size = 36;
        } else {
            size = 42;
        }
        int padding;
        if (landscape) {
            padding = 7;
        } else {
            padding = 9;
        }
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(size), dp(size)));
        button.setPadding(dp(padding), dp(padding), dp(padding), dp(padding));
        button.setImageResource(iconRes);
        button.setBackground(context.getDrawable(frees.com.beautifulapps.media.music.musicplayer.search.player.R.drawable.ripple_circular_dark));
        button.setContentDescription(description);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }

    /**
     * Sort choices for the current episodes: date first when any episode has votes, and name
     * always, so the list has one or two entries.
     */
    public final ArrayList buildSortOptions() {
        ArrayList options = new ArrayList<>();
        if (hasVotedStations(episodes)) {
            String dateLabel = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.sort_episode_date);
            options.add(new KeyLabel("date", dateLabel));
        }
        String nameLabel = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.sort_name);
        options.add(new KeyLabel("name", nameLabel));
        return options;
    }

    /**
     * Dismisses and forgets the retry snackbar; with none showing it only resets the field.
     */
    public final void dismissRetrySnackbar() {
        BaseTransientBottomBar snackbar = this.retrySnackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        this.retrySnackbar = null;
    }

    /**
     * Converts dp to pixels, rounding to the nearest: at density 2.75, 10dp is 27.5 + 0.5, which
     * gives 28 px.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * ID of what plays now: the session's ID if not blank, else the store's, else "".
     */
    private static String currentPlaybackId() {
        RadioPlaybackService2 session = PlaybackStatus.getSession();
        String id = session != null ? session.getCurrentStationId() : null;
        if (id == null || StringHelpers.isBlank(id)) {
            id = RadioStationStore.currentStationId();
        }
        return id == null ? "" : id;
    }

    /**
     * Filters the loaded episodes by a case-insensitive substring of the trimmed query, sorts the
     * matches, picks how many to show, submits that page and refreshes the resume episode. An
     * empty result shows the load-failed, empty-show or no-match message. Otherwise the empty view
     * is hidden and made inert.
     */
    public final void filterEpisodes(String query, VoidCallback onCommitted) {
        String trimmed = StringHelpers.trim(query).toString();
        Locale locale = Locale.US;
        String needle = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);
        boolean blank = StringHelpers.isBlank(needle);
        List source = this.episodes;
        if (!blank) {
            Iterable iterable = (Iterable) source;
            ArrayList matches = new ArrayList<>();
            // A station matches when the lowered query appears in its name, else in its subtitle,
            // else in its cst field; null fields count as empty.
            for (Object item : iterable) {
                Station station = (Station) item;
                String name = station.name;
                String extra = "";
                if (name == null) {
                    name = "";
                }
                Locale lowerLocale = Locale.US;
                String lowerName = name.toLowerCase(lowerLocale);
                if (!StringHelpers.contains(lowerName, needle, false)) {
                    String ctqueryString = station.ctqueryString;
                    if (ctqueryString == null) {
                        ctqueryString = "";
                    }
                    String lowerSubtitle = ctqueryString.toLowerCase(lowerLocale);
                    if (!StringHelpers.contains(lowerSubtitle, needle, false)) {
                        String cst = station.cst;
                        if (cst != null) {
                            extra = cst;
                        }
                        String lowerExtra = extra.toLowerCase(lowerLocale);
                        if (!StringHelpers.contains(lowerExtra, needle, false)) {
                            continue;
                        }
                    }
                }
                matches.add(item);
            }
            source = matches;
        }
        EpisodeComparator comparator = new EpisodeComparator(2, this);
        List sorted = CollectionUtils.sortedWith((Iterable) source, comparator);
        visibleEpisodes = sorted;
        int size = sorted.size();
        // Lists of up to 80 show whole. Longer ones show 80 items, or 12 past the selected
        // episode's index if that is further. With the target at 150 of 300, 162 show; at 30, 80
        // show; at 295, all 300 show.
        int count = VISIBLE_COUNT;
        if (size <= VISIBLE_COUNT) {
            count = sorted.size();
        } else {
            // The target ID falls back from findSelectedStationId to the focus ID, then to the
            // store's current ID.
            String targetId = findSelectedStationId();
            if (targetId == null) {
                targetId = focusEpisodeId;
                if (targetId == null) {
                    targetId = RadioStationStore.currentStationId();
                }
            }
            int targetIndex = -1;
            if (targetId != null && !StringHelpers.isBlank(targetId)) {
                int index = 0;
                for (Station station : (List<Station>) sorted) {
                    if (idsEqual(station.getStationIdProperty(), targetId)) {
                        targetIndex = index;
                        break;
                    }
                    index++;
                }
            }
            if (targetIndex >= 0) {
                targetIndex += 12;
                count = Math.max(VISIBLE_COUNT, targetIndex);
                int total = sorted.size();
                if (count > total) {
                    count = total;
                }
            }
        }
        visibleCount = count;
        submitVisibleEpisodes(onCommitted);
        resolveResumeStation();
        // Empty output: with no loaded episodes, the retryable load-failed or empty-show message;
        // with episodes but no match, the plain no-match message. While the spinner is visible,
        // the empty view is hidden instead.
        if (visibleEpisodes.isEmpty()) {
            View progress = loadingProgress;
            if (progress == null || progress.getVisibility() != View.VISIBLE) {
                boolean empty = this.episodes.isEmpty();
                boolean hasQuery = !StringHelpers.isBlank(needle);
                String message;
                if (empty) {
                    boolean audiobook = (this.show != null && MediaUtils.isAudiobookStation(this.show, null, this.show.mt, null));
                    if (this.loadFailed) {
                        message = getString(audiobook
                                ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.audiobook_chapter_load_failed
                                : frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_load_failed);
                    } else {
                        message = getString(audiobook
                                ? frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.audiobook_episode_empty
                                : frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.podcast_episode_empty);
                    }
                } else {
                    message = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_station_list_empty);
                }
                showEmptyMessage(message, hasQuery, empty);
                return;
            }
        }
        View empty = emptyView;
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
        View empty1 = emptyView;
        if (empty1 != null) {
            empty1.setClickable(false);
        }
        View empty2 = emptyView;
        if (empty2 != null) {
            empty2.setFocusable(false);
        }
        View empty3 = emptyView;
        if (empty3 != null) {
            empty3.setOnClickListener(null);
        }
    }
}
