/*
 * Adapter exposing a RadioArtworkFragmentController through two provider interfaces. get forwards
 * to contentResolverFor and hasMetadata forwards to hasMetadataFor, each passing the stored
 * controller, so all results come from the controller.
 */
package unnamed;

import android.content.ContentResolver;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioContentResolverProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioStationMetadataAvailabilityProvider;

public final class RadioArtworkControllerProviders implements RadioStationMetadataAvailabilityProvider, RadioContentResolverProvider {
    /**
     * Controller passed to every forwarded call; it is not null-checked here.
     */
    public final RadioArtworkFragmentController controller;

    public RadioArtworkControllerProviders(RadioArtworkFragmentController radioArtworkFragmentController) {
        this.controller = radioArtworkFragmentController;
    }

    @Override
    public ContentResolver get() {
        return RadioArtworkFragmentController.contentResolverFor(this.controller);
    }

    @Override
    public boolean hasMetadata(String str) {
        return RadioArtworkFragmentController.hasMetadataFor(this.controller, str);
    }
}
