package unnamed;

/**
 * The values of SkeletonVisibilityChanged that PlayerReducer reads.
 */
public class SkeletonVisibilityChanged {
    public boolean visible;
}
