/*
 * Stores six Kotlin no-argument functions given at construction and exposes one method per button.
 * Each method invokes only its own function and discards what it returns, so the class keeps no
 * state beyond the six references.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The transport buttons of the radio notification: pause, play, close, next, previous and
 * favourite.
 */
public final class TransportController {
    public final Function0 onPause;
    public final Function0 onPlay;
    public final Function0 onClose;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onFavorite;

    /**
     * Arguments are stored without null checks, so a null function fails only when its button's
     * method is called.
     */
    public TransportController(Function0 onPause, Function0 onPlay, Function0 onClose, Function0 onNext, Function0 onPrevious,
            Function0 onFavorite) {
        this.onPause = onPause;
        this.onPlay = onPlay;
        this.onClose = onClose;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onFavorite = onFavorite;
    }

    public final void pause() {
        this.onPause.invoke();
    }

    public final void play() {
        this.onPlay.invoke();
    }

    public final void close() {
        this.onClose.invoke();
    }

    public final void skipNext() {
        this.onNext.invoke();
    }

    public final void skipPrevious() {
        this.onPrevious.invoke();
    }

    /**
     * No favourite flag is kept here; any on or off state lives inside the supplied function.
     */
    public final void toggleFavorite() {
        this.onFavorite.invoke();
    }
}
