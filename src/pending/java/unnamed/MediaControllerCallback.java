/*
 * Media controller listener that keeps a route controller dialog in step with the session. New
 * metadata updates the dialog's description, artwork and layout, and a destroyed session detaches
 * the dialog from its controller.
 */
package unnamed;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

public final class MediaControllerCallback extends MediaControllerCompat.Callback {
    public final RouteControllerDialog owner;

    public MediaControllerCallback(RouteControllerDialog routeControllerDialog) {
        super();
        this.owner = routeControllerDialog;
    }

    @Override // android.support.v4.media.session.MediaControllerCompat.Callback
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        // Null metadata clears the description rather than keeping the old one.
        MediaDescriptionCompat description = mediaMetadataCompat == null ? null : mediaMetadataCompat.getDescription();
        RouteControllerDialog routeControllerDialog = this.owner;
        routeControllerDialog.mediaDescription = description;
        // The description is stored before the artwork and layout refresh run.
        routeControllerDialog.updateArtwork();
        routeControllerDialog.updateLayout();
    }

    @Override // android.support.v4.media.session.MediaControllerCompat.Callback
    public final void onSessionDestroyed() {
        RouteControllerDialog routeControllerDialog = this.owner;
        MediaControllerCompat mediaControllerCompat = routeControllerDialog.mediaController;
        // Skips when the controller is already gone, so a repeated destroy call does nothing.
        if (mediaControllerCompat != null) {
            // Unregisters the dialog's own stored callback, then drops the controller reference.
            mediaControllerCompat.unregisterCallback(routeControllerDialog.controllerCallback);
            routeControllerDialog.mediaController = null;
        }
    }
}
