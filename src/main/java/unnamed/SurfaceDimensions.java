package unnamed;

/**
 * The SurfaceDimensions contract that PlayerStateSnapshot calls: only those members.
 */
public interface SurfaceDimensions {
}
