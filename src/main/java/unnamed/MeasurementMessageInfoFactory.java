package unnamed;

/**
 * Tells whether a generated message class of the measurement copy is supported and makes its
 * message info.
 */
public interface MeasurementMessageInfoFactory {
    boolean isSupported(Class type);

    Object messageInfoFor(Class type);
}
