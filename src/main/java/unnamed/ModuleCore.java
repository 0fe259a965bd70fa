package unnamed;

/**
 * The default core a ModuleBuilder makes when none is supplied: it keeps the settings it was
 * given: the context or clock, the pool and the policy.
 */
public final class ModuleCore {
    /** The settings this core was made from. */
    public final QueryParams params;

    public ModuleCore(QueryParams params) {
        this.params = params;
    }
}
