package unnamed;

/**
 * The values of AudioRendererHost that VersionCompat reads.
 */
public class AudioRendererHost {
    public MutableStateHolder eventDispatcher;
}
