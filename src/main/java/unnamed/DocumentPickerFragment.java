package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/**
 * A screen that lets the user pick a folder through the system document picker; launcher starts
 * the picker.
 */
public class DocumentPickerFragment extends Fragment {
    public ActivityResultLauncher<Intent> launcher;
}
