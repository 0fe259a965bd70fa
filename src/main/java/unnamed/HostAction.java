package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A step of a loading indicator bound to its host screen.
 */
public abstract class HostAction implements Function0 {
    public final LoadingHost host;

    protected HostAction(LoadingHost host) {
        this.host = host;
    }
}
