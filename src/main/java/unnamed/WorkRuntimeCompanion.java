package unnamed;

/**
 * Work-runtime copy: the companion of WorkRuntime; MusicUtils reads its single instance while it
 * builds the runtime.
 */
public final class WorkRuntimeCompanion {
    public static final WorkRuntimeCompanion INSTANCE = new WorkRuntimeCompanion();

    private WorkRuntimeCompanion() {
    }
}
