package unnamed;

/**
 * The SizeTransform contract that AppUtils4 calls: only those members.
 */
public interface SizeTransform {
}
