package unnamed;

/**
 * The default core a ModuleBuilder makes when none is supplied: it keeps the builder's settings,
 * with the pool the builder filled in.
 */
public final class ModuleCore {
    /** The builder whose settings this core was made from. */
    public final ModuleBuilder params;

    public ModuleCore(ModuleBuilder params) {
        this.params = params;
    }
}
