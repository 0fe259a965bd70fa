package unnamed;

import android.view.View;

/**
 * A click listener that runs its action. The kind only tells the call sites apart (0 icon button,
 * 1 chip, 2 list header icon, 3 to 5 message bar title, remote label and close, 6 progress
 * message, 10 snackbar action); every kind does the same.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ZeroArgAction action;

    public ClickListener2(int kind, ZeroArgAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
