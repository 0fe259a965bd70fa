/*
 * Shows the radio queue in an expanded bottom sheet and lets the user sort it, switch between list
 * and grid layouts, play a station, favorite it, save stations to a playlist, blacklist a
 * selection or clear the queue. Callers open it through show, which packs the queue and navigation
 * details into the fragment arguments. onViewCreated hands those arguments to RadioQueueViewModel
 * and collects its uiState, and renderQueueState mirrors each state into fields, the adapter and
 * the header. User actions go back to the view model, whose next state redraws the sheet. The
 * rendered* fields remember what was last drawn so repeated states skip work, and onDestroyView
 * resets them for the next view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue

import android.content.DialogInterface
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RemoteNamedQueueDialog
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment
import com.caldanix.media.music.musicplayer.search.player.ui.views.NonClickableToolbar
import com.privelor.jukebox.model.Station

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

import java.util.Locale
import java.util.concurrent.RejectedExecutionException

import kotlinx.coroutines.launch

import unnamed.AppActivity
import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetPlayerDialog
import unnamed.ColorUtils
import unnamed.AppUtils
import unnamed.LibraryLayoutMode
import unnamed.MusicUtils
import unnamed.RadioPlaybackUtils
import unnamed.RadioStationStore
import unnamed.OnAddToPlaylistListener
import unnamed.OnFavoriteToggleListener
import unnamed.StationTapListener
import unnamed.PlaybackUiHelper
import unnamed.RadioBlacklist
import unnamed.RadioPlaylistRepo
import unnamed.RadioStationUtils
import unnamed.SelectionListener
import unnamed.StationListAdapter

class RadioQueueBottomSheetDialogFragment : BaseBottomSheetFragment() {

    companion object {

        /** After a named queue is chosen: the selector shows it and the sheet closes. */
        @JvmStatic
        fun refreshSelectorAndDismiss(sheet: RadioQueueBottomSheetDialogFragment) {
            sheet.updateNamedQueueSelector()
            sheet.dismissAllowingStateLoss()
        }

        /** After the adapter took a new queue: its now-playing row is refreshed while the sheet is added. */
        @JvmStatic
        fun refreshAdapterIfAdded(sheet: RadioQueueBottomSheetDialogFragment, adapter: StationListAdapter) {
            if (sheet.isAdded()) adapter.updateNowPlaying()
        }

        private const val TAG = "RadioQueueSheet"

        private const val ARG_QUEUE = "arg_queue"
        private const val ARG_SOURCE_TYPE = "arg_source_type"
        private const val ARG_GENRE_ID = "arg_genre_id"
        private const val ARG_SUB_GENRE_ID = "arg_sub_genre_id"
        private const val ARG_NAV_TARGET_TYPE = "arg_nav_target_type"
        private const val ARG_NAV_TARGET_KEY = "arg_nav_target_key"
        private const val ARG_NAV_TITLE = "arg_nav_title"
        private const val ARG_NAV_SUBTITLE = "arg_nav_subtitle"
        private const val ARG_NAV_FILTER_ID = "arg_nav_filter_id"
        private const val ARG_NAV_EMPTY_MESSAGE = "arg_nav_empty_message"
        private const val ARG_CURRENT_INDEX = "arg_current_index"

        private const val MENU_ID_SAVE_FILTERED_TO_PLAYLIST = 1001
        private const val MENU_ID_SAVE_SELECTED_TO_PLAYLIST = 1002
        private const val MENU_ID_BLACKLIST_SELECTED = 1003
        private const val MENU_ID_CLEAR_SELECTION = 1004

        /**
         * Maps a sort popup click back to its option. showSortPopup numbers items from 1, so the
         * item id minus one is the list index: with three options, item id 2 selects options[1],
         * and ids 0 or 4 fall outside the list and return false. The view model is asked to
         * re-sort only when the chosen id differs from the current one. The new order then comes
         * back through uiState rather than being applied here.
         */
        @JvmStatic
        fun selectSortOption(options: List<RadioQueueOption>, fragment: RadioQueueBottomSheetDialogFragment, item: MenuItem): Boolean {
            val selectedIndex = item.getItemId() - 1
            if (selectedIndex < 0 || selectedIndex >= options.size) return false

            val option = options.get(selectedIndex)
            if (!TextUtils.equals(fragment.selectedSortId, option.id) && (fragment.viewModel != null)) {
                fragment.viewModel!!.selectSort(option.id)
            }
            return true
        }

        /**
         * Opens the sheet unless a fragment with the same tag is already in this manager, so
         * repeated taps cannot stack two sheets. Every value travels in the arguments Bundle, so
         * it is still there when the fragment is recreated. A null or empty queue string makes
         * onViewCreated dismiss the sheet at once.
         */
        @JvmStatic
        fun show(
            mx: FragmentManager,
            queue: String?,
            sourceType: String?,
            genreId: String?,
            subGenreId: String?,
            navTargetType: String?,
            navTargetKey: String?,
            navTitle: String?,
            navSubtitle: String?,
            navFilterId: String?,
            navEmptyMessage: String?,
            currentIndex: Int
        ) {
            if (mx.findFragmentByTag(TAG) != null) return

            val fragment = RadioQueueBottomSheetDialogFragment()
            val args = Bundle().apply {
                putString(ARG_QUEUE, queue)
                putString(ARG_SOURCE_TYPE, sourceType)
                putString(ARG_GENRE_ID, genreId)
                putString(ARG_SUB_GENRE_ID, subGenreId)
                putString(ARG_NAV_TARGET_TYPE, navTargetType)
                putString(ARG_NAV_TARGET_KEY, navTargetKey)
                putString(ARG_NAV_TITLE, navTitle)
                putString(ARG_NAV_SUBTITLE, navSubtitle)
                putString(ARG_NAV_FILTER_ID, navFilterId)
                putString(ARG_NAV_EMPTY_MESSAGE, navEmptyMessage)
                putInt(ARG_CURRENT_INDEX, currentIndex)
            }
            fragment.setArguments(args)
            fragment.show(mx, TAG)
        }

        /**
         * Runs when the dialog is shown. The default sheet container is made transparent so the
         * rounded surface from applySheetSurface is the only visible background. The sheet opens
         * fully expanded and skips the collapsed state when dragged down. Its height is the larger
         * of 84% of the screen and half the screen: on a 2400 px tall display that is max(2016,
         * 1200) = 2016 px. When the container is missing, the dialog keeps its default look.
         */
        @JvmStatic
        fun onDialogShow(dialog: BottomSheetPlayerDialog, shown: DialogInterface) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.setBackground(ColorDrawable(Color.TRANSPARENT))
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                behavior.skipCollapsed = true
                behavior.isDraggable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val layoutParams = bottomSheet.getLayoutParams()
                if (layoutParams != null) {
                    val screenHeight = dialog.getContext().getResources().displayMetrics.heightPixels
                    layoutParams.height =
                        Math.max((screenHeight * 0.84f).toInt(), screenHeight / 2)
                    bottomSheet.setLayoutParams(layoutParams)
                }
            }
        }
    }

    /**
     * View references filled in onViewCreated. Any of them may stay null if the layout lacks that
     * id, so each use checks for null first.
     */
    private var recyclerView: RecyclerView?  = null
    private var filterScrollView: HorizontalScrollView?  = null
    private var filterContainer: LinearLayout?  = null
    private var sortAction: TextView?  = null
    private var sortRow: View?  = null
    private var sortProgress: View?  = null
    private var sortOrderAction: AppCompatImageButton?  = null
    private var viewModeAction: AppCompatImageButton?  = null
    private var namedQueueSelector: TextView?  = null
    private var lineOne: TextView?  = null
    private var lineTwo: TextView?  = null
    /**
     * Id of the station currently playing, copied from the last state. It is compared with the
     * previous value to decide whether the header needs a refresh, and it is used to find the
     * position shown in the subtitle.
     */
    private var currentStationId: String?  = null

    /**
     * Local copies of the state's queues. displayedQueue is what the list shows, in its filtered
     * and sorted order. It is what gets saved, counted in the subtitle and compared to detect
     * queue changes.
     */
    private val originalQueue = ArrayList<Station>()
    private val displayedQueue = ArrayList<Station>()

    private var adapter: StationListAdapter?  = null
    private var viewModel: RadioQueueViewModel?  = null
    /**
     * Caches of the last values drawn into the views. Each render method returns early when the
     * new value equals its cache. All start as null so the first state always draws, and
     * onDestroyView sets them back to null.
     */
    private var appliedLayoutViewMode: String?  = null
    private var renderedSortControlsKey: String?  = null
    private var renderedSortProgressVisible: Boolean?  = null
    private var renderedSortOrderAscending: Boolean?  = null
    private var renderedViewModeActionMode: String?  = null
    /**
     * Defaults used until the first initialized state arrives. After that, renderQueueState
     * overwrites them on every state.
     */
    private var selectedViewMode: String = "grid_3"
    private var selectedSortId: String = "__sort_popular__"
    private var selectedSortAscending: Boolean = false
    private var lastQueueState: RadioQueueUiState?  = null
    private var moreAction: ImageView?  = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class must create a BottomSheetPlayerDialog, because the cast throws otherwise.
        // The show listener is attached here, before the dialog is displayed, so onDialogShow runs
        // on first display.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetPlayerDialog
        dialog.setOnShowListener { shown -> onDialogShow(dialog, shown) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_radio_queue_sheet, container, false)
    }

    override fun onDestroyView() {
        // Hides the spinner before the view goes away. The rendered* caches are cleared because a
        // recreated view starts with fresh widgets, and a matching key would otherwise skip
        // drawing them. The adapter is kept, and renderQueueState attaches it to the new
        // RecyclerView.
        if (sortProgress != null) {
            sortProgress!!.visibility = View.GONE
        }
        lastQueueState = null
        namedQueueSelector = null
        appliedLayoutViewMode = null
        renderedSortControlsKey = null
        renderedSortOrderAscending = null
        renderedViewModeActionMode = null
        renderedSortProgressVisible = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar =
            view.findViewById<NonClickableToolbar>(R.id.toolbar)
        lineOne = view.findViewById<TextView>(R.id.line1)
        lineTwo = view.findViewById<TextView>(R.id.line2)
        namedQueueSelector = view.findViewById<TextView>(R.id.named_queue_selector)
        moreAction = view.findViewById<ImageView>(R.id.queue_toolbar_more_action)
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        filterScrollView = view.findViewById<HorizontalScrollView>(R.id.radio_queue_filter_scroll)
        filterContainer = view.findViewById<LinearLayout>(R.id.radio_queue_filter_container)
        sortRow = view.findViewById<View>(R.id.radio_queue_sort_row)
        sortAction = view.findViewById<TextView>(R.id.radio_queue_sort_action)
        sortProgress = view.findViewById<View>(R.id.radio_queue_sort_progress)
        sortOrderAction = view.findViewById<AppCompatImageButton>(R.id.radio_queue_sort_order_action)
        viewModeAction =
            view.findViewById<AppCompatImageButton>(R.id.radio_queue_view_mode_action)

        // The queue never shows filter chips here: the chip row is emptied and hidden at the
        // start, and again when the adapter is first created.
        hideQueueFilters()

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener { v ->
                dismissAllowingStateLoss()
            }
            tintToolbar(toolbar)
        }

        val surfaceRoot =
            view.findViewById<View>(R.id.queue_sheet_surface)
        if (surfaceRoot != null) {
            applySheetSurface(surfaceRoot)
        }

        if (moreAction != null) {
            tintMoreAction(moreAction!!)
            moreAction!!.setOnClickListener { v ->
                showOverflowMenu(v)
            }
        }

        if (sortOrderAction != null) {
            tintSortOrderAction()
            // The ascending flag flips in the view model. The arrow icon changes later, in
            // updateSortOrderAction, once the new state arrives.
            sortOrderAction!!.setOnClickListener { v ->
                if (viewModel != null) {
                    viewModel!!.toggleSortAscending()
                }
            }
        }

        if (sortAction != null) {
            // Reads the options from the last rendered state when the anchor is tapped. Before any
            // state has arrived, the list is empty and showSortPopup returns without showing
            // anything.
            sortAction!!.setOnClickListener { v ->
                showSortPopup(
                    v,
                    if ((lastQueueState == null))
                        emptyList()
                    else
                        (lastQueueState!!.sortOptions)
                )
            }
        }

        if (viewModeAction != null) {
            viewModeAction!!.setOnClickListener { v ->
                cycleQueueViewMode()
            }
        }

        if (lineOne != null) {
            lineOne!!.setText(R.string.radio_now_playing_queue_title)
        }

        if (namedQueueSelector != null) {
            // After a named queue is picked in the dialog, the selector text is refreshed and the
            // sheet closes.
            namedQueueSelector!!.setOnClickListener { v ->
                RemoteNamedQueueDialog.show(this, false, Runnable { refreshSelectorAndDismiss(this) })
            }
        }

        val context = requireContext()
        // The selector gets the theme's primary text color over a card-colored gradient, so it
        // matches the rest of the sheet surface.
        val palette =
            PlaybackUiHelper.buildThemePalette(context)
        if (namedQueueSelector != null) {
            namedQueueSelector!!.setTextColor(palette.textPrimary)
        }
        if (namedQueueSelector != null) {
            namedQueueSelector!!.setBackground(
                RadioStationUtils.createGradientBackground(
                    requireContext(), palette.card, palette.card
                )
            )
        }
        updateNamedQueueSelector()

        val args = requireArguments()
        val queue = args.getString(ARG_QUEUE)

        // A missing or empty queue argument closes the sheet before any view model is created, so
        // nothing below runs for it.
        if (queue.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // Hook up ViewModel & UI state flow
        val queueViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(RadioQueueViewModel::class)
        viewModel = queueViewModel
        // Collects states only while the view is at least STARTED. Collection stops when the view
        // stops and restarts on return, and the scope ends when the view is destroyed. It is
        // launched before initialize, so the states initialize produces are rendered.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                queueViewModel.uiState.collect { state ->
                    renderQueueState(state)
                }
            }
        }

        // The current index defaults to -1 when the argument is absent.
        queueViewModel.initialize(
            queue,
            args.getString(ARG_SOURCE_TYPE),
            args.getString(ARG_GENRE_ID),
            args.getString(ARG_SUB_GENRE_ID),
            args.getString(ARG_NAV_TARGET_TYPE),
            args.getString(ARG_NAV_TARGET_KEY),
            args.getString(ARG_NAV_FILTER_ID),
            args.getString(ARG_NAV_TITLE),
            args.getString(ARG_NAV_SUBTITLE),
            args.getString(ARG_NAV_EMPTY_MESSAGE),
            args.getInt(ARG_CURRENT_INDEX, -1)
        )
    }

    /**
     * Applies one UI state. A dismiss request wins over everything else, and an uninitialized
     * state only hides the sort spinner. Otherwise the state's values are copied into fields
     * before any view checks, so menu actions still see the latest queue. Next, the adapter is
     * attached, the layout, sort and view-mode controls are synced, and the list and header are
     * refreshed only when something they show has changed.
     */
    internal fun renderQueueState(state: RadioQueueUiState) {
        if (state.dismissRequested) {
            dismissAllowingStateLoss()
            return
        }

        if (!state.initialized) {
            if (sortProgress != null) {
                sortProgress!!.visibility = View.GONE
            }
            return
        }

        val previousState = lastQueueState
        // A snapshot of the list before it is overwritten, needed below to tell whether the shown
        // stations actually differ.
        val previousDisplayedQueue = java.util.ArrayList<Station?>(displayedQueue)

        val previousCurrentStationId = currentStationId
        lastQueueState = state
        selectedViewMode = state.selectedViewMode
        selectedSortId = state.selectedSortId
        selectedSortAscending = state.selectedSortAscending
        currentStationId = state.currentStationId
        originalQueue.clear()
        originalQueue.addAll(state.originalQueue)
        displayedQueue.clear()
        displayedQueue.addAll(state.displayedQueue)

        // Without a RecyclerView or an attached activity and context, the sheet cannot draw the
        // queue, so it closes instead. The fields above are already updated by this point.
        if (recyclerView == null) {
            dismissAllowingStateLoss()
            return
        }

        if (!isAdded() || getActivity() == null || getContext() == null) {
            dismissAllowingStateLoss()
            return
        }

        // The adapter is created once for the fragment's life. Its initial layout style comes from
        // the current view mode, and its selection callbacks keep the header in step with
        // selection mode and count. A view recreated with the adapter still set only needs it
        // attached again.
        if (adapter == null) {
            adapter = StationListAdapter(
                requireActivity() as AppActivity,
                StationTapListener { station -> handleQueueStationClick(station) },
                OnAddToPlaylistListener { station ->
                    this.addStationToPlaylist(
                        station
                    )
                },
                OnFavoriteToggleListener { station, pos ->
                    this.toggleQueueFavorite(
                        station,
                        pos
                    )
                },
                true,
                64,
                stationShelfModeForViewMode(selectedViewMode)
            ).apply {
                selectionListener = object : SelectionListener {
                    override fun onSelectionModeChanged(active: Boolean) {
                        updateHeaderForSelectionState()
                    }

                    override fun onSelectionCountChanged(count: Int) {
                        updateHeaderForSelectionState()
                    }
                }
            }
            recyclerView!!.setAdapter(adapter)
            hideQueueFilters()
        } else if (recyclerView!!.getAdapter() !== adapter) {
            recyclerView!!.setAdapter(adapter)
        }

        // The queue counts as changed only when the state holds a different list object and its
        // stations differ by identity key, position by position. A fresh list holding the same
        // stations in the same order is not a change, so the adapter is not reset. On the first
        // state the snapshot is empty, so any non-empty queue is a change.
        val queueChanged =
            previousState?.displayedQueue !==
                    state.displayedQueue && !haveSameDisplayedStations(
                previousDisplayedQueue,
                displayedQueue
            )
        val currentChanged =
            !TextUtils.equals(
                previousCurrentStationId,
                currentStationId
            )

        // Each of these steps compares against its own cache, so on an unchanged state they do no
        // view work.
        configureQueueLayoutManager()
        renderSortControls(state.sortOptions)
        updateViewModeAction()
        updateSortOrderAction()
        renderSortProgress(state.sortInProgress)

        // Update Adapter Data
        val adapter = adapter
        if (adapter != null) {
            val stations = adapter.stations
            val beforeSize = stations.size
            // The adapter is refilled when the queue changed or when it is still empty, which
            // covers a view recreated around the kept adapter. It is given a copy, so later edits
            // to displayedQueue do not reach its list.
            if (queueChanged || beforeSize == 0) {
                val onApplied = Runnable {
                    if (isAdded()) {
                        adapter.updateNowPlaying()
                    }
                }
                // The adapter diffs the copied list against its own and keeps no selection across
                // the update.
                adapter.setStations(java.util.ArrayList(displayedQueue))
                onApplied.run()
            }
            // The header also changes when only the playing station changes, because the subtitle
            // shows that station's position.
            if (queueChanged || beforeSize == 0 || currentChanged) {
                updateHeaderForSelectionState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback may have moved on while the sheet was paused, so the now-playing mark is
        // refreshed on every resume.
        adapter?.updateNowPlaying()
    }

    private fun hideQueueFilters() {
        if (filterContainer != null) {
            filterContainer!!.removeAllViews()
        }
        if (filterScrollView != null) {
            filterScrollView!!.visibility = View.GONE
        }
    }

    /**
     * Maps a view mode string to the adapter's layout style: "list" gives LIST and "grid_4" gives
     * GRID_OVERLAY. "grid_2", "grid_3", null and anything else give GRID.
     */
    private fun stationShelfModeForViewMode(viewMode: String?): LibraryLayoutMode {
        if (TextUtils.equals(viewMode, "list")) {
            return LibraryLayoutMode.LIST
        }
        if (TextUtils.equals(viewMode, "grid_4")) {
            return LibraryLayoutMode.GRID_OVERLAY
        }
        return LibraryLayoutMode.GRID
    }

    /**
     * Swaps the layout manager only when the view mode differs from the one last applied, or when
     * no manager is set. The first visible position is read first. GridLayoutManager extends
     * LinearLayoutManager, so this works when leaving a grid too. The list is scrolled back there
     * after the swap.
     */
    private fun configureQueueLayoutManager() {
        if (recyclerView == null || getContext() == null) return

        val mode = selectedViewMode
        if (recyclerView!!.getLayoutManager() != null && TextUtils.equals(
                appliedLayoutViewMode,
                mode
            )
        ) {
            return
        }

        val previousManager = recyclerView!!.getLayoutManager()
        val previousFirstVisible = if ((previousManager is LinearLayoutManager))
            (previousManager as LinearLayoutManager).findFirstVisibleItemPosition()
        else
            RecyclerView.NO_POSITION

        // Modes with more than one column get a grid. Rows of view type 2 always take the full
        // width, and rows of type 1 do so only while the adapter is in LIST style. Everything else
        // takes one cell: in "grid_3", a type 2 row spans all 3 columns and a station takes 1.
        val spanCount = gridSpanCountForViewMode(mode)
        if (spanCount > 1) {
            val manager: GridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = adapter
                    return if (adapter != null && ((adapter.getItemViewType(
                            position
                        ) == 2 || (adapter.getItemViewType(
                            position
                        ) == 1) && (adapter.layoutStyle == LibraryLayoutMode.LIST)))
                    ) spanCount else 1
                }
            })
            recyclerView!!.setLayoutManager(manager)
        } else {
            recyclerView!!.setLayoutManager(LinearLayoutManager(requireContext()))
        }

        // A change of layout style changes how every row is bound, so the whole list is rebound
        // rather than single items.
        val adapter = adapter
        if (adapter != null) {
            val desiredMode = stationShelfModeForViewMode(mode)
            if (adapter.layoutStyle != desiredMode) {
                adapter.layoutStyle = desiredMode
                adapter.notifyDataSetChanged()
            }
        }

        appliedLayoutViewMode = mode
        if (previousFirstVisible != RecyclerView.NO_POSITION) {
            recyclerView!!.scrollToPosition(previousFirstVisible)
        }
    }

    /**
     * Column count for a view mode: "grid_4" gives 4, "grid_3" gives 3 and "grid_2" gives 2.
     * "list", null and any other value give 1, which selects a plain LinearLayoutManager.
     */
    private fun gridSpanCountForViewMode(viewMode: String?): Int {
        if (TextUtils.equals(
                viewMode,
                "grid_4"
            )
        ) {
            return 4
        }
        if (TextUtils.equals(
                viewMode,
                "grid_3"
            )
        ) {
            return 3
        }
        if (TextUtils.equals(
                viewMode,
                "grid_2"
            )
        ) {
            return 2
        }
        return 1
    }

    private fun cycleQueueViewMode() {
        if (viewModel != null) {
            viewModel!!.cycleViewMode()
        }
    }

    /**
     * Hides the sort row when there are no options. Otherwise it builds a key from the selected id
     * and every option's id and label. With selection "s1" and options (s1, Popular) and (s2,
     * Name), the key is "s1|s1:Popular|s2:Name". The button is restyled only when the key changes.
     * The empty case stores "empty", so options that return later are drawn again.
     */
    private fun renderSortControls(options: List<RadioQueueOption>) {
        if (sortAction == null || sortRow == null) return

        if (options.isEmpty()) {
            if (sortRow!!.visibility != View.GONE) {
                sortRow!!.visibility = View.GONE
            }
            renderedSortControlsKey = "empty"
            return
        }

        if (sortRow!!.visibility != View.VISIBLE) {
            sortRow!!.visibility = View.VISIBLE
        }

        val renderKey =
            selectedSortId + "|" + options.joinToString("|") { option ->
                "${option.id}:${option.label}"
            };
        if (TextUtils.equals(renderedSortControlsKey, renderKey)) return

        updateSortAction(options, sortAction!!)
        renderedSortControlsKey = renderKey
    }

    private fun updateSortAction(options: List<RadioQueueOption>, view: TextView) {
        // Falls back to the popular-sort label when the selected id matches none of the options.
        var currentLabel: String? = getString(R.string.radio_sort_popular)
        for (option in options) {
            if (TextUtils.equals(option.id, selectedSortId)) {
                currentLabel = option.label
                break
            }
        }

        view.setText(currentLabel)
        styleDropdownAction(view)
    }

    private fun showSortPopup(anchor: View, options: List<RadioQueueOption>) {
        if (options.isEmpty()) return

        val popup = PopupMenuCreator.newInstance(anchor)
        val menu = popup.getMenu()

        // Item ids start at 1 and the order equals the list index, so the menu keeps the option
        // order and selectSortOption can turn an id back into an index. Only the option matching
        // the current sort is checked.
        var itemId = 1
        for (option in options) {
            val item = menu.add(0, itemId, itemId - 1, option.label)
            item.setCheckable(true)
            item.setChecked(TextUtils.equals(option.id, selectedSortId))
            itemId++
        }

        PopupMenuCreator.applyTheme(popup, requireContext())
        popup.setOnMenuItemClickListener { item -> selectSortOption(options, this, item) }
        PopupMenuCreator.showThemed(popup, anchor)
    }

    private fun styleDropdownAction(view: TextView) {
        val context = context ?: return
        val palette = PlaybackUiHelper.buildThemePalette(context)
        // The button background is the card color blended 10% toward the accent. The text color is
        // picked by pickContrastColor, starting from the surface text color against that
        // background with the value 2.8.
        val dropdownColor = ColorUtils.blend(
            PlaybackUiHelper.buildThemePalette(context).card,
            0.10f,
            palette.accent
        )
        val textColor = PlaybackUiHelper.pickContrastColor(
            context,
            PlaybackUiHelper.getSurfaceTextColor(context),
            dropdownColor,
            2.8
        )

        view.background = RadioStationUtils.createFilledCardBackground(dropdownColor, context)
        view.setTextColor(textColor)
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_24dp, 0)
        view.compoundDrawablePadding = dpToPx(5)

        // Drawables are mutated before tinting so the tint stays on this view rather than on the
        // shared resource state of the arrow icon.
        for (drawable in view.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate().setTint(textColor)
            }
        }
    }

    private fun updateViewModeAction() {
        // The cache is updated before the button null check, so a missing button is not looked up
        // again for the same mode.
        if (TextUtils.equals(renderedViewModeActionMode, selectedViewMode)) return

        renderedViewModeActionMode = selectedViewMode
        val action = viewModeAction ?: return

        action.setImageResource(R.drawable.ic_view_list_24dp)
        action.contentDescription = viewModeLabel(selectedViewMode)
        styleIconAction(action)
    }

    /**
     * Uses the same blended background as the sort dropdown. The icon is tinted with a color
     * chosen by pickContrastColor from the accent against that background. A button without a
     * drawable gets only the background.
     */
    private fun styleIconAction(button: AppCompatImageButton) {
        val context = context ?: return
        val accentColor = PlaybackUiHelper.buildThemePalette(context).accent
        val backgroundColor = ColorUtils.blend(
            PlaybackUiHelper.buildThemePalette(context).card,
            0.10f,
            accentColor
        )
        val iconColor = PlaybackUiHelper.pickContrastColor(
            context,
            accentColor,
            backgroundColor,
            2.8
        )

        val icon = button.drawable
        if (icon != null) {
            val tintedIcon = icon.mutate()
            tintedIcon.setTint(iconColor)
            button.setImageDrawable(tintedIcon)
        }

        button.background = RadioStationUtils.createFilledCardBackground(backgroundColor, context)
    }

    private fun applySheetSurface(view: View) {
        val context = context ?: return
        val palette = PlaybackUiHelper.buildThemePalette(context)
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Only the top corners are rounded, by 24 dp: at a density of 2.75 that is 66 px.
        val radius = resources.displayMetrics.density * 24f

        GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setColor(palette.card)
            setCornerRadii(
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
        }.also { view.setBackground(it) }
    }

    /**
     * Tints the current icon with the accent over the blended card background. It must run again
     * whenever the image resource is replaced, because a new drawable arrives untinted.
     */
    private fun tintSortOrderAction() {
        if (sortOrderAction == null) return
        val drawable = sortOrderAction!!.getDrawable() ?: return
        val context = context ?: return
        val accentColor = PlaybackUiHelper.buildThemePalette(context).accent
        val backgroundColor = ColorUtils.blend(
            PlaybackUiHelper.buildThemePalette(context).card,
            0.10f,
            accentColor
        )
        val tintedDrawable = drawable.mutate()
        tintedDrawable.setTint(accentColor)
        sortOrderAction!!.setImageDrawable(tintedDrawable)
        sortOrderAction!!.background =
            RadioStationUtils.createFilledCardBackground(backgroundColor, context)
    }

    private fun updateSortOrderAction() {
        // The cache starts as null, which equals neither true nor false, so the first state always
        // sets the arrow and its description.
        if (renderedSortOrderAscending == (selectedSortAscending)) return

        renderedSortOrderAscending = selectedSortAscending
        val action = sortOrderAction ?: return

        // The up arrow stands for ascending and the down arrow for descending. The description is
        // set alongside so accessibility services announce the order.
        action.contentDescription =
            getString(if (selectedSortAscending) R.string.sort_ascending else R.string.sort_descending)
        action.setImageResource(if (selectedSortAscending) R.drawable.ic_arrow_up_24dp else R.drawable.ic_arrow_down_24dp)
        tintSortOrderAction()
    }

    private fun renderSortProgress(visible: Boolean) {
        // Uses the same null-start cache as the sort order, so the first state always sets
        // visibility even when the value is false.
        if (renderedSortProgressVisible == (visible)) return

        renderedSortProgressVisible = visible
        if (sortProgress != null) {
            sortProgress!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the button's accessibility label. Grid modes give the localized grid word followed by
     * the column count, for example the grid label plus " 3" for "grid_3". Every other value gives
     * the list label.
     */
    private fun viewModeLabel(viewMode: String?): String {
        if (TextUtils.equals(
                viewMode,
                "grid_4"
            )
        ) {
            return getString(R.string.view_options_grid) + " 4"
        }
        if (TextUtils.equals(
                viewMode,
                "grid_3"
            )
        ) {
            return getString(R.string.view_options_grid) + " 3"
        }
        if (TextUtils.equals(
                viewMode,
                "grid_2"
            )
        ) {
            return getString(R.string.view_options_grid) + " 2"
        }
        return getString(R.string.view_options_list)
    }

    /**
     * Ignored once the fragment is detached. Otherwise it starts playback through the view model,
     * passes the station's id, name, query string and logo to the mini player so its preview can
     * refresh, and re-marks the playing row.
     */
    private fun handleQueueStationClick(station: Station) {
        if (!isAdded()) return

        viewModel?.playStation(station)
        MiniPlayerFragment.requestExternalRadioPreviewRefresh(
            station.stationIdProperty,
            station.name,
            station.ctqueryString,
            station.logo
        )
        if (adapter != null) adapter!!.updateNowPlaying()

    }

    private fun addStationToPlaylist(station: Station) {
        saveStationsToPlaylist(java.util.Collections.singletonList(station))
    }

    /**
     * The menu depends on the adapter's selection. With stations selected, it offers saving them,
     * blacklisting them and cancelling the selection. Without a selection, it offers saving the
     * whole shown queue. Clear queue is always added last.
     */
    private fun showOverflowMenu(anchor: View) {
        val context = getContext()
        if (context == null) return

        val popup = PopupMenuCreator.newInstance(anchor)
        val menu = popup.getMenu()

        val hasSelection = (if (adapter == null) 0 else adapter!!.getSelectedStations().size)> 0

        if (hasSelection) {
            menu.add(Menu.NONE, MENU_ID_SAVE_SELECTED_TO_PLAYLIST, 0, getString(R.string.save_as_playlist))
            menu.add(Menu.NONE, MENU_ID_BLACKLIST_SELECTED, 1, getString(R.string.blacklist_title))
            menu.add(Menu.NONE, MENU_ID_CLEAR_SELECTION, 2, getString(R.string.cancel))
        } else {
            menu.add(
                Menu.NONE,
                MENU_ID_SAVE_FILTERED_TO_PLAYLIST,
                Menu.NONE,
                getString(R.string.save_as_playlist)
            )
        }

        menu.add(Menu.NONE, R.id.menu_clear, Menu.NONE, getString(R.string.clear_queue))

        PopupMenuCreator.applyTheme(popup, context)
        popup.setOnMenuItemClickListener { item ->
            onOverflowItemSelected(item)
        }
        PopupMenuCreator.showThemed(popup, anchor, context)
    }

    /**
     * Handles every overflow item and returns true for each id it knows. Clearing works only
     * through a parent RadioFragment: under any other parent, the sheet just closes. When the
     * parent reports that the queue was not cleared, the sheet stays open and no toast appears.
     * Saving the filtered queue passes a copy of the stations currently shown.
     */
    fun onOverflowItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == R.id.menu_clear) {
            val parent = getParentFragment()
            if ((parent !is RadioFragment)) {
                dismissAllowingStateLoss()
                return true
            }

            val cleared = parent.clearRadioQueueFromSheet()
            if (cleared) {
                Toast.makeText(requireContext(), R.string.clear_queue, Toast.LENGTH_SHORT)
                    .show()
                dismissAllowingStateLoss()
            }
            return true
        } else if (id == MENU_ID_SAVE_FILTERED_TO_PLAYLIST) {
            saveStationsToPlaylist(
                java.util.ArrayList(displayedQueue)
            )
            return true
        } else if (id == MENU_ID_SAVE_SELECTED_TO_PLAYLIST) {
            if (adapter != null) saveStationsToPlaylist(adapter!!.getSelectedStations())
            return true
        } else if (id == MENU_ID_BLACKLIST_SELECTED) {
            blacklistSelectedStations()
            return true
        } else if (id == MENU_ID_CLEAR_SELECTION) {
            if (adapter != null) adapter!!.clearSelection()
            updateHeaderForSelectionState()
            return true
        }

        return false
    }

    /**
     * Needs both a context and an activity, and returns silently without them. An empty list shows
     * the empty-playlist toast instead of going on to the playlist flow.
     */
    private fun saveStationsToPlaylist(stations: List<Station>) {
        val context = getContext()
        val activity = getActivity()
        if ((context == null) || (activity == null)) return

        if (stations.isEmpty()) {
            Toast.makeText(context, R.string.emptyplaylist, Toast.LENGTH_SHORT).show()
            return
        }

        MusicUtils.fetchRadioPlaylist(activity, RadioPlaylistRepo(context), stations)
    }

    /**
     * Adds each selected station to the blacklist on its own, so one station that throws does not
     * stop the rest, and only successful adds are counted. When at least one succeeds, the
     * selected stations are sent to the view model for removal, the selection ends and the count
     * is shown in a plural toast. When every add fails, nothing changes.
     */
    private fun blacklistSelectedStations() {
        if (adapter == null) return

        val context = getContext()
        if (context == null) return

        val selectedStations = adapter!!.getSelectedStations()
        if (selectedStations.isEmpty()) return

        val blacklist = RadioBlacklist(context)
        var blacklistedCount = 0
        for (station in selectedStations) {
            try {
                blacklist.addStation(station)
                blacklistedCount++
            } catch (_: Throwable) {
            }
        }

        if (blacklistedCount <= 0) return

        removeHiddenStations(selectedStations)
        adapter!!.clearSelection()
        updateHeaderForSelectionState()
        Toast.makeText(
            context,
            resources.getQuantityString(
                R.plurals.radio_blacklist_hidden_selected,
                blacklistedCount,
                blacklistedCount
            ),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun removeHiddenStations(stations: List<Station>) {
        if (viewModel != null) {
            viewModel!!.removeHiddenStations(stations)
        }
    }

    private fun toggleQueueFavorite(station: Station, adapterPosition: Int) {
        // The toggle's return value says whether the station is now saved, and it picks the toast
        // text. Only the tapped row is rebound. NO_POSITION means the row is already gone, so no
        // item is notified.
        val saved = RadioStationStore.toggleFavorite(station)
        if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter?.notifyItemChanged(adapterPosition)
        }

        val context = getContext()
        if (context == null) return

        AppUtils.showFavoriteToast(context, station, saved)
    }

    /**
     * Shows the playing station's 1-based position out of the shown count: with 10 stations and
     * the playing one at index 2, it shows "3 / 10". When no station is playing or it is not in
     * the list, the position falls back to 1, and an empty list clears the line.
     */
    private fun updateSubtitle(displayedStations: List<Station>) {
        if (lineTwo == null) return

        val size = displayedStations.size
        if (size <= 0) {
            lineTwo!!.setText("")
            return
        }

        var position = 1
        if ((currentStationId != null) && !currentStationId!!.isEmpty()) {
            for (i in 0..<size) {
                if (TextUtils.equals(
                        this.currentStationId,
                        displayedStations.get(i).stationIdProperty
                    )
                ) {
                    position = i + 1
                    break
                }
            }
        }

        lineTwo!!.setText(position.toString() + " / " + size)
    }

    /**
     * Treats a null list as empty and compares stations position by position using
     * stationIdentityKey. So lists with the same stations in a different order count as different.
     */
    private fun haveSameDisplayedStations(
        before: List<Station?>?,
        after: List<Station?>?
    ): Boolean {
        if ((if (before == null) 0 else before.size)!= (if (after == null) 0 else after.size)) {
            return false
        }

        val size = (if (before == null) 0 else before.size)
        for (i in 0..<size) {
            if (!TextUtils.equals(
                    stationIdentityKey(before!!.get(i)),
                    stationIdentityKey(after!!.get(i))
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Builds a comparison key that prefers the trimmed station id, then the trimmed URI, then the
     * trimmed lowercased name. The prefix keeps an id from matching a URI with the same text. "
     * Jazz FM " with no id or URI gives "name:jazz fm", and a null station gives an empty string.
     */
    private fun stationIdentityKey(station: Station?): String? {
        if (station == null) return ""

        val stationId = station.stationIdProperty
        if ((stationId != null) && !stationId.isBlank()) {
            return "id:" + stationId.trim()
        }

        val uri = station.uriString
        if ((uri != null) && !uri.isBlank()) {
            return "uri:" + uri.trim()
        }

        val name =
            (station.name ?: "").trim()
                .lowercase(Locale.US)
        return "name:" + name
    }

    /**
     * Two stations match on an equal non-blank id, else an equal non-blank URI, else equal names
     * ignoring case and surrounding spaces. A null on either side never matches. Unlike
     * stationIdentityKey, each rule is tried even when an earlier field is present but differs.
     */
    private fun sameStation(a: Station?, b: Station?): Boolean {
        if ((a == null) || (b == null)) return false

        val stationId =
            a.stationIdProperty
        val otherStationId =
            b.stationIdProperty
        if ((stationId != null) && !stationId.isBlank() && (stationId == otherStationId)) {
            return true
        }

        val uri = a.uriString
        val otherUri = b.uriString
        if ((uri != null) && !uri.isBlank() && (uri == otherUri)) return true

        val name = a.name
        val otherName = b.name
        return (name != null) && !name.isBlank() && (otherName != null) && !otherName.isBlank() &&
                name.trim().equals(otherName.trim(), ignoreCase = true)
    }

    /**
     * Leaves the selector text as it is when the radio service is not available or the view is
     * gone.
     */
    private fun updateNamedQueueSelector() {
        val service = RadioPlaybackUtils.getRadioService()
        if ((service == null) || (namedQueueSelector == null)) return

        namedQueueSelector!!.setText(
            getString(
                R.string.named_queue_selector_format,
                service.activeNamedRemoteQueueName(false)
            )
        )
    }

    /**
     * Rounds to the nearest pixel: 5 dp at a density of 2.75 is 13.75, which becomes 14 px.
     */
    private fun dpToPx(dp: Int): Int {
        return Math.round(dp * resources.displayMetrics.density)
    }

    private fun tintMoreAction(view: ImageView) {
        val icon = view.getDrawable() ?: return
        val context = getContext()
        if (context == null) return

        val iconColor = PlaybackUiHelper.getSurfaceTextColor(context)
        val tintedIcon = icon.mutate()
        tintedIcon.setTint(iconColor)
        view.setImageDrawable(tintedIcon)
    }

    /**
     * Title, first header line and navigation icon use the surface text color, and the second line
     * uses the secondary surface color. The icon is mutated first so the tint stays on this
     * toolbar.
     */
    private fun tintToolbar(toolbar: Toolbar) {
        val context = getContext()
        if (context == null) return

        val onSurfaceColor = PlaybackUiHelper.getSurfaceTextColor(context)
        toolbar.setTitleTextColor(onSurfaceColor)
        if (lineOne != null) lineOne!!.setTextColor(onSurfaceColor)
        if (lineTwo != null) lineTwo!!.setTextColor(
            PlaybackUiHelper.getSecondaryOnSurface(
                context
            )
        )
        val navigationIcon = toolbar.getNavigationIcon()
        if (navigationIcon != null) {
            navigationIcon.mutate().setTint(onSurfaceColor)
        }
        ToolbarPopupStyler.apply(toolbar)
    }

    /**
     * While stations are selected, the header shows the count and a hint. Once the selection ends,
     * it goes back to the title and the position subtitle. Both lines must exist, otherwise
     * nothing is changed.
     */
    private fun updateHeaderForSelectionState() {
        if ((lineOne == null) || (lineTwo == null)) return

        val selectedCount = (if (adapter == null) 0 else adapter!!.getSelectedStations().size)
        if (selectedCount > 0) {
            lineOne!!.setText(getString(R.string.action_mode_selection_count, selectedCount))
            lineTwo!!.setText(getString(R.string.radio_queue_selection_hint))
            return
        }

        lineOne!!.setText(R.string.radio_now_playing_queue_title)
        updateSubtitle(displayedQueue)
    }

}
