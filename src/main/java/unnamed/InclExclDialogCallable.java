/*
 * Deferred call that fetches InclExclDialog's include value for the stored argument when kind is
 * 0, and its exclude value for any other kind.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.InclExclDialog;

import java.util.concurrent.Callable;

public final class InclExclDialogCallable implements Callable {
    public final int argument;
    public final int kind;

    /**
     * The argument comes first and the kind second.
     */
    public InclExclDialogCallable(int i, int i2) {
        this.kind = i2;
        this.argument = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return InclExclDialog.getInclude(this.argument);
            default:
                return InclExclDialog.getExclude(this.argument);
        }
    }
}
