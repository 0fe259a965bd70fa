/*
 * Two-argument operation that combines two objects into one result.
 */
package unnamed;

public interface BinaryOperation {

    Object apply2(Object first, Object second);
}
