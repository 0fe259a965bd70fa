/*
 * Names which scroll edges apply: none, the start, the end, or both.
 */
package unnamed;

public enum ScrollEdge {
    NONE,
    START,
    END,
    BOTH
}
