/*
 * Builds, on demand, the helpers and state reads a browse view model needs, with an int kind
 * picking what invoke() returns. Kinds 0 to 3 create controllers wired back to the same view
 * model, each given another factory of this class (kinds 4 to 7) as a lazy state reader and a
 * function adapter that forwards intents or view events. Kinds 4, 5 and 7, and any other value,
 * return the store's current state; kind 6 returns only the current search source key.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BrowseSourceFactory implements ZeroArgAction {
   public final int kind;
   public final BrowseViewModel2 presenter;

   public BrowseSourceFactory(BrowseViewModel2 presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            BrowseViewModel2 searchModel = this.presenter;
            // The search controller gets a kind-5 factory, so it reads the current state each time
            // it invokes it instead of a snapshot taken now.
            return new SearchController(
               new BrowseSourceFactory(searchModel, 5),
               new StationFunctionAdapter(1, searchModel, BrowseViewModel2.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/podcast/PodcastBrowseIntent;)V", 0, 0),
               new CatalogSource(0, searchModel, BrowseViewModel2.class, "isRemoteSearchNetworkEnabled", "isRemoteSearchNetworkEnabled()Z", 0, 2)
            );
         case 1:
            BrowseViewModel2 handlerModel = this.presenter;
            // kinds 1–3 hand on the view model's application context (source).
            Context handlerSource = Objects.requireNonNull(handlerModel.source);
            return new PodcastSearchHandler(
               handlerSource,
               MediaUtils3.getViewModelScope(handlerModel),
               handlerModel.dependencies.repository,
               new BrowseSourceFactory(handlerModel, 7),
               new StationFunctionAdapter(1, handlerModel, BrowseViewModel2.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/podcast/PodcastBrowseIntent;)V", 0, 1)
            );
         case 2:
            BrowseViewModel2 runnerModel = this.presenter;
            // requireNonNull throws NullPointerException if the view model's source is still null,
            // so these handlers can only be built after the source is set.
            Context runnerSource = Objects.requireNonNull(runnerModel.source);
            return new CoroutineRunner(
               runnerSource, MediaUtils3.getViewModelScope(runnerModel), runnerModel.dependencies.repository, runnerModel.cache, runnerModel.query, new BrowseSourceFactory(runnerModel, 4),
               new StationFunctionAdapter(1, runnerModel, BrowseViewModel2.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/podcast/PodcastBrowseIntent;)V", 0, 2)
            );
         case 3:
            BrowseViewModel2 loaderModel = this.presenter;
            return new PersonalSourceLoader(
               Objects.requireNonNull(loaderModel.source),
               MediaUtils3.getViewModelScope(loaderModel),
               loaderModel.dependencies.repository,
               new BrowseSourceFactory(loaderModel, 6),
               new DispatchingFunction(2, loaderModel.viewEvents, MutableSharedFlow.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 17)
            );
         case 4:
            return this.presenter.stateStore.current();
         case 5:
            return this.presenter.stateStore.current();
         case 6:
            // Reads through searchState, so a null current state or search state throws
            // NullPointerException here.
            return this.presenter.stateStore.current().searchState.sourceKey;
         default:
            return this.presenter.stateStore.current();
      }
   }
}
