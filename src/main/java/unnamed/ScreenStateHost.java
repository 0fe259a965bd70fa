package unnamed;

/** The screen whose two collectors SuspendBlocks kind 7 launches. No code of the program builds that kind or this host. */
public final class ScreenStateHost {
}
