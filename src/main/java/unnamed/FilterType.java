/*
 * Enumerates the kinds a filter can be, with FILTERTYPE_NOT_SET meaning none.
 */
package unnamed;

public enum FilterType {
    COMPOSITE_FILTER,
    FIELD_FILTER,
    UNARY_FILTER,
    FILTERTYPE_NOT_SET
}
