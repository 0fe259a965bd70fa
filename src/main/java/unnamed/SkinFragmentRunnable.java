/*
 * Runs one of three deferred SkinFragment steps on the given fragment.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;

public final class SkinFragmentRunnable implements Runnable {
   public final int step;

   public final SkinFragment fragment;

   public SkinFragmentRunnable(SkinFragment fragment, int step) {
      this.step = step;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Step 0 runs the update and step 1 the refresh; any other value runs the cleanup.
      switch(this.step) {
         case 0:
            SkinFragment.runDeferredUpdate(this.fragment);
            return;
         case 1:
            SkinFragment.runDeferredRefresh(this.fragment);
            return;
         default:
            SkinFragment.runDeferredCleanup(this.fragment);
      }
   }
}
