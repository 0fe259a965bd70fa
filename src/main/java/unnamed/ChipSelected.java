package unnamed;

/**
 * The values of ChipSelected that PlayerReducer reads.
 */
public class ChipSelected {
    public CategoryKind kind;

    public Browse3RadioSourceChipSelection selection;
}
