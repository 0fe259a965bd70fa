/*
 * Lets an object report a size it computes as an int.
 */
package unnamed;

public interface ComputedSizeProvider {
    int computeSize();
}
