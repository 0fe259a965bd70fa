/*
 * Supplies values from a Browse3RadioFragment on demand. The caseIndex fixed at construction
 * decides what invoke returns. Indices 0 to 4 return a single fragment field or state, read when
 * invoke runs. Any other index builds a new SourceSwitchBindings that wires the source-switch flow
 * to references bound to the fragment and to its presenter, browse view model, message presenter
 * and renderer. Receivers are fetched on each call, so every default-branch call yields a fresh
 * bindings object tied to the objects current at that moment.
 */
package unnamed;

public final class RadioSourceSwitchBinder implements ZeroArgAction {
   public final int caseIndex;

   public final Browse3RadioFragment owner;

   public RadioSourceSwitchBinder(Browse3RadioFragment owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Each index returns a fresh read, never a cached value. For example, index 2 returns
      // whatever listHolder holds at call time, and that may be null if the fragment has not set
      // it.
      switch(this.caseIndex) {
         case 0:
            return this.owner.recyclerView;
         case 1:
            return this.owner.adapterHolder;
         case 2:
            return this.owner.listHolder;
         case 3:
            // Screen width in dp, taken from the current configuration and returned as a boxed
            // Integer, so calls after a rotation or resize see the new width.
            return this.owner.getResources().getConfiguration().screenWidthDp;
         case 4:
            // Returns the fragment's attached state as a boxed Boolean.
            return this.owner.isAdded();
         // Every index above 4, and any negative index, lands here and builds a new bindings
         // object.
         default: {
            Browse3RadioFragment fragment;
            // The renderer Lazy is read twice below. Kotlin's Lazy returns the same instance once
            // initialized, so both renderer references share one renderer.
            kotlin.Lazy rendererLazy;
            // The arguments are positional, so reordering one shifts every later slot.
            // getPresenter, getBrowseViewModel and getMessagePresenter are called anew for each
            // reference, and each reference binds the object returned at that moment.
            return new SourceSwitchBindings(
                  new BrowseFragmentLambda(fragment = this.owner, 1),
                  new BrowseFragmentLambda(fragment, 2),
                  new ReceiverFunction2(0, fragment.getBrowseCategories(), BrowseCategories.class, "currentSourceKey",
                        "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 22),
                  new BinaryFunctionReference(2, fragment.getPresenter(), Browse3Presenter.class, "applySourceSwitchTimeoutResult",
                        "applySourceSwitchTimeoutResult(Lcom/privelor/jukebox/browse3/ui/RadioSourceSwitchTimeoutResult;I)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSourceSwitchTimeoutDecision;",
                        0, 2),
                  new AnalyticsSink(1, fragment.getPresenter(), Browse3Presenter.class, "applySourceSwitchProbeResult",
                        "applySourceSwitchProbeResult(Lcom/privelor/jukebox/browse3/ui/RadioSourceSwitchProbeResult;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSourceSwitchProbeAction;",
                        0, 18),
                  new PlayerStateDispatcher(3, fragment.getPresenter(), Browse3Presenter.class, "applyRecommendedNetworkLoadResult",
                        "applyRecommendedNetworkLoadResult(Lcom/privelor/jukebox/browse3/ui/RadioRecommendedNetworkLoadResult;ZLjava/lang/String;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioRecommendedNetworkLoadAction;",
                        0, 16),
                  new AnalyticsSink(1, (RadioRenderer) (rendererLazy = fragment.rendererLazy).getValue(), RadioRenderer.class, "renderTimeoutDecision",
                        "renderTimeoutDecision(Lcom/privelor/jukebox/browse3/ui/Browse3RadioSourceSwitchTimeoutDecision;)V",
                        0, 19),
                  new BinaryFunctionReference(2, (RadioRenderer) rendererLazy.getValue(), RadioRenderer.class, "renderProbeResult",
                        "renderProbeResult(Lcom/privelor/jukebox/browse3/ui/RadioSourceSwitchProbeResult;Lcom/privelor/jukebox/browse3/ui/Browse3RadioSourceSwitchProbeAction;)V",
                        0, 3),
                  new ReceiverFunction2(0, fragment.getPresenter(), Browse3Presenter.class, "clearSourceSwitchErrors", "clearSourceSwitchErrors()V", 0,
                        23),
                  new ReceiverFunction(0, fragment.getPresenter(), Browse3Presenter.class, "resetSourceSwitchState", "resetSourceSwitchState(Z)V", 0, 2),
                  new AnalyticsSink(1, fragment.getPresenter(), Browse3Presenter.class, "requestRecommendedFromNetwork",
                        "requestRecommendedFromNetwork(Lcom/privelor/jukebox/browse3/BrowseSourceKey$RadioRecommended;)V",
                        0, 16),
                  new ReceiverFunction2(0, fragment.getBrowseViewModel(), BrowseViewModel.class, "reloadCurrentSourceFromCache",
                        "reloadCurrentSourceFromCache()V", 0, 17),
                  new ReceiverFunction2(0, fragment.getBrowseViewModel(), BrowseViewModel.class, "refresh", "refresh()V", 0, 18),
                  new Consumer3(fragment, 23),
                  new ReceiverFunction2(0, fragment.getMessagePresenter(), MessagePresenter.class, "hide", "hide()V", 0, 19),
                  new BinaryFunctionReference(2, fragment.getMessagePresenter(), MessagePresenter.class, "showNow",
                        "showNow(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 1),
                  new ReceiverFunction2(0, fragment, Browse3RadioFragment.class, "currentRowsAwareEmptyMessage",
                        "currentRowsAwareEmptyMessage()Ljava/lang/String;", 0, 20),
                  new ReceiverFunction2(0, fragment, Browse3RadioFragment.class, "currentRowsAwareEmptyAction",
                        "currentRowsAwareEmptyAction()Lkotlin/jvm/functions/Function0;", 0, 21),
                  new NoOpAction(0),
                  new AnalyticsSink(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 17));
         }
      }
   }
}
