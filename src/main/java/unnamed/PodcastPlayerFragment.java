package unnamed;

import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import androidx.fragment.app.Fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class PodcastPlayerFragment extends BaseBottomSheetFragment {
    /**
     * Argument keys under which the episode and its show are stored as strings; getEpisodeSnapshot
     * and getShowSnapshot parse them back with AppUtils3.parseStations and keep only the first
     * station.
     */
    private static final String ARG_EPISODE_SNAPSHOT = "episodeSnapshot";
    private static final String ARG_SHOW_SNAPSHOT = "showSnapshot";
    /**
     * Longest time, in elapsedRealtime milliseconds, that a wait started by setWaitStation keeps
     * the spinner up; once more than 8 000 ms have passed, updateWaitState drops the wait and the
     * next refresh shows the play button again.
     */
    private static final long WAIT_TIMEOUT_MS = 8_000L;

    /**
     * View fields: most are assigned in onCreateView, and onDestroyView sets every one of them to
     * null, so any code running after the view is gone must check each for null before use.
     */
    public AppCompatImageButton skipBackButton;
    public AppCompatImageButton skipForwardButton;
    public AppCompatImageButton previousButton;
    public AppCompatImageButton playPauseButton;
    public ProgressBar loadingIndicator;
    public AppCompatImageButton nextButton;
    public AppCompatImageButton equalizerButton;
    public AppCompatImageButton sleepTimerButton;
    public TextView speedText;
    public TextView detailsText;
    public TextView queueText;
    /**
     * Queue sheet with its list and name label; updateViews refreshes the list only while this
     * dialog is showing and the recycler is non-null, and onDestroyView dismisses the dialog
     * before clearing these three fields.
     */
    public BottomSheetPlayerDialog queueDialog;
    public RecyclerView queueRecycler;
    public TextView queueNameText;
    /**
     * Created lazily in onStart and registered with ThemeManager; onStop unregisters it and sets
     * it to null, so each start registers a fresh instance.
     */
    public ServiceListener progressTicker;
    /**
     * While true, updateViews leaves the seek bar progress alone, so a drag in progress is not
     * overwritten by the player position; the time text still updates.
     */
    public boolean isSeeking;
    /**
     * Station id of a pending play request set by setWaitStation; updateWaitState treats a null or
     * blank value as no wait at all and then returns false.
     */
    public String waitStationId;
    /**
     * Start time of the wait from SystemClock.elapsedRealtime, a monotonic clock, so changes to
     * the wall clock neither stretch nor cut the 8-second window.
     */
    public long waitStartedAtMs;
    /**
     * True while buffering feedback is on screen; onDestroyView and updateViews reset it before
     * calling dismiss on the coordinator, and only when it is true.
     */
    public boolean bufferingFeedbackShown;
    public ImageView artworkView;
    public TextView titleText;
    public TextView stationTitleText;
    public TextView stationSubtitleText;
    public SeekBar seekBar;
    public TextView timeText;
    /**
     * Bound to the main looper, so the runnable posted in onStart runs on the UI thread that owns
     * the views; the buffering coordinator is given the same handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RadioBufferingFeedbackCoordinator bufferingCoordinator = new RadioBufferingFeedbackCoordinator(mainHandler);
    /**
     * ViewModelLazy defers creating PodcastPlayerViewModel until first access, taking the
     * ViewModelStore and factory from the providers built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Queue list adapter; updateViews copies the service queue into its items list, sets
     * currentIndex and colors, then notifies it.
     */
    public final QueueAdapter queueAdapter;
    /**
     * Registered with RadioStationStore in onStart and passed to clearRecentEntryListener in
     * onStop.
     */
    public final ServiceListener serviceListener;
    /**
     * Posted once on mainHandler in onStart and removed from it in onStop.
     */
    public final PlayerRunnable progressRunnable;

    /**
     * The view model, adapter and listeners are created once per fragment instance and stay in
     * final fields, so they outlive view recreation while the view fields stay null until
     * onCreateView runs.
     */
    public PodcastPlayerFragment() {
        LazyProvider ownerProvider = new LazyProvider(9, this);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PodcastPlayerViewModel.class);
        LazyProvider storeProvider = new LazyProvider(10, ownerProvider);
        LazyProvider factoryProvider = new LazyProvider(1, this);
        viewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider);
        queueAdapter = new QueueAdapter(this, new StationCallback(this, 1), new StationCallback(this, 2));
        serviceListener = new ServiceListener(3, this);
        progressRunnable = new PlayerRunnable(this, 3);
    }

    // Pins the view's bottom to the top of the anchor, stretched between the parent's start and end.
    public static void constrainBelowBottom(View view, View anchor, int bottomMargin) {
        // The cast throws ClassCastException unless the view already carries
        // ConstraintLayout.LayoutParams, so both constrain helpers work only on direct children of
        // a ConstraintLayout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
        // Width 0 is ConstraintLayout's match-constraint size, and 0 as a constraint target is the
        // parent id, so the view spans exactly from the parent's start to its end.
        constraintLayoutParams.width = 0;
        // Used in onCreateView to stack the control row, time text and seek row upward from the
        // pill row, each sitting bottomMargin above its anchor.
        constraintLayoutParams.bottomToTop = anchor.getId();
        constraintLayoutParams.startToStart = 0;
        constraintLayoutParams.endToEnd = 0;
        constraintLayoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(constraintLayoutParams);
    }

    // Pins the view's top to the bottom of the anchor, stretched between the parent's start and end.
    public static void constrainBelowTop(TextView view, View anchor, int topMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
        constraintLayoutParams.width = 0;
        // Used in onCreateView to chain the three text lines downward from the artwork, each
        // sitting topMargin below its anchor.
        constraintLayoutParams.topToBottom = anchor.getId();
        constraintLayoutParams.startToStart = 0;
        constraintLayoutParams.endToEnd = 0;
        constraintLayoutParams.topMargin = topMargin;
        view.setLayoutParams(constraintLayoutParams);
    }

    /**
     * Depth-first search: each fragment is tested before its children, and all of a fragment's
     * descendants are searched before its next sibling; the first LibraryController found wins,
     * and an empty list or no match gives null. The list is cast unchecked, so every element must
     * be a Fragment.
     */
    public static LibraryController findLibraryController(List fragments) {
        for (Fragment fragment : (List<Fragment>) fragments) {
            if (fragment instanceof LibraryController) {
                return (LibraryController) fragment;
            }
            List children = fragment.getChildFragmentManager().getFragments();
            LibraryController controller = findLibraryController(children);
            if (controller != null) {
                return controller;
            }
        }
        return null;
    }

    /**
     * Exactly 1.0 returns early as "1x"; every other value goes through the two-decimal format and
     * the replacements below.
     */
    public static String formatSpeed(float speed) {
        if (speed == 1.0f) {
            return "1x";
        }
        // Locale.US fixes the decimal point as ".", which the replacements depend on; the calls
        // then turn ".00x" into "x", "0x" into "x" and ".50x" into ".5x". For example 2.0 formats
        // as "2.00x" and becomes "2x", 1.5 formats as "1.50x" and the "0x" step leaves "1.5x", and
        // 1.25 stays "1.25x".
        String formatted = String.format(Locale.US, "%.2fx", Arrays.copyOf(new Object[]{Float.valueOf(speed)}, 1));
        return IntParser.replace(IntParser.replace(IntParser.replace(formatted, ".00x", "x", false), "0x", "x", false), ".50x", ".5x", false);
    }

    /**
     * Milliseconds become whole seconds by truncating division, and a negative result is clamped
     * to 0; hours appear only when nonzero, while minutes and seconds are zero-padded. For example
     * 3 725 000 ms gives 3725 s, that is 1 h, 2 min, 5 s, shown as "1:02:05"; 65 000 ms gives
     * "1:05"; -5 000 ms gives "0:00".
     */
    public static String formatTime(long positionMs) {
        long totalSeconds = positionMs / 1000;
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        Locale locale = Locale.US;
        if (hours > 0) {
            return String.format(locale, "%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(locale, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    public static boolean isLandscape(Context context) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE; any other orientation, including undefined,
        // takes the portrait sizes used throughout this class.
        return context.getResources().getConfiguration().orientation == 2;
    }

    // Takes the last bullet-separated part that contains a digit and no date markers,
    // then reads the last [h:]mm:ss value in it as a duration in milliseconds.
    public static long parseSubtitleDuration(String subtitle) {
        String fallback = "";
        // A null subtitle is treated as empty; the text is split on the bullet character with a
        // limit of 6 parts.
        List parts = StringUtils.split(subtitle == null ? "" : subtitle, new String[]{"\u2022"}, 6);
        // Parts are visited from last to first, so the latest bullet section that qualifies is the
        // one parsed.
        Iterator iterator = new ReversedList(parts).iterator();
        String hoursText;
        Object candidate;
        outer:
        while (true) {
            ListIterator listIterator = ((ReversedIterator) iterator).delegate;
            boolean hasPrevious = listIterator.hasPrevious();
            // hoursText is reset on each pass and reused after the loop to hold the hour group.
            hoursText = null;
            if (!hasPrevious) {
                candidate = null;
                break;
            }
            candidate = listIterator.previous();
            String part = (String) candidate;
            Locale locale = Locale.US;
            String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, part, locale);
            int i = 0;
            while (true) {
                // A part with no digit at all is skipped in favour of the one before it.
                if (i >= part.length()) {
                    continue outer;
                }
                if (Character.isDigit(part.charAt(i))) {
                    // At the first digit the whole lowercased part is tested: containing "gmt" or
                    // a comma rejects the part. For example "Talk • 12:05, live" splits into "Talk
                    // " and " 12:05, live"; the last has a comma and the first has no digit, so
                    // nothing qualifies and the result is 0.
                    if (!StringUtils.contains(lowerCaseLocale, "gmt", false) && !StringUtils.contains(lowerCaseLocale, ",", false)) {
                        break;
                    }
                    continue outer;
                }
                i++;
            }
            break;
        }
        String lastPart = (String) candidate;
        // When no part qualifies, the input is empty, the regex finds nothing and 0 is returned.
        String input = lastPart != null ? lastPart : fallback;
        // Optional 1–2 digit hours, 1–2 digit minutes and exactly two-digit seconds, with word
        // boundaries so digits glued to letters or other digits cannot start or end a match.
        Sequence matches = new Regex("\\b(?:(\\d{1,2}):)?(\\d{1,2}):(\\d{2})\\b").findAll(input, 0);
        Iterator matchIterator = matches.iterator();
        Object last;
        // All matches are consumed and only the last one is kept.
        if (!matchIterator.hasNext()) {
            last = null;
        } else {
            last = matchIterator.next();
            while (matchIterator.hasNext()) {
                last = matchIterator.next();
            }
        }
        MatchResult matchResult = (MatchResult) last;
        if (matchResult != null) {
            // Kotlin reports a group that took no part in the match as an empty string, so a
            // missing hour group arrives as "", fails the blank check and counts as 0 hours.
            String hoursGroup = (String) CollectionUtils.getOrNull(1, matchResult.getGroupValues());
            long longValue;
            if (hoursGroup != null) {
                if (!StringUtils.isBlank(hoursGroup)) {
                    hoursText = hoursGroup;
                }
                if (hoursText != null) {
                    Long hours = IntParser.toLongOrNull(hoursText);
                    longValue = hours != null ? hours : 0L;
                } else {
                    longValue = 0L;
                }
            } else {
                longValue = 0L;
            }
            String minutesGroup = (String) CollectionUtils.getOrNull(2, matchResult.getGroupValues());
            if (minutesGroup != null) {
                Long minutes = IntParser.toLongOrNull(minutesGroup);
                if (minutes != null) {
                    long longValue2 = minutes;
                    String secondsGroup = (String) CollectionUtils.getOrNull(3, matchResult.getGroupValues());
                    if (secondsGroup != null) {
                        Long seconds = IntParser.toLongOrNull(secondsGroup);
                        if (seconds != null) {
                            long longValue3 = seconds;
                            // Minutes and seconds must both be below 60, otherwise the method
                            // falls through to 0. For example "1:02:30" gives (2×60 + 1×3600 +
                            // 30)×1000 = 3 750 000, "45:10" gives 2 710 000, and "3:75" gives 0.
                            if (longValue2 < 60 && longValue3 < 60) {
                                return (longValue2 * 60 + longValue * 3600 + longValue3) * 1000;
                            }
                        }
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * Returns true when the spinner should replace the play button. A true isPlaying clears the
     * wait and returns true. Otherwise a non-blank waitStationId holds only while the given id is
     * blank or equal to it, no more than 8 000 ms have passed and RadioPlaybackUtils.isPlaying()
     * is false; any failed condition clears the wait and returns false. For example a wait for
     * "s1" started at 1 000 ms, checked at 5 000 ms with "s1" and nothing playing, returns true;
     * checked at 9 500 ms the gap is 8 500, so it clears and returns false.
     */
    public final boolean updateWaitState(String stationId, boolean isPlaying) {
        if (isPlaying) {
            this.waitStationId = null;
            this.waitStartedAtMs = 0L;
            return true;
        }
        String str = this.waitStationId;
        if (str != null) {
            if (StringUtils.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                if (stationId == null) {
                    // A null id becomes empty, and a blank id counts as matching the waited
                    // station.
                    stationId = "";
                }
                boolean sameStation = StringUtils.isBlank(stationId) || stationId.equals(str);
                boolean withinTimeout = SystemClock.elapsedRealtime() - this.waitStartedAtMs <= WAIT_TIMEOUT_MS;
                if (sameStation && withinTimeout) {
                    if (!RadioPlaybackUtils.isPlaying()) {
                        return true;
                    }
                }
                this.waitStationId = null;
                this.waitStartedAtMs = 0L;
            }
        }
        return false;
    }

    /**
     * Nothing is shown without an attached context; the dialog comes from SleepTimer's singleton
     * with the play-episode-to-end label and callbacks bound to this fragment.
     */
    public final void showSleepTimerDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SleepTimer.getInstance().createDialog(context, new DispatchRunnable8(context, new ActionRunnable4(this, 0), 13), new ActionRunnable4(this, 0), getString(R.string.sleep_timer_play_episode_to_end), true, 2, true).show();
    }

    /**
     * Null when there are no arguments or when parsing yields no station, since only the first
     * parsed station is returned.
     */
    public final Station getEpisodeSnapshot() {
        BaseBundle arguments = getArguments();
        return (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(arguments != null ? arguments.getString(ARG_EPISODE_SNAPSHOT) : null));
    }

    public final Station getShowSnapshot() {
        BaseBundle arguments = getArguments();
        return (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(arguments != null ? arguments.getString(ARG_SHOW_SNAPSHOT) : null));
    }

    /**
     * Returns the show snapshot from the arguments only when the given station's id equals the
     * episode snapshot's id, with null ids compared as empty strings, so a null station matches an
     * episode whose id is null or empty; null when there is no episode snapshot or the ids differ.
     */
    public final Station getMatchingShowSnapshot(Station station) {
        Station episodeSnapshot = getEpisodeSnapshot();
        if (episodeSnapshot == null) {
            return null;
        }
        String stationIdProperty = station != null ? station.getStationIdProperty() : null;
        if (stationIdProperty == null) {
            stationIdProperty = "";
        }
        String stationIdProperty2 = episodeSnapshot.getStationIdProperty();
        if (stationIdProperty2 == null) {
            stationIdProperty2 = "";
        }
        if (!stationIdProperty.equals(stationIdProperty2)) {
            return null;
        }
        return getShowSnapshot();
    }

    /**
     * Width 0 with weight 1 makes the pills in one row share its width equally; landscape shrinks
     * height (38 vs 42 dp), margins, padding and text size, and the label is one bold ellipsized
     * line that is clickable and focusable.
     */
    public final TextView createPillTextView(Context ctx, String label) {
        ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(ctx);
        boolean isLandscape = isLandscape(ctx);
        TextView textView = new TextView(ctx);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, dp(isLandscape ? 38 : 42), 1.0f);
        layoutParams.setMarginStart(dp(isLandscape ? 3 : 4));
        layoutParams.setMarginEnd(dp(isLandscape ? 3 : 4));
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(label);
        textView.setTextSize(isLandscape ? 12.0f : 13.0f);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp(isLandscape ? 6 : 10), 0, dp(isLandscape ? 6 : 10), 0);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextColor(buildThemePalette.textColor);
        textView.setBackground(RadioStationUtils.createFilledCardBackground(buildThemePalette.cardColor, ctx));
        textView.setClickable(true);
        textView.setFocusable(true);
        return textView;
    }

    /**
     * Does nothing when no service is available or the label is null; otherwise formats the
     * service's active queue name into the label.
     */
    public final void refreshQueueName() {
        RadioPlaybackService2 radioPlaybackService2 = RadioUtils2.getService();
        if (radioPlaybackService2 != null) {
            TextView textView = this.queueNameText;
            if (textView != null) {
                textView.setText(getString(R.string.named_queue_selector_format, radioPlaybackService2.activeNamedRemoteQueueName(true)));
            }
        }
    }

    /**
     * Hands a queue to the service together with the show it belongs to. An empty queue returns at
     * once; the episode is the one at index, or the first when index is out of range. The show
     * comes from the service, then from the arguments if the episode ids match, then is built from
     * the episode; each show field then falls back to episode fields and finally to fixed values.
     */
    public final void updatePlaybackQueue(RadioPlaybackService service, List queue, int index) {
        if (queue.isEmpty()) {
            return;
        }
        Station station = (Station) CollectionUtils.getOrNull(index, queue);
        if (station == null) {
            station = (Station) CollectionUtils.firstOrNull(queue);
        }
        Station buildCurrentPodcastShowSnapshot = service.buildCurrentPodcastShowSnapshot();
        if (buildCurrentPodcastShowSnapshot == null) {
            buildCurrentPodcastShowSnapshot = getMatchingShowSnapshot(station);
            if (buildCurrentPodcastShowSnapshot == null) {
                buildCurrentPodcastShowSnapshot = buildFallbackShowSnapshot(station);
            }
        }
        // Show id chain: snapshot id, then episode genre2, then episode genre, then
        // "podcast_episode"; each step skips null and blank values.
        String showId = buildCurrentPodcastShowSnapshot != null ? buildCurrentPodcastShowSnapshot.getStationIdProperty() : null;
        if (showId == null || StringUtils.isBlank(showId)) {
            showId = station != null ? station.genre2 : null;
            if (showId == null || StringUtils.isBlank(showId)) {
                showId = station != null ? station.genre : null;
                if (showId == null || StringUtils.isBlank(showId)) {
                    showId = "podcast_episode";
                }
            }
        }
        // Show name chain: snapshot name, then episode genre, then the podcasts title string.
        String showName = buildCurrentPodcastShowSnapshot != null ? buildCurrentPodcastShowSnapshot.name : null;
        if (showName == null || StringUtils.isBlank(showName)) {
            showName = station != null ? station.genre : null;
            if (showName == null || StringUtils.isBlank(showName)) {
                showName = getString(R.string.radio_home_podcasts_title);
            }
        }
        String showSubtitle = buildCurrentPodcastShowSnapshot != null ? buildCurrentPodcastShowSnapshot.ctqueryString : null;
        // Unlike the id and name chains, only a null episode subtitle or feed URL is replaced by
        // ""; a blank one is passed on as it is.
        if (showSubtitle == null || StringUtils.isBlank(showSubtitle)) {
            showSubtitle = station != null ? station.ctqueryString : null;
            if (showSubtitle == null) {
                showSubtitle = "";
            }
        }
        String showUri = buildCurrentPodcastShowSnapshot != null ? buildCurrentPodcastShowSnapshot.uriString : null;
        if (showUri == null || StringUtils.isBlank(showUri)) {
            showUri = station != null ? station.podcastFeedUrl : null;
            if (showUri == null) {
                showUri = "";
            }
        }
        // Audiobook mode needs a show snapshot; without one the queue is labelled as podcast and
        // gets the podcast empty-state text.
        boolean isAudiobook = buildCurrentPodcastShowSnapshot != null && MediaUtils.isAudiobookStation(buildCurrentPodcastShowSnapshot, null, buildCurrentPodcastShowSnapshot.mt, null);
        // Clamping the index to 0..size-1 is valid because the queue is known to be non-empty
        // here; showId fills two argument positions.
        service.updateQueueContext(queue, MusicUtils.coerceInInt(index, 0, queue.size() - 1), isAudiobook ? "audiobook" : "podcast", "podcast_episode", showId, "podcast_detail", showId, showName, showSubtitle, showUri, getString(isAudiobook ? R.string.audiobook_episode_empty : R.string.podcast_episode_empty));
    }

    /**
     * Needs both the trimmed feed URL and the trimmed genre2 to be non-blank, otherwise returns
     * null. The new station takes the trimmed genre2 as id and the feed URL as its single URI, and
     * each string field copied from the episode has null turned into "", so the result carries no
     * null in those fields.
     */
    public final Station buildFallbackShowSnapshot(Station episode) {
        if (episode == null) {
            return null;
        }
        String str2 = episode.podcastFeedUrl;
        if (str2 == null) {
            str2 = "";
        }
        String feedUrl = StringUtils.trim(str2).toString();
        String str3 = episode.genre2;
        String showId = StringUtils.trim(str3 != null ? str3 : "").toString();
        if (StringUtils.isBlank(feedUrl) || StringUtils.isBlank(showId)) {
            return null;
        }
        Station station = new Station();
        station.setStationIdProperty(showId);
        String str4 = episode.genre;
        if (str4 == null) {
            str4 = "";
        }
        // A blank genre is replaced by the podcasts title string, so the built show always has a
        // display name.
        if (StringUtils.isBlank(str4)) {
            str4 = getString(R.string.radio_home_podcasts_title);
        }
        station.name = str4;
        String str5 = episode.ctqueryString;
        if (str5 == null) {
            str5 = "";
        }
        station.ctqueryString = str5;
        station.uriString = feedUrl;
        Uri uri = Uri.parse(feedUrl);
        station.uriArrayList = RadioUtils.arrayListOf(new Uri[]{uri});
        // Set to "audiobook" only when areEqual reports the episode's brbitrate equal to
        // "Audiobook", otherwise "podcast"; updatePlaybackQueue passes this field to
        // MediaUtils.isAudiobookStation.
        station.mt = IntParser.areEqual(episode.brbitrate, "Audiobook") ? "audiobook" : "podcast";
        String str6 = episode.logo;
        if (str6 == null) {
            str6 = "";
        }
        station.logo = str6;
        String str7 = episode.ml;
        if (str7 == null) {
            str7 = "";
        }
        station.ml = str7;
        String str8 = episode.genre3;
        if (str8 == null) {
            str8 = "";
        }
        station.genre3 = str8;
        String str9 = episode.lc;
        if (str9 == null) {
            str9 = "";
        }
        station.lc = str9;
        String str10 = episode.languageHint;
        if (str10 == null) {
            str10 = "";
        }
        station.languageHint = str10;
        String str = "";
        String str11 = episode.brbitrate;
        if (str11 != null) {
            str = str11;
        }
        // A blank brbitrate becomes "Podcast" on the built show.
        station.brbitrate = StringUtils.isBlank(str) ? "Podcast" : str;
        return station;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the base class returns a
        // BottomSheetPlayerDialog; the show listener is attached before the dialog is returned, so
        // it is in place for the first show.
        Dialog dialog = (BottomSheetPlayerDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the whole tree in code, with smaller sizes throughout in landscape. The top part
        // chains downward from the parent top: header row, artwork, then three text lines. The
        // bottom part chains upward from the parent bottom: pill row, control row, time text, seek
        // row. All views are added first and the constraints at the end refer to their generated
        // ids.
        Context requireContext = requireContext();
        ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(requireContext);
        int accentColor = buildThemePalette.accentColor;
        int backgroundColor = buildThemePalette.backgroundColor;
        boolean isLandscape = isLandscape(requireContext);
        ConstraintLayout constraintLayout = new ConstraintLayout(requireContext);
        constraintLayout.setPadding(dp(isLandscape ? 12 : 18), dp(isLandscape ? 6 : 10), dp(isLandscape ? 12 : 18), dp(isLandscape ? 8 : 12));
        int textColor = buildThemePalette.textColor;
        int secondaryTextColor = buildThemePalette.secondaryTextColor;
        constraintLayout.setBackground(RadioStationUtils.createGradientBackground(requireContext, backgroundColor, backgroundColor));
        // -1 in both directions is MATCH_PARENT, so the sheet content fills its container.
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        LinearLayout linearLayout = new LinearLayout(requireContext);
        linearLayout.setId(View.generateViewId());
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 is match-constraint; the constraints themselves are set near the end of this
        // method.
        linearLayout.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        // Header row: a close button, the centered title taking the remaining weight, and an
        // overflow button.
        AppCompatImageButton createIconButton = createIconButton(requireContext, R.drawable.ic_arrow_down_24dp, android.R.string.cancel);
        createIconButton.setOnClickListener(new PodcastActionClickListener(this, 7));
        TextView textView = new TextView(requireContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        textView.setGravity(Gravity.CENTER);
        textView.setText(requireContext.getString(R.string.radio_home_podcasts_title));
        textView.setTextSize(isLandscape ? 16.0f : 18.0f);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextColor(textColor);
        AppCompatImageButton createIconButton2 = createIconButton(requireContext, R.drawable.ic_overflow_20dp, R.string.a11y_more_player_options);
        createIconButton2.setOnClickListener(new DispatchingClickListener(this, createIconButton2, 13));
        linearLayout.addView(createIconButton);
        linearLayout.addView(textView);
        linearLayout.addView(createIconButton2);
        constraintLayout.addView(linearLayout);
        ImageView imageView = new ImageView(requireContext);
        imageView.setId(View.generateViewId());
        // Square artwork of 128 dp in landscape or 204 dp otherwise; updateViews re-applies this
        // size on each refresh.
        int dp = dp(isLandscape ? 128 : 204);
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(dp, dp));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // radio_waves is the default image; loadArtwork goes back to it whenever the URL is not
        // usable.
        imageView.setImageResource(R.drawable.radio_waves);
        imageView.setBackground(RadioStationUtils.createFilledCardBackground(buildThemePalette.cardColor, requireContext));
        this.artworkView = imageView;
        constraintLayout.addView(imageView);
        TextView textView2 = new TextView(requireContext);
        textView2.setId(View.generateViewId());
        textView2.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        textView2.setGravity(Gravity.CENTER);
        textView2.setMaxLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setIncludeFontPadding(false);
        textView2.setTextSize(isLandscape ? 12.0f : 14.0f);
        textView2.setTextColor(secondaryTextColor);
        this.titleText = textView2;
        TextView textView3 = new TextView(requireContext);
        textView3.setId(View.generateViewId());
        textView3.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        textView3.setGravity(Gravity.CENTER);
        textView3.setMaxLines(isLandscape ? 1 : 2);
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        textView3.setIncludeFontPadding(false);
        textView3.setTextSize(isLandscape ? 16.0f : 20.0f);
        textView3.setTypeface(textView3.getTypeface(), Typeface.BOLD);
        textView3.setTextColor(textColor);
        this.stationTitleText = textView3;
        TextView textView4 = new TextView(requireContext);
        textView4.setId(View.generateViewId());
        textView4.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        textView4.setGravity(Gravity.CENTER);
        textView4.setMaxLines(1);
        textView4.setEllipsize(TextUtils.TruncateAt.END);
        textView4.setIncludeFontPadding(false);
        textView4.setTextSize(isLandscape ? 11.0f : 12.0f);
        textView4.setTextColor(secondaryTextColor);
        this.stationSubtitleText = textView4;
        constraintLayout.addView(this.titleText);
        constraintLayout.addView(this.stationTitleText);
        constraintLayout.addView(this.stationSubtitleText);
        LinearLayout linearLayout2 = new LinearLayout(requireContext);
        linearLayout2.setId(View.generateViewId());
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        AppCompatImageButton createIconButton3 = createIconButton(requireContext, R.drawable.ic_seek_back_10_24dp, R.string.a11y_seek_back_10_seconds);
        createIconButton3.setOnClickListener(new PodcastActionClickListener(this, 10));
        this.skipBackButton = createIconButton3;
        AppCompatImageButton createIconButton4 = createIconButton(requireContext, R.drawable.ic_seek_forward_10_24dp, R.string.a11y_seek_forward_10_seconds);
        createIconButton4.setOnClickListener(new PodcastActionClickListener(this, 0));
        this.skipForwardButton = createIconButton4;
        SeekBar seekBar = new SeekBar(requireContext);
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(0, dp(isLandscape ? 34 : 42), 1.0f));
        // Progress is kept in the range 0–1000; updateViews maps the position onto it as 1000 ×
        // position / duration.
        seekBar.setMax(1000);
        seekBar.setProgress(0);
        seekBar.setProgressTintList(ColorStateList.valueOf(PlaybackUiHelper.pickContrastColor(requireContext, accentColor, backgroundColor, 3.0)));
        // The thumb reuses the progress tint so both match the accent contrast color.
        seekBar.setThumbTintList(seekBar.getProgressTintList());
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(secondaryTextColor));
        seekBar.setOnSeekBarChangeListener(new ServiceListener(2, this));
        this.seekBar = seekBar;
        linearLayout2.addView(this.skipBackButton);
        linearLayout2.addView(this.seekBar);
        linearLayout2.addView(this.skipForwardButton);
        constraintLayout.addView(linearLayout2);
        TextView textView5 = new TextView(requireContext);
        textView5.setId(View.generateViewId());
        textView5.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        textView5.setGravity(Gravity.CENTER);
        textView5.setIncludeFontPadding(false);
        textView5.setTextSize(isLandscape ? 11.0f : 12.0f);
        textView5.setTextColor(secondaryTextColor);
        this.timeText = textView5;
        constraintLayout.addView(textView5);
        LinearLayout linearLayout3 = new LinearLayout(requireContext);
        linearLayout3.setId(View.generateViewId());
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER);
        linearLayout3.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        AppCompatImageButton createIconButton5 = createIconButton(requireContext, R.drawable.ic_skip_previous_24dp, R.string.skip_prev);
        createIconButton5.setOnClickListener(new PodcastActionClickListener(this, 1));
        this.previousButton = createIconButton5;
        // The FrameLayout stacks play/pause and the spinner in the same spot; the wait logic keeps
        // exactly one of them visible.
        FrameLayout frameLayout = new FrameLayout(requireContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(isLandscape ? 54 : 68), dp(isLandscape ? 54 : 68));
        layoutParams.setMarginStart(dp(isLandscape ? 10 : 14));
        layoutParams.setMarginEnd(dp(isLandscape ? 10 : 14));
        frameLayout.setLayoutParams(layoutParams);
        AppCompatImageButton appCompatImageButton = new AppCompatImageButton(requireContext);
        appCompatImageButton.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        appCompatImageButton.setBackground(requireContext.getDrawable(R.drawable.ripple_circular_dark));
        appCompatImageButton.setImageResource(R.drawable.ic_play_24dp);
        appCompatImageButton.setPadding(dp(isLandscape ? 11 : 14), dp(isLandscape ? 11 : 14), dp(isLandscape ? 11 : 14), dp(isLandscape ? 11 : 14));
        appCompatImageButton.setImageTintList(ColorStateList.valueOf(PlaybackUiHelper.pickContrastColor(requireContext, accentColor, backgroundColor, 3.0)));
        appCompatImageButton.setContentDescription(requireContext.getString(R.string.play_pause));
        appCompatImageButton.setOnClickListener(new PodcastActionClickListener(this, 2));
        this.playPauseButton = appCompatImageButton;
        ProgressBar progressBar2 = new ProgressBar(requireContext, null, android.R.attr.progressBarStyleSmall);
        // 17 is Gravity.CENTER, so the spinner sits centered over the play button.
        progressBar2.setLayoutParams(new FrameLayout.LayoutParams(dp(isLandscape ? 28 : 34), dp(isLandscape ? 28 : 34), 17));
        progressBar2.setIndeterminateDrawable(requireContext.getDrawable(R.drawable.progress_drawable_loading));
        progressBar2.setIndeterminateTintList(ColorStateList.valueOf(PlaybackUiHelper.pickContrastColor(requireContext, accentColor, backgroundColor, 3.0)));
        // The spinner starts hidden until a wait begins.
        progressBar2.setVisibility(View.GONE);
        this.loadingIndicator = progressBar2;
        frameLayout.addView(this.playPauseButton);
        frameLayout.addView(this.loadingIndicator);
        AppCompatImageButton createIconButton6 = createIconButton(requireContext, R.drawable.ic_skip_next_24dp, R.string.skip_next);
        createIconButton6.setOnClickListener(new PodcastActionClickListener(this, 3));
        this.nextButton = createIconButton6;
        AppCompatImageButton createIconButton7 = createIconButton(requireContext, R.drawable.ic_equalizer_24dp, R.string.equalizer);
        createIconButton7.setOnClickListener(new PodcastActionClickListener(this, 4));
        this.equalizerButton = createIconButton7;
        AppCompatImageButton createIconButton8 = createIconButton(requireContext, R.drawable.ic_sleep_24dp_my, R.string.sleep_timer);
        createIconButton8.setOnClickListener(new PodcastActionClickListener(this, 5));
        this.sleepTimerButton = createIconButton8;
        linearLayout3.addView(this.previousButton);
        linearLayout3.addView(frameLayout);
        linearLayout3.addView(this.nextButton);
        linearLayout3.addView(this.equalizerButton);
        linearLayout3.addView(this.sleepTimerButton);
        constraintLayout.addView(linearLayout3);
        LinearLayout linearLayout4 = new LinearLayout(requireContext);
        linearLayout4.setId(View.generateViewId());
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setGravity(Gravity.CENTER);
        linearLayout4.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
        // The speed pill starts as "1x"; updateViews replaces it with the stored podcast speed.
        TextView createPillTextView = createPillTextView(requireContext, "1x");
        createPillTextView.setOnClickListener(new DispatchingClickListener(this, createPillTextView, 12));
        this.speedText = createPillTextView;
        String string = requireContext.getString(R.string.podcast_player_details);
        TextView createPillTextView2 = createPillTextView(requireContext, string);
        createPillTextView2.setOnClickListener(new PodcastActionClickListener(this, 8));
        this.detailsText = createPillTextView2;
        String string2 = requireContext.getString(R.string.podcast_player_queue_collapsed);
        TextView createPillTextView3 = createPillTextView(requireContext, string2);
        createPillTextView3.setOnClickListener(new PodcastActionClickListener(this, 9));
        this.queueText = createPillTextView3;
        linearLayout4.addView(this.speedText);
        linearLayout4.addView(this.detailsText);
        linearLayout4.addView(this.queueText);
        constraintLayout.addView(linearLayout4);
        // Header row: full width, pinned to the parent's top.
        ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
        constraintLayoutParams.width = 0;
        constraintLayoutParams.topToTop = 0;
        constraintLayoutParams.startToStart = 0;
        constraintLayoutParams.endToEnd = 0;
        linearLayout.setLayoutParams(constraintLayoutParams);
        ImageView imageView2 = this.artworkView;
        // Artwork: centered horizontally, 6 or 10 dp below the header row.
        int dp2 = dp(isLandscape ? 6 : 10);
        ViewGroup.LayoutParams layoutParams3 = imageView2.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams2 = (ConstraintLayout.LayoutParams) layoutParams3;
        constraintLayoutParams2.topToBottom = linearLayout.getId();
        constraintLayoutParams2.startToStart = 0;
        constraintLayoutParams2.endToEnd = 0;
        constraintLayoutParams2.topMargin = dp2;
        imageView2.setLayoutParams(constraintLayoutParams2);
        constrainBelowTop(this.titleText, this.artworkView, dp(isLandscape ? 6 : 10));
        constrainBelowTop(this.stationTitleText, this.titleText, dp(isLandscape ? 2 : 4));
        constrainBelowTop(this.stationSubtitleText, this.stationTitleText, dp(isLandscape ? 3 : 6));
        // Pill row: pinned to the parent bottom with 28 dp margin (8 in landscape); the three
        // calls below stack the control row, time text and seek row above it in that order.
        int dp3 = dp(isLandscape ? 8 : 28);
        ViewGroup.LayoutParams layoutParams4 = linearLayout4.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams3 = (ConstraintLayout.LayoutParams) layoutParams4;
        constraintLayoutParams3.width = 0;
        constraintLayoutParams3.bottomToBottom = 0;
        constraintLayoutParams3.startToStart = 0;
        constraintLayoutParams3.endToEnd = 0;
        constraintLayoutParams3.bottomMargin = dp3;
        linearLayout4.setLayoutParams(constraintLayoutParams3);
        constrainBelowBottom(linearLayout3, linearLayout4, dp(isLandscape ? 4 : 6));
        constrainBelowBottom(this.timeText, linearLayout3, dp(isLandscape ? 2 : 4));
        constrainBelowBottom(linearLayout2, this.timeText, dp(isLandscape ? 2 : 4));
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        // Any buffering feedback on screen is dismissed, the flag cleared first so it is not
        // dismissed twice.
        if (this.bufferingFeedbackShown) {
            this.bufferingFeedbackShown = false;
            this.bufferingCoordinator.dismiss();
        }
        ImageView imageView = this.artworkView;
        if (imageView != null) {
            // Any Throwable from cancelling the Glide request is ignored, so the rest of the
            // teardown still runs.
            try {
                RequestManager requestManager = Glide.with(imageView);
                requestManager.clear(imageView);
            } catch (Throwable ignored) {
            }
        }
        // After this block every view field is null; a later call such as updateViews from a
        // listener skips each view it would touch.
        this.artworkView = null;
        this.titleText = null;
        this.stationTitleText = null;
        this.stationSubtitleText = null;
        this.seekBar = null;
        this.timeText = null;
        this.skipBackButton = null;
        this.skipForwardButton = null;
        this.previousButton = null;
        this.playPauseButton = null;
        this.loadingIndicator = null;
        this.nextButton = null;
        this.equalizerButton = null;
        this.sleepTimerButton = null;
        this.speedText = null;
        this.detailsText = null;
        this.queueText = null;
        // The queue dialog is dismissed before its reference is dropped, so it does not stay on
        // screen without an owner.
        BottomSheetPlayerDialog dialog = this.queueDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.queueDialog = null;
        this.queueRecycler = null;
        this.queueNameText = null;
        // The superclass call comes last, after all fields are cleared.
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // serviceListener is registered on every start; onStop hands it to
        // clearRecentEntryListener.
        RadioStationStore.addListener(this.serviceListener);
        // An existing ticker is reused; onStop normally sets it to null, so a new one is made
        // here.
        if (this.progressTicker == null) {
            this.progressTicker = new ServiceListener(8, this);
        }
        ThemeManager.addListener(this.progressTicker);
        // Refreshing at once shows current state before the posted runnable first runs.
        updateViews();
        this.mainHandler.post(this.progressRunnable);
    }

    @Override
    public final void onStop() {
        // The runnable is removed first so it cannot run once the listeners below are gone.
        this.mainHandler.removeCallbacks(this.progressRunnable);
        this.bufferingCoordinator.cancel();
        ServiceListener callback = this.progressTicker;
        if (callback != null) {
            ThemeManager.removeListener(callback);
            this.progressTicker = null;
        }
        RadioStationStore.clearRecentEntryListener(this.serviceListener);
        super.onStop();
    }

    public final int dp(int value) {
        // Converts dp to pixels, rounding to nearest: at density 2.75, 42 dp gives 115.5 + 0.5 =
        // 116 px.
        return (int) ((value * getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Square ripple button tinted with the theme text color: 48 dp with 10 dp padding in portrait,
     * 42 dp with 8 dp padding in landscape.
     */
    public final AppCompatImageButton createIconButton(Context context, int iconRes, int contentDescriptionRes) {
        ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(context);
        int i = isLandscape(context) ? 42 : 48;
        int i2 = isLandscape(context) ? 8 : 10;
        AppCompatImageButton appCompatImageButton = new AppCompatImageButton(context);
        appCompatImageButton.setLayoutParams(new LinearLayout.LayoutParams(dp(i), dp(i)));
        appCompatImageButton.setBackground(context.getDrawable(R.drawable.ripple_circular_dark));
        appCompatImageButton.setImageResource(iconRes);
        appCompatImageButton.setImageTintList(ColorStateList.valueOf(buildThemePalette.textColor));
        appCompatImageButton.setPadding(dp(i2), dp(i2), dp(i2), dp(i2));
        appCompatImageButton.setContentDescription(context.getString(contentDescriptionRes));
        return appCompatImageButton;
    }

    /**
     * A null URL is treated as "". A URL rejected by ArtworkUrlFilter.isImageUrl clears the tag,
     * cancels any Glide request and shows the default image. Otherwise a new request starts only
     * when the URL differs from the one stored in the view's tag, so repeated refreshes with the
     * same URL leave the running load alone.
     */
    public final void loadArtwork(String url) {
        ImageView imageView = this.artworkView;
        if (imageView != null) {
            if (url == null) {
                url = "";
            }
            Object tag = imageView.getTag();
            String str = tag instanceof String ? (String) tag : null;
            if (!ArtworkUrlFilter.isImageUrl(url, null)) {
                // Clearing the tag means the next valid URL loads even if it equals the one loaded
                // before.
                imageView.setTag(null);
                RequestManager requestManager = Glide.with(imageView);
                requestManager.clear(imageView);
                imageView.setImageResource(R.drawable.radio_waves);
                return;
            }
            if (!Objects.equals(str, url)) {
                // The tag is set before the request starts, so a refresh arriving during the load
                // sees the same URL and does not restart it.
                imageView.setTag(url);
                ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(ArtworkUtils.resizeArtworkUrl(128, url)).apply(ArtworkUtils.createSmallOptions())
                        .placeholder(R.drawable.radio_waves))
                        .error(R.drawable.radio_waves))
                        .listener(new ArtworkLoadListener(1, url)).into(imageView);
            }
        }
    }

    public final void setWaitStation(String stationId) {
        // A blank id is stored as null, and with a null id updateWaitState reports no wait, so the
        // next updateViews shows the play button again; the start time is recorded in either case.
        this.waitStationId = (stationId == null || StringUtils.isBlank(stationId)) ? null : stationId;
        this.waitStartedAtMs = SystemClock.elapsedRealtime();
        // The button is hidden and disabled and the spinner shown at once, without waiting for the
        // next refresh.
        AppCompatImageButton appCompatImageButton = this.playPauseButton;
        if (appCompatImageButton != null) {
            appCompatImageButton.setVisibility(View.GONE);
        }
        AppCompatImageButton appCompatImageButton2 = this.playPauseButton;
        if (appCompatImageButton2 != null) {
            appCompatImageButton2.setEnabled(false);
        }
        ProgressBar progressBar = this.loadingIndicator;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void updateViews() {
        // Returns without doing anything unless the fragment is added and has a context.
        if (!isAdded()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        RadioPlaybackService2 radioPlaybackService2 = RadioUtils2.getService();
        // Without a service, or with one that is not bound, the arguments drive a read-only view
        // in which every playback control is disabled.
        if (radioPlaybackService2 == null || !RadioUtils2.isServiceBound()) {
            // No bound playback: show the episode passed in the arguments.
            Station episodeSnapshot = getEpisodeSnapshot();
            if (episodeSnapshot == null) {
                // Without an episode there is nothing to show, so the sheet closes; the
                // allowing-state-loss variant does not throw when state has already been saved.
                dismissAllowingStateLoss();
                return;
            }
            Station showSnapshot = getShowSnapshot();
            if (showSnapshot == null) {
                showSnapshot = buildFallbackShowSnapshot(episodeSnapshot);
            }
            ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(context);
            TextView textView = this.titleText;
            if (textView != null) {
                // Title chain: show name, then episode genre, then the podcasts title string; null
                // and blank both fall through.
                String str = showSnapshot != null ? showSnapshot.name : null;
                if (str == null || StringUtils.isBlank(str)) {
                    str = episodeSnapshot.genre;
                    if (str == null || StringUtils.isBlank(str)) {
                        str = context.getString(R.string.radio_home_podcasts_title);
                    }
                }
                textView.setText(str);
            }
            TextView textView2 = this.stationTitleText;
            if (textView2 != null) {
                String str2 = episodeSnapshot.name;
                if (str2 == null || StringUtils.isBlank(str2)) {
                    str2 = context.getString(R.string.radio_home_podcasts_title);
                }
                textView2.setText(str2);
            }
            TextView textView3 = this.stationSubtitleText;
            if (textView3 != null) {
                String str3 = episodeSnapshot.ctqueryString;
                if (str3 == null) {
                    str3 = "";
                }
                textView3.setText(str3);
            }
            // Speed is shown from the stored setting but disabled and dimmed to 0.45, since
            // nothing is playing.
            TextView textView4 = this.speedText;
            if (textView4 != null) {
                textView4.setText(formatSpeed(RadioUtils2.getPodcastPlaybackSpeed(context)));
            }
            TextView speedTextView = this.speedText;
            if (speedTextView != null) {
                speedTextView.setEnabled(false);
            }
            TextView speedTextView2 = this.speedText;
            if (speedTextView2 != null) {
                speedTextView2.setAlpha(0.45f);
            }
            // Passing false means only a pending wait for this episode, still inside the window
            // and with nothing playing, keeps the spinner up here.
            boolean updateWaitState = updateWaitState(episodeSnapshot.getStationIdProperty(), false);
            AppCompatImageButton appCompatImageButton = this.playPauseButton;
            if (appCompatImageButton != null) {
                appCompatImageButton.setImageResource(R.drawable.ic_play_24dp);
            }
            AppCompatImageButton appCompatImageButton2 = this.playPauseButton;
            if (appCompatImageButton2 != null) {
                appCompatImageButton2.setVisibility(!updateWaitState ? View.VISIBLE : View.GONE);
            }
            AppCompatImageButton appCompatImageButton3 = this.playPauseButton;
            if (appCompatImageButton3 != null) {
                appCompatImageButton3.setEnabled(!updateWaitState);
            }
            AppCompatImageButton appCompatImageButton4 = this.playPauseButton;
            if (appCompatImageButton4 != null) {
                appCompatImageButton4.setAlpha(1.0f);
            }
            ProgressBar progressBar = this.loadingIndicator;
            if (progressBar != null) {
                progressBar.setVisibility(updateWaitState ? View.VISIBLE : View.GONE);
            }
            AppCompatImageButton appCompatImageButton5 = this.previousButton;
            if (appCompatImageButton5 != null) {
                appCompatImageButton5.setEnabled(false);
            }
            AppCompatImageButton appCompatImageButton6 = this.previousButton;
            if (appCompatImageButton6 != null) {
                appCompatImageButton6.setAlpha(0.4f);
            }
            AppCompatImageButton appCompatImageButton7 = this.nextButton;
            if (appCompatImageButton7 != null) {
                appCompatImageButton7.setEnabled(false);
            }
            AppCompatImageButton appCompatImageButton8 = this.nextButton;
            if (appCompatImageButton8 != null) {
                appCompatImageButton8.setAlpha(0.4f);
            }
            // Duration comes only from the subtitle here; for example a subtitle ending in "•
            // 1:02:30" shows "0:00 / 1:02:30".
            long parseSubtitleDuration = parseSubtitleDuration(episodeSnapshot.ctqueryString);
            SeekBar progressBar2 = this.seekBar;
            if (progressBar2 != null) {
                progressBar2.setEnabled(false);
            }
            SeekBar progressBar3 = this.seekBar;
            if (progressBar3 != null) {
                progressBar3.setProgress(0);
            }
            AppCompatImageButton appCompatImageButton9 = this.skipBackButton;
            if (appCompatImageButton9 != null) {
                appCompatImageButton9.setEnabled(false);
            }
            AppCompatImageButton appCompatImageButton10 = this.skipBackButton;
            if (appCompatImageButton10 != null) {
                appCompatImageButton10.setAlpha(0.4f);
            }
            AppCompatImageButton appCompatImageButton11 = this.skipForwardButton;
            if (appCompatImageButton11 != null) {
                appCompatImageButton11.setEnabled(false);
            }
            AppCompatImageButton appCompatImageButton12 = this.skipForwardButton;
            if (appCompatImageButton12 != null) {
                appCompatImageButton12.setAlpha(0.4f);
            }
            TextView textView5 = this.timeText;
            if (textView5 != null) {
                textView5.setText(formatTime(0L) + " / " + formatTime(parseSubtitleDuration));
            }
            TextView textView6 = this.detailsText;
            // Details is enabled only when a show snapshot exists, otherwise disabled and dimmed
            // to 0.45.
            if (textView6 != null) {
                textView6.setEnabled(showSnapshot != null);
            }
            TextView textView7 = this.detailsText;
            if (textView7 != null) {
                textView7.setAlpha(showSnapshot != null ? 1.0f : 0.45f);
            }
            TextView textView8 = this.queueText;
            if (textView8 != null) {
                textView8.setText(context.getString(R.string.podcast_player_queue_collapsed));
            }
            TextView textView9 = this.queueText;
            if (textView9 != null) {
                textView9.setEnabled(false);
            }
            TextView textView10 = this.queueText;
            if (textView10 != null) {
                textView10.setAlpha(0.45f);
            }
            TextView textView11 = this.queueText;
            if (textView11 != null) {
                textView11.setBackground(RadioStationUtils.createFilledCardBackground(buildThemePalette.cardColor, context));
            }
            // Artwork: show logo first, then the episode logo.
            String str4 = showSnapshot != null ? showSnapshot.logo : null;
            if (str4 == null || StringUtils.isBlank(str4)) {
                str4 = episodeSnapshot.logo;
            }
            loadArtwork(str4);
            return;
        }
        ThemeColors buildThemePalette2 = PlaybackUiHelper.buildThemePalette(context);
        // The current station is the queue entry at the service's index, or null when the index is
        // outside the queue; the service's show snapshot falls back to one built from that
        // station.
        List<Station> queue = radioPlaybackService2.getCurrentQueueSnapshot();
        int currentIndex = radioPlaybackService2.getCurrentIndex();
        Station station = (Station) CollectionUtils.getOrNull(currentIndex, queue);
        Station buildCurrentPodcastShowSnapshot = radioPlaybackService2.buildCurrentPodcastShowSnapshot();
        if (buildCurrentPodcastShowSnapshot == null) {
            buildCurrentPodcastShowSnapshot = buildFallbackShowSnapshot(station);
        }
        TextView textView12 = this.titleText;
        if (textView12 != null) {
            String str5 = buildCurrentPodcastShowSnapshot != null ? buildCurrentPodcastShowSnapshot.name : null;
            if (str5 == null || StringUtils.isBlank(str5)) {
                str5 = station != null ? station.genre : null;
                if (str5 == null || StringUtils.isBlank(str5)) {
                    str5 = context.getString(R.string.radio_home_podcasts_title);
                }
            }
            textView12.setText(str5);
        }
        TextView textView13 = this.stationTitleText;
        if (textView13 != null) {
            // Title: the service title unless blank, then the station name, then the podcasts
            // title string.
            String currentStationTitle = radioPlaybackService2.getCurrentStationTitle();
            if (StringUtils.isBlank(currentStationTitle)) {
                currentStationTitle = null;
            }
            if (currentStationTitle == null) {
                currentStationTitle = station != null ? station.name : null;
                if (currentStationTitle == null || StringUtils.isBlank(currentStationTitle)) {
                    currentStationTitle = context.getString(R.string.radio_home_podcasts_title);
                }
            }
            textView13.setText(currentStationTitle);
        }
        TextView textView14 = this.stationSubtitleText;
        if (textView14 != null) {
            // Subtitle: the service subtitle unless blank, then the station subtitle, where only
            // null becomes "".
            String currentStationSubtitle = radioPlaybackService2.getCurrentStationSubtitle();
            if (StringUtils.isBlank(currentStationSubtitle)) {
                currentStationSubtitle = null;
            }
            if (currentStationSubtitle == null) {
                currentStationSubtitle = station != null ? station.ctqueryString : null;
                if (currentStationSubtitle == null) {
                    currentStationSubtitle = "";
                }
            }
            textView14.setText(currentStationSubtitle);
        }
        TextView textView15 = this.speedText;
        if (textView15 != null) {
            textView15.setText(formatSpeed(RadioUtils2.getPodcastPlaybackSpeed(context)));
        }
        // The isActiveStationBuffering result goes in as updateWaitState's second argument: when
        // true, any wait is cleared and true is returned, so the spinner shows; otherwise a
        // pending wait for the current station decides.
        boolean isRadioPlaying = RadioUtils2.isActiveStationBuffering();
        boolean isRadioActive = RadioUtils2.isActiveStationPlaying();
        boolean updateWaitState2 = updateWaitState(radioPlaybackService2.getCurrentStationId(), isRadioPlaying);
        RadioBufferingFeedbackCoordinator coordinator = this.bufferingCoordinator;
        // With a stream error, pending feedback is cancelled. With no wait, it is cancelled and
        // any feedback on screen dismissed. While waiting, the coordinator is told a wait is
        // active, with callbacks bound to this fragment and the service.
        if (radioPlaybackService2.hasStreamError()) {
            coordinator.cancel();
        } else if (!updateWaitState2) {
            coordinator.cancel();
            if (this.bufferingFeedbackShown) {
                this.bufferingFeedbackShown = false;
                coordinator.dismiss();
            }
        } else {
            coordinator.onActiveWaitChanged(true, new BufferingCallback(this, radioPlaybackService2, 19), new ActionRunnable4(this, 3));
        }
        AppCompatImageButton appCompatImageButton13 = this.playPauseButton;
        if (appCompatImageButton13 != null) {
            // Pause icon while isActiveStationPlaying is true, play icon otherwise; the lines
            // below set visibility and enabled state from the wait flag.
            appCompatImageButton13.setImageResource(isRadioActive ? R.drawable.ic_pause_24dp : R.drawable.ic_play_24dp);
        }
        AppCompatImageButton appCompatImageButton14 = this.playPauseButton;
        if (appCompatImageButton14 != null) {
            appCompatImageButton14.setVisibility(!updateWaitState2 ? View.VISIBLE : View.GONE);
        }
        AppCompatImageButton appCompatImageButton15 = this.playPauseButton;
        if (appCompatImageButton15 != null) {
            appCompatImageButton15.setEnabled(!updateWaitState2);
        }
        AppCompatImageButton appCompatImageButton16 = this.playPauseButton;
        if (appCompatImageButton16 != null) {
            appCompatImageButton16.setAlpha(1.0f);
        }
        ProgressBar progressBar4 = this.loadingIndicator;
        if (progressBar4 != null) {
            progressBar4.setVisibility(updateWaitState2 ? View.VISIBLE : View.GONE);
        }
        // The service is fetched again for each check, and each is null-checked, so a missing
        // service disables and dims both previous and next.
        RadioPlaybackService2 radioPlaybackService22 = RadioUtils2.getService();
        boolean z = radioPlaybackService22 != null && radioPlaybackService22.canPlayPrevious();
        RadioPlaybackService2 radioPlaybackService23 = RadioUtils2.getService();
        boolean z2 = radioPlaybackService23 != null && radioPlaybackService23.canPlayNext();
        AppCompatImageButton appCompatImageButton17 = this.previousButton;
        if (appCompatImageButton17 != null) {
            appCompatImageButton17.setEnabled(z);
        }
        AppCompatImageButton appCompatImageButton18 = this.previousButton;
        if (appCompatImageButton18 != null) {
            appCompatImageButton18.setAlpha(z ? 1.0f : 0.4f);
        }
        AppCompatImageButton appCompatImageButton19 = this.nextButton;
        if (appCompatImageButton19 != null) {
            appCompatImageButton19.setEnabled(z2);
        }
        AppCompatImageButton appCompatImageButton20 = this.nextButton;
        if (appCompatImageButton20 != null) {
            appCompatImageButton20.setAlpha(z2 ? 1.0f : 0.4f);
        }
        long playbackDuration = RadioUtils2.getPlaybackDuration();
        Long l = playbackDuration > 0 ? Long.valueOf(playbackDuration) : null;
        // Duration from the player when positive, otherwise parsed from the service subtitle; for
        // example a player duration of 0 and a subtitle ending in "• 45:10" gives 2 710 000 ms.
        long longValue = l != null ? l.longValue() : parseSubtitleDuration(radioPlaybackService2.getCurrentStationSubtitle());
        // Position is 0 when not bound; it is capped at the duration, and a negative duration
        // makes that cap 0.
        long playerPosition = RadioUtils2.isServiceBound() ? RadioPlaybackUtils.getPlayerPosition() : 0L;
        long maxPosition = 0L;
        if (longValue >= 0) {
            maxPosition = longValue;
        }
        if (playerPosition > maxPosition) {
            playerPosition = maxPosition;
        }
        // Seeking and skipping are enabled only when isActivePlaybackSeekable() is true and the duration is
        // positive.
        boolean z3 = RadioUtils2.isActivePlaybackSeekable() && longValue > 0;
        SeekBar progressBar5 = this.seekBar;
        if (progressBar5 != null) {
            progressBar5.setEnabled(z3);
        }
        AppCompatImageButton appCompatImageButton21 = this.skipBackButton;
        if (appCompatImageButton21 != null) {
            appCompatImageButton21.setEnabled(z3);
        }
        AppCompatImageButton appCompatImageButton22 = this.skipBackButton;
        if (appCompatImageButton22 != null) {
            appCompatImageButton22.setAlpha(z3 ? 1.0f : 0.4f);
        }
        AppCompatImageButton appCompatImageButton23 = this.skipForwardButton;
        if (appCompatImageButton23 != null) {
            appCompatImageButton23.setEnabled(z3);
        }
        AppCompatImageButton appCompatImageButton24 = this.skipForwardButton;
        if (appCompatImageButton24 != null) {
            appCompatImageButton24.setAlpha(z3 ? 1.0f : 0.4f);
        }
        // Skipped while the user drags or when the duration is not positive, which also avoids
        // dividing by zero.
        if (!this.isSeeking && longValue > 0) {
            SeekBar progressBar6 = this.seekBar;
            if (progressBar6 != null) {
                // Example: position 90 000 ms of 3 600 000 ms gives 1000 × 90 000 / 3 600 000 =
                // 25; the result is clamped to 0..1000.
                progressBar6.setProgress(MusicUtils.coerceInInt((int) (1000L * playerPosition / longValue), 0, 1000));
            }
        }
        TextView textView16 = this.timeText;
        if (textView16 != null) {
            // Shows position over duration, for example "1:30 / 1:00:00" for 90 000 ms of 3 600
            // 000 ms.
            textView16.setText(formatTime(playerPosition) + " / " + formatTime(longValue));
        }
        TextView textView17 = this.detailsText;
        if (textView17 != null) {
            textView17.setEnabled(buildCurrentPodcastShowSnapshot != null);
        }
        TextView textView18 = this.detailsText;
        if (textView18 != null) {
            textView18.setAlpha(buildCurrentPodcastShowSnapshot != null ? 1.0f : 0.45f);
        }
        ImageView imageView = this.artworkView;
        if (imageView != null) {
            // Artwork size and top margin are re-applied on each refresh from the current
            // orientation, matching the values used in onCreateView.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintLayoutParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (constraintLayoutParams != null) {
                constraintLayoutParams.height = constraintLayoutParams.width = dp(isLandscape(context) ? 128 : 204);
                constraintLayoutParams.topMargin = dp(isLandscape(context) ? 6 : 10);
            }
            imageView.setLayoutParams(constraintLayoutParams);
        }
        TextView textView19 = this.titleText;
        if (textView19 != null) {
            textView19.setMaxLines(1);
        }
        TextView textView20 = this.stationTitleText;
        if (textView20 != null) {
            textView20.setMaxLines(isLandscape(context) ? 1 : 2);
        }
        TextView textView21 = this.stationSubtitleText;
        if (textView21 != null) {
            textView21.setMaxLines(isLandscape(context) ? 1 : 2);
        }
        TextView textView22 = this.queueText;
        if (textView22 != null) {
            textView22.setText(context.getString(R.string.podcast_player_queue_collapsed));
        }
        TextView textView23 = this.queueText;
        if (textView23 != null) {
            textView23.setBackground(RadioStationUtils.createFilledCardBackground(buildThemePalette2.cardColor, context));
        }
        Dialog dialog = this.queueDialog;
        // The list is refreshed only while the queue dialog is showing and its recycler exists;
        // items are replaced wholesale and notifyDataSetChanged redraws every row, then the queue
        // name is refreshed.
        if (dialog != null && dialog.isShowing() && this.queueRecycler != null) {
            QueueAdapter adapter = this.queueAdapter;
            ArrayList items = adapter.items;
            items.clear();
            items.addAll((Collection) queue);
            adapter.currentIndex = currentIndex;
            adapter.colors = buildThemePalette2;
            adapter.notifyDataSetChanged();
            refreshQueueName();
        }
        // Artwork: show logo first, then the current station logo from the service.
        String str6 = buildCurrentPodcastShowSnapshot != null ? buildCurrentPodcastShowSnapshot.logo : null;
        if (str6 == null || StringUtils.isBlank(str6)) {
            str6 = radioPlaybackService2.getCurrentStationLogo();
        }
        loadArtwork(str6);
    }

    /**
     * Does nothing unless the duration is positive and isActivePlaybackSeekable() is true. The target is
     * clamped to the range 0 to duration. For example, a position of 5 000 ms with -10 000 ms
     * seeks to 0. The position counts as 0 when the service is not bound.
     */
    public final void seekBy(long deltaMs) {
        long playbackDuration = RadioUtils2.getPlaybackDuration();
        long playerPosition = 0L;
        if (playbackDuration > 0 && RadioUtils2.isActivePlaybackSeekable()) {
            if (RadioUtils2.isServiceBound()) {
                playerPosition = RadioPlaybackUtils.getPlayerPosition();
            }
            // Example: at 3 595 000 ms of a 3 600 000 ms episode, +10 000 ms is clamped to 3 600
            // 000.
            long coerceInLong = MusicUtils.coerceInLong(playerPosition + deltaMs, 0L, playbackDuration);
            // isActivePlaybackSeekable() is checked again right before seeking, and the views are refreshed
            // either way.
            if (RadioUtils2.isActivePlaybackSeekable()) {
                PlaybackCompanion.seekTo(coerceInLong);
            }
            updateViews();
        }
    }
}
