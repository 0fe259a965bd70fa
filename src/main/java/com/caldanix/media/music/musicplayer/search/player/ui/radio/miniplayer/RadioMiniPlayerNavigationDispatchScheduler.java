/*
 * Posts navigation dispatch calls onto a Handler after a short delay: 120 ms for the first try and
 * 180 ms for each retry. Both public entry points go through one private schedule method, which
 * wraps the arguments in a lambda that calls the dispatch action when the delay has passed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioMiniPlayerNavigationDispatchScheduler {
   @NotNull
   public static final RadioMiniPlayerNavigationDispatchScheduler INSTANCE = new RadioMiniPlayerNavigationDispatchScheduler();
   private static final long INITIAL_DISPATCH_DELAY_MS = 120L;
   private static final long RETRY_DISPATCH_DELAY_MS = 180L;

   private RadioMiniPlayerNavigationDispatchScheduler() {
   }

   /**
    * Every argument is captured in the posted lambda and nothing is ever cancelled here, so
    * dropping a stale attempt is left to the dispatch action, which receives the request id.
    */
   private final void schedule(Handler handler, long delayMs, int requestId, int attempt, int logicalTab, String target, String country, String genreIdOverride, String selectedTabRawOverride, int sourceOffset, RadioMiniPlayerNavigationDispatchAction dispatch) {
      handler.postDelayed(() -> {
         runDispatch(dispatch, requestId, attempt, logicalTab, target, country, genreIdOverride, selectedTabRawOverride, sourceOffset);
      }, delayMs);
   }

   /**
    * The first try is always attempt 0.
    */
   public static final void scheduleInitial(@NotNull Handler handler, int requestId, int logicalTab, @NotNull String target, @Nullable String country, @Nullable String genreIdOverride, @Nullable String selectedTabRawOverride, int sourceOffset, @NotNull RadioMiniPlayerNavigationDispatchAction dispatch) {
      INSTANCE.schedule(handler, 120L, requestId, 0, logicalTab, target, country, genreIdOverride, selectedTabRawOverride, sourceOffset, dispatch);
   }

   /**
    * The caller passes the attempt number already raised; the dispatcher, for example, passes
    * attempt + 1.
    */
   public static final void scheduleRetry(@NotNull Handler handler, int requestId, int attempt, int logicalTab, @NotNull String target, @Nullable String country, @Nullable String genreIdOverride, @Nullable String selectedTabRawOverride, int sourceOffset, @NotNull RadioMiniPlayerNavigationDispatchAction dispatch) {
      INSTANCE.schedule(handler, 180L, requestId, attempt, logicalTab, target, country, genreIdOverride, selectedTabRawOverride, sourceOffset, dispatch);
   }

   private static final void runDispatch(RadioMiniPlayerNavigationDispatchAction dispatch, int requestId, int attempt, int logicalTab, String target, String country, String genreIdOverride, String selectedTabRawOverride, int sourceOffset) {
      dispatch.dispatch(requestId, attempt, logicalTab, target, country, genreIdOverride, selectedTabRawOverride, sourceOffset);
   }
}
