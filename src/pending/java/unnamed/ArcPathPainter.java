/*
 * Begins an arc on the target with the scaled size, size times factor, and angles 180 and 90, then
 * a line to (scaled, 0); for example, size 10 and factor 0.5 end at (5, 0).
 */
package unnamed;

public final class ArcPathPainter extends StationPlaybackUtils {
    @Override
    public final void setVolume(final AudioTarget target, final float factor, final float size) {
      float scaled = size * factor;
      target.beginArc(scaled, 180.0F, 90.0F);
      double sin = Math.sin(Math.toRadians(90.0));
      double length = scaled;
      // sin 90° is 1 and sin 0° is 0, so the end point is (scaled, 0).
      target.lineTo((float) (sin * length), (float) (Math.sin(Math.toRadians(0.0)) * length));
    }
}
