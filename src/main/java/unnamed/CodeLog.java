package unnamed;

/**
 * The values of CodeLog that TypedHolder reads.
 */
public class CodeLog {
    public Object entries;
}
