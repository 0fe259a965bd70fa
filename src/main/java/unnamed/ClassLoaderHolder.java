/*
 * Holds a zero constant; class initialization fetches and discards its class loader.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        ClassLoaderHolder.class.getClassLoader();
    }
}
