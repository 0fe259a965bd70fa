/*
 * Single property reference that reads Timestamp's nanoseconds field. get casts its argument to
 * Timestamp and returns the field boxed, so any other argument type throws ClassCastException.
 */
package unnamed;

public final class NanosecondsProperty extends PropertyReferenceBase {
    public static final NanosecondsProperty INSTANCE = new NanosecondsProperty(
            Timestamp.class,
            "nanoseconds",
            "getNanoseconds()I");

    @Override
    public final Object get(Object obj) {
        return ((Timestamp) obj).nanoseconds;
    }

    public NanosecondsProperty(
            Class<?> clazz,
            String memberName,
            String signature) {
        super(clazz, memberName, signature);
    }
}
