/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix adjusted for the display
 * rotation, tilted 90 degrees about X and expressed relative to the first reading. It also
 * extracts roll and passes both to the listeners.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationSensorListener implements SensorEventListener {
  /**
   * Stays false until the first event. After that, calibrationMatrix holds the inverse of the
   * first tilted reading.
   */
  public boolean calibrated;

  public final float[] rotationMatrix = new float[16];

  public final float[] tempMatrix = new float[16];

  public final float[] calibrationMatrix = new float[16];

  public final float[] orientation = new float[3];

  public final Display display;

  public final RotationListener[] listeners;

  public RotationSensorListener(Display display, RotationListener... listeners) {
    this.display = display;
    this.listeners = listeners;
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  public final void onSensorChanged(SensorEvent event) {
    float[] values = event.values;
    float[] rotation = this.rotationMatrix;
    SensorManager.getRotationMatrixFromVector(rotation, values);
    int displayRotation = this.display.getRotation();
    float[] temp = this.tempMatrix;
    // Display rotation 0 leaves the matrix unchanged. Values 1 to 3 each choose an axis pair, and
    // any other value goes to Checks.throwUnknownRotation.
    if (displayRotation != 0) {
      // Remap axes to match the current display rotation
      int axisX = 129;
      int axisY;
      if (displayRotation != 1) {
        axisY = 130;
        if (displayRotation != 2) {
          if (displayRotation != 3) {
            Checks.throwUnknownRotation();
            return;
          }
          axisX = 130;
          axisY = 1;
        }
      } else {
        axisY = 129;
        axisX = 2;
      }
      // remapCoordinateSystem needs separate input and output arrays, so the matrix is copied into
      // temp first.
      System.arraycopy(rotation, 0, temp, 0, temp.length);
      SensorManager.remapCoordinateSystem(temp, axisX, axisY, rotation);
    }
    // This remap writes only to temp and is used only to read roll, in radians, from
    // getOrientation.
    SensorManager.remapCoordinateSystem(rotation, 1, 131, temp);
    float[] orientation = this.orientation;
    SensorManager.getOrientation(temp, orientation);
    float roll = orientation[2];
    Matrix.rotateM(rotation, 0, 90.0F, 1.0F, 0.0F, 0.0F);
    float[] calibration = this.calibrationMatrix;
    if (!this.calibrated) {
      // Multiplying by this inverse makes the first event yield the identity matrix.
      Matrix.invertM(calibration, 0, rotation, 0);
      this.calibrated = true;
    }
    System.arraycopy(rotation, 0, temp, 0, temp.length);
    Matrix.multiplyMM(rotation, 0, temp, 0, calibration, 0);
    for (int i = 0; i < 2; i++)
      this.listeners[i].onRotationChanged(rotation, roll);
  }
}
