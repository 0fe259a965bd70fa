/*
 * Shows a grid of playlists and, when one is opened, a PlaylistDetailFragment stacked in the child
 * FragmentManager. Which panel is visible, the breadcrumb header and the floating button's add or
 * delete mode are all derived in updateVisibility from the child back stack and four fields:
 * playlistId, recent, playlistTitle and trackCount. updateVisibility runs when the view is
 * created, on each back-stack change, after openPlaylistDetail and after navigateUp. The helpers
 * expect onViewCreated to have bound every view field; an unbound field reaches
 * StationUtils.throwUninitialized. Listener registration is paired: onStart with onStop, and
 * onViewCreated with onDestroyView.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RadioPlaylistFragment extends Fragment {
    public RecyclerView recyclerView;
    public View detailContainer;
    public View rootList;
    public TextView headerTitle;

    public FloatingActionButton createPlaylistButton;
    public SwipeRefreshLayout swipeRefresh;
    public RadioBrowsePreviewAdapter adapter;
    public TextView emptyState;
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final ArrayList items = new ArrayList<>();
    /**
     * Mode NONE means the lazy value is created without locking, so the first access has to come
     * from the main thread. ViewModelProvider(this) scopes the view model to this fragment, not to
     * its view, so it survives view recreation.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(Browse3RadioViewModel.class));
    /**
     * -1 means no playlist is open. updateCreateButton treats any value <= 0 as not a real
     * playlist, and showRootList restores -1.
     */
    public long playlistId = -1L;
    public boolean recent;
    public String playlistTitle = "";
    /**
     * -1 means the count is unknown. updateHeader appends " (n)" only when the value is >= 0.
     */
    public int trackCount = -1;
    /**
     * Registered in PlaylistWriteListeners only between onStart and onStop.
     */
    public final PositionedItem backStackListener = new PositionedItem(this, 1);
    /**
     * The method reference is stored once because add and remove must receive the same instance;
     * writing this::updateVisibility at each call site would create a new object that
     * removeOnBackStackChangedListener could not match.
     */
    public final FragmentManager.OnBackStackChangedListener backStackChangedListener = this::updateVisibility;

    public final Browse3RadioViewModel getViewModel() {
        return (Browse3RadioViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.playlist_recycler);
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.playlist_detail_container);
        this.detailContainer = findViewById2;
        View findViewById3 = view.findViewById(R.id.playlist_root_list);
        this.rootList = findViewById3;
        View findViewById4 = view.findViewById(R.id.playlist_header_title);
        this.headerTitle = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.playlist_create_button);
        this.createPlaylistButton = (FloatingActionButton) findViewById5;
        View findViewById6 = view.findViewById(R.id.playlist_empty_state);
        this.emptyState = (TextView) findViewById6;
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.playlist_swipe_refresh);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            StationUtils.throwUninitialized("recyclerView");
            throw null;
        }
        Context context = this.requireContext();
        // Three columns on screens at least 360dp wide, two otherwise
        int spanCount = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density >= 360.0f
                ? 3 : 2;
        // Worked example: 1080 px at density 3.0 is 360 dp, giving 3 columns; 480 px at density
        // 1.5 is 320 dp, giving 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        RadioBrowsePreviewAdapter adapter = new RadioBrowsePreviewAdapter(this);
        this.adapter = adapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
            FloatingActionButton floatingActionButton = this.createPlaylistButton;
            if (floatingActionButton != null) {
                floatingActionButton.setOnClickListener(new PlaylistDialogClickListener3(this, 0));
                ThemeColors colors = PlaybackUiHelper.buildThemePalette(this.requireContext());
                SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
                if (swipeRefresh != null) {
                    // The refresh layout takes the accent colour but is left disabled, with no
                    // listener and no spinner, so a pull gesture does nothing.
                    swipeRefresh.setColorSchemeColors(colors.accentColor);
                    swipeRefresh.setOnRefreshListener(null);
                    swipeRefresh.setEnabled(false);
                    swipeRefresh.setRefreshing(false);
                }
                FragmentManager childFragmentManager = getChildFragmentManager();
                // Adding without the removal in onDestroyView would leave a duplicate entry.
                childFragmentManager.addOnBackStackChangedListener(backStackChangedListener);
                // By this point every view field is bound, which applyThemeColors needs because it
                // throws on an unbound field. It also calls updateHeader.
                applyThemeColors();
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // The coroutine runs in the view lifecycle's scope, so it is cancelled when the
                // view is destroyed and does not outlive the bound views.
                CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle()), null, null, new ViewLifecycleCollector(this, 2), 3);
                // The child back stack can come back restored when the fragment is recreated, so
                // the first pass may already show the detail panel rather than the root list.
                updateVisibility();
                return;
            }
            StationUtils.throwUninitialized("createPlaylistButton");
            throw null;
        }
        StationUtils.throwUninitialized("recyclerView");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so startLoading() sees repeated calls.
        getViewModel().startLoading();
    }

    @Override
    public final void onStart() {
        super.onStart();
        CopyOnWriteArraySet listeners = PlaylistWriteListeners.listeners;
        // The listener set is a CopyOnWriteArraySet, so adding the same instance twice leaves a
        // single entry, and iterating the set while this add runs does not throw.
        listeners.add(backStackListener);
    }

    @Override
    public final void onStop() {
        CopyOnWriteArraySet listeners = PlaylistWriteListeners.listeners;
        // Removal happens before super.onStop, so no write notification reaches this fragment once
        // it is stopped.
        listeners.remove(backStackListener);
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener);
        super.onDestroyView();
    }

    public final void applyThemeColors() {
        // requireContext throws IllegalStateException when the fragment is detached, so returning
        // early avoids that.
        if (!this.isAdded()) {
            return;
        }
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(requireContext());
        int textColor = colors.textColor;
        int panelColor = colors.cardColor;
        int surface = PlaybackUiHelper.zeroIfSoftStyle(colors.surfaceColor, requireContext());
        View view = getView();
        if (view != null) {
            view.setBackgroundColor(surface);
        }
        View view2 = rootList;
        if (view2 != null) {
            view2.setBackgroundColor(surface);
            View view3 = detailContainer;
            if (view3 != null) {
                view3.setBackgroundColor(panelColor);
                View view4 = recyclerView;
                if (view4 != null) {
                    // Colour 0 is fully transparent, so the recycler and the empty-state text show
                    // their parent's background rather than painting their own.
                    view4.setBackgroundColor(0);
                    View view5 = emptyState;
                    if (view5 != null) {
                        view5.setBackgroundColor(0);
                        // The header is rebuilt here so that its text and highlight colours follow
                        // the palette just loaded.
                        updateHeader();
                        FloatingActionButton view6 = createPlaylistButton;
                        if (view6 != null) {
                            // The button is tinted with the card colour and its icon with the text
                            // colour, which keeps the icon readable on the new background.
                            view6.setBackgroundTintList(ColorStateList.valueOf(panelColor));
                            ImageView view7 = createPlaylistButton;
                            if (view7 != null) {
                                view7.setImageTintList(ColorStateList.valueOf(textColor));
                            } else {
                                StationUtils.throwUninitialized("createPlaylistButton");
                                throw null;
                            }
                        } else {
                            StationUtils.throwUninitialized("createPlaylistButton");
                            throw null;
                        }
                    } else {
                        StationUtils.throwUninitialized("emptyState");
                        throw null;
                    }
                } else {
                    StationUtils.throwUninitialized("recyclerView");
                    throw null;
                }
            } else {
                StationUtils.throwUninitialized("detailContainer");
                throw null;
            }
        } else {
            StationUtils.throwUninitialized("rootList");
            throw null;
        }
    }

    public final void showPlaylistOptions(PlaylistItem item) {
        Context ctx = requireContext();
        DialogBuilder builder = new DialogBuilder(ctx);
        DialogBuilder title = builder.setTitle(item.name);
        String[] strArr = new String[]{"Rename", "Delete"};
        // The click listener receives the chosen item so that both entries, Rename and Delete, act
        // on that playlist.
        AppAlertDialog dialog = title.setItems((CharSequence[]) strArr, new PlaylistDialogClickListener4(this, item, 0)).create();
        dialog.setOnShowListener(new DialogShowListener4(dialog, 25));
        dialog.show();
    }

    /**
     * Resets the four detail fields to their "no playlist" values. Calling
     * updateCreateButton(false) always takes the add branch, so the button shows the add icon and
     * the "Create Playlist" description.
     */
    public final void showRootList() {
        playlistTitle = "";
        trackCount = -1;
        playlistId = -1L;
        recent = false;

        View view = rootList;
        if (view == null) {
            StationUtils.throwUninitialized("rootList");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        View view2 = detailContainer;
        if (view2 == null) {
            StationUtils.throwUninitialized("detailContainer");
            throw null;
        }
        view2.setVisibility(View.GONE);
        updateHeader();
        updateCreateButton(false);
    }

    /**
     * The branch depends only on the child back stack. With no entries the title is a plain,
     * non-clickable "Playlist"; otherwise it is a breadcrumb built from playlistTitle and
     * trackCount.
     */
    public final void updateHeader() {
        if (!isAdded()) {
            return;
        }
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(requireContext());
        int textColor = colors.textColor;
        int highlightColor = colors.accentColor;

        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            TextView textView = headerTitle;
            if (textView != null) {
                textView.setText(new SpannableString("Playlist"), TextView.BufferType.SPANNABLE);
                TextView textView2 = headerTitle;
                if (textView2 != null) {
                    textView2.setTextColor(textColor);
                    TextView textView3 = headerTitle;
                    if (textView3 != null) {
                        // A null movement method means taps on the title are not routed to spans,
                        // which matches this plain root title.
                        textView3.setMovementMethod(null);

                        TextView textView4 = headerTitle;
                        if (textView4 != null) {
                            textView4.setHighlightColor(0);

                            TextView textView5 = headerTitle;
                            if (textView5 != null) {
                                // Mark the title as an accessibility heading
                                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                                ViewCompat.setAccessibilityHeading(textView5, true);
                                return;
                            } else {
                                StationUtils.throwUninitialized("headerTitle");
                                throw null;
                            }
                        } else {
                            StationUtils.throwUninitialized("headerTitle");
                            throw null;
                        }
                    } else {
                        StationUtils.throwUninitialized("headerTitle");
                        throw null;
                    }
                } else {
                    StationUtils.throwUninitialized("headerTitle");
                    throw null;
                }
            } else {
                StationUtils.throwUninitialized("headerTitle");
                throw null;
            }
        }

        // Worked example: title "Jazz" with trackCount 12 gives "Jazz (12)". With trackCount -1 it
        // gives "Jazz". An empty title falls back to "Playlist".
        String rawPlaylistName = !TextUtils.isEmpty(playlistTitle) ? playlistTitle : "Playlist";
        String displayPlaylistName = rawPlaylistName;
        if (trackCount >= 0) {
            displayPlaylistName = rawPlaylistName + " (" + trackCount + ')';
        }

        // Breadcrumb: a clickable "Playlist" followed by the open playlist's name
        SpannableStringBuilder builder = new SpannableStringBuilder("Playlist");
        // 8 is the length of "Playlist", so the click span covers exactly that word. If the
        // literal changes, this value must change with it.
        int defaultLength = 8;
        builder.setSpan(new PlaylistHeaderClickSpan(this, textColor), 0, defaultLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" > ").append(displayPlaylistName);
        // Worked example: "Playlist > Jazz (12)" has length 20 and "Jazz (12)" has length 9, so
        // spanStart is 11 and the colour span covers just the playlist part.
        int spanStart = builder.length() - displayPlaylistName.length();
        // The playlist part is drawn in the accent colour passed through ColorUtils.withAlpha with
        // 230, while the rest of the text keeps the plain text colour set below.
        builder.setSpan(new ForegroundColorSpan(ColorUtils.withAlpha(highlightColor, 230)), spanStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = headerTitle;
        if (tv != null) {
            tv.setText(builder, TextView.BufferType.SPANNABLE);
            TextView tv2 = headerTitle;
            if (tv2 != null) {
                tv2.setTextColor(textColor);
                TextView tv3 = headerTitle;
                if (tv3 != null) {
                    // Highlight colour 0 hides the tinted background that TextView draws while a
                    // span is pressed.
                    tv3.setHighlightColor(0);
                    TextView tv4 = headerTitle;
                    if (tv4 != null) {
                        // LinkMovementMethod routes touches in the text to any ClickableSpan in
                        // it. Without it, the span on the leading word would take no taps.
                        tv4.setMovementMethod(LinkMovementMethod.getInstance());

                        TextView tv5 = headerTitle;
                        if (tv5 != null) {
                            // Mark the title as an accessibility heading
                            WeakHashMap viewMap = ViewCompatHelper.viewMap;
                            ViewCompat.setAccessibilityHeading(tv5, true);
                        } else {
                            StationUtils.throwUninitialized("headerTitle");
                            throw null;
                        }
                    } else {
                        StationUtils.throwUninitialized("headerTitle");
                        throw null;
                    }
                } else {
                    StationUtils.throwUninitialized("headerTitle");
                    throw null;
                }
            } else {
                StationUtils.throwUninitialized("headerTitle");
                throw null;
            }
        } else {
            StationUtils.throwUninitialized("headerTitle");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_radio_playlist, container, false);
    }

    public final void openPlaylistDetail(String title, long playlistId, boolean isRecently) {
        // Before attachment, getChildFragmentManager and requireContext would throw, so the
        // request is logged and dropped.
        if (!isAdded()) {
            AppLog.w("RadioPlaylistFragment", "openPlaylistDetail called before fragment attached");
            return;
        }
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // Popping inclusively with a null name clears every entry, so at most one detail
            // fragment is ever stacked.
            getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putBoolean("is_recently", isRecently);
        analyticsBundle.putInt("open_count", 1);
        AnalyticsLogger.logEvent(analyticsBundle, "radio_playlist_opened");
        playlistTitle = title;
        // The count is reset so the previous playlist's count is not shown beside the new title;
        // the header shows no count until trackCount is set again.
        trackCount = -1;
        this.playlistId = playlistId;
        recent = isRecently;
        Bundle arguments = new Bundle();
        arguments.putLong("playlist_id", playlistId);
        arguments.putString("title", title);
        arguments.putBoolean("recent", isRecently);
        arguments.putString("target_station_id", "");
        arguments.putInt("target_index", -1);
        Fragment detailFragment = new PlaylistDetailFragment();
        detailFragment.setArguments(arguments);

        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace is used here, since the container holds nothing once the stack
        // is cleared; the root list is hidden by updateVisibility and not by this transaction.
        transaction.add(R.id.playlist_detail_container, detailFragment, null);
        transaction.addToBackStack("playlist_detail");
        transaction.setReorderingAllowed(false);
        transaction.commit();
        // This makes the commit synchronous, so the back-stack count and findFragmentById in
        // updateVisibility already see the new fragment.
        fragmentManager.executePendingTransactions();

        updateVisibility();
    }

    public final void updateCreateButton(boolean isDetailOpen) {
        if (!isAdded()) {
            return;
        }
        // The delete mode applies only to an open, non-recent playlist with an id > 0. Worked
        // example: detail open, recent false and playlistId 42 gives the delete icon; recent true
        // or playlistId -1 gives the add icon. The button is shown in both cases.
        if (!isDetailOpen || recent || playlistId <= 0L) {
            FloatingActionButton fab = createPlaylistButton;
            if (fab != null) {
                fab.show();

                FloatingActionButton fabToReset = createPlaylistButton;
                int addPlus = R.drawable.ic_add_24dp;
                if (fabToReset != null) {
                    fabToReset.setImageResource(addPlus);

                    FloatingActionButton fabDesc = createPlaylistButton;
                    String createDesc = "Create Playlist";
                    if (fabDesc != null) {
                        fabDesc.setContentDescription(createDesc);
                        return;
                    } else {
                        StationUtils.throwUninitialized("createPlaylistButton");
                        throw null;
                    }
                } else {
                    StationUtils.throwUninitialized("createPlaylistButton");
                    throw null;
                }
            } else {
                StationUtils.throwUninitialized("createPlaylistButton");
                throw null;
            }
        }

        FloatingActionButton fabClear = createPlaylistButton;
        if (fabClear != null) {

            fabClear.show();

            FloatingActionButton fabToClear = createPlaylistButton;
            int deleteDrawable = R.drawable.ic_delete_24dp;
            if (fabToClear != null) {
                fabToClear.setImageResource(deleteDrawable);

                FloatingActionButton descToClear = createPlaylistButton;
                String clearDesc = "Clear playlist";
                if (descToClear != null) {
                    descToClear.setContentDescription(clearDesc);

                } else {
                    StationUtils.throwUninitialized("createPlaylistButton");
                    throw null;
                }
            } else {
                StationUtils.throwUninitialized("createPlaylistButton");
                throw null;
            }
        } else {
            StationUtils.throwUninitialized("createPlaylistButton");
            throw null;
        }
    }

    /**
     * Returns true only when it closed the detail view, so a false result leaves the back press
     * for the caller to handle.
     */
    public final boolean navigateUp() {
        // Pop the detail fragment from the nested FragmentManager
        FragmentManager childFragmentManager = getChildFragmentManager();

        if (childFragmentManager.getBackStackEntryCount() > 0) {
            // Popping after the state has been saved throws IllegalStateException, so it is
            // skipped and false is returned.
            if (childFragmentManager.isStateSaved()) {
                AppLog.w("RADIO_CONTEXT", "PLAYLIST_NAV_UP_SKIPPED stateSaved=true");
                return false;
            }
            try {
                childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                AppLog.w("RADIO_CONTEXT", "PLAYLIST_NAV_UP_SKIPPED illegal_state=" + e.getMessage());
                return false;
            }
            // popBackStackImmediate has already applied the pop, so updateVisibility sees the
            // empty stack and switches to the root list.
            updateVisibility();
            return true;
        }

        // Fallback to manual fragment removal
        Fragment fragment = childFragmentManager.findFragmentById(R.id.playlist_detail_container);
        if (fragment == null) return false;

        if (detailContainer != null) {
            if (detailContainer.getVisibility() == View.VISIBLE) {
                if (childFragmentManager.isStateSaved()) {
                    AppLog.w("RADIO_CONTEXT", "PLAYLIST_NAV_UP_SKIPPED manual stateSaved=true");
                    return false;
                }
                try {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                } catch (IllegalStateException e2) {
                    AppLog.w("RADIO_CONTEXT", "PLAYLIST_NAV_UP_SKIPPED manual illegal_state=" + e2.getMessage());
                    return false;
                }
                // Removing a fragment without a back-stack entry leaves the back stack unchanged,
                // so the back-stack listener does not fire. The root list is therefore restored
                // directly, without waiting for the asynchronous commit.
                showRootList();
                return true;
            }
            return false;
        } else {
            StationUtils.throwUninitialized("detailContainer");
            throw null;
        }
    }

    public final void updateVisibility() {
        if (!isAdded()) {
            return;
        }
        // Both conditions must hold. A back-stack entry alone, or a fragment in the container
        // alone, still counts as the root list.
        boolean isDetailOpen = (getChildFragmentManager().getBackStackEntryCount() > 0) && (getChildFragmentManager().findFragmentById(R.id.playlist_detail_container) != null);

        if (!isDetailOpen) {
            showRootList();
            return;
        }

        View view = rootList;
        if (view != null) {
            view.setVisibility(View.GONE);

            View view2 = detailContainer;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);

                // After recreation with a restored back stack, playlistTitle starts as "", so the
                // header would otherwise show only the fallback text. Setting it here keeps the
                // field non-empty while the detail is open.
                boolean isTitleEmpty = TextUtils.isEmpty(this.playlistTitle);
                if (isTitleEmpty) {
                    this.playlistTitle = "Playlist";
                }
                updateHeader();
                updateCreateButton(true);
            } else {
                StationUtils.throwUninitialized("detailContainer");
                throw null;
            }
        } else {
            StationUtils.throwUninitialized("rootList");
            throw null;
        }
    }
}
