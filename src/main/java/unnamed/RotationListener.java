package unnamed;

/**
 * Told of the device's rotation: a rotation matrix and the roll in degrees.
 */
public interface RotationListener {
    void onRotationChanged(float[] rotation, float roll);
}
