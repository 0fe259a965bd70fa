package unnamed;

/**
 * The motion part of a view constraint: easing, arc, progress and alpha.
 */
public final class MotionSpec {
    public float alphaValue;
    public String customString;
    public int easingMode;
    public int pathMotionArc;
    public float progress;
    public int resourceId;
    public float scaleValue;
    public int target;
    public int visibility;
}
