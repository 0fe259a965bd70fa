package unnamed;

/**
 * The transform part of a view constraint: rotation, scale, pivot, translation and elevation.
 */
public final class TransformSpec {
    public boolean applyElevation;
    public float elevation;
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX;
    public float scaleY;
    public int transformPivotTarget;
    public float transformPivotX;
    public float transformPivotY;
    public float translationX;
    public float translationY;
    public float translationZ;
}
