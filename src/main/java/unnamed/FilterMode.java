/*
 * A two-valued mode that selects between include and exclude.
 */
package unnamed;

public enum FilterMode {
    INCLUDE,
    EXCLUDE,
    ;

    FilterMode() {
    }
}
