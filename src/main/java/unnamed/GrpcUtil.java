package unnamed;

/**
 * Names shared by the gRPC calls' headers.
 */
public final class GrpcUtil {
    /** The content-type header's key. */
    public static final Key CONTENT_TYPE_KEY = new Key("content-type");

    private GrpcUtil() {
    }

    /** A header's key: its lower-case name. */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
