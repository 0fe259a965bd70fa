package unnamed;

import android.content.DialogInterface;

/**
 * Once the tag editor dialog shows, its save button hands the fields to the controller (through
 * DialogActionListener kind 1) instead of just closing the dialog.
 */
public final class EditShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;
    public final TagEditorFields fields;
    public final EditTagsEvent tagEdit;
    public final kotlin.jvm.internal.Ref.BooleanRef saved;
    public final TagEditController controller;

    public EditShowListener(AppAlertDialog dialog, TagEditorFields fields, EditTagsEvent tagEdit,
            kotlin.jvm.internal.Ref.BooleanRef saved, TagEditController controller) {
        this.dialog = dialog;
        this.fields = fields;
        this.tagEdit = tagEdit;
        this.saved = saved;
        this.controller = controller;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new DialogActionListener(this.saved, this.controller, new TagEditTarget(this.tagEdit), this.fields, this.dialog, 1));
    }
}
