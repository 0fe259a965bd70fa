package unnamed;

/**
 * The values of VideoFrameProcessor that SettingsChangeObserver reads.
 */
public class VideoFrameProcessor {
    public Object audioSettings;

    public Object context;

    public Object routedDevice;
}
