package unnamed;

/**
 * LOCAL is declared first, so its ordinal is 0 and GLOBAL's is 1.
 */
public enum Scope implements SourceChoice {
    LOCAL,
    GLOBAL;

    Scope() {
    }
}
