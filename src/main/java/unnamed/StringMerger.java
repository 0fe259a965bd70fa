/*
 * Contract for combining two strings into a single result.
 */
package unnamed;

public interface StringMerger {
    String merge(String first, String second);
}
