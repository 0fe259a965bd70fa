/*
 * Shows the user's saved podcast library (favorite shows, favorite episodes and playlists) as one
 * scrollable page that switches between an overview and four full-list modes held in viewMode.
 * Every lifecycle entry point and every mode change goes through refreshContent, which reads fresh
 * lists from a new PodcastLibraryRepository, discards the previous content views and rebuilds
 * titles, section headers, two-column card grids and playlist rows. The overview shows at most
 * four items per section, each with a view-all link into the matching mode. Full-list modes attach
 * move and remove actions that cards expose through a manage button or a single icon button. Back
 * presses step from any sub-mode back to the overview before popping the screen, and a
 * RadioPlayerBar built over the root layout is started, stopped and released with the fragment's
 * start, stop and view-destruction callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.NavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination;
import com.bumptech.glide.Glide;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

public final class PodcastSavedFragment extends BaseFragment {
    /**
     * Root and child view references are set in onViewCreated and cleared in onDestroyView, so
     * every use null-checks them. applyTheme and refreshContent quietly do nothing while the view
     * is gone.
     */
    public View rootView;

    public ImageView backButton;

    public TextView titleView;

    public TextView subtitleView;

    public View recordingsCard;

    public FrameLayout contentContainer;

    /**
     * Player bar created in onViewCreated; onStart and onStop toggle its updates, and applyTheme
     * and refreshContent ask it to refresh after recolouring or rebuilding.
     */
    public RadioPlayerBar pageController;

    /**
     * The switches in refreshContent read viewMode.ordinal(), so reordering the SavedViewMode constants
     * changes which title, subtitle and content each mode gets.
     */
    public SavedViewMode viewMode = SavedViewMode.OVERVIEW;

    /**
     * Id of the playlist shown in PLAYLIST_DETAIL mode; -1 whenever no playlist is selected, and
     * consumeBackPress resets it to that.
     */
    public long selectedPlaylistId = -1L;

    /**
     * Name used as the page title in PLAYLIST_DETAIL mode; when blank, the generic playlist title
     * string is shown instead.
     */
    public String selectedPlaylistTitle = "";

    /**
     * Moves one station by offset, either in the favorite-episode id list when playlistId is null,
     * or inside the given playlist otherwise. Both branches key the station by
     * getStationIdProperty. The favorites branch holds the repository's monitor during the move,
     * so other code synchronizing on the same repository instance cannot interleave with it.
     */
    public static void updateStation(PodcastLibraryRepository repository, Long playlistId, Station station, int offset) {
        if (playlistId == null) {
            String stationId = station.getStationIdProperty();
            synchronized (repository) {
                repository.moveInList(offset, "favorite_episode_ids", stationId);
            }
            return;
        }
        repository.moveInPlaylist(offset, playlistId, station.getStationIdProperty());
    }

    @Override
    public final String screenName() {
        return "PodcastSavedFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is tied to the view lifecycle owner, so it stops receiving back presses
        // once the view is destroyed. It routes to the same handler as the back button.
        BackPressCallbacks.register(this, getViewLifecycleOwner(), this::consumeBackPress);
        rootView = view;
        backButton = view.findViewById(R.id.radio_saved_back);
        titleView = view.findViewById(R.id.radio_saved_title);
        subtitleView = view.findViewById(R.id.radio_saved_subtitle);
        recordingsCard = view.findViewById(R.id.radio_saved_recordings_card);
        contentContainer = view.findViewById(R.id.radio_saved_content_container);
        // The recordings card from the layout is hidden and its click listener removed, so it
        // neither shows nor reacts on this page.
        if (recordingsCard != null) {
            recordingsCard.setVisibility(View.GONE);
        }
        if (recordingsCard != null) {
            recordingsCard.setOnClickListener(null);
        }
        // The cast requires the root of fragment_radio_saved to be a LinearLayout; any other root
        // type throws ClassCastException here. The bar is built before applyTheme and
        // refreshContent run, so their refresh calls reach it.
        RadioPlayerBar playerBar = new RadioPlayerBar(this, ((LinearLayout) (view)));
        playerBar.buildView();
        pageController = playerBar;
        if (backButton != null) {
            backButton.setOnClickListener((View it) -> consumeBackPress());
        }
        // Content is built only after all view references above are assigned; refreshContent
        // returns early while contentContainer is null.
        applyTheme();
        refreshContent();
        EventBuilder.logPageView("podcast", "ppage", "podcast_saved", getString(R.string.podcast_saved_title), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_radio_saved, container, false);
    }

    @Override
    public final void onResume() {
        // Rebuilding on every resume re-reads the repository, so favorites or playlists changed on
        // another screen show up on return.
        super.onResume();
        applyTheme();
        refreshContent();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Updates run only between onStart and onStop. The null checks guard against a bar that
        // onDestroyView has already released and cleared.
        if (pageController != null) {
            pageController.startUpdates();
        }
    }

    @Override
    public final void onStop() {
        if (pageController != null) {
            pageController.stopUpdates();
        }
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        // All view references are dropped before the hierarchy goes away, so later refreshContent
        // or applyTheme calls return early instead of touching detached views. The player bar is
        // released before its reference is cleared.
        backButton = null;
        titleView = null;
        subtitleView = null;
        recordingsCard = null;
        contentContainer = null;
        rootView = null;
        if (pageController != null) {
            pageController.release();
        }
        pageController = null;
        super.onDestroyView();
    }

    /**
     * Always reports the press as handled. In any sub-mode it returns to the overview and clears
     * the playlist selection before rebuilding. Only from the overview does it pop this screen off
     * the navigation stack.
     */
    public final boolean consumeBackPress() {
        if (viewMode != SavedViewMode.OVERVIEW) {
            viewMode = SavedViewMode.OVERVIEW;
            selectedPlaylistId = -1L;
            selectedPlaylistTitle = "";
            refreshContent();
            return true;
        }
        // The navigation controller is looked up from this fragment at back-press time rather than
        // kept in a field.
        NavigationController controller = BaseController.findNavigationController(this);
        controller.popViewController();
        return true;
    }

    @Override
    public final void onThemeRefresh(PlaybackEvent event) {
        applyTheme();
        refreshContent();
    }

    public final void applyTheme() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        int mainColor = colors.textPrimary;
        if (rootView != null) {
            rootView.setBackgroundColor(PlaybackUiHelper.zeroIfSoftStyle(colors.background, context));
        }
        if (titleView != null) {
            titleView.setTextColor(mainColor);
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(colors.textSecondary);
        }
        if (backButton != null) {
            // mutate gives this button its own drawable state, so tinting does not carry over to
            // other users of the same drawable resource. The tint list is also set, so the icon
            // stays in the primary text colour.
            Drawable icon = backButton.getDrawable().mutate();
            icon.setTint(mainColor);
            backButton.setImageDrawable(icon);
            backButton.setImageTintList(ColorStateList.valueOf(mainColor));
        }
        if (pageController != null) {
            pageController.refresh();
        }
    }

    public final void refreshContent() {
        Context context = getContext();
        if (context == null || contentContainer == null) {
            return;
        }
        // A new repository is created on each rebuild, so every call reads current saved data
        // rather than lists kept from an earlier pass.
        PodcastLibraryRepository repository = new PodcastLibraryRepository(context);
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        String pageTitle;
        // Case numbers are SavedViewMode ordinals: 0 is the overview, 1 favorite podcasts, 2 favorite
        // episodes, 3 all playlists, 4 one selected playlist.
        switch (viewMode.ordinal()) {
            case 0 :
                pageTitle = getString(R.string.podcast_saved_title);
                break;
            case 1 :
                pageTitle = getString(R.string.podcast_saved_favorite_podcasts_title);
                break;
            case 2 :
                pageTitle = getString(R.string.podcast_saved_favorite_episodes_title);
                break;
            case 3 :
                pageTitle = getString(R.string.podcast_saved_playlists_title);
                break;
            case 4 :
                // A blank selected name falls back to the generic playlist title.
                pageTitle = (StringChecks.isBlank(selectedPlaylistTitle)) ? getString(R.string.podcast_saved_playlist_title) : selectedPlaylistTitle;
                break;
            default :
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String pageSubtitle;
        switch (viewMode.ordinal()) {
            case 0 :
                pageSubtitle = getString(R.string.podcast_saved_subtitle);
                break;
            case 1 :
                pageSubtitle = getString(R.string.podcast_saved_favorite_podcasts_subtitle);
                break;
            case 2 :
                pageSubtitle = getString(R.string.podcast_saved_favorite_episodes_subtitle);
                break;
            case 3 :
                pageSubtitle = getString(R.string.podcast_saved_playlists_subtitle);
                break;
            case 4 :
                pageSubtitle = getString(R.string.podcast_saved_playlist_subtitle);
                break;
            default :
                throw new kotlin.NoWhenBranchMatchedException();
        }
        if (titleView != null) {
            titleView.setText(pageTitle);
        }
        if (subtitleView != null) {
            subtitleView.setText(pageSubtitle);
        }
        // All previous content is discarded and rebuilt from scratch: a fresh ScrollView wraps a
        // vertical LinearLayout that every section method appends to.
        contentContainer.removeAllViews();
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(false);
        // The 88dp bottom padding leaves empty space under the last row of content.
        scrollView.setPadding(0, 0, 0, StationUtils.dpToPx(context, 88));
        LinearLayout pageContent = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, context);
        pageContent.setPadding(StationUtils.dpToPx(context, 2), 0, StationUtils.dpToPx(context, 2), StationUtils.dpToPx(context, 12));
        scrollView.addView(pageContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Same ordinal mapping as the title switch. Each mode passes a different editable or
        // compact flag, and that flag decides whether cards get move actions.
        switch (viewMode.ordinal()) {
            case 0 :
                ArrayList<Station> favoriteShows = repository.getFavoriteShows();
                ArrayList<Station> favoriteEpisodes = repository.getFavoriteEpisodes();
                ArrayList<PodcastPlaylist> playlists = repository.getPlaylists();
                // When all three lists are empty, a single empty message replaces the sections;
                // otherwise only non-empty sections appear, each capped at four items by take. For
                // example, 6 favorite shows, no episodes and 2 playlists give a shows header with
                // 4 cards and a playlists header with 2 rows.
                if (favoriteShows.isEmpty() && favoriteEpisodes.isEmpty() && playlists.isEmpty()) {
                    pageContent.addView(createEmptyView(getString(R.string.podcast_favorites_empty), PlaybackUiHelper.buildThemePalette(requireContext())));
                } else {
                    if (!favoriteShows.isEmpty()) {
                        // View all switches to the matching full-list mode and rebuilds;
                        // consumeBackPress later brings the page back to the overview.
                        addSectionHeader(pageContent, getString(R.string.podcast_saved_favorite_podcasts_title), () -> {
                            viewMode = SavedViewMode.FAVORITE_PODCASTS;
                            refreshContent();
                            return kotlin.Unit.INSTANCE;
                        });
                        // With editable false, overview show cards get only the remove action, so
                        // createActionButtons shows a single star button.
                        addPodcastSection(pageContent, repository, CollectionUtils.take(favoriteShows, 4), false);
                    }
                    if (!favoriteEpisodes.isEmpty()) {
                        addSectionHeader(pageContent, getString(R.string.podcast_saved_favorite_episodes_title), () -> {
                            viewMode = SavedViewMode.FAVORITE_EPISODES;
                            refreshContent();
                            return kotlin.Unit.INSTANCE;
                        });
                        // compact true drops the move actions, and the null playlistId makes
                        // removal act on favorites.
                        addStationSection(pageContent, repository, CollectionUtils.take(favoriteEpisodes, 4), null, true);
                    }
                    if (!playlists.isEmpty()) {
                        addSectionHeader(pageContent, getString(R.string.podcast_saved_playlists_section_title), () -> {
                            viewMode = SavedViewMode.PLAYLISTS;
                            refreshContent();
                            return kotlin.Unit.INSTANCE;
                        });
                        // compactMode true leaves rows without delete or move actions, so each
                        // row's button just opens the playlist.
                        addPlaylistSection(pageContent, repository, CollectionUtils.take(playlists, 4), true);
                    }
                }
                break;
            case 1 :
                // The full favorite shows list, with move actions enabled.
                addPodcastSection(pageContent, repository, repository.getFavoriteShows(), true);
                break;
            case 2 :
                addStationSection(pageContent, repository, repository.getFavoriteEpisodes(), null, false);
                break;
            case 3 :
                addPlaylistSection(pageContent, repository, repository.getPlaylists(), false);
                break;
            case 4 :
                // The selected id is boxed to a non-null Long, so the section uses the playlist
                // empty message and the remove-from-playlist wording, and its actions receive this
                // playlist's id.
                addStationSection(pageContent, repository, repository.getPlaylistStations(selectedPlaylistId), selectedPlaylistId, false);
                break;
            default :
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Fallback that puts an empty message on the page when no section added a view.
        if (pageContent.getChildCount() == 0) {
            pageContent.addView(createEmptyView(getString(R.string.podcast_favorites_empty), colors));
        }
        if (pageController != null) {
            pageController.refresh();
        }
    }

    /**
     * Builds a row whose bold title takes all leftover width through its weight of 1 and
     * ellipsizes at one line. An accent-coloured view-all label follows it and invokes viewAll
     * when tapped.
     */
    public final void addSectionHeader(LinearLayout parent, String title, ZeroArgAction viewAll) {
        Context context = requireContext();
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(StationUtils.dpToPx(context, 4), StationUtils.dpToPx(context, 18), StationUtils.dpToPx(context, 4), StationUtils.dpToPx(context, 8));
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextSize(20.0F);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(colors.textPrimary);
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        header.addView(titleText);
        TextView viewAllText = new TextView(context);
        viewAllText.setText(getString(R.string.radio_browse_view_all));
        viewAllText.setTextSize(15.0F);
        viewAllText.setTypeface(Typeface.DEFAULT_BOLD);
        viewAllText.setTextColor(colors.accent);
        viewAllText.setPadding(StationUtils.dpToPx(context, 10), StationUtils.dpToPx(context, 8), StationUtils.dpToPx(context, 4), StationUtils.dpToPx(context, 8));
        viewAllText.setOnClickListener((View it) -> viewAll.invoke());
        header.addView(viewAllText);
        parent.addView(header);
    }

    /**
     * Adds favorite shows as a two-column card grid, or an empty message when the list is empty.
     * Each card opens the show's episode list; move actions are attached only when editable is
     * true.
     */
    public final void addPodcastSection(LinearLayout parent, PodcastLibraryRepository repository, List<Station> shows, boolean editable) {
        if (shows.isEmpty()) {
            parent.addView(createEmptyView(getString(R.string.podcast_favorites_empty), PlaybackUiHelper.buildThemePalette(requireContext())));
            return;
        }
        GridLayout grid = createGrid();
        for (Station show : shows) {
            // Null and blank names both fall back to the default show title.
            String title = (show.name == null) ? "" : show.name;
            if (StringChecks.isBlank(title)) {
                title = getString(R.string.podcast_saved_default_show_title);
            }
            Number episodeCount = show.episodeCount;
            String episodeCountText;
            // A missing or non-positive episode count is left out of the meta row.
            if (episodeCount != null && episodeCount.intValue() > 0) {
                int count = episodeCount.intValue();
                episodeCountText = getResources().getQuantityString(R.plurals.podcast_playlist_episode_count, count, Integer.valueOf(count));
            } else {
                episodeCountText = null;
            }
            String genre = (show.genre == null) ? "" : show.genre;
            if (StringChecks.isBlank(genre)) {
                genre = null;
            }
            String ctqueryString = (show.ctqueryString == null) ? "" : show.ctqueryString;
            if (StringChecks.isBlank(ctqueryString)) {
                ctqueryString = null;
            }
            // Joins the non-null parts with a bullet separator; a blank genre or ctqueryString was
            // turned into null above, so it drops out. For example, count 12, genre "News" and a
            // blank ctqueryString give the plural count text, a bullet, then "News".
            String metaRow = CollectionUtils.joinToString(kotlin.collections.ArraysKt.filterNotNull(new String[]{episodeCountText, genre, ctqueryString}), " \u2022 ", null, null, null, 62);
            // A null logo becomes an empty string, which createStationCard treats as no artwork,
            // leaving the placeholder.
            String logoUrl = (show.logo != null) ? show.logo : "";
            ZeroArgAction cardClick = () -> {
                getNavigationController().pushDestination(PodcastStackDestination.Companion.episodes(show));
                return kotlin.Unit.INSTANCE;
            };
            // The remove action is always present. The move actions exist only when editable, and
            // their presence turns the single button into a manage button.
            ZeroArgAction removeAction = new FavoriteShowAction(this, repository, show, 0);
            ZeroArgAction moveUpAction = editable ? new FavoriteShowAction(repository, show, this, 1) : null;
            ZeroArgAction moveDownAction = editable ? new FavoriteShowAction(repository, show, this, 2) : null;
            grid.addView(createStationCard(title, metaRow, logoUrl, R.drawable.ic_star_on, cardClick, removeAction, moveUpAction, moveDownAction, getString(R.string.remove_from_favorites)));
        }
        parent.addView(grid);
    }

    /**
     * Adds episodes as a card grid. A null playlistId means favorite episodes; otherwise the list
     * holds that playlist's episodes. The id picks the empty message and the remove title, and it
     * is handed to the remove and move actions. compact true omits the move actions.
     */
    public final void addStationSection(LinearLayout parent, PodcastLibraryRepository repository, List<Station> stations, Long playlistId, boolean compact) {
        String emptyMessage = getString(playlistId == null ? R.string.podcast_favorites_empty : R.string.podcast_playlists_empty);
        if (stations.isEmpty()) {
            parent.addView(createEmptyView(emptyMessage, PlaybackUiHelper.buildThemePalette(requireContext())));
            return;
        }
        GridLayout grid = createGrid();
        for (Station episode : stations) {
            String title = (episode.name == null) ? "" : episode.name;
            if (StringChecks.isBlank(title)) {
                title = getString(R.string.podcast_saved_default_episode_title);
            }
            // The subtitle prefers genre and falls back to cst; when both are missing the subtitle
            // is empty.
            String subtitle = (episode.genre == null) ? "" : episode.genre;
            if (StringChecks.isBlank(subtitle)) {
                subtitle = (episode.cst == null) ? "" : episode.cst;
            }
            String logoUrl = (episode.logo != null) ? episode.logo : "";
            ZeroArgAction cardClick = new FavoriteShowAction(this, repository, episode, 3);
            // Removal and moves go through SavedEpisodeAction with the playlistId, so one code
            // path serves both favorites and playlists.
            ZeroArgAction removeAction = new SavedEpisodeAction(playlistId, this, repository, episode);
            ZeroArgAction moveUpAction = !compact ? new SavedEpisodeAction(this, repository, playlistId, episode, 1) : null;
            ZeroArgAction moveDownAction = !compact ? new SavedEpisodeAction(this, repository, playlistId, episode, 2) : null;
            String removeTitle = getString(playlistId == null ? R.string.remove_from_favorites : R.string.remove_from_playlist);
            grid.addView(createStationCard(title, subtitle, logoUrl, R.drawable.ic_close_24dp, cardClick, removeAction, moveUpAction, moveDownAction, removeTitle));
        }
        parent.addView(grid);
    }

    /**
     * Adds one full-width row per playlist rather than a grid, and tapping a row selects that
     * playlist and switches to PLAYLIST_DETAIL. In compact mode the trailing button is an arrow
     * that opens the playlist. Otherwise delete and move actions are attached, which makes
     * createActionButtons show a manage button instead of an icon.
     */
    public final void addPlaylistSection(LinearLayout parent, PodcastLibraryRepository repository, List<PodcastPlaylist> playlists, boolean compactMode) {
        if (playlists.isEmpty()) {
            parent.addView(createEmptyView(getString(R.string.podcast_playlists_empty), PlaybackUiHelper.buildThemePalette(requireContext())));
            return;
        }
        for (PodcastPlaylist playlist : playlists) {
            // The id and name are stored before rebuilding, because refreshContent reads them for
            // the title and the station list.
            ZeroArgAction openAction = () -> {
                viewMode = SavedViewMode.PLAYLIST_DETAIL;
                selectedPlaylistId = playlist.id;
                selectedPlaylistTitle = playlist.name;
                refreshContent();
                return kotlin.Unit.INSTANCE;
            };
            String actionDescription = null;
            ZeroArgAction deleteAction = !compactMode ? new SavedPlaylistAction(this, repository, playlist) : null;
            ZeroArgAction moveUpAction = !compactMode ? new SavedPlaylistAction(repository, playlist, this, 2) : null;
            ZeroArgAction moveDownAction = !compactMode ? new SavedPlaylistAction(repository, playlist, this, 3) : null;
            if (!compactMode) {
                actionDescription = getString(R.string.podcast_saved_delete_playlist_action);
            }
            Context context = requireContext();
            // The palette is rebuilt for each row, so every row reflects the current theme.
            ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
            int surface = colors.surface;
            LinearLayout card = new LinearLayout(context);
            card.setGravity(Gravity.CENTER_VERTICAL);
            card.setOrientation(LinearLayout.HORIZONTAL);
            card.setBackground(RadioStationUtils.createCardDrawable(surface, context));
            card.setClickable(true);
            card.setFocusable(true);
            card.setPadding(StationUtils.dpToPx(context, 14), StationUtils.dpToPx(context, 12), StationUtils.dpToPx(context, 8), StationUtils.dpToPx(context, 12));
            card.setOnClickListener((View it) -> openAction.invoke());
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(StationUtils.dpToPx(context, 4), StationUtils.dpToPx(context, 6), StationUtils.dpToPx(context, 4), StationUtils.dpToPx(context, 8));
            card.setLayoutParams(cardParams);
            TextView iconView = new TextView(context);
            iconView.setText("");
            iconView.setGravity(Gravity.CENTER);
            iconView.setTextSize(18.0F);
            iconView.setTypeface(Typeface.DEFAULT_BOLD);
            iconView.setTextColor(colors.textPrimary);
            // The icon view has empty text; its look comes entirely from a placeholder background
            // drawn from the playlist name.
            iconView.setBackground(PlaceholderFactory.create(context, surface, playlist.name, StationUtils.dpToPx(context, 16), 10));
            iconView.setLayoutParams(new LinearLayout.LayoutParams(StationUtils.dpToPx(context, 54), StationUtils.dpToPx(context, 54)));
            card.addView(iconView);
            LinearLayout textStack = new LinearLayout(context);
            textStack.setOrientation(LinearLayout.VERTICAL);
            textStack.setPadding(StationUtils.dpToPx(context, 12), 0, StationUtils.dpToPx(context, 8), 0);
            textStack.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            TextView titleText = new TextView(context);
            titleText.setText(playlist.name);
            titleText.setTextSize(17.0F);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            titleText.setTextColor(colors.textPrimary);
            titleText.setMaxLines(1);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            textStack.addView(titleText);
            TextView metaText = new TextView(context);
            Resources resources = metaText.getResources();
            int episodeCount = playlist.episodeCount;
            // The quantity string picks the plural form for the count, so 1 and 5 episodes get
            // different wording.
            metaText.setText(resources.getQuantityString(R.plurals.podcast_playlist_episode_count, episodeCount, Integer.valueOf(episodeCount)));
            metaText.setTextSize(13.0F);
            metaText.setTextColor(colors.textSecondary);
            textStack.addView(metaText);
            card.addView(textStack);
            // deleteAction is null exactly when compactMode is true, so compact rows get the arrow
            // icon with openAction and full rows get the delete icon with deleteAction. In full
            // mode the move actions are non-null, so createActionButtons ignores the icon and
            // shows the manage button.
            int actionIcon = deleteAction == null ? R.drawable.ic_arrow_right_24dp : R.drawable.ic_delete_24dp;
            ZeroArgAction mainAction = deleteAction == null ? openAction : deleteAction;
            if (actionDescription == null) {
                actionDescription = getString(R.string.podcast_saved_open_playlist_action);
            }
            card.addView(createActionButtons(actionIcon, mainAction, moveUpAction, moveDownAction, actionDescription));
            parent.addView(card);
        }
    }

    /**
     * Builds a centred message in the secondary text colour on a full-width surface card with
     * margins; the caller supplies the palette.
     */
    public final TextView createEmptyView(String message, ThemeColors colors) {
        Context context = requireContext();
        TextView emptyView = new TextView(context);
        emptyView.setText(message);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(15.0F);
        emptyView.setTextColor(colors.textSecondary);
        emptyView.setBackground(RadioStationUtils.createCardDrawable(colors.surface, context));
        emptyView.setPadding(StationUtils.dpToPx(context, 18), StationUtils.dpToPx(context, 24), StationUtils.dpToPx(context, 18), StationUtils.dpToPx(context, 24));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(StationUtils.dpToPx(context, 6), StationUtils.dpToPx(context, 12), StationUtils.dpToPx(context, 6), StationUtils.dpToPx(context, 6));
        emptyView.setLayoutParams(params);
        return emptyView;
    }

    /**
     * Two-column grid. Each card from createStationCard takes width 0 with column weight 1, so the
     * two columns split the width equally.
     */
    public final GridLayout createGrid() {
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(2);
        grid.setUseDefaultMargins(false);
        grid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return grid;
    }

    /**
     * Builds a vertical card with 126dp artwork, a title of up to two lines, a one-line meta row
     * and the action row. A tap anywhere outside the action row invokes cardClick.
     */
    public final LinearLayout createStationCard(String title, String metaRow, String logoUrl, int actionIcon, ZeroArgAction cardClick, ZeroArgAction oneClickAction, ZeroArgAction moveUpAction, ZeroArgAction moveDownAction, String removeActionTitle) {
        Context context = requireContext();
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        LinearLayout card = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, context);
        card.setBackground(RadioStationUtils.createCardDrawable(colors.surface, context));
        card.setClickable(true);
        card.setFocusable(true);
        card.setPadding(StationUtils.dpToPx(context, 10), StationUtils.dpToPx(context, 10), StationUtils.dpToPx(context, 10), StationUtils.dpToPx(context, 10));
        card.setOnClickListener((View it) -> cardClick.invoke());
        GridLayout.LayoutParams cardParams = new GridLayout.LayoutParams();
        cardParams.width = 0;
        cardParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
        cardParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0F);
        cardParams.setMargins(StationUtils.dpToPx(context, 6), StationUtils.dpToPx(context, 6), StationUtils.dpToPx(context, 6), StationUtils.dpToPx(context, 10));
        card.setLayoutParams(cardParams);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder background stays behind the image, and it is all that shows when the
        // logo is blank or does not load.
        image.setBackground(PlaceholderFactory.create(context, colors.surface, title, StationUtils.dpToPx(context, 18), 10));
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StationUtils.dpToPx(context, 126)));
        // Glide is asked to load only non-blank URLs.
        if (!StringChecks.isBlank(logoUrl)) {
            Glide.with(image).load(logoUrl).apply(ArtworkUtils.createMediumOptions()).into(image);
        }
        card.addView(image);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextSize(17.0F);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(colors.textPrimary);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setPadding(0, StationUtils.dpToPx(context, 10), 0, 0);
        card.addView(titleText);
        TextView metaText = new TextView(context);
        metaText.setText(metaRow);
        metaText.setTextSize(13.0F);
        metaText.setTextColor(colors.textSecondary);
        metaText.setMaxLines(1);
        metaText.setEllipsize(TextUtils.TruncateAt.END);
        metaText.setPadding(0, StationUtils.dpToPx(context, 3), 0, StationUtils.dpToPx(context, 8));
        card.addView(metaText);
        card.addView(createActionButtons(actionIcon, oneClickAction, moveUpAction, moveDownAction, removeActionTitle));
        return card;
    }

    /**
     * If either move action is present, a manage button replaces the icon button. It hands the
     * move and remove actions, with the remove title, to DialogActionListener.
     */
    public final LinearLayout createActionButtons(int actionIcon, ZeroArgAction oneClickAction, ZeroArgAction moveUpAction, ZeroArgAction moveDownAction, String removeActionTitle) {
        Context context = requireContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
        // Without extra actions only a single icon button is shown.
        if (moveUpAction == null && moveDownAction == null) {
            ImageButton deleteButton = new ImageButton(context);
            deleteButton.setImageResource(actionIcon);
            deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            deleteButton.setBackground(RadioStationUtils.createFilledCardBackground(ColorUtils.blend(colors.surface, 0.1F, colors.accent), context));
            deleteButton.setImageTintList(ColorStateList.valueOf(colors.textPrimary));
            deleteButton.setAlpha(1.0F);
            deleteButton.setEnabled(true);
            deleteButton.setPadding(StationUtils.dpToPx(context, 8), StationUtils.dpToPx(context, 8), StationUtils.dpToPx(context, 8), StationUtils.dpToPx(context, 8));
            deleteButton.setOnClickListener((View it) -> oneClickAction.invoke());
            LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(StationUtils.dpToPx(context, 38), StationUtils.dpToPx(context, 38));
            deleteParams.setMarginStart(StationUtils.dpToPx(context, 6));
            deleteButton.setLayoutParams(deleteParams);
            row.addView(deleteButton);
            return row;
        }
        // When a move action is present, a text button of the same 38dp height is shown instead;
        // actionIcon is not used on this path.
        TextView manageButton = new TextView(context);
        manageButton.setText(getString(R.string.podcast_saved_manage_action));
        manageButton.setGravity(Gravity.CENTER);
        manageButton.setTextSize(13.0F);
        manageButton.setTypeface(Typeface.DEFAULT_BOLD);
        manageButton.setTextColor(colors.textPrimary);
        manageButton.setBackground(RadioStationUtils.createFilledCardBackground(ColorUtils.blend(colors.surface, 0.1F, colors.accent), context));
        manageButton.setPadding(StationUtils.dpToPx(context, 12), 0, StationUtils.dpToPx(context, 12), 0);
        manageButton.setOnClickListener(new DialogActionListener(this, moveUpAction, moveDownAction, oneClickAction, removeActionTitle, 2));
        LinearLayout.LayoutParams manageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, StationUtils.dpToPx(context, 38));
        manageParams.setMarginStart(StationUtils.dpToPx(context, 6));
        manageButton.setLayoutParams(manageParams);
        row.addView(manageButton);
        return row;
    }

    /**
     * Shows a confirmation dialog whose message is title. Cancel dismisses it without acting, and
     * the positive button invokes action.
     */
    public final void showRemoveDialog(String title, ZeroArgAction action) {
        AppAlertDialog dialog = new DialogBuilder(requireContext()).setTitle(getString(R.string.remove_from_queue)).setMessage(title).setNegativeButton(android.R.string.cancel, null).setPositiveButtonText(getString(R.string.remove_from_queue), (dialogInterface, which) -> {
            action.invoke();
        }).create();
        dialog.setOnShowListener(new DialogShowListener4(dialog, 15));
        dialog.show();
    }
}
