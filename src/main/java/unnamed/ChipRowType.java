package unnamed;

/**
 * The chip rows of the radio browse filter bar, top to bottom; rows, their scroll positions and
 * their saved offsets are keyed by it.
 */
public enum ChipRowType {
    Market,
    Source,
    Category,
    Mood,
    SubCategory
}
