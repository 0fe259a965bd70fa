package unnamed;

/**
 * Shared property reference that reads Timestamp.seconds. get throws ClassCastException for any
 * other type.
 */
public final class SecondsProperty extends PropertyReferenceBase {

    public static final SecondsProperty INSTANCE = new SecondsProperty(
        Timestamp.class,
        "seconds",
        "getSeconds()J"
    );

    @Override
    public final Object get(Object o) {
        return ((Timestamp) o).seconds;
    }

    public SecondsProperty(Class owner, String name, String desc) {
        super(owner, name, desc);
    }
}
