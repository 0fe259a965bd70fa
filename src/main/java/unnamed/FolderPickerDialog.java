package unnamed;

/**
 * The FolderPickerDialog contract that CallbackAdapter calls: only those members.
 */
public interface FolderPickerDialog {
    void dismiss();

    FolderResultListener getActivity();

    FolderResultListener getParentFragment();
}
