/*
 * Builds the recordings screen in code inside an inflated layout. It reads the list from the
 * shared RecordingManager when the view is created, on resume, and after every change. refreshList
 * sorts the entries, groups them if asked, stores that order in shown, and rebuilds every card, so
 * cards always reflect selectedIds and the current modes. playRecording turns shown into a player
 * queue that starts at the tapped recording. The progress bar is refreshed by progressTicker,
 * re-posted on the main handler every second. onDestroyView removes the ticker and nulls the view
 * references, so later calls find no view and return.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The saved recordings: grouped by type or not, sorted by date or name, each with play, save-as,
 * delete, cut and info actions. A long press starts selecting recordings to add to a playlist;
 * while a recording runs, a bar shows its elapsed time and stops it.
 */
public final class RecordingListFragment extends BaseFragment {
    /** "type" groups the list into sections, "none" shows one list. */
    public String groupMode = "type";
    /** "date" puts the newest first, "name" sorts by title. */
    public String sortMode = "date";
    /** Ids of the recordings selected while the action mode runs. */
    public final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();
    /**
     * Null means no selection bar is running. toggleSelectionMode starts one only while this is
     * null, and onDestroyView finishes it.
     */
    public ActionMode actionMode;
    /** Save-as: registered with the fragment when it is made, so it must not wait for first use. */
    public final Lazy playbackState = LazyKt.lazyOf(new RecordingPlaybackModel(this));
    public TextView titleView;
    public TextView subtitleView;
    public FrameLayout contentContainer;
    /**
     * Replaced by every refreshList, so updateProgress always writes to the bar on the current
     * page. It is null after onDestroyView.
     */
    public TextView progressView;
    /** The recordings in the order the list shows them. */
    public List<RecordingInfo> shown = new ArrayList<>();
    /**
     * A main-looper handler, so the progress ticks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The only Runnable posted to handler. updateProgress removes it before posting it again, so
     * at most one tick is ever pending.
     */
    public final Runnable progressTicker = this::updateProgress;

    @Override
    public final String screenName() {
        return "RecordingListFragment";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_radio_saved, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.radio_saved_title);
        subtitleView = view.findViewById(R.id.radio_saved_subtitle);
        contentContainer = view.findViewById(R.id.radio_saved_content_container);
        View recordingsCard = view.findViewById(R.id.radio_saved_recordings_card);
        if (recordingsCard != null) {
            // The layout's own recordings card stays hidden; the list is built into
            // contentContainer instead.
            recordingsCard.setVisibility(View.GONE);
        }
        View backButton = view.findViewById(R.id.radio_saved_back);
        if (backButton != null) {
            backButton.setOnClickListener(new ClickRouter(23, this));
        }
        // This runs after the views are looked up, because refreshList returns early while
        // contentContainer is null.
        refreshList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on return so that recordings saved, cut or deleted elsewhere appear.
        // getRecordings rereads the file only after its cache was cleared.
        refreshList();
    }

    @Override
    public final void onDestroyView() {
        // Stops the once-a-second tick before the views go away. Finishing the action mode ends
        // any selection along with the view.
        handler.removeCallbacks(progressTicker);
        if (actionMode != null) {
            actionMode.finish();
        }
        // After these are nulled, a tick or refresh that arrives later hits the null checks and
        // does nothing.
        titleView = null;
        subtitleView = null;
        contentContainer = null;
        progressView = null;
        super.onDestroyView();
    }

    /** The recording's title as the lists and dialogs show it. */
    public final String getRecordingTitle(RecordingInfo recording) {
        return MediaUiUtils.recordingTitle(requireContext(), recording);
    }

    /** Where the recording came from: its station or show, else the generic title. */
    public final String getDisplayTitle(RecordingInfo recording) {
        return !StringUtils.isBlank(recording.stationName) ? recording.stationName : getString(R.string.recording_title);
    }

    /** The section a recording is listed under when grouped by type. */
    public final String sectionKey(RecordingInfo recording) {
        // Every radio recording shares one radio section. Other source types are sectioned by
        // getDisplayTitle, so each station or show gets its own header.
        if (PlaybackUtils.objectsEqual(recording.sourceType, "radio")) {
            return getString(R.string.recording_section_radio);
        }
        return getDisplayTitle(recording);
    }

    public static String formatDuration(long durationMs) {
        // Only whole seconds are shown: 125 900 ms is truncated to 125 seconds before formatting.
        return DateUtils.formatElapsedTime(durationMs / 1000L);
    }

    /** The first RadioFragment among the given fragments, or null. */
    public static RadioFragment findRadioFragment(List fragments) {
        for (Object fragment : fragments) {
            if (fragment instanceof RadioFragment) {
                return (RadioFragment) fragment;
            }
        }
        return null;
    }

    /** Starts the playback service; a start the system refuses is logged under the reason. */
    public static void startRecordingService(Context context, String reason, Intent intent) {
        try {
            // startService can throw at runtime, for example when the system forbids starting a
            // service from the background. playRecording then still tries the running instance or
            // a bind.
            context.startService(intent);
        } catch (RuntimeException e) {
            AppLog.e("RecordingListFragment", reason, e);
        }
    }

    /** The station the player plays a recording as: "recording_" plus its id, from its file. */
    public final Station toStation(RecordingInfo recording) {
        Station station = new Station();
        // findByRecordingId strips this prefix to map a playing station back to its index entry.
        station.setStationIdProperty("recording_" + recording.id);
        station.name = getRecordingTitle(recording);
        station.ctqueryString = getDisplayTitle(recording);
        station.logo = ArtworkUrlFilter.getValidUrl(recording.artworkUrl);
        // The file URI serves as both uriString and the only entry in uriArrayList, so the player
        // opens the local file.
        Uri uri = Uri.fromFile(new File(recording.filePath));
        station.uriString = uri.toString();
        station.uriArrayList = RadioUtils.arrayListOf(new Uri[]{uri});
        station.mt = "private_radio_station";
        station.brbitrate = "Radio";
        return station;
    }

    public final void playRecording(RecordingInfo recording) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // isPlaylistSource is true only for an existing, non-empty file. Otherwise a toast shows
        // and the list is redrawn.
        if (!AppHelpers.getInstance(context).isPlaylistSource(recording.filePath)) {
            RadioStreamUtils.makeToastFromResource(context, R.string.recording_not_available, 0).show();
            refreshList();
            return;
        }
        // The player gets the recordings in the order shown, so next and previous follow the list.
        List<Station> queue = new ArrayList<>();
        // index ends up as the tapped recording's position in shown. For example, tapping the
        // third of four shown recordings gives a four-station queue and index 2.
        int index = 0;
        for (RecordingInfo item : shown) {
            if (item.id.equals(recording.id)) {
                index = queue.size();
            }
            queue.add(toStation(item));
        }
        // When shown is empty, the queue holds just this recording, at index 0.
        if (queue.isEmpty()) {
            queue.add(toStation(recording));
        }
        Station station = queue.get(index);
        Intent intent = new Intent(context, RadioPlaybackService.class);
        // The service is started explicitly so it keeps running without a bound client. If its
        // instance is already available, the queue goes to it directly.
        startRecordingService(context, "recording_list_play", intent);
        RadioPlaybackService service = RadioPlaybackUtils.getRadioService();
        if (service != null) {
            try {
                service.prepareRecordingQueue(station, queue, index);
            } catch (Exception e) {
                // A failure while preparing the queue is reported with the same not-available
                // toast.
                RadioStreamUtils.makeToastFromResource(context, R.string.recording_not_available, 0).show();
            }
        } else {
            // No instance yet: BIND_AUTO_CREATE creates the service if needed.
            // StationServiceConnection is given the context and the chosen station.
            context.bindService(intent, new StationServiceConnection(context, station), Context.BIND_AUTO_CREATE);
        }
    }

    /** Deletes the recording's file and its index entry. */
    public final void deleteRecording(Context context, RecordingInfo recording) {
        RecordingManager manager = AppHelpers.getInstance(context);
        // Holding manager.lock makes the read, filter and write of the index a single step against
        // other index writers, such as finishRecording and saveClip, which take the same lock.
        synchronized (manager.lock) {
            JSONArray index = manager.readIndex();
            JSONArray kept = new JSONArray();
            for (int i = 0; i < index.length(); i++) {
                JSONObject entry = index.optJSONObject(i);
                // Every entry whose id equals this recording's id is dropped, as is any element
                // that is not a JSON object.
                if (entry != null && !recording.id.equals(entry.optString("id"))) {
                    kept.put(entry);
                }
            }
            manager.writeIndex(kept);
            manager.invalidateCache();
        }
        // The file is deleted after the index is written, outside the lock.
        new File(recording.filePath).delete();
        // Removed so that a selection cannot keep an id that no longer exists.
        selectedIds.remove(recording.id);
        refreshList();
    }

    /** Picks a grouping (kind 1) or sort order (kind 0) from the popup's item 1 or 2. */
    public final boolean onModeSelected(int kind, int itemId) {
        // For example, kind 1 with item 2 gives groupMode "none", and kind 0 with item 1 gives
        // sortMode "date". Any item other than 1 picks the second option.
        if (kind == 1) {
            groupMode = itemId == 1 ? "type" : "none";
        } else {
            sortMode = itemId == 1 ? "date" : "name";
        }
        refreshList();
        return true;
    }

    /** Starts the selection action mode unless it runs already. */
    public final void toggleSelectionMode() {
        // The support action mode needs an AppCompatActivity. With any other host nothing starts
        // and actionMode stays null.
        if (actionMode == null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            actionMode = activity.startSupportActionMode(new MultiRoleDelegate(26, this, activity, false));
        }
    }

    public final void updateTitle() {
        if (actionMode != null) {
            // The bar's title is just the selection count, for example "3".
            actionMode.setTitle(String.valueOf(selectedIds.size()));
        }
    }

    public final void updateSelectionTitle() {
        updateTitle();
        if (actionMode != null) {
            // invalidate asks the action mode to prepare its menu again, so the menu items can
            // follow the new count.
            actionMode.invalidate();
        }
    }

    /** Shows the running recording's elapsed time, once a second while it runs. */
    public final void updateProgress() {
        // Removing first means a direct call and an already pending tick never both keep ticking.
        handler.removeCallbacks(progressTicker);
        Context context = getContext();
        if (context == null || progressView == null) {
            return;
        }
        RecordingManager manager = AppHelpers.getInstance(context);
        // With no active recording, the bar hides and no new tick is posted until the next refresh
        // calls this again.
        if (manager.activeRecording == null) {
            progressView.setVisibility(View.GONE);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        progressView.setText(getString(R.string.recording_active_bar_rec) + "  "
                + getString(R.string.recording_action_stop_elapsed, formatDuration(manager.getElapsedMs())));
        // The method re-arms itself. The loop ends through onDestroyView's removeCallbacks, the
        // null-view check, or the recording ending.
        handler.postDelayed(progressTicker, 1000L);
    }

    /** Rebuilds the list from the recordings index. */
    public final void refreshList() {
        Context context = getContext();
        if (context == null || contentContainer == null) {
            return;
        }
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        RecordingManager manager = AppHelpers.getInstance(context);
        // Copied because getRecordings may return its cached list, which sorting here must not
        // reorder.
        List<RecordingInfo> recordings = new ArrayList<>(manager.getRecordings());
        if (PlaybackUtils.objectsEqual(sortMode, "name")) {
            recordings.sort(new KeyComparator(5, new SortComparator(this, 1)));
        } else {
            // Newest first: a recording with createdAt 2000 sorts before one with 1000.
            recordings.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        }
        boolean grouped = PlaybackUtils.objectsEqual(groupMode, "type");
        if (grouped) {
            // The sort is stable, so each section keeps the order picked above.
            recordings.sort(new SortComparator(this, 0));
        }
        // Stores the exact on-screen order, which playRecording turns into its queue.
        shown = recordings;
        if (titleView != null) {
            titleView.setText(R.string.recording_open_recordings_action);
        }
        if (subtitleView != null) {
            subtitleView.setText(getString(R.string.radio_saved_recordings_subtitle, recordings.size()));
        }
        // The whole page is rebuilt on every call, so each card reads the current selection and
        // sort afresh.
        contentContainer.removeAllViews();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout page = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, context);
        int pad = StationUtils.dpToPx(context, 8);
        // The 88 dp bottom padding leaves space under the last card.
        page.setPadding(pad, 0, pad, StationUtils.dpToPx(context, 88));
        scrollView.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout modeRow = AppUtils2.createLinearLayout(LinearLayout.HORIZONTAL, context);
        modeRow.addView(createActionButton(context, colors, R.drawable.ic_sort_24dp,
                getString(grouped ? R.string.recording_group_type : R.string.recording_group_none), false, null));
        // Child 0 is the grouping button, and its label follows groupMode.
        modeRow.getChildAt(0).setOnClickListener(v -> new SortMenuFunction(this, context, 0).invoke(v));
        modeRow.addView(createActionButton(context, colors, R.drawable.ic_sort_24dp,
                getString(PlaybackUtils.objectsEqual(sortMode, "name") ? R.string.sort_name : R.string.sort_episode_date), true, null));
        // Child 1 is the sort button, labelled from sortMode. It is the row's last button.
        modeRow.getChildAt(1).setOnClickListener(v -> new SortMenuFunction(this, context, 1).invoke(v));
        page.addView(modeRow);

        // A new bar on every rebuild. The updateProgress call just after this shows or hides it.
        progressView = createText(context, "", 15.0F, colors.accent, true);
        progressView.setBackground(RadioStationUtils.createCardDrawable(colors.surface, context));
        progressView.setPadding(pad * 2, pad * 2, pad * 2, pad * 2);
        // Tapping the bar only flags the active recording to stop and cancels its request; what
        // was captured is saved by finishRecording.
        progressView.setOnClickListener(v -> {
            manager.stopActive("recording_list_stop");
            new DispatchingClickListener(context, this, 20).onClick(v);
        });
        page.addView(progressView);
        updateProgress();

        // An empty list shows one centred message instead of cards. The mode row and progress bar
        // are already on the page.
        if (recordings.isEmpty()) {
            TextView empty = createText(context, getString(R.string.recording_empty), 15.0F, colors.textSecondary, false);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(pad * 2, pad * 3, pad * 2, pad * 3);
            page.addView(empty);
            return;
        }
        // section holds the key of the last header written. A new header is added each time a
        // card's key differs from the previous card's.
        String section = null;
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        for (RecordingInfo recording : recordings) {
            if (grouped && !PlaybackUtils.objectsEqual(section, sectionKey(recording))) {
                section = sectionKey(recording);
                TextView header = createText(context, section, 17.0F, colors.accent, true);
                header.setPadding(pad, pad * 2, pad, pad);
                page.addView(header);
            }
            LinearLayout card = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, context);
            boolean selected = selectedIds.contains(recording.id);
            // Selected cards get a background blended from the surface and accent colours, so a
            // selection shows after each rebuild.
            card.setBackground(RadioStationUtils.createCardDrawable(selected ? ColorUtils.blend(colors.surface, 0.3F, colors.accent) : colors.surface, context));
            card.setPadding(pad * 2, pad + pad / 2, pad * 2, pad);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(0, pad / 2, 0, pad);
            card.setLayoutParams(cardParams);
            card.setOnClickListener(new DispatchingClickListener(this, recording, 21));
            // A long press starts selection if none is running, adds this recording, updates the
            // count, and redraws so the card shows as selected.
            card.setOnLongClickListener(v -> {
                toggleSelectionMode();
                selectedIds.add(recording.id);
                updateSelectionTitle();
                refreshList();
                return true;
            });
            TextView title = createText(context, getRecordingTitle(recording), 16.0F, colors.textPrimary, true);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            card.addView(title);
            // The duration and size parts appear only when above zero. For example, 5 242 880
            // bytes divided by 1 048 576 gives " · 5.0 MB"; Locale.US keeps the decimal point a
            // dot.
            String meta = dateFormat.format(new Date(recording.createdAt))
                    + (recording.durationMs > 0 ? " · " + formatDuration(recording.durationMs) : "")
                    + (recording.sizeBytes > 0 ? String.format(Locale.US, " · %.1f MB", recording.sizeBytes / 1048576.0f) : "");
            card.addView(createText(context, meta, 13.0F, colors.textSecondary, false));
            LinearLayout primaryActions = AppUtils2.createLinearLayout(LinearLayout.HORIZONTAL, context);
            new ActionMenuFactory(this, context, colors, recording, 0).invoke(primaryActions);
            card.addView(primaryActions);
            LinearLayout moreActions = AppUtils2.createLinearLayout(LinearLayout.HORIZONTAL, context);
            new ActionMenuFactory(this, context, colors, recording, 1).invoke(moreActions);
            card.addView(moreActions);
            page.addView(card);
        }
    }

    /** One action of a row: icon and label, an equal share of the row; the last has no end gap. */
    public final View createActionButton(Context context, ThemeColors colors, int iconRes, String label, boolean last, ZeroArgAction action) {
        TextView button = createText(context, label, 13.0F, colors.textPrimary, true);
        button.setGravity(Gravity.CENTER);
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setCompoundDrawablePadding(StationUtils.dpToPx(context, 4));
        button.setMaxLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setBackground(RadioStationUtils.createFilledCardBackground(ColorUtils.blend(colors.surface, 0.1F, colors.accent), context));
        int pad = StationUtils.dpToPx(context, 6);
        button.setPadding(pad, pad, pad, pad);
        // The width starts at 0 with weight 1, so the row's width is shared out; the height is
        // fixed at 38 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, StationUtils.dpToPx(context, 38), 1.0F);
        params.setMargins(0, pad, last ? 0 : pad, 0);
        button.setLayoutParams(params);
        if (action != null) {
            // Without an action the button gets no listener here; the mode row sets its own
            // listeners afterwards.
            button.setOnClickListener(v -> action.invoke());
        }
        return button;
    }

    private static TextView createText(Context context, String text, float sizeSp, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        // setTextSize(float) takes scaled pixels, so sizeSp follows the user's font scale.
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
