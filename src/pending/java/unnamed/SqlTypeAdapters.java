/*
 * Checks once, at class load, whether java.sql.Date exists; if it does, the three factories take
 * gson's SQL type factories, otherwise all three stay null and sqlSupported is false.
 */
package unnamed;

public abstract class SqlTypeAdapters {
    public static final boolean sqlSupported;
    public static ResponseFactory dateFactory;
    public static ResponseFactory timestampFactory;
    public static ResponseFactory timeFactory;

    static {
        boolean supported;
        try {
            // Class.forName throws ClassNotFoundException where the java.sql classes are absent.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException unused) {
            supported = false;
        }
        sqlSupported = supported;
        if (supported) {
            dateFactory = com.google.gson.internal.sql.a.c;
            timestampFactory = com.google.gson.internal.sql.a.d;
            timeFactory = com.google.gson.internal.sql.a.e;
        } else {
            dateFactory = null;
            timestampFactory = null;
            timeFactory = null;
        }
    }
}
