/*
 * A three-argument callback on the radio genre fragment, where mode picks one of two actions and
 * both return Unit. Mode 0 takes a RecyclerView, a position and a delay. It launches a
 * DelayedScrollTask coroutine in the tracker's scope, adds the job to the tracker's job set and
 * registers a completion handler built from the tracker and job. Any other mode takes a playlist
 * id, a name and a recently-played flag. If the binder's callback allows it, that mode pushes a
 * RadioPlaylistFragment into the genre container and opens the matching playlist.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.LinkedHashSet;

public final class GenreSelectionHandler implements Function3 {
   public final RadioGenreFragment viewModel;
   public final int mode;

   public GenreSelectionHandler(RadioGenreFragment viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int mode = this.mode;
      Unit result = Unit.INSTANCE;
      RadioGenreFragment viewModel = this.viewModel;
      switch (mode) {
         case 0: {
            RecyclerView recyclerView = (RecyclerView) first;
            int position = (Integer) second;
            long delayMillis = (Long) third;
            JobTracker lifecycleHelper = viewModel.dataBinder;
            // A null RecyclerView launches nothing, and Unit is still returned.
            if (recyclerView != null) {
               // The job is stored in jobs right after launch, so the tracker holds every running
               // scroll job.
               Job job = CoroutineLauncher.launch((CoroutineScope) ((RadioFragmentAction) lifecycleHelper.scopeProvider).invoke(), null, null,
                       new DelayedScrollTask(delayMillis, lifecycleHelper, recyclerView, position, null), 3);
               ((LinkedHashSet) lifecycleHelper.jobs).add(job);
               job.invokeOnCompletion(new MultiActionFunction(lifecycleHelper, job, 14));
            }
            return result;
         }
         default: {
            // These casts unbox, so a null or wrongly typed argument throws.
            long playlistId = (Long) first;
            String playlistName = (String) second;
            boolean recentlyPlayed = (Boolean) third;
            ConnectionManager binder = viewModel.scrollBinder;
            // The callback gets the argProvider's value. If it returns false, no fragment is
            // created and cleanupProvider is not called.
            if ((Boolean) ((RadioCallback) binder.callback).invoke(((IntProvider) binder.argProvider).invoke())) {
               RadioPlaylistFragment fragment = new RadioPlaylistFragment();
               FragmentManager fragmentManager = (FragmentManager) ((IntProvider) binder.fragmentManagerProvider).invoke();
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               // The transaction is pushed under the name playlist_library, so back navigation
               // pops the playlist screen.
               transaction.addToBackStack("playlist_library");
               transaction.replace(R.id.genreContentContainer, fragment, null);
               transaction.commit();
               // This runs the commit at once, so the fragment is attached before
               // openPlaylistDetail is called on it.
               fragmentManager.executePendingTransactions();
               // The recently-played flag wins over id and name, and opens the title Recently
               // Played with id -1.
               if (recentlyPlayed) {
                  AnalyticsLogger.logEvent(null, "radio_playlist_recent_opened");
                  fragment.openPlaylistDetail("Recently Played", -1L, true);
               } else if (playlistId > 0L && playlistName != null && playlistName.length() != 0) {
                  fragment.openPlaylistDetail(playlistName, playlistId, false);
               }

               ((IntProvider) binder.cleanupProvider).invoke();
            }
            return result;
         }
      }
   }
}
