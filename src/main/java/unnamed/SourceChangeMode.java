/*
 * Three source-change modes, declared in the order Ignore, Clear, Search, which fixes their
 * ordinals.
 */
package unnamed;

public enum SourceChangeMode {
    Ignore,
    Clear,
    Search;

    private SourceChangeMode() {
    }
}
