/*
 * Routes mini-player taps to full-screen destinations: the local player (with an optional
 * shared-element artwork transition), podcast episode details, the podcast now-playing sheet, or
 * radio now-playing. Both podcast paths reject a station whose id is blank. Details and the player
 * arguments also use a show Station, built by buildPodcastShow from a snapshot in shared
 * preferences or else from the episode's own fields. Fragment lookups walk the host's parent chain
 * first, then the activity's whole fragment tree. The handler's only state is the host fragment
 * and the relay for library destination requests.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import androidx.core.view.ViewCompat;
import kotlin.Result;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryDestinationRequest;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryDestinationRequestRelay;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Subscription;
import unnamed.StringUtils;
import unnamed.DefaultArgsMarker;
import unnamed.ViewCompatHelper;
import unnamed.AvatarDrawable;
import unnamed.IntParser;
import unnamed.AppUtils3;
import unnamed.RadioPlaybackUtils;
import unnamed.StationTitleCleaner;
import unnamed.PodcastPlayerFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import unnamed.CollectionUtils;
import unnamed.ResultUtils;
import unnamed.NavigationDestination;
import unnamed.PodcastLibraryRepository;
import androidx.fragment.app.FragmentActivity;
import unnamed.RadioUtils;
import unnamed.DebugLogger;

public final class MiniPlayerNavigationHandler {
    private static final Companion Companion = new Companion(null);
    @Deprecated
    public static final String TAG = "MiniPlayerNavigation";
    @Deprecated
    public static final String NOW_PLAYING_ARTWORK_TRANSITION_NAME = "player_now_playing_artwork";
    /**
     * Host fragment that supplies context, strings, the activity, fragment managers and the
     * navigation controller.
     */
    private final BaseFragment host;
    /**
     * Used only by openRadio, to ask the library to switch to its radio destination.
     */
    private final LibraryDestinationRequestRelay libraryDestinationRequests;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }

    public MiniPlayerNavigationHandler(BaseFragment baseFragment, LibraryDestinationRequestRelay libraryDestinationRequestRelay) {
        this.host = baseFragment;
        this.libraryDestinationRequests = libraryDestinationRequestRelay;
    }

    /**
     * Returns the first argument that is neither null nor blank, trimmed. For example, (null, "
     * ", " Jazz ") gives "Jazz".
     */
    private final String firstNonBlank(String... values) {
        int length = values.length;
        int i = 0;
        String value;
        while (true) {
            if (i >= length) {
                value = null;
                break;
            }
            value = values[i];
            if (value != null && !StringUtils.isBlank(value)) {
                break;
            }
            i++;
        }
        // When every argument is null or blank, the loop leaves value null and the result is "",
        // never null.
        return StringUtils.trim(value == null ? "" : value).toString();
    }

    private final String resolveFeedUrl(Station station) {
        boolean looksLikeFeed;
        String podcastFeedUrl = station.podcastFeedUrl;
        String feedUrl = StringUtils.trim(podcastFeedUrl == null ? "" : podcastFeedUrl).toString();
        String nonBlankFeedUrl = StringUtils.isBlank(feedUrl) ? null : feedUrl;
        if (nonBlankFeedUrl != null) {
            return nonBlankFeedUrl;
        }
        String uriString = station.uriString;
        String streamUrl = StringUtils.trim(uriString == null ? "" : uriString).toString();
        String mt = station.mt;
        // looksLikeFeed needs both a podcast/audiobook type and one of the three accepted URL
        // prefixes.
        if (!isPodcastOrAudiobook(StringUtils.trim(mt == null ? "" : mt).toString()) || (!(IntParser.startsWith(streamUrl, "http://", true) || IntParser.startsWith(streamUrl, "https://", true)) && !IntParser.startsWith(streamUrl, "archive:", true))) {
            looksLikeFeed = false;
        } else {
            looksLikeFeed = true;
        }
        if (!looksLikeFeed) {
            streamUrl = null;
        }
        return streamUrl == null ? "" : streamUrl;
    }

    /**
     * Matches when the type contains "podcast" or "audiobook"; callers pass the trimmed mt.
     */
    private final boolean isPodcastOrAudiobook(String type) {
        return IntParser.contains(type, "podcast") || IntParser.contains(type, "audiobook");
    }

    /**
     * Tries the show snapshot stored under "episode_show_snapshot:" plus the normalized episode id
     * in the "podcast_library_v1" preferences. The snapshot is used only if it has a non-blank id
     * and a resolvable feed URL. Otherwise a show is built from the episode's fields. Returns null
     * when neither path yields both an id and a feed URL.
     */
    private final Station buildPodcastShow(Station station) {
        Object snapshotResult;
        String episodeId = station.getStationIdProperty();
        if (episodeId == null) {
            episodeId = "";
        }
        // Any exception from the context, preferences or parsing becomes a Result.Failure, is
        // logged, and then counts as no snapshot, so a corrupt entry falls through to the
        // field-based show.
        try {
            Context context = this.host.requireContext();
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("podcast_library_v1", Context.MODE_PRIVATE);
            String normalizedId = PodcastLibraryRepository.normalizeId(station.getStationIdProperty());
            if (normalizedId != null) {
                // Only the first station of the stored list is used; a null normalized id skips
                // the lookup entirely.
                snapshotResult = (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(sharedPreferences.getString("episode_show_snapshot:" + normalizedId, null)));
            } else {
                snapshotResult = null;
            }
        } catch (Throwable th) {
            snapshotResult = new Result.Failure(th);
        }
        Throwable failure = ResultUtils.exceptionOrNull(snapshotResult);
        if (failure != null) {
            AppLog.w(TAG, "MINI_PODCAST_OPEN show_snapshot_lookup_failed episodeId=" + StringUtils.trim(episodeId).toString(), failure);
        }
        // snapshotResult holds a Station, null or a Result.Failure; the Result.Failure must be cleared before
        // the cast on the next line.
        if (snapshotResult instanceof Result.Failure) {
            snapshotResult = null;
        }
        Station storedShow = (Station) snapshotResult;
        if (storedShow != null) {
            String storedShowId = storedShow.getStationIdProperty();
            if (storedShowId == null) {
                storedShowId = "";
            }
            // A stored show missing its id or feed URL is discarded rather than returned.
            if (StringUtils.isBlank(storedShowId) || StringUtils.isBlank(resolveFeedUrl(storedShow))) {
                storedShow = null;
            }
            if (storedShow != null) {
                return storedShow;
            }
        }
        // The show id comes from genre2, then genre, then the episode's own id, whichever is first
        // non-blank.
        String showId = firstNonBlank(station.genre2, station.genre, station.getStationIdProperty());
        String feedUrl = resolveFeedUrl(station);
        if (StringUtils.isBlank(showId) || StringUtils.isBlank(feedUrl)) {
            return null;
        }
        String showTitle = firstNonBlank(station.genre, station.genre3, station.name);
        Station show = new Station();
        show.setStationIdProperty(showId);
        // A blank title falls back to the localized podcasts title string.
        if (StringUtils.isBlank(showTitle)) {
            showTitle = this.host.getString(R.string.radio_home_podcasts_title);
        }
        show.name = showTitle;
        show.ctqueryString = StationTitleCleaner.cleanTitle(station.ctqueryString);
        show.uriString = feedUrl;
        Uri feedUri = Uri.parse(feedUrl);
        // The URI list holds exactly one entry, the parsed feed URL.
        show.uriArrayList = RadioUtils.arrayListOf(new Uri[]{feedUri});
        String mt = station.mt;
        String mediaType = StringUtils.trim(mt == null ? "" : mt).toString();
        // The episode's mt is kept if it names a podcast or audiobook. Otherwise brbitrate
        // decides: "Audiobook" in any letter case gives "audiobook", anything else "podcast". For
        // example, mt "" with brbitrate "AUDIOBOOK" gives "audiobook".
        String showType = isPodcastOrAudiobook(mediaType) ? mediaType : null;
        if (showType == null) {
            String brbitrate = station.brbitrate;
            showType = (brbitrate == null ? "" : brbitrate).equalsIgnoreCase("Audiobook") ? "audiobook" : "podcast";
        }
        show.mt = showType;
        show.logo = station.logo;
        show.ml = station.ml;
        show.genre3 = station.genre3;
        show.lc = station.lc;
        show.languageHint = station.languageHint;
        String category = station.brbitrate == null ? "" : station.brbitrate;
        // The episode's category is copied unless blank, in which case "Podcast" is used.
        show.brbitrate = StringUtils.isBlank(category) ? "Podcast" : category;
        return show;
    }

    /**
     * First walks up the host's ancestors, starting at its parent (the host itself is not tested),
     * and returns the first one of the requested type. If none matches, it searches the activity's
     * support fragment tree.
     */
    private final <T extends Fragment> T findFragment(Class<T> cls) {
        Fragment parent = this.host;
        while (true) {
            parent = parent.getParentFragment();
            if (parent == null) {
                break;
            }
            if (cls.isInstance(parent)) {
                T match = cls.cast(parent);
                if (match != null) {
                    return match;
                }
            }
        }
        // A host with no activity returns null after the ancestor search.
        FragmentActivity hostActivity = this.host.getActivity();
        if (hostActivity == null) {
            hostActivity = null;
        }
        if (hostActivity == null) {
            return null;
        }
        List fragments = hostActivity.getSupportFragmentManager().getFragments();
        return (T) findInTree(fragments, cls);
    }

    /**
     * Depth-first, in list order: a fragment of the requested type is returned at once. A
     * non-matching fragment has its child fragments searched before moving on to the next sibling.
     */
    private final <T extends Fragment> T findInTree(List<? extends Fragment> list, Class<T> cls) {
        for (Fragment fragment : list) {
            if (cls.isInstance(fragment)) {
                T match = cls.cast(fragment);
                if (match != null) {
                    return match;
                }
            } else {
                T found = findInTree(fragment.getChildFragmentManager().getFragments(), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pushes the player destination. The artwork is shared with the player unless
     * disableTransition is set or the drawable is an AvatarDrawable. When sharing, the player's
     * enter transition is postponed and primed with the drawable and the root background;
     * otherwise any pending launch seed is cleared.
     */
    public final void openLocalPlayer(ImageView imageView, View root, boolean disableTransition) {
        NavigationDestination localPlayerDestination = new NavigationDestination(5);
        PlayerFragment playerFragment = (PlayerFragment) localPlayerDestination.fragment;
        boolean hasSharedElements = false;
        // Avatar placeholders and explicit requests open the player without a shared-element transition.
        boolean skipSharedTransition = (!disableTransition ? (imageView != null ? imageView.getDrawable() : null) instanceof AvatarDrawable : false) || disableTransition;
        ArrayList sharedElements = new ArrayList();
        if (skipSharedTransition) {
            PlayerFragment.clearPendingLaunchSeed();
        } else {
            // Per the AndroidX Fragment contract, a postponed enter transition waits until the
            // player fragment starts it.
            playerFragment.postponeEnterTransition();
            PlayerFragment.primeLaunchFromMiniPlayer(imageView != null ? imageView.getDrawable() : null, root != null ? root.getBackground() : null);
        }
        // With a null imageView the player is still primed and postponed, but no shared element is
        // passed.
        if (!skipSharedTransition && imageView != null) {
            ViewCompat.setTransitionName(imageView, NOW_PLAYING_ARTWORK_TRANSITION_NAME);
            sharedElements.add(new Subscription(imageView, NOW_PLAYING_ARTWORK_TRANSITION_NAME));
            playerFragment.setSharedElementEnterTransition(TransitionInflater.from(this.host.requireContext()).inflateTransition(R.transition.image_transition));
            // An explicit null return transition means going back runs without the shared artwork
            // animation.
            playerFragment.setSharedElementReturnTransition(null);
        }
        if (!sharedElements.isEmpty()) {
            hasSharedElements = true;
        }
        // pushDestination receives null rather than an empty list when nothing is shared.
        this.host.getNavigationController().pushDestination(localPlayerDestination, hasSharedElements ? sharedElements : null);
    }

    /**
     * Returns false for a null station or a blank id, when no show can be built, or when no
     * RadioFragment or LibraryController is found. RadioFragment is preferred, and the library's
     * own result is passed back.
     */
    public final boolean openPodcastDetails(Station station) {
        if (station != null) {
            String stationIdProperty = station.getStationIdProperty();
            if (StringUtils.isBlank(stationIdProperty != null ? stationIdProperty : "")) {
                station = null;
            }
            if (station != null) {
                Station show = buildPodcastShow(station);
                if (show == null) {
                    return false;
                }
                String episodeIdProperty = station.getStationIdProperty();
                String stationId = StringUtils.trim(episodeIdProperty != null ? episodeIdProperty : "").toString();
                DebugLogger.log("MINI_PODCAST_OPEN action=open_details_only stationId=", stationId, TAG);
                // The trimmed episode id is handed on with the show so the episode list can be
                // opened for that episode.
                RadioFragment radioFragment = (RadioFragment) findFragment(RadioFragment.class);
                if (radioFragment != null) {
                    radioFragment.openPodcastEpisodes(show, false, stationId, false);
                    return true;
                }
                LibraryController libraryController = (LibraryController) findFragment(LibraryController.class);
                if (libraryController != null) {
                    // Reached only when no RadioFragment exists on the host's ancestor chain or in
                    // the activity's tree.
                    return libraryController.openPodcastEpisodesFromUnifiedPodcastTab(show, stationId);
                }
            }
        }
        return false;
    }

    /**
     * When playback is not active, opens the now-playing sheet with the episode, and the show if
     * one was built, as JSON snapshot arguments; a null station or blank id returns false. When
     * playback is active, shows a PodcastPlayerFragment with no arguments. In both branches, an
     * existing "PodcastNowPlaying" fragment in the parent manager means no new sheet, and the
     * method still returns true.
     */
    public final boolean openPodcastPlayer(Station station) {
        if (!RadioPlaybackUtils.isPlaybackActive()) {
            if (station != null) {
                String stationIdProperty = station.getStationIdProperty();
                if (StringUtils.isBlank(stationIdProperty != null ? stationIdProperty : "")) {
                    station = null;
                }
                if (station != null) {
                    Station show = buildPodcastShow(station);
                    String episodeIdProperty = station.getStationIdProperty();
                    DebugLogger.log("MINI_PODCAST_OPEN action=open_player_snapshot stationId=",
                            StringUtils.trim(episodeIdProperty != null ? episodeIdProperty : "").toString(), TAG);
                    FragmentManager parentFragmentManager = this.host.getParentFragmentManager();
                    // Checking the tag first keeps a second now-playing sheet from stacking on an
                    // open one.
                    if (parentFragmentManager.findFragmentByTag("PodcastNowPlaying") != null) {
                        return true;
                    }
                    PodcastPlayerFragment podcastPlayerFragment = new PodcastPlayerFragment();
                    Bundle arguments = new Bundle();
                    // Unlike openPodcastDetails, a null show does not abort: the sheet then gets
                    // only episodeSnapshot.
                    arguments.putString("episodeSnapshot", AppUtils3.stationsToJson(RadioUtils.singletonList(station)));
                    if (show != null) {
                        arguments.putString("showSnapshot", AppUtils3.stationsToJson(RadioUtils.singletonList(show)));
                    }
                    podcastPlayerFragment.setArguments(arguments);
                    podcastPlayerFragment.show(parentFragmentManager, "PodcastNowPlaying");
                    return true;
                }
            }
            return false;
        }
        // Active playback skips the station and snapshots entirely.
        FragmentManager parentFragmentManager = this.host.getParentFragmentManager();
        if (parentFragmentManager.findFragmentByTag("PodcastNowPlaying") == null) {
            new PodcastPlayerFragment().show(parentFragmentManager, "PodcastNowPlaying");
            return true;
        }
        return true;
    }

    /**
     * The station must be non-null, since its id is read directly.
     */
    public final void openRadio(Station station) {
        String stationIdProperty = station.getStationIdProperty();
        if (stationIdProperty == null) {
            stationIdProperty = "";
        }
        String stationId = StringUtils.trim(stationIdProperty).toString();
        String name = station.name;
        AppLog.d(TAG, "MINI_OPEN_RADIO_NOW_PLAYING stationId=" + stationId + " title=" + StringUtils.trim(name != null ? name : "").toString());
        // The station is handed to RadioFragment before the library is asked to navigate, so the
        // request is already pending when the radio destination is requested.
        RadioFragment.Companion.requestOpenRadioNowPlayingFromSharedMiniPlayer(station);
        this.libraryDestinationRequests.send(LibraryDestinationRequest.Companion.radio());
    }
}
