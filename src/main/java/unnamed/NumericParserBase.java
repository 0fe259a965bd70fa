package unnamed;

/**
 * Base of the number literal parsers.
 */
public abstract class NumericParserBase {
}
