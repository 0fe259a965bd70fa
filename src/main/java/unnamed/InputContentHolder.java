package unnamed;

import android.view.inputmethod.InputContentInfo;

/**
 * Carries the platform's committed-content info (API 25 and later) inside the payload a
 * ContentCommitListener is given.
 */
public final class InputContentHolder {
    public final InputContentInfo info;

    public InputContentHolder(InputContentInfo info) {
        this.info = info;
    }
}
