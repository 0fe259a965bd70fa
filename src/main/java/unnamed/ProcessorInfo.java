/*
 * Reads the JVM's available processor count once, at class initialization.
 */
package unnamed;

public abstract class ProcessorInfo {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
