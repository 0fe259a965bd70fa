package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that runs its action when clicked (MediaHelper.showDialog's positive button, kind 0).
 */
public final class RunnableClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Runnable action;

    public RunnableClickListener(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.action.run();
    }
}
