/*
 * Abstract base for player sources; it builds BaseSource with 0 and exposes DEFAULT_MODE as 0.
 */
package unnamed;

public abstract class AbstractPlayerSource extends BaseSource implements SourceContract {
    public static final int DEFAULT_MODE = 0;

    protected AbstractPlayerSource() {
        super(0);
    }
}
