/*
 * Builds the in-between frames of a path morph: each call yields a fresh node array where every
 * parameter is blended linearly between the start and end nodes at the given fraction. The kind
 * given at construction is stored but not read by evaluate.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * Interpolates path data between two node lists of the same shape (PathDataNode.canMorph), parameter
 * by parameter.
 */
public final class MorphEvaluator implements TypeEvaluator {

    public final int kind;

    public MorphEvaluator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PathDataNode[] from = (PathDataNode[]) startValue;
        PathDataNode[] to = (PathDataNode[]) endValue;
        // The result is sized from the start list, so the end list must have at least as many
        // nodes, each with at least as many parameters.
        PathDataNode[] nodes = new PathDataNode[from.length];
        for (int i = 0; i < from.length; i++) {
            nodes[i] = new PathDataNode(from[i]);
            float[] params = nodes[i].params;
            for (int j = 0; j < params.length; j++) {
                // Example: fraction 0.25, start 10, end 30 gives 10 × 0.75 + 30 × 0.25 = 15;
                // fraction 0 gives the start and 1 the end.
                params[j] = (from[i].params[j] * (1.0f - fraction)) + (to[i].params[j] * fraction);
            }
        }
        return nodes;
    }
}
