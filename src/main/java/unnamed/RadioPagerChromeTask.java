/*
 * Runnable that calls one method of a radio pager chrome controller, chosen by the index given at
 * construction.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController;

public final class RadioPagerChromeTask implements Runnable {
   public final int index;
   public final RadioPagerChromeFragmentController controller;

   public RadioPagerChromeTask(RadioPagerChromeFragmentController controller, int index) {
      this.index = index;
      this.controller = controller;
   }

   @Override
   public void run() {
      int task = this.index;
      RadioPagerChromeFragmentController target = this.controller;
      // Several indices share a method: 5 and 9 update tab padding, 6 and 11 bind the tabs, 8 and
      // 10 update tab text colours, and 7 applies hosted chrome.
      switch (task) {
         case 0:
            target.applyEmbeddedSingleTabChrome();
            return;
         case 1:
            target.scheduleRadioBottomInsetRefresh();
            return;
         case 2:
            target.syncRadioTabVisibility();
            return;
         case 3:
            target.scheduleBottomInsetRefreshPasses();
            return;
         case 4:
            target.hideLegacyRadioMiniStrip();
            return;
         case 5:
            target.updateTabContentPadding();
            return;
         case 6:
            target.bindPagerTabs();
            return;
         case 7:
            target.applyHostedChromeIfNeeded();
            return;
         case 8:
            target.updateTabTextColors();
            return;
         case 9:
            target.updateTabContentPadding();
            return;
         case 10:
            target.updateTabTextColors();
            return;
         case 11:
            target.bindPagerTabs();
            return;
         // Any index outside 0 to 11, negatives included, also runs applyHostedChromeIfNeeded.
         default:
            target.applyHostedChromeIfNeeded();
            return;
      }
   }
}
