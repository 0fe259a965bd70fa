package unnamed;

/**
 * Intent of the remote search: the results skeleton shows (FunctionReferenceAdapter 19, through
 * RemoteSearchHandler.sendEvent); the SkeletonVisibilityChanged event that PlayerReducer reads.
 */
public final class SkeletonShowEvent extends SkeletonVisibilityChanged implements CategoryAction {
    public static final SkeletonShowEvent INSTANCE = new SkeletonShowEvent();

    private SkeletonShowEvent() {
        this.visible = true;
    }
}
