/*
 * Starts and stops an Animatable from onStart and onStop. Mode 0 calls the Animatable directly,
 * while any other mode casts it to y9 first. In those modes, an Animatable of any other type fails
 * with ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends AppHelpers {
    public final int mode;
    public final Animatable animatable;

    public AnimatableController(Animatable animatable, int i) {
        super();
        this.mode = i;
        this.animatable = animatable;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((y9) this.animatable).start();
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((y9) this.animatable).stop();
                return;
        }
    }
}
