package unnamed;

/**
 * The target that stands for the rows selected on the local music screen: what the selection
 * bar's play, shuffle, queue and add-to-playlist buttons act on. Playing it clears the selection
 * (PlayerUtils.clearSourceIfNone). There is one instance.
 */
public final class NoneTarget implements MediaTarget {
    public static final NoneTarget INSTANCE = new NoneTarget();

    private NoneTarget() {
    }

    @Override
    public String toString() {
        return "NoneTarget";
    }
}
