package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment owner;

    public DialogDismissListener2(BaseDialogFragment baseDialogFragment) {
        this.owner = baseDialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment baseDialogFragment = this.owner;
        // Dismissal is forwarded only while the fragment still holds a dialog. It passes the dialog,
        // not the dialogInterface argument.
        if (baseDialogFragment.getDialog() != null) {
            baseDialogFragment.onDismiss(baseDialogFragment.getDialog());
        }
    }
}
