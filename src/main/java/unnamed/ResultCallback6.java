package unnamed;

import androidx.fragment.app.Fragment;

public interface ResultCallback6 {
    /**
     * Single-method callback that is handed a Fragment.
     */
    void onResult(Fragment baseFragment);
}
