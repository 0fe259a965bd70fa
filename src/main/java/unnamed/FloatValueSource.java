package unnamed;

/**
 * Contract for testing a float, reading a float value and resetting.
 */
public interface FloatValueSource {
    boolean isAccepted(float v);

    float getValue();

    void reset();
}
