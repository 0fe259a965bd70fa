package unnamed;

import android.content.DialogInterface;

import kotlin.Pair;

import java.util.List;

/**
 * The click listener of a dialog's item list whose items are (label, action) pairs; kind 1 runs
 * the action of the clicked item.
 */
public final class ActionListClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionListClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ZeroArgAction) ((Pair) ((List) target).get(which)).getSecond()).invoke();
    }
}
