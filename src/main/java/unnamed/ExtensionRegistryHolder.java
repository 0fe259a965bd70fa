package unnamed;

public abstract class ExtensionRegistryHolder {
    // Null when the protobuf extension registry is not on the classpath.
    public static final Class EXTENSION_REGISTRY_CLASS;

    static {
        // Resolved by name once, at class init, so the class loads without that dependency.
        Class registryClass = null;
        try {
            registryClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        }
        catch(ClassNotFoundException ignored) {
        }
        EXTENSION_REGISTRY_CLASS = registryClass;
    }
}
