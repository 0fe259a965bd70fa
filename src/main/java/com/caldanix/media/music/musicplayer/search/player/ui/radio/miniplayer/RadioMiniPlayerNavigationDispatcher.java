/*
 * Carries out one mini player navigation on the radio screen. It selects the logical tab, looks up
 * that tab's fragment and, if it is a RadioGenreFragment, drives that fragment's dependencies to
 * the target: favorites, top stations, a playlist, or by default a genre browse page placed in the
 * genre content container. If the tab fragment is not ready yet, the same arguments are
 * rescheduled through RadioMiniPlayerNavigationDispatchScheduler. The request id goes to
 * onComplete once the target has been handled or the retries run out; a stale request is dropped
 * without it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import unnamed.CoroutineLauncher;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioIntAction;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Browse3RadioFragment;
import unnamed.GenreNameSuspendLambda;
import unnamed.RadioGenreViewModel;
import unnamed.IntParser;
import unnamed.RadioGenreFragment;
import unnamed.FontLoader;
import unnamed.RadioGenreTabDependencies;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import unnamed.RadioRepository;
import unnamed.RadioCallback;
import unnamed.SharedEventBus;
import unnamed.IntProvider;
import unnamed.CoroutineTask;
import unnamed.AppLogger;
import unnamed.GenreSelectionHandler;
import unnamed.RadioPlaylistOpenAction;
import unnamed.RadioLibraryStationSection;
import unnamed.PodcastDomainMapper;
import unnamed.LogMessageBuilder;
import unnamed.MessageFormatter;
import unnamed.IdentifiedName;
import unnamed.MediaUtils3;

public final class RadioMiniPlayerNavigationDispatcher {
   @NotNull
   public static final RadioMiniPlayerNavigationDispatcher INSTANCE = new RadioMiniPlayerNavigationDispatcher();
   /**
    * Attempts are numbered from 0, so this allows the first try plus 20 retries before giving up.
    */
   private static final int MAX_RETRY_ATTEMPTS = 20;

   private RadioMiniPlayerNavigationDispatcher() {
   }

   public static final void dispatch(@NotNull RadioMiniPlayerNavigationController controller, @NotNull Handler handler, int requestId, int attempt, int logicalTab, @NotNull String target, @Nullable String primaryId, @Nullable String secondaryId, @Nullable String sourceTab, int sourceOffset, @NotNull RadioIntAction onSelectTab, @NotNull RadioFragmentByLogicalTabProvider fragmentProvider, @NotNull RadioIntAction onComplete, @NotNull RadioMiniPlayerNavigationDispatchAction dispatchRetry) {
      // A newer start has replaced this request, so this dispatch and any retry it would have
      // queued end here without calling onComplete.
      if (!controller.isCurrent(requestId)) {
         return;
      }

      onSelectTab.run(logicalTab);
      Fragment tabFragment = fragmentProvider.get(logicalTab);
      if (tabFragment instanceof RadioGenreFragment) {
         RadioGenreTabDependencies dependencies = ((RadioGenreFragment)tabFragment).restoreBinder;
         // Any target other than favorites, top500 and playlist, including an unknown one, falls
         // to the genre branch. In every branch nothing happens unless isLibraryReady returns
         // true, and the request is still completed afterwards with no retry.
         switch (target) {
            // Favorites select library section 1 and scroll the favorites list to position 0.
            case "favorites":
               if ((Boolean)((IntProvider)dependencies.isLibraryReady).invoke()) {
                  ((RadioCallback)dependencies.selectLibrarySection).invoke(1);
                  ((IntProvider)dependencies.showFavorites).invoke();
                  ((GenreSelectionHandler)dependencies.scrollToPosition).invoke(((IntProvider)dependencies.favoritesHost).fragment.favoritesRecyclerView, 0, 150L);
               }
               break;
            // Top stations select section 2 and scroll to sourceOffset, clamped so that a negative
            // offset becomes 0.
            case "top500":
               if ((Boolean)((IntProvider)dependencies.isLibraryReady).invoke()) {
                  ((RadioCallback)dependencies.selectLibrarySection).invoke(2);
                  ((RadioCallback)dependencies.setTopStationsMode).invoke(Boolean.TRUE);
                  ((GenreSelectionHandler)dependencies.scrollToPosition).invoke(((IntProvider)dependencies.topStationsHost).fragment.topRecyclerView, Math.max(0, sourceOffset), 150L);
               }
               break;
            case "playlist":
               if ((Boolean)((IntProvider)dependencies.isLibraryReady).invoke()) {
                  ((RadioCallback)dependencies.selectLibrarySection).invoke(1);
                  // Playlists share section 1 with favorites. The id recently opens the recently
                  // played list with id -1 and the flag TRUE; any other id must parse as a
                  // positive long.
                  if (IntParser.areEqual(primaryId, "recently")) {
                     ((RadioPlaylistOpenAction)dependencies.openPlaylist).open(-1L, "Recently Played", Boolean.TRUE, sourceTab, sourceOffset);
                  } else {
                     // An id that is null, cannot be parsed or is not above zero stays at -1, and
                     // then no playlist is opened.
                     long playlistId = -1L;
                     if (primaryId != null) {
                        try {
                           playlistId = Long.parseLong(primaryId);
                        } catch (Exception ignored) {
                        }
                     }

                     if (playlistId > 0L) {
                        // The title comes from the first playlist-host section whose id equals a
                        // key built from the playlist id and the playlist_ text; if no section
                        // matches, it stays Playlist.
                        String targetKey = LogMessageBuilder.join(playlistId, "playlist_");
                        ArrayList sections = ((IntProvider)dependencies.playlistsHost).fragment.favoritesItems;
                        int count = sections.size();
                        String playlistTitle = "Playlist";
                        for (int index = 0; index < count; index++) {
                           RadioLibraryStationSection section = (RadioLibraryStationSection)sections.get(index);
                           if (targetKey.equals(section.sectionId)) {
                              playlistTitle = section.title;
                              break;
                           }
                        }

                        ((RadioPlaylistOpenAction)dependencies.openPlaylist).open(playlistId, playlistTitle, Boolean.FALSE, sourceTab, sourceOffset);
                     }
                  }
               }
               break;
            default:
               if ((Boolean)((IntProvider)dependencies.isLibraryReady).invoke()) {
                  ((RadioCallback)dependencies.selectLibrarySection).invoke(0);
                  // A missing or unparsable primaryId or secondaryId becomes -1.
                  int genreId;
                  if (primaryId != null) {
                     try {
                        genreId = Integer.parseInt(primaryId);
                     } catch (Exception e) {
                        genreId = -1;
                     }
                  } else {
                     genreId = -1;
                  }

                  int subGenreId;
                  if (secondaryId != null) {
                     try {
                        subGenreId = Integer.parseInt(secondaryId);
                     } catch (Exception e) {
                        subGenreId = -1;
                     }
                  } else {
                     subGenreId = -1;
                  }

                  // Without a sub-genre, the genre itself is opened.
                  if (subGenreId < 0 && genreId >= 0) {
                     subGenreId = genreId;
                  }

                  // Example: primaryId 5 with no secondaryId gives genre 5 and sub-genre 5, so the
                  // path is Genres plus one sub-genre entry. primaryId 5 with secondaryId 9 gives
                  // Genres, genre 5, sub-genre 9. With neither id, the genre root is shown.
                  if (subGenreId < 0) {
                     ((IntProvider)dependencies.showGenreRoot).invoke();
                  } else {
                     ArrayList path = new ArrayList<>();
                     path.add(new IdentifiedName(-1, "Genres"));
                     // The genre entry is left out when it equals the sub-genre, and also when
                     // only a sub-genre id was given.
                     if (genreId >= 0 && genreId != subGenreId) {
                        path.add(new IdentifiedName(genreId, genreId >= 0 ? MessageFormatter.join(genreId, "Genre ") : "Genre"));
                     }

                     path.add(new IdentifiedName(subGenreId, subGenreId >= 0 ? MessageFormatter.join(subGenreId, "Sub-genre ") : "Sub-genre"));
                     ((RadioCallback)dependencies.setGenrePath).invoke(path);
                     ((RadioCallback)dependencies.selectSubGenre).invoke(subGenreId);
                     ((IntProvider)dependencies.showGenreContent).invoke();
                     // View model work runs only if the genre host has a view model. Both launches
                     // use its scope and the event bus io context, and each one needs a genre id
                     // of 0 or more.
                     RadioGenreViewModel viewModel = ((IntProvider)dependencies.genreHost).fragment.genreViewModel;
                     if (viewModel != null) {
                        SharedEventBus eventBus = viewModel.mutex;
                        if (genreId >= 0) {
                           CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), eventBus.io, null, new CoroutineTask(genreId, viewModel), 2);
                        }

                        if (genreId >= 0 && subGenreId >= 0) {
                           CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), eventBus.io, null, new GenreNameSuspendLambda(viewModel, genreId, subGenreId, null), 2);
                        }
                     }

                     ((IntProvider)dependencies.onGenreContentOpening).invoke();
                     // After the content is marked as opening, the browse page replaces whatever
                     // is in the genre content container, using the fragment manager taken from
                     // the dependencies.
                     FragmentManager fragmentManager = (FragmentManager)((IntProvider)dependencies.childFragmentManager).invoke();
                     FragmentTransaction transaction = fragmentManager.beginTransaction();
                     Set repositoryEntries = RadioRepository.genreTags;
                     String genreKey = FontLoader.genreKey(genreId, subGenreId);
                     String subTitle = subGenreId >= 0 ? MessageFormatter.join(subGenreId, "Sub-genre ") : "Sub-genre";
                     String title = genreId >= 0 ? MessageFormatter.join(genreId, "Genre ") : "Genre";
                     String parentId = String.valueOf(genreId);
                     String childId = String.valueOf(subGenreId);
                     Fragment browseFragment = new Browse3RadioFragment();
                     // The ids are passed as strings, so an unknown genre arrives as the text -1.
                     browseFragment.setArguments(PodcastDomainMapper.buildSourceBundle(genreKey, subTitle, title, "genre", parentId, childId, null, null, sourceTab, sourceOffset, 256));
                     transaction.replace(R.id.genreContentContainer, browseFragment, null);
                     transaction.commit();
                  }
               }
         }

         onComplete.run(requestId);
      } else {
         // Tab fragment not ready yet: retry a bounded number of times.
         if (attempt >= 20) {
            // Once the last allowed attempt fails, the request is reported finished even though
            // nothing was opened.
            onComplete.run(requestId);
            return;
         }

         // The retry goes back through the scheduler with the attempt raised by one and every
         // other argument unchanged, and it reaches dispatchRetry after the retry delay.
         RadioMiniPlayerNavigationDispatchScheduler.scheduleRetry(handler, requestId, attempt + 1, logicalTab, target, primaryId, secondaryId, sourceTab, sourceOffset, dispatchRetry);
      }
   }
}
