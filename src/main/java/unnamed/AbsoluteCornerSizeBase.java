package unnamed;

/**
 * Result of evaluating an expression: a value, or an error.
 */
public abstract class AbsoluteCornerSizeBase {
    public abstract LocalizedLabel getValue();

    public abstract boolean isError();

    public abstract boolean hasValue();
}
