/*
 * Shows the stations of one radio playlist, or of the recent list, in a RecyclerView, with an edit
 * mode that allows selection, drag reordering, removal and alphabetical sorting. onViewCreated
 * reads playlistId, title and the recent flag from the arguments, binds the views and the adapter,
 * and wires the buttons. onResume then loads stations through a single-thread executor, and the
 * store observer is registered only between onStart and onStop. The stations list and the
 * selectedIds set of station ids are shared with the adapter, the drag callback and the button
 * listeners. After either one changes, refreshControls must run so that labels, visibility and
 * button colors stay in step. persistOrder saves the order in the background, but only when its
 * pipe-joined id key differs from lastSyncKey.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.Lazy;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class PlaylistDetailFragment extends Fragment {

  /**
   * Assigned in onViewCreated; toggleSelection calls it directly, so selection must not change
   * before the view exists.
   */
  public StationRowAdapter adapter;
  public RadioPlaylistRepo playlistRepo;
  public ItemTouchHelper itemTouchHelper;
  public boolean editMode;
  /**
   * Cleared by persistOrder when the current order already matches lastSyncKey.
   */
  public boolean resyncNeeded;
  public boolean isRecent;
  public TextView titleView;
  public TextView editToggleView;
  public TextView selectAllView;
  public TextView removeSelectedView;
  public TextView sortAlphaView;
  public TextView helperView;
  public RecyclerView recyclerView;
  public TextView emptyStateView;
  public SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Stays -1 when the argument is missing; persistOrder ignores any id of 0 or below.
   */
  public long playlistId = -1L;
  public String title = "Playlist";
  /**
   * Built with LazyThreadSafetyMode.NONE, so its first read is not synchronized and should happen
   * on one thread.
   */
  public final Lazy lazyDelegate;
  /**
   * A single thread, so loads and saves run one at a time in the order they were submitted; it is
   * shut down in onDestroy.
   */
  public final ExecutorService executor;
  public final Handler mainHandler;
  public final ArrayList stations;
  /**
   * Holds station ids rather than Station objects, in insertion order and without duplicates.
   */
  public final LinkedHashSet selectedIds;
  public final PlaylistLifecycleObserver stationsObserver;
  /**
   * Starts empty. If every station lacks an id, the joined key is also empty and matches it, so no
   * save is queued.
   */
  public String lastSyncKey;

    public PlaylistDetailFragment() {
        super();
        ThunkDispatcher initializer = new ThunkDispatcher(23, this);
        this.lazyDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executor = singleThreadExecutor;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.stations = new ArrayList();
        this.selectedIds = new LinkedHashSet();
        this.stationsObserver = new PlaylistLifecycleObserver(1, this);
        this.lastSyncKey = "";
    }



    /**
     * Joins the ids of the given stations with "|", dropping null and blank ids; stations with ids
     * "a", none and "b" give "a|b".
     */
    public static final String joinStationIds(ArrayList arrayList) {
        ArrayList arrayListSource = new ArrayList();
        for (Object obj : arrayList) {
            String stationId = ((Station) obj).getStationIdProperty();
            if (stationId == null || StringUtils.isBlank(stationId)) {
                stationId = null;
            }
            if (stationId != null) {
                arrayListSource.add(stationId);
            }
        }

        return CollectionUtils.join(arrayListSource, "|", null, null, null, 62);
    }

    /**
     * Searches depth-first through each fragment and then its children, and returns the first
     * RadioFragment found, or null. Every entry is cast to Fragment, so any other fragment
     * type in the list throws ClassCastException.
     */
    public static final RadioFragment findRadioFragment(List list) {
        for (Object currentFrag : list) {
            Fragment fragment = (Fragment) currentFrag;
            if (fragment instanceof RadioFragment) {
                return (RadioFragment) fragment;
            }
            List fragments = fragment.getChildFragmentManager().getFragments();
            RadioFragment targetFrag = findRadioFragment(fragments);
            if (targetFrag != null) {
                return targetFrag;
            }
        }
        return null;
    }


    /**
     * Combines the identity with every display field, each null turned into "", so a change to any
     * one field gives a different key.
     */
    public static final String stationKey(Station station) {
        String identity = stationIdentity(station);
        String name = station.name;
        if (name == null) {
            name = "";
        }
        String logo = station.logo;
        if (logo == null) {
            logo = "";
        }
        String genre = station.genre;
        if (genre == null) {
            genre = "";
        }
        String genre2 = station.genre2;
        if (genre2 == null) {
            genre2 = "";
        }
        String genre3 = station.genre3;
        if (genre3 == null) {
            genre3 = "";
        }
        String ctqueryString = station.ctqueryString;
        if (ctqueryString == null) {
            ctqueryString = "";
        }
        String brbitrate = station.brbitrate;
        if (brbitrate == null) {
            brbitrate = "";
        }
        String lc = station.lc;
        if (lc == null) {
            lc = "";
        }
        String[] strArr = {identity, name, logo, genre, genre2, genre3, ctqueryString, brbitrate, lc};
        Iterable asListOrEmpty = (Iterable) RadioUtils.asListOrEmpty(strArr);
        return CollectionUtils.join(asListOrEmpty, "|", null, null, null, 62);
    }

    // Identity is the trimmed station id when present, otherwise "mt|name|uri" normalized to lower case.
    public static final String stationIdentity(Station station) {
        String stationIdProperty = station.getStationIdProperty();
        if (stationIdProperty != null) {
            String trim = StringUtils.trim(stationIdProperty).toString();
            if (trim != null) {
                // An id of only whitespace trims to empty and is treated as absent, so the
                // mt|name|uri form is used.
                String trimmed = trim.length() > 0 ? trim : null;
                if (trimmed != null) {
                    return "id:".concat(trimmed);
                }
            }
        }
        String name = station.name;
        if ((null == name) ||
                (name = StringUtils.trim(name).toString()) == null)
        {
            name = null;
        }

        String orEmpty;
        if (name != null) {
             // Locale.ROOT keeps the lower-casing the same whatever the device language is, so
             // keys compare equal across locales.
             name = name.toLowerCase(Locale.ROOT);
             Pattern compile = Pattern.compile("\\s+");
             orEmpty = compile.matcher(name).replaceAll(" ");
        }else
        {
            orEmpty = null;
        }

        // Each missing part becomes "", which keeps both separators in place; a station with
        // nothing set gives "||".
        String orEmpty2 = "";
        if (orEmpty == null) {
            orEmpty = orEmpty2;
        }
        String mt = station.mt;
        if ((mt != null) &&
                (mt = StringUtils.trim(mt).toString()) != null)
        {
             mt = mt.toLowerCase(Locale.ROOT);
        }
        else
        {
            mt = null;
        }
        if (mt == null) {
            mt = orEmpty2;
        }
        String uriString = station.uriString;

        if (uriString != null &&
        (uriString = StringUtils.trim(uriString).toString()) != null)
        {
             uriString = uriString.toLowerCase(Locale.ROOT);
        } else {
        uriString = null;
        }

        if (uriString == null) {
            uriString = orEmpty2;
        }
        return StringHelpers.concat(mt, "|", orEmpty, "|", uriString);
    }

  /**
   * typeIndex is used as a color: callers pass the palette's primaryText or secondaryText, and it
   * becomes the text color of an enabled, inactive button.
   */
  public static void styleButton(PlaylistDetailFragment fragment,
                                 TextView textView,
                                 boolean isActive,
                                 boolean isEnabled,
                                 int typeIndex
                                 )
    {
        Context context = textView.getContext();
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int primary = themeColors.accent;
        int bg = themeColors.background;
        // The background mixes the theme background with the accent at a weight of 0.22 when
        // active and 0.1 otherwise; a disabled button instead uses a 0.18 mix with the muted
        // color.
        int bgMini = isActive ? ColorUtils.blend(bg, 0.22F, primary) : ColorUtils.blend(bg, 0.1F, primary);
        if (!isEnabled) bgMini = ColorUtils.blend(bg, 0.18F, themeColors.muted);
        // The contrast picker gets a target ratio of 2.8 against the chosen background, so the
        // text stays readable on each tint.
        int textColor = isEnabled ? PlaybackUiHelper.pickContrastColor(context,
                isActive ? primary : typeIndex,
                bgMini,
                2.8) : PlaybackUiHelper.pickContrastColor(context, themeColors.secondaryText, bgMini, 2.8);

        textView.setBackground(RadioStationUtils.createFilledCardBackground(bgMini, context));

        textView.setTextColor(textColor);
        // Disabled buttons are also faded to 62% opacity.
        textView.setAlpha(isEnabled ? 1.0f : 0.62f);
    }

  public final void applyTheme() {
    // requireContext throws when the fragment is not attached, and the views exist only after
    // onViewCreated, so the method stops early when the fragment is detached.
    if (!isAdded()) {
      return;
    }
    Context context = requireContext();
    ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
    titleView.setText(title);
    titleView.setTextColor(themeColors.primaryText);
    helperView.setTextColor(themeColors.secondaryText);
    updateButtonStyles();
  }

  public final void loadStations()
    {
      AppLog.d("RADIO_GENRE_TRACE", "playlist_detail_load_start playlistId=" + this.playlistId + " recently=" + this.isRecent);
      // Loading runs on the background executor, off the main thread.
      executor.execute(new RadioPlaylistTask(this, 5));
    }

  public final void logPlaylistEvent(String eventName, String source, Bundle bundle) {
    EventBuilder.logRadioAction("playlist_detail", source, "playlist", String.valueOf(this.playlistId), this.title);
    Bundle bundle2 = new Bundle();
    bundle2.putLong("playlist_id", this.playlistId);
    bundle2.putString("playlist_title", this.title);
    bundle2.putBoolean("is_recently", this.isRecent);
    bundle2.putInt("station_count", this.stations.size());
    bundle2.putInt("selected_count", this.selectedIds.size());
    // The caller's bundle is added last, so any of its keys that repeat the defaults (such as
    // "station_count") override them.
    bundle2.putAll(bundle);
    Analytics.logEvent(bundle2, eventName);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflaterParam,
                           ViewGroup viewGroupParam,
                           Bundle bundleParam) {
    // Inflate the layout for this fragment
    View inflatedView = layoutInflaterParam.inflate(R.layout.fragment_playlist_detail, viewGroupParam, false);

    return inflatedView;
  }

  @Override
  public void onDestroy() {
    // shutdownNow interrupts a running task and drops queued ones. Removing callbacks with a null
    // token clears every pending message, so nothing reaches the views after destruction.
    executor.shutdownNow();
    mainHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Stations reload on every resume, so coming back to the screen picks up changes made
    // elsewhere.
    loadStations();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The observer listens only while the fragment is started; onStop removes the same instance.
    RadioStationStore.addListener(stationsObserver);
  }

  @Override
  public void onStop() {
    RadioStationStore.clearRecentEntryListener(stationsObserver);
    super.onStop();
  }



  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);

    Bundle arguments = getArguments();
    // Without arguments, or without the key, the id stays -1, and persistOrder then never saves.
    playlistId = arguments != null ? arguments.getLong("playlist_id", -1L) : -1L;

    String string = arguments != null ? arguments.getString("title", "Playlist") : null;
    // A null argument bundle gives null here, which falls back to the same "Playlist" default.
    if (string == null) {
      string = "Playlist";
    }
    title = string;

    isRecent = arguments != null ? arguments.getBoolean("recent", false) : false;

    String targetStationId = arguments != null ? arguments.getString("target_station_id", "") : null;

    int targetIndex = arguments != null ? arguments.getInt("target_index", -1) : -1;
    titleView = (TextView) view.findViewById(R.id.playlist_detail_title);
    editToggleView = (TextView) view.findViewById(R.id.playlist_detail_edit_toggle);
    selectAllView = (TextView) view.findViewById(R.id.playlist_detail_select_all);
    removeSelectedView = (TextView) view.findViewById(R.id.playlist_detail_remove_selected);
    sortAlphaView = (TextView) view.findViewById(R.id.playlist_detail_sort_alpha);
    helperView = (TextView) view.findViewById(R.id.playlist_detail_helper);
    View findViewById = view.findViewById(R.id.playlist_detail_recycler);
    recyclerView = (RecyclerView) findViewById;
    View findViewById2 = view.findViewById(R.id.playlist_detail_empty_state);
    emptyStateView = (TextView) findViewById2;
    swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.playlist_detail_swipe_refresh);
    RecyclerView recyclerView = this.recyclerView;
    // The layout manager is set before the adapter so the list can lay out its rows as soon as it
    // has data.
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    StationRowAdapter adp = new StationRowAdapter(this);
    adapter = adp;
    RecyclerView recyclerView2 = this.recyclerView;
    recyclerView2.setAdapter(adp);

    // Drag reordering goes through DragReorderCallback, attached to the same RecyclerView as the
    // adapter.
    ItemTouchHelper dragHelper = new ItemTouchHelper(new DragReorderCallback(this));
    itemTouchHelper = dragHelper;
    RecyclerView recyclerView3 = this.recyclerView;
    dragHelper.attachToRecyclerView(recyclerView3);

    Context context1 = requireContext();
    ThemeColors buildThemePalette = PlaybackUiHelper.buildThemePalette(context1);
    view.setBackgroundColor(buildThemePalette.background);
    RecyclerView recyclerView4 = this.recyclerView;
    // The list and the empty-state view are made transparent so the themed background of the root
    // view shows through.
    recyclerView4.setBackgroundColor(0);
    emptyStateView.setBackgroundColor(0);

    if (this.swipeRefreshLayout != null) {
      this.swipeRefreshLayout.setColorSchemeColors(buildThemePalette.accent);
      // Pull-to-refresh is turned off entirely: no listener, the gesture is disabled, and the
      // spinner is hidden.
      this.swipeRefreshLayout.setOnRefreshListener(null);
      this.swipeRefreshLayout.setEnabled(false);
      this.swipeRefreshLayout.setRefreshing(false);
    }

    playlistRepo = new RadioPlaylistRepo(Objects.requireNonNull(requireContext()));
    // Each button gets the same listener class with its own index: 0 edit toggle, 1 select all, 2
    // remove selected, 3 sort.
    editToggleView.setOnClickListener(new PlaylistActionListener(this,0));
    selectAllView.setOnClickListener(new PlaylistActionListener(this,1));
    removeSelectedView.setOnClickListener(new PlaylistActionListener(this,2));
    sortAlphaView.setOnClickListener(new PlaylistActionListener(this,3));

    // Both calls need the views bound above, so they must stay at the end of this method.
    applyTheme();
    refreshControls();
  }


  public final void persistOrder(final String reason) {
     // The recent list has no saved order, and ids of 0 or below have no saved playlist, so
     // neither is persisted.
     if(isRecent) return;
    final long id = this.playlistId;
    if(id <= 0) return;
    // This is the live list, not a copy; the ids are copied into a new list below before they go
    // to the background task.
    final ArrayList snapshot = this.stations;
    if(snapshot.isEmpty()) return;

    final ArrayList ids = new ArrayList();
    for(final Object item : snapshot){
      final String stationId = ((Station) item).getStationIdProperty();
      if(stationId != null && !StringUtils.isBlank(stationId)){
        ids.add(stationId);
      }
    }

    String joined = CollectionUtils.join(ids, "|", null, null, null, 62);
    // An unchanged order queues no write. For example, if "a|b|c" was last synced and a drag puts
    // the stations back as a, b, c, only resyncNeeded is cleared.
    if(joined.equals(this.lastSyncKey)){
      this.resyncNeeded = false;
    }else{
      this.executor.execute(new SaveOrderTask(this, ids, joined, reason));
    }
  }

  public final void toggleSelection(Station station) {
    String stationKey = station.getStationIdProperty();
    // Stations without an id cannot be selected, because selectedIds is keyed by id.
    if (stationKey == null) {
      return;
    }
    if (this.selectedIds.contains(stationKey)) {
      this.selectedIds.remove(stationKey);
    } else {
      this.selectedIds.add(stationKey);
    }
    refreshControls();
    RecyclerView.Adapter adapter = this.adapter;
    // A full refresh rebinds every row so each one shows its new selection state.
    adapter.notifyDataSetChanged();
  }

  public final void updateButtonStyles() {
    if (!isAdded()) {
      return;
    }
    boolean hasElements = !stations.isEmpty();
    // The count comparison treats the list as fully selected when sizes match, e.g. 3 stations and
    // 3 selected ids; an empty list never counts as all selected.
    final boolean allSelected = hasElements && selectedIds.size() == stations.size();

    TextView editToggle = editToggleView;
    final boolean editActive = editMode;
    Context requireContext4 = requireContext();
    styleButton(this, editToggle, editActive, true, PlaybackUiHelper.buildThemePalette(requireContext4).primaryText);

    TextView selectAll = selectAllView;
    final boolean selectAllEnabled = editMode;
    Context context = requireContext();
    styleButton(this, selectAll, allSelected, selectAllEnabled, PlaybackUiHelper.buildThemePalette(context).secondaryText);

    TextView removeSelected = removeSelectedView;
    final boolean removeActive = editMode && !this.selectedIds.isEmpty();
    // The enabled state comes from the view, which refreshControls sets just before calling this
    // method, so that order must be kept.
    final boolean isEnabled = removeSelectedView.isEnabled();
    Context context2 = requireContext();
    styleButton(this, removeSelected, removeActive, isEnabled, PlaybackUiHelper.buildThemePalette(context2).secondaryText);

    TextView sortAlpha = sortAlphaView;
    final boolean sortEnabled = editMode;
    Context context3 = requireContext();
    // Sort is never drawn as active; it is only enabled or disabled by edit mode.
    styleButton(this, sortAlpha, false, sortEnabled, PlaybackUiHelper.buildThemePalette(context3).secondaryText);
  }

  public final void refreshControls() {
    TextView editToggle = editToggleView;
    // The edit toggle is hidden for the recent list, and the
    // edit controls show only in edit mode on a non-recent list.
    editToggle.setVisibility(isRecent ? View.GONE : View.VISIBLE);
    TextView editToggleLabel = editToggleView;
    editToggleLabel.setText(editMode ? "Done" : "Edit");
    final boolean showEditControls = this.editMode && !this.isRecent;

    this.helperView.setVisibility(showEditControls ? View.VISIBLE : View.GONE);
    this.selectAllView.setVisibility(showEditControls ? View.VISIBLE : View.GONE);
    this.removeSelectedView.setVisibility(showEditControls ? View.VISIBLE : View.GONE);
    this.sortAlphaView.setVisibility(showEditControls ? View.VISIBLE : View.GONE);

    // "Clear all" appears only when every station is selected; with no stations the label stays
    // "Select all".
    this.selectAllView.setText(this.selectedIds.size() == this.stations.size() && !this.stations.isEmpty()
            ? "Clear all"
            : "Select all");
    // With nothing selected the remove button is dimmed to 45% and disabled.
    this.removeSelectedView.setAlpha(this.selectedIds.isEmpty() ? 0.45f : 1.0f);
    this.removeSelectedView.setEnabled(!this.selectedIds.isEmpty());

    TextView helper = this.helperView;
    // With 2 selected ids the helper reads "2 selected. Drag the sort icon to reorder."
    helper.setText(this.selectedIds.isEmpty()
            ? "Edit mode lets you drag to reorder, select multiple, and remove together."
    :selectedIds.size()+ " selected. Drag the sort icon to reorder.");
    updateButtonStyles();
  }

}
