package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialog fragments (tag editor, themed and media route dialogs): the AndroidX
 * DialogFragment.
 */
public class BaseDialogFragment extends DialogFragment {
}
