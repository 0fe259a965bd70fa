package unnamed;

/** The screen whose two collectors SuspendBlocks kind default launches. No code of the program builds that kind or this host. */
public final class PanelStateHost {
}
