package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A Material bottom sheet fragment whose dialog is a {@link BottomSheetPlayerDialog}, as its
 * subclasses cast it.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetPlayerDialog(requireContext(), getTheme());
    }
}
