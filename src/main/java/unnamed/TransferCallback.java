package unnamed;

import android.media.MediaRouter2;

/**
 * The media router's transfer callback: kind 1 has its routing controller's owner read the device
 * info again whenever playback moves to another route or a route stops.
 */
public final class TransferCallback extends MediaRouter2.TransferCallback {
    public final int kind;
    public final PlaybackTransferController owner;

    public TransferCallback(int kind, PlaybackTransferController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTransfer(MediaRouter2.RoutingController oldController, MediaRouter2.RoutingController newController) {
        ((RoutingDefaults) this.owner.permissionLauncher).updateDeviceInfo(this.owner);
    }

    @Override
    public void onStop(MediaRouter2.RoutingController controller) {
        ((RoutingDefaults) this.owner.permissionLauncher).updateDeviceInfo(this.owner);
    }
}
