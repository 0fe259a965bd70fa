package unnamed;

/**
 * The values of CodecInfo that CodecHelper and CodecManager read.
 */
public class CodecInfo {
    public boolean detachedSurfaceSupported;

    public String name;
}
