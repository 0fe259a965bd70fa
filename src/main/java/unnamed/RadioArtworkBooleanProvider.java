/*
 * Answers each get() by asking RadioArtworkFragmentController.isLookupAllowed() again; nothing is
 * stored, so each answer follows the controller's state at that moment.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

public final class RadioArtworkBooleanProvider implements RadioBooleanProvider {
   @Override
   public final boolean get() {
      return RadioArtworkFragmentController.isLookupAllowed();
   }
}
