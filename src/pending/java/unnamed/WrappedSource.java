package unnamed;

/**
 * The run of a widget whose dimension ReadOnlyWrapper depends on.
 */
public abstract class WrappedSource extends ParentScope {
}
