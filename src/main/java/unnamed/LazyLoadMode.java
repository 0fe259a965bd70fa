/*
 * Three lazy-load modes; declaration order fixes the ordinals as SYNCHRONIZED 0, PUBLICATION 1 and
 * NONE 2.
 */
package unnamed;

public enum LazyLoadMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    LazyLoadMode() {
    }
}
