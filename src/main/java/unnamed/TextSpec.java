package unnamed;

/**
 * The text of one cell of a local music row.
 */
public interface TextSpec {
}
