/*
 * Two-valued switch that says whether to ignore or apply something.
 */
package unnamed;

public enum ApplyPolicy {
    Ignore,
    Apply;

    private ApplyPolicy() {
    }
}
