package unnamed;

/**
 * A reference to a property of a class, read from a receiver with get; invoking it reads it too,
 * as a Kotlin property reference does.
 */
public abstract class PropertyReferenceBase implements kotlin.jvm.functions.Function1 {
    public final Class owner;
    public final String name;
    public final String signature;

    public PropertyReferenceBase(Class owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /** The property's value on receiver. */
    public abstract Object get(Object receiver);

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public String toString() {
        return "property " + name;
    }
}
