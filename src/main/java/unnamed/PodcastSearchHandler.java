/*
 * Serves podcast search requests. launchSearch cancels the job held in activeJob, launches a
 * PodcastSearchCoroutine in the stored scope and context, and keeps the new job for the next call.
 * searchPodcastsLocally queries a PodcastStationResolver on the calling thread and logs failures
 * and timing. It then hands the rows to buildSearchResults, which maps them into keyed entries,
 * drops duplicates and filters them through a blacklist. matchesSelection checks a query against
 * the current browse and search state.
 */
package unnamed;

import kotlin.sequences.FilteringSequence;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PodcastSearchHandler {
   public final CoroutineScope scope;
   public final CoroutineContext coroutineContext;
   public final BrowseSourceFactory sourceFactory;
   public final StationFunctionAdapter adapter;
   public final Context appContext;
   public Job activeJob;
   public Job timerHandle;

   public PodcastSearchHandler(Context context, CoroutineScope scope, CoroutineContext coroutineContext, BrowseSourceFactory sourceFactory, StationFunctionAdapter adapter) {
      this.scope = scope;
      this.coroutineContext = coroutineContext;
      this.sourceFactory = sourceFactory;
      this.adapter = adapter;
      // Only the application context is kept, not the context object passed in, and both search
      // paths build their helpers from it.
      this.appContext = context.getApplicationContext();
   }

   /**
    * The key is the prefix plus a slug of the query: lowercased with the US locale, with runs of
    * non-alphanumerics turned into underscores. "Rock & Roll" becomes "rock_roll". The label stays
    * "query" when StringsKt.isBlank holds for the slug.
    */
   public final List buildSearchResults(String query, String prefix, String source, List items) {
      Locale locale = Locale.US;
      String normalized = AppUtils2.toLowerCaseLocale(locale, query, locale);
      normalized = CommonUtils2.replaceRegex("[^a-z0-9]+", normalized, "_");
      // Underscores are trimmed before the 48-character cut, so a longer slug may end in an
      // underscore. For example "--Jazz--" becomes "_jazz_" and then "jazz".
      String slug = StringsKt.take(StringsKt.trim(normalized, '_'), 48);
      String label = "query";
      if (!StringsKt.isBlank(slug)) {
         label = slug;
      }

      String key = AppUtils2.concatThree(prefix, ":", label);
      // Items are mapped by StationMapper with the key and source, and nulls are dropped.
      // Duplicates under the RadioQueryTask(0) selector are then removed, keeping the first
      // occurrence. Finally, items for which the TaskDispatcher3 predicate over a new
      // RadioBlacklist holds are removed. The lazy sequence runs once, in toList.
      return SequencesKt.toList(SequencesKt.filterNot(SequencesKt.distinctBy(SequencesKt.mapIndexedNotNull(CollectionsKt.asSequence((Iterable) items), new StationMapper(key, source)), new RadioQueryTask(0)), new TaskDispatcher3(0, new RadioBlacklist(Objects.requireNonNull(this.appContext)))));
   }

   public final boolean matchesSelection(String query) {
      // Reads a fresh state on each call. The search query is compared with areEqual, which also
      // accepts null on either side.
      SearchViewState state = (SearchViewState) this.sourceFactory.invoke();
      boolean matches;
      if (state.browseState.query.equals(query) && Intrinsics.areEqual(state.searchState.query, query)) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   public final void launchSearch(String query, String requestId, Set globalContentIds, String contentId) {
      // The previous job is cancelled before its handle is overwritten by the new launch.
      Job job = this.activeJob;
      if (job != null) {
         job.cancel(null);
      }

      // The coroutine receives this handler, query, requestId, contentId and globalContentIds.
      this.activeJob = BuildersKt.launch(this.scope, this.coroutineContext, CoroutineStart.DEFAULT, (Function2) new PodcastSearchCoroutine(this, query, requestId, contentId, globalContentIds));
   }

   public final List searchPodcastsLocally(int limit, String query, String primaryFilter, String secondaryFilter) {
      // Failures never reach the caller. Any throwable is wrapped in Result.Failure, logged as a warning, and
      // replaced by EmptyList.INSTANCE before results are built. The elapsed time covers both the query and the
      // mapping.
      long startedAt = System.currentTimeMillis();
      Object outcome;
      try {
         // A new resolver is built on every call.
         outcome = (new PodcastStationResolver(Objects.requireNonNull(this.appContext))).searchPodcasts(limit, query, primaryFilter, secondaryFilter);
      } catch (Throwable error) {
         outcome = new kotlin.Result.Failure(error);
      }

      Throwable failure = ResultFailureExtractor.exceptionOrNull(outcome);
      if (failure != null) {
         AppLog.w("PodcastBrowseSearchRequestHandler", AppUtils2.concatWithInt(limit, "local podcast search failed query=", query, " limit="), failure);
      }

      // On failure the empty list is used, so a failed query still logs a load line with items=0.
      List results = this.buildSearchResults(query, "podcast_local_search", "podcast_local_search_v1", (List) (outcome instanceof kotlin.Result.Failure ? EmptyList.INSTANCE : outcome));
      int count = results.size();
      StringBuilder message = new StringBuilder();
      message.append("local podcast search loaded query=");
      message.append(query);
      message.append(" limit=");
      message.append(limit);
      message.append(" items=");
      message.append(count);
      message.append(" elapsedMs=");
      message.append(System.currentTimeMillis() - startedAt);
      AppLog.d("PodcastBrowseSearchRequestHandler", message.toString());
      return results;
   }
}
