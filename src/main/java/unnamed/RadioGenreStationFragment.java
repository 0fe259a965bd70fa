/*
 * A fragment screen that lists radio stations for either a genre pair or a source key, hosting a
 * child browse fragment inside radio_genre_station_container. onCreate reads the arguments into
 * fields and derives screenKey. onViewCreated then binds the header views, adjusts the layout,
 * decides on the banner, logs the page and, on first creation only, installs the child. applyTheme
 * recolours the header, filter chips, player bar and child, and runs after view creation, on
 * resume and on theme refresh. The player bar is built in onViewCreated, updated between onStart
 * and onStop, and released in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.NavigationController;
import com.google.android.gms.ads.LoadAdError;
import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Locale;
import java.util.Set;

public final class RadioGenreStationFragment extends BaseFragment {
    /**
     * The view references below are set in onViewCreated and cleared in onDestroyView, so every
     * later use checks them for null first.
     */
    public View headerView;
    public ImageView backButton;
    public ImageView searchButton;
    public TextView titleView;
    public TextView subtitleView;
    public AdMobBannerPromoView adBanner;
    public HorizontalScrollView filterScroll;
    public LinearLayout filterContainer;
    /**
     * The player bar is built against the root layout, started in onStart, stopped in onStop,
     * refreshed by applyTheme and released in onDestroyView.
     */
    public RadioPlayerBar stationListController;

    /**
     * This is written to saved state under radio_genre_screen_selected_filter_id. applyTheme marks
     * a chip as selected when the chip's tag equals this id.
     */
    public String selectedFilterId = "all";

    public java.util.List filter = EmptyList.INSTANCE;

    /**
     * Derived in onCreate from the queue source, the genre ids or the source key. It is the key
     * used to read stored list state from RadioListStateStore.
     */
    public String screenKey = "";

    /**
     * -1 means no genre was passed. The log source in onViewCreated treats any negative genreId as
     * absent.
     */
    public int genreId = -1;

    public int parentGenreId = -1;

    public String title = "Stations";

    public String parentTitle;

    public String sourceKey;

    /**
     * Defaults to radio_station_list when the argument is missing, so the source form of screenKey
     * is used unless a blank value was passed.
     */
    public String queueSourceType = "radio_station_list";

    public String queueGenreId;

    public String queueSubgenreId;

    /**
     * Passed through to whichever child fragment is created, either under empty_message or through
     * buildSourceBundle.
     */
    public String emptyMessage;

    @Override
    public final String screenName() {
        return "RadioGenreStationsScreenFragment";
    }

    /**
     * Parses the key with BitmapUtils.parseStation and reports whether the result is a
     * PodcastGlobal, LocalLanguageSource or EpisodeStation. A null key gives false. onViewCreated
     * uses the result to set the banner and container margins and to choose the child fragment.
     */
    public static boolean isLegacySourceKey(String key) {
        BrowseEntry cacheKey = key == null ? null : BitmapUtils.parseStation(key);
        return cacheKey instanceof PodcastGlobal
                || cacheKey instanceof LocalLanguageSource
                || cacheKey instanceof EpisodeStation;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3dp at density
     * 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;

        return (int)(dp * density + 0.5f);
    }

    /**
     * Handles back presses for the screen and always reports them as consumed. An active
     * Browse3RadioFragment browse state is reset, and a PodcastBrowseFragment may take the press
     * itself. Otherwise the enclosing navigation controller pops this screen. A
     * Browse3RadioFragment whose browse state is inactive also falls through to the pop.
     */
    public final boolean consumeBackPress() {
        androidx.fragment.app.Fragment child = getChildFragmentManager().findFragmentById(R.id.radio_genre_station_container);

        if (child instanceof Browse3RadioFragment) {
            Browse3RadioFragment browseFragment = (Browse3RadioFragment) child;

            if (browseFragment.browseState().isActive()) {
                browseFragment.resetBrowse();
                return true;
            }
        } else if (child instanceof PodcastBrowseFragment
                && ((PodcastBrowseFragment)child).handleBackPressed()) {
            return true;
        }
        NavigationController controller = BaseController.findNavigationController(this);

        // Throws NullPointerException when no navigation controller encloses this fragment, so
        // popViewController is never reached in that case.
        controller.getClass();

        controller.popViewController();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Missing arguments leave both ids at -1, which both the genre form of screenKey and the
        // logged source accept.
        genreId = args == null ? -1 : args.getInt("genre_id", -1);
        parentGenreId = args == null ? -1 : args.getInt("parent_genre_id", -1);

        String string;

        if (args == null) {
            string = null;
        } else {
            string = args.getString("title");
        }

        if (string == null) {
            string = "";
        }

        // A missing, empty or blank title falls back to the radio_browse_stations_title string
        // resource.
        if (StringUtils.isBlank(string)) {
            String defaultTitle = getString(R.string.radio_browse_stations_title);
            defaultTitle.getClass();
            string = defaultTitle;
        }
        title = string;
        parentTitle = args == null ? null : args.getString("parent_title");
        sourceKey = args == null ? null : args.getString("source_key");

        String sourceType;
        if (args == null || (sourceType = args.getString("queue_source_type")) == null) {
            sourceType = "radio_station_list";
        }

        queueSourceType = sourceType;
        queueGenreId = args == null ? null : args.getString("queue_genre_id");
        queueSubgenreId = args == null ? null : args.getString("queue_subgenre_id");

        if (args != null) {
            args.getBoolean("auto_focus_search", false);
        }

        emptyMessage = args == null ? null : args.getString("empty_message");
        if (args != null) {
            args.getString("initial_stations");
        }

        // Values are trimmed and lower-cased with Locale.US, so the key does not change with the
        // device language. For example, source type radio_station_list with queue genre " Rock "
        // and no subgenre gives radio_screen:source:radio_station_list:rock:.
        String trimmedSourceType = StringUtils.trim(queueSourceType).toString();
        Locale locale = Locale.US;
        String lowerCase = AppUtils2.toLowerCaseLocale(locale, trimmedSourceType, locale);

        String genre = queueGenreId;
        String genreLower;

        if (genre == null || (genreLower = StringUtils.trim(genre).toString()) == null) {
            genreLower = null;
        } else {
            genreLower = genreLower.toLowerCase(locale);
            genreLower.getClass();
        }
        String orEmpty = genreLower == null ? "" : genreLower;

        String subgenre = queueSubgenreId;
        String subgenreLower;

        if (subgenre == null || (subgenreLower = StringUtils.trim(subgenre).toString()) == null) {
            subgenreLower = null;
        } else {
            subgenreLower = subgenreLower.toLowerCase(locale);
            subgenreLower.getClass();
        }
        String orEmpty2 = subgenreLower == null ? "" : subgenreLower;
        StringBuilder sb;

        if (!StringUtils.isBlank(lowerCase)) {
            sb = new StringBuilder("radio_screen:source:");
            sb.append(lowerCase);
            sb.append(":");
            sb.append(orEmpty);
            sb.append(":");
            sb.append(orEmpty2);
        } else {
            // This branch is reached only when a blank queue_source_type was passed, since a
            // missing one already defaulted above. A non-blank source key then gives
            // radio_screen:source:<key>. Otherwise the ids give
            // radio_screen:genre:<parent>:<genre>, for example radio_screen:genre:-1:12.
            String source = sourceKey;
            String sourceLower = null;
            if (source != null) {
                sourceLower = StringUtils.trim(source).toString();

                if (sourceLower != null) {
                    sourceLower = sourceLower.toLowerCase(locale);
                    sourceLower.getClass();
                }
            }
            if (sourceLower != null && !StringUtils.isBlank(sourceLower)) {
                StringBuilder sourceBuilder = new StringBuilder("radio_screen:source:");
                sourceBuilder.append(sourceLower);
                sb = sourceBuilder;
            } else {
                sb = new StringBuilder("radio_screen:genre:");
                sb.append(parentGenreId);
                sb.append(":");
                sb.append(genreId);
            }
        }

        screenKey = sb.toString();

        filter = EmptyList.INSTANCE;
        selectedFilterId = "all";

        Context context = getContext();
        if (context != null) {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                // This step needs an application context, so it is skipped while the fragment is
                // detached. It reads the stored state for screenKey, which is why the key is built
                // first.
                String str = (String) RadioListStateStore.loadRadioListState(appContext, screenKey).getFirst();
                if (str != null && (!StringUtils.isBlank(str) ? str : null) != null) {
                    filter.isEmpty();
                }
            }
        }
        String s;

        // A filter id saved by an earlier instance replaces the current one. A missing key or null
        // value keeps the current id.
        if (savedInstanceState == null || (s = savedInstanceState.getString("radio_genre_screen_selected_filter_id", selectedFilterId)) == null) {
            s = selectedFilterId;
        }
        selectedFilterId = s;

        filter.getClass();

        selectedFilterId = "all";
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        inflater.getClass();
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_radio_genre_station_screen, container, false);
        inflate.getClass();
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // Releases the banner and the player bar and drops every view reference, so none of them
        // outlives the view. The fragment itself may later get a new onCreateView.
        AdMobBannerPromoView adMobBannerPromoView = adBanner;

        if (adMobBannerPromoView != null) {
            adMobBannerPromoView.release();
        }
        headerView = null;
        backButton = null;
        searchButton = null;
        titleView = null;
        subtitleView = null;
        adBanner = null;
        filterScroll = null;
        filterContainer = null;

        RadioPlayerBar playbackController2 = stationListController;

        if (playbackController2 != null) {
            playbackController2.release();
        }
        stationListController = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // consumeBackPress is registered as the handler, with the view lifecycle owner as its
        // lifetime.
        BackPressCallbacks.register(
                this,
                getViewLifecycleOwner(),
                this::consumeBackPress);

        headerView = view.findViewById(R.id.radio_genre_station_header);
        backButton = (ImageView) view.findViewById(R.id.radio_genre_station_back);

        searchButton = (ImageView) view.findViewById(R.id.radio_genre_station_search);
        titleView = (TextView) view.findViewById(R.id.radio_genre_station_title);
        subtitleView = (TextView) view.findViewById(R.id.radio_genre_station_subtitle);
        adBanner = (AdMobBannerPromoView) view.findViewById(R.id.radio_genre_station_admob_banner);
        filterScroll = (HorizontalScrollView) view.findViewById(R.id.radio_genre_station_filter_scroll);
        filterContainer = (LinearLayout) view.findViewById(R.id.radio_genre_station_filter_container);

        // Non-legacy sources get a 3dp top and 2dp bottom margin on the banner. This happens only
        // when the banner's params are LinearLayout params.
        if (!isLegacySourceKey(sourceKey)) {
            View bannerView = adBanner;
            ViewGroup.LayoutParams bannerParams = bannerView == null ? null : bannerView.getLayoutParams();
            LinearLayout.LayoutParams linearParams = bannerParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) bannerParams : null;

            if (linearParams != null) {
                linearParams.topMargin = dpToPx(3);
                linearParams.bottomMargin = dpToPx(2);

                View viewAd = adBanner;
                if (viewAd != null) {
                    viewAd.setLayoutParams(linearParams);
                }
            }
        }

        // getClass throws if the root id is absent. The cast requires the root to be a
        // LinearLayout, which the player bar is built against.
        View rootView = view.findViewById(R.id.radio_genre_station_root);
        rootView.getClass();
        LinearLayout root = (LinearLayout) rootView;

        RadioPlayerBar controller;

        // The bar is built here, before onStart calls startUpdates on it.
        controller = new RadioPlayerBar(this, root);
        controller.buildView();
        stationListController = controller;
        View scrollView = view.findViewById(R.id.radio_genre_station_scroll);

        ViewGroup nestedScrollView = scrollView instanceof NestedScrollView ? (NestedScrollView) scrollView : null;

        // Stretches the scroll view's single child to MATCH_PARENT (-1) height. The station
        // container gets height 0 and weight 1, so inside a LinearLayout it takes whatever height
        // the header rows leave.
        if (nestedScrollView != null) {
            View childAt = nestedScrollView.getChildAt(0);
            ViewGroup linearLayout = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;

            if (linearLayout != null) {
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = -1;
                } else {
                    layoutParams = new ViewGroup.LayoutParams(-1, -1);
                }
                linearLayout.setLayoutParams(layoutParams);

                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.radio_genre_station_container);
                if (frameLayout != null) {
                    ViewGroup.LayoutParams frameLayoutLayoutParams = frameLayout.getLayoutParams();
                    LinearLayout.LayoutParams params = frameLayoutLayoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) frameLayoutLayoutParams : null;

                    boolean legacy = isLegacySourceKey(sourceKey);

                    LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                    // Legacy sources keep the container's existing LinearLayout top margin, or
                    // 10dp if its params were of another type. Other sources get 2dp. At density
                    // 2.0, for example, 10dp is 20px and 2dp is 4px.
                    newParams.topMargin = legacy ? params != null ? params.topMargin : dpToPx(10) : dpToPx(2);

                    frameLayout.setLayoutParams(newParams);

                    View scrollTopAction = view.findViewById(R.id.radio_genre_station_scroll_top_action);
                    if (scrollTopAction != null) {
                        scrollTopAction.setVisibility(View.GONE);
                    }
                }
            }
        }

        TextView backView = titleView;
        if (backView != null) {
            backView.setText(title);
        }

        View backViewTitle = subtitleView;
        if (backViewTitle != null) {
            backViewTitle.setVisibility(View.GONE);
        }

        View backViewTitle2 = searchButton;
        if (backViewTitle2 != null) {
            backViewTitle2.setVisibility(View.GONE);
        }

        // The banner shows only when the app is not upgraded and SettingsManager allows banners.
        // In every other case it is released and hidden. bindAdUnitId runs after the listener is
        // attached.
        AdMobBannerPromoView config = adBanner;
        if (config != null) {
            if (!ShuttleUtils.isUpgraded()) {
                SettingsManager.getInstance().getClass();
                if (SettingsManager.shouldShowBanner()) {
                    config.setVisibility(View.VISIBLE);
                    config.setListener(new BannerListener() { // the genre list logs no banner events
                        @Override
                        public void onBannerLoaded() {
                        }

                        @Override
                        public void onBannerError(LoadAdError error) {
                        }

                        @Override
                        public void onBannerClicked() {
                        }

                        @Override
                        public void onBannerImpression() {
                        }
                    });
                    config.bindAdUnitId();
                } else {
                    config.release();
                    config.setVisibility(View.GONE);
                }
            } else {
                config.release();
                config.setVisibility(View.GONE);
            }
        }

        // The same FragmentClickListener class serves both buttons: it gets 0 for the back button
        // and 1 for the search button.
        View backClickTarget = backButton;
        if (backClickTarget != null) {
            backClickTarget.setOnClickListener(
                    new FragmentClickListener(this, 0));
        }

        View searchClickTarget = searchButton;
        if (searchClickTarget != null) {
            searchClickTarget.setOnClickListener(
                    new FragmentClickListener(this, 1));
        }

        // The filter row is emptied and hidden whenever both its scroll and container views exist.
        View filterScrollView = filterScroll;
        if (filterScrollView != null) {
            ViewGroup viewGroup = filterContainer;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                filter.getClass();
                filterScrollView.setVisibility(View.GONE);
            }
        }

        // The logged source falls back from sourceKey to queueGenreId to genreId. A negative
        // genreId becomes null, so with both keys absent and genreId -1 the logged source is null.
        String string = title;
        String sourceKey2 = sourceKey;
        if (sourceKey2 == null) {
            sourceKey2 = queueGenreId;
            if (sourceKey2 == null) {
                int id = genreId;
                Integer genreValue = Integer.valueOf(id);
                if (id < 0) {
                    genreValue = null;
                }
                sourceKey2 = genreValue == null ? null : genreValue.toString();
            }
        }

        EventBuilder.logRadioPage("station_list", string, sourceKey2);

        // The child is installed on first creation only. After a recreation the fragment manager
        // restores the existing child into the container, and replacing it again would discard
        // that child's state.
        if (savedInstanceState == null) {
            filter.getClass();

            View param = searchButton;

            if (param != null) {
                param.setVisibility(View.GONE);
            }

            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();

            androidx.fragment.app.FragmentTransaction beginTransaction = Logger2.beginTransaction(fragmentManager, fragmentManager);
            androidx.fragment.app.Fragment browse3RadioFragment;

            String source = sourceKey;
            // A non-blank sourceKey chooses the child by its parsed type. A null or blank
            // sourceKey builds a genre source instead.
            if (source != null && !StringUtils.isBlank(source)) {
                String keyToParse = sourceKey;

                boolean otherSource;

                BrowseEntry cacheKey = null;

                if (keyToParse != null) {
                    cacheKey = BitmapUtils.parseStation(keyToParse);
                }

                // otherSource is true when the parsed key is none of these seven types, including
                // when parsing gave null.
                otherSource = !(cacheKey instanceof TopRadioCachePolicy)
                        && !(cacheKey instanceof RadioGlobalCacheKey)
                        && !(cacheKey instanceof RecommendedBrowse) && !(cacheKey instanceof AlbumBrowse) && !(cacheKey instanceof ArtistBrowse) && !(cacheKey instanceof GenreBrowse)

                        && !(cacheKey instanceof ArtistKey);

                String destPlaylistString = sourceKey;
                String currentScreenName = title;
                String destPlaylistTransitionName = parentTitle;
                String transitionName = queueSourceType;
                String openingFragment = queueGenreId;

                String subgenreId = queueSubgenreId;

                String message = emptyMessage;

                Bundle bundle = null;

                // A key outside the seven types that is also legacy gets a PodcastBrowseFragment,
                // with legacy_source_key, title and empty_message as arguments. Every other keyed
                // source gets a Browse3RadioFragment with a bundle from buildSourceBundle.
                if (otherSource) {
                    if (isLegacySourceKey(destPlaylistString)) {
                        destPlaylistString.getClass();
                        currentScreenName.getClass();

                        bundle = new Bundle();
                        bundle.putString("legacy_source_key", destPlaylistString);
                        bundle.putString("title", currentScreenName);
                        bundle.putString("empty_message", message);

                        browse3RadioFragment = new PodcastBrowseFragment();
                        browse3RadioFragment.setArguments(bundle);
                    } else {
                        destPlaylistString.getClass();
                        transitionName.getClass();
                        subgenreId = queueSubgenreId;
                        message = emptyMessage;
                        bundle =  PodcastDomainMapper.buildSourceBundle(destPlaylistString, currentScreenName, destPlaylistTransitionName, transitionName, openingFragment, subgenreId, message, null, null, -1, 256);

                        browse3RadioFragment = new Browse3RadioFragment();
                        browse3RadioFragment.setArguments(bundle);
                    }
                } else {
                    destPlaylistString.getClass();
                    currentScreenName.getClass();

                    bundle =  PodcastDomainMapper.buildSourceBundle(destPlaylistString, currentScreenName, destPlaylistTransitionName, transitionName, openingFragment, subgenreId, message, null, null, -1, 256);

                    browse3RadioFragment = new Browse3RadioFragment();
                    browse3RadioFragment.setArguments(bundle);
                }
            } else {
                // Genre sources key the bundle by FontLoader.genreKey of the two ids and mark the
                // type as genre. The parent id is passed as the genre and genreId as the subgenre,
                // so parent 3 and genre 12 give "3" and "12".
                Set tags = RadioRepository.genreTags;
                String key2 =
                        FontLoader.genreKey(parentGenreId, genreId);

                String currentScreenName2 = title;
                String destPlaylistTransitionName2 = parentTitle;
                String transitionName2 = "genre";
                String openingFragment2 = String.valueOf(parentGenreId);

                String genreIdString = String.valueOf(genreId);

                String message2 = emptyMessage;

                currentScreenName2.getClass();
                Bundle bundle =  PodcastDomainMapper.buildSourceBundle(key2, currentScreenName2, destPlaylistTransitionName2, transitionName2, openingFragment2, genreIdString, message2, null, null, -1, 256);

                androidx.fragment.app.Fragment f = new Browse3RadioFragment();
                f.setArguments(bundle);

                browse3RadioFragment = f;
            }

            // consumeBackPress and applyTheme look up the child by this same container id.
            beginTransaction.replace(R.id.radio_genre_station_container, browse3RadioFragment, null);
            beginTransaction.commit();
        }

        // Posted so the task runs from the view's message queue after onViewCreated returns.
        view.post(new TaskRunnable5(11, this));
        applyTheme();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Player bar updates run only between onStart and onStop. Before any view exists, the bar
        // is null and this step is skipped.
        RadioPlayerBar playbackController2 = stationListController;

        if (playbackController2 != null) {
            playbackController2.startUpdates();
        }
    }

    @Override
    public final void onStop() {
        RadioPlayerBar playbackController2 = stationListController;

        if (playbackController2 != null) {
            playbackController2.stopUpdates();
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        // Only the filter id is saved; everything else is rebuilt from the arguments in onCreate.
        outState.putString("radio_genre_screen_selected_filter_id", selectedFilterId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onThemeRefresh(PlaybackEvent event) {
        applyTheme();
    }

    public final void setHeaderText(final String headerTitle, final String subtitle) {
        // headerTitle must be non-null, since getClass throws otherwise. A null subtitle is shown
        // as empty text, and a null or blank subtitle hides the subtitle view.
        headerTitle.getClass();

        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(headerTitle);
        }

        TextView titleView2 = this.subtitleView;
        if (titleView2 != null) {
            titleView2.setText(subtitle == null ? "" : subtitle);
        }

        TextView subtitleView = this.subtitleView;
        if (subtitleView == null) {
            return;
        }

        subtitleView.setVisibility(subtitle == null || StringUtils.isBlank(subtitle) ? View.GONE : View.VISIBLE);
    }

    // Theme application helper

    public final void applyTheme() {
        // Returns early while the fragment is not attached, because requireContext below would
        // throw.
        if (!isAdded()) {
            return;
        }
        final Context context = requireContext();

        context.getClass();

        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);

        View root = getView();
        if (root != null) {
            int surface = PlaybackUiHelper.zeroIfSoftStyle(palette.backgroundColor, context);

            root.setBackgroundColor(surface);
        }

        View header = headerView;
        if (header != null) {
            Drawable headerBg = RadioStationUtils.createFilledCardBackground(palette.accentColor, context);

            header.setBackground(headerBg);
        }

        if (titleView != null) {
            int textOnSurface = PlaybackUiHelper.getSurfaceTextColor(context);

            titleView.setTextColor(textOnSurface);
        }

        if (subtitleView != null) {
            int secondaryText = PlaybackUiHelper.getSecondaryOnSurface(context);

            subtitleView.setTextColor(secondaryText);
        }

        ImageView back = backButton;
        if (back != null) {
            Drawable drawable = back.getDrawable();
            if (drawable != null) {
                // mutate gives this ImageView its own drawable state, so the tint does not spread
                // to other views that share the same drawable resource.
                Drawable wrapped = drawable.mutate();

                if (wrapped != null) {
                    int tintColor = PlaybackUiHelper.getSurfaceTextColor(context);

                    wrapped.setTint(tintColor);
                }
            }
        }

        ImageView search = searchButton;
        if (search != null) {
            Drawable drawable = search.getDrawable();
            if (drawable != null) {
                Drawable wrapped = drawable.mutate();

                if (wrapped != null) {
                    int tintColor = PlaybackUiHelper.getSurfaceTextColor(context);

                    wrapped.setTint(tintColor);
                }
            }
        }

        // Chips are recoloured only when the filter container exists. isAdded is checked again
        // before requireContext is called.
        if (filterContainer != null && isAdded()) {
            final Context ctx2 = requireContext();

            ctx2.getClass();
            ThemeColors palette2 = PlaybackUiHelper.buildThemePalette(ctx2);

            int accent = palette2.accentColor;

            int chipSurfaceBase = palette2.surfaceColor;

            int chipTextBase = PlaybackUiHelper.pickContrastColor(ctx2, chipSurfaceBase, accent, 3.0d);

            int childCount = filterContainer.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = filterContainer.getChildAt(i2);

                TextView chip = childAt instanceof TextView ? (TextView) childAt : null;

                if (chip != null) {
                    // A chip counts as selected when its tag equals selectedFilterId, compared
                    // through PlaybackUtils.objectsEqual.
                    boolean selected = PlaybackUtils.objectsEqual(chip.getTag(), selectedFilterId);

                    // The chip surface blends the accent toward chipTextBase, by 22% for the
                    // selected chip and 10% for the others. The text colour then goes through
                    // pickContrastColor against that blended surface with 2.8.
                    int surfaceBefore = androidx.core.graphics.ColorUtils.blendARGB(accent, chipTextBase, selected ? 0.22f : 0.1f);

                    Drawable chipSurface = RadioStationUtils.createFilledCardBackground(surfaceBefore, ctx2);

                    chip.setBackground(chipSurface);

                    int textCandidate = selected ? chipTextBase : PlaybackUiHelper.getSurfaceTextColor(ctx2);

                    int textColor = PlaybackUiHelper.pickContrastColor(ctx2, textCandidate, surfaceBefore, 2.8d);

                    chip.setTextColor(textColor);
                }
            }
        }

        // Ends by refreshing the player bar and whichever child type is present: adapters for a
        // Browse3RadioFragment, window insets for a PodcastBrowseFragment.
        RadioPlayerBar controller = stationListController;
        if (controller != null) {
            controller.refresh();
        }

        androidx.fragment.app.Fragment f = getChildFragmentManager().findFragmentById(R.id.radio_genre_station_container);

        Browse3RadioFragment fragment = f instanceof Browse3RadioFragment ? (Browse3RadioFragment) f : null;
        if (fragment != null) {
            fragment.refreshAdapters();
        }

        androidx.fragment.app.Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.radio_genre_station_container);

        PodcastBrowseFragment podcastBrowseFragment = childFragment instanceof PodcastBrowseFragment ? (PodcastBrowseFragment) childFragment : null;

        if (podcastBrowseFragment != null) {
            podcastBrowseFragment.applyWindowInsets();
        }
    }
}
