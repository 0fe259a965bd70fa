/*
 * Abstract callback that receives a VolumeProviderCompat through onVolumeChanged.
 */
package unnamed;

public abstract class VolumeChangeListener {
    public abstract void onVolumeChanged(androidx.media.VolumeProviderCompat session);
}
