package unnamed;

/**
 * The audio output a ModuleBuilder builds, with the settings the builder collected.
 */
public final class BuiltModule {
    public final ModuleBuilder builder;

    public BuiltModule(ModuleBuilder builder) {
        this.builder = builder;
    }
}
