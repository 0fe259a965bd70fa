package unnamed;

import android.animation.AnimatorListenerAdapter;

/** The listener of PlaybackUiHelper.fadeIn: it holds nothing, so the fade in needs no step of its own at its ends. */
public final class FadeInListener extends AnimatorListenerAdapter {
}
