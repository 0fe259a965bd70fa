package unnamed;

/**
 * Shared property reference that reads EpochTime.seconds. get throws ClassCastException for any
 * other type.
 */
public final class SecondsProperty extends PropertyReferenceBase {

    public static final SecondsProperty INSTANCE = new SecondsProperty(
        EpochTime.class,
        "seconds",
        "getSeconds()J"
    );

    @Override
    public final Object get(Object o) {
        return ((EpochTime) o).seconds;
    }

    public SecondsProperty(Class owner, String name, String desc) {
        super(owner, name, desc);
    }
}
