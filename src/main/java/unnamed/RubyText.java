package unnamed;

/**
 * The emphasis marks of a TTML text style, which a style inherits from its parent when unset.
 */
public final class RubyText {
}
