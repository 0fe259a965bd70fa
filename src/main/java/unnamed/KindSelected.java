package unnamed;

/**
 * The values of KindSelected that PlayerReducer reads.
 */
public class KindSelected {
    public CategoryKind kind;
}
