package unnamed;

/**
 * The values of ChipRestored that PlayerReducer reads.
 */
public class ChipRestored {
    public CategoryKind kind;

    public ChipState selection;
}
