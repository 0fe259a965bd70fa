package unnamed;

import android.os.Binder;

/**
 * The binder the in-app review service answers on.
 */
public abstract class ReviewCallback extends Binder {
}
