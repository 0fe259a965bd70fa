/*
 * Steps a damped spring in closed form. update takes a value and velocity relative to
 * finalPosition and returns the exact position and velocity after deltaMs. The solution branch
 * depends on dampingRatio.
 */
package unnamed;

/**
 * A damped spring pulling toward finalPosition. update steps a position and velocity by a time in
 * milliseconds; the animation counts as settled below both thresholds.
 */
public final class SpringModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double valueThreshold = 0.75;
    public double velocityThreshold = 0.75 * 62.5;

    public SpringModel(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public final MotionState update(double value, double velocity, long deltaMs) {
        // A 16 ms frame gives t = 0.016 s.
        double t = deltaMs / 1000.0;
        // With unit mass, stiffness 1500 gives about 38.7 rad/s.
        double w0 = Math.sqrt(stiffness);
        // The math runs on displacement from the target, which is added back at the end.
        double x0 = value - finalPosition;
        double x;
        double v;
        // Overdamped: two real roots, no overshoot, and a and b fitted so x(0) = x0 and x'(0) =
        // velocity.
        if (dampingRatio > 1.0) {
            double root = w0 * Math.sqrt(dampingRatio * dampingRatio - 1.0);
            double r1 = -dampingRatio * w0 + root;
            double r2 = -dampingRatio * w0 - root;
            double b = (r1 * x0 - velocity) / (r1 - r2);
            double a = x0 - b;
            x = a * Math.exp(r1 * t) + b * Math.exp(r2 * t);
            v = a * r1 * Math.exp(r1 * t) + b * r2 * Math.exp(r2 * t);
        } else if (dampingRatio == 1.0) {
            double a = x0;
            double b = velocity + w0 * x0;
            double decay = Math.exp(-w0 * t);
            x = (a + b * t) * decay;
            v = (b - w0 * (a + b * t)) * decay;
        } else {
            // The default ratio 0.5 lands here: wd is about 33.5 rad/s, so the value oscillates
            // while decaying.
            double wd = w0 * Math.sqrt(1.0 - dampingRatio * dampingRatio);
            double a = x0;
            double b = (velocity + dampingRatio * w0 * x0) / wd;
            double decay = Math.exp(-dampingRatio * w0 * t);
            double cos = Math.cos(wd * t);
            double sin = Math.sin(wd * t);
            x = decay * (a * cos + b * sin);
            v = decay * (-dampingRatio * w0 * (a * cos + b * sin) + wd * (b * cos - a * sin));
        }
        MotionState state = new MotionState();
        state.value = (float) (x + finalPosition);
        state.velocity = (float) v;
        return state;
    }
}
