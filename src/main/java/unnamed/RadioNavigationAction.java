/*
 * A Runnable that opens one radio screen on the controller, chosen by the index captured at
 * construction. 0 opens the equalizer, 1 search, 2 recordings and 3 home; any other value opens
 * the legacy favorites screen.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController;

public final class RadioNavigationAction implements Runnable {

   public final int tabIndex;
   public final RadioNavigationFragmentController controller;

   public RadioNavigationAction(RadioNavigationFragmentController radioNavigationFragmentController, int index) {
      this.tabIndex = index;
      this.controller = radioNavigationFragmentController;
   }

   @Override
   public final void run() {
      // Both fields are final, so repeated runs always open the same screen.
      int tabIndex = this.tabIndex;
      RadioNavigationFragmentController controller = this.controller;
      switch (tabIndex) {
         case 0:
            controller.openEqualizer();
            break;
         case 1:
            controller.openRadioSearch();
            break;
         case 2:
            controller.openRecordings();
            break;
         case 3:
            controller.openHome();
            break;
         default:
            controller.openRadioFavoritesLegacy();
            break;
      }
   }
}
