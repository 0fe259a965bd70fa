package unnamed;

/**
 * One of the two pools an ExecutorBundle holds; the bundle only keeps them.
 */
public interface PoolHandle {
}
