package unnamed;

/**
 * Intent of the remote search: the results skeleton hides (FunctionReferenceAdapter 18, through
 * RemoteSearchHandler.sendEvent); the SkeletonVisibilityChanged event that PlayerReducer reads.
 */
public final class SkeletonHideEvent extends SkeletonVisibilityChanged implements CategoryAction {
    public static final SkeletonHideEvent INSTANCE = new SkeletonHideEvent();

    private SkeletonHideEvent() {
        this.visible = false;
    }
}
