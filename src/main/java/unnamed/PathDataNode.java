/*
 * Holds one command of SVG-style path data as a command letter plus its float parameters. It
 * parses path strings through androidx's PathParser into this type, and checks whether two node
 * lists can morph into each other. It also draws one elliptical arc as a run of cubic Bezier
 * curves appended to an android Path.
 */
package unnamed;

import android.graphics.Path;

public final class PathDataNode {
    public char type;
    public final float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode source) {
        this.type = source.type;
        float[] sourceParams = source.params;
        // Copies the array rather than sharing it, so later edits to either node's parameters do
        // not reach the other.
        this.params = java.util.Arrays.copyOf(sourceParams, sourceParams.length);
    }

    /** The nodes of SVG path data, parsed by androidx's PathParser; null for null data. */
    public static PathDataNode[] createNodesFromPathData(String pathData) {
        androidx.core.graphics.PathParser.PathDataNode[] parsed = androidx.core.graphics.PathParser.createNodesFromPathData(pathData);
        if (parsed == null) {
            return null;
        }
        PathDataNode[] nodes = new PathDataNode[parsed.length];
        for (int i = 0; i < parsed.length; i++) {
            nodes[i] = new PathDataNode(parsed[i].getType(), parsed[i].getParams());
        }
        return nodes;
    }

    /** Whether one node list can morph into the other: node by node the same command and parameter count. */
    public static boolean canMorph(PathDataNode[] from, PathDataNode[] to) {
        // A null list on either side, or lists of different lengths, cannot morph; two empty lists
        // return true.
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    // Approximates an elliptical arc from the start point to the end point with cubic Bezier segments.
    public static void arcToCubics(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY, float rotationDegrees, boolean largeArc, boolean sweep) {
        double rotation = Math.toRadians(rotationDegrees);
        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        double currentX = startX;
        double currentY = startY;
        double rx = radiusX;
        // Rotates each endpoint by the negative rotation and divides by the radii, mapping the
        // ellipse onto a unit circle so the center can be found with circle geometry.
        double startUnitX = (currentY * sin + currentX * cos) / rx;
        double ry = radiusY;
        double startUnitY = (currentY * cos + -startX * sin) / ry;
        double endYValue = endY;
        double endUnitX = (endYValue * sin + endX * cos) / rx;
        double endUnitY = (endYValue * cos + -endX * sin) / ry;
        double deltaX = startUnitX - endUnitX;
        double deltaY = startUnitY - endUnitY;
        double midX = (startUnitX + endUnitX) / 2.0;
        double midY = (startUnitY + endUnitY) / 2.0;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        // Coincident endpoints leave nothing to draw and would divide by zero below.
        if (distanceSquared == 0.0) {
            return;
        }
        // In unit space the center lies on the chord's perpendicular bisector at distance sqrt(1 -
        // d²/4) from the midpoint, and the chord vector times sqrt(1/d² - 1/4) has exactly that
        // length. This value goes negative when the points are more than 2 apart, wider than the
        // unit circle.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            // Radii too small to reach both points: scale them up and retry.
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcToCubics(path, startX, startY, endX, endY, radiusX * scale, scale * radiusY, rotationDegrees, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(discriminant);
        double offsetX = deltaX * root;
        double offsetY = root * deltaY;
        double centerUnitX;
        double centerUnitY;
        // Equal flags put the center on one side of the chord and unequal flags on the other,
        // choosing between the two circles through both points.
        if (largeArc == sweep) {
            centerUnitX = midX - offsetY;
            centerUnitY = midY + offsetX;
        } else {
            centerUnitX = midX + offsetY;
            centerUnitY = midY - offsetX;
        }
        double startAngle = Math.atan2(startUnitY - centerUnitY, startUnitX - centerUnitX);
        double sweepAngle = Math.atan2(endUnitY - centerUnitY, endUnitX - centerUnitX) - startAngle;
        // Goes the other way round the circle when the sign disagrees with the sweep flag: a raw
        // difference of -π/2 with sweep true becomes 3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        double scaledCenterX = centerUnitX * rx;
        double scaledCenterY = centerUnitY * ry;
        double centerX = scaledCenterX * cos - scaledCenterY * sin;
        double centerY = scaledCenterY * cos + scaledCenterX * sin;
        // One segment per quarter-π of sweep, rounded up, keeps each cubic within 45 degrees; a
        // sweep of π gives 4 segments.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosRotation = Math.cos(rotation);
        double sinRotation = Math.sin(rotation);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negativeRx = -rx;
        double negativeRxCos = negativeRx * cosRotation;
        double rySin = ry * sinRotation;
        // Tangent of the rotated parametric point (rx·cos t, ry·sin t) at the start angle; the
        // loop computes the same at each segment end.
        double derivativeX = negativeRxCos * sinStart - rySin * cosStart;
        double negativeRxSin = negativeRx * sinRotation;
        double ryCos = ry * cosRotation;
        double segmentAngle = sweepAngle / segments;
        double derivativeY = cosStart * ryCos + sinStart * negativeRxSin;
        int segment = 0;
        while (segment < segments) {
            double nextAngle = startAngle + segmentAngle;
            double sinNext = Math.sin(nextAngle);
            double cosNext = Math.cos(nextAngle);
            double nextX = rx * cosRotation * cosNext + centerX - rySin * sinNext;
            double nextY = ryCos * sinNext + (rx * sinRotation * cosNext + centerY);
            double nextDerivativeX = negativeRxCos * sinNext - rySin * cosNext;
            double nextDerivativeY = cosNext * ryCos + sinNext * negativeRxSin;
            double angleDelta = nextAngle - startAngle;
            double tan = Math.tan(angleDelta / 2.0);
            double sinDelta = Math.sin(angleDelta);
            // Each control point sits alpha times the tangent away from its segment end, so the
            // cubic closely follows spans of at most 45 degrees.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (derivativeX * alpha + currentX), (float) (derivativeY * alpha + currentY), (float) (nextX - alpha * nextDerivativeX), (float) (nextY - alpha * nextDerivativeY), (float) nextX, (float) nextY);
            segment++;
            currentY = nextY;
            startAngle = nextAngle;
            derivativeY = nextDerivativeY;
            derivativeX = nextDerivativeX;
            currentX = nextX;
        }
    }
}
