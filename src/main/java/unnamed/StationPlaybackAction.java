/*
 * Zero-argument action that launches one of two station coroutines on the view model's job holder,
 * chosen by variant. Variant 0 cancels the holder's replaceJob and launches a StationCoroutine
 * over target and current with last argument 1; any other variant cancels playJob and launches one
 * over current and next with last argument 0. The new job is stored back in the slot it replaced,
 * and invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;
import com.privelor.jukebox.model.Station;

public final class StationPlaybackAction implements ZeroArgAction {

   public final StationMenuRequest request;
   public final int variant;
   public final PodcastActions orchestrator;

   public StationPlaybackAction(PodcastActions orchestrator, StationMenuRequest request, int variant) {
      this.variant = variant;
      this.orchestrator = orchestrator;
      this.request = request;
   }

   @Override
   public Object invoke() {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      StationMenuRequest r = this.request;
      PodcastActions s = this.orchestrator;

      BrowseViewModel2 p;
      StationJobHolder c;
      boolean replaceQueue;
      Station current;
      switch (variant) {
         case 0:
            p = s.viewModel;
            replaceQueue = r.replaceQueue;
            current = r.currentStation;
            Station target = r.targetStation;
            c = p.getJobHolder();
            // Cancelling the earlier job first means each slot tracks at most one job, and a new
            // request supersedes a running one.
            kotlinx.coroutines.Job job = c.replaceJob;
            if (job != null) {
               job.cancel(null);
            }
            // Argument order differs between branches: target comes before current here, while the
            // default branch passes current before next.
            StationCoroutine favoriteTask = new StationCoroutine(c, replaceQueue, target, current, 1);
            c.replaceJob = Coroutines.launch(c.scope, null, null, (scope, continuation) -> favoriteTask.run((kotlin.coroutines.Continuation) continuation), 3);
            break;
         default:
            p = s.viewModel;
            replaceQueue = r.replaceQueue;
            current = r.currentStation;
            Station next = r.nextStation;
            c = p.getJobHolder();
            kotlinx.coroutines.Job playJob = c.playJob;
            if (playJob != null) {
               playJob.cancel(null);
            }
            StationCoroutine infoTask = new StationCoroutine(c, replaceQueue, current, next, 0);
            c.playJob = Coroutines.launch(c.scope, null, null, (scope, continuation) -> infoTask.run((kotlin.coroutines.Continuation) continuation), 3);
      }

      return unit;
   }
}
