/*
 * Zero-argument factory for the podcast browse screen whose kind picks the action. Kind 0 builds a
 * panel controller wired to the resolver's panel state and to function adapters bound to the
 * resolver and its catalog repository, handing it a kind-1 factory of this class as a callback.
 * Any other kind resets the resolver's source to its default and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

public final class PodcastBrowseFactory implements ZeroArgAction {
   public final int kind;
   public final EmptyMessageResolver presenter;

   public PodcastBrowseFactory(EmptyMessageResolver presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            EmptyMessageResolver view = this.presenter;
            // The panel state supplies the clear, loading and result-count callbacks and the
            // context provider used for the retry label.
            PanelState panel = view.contextProvider;
            // The retry label is read once while the controller is built and passed as a plain
            // string, and the context provider must return a Context or the cast fails.
            return new PodcastPanelController(
               panel.onClear,
               new ReceiverFunction(0, view.catalogRepository, BrowseViewModel2.class, "clearKnownLocalEmptySource", "clearKnownLocalEmptySource()V", 0, 28 ),
               new PodcastBrowseFactory( view, 1 ),
               panel.setLoadingState,
               new ReceiverFunction(0, view, EmptyMessageResolver.class, "hideLoading", "hideLoading()V", 0, 29 ),
               new CatalogSource(0, view, EmptyMessageResolver.class, "clearPanelMessage", "clearPanelMessage()V", 0, 0 ),
               new CatalogSource(0, view, EmptyMessageResolver.class, "hideStatePanel", "hideStatePanel()V", 0, 1 ),
               new DispatchingFunction(2, view, EmptyMessageResolver.class, "showStatePanelNow", "showStatePanelNow(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 15 ),
               new DispatchingFunction(2, view, EmptyMessageResolver.class, "showStatePanelAfterDelay", "showStatePanelAfterDelay(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 16 ),
               new PodcastBrowseFunction(1, view, EmptyMessageResolver.class, "emptyMessageForSource", "emptyMessageForSource(Lcom/example/jukebox/browse3/BrowseSourceKey;)Ljava/lang/String;", 0, 28 ),
               new PodcastBrowseFunction(1, view, EmptyMessageResolver.class, "emptyActionForSource", "emptyActionForSource(Lcom/example/jukebox/browse3/BrowseSourceKey;)Lkotlin/jvm/functions/Function0;", 0, 29 ),
               new PodcastBrowseFunction(1, view, EmptyMessageResolver.class, "emptyMessageForPersonalSource", "emptyMessageForPersonalSource(Lcom/example/jukebox/browse3/podcast/PodcastPersonalSource;)Ljava/lang/String;", 0, 27 ),
               Objects.requireNonNull(((Context) panel.context.invoke()).getString(R.string.browse_tap_to_retry )),
               panel.onResultCount,
               new PodcastEmptyStateBinder(1, view),
               new MultiFunction( 8 )
            );
         default:
            // This is the path the controller reaches through the kind-1 factory handed to it in
            // kind 0, so invoking that callback performs this reset.
            EmptyMessageResolver.resetSourceToDefault(this.presenter, null, 3);
            return Unit.INSTANCE;
      }
   }
}
