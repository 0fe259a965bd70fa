package unnamed;

public abstract class VolumeChangeListener {
    public abstract void onVolumeChanged(MediaSession2 session);
}
