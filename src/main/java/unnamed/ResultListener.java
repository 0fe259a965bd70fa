/*
 * Single-method callback that is handed the hosting FragmentActivity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface ResultListener {
    void onResult(FragmentActivity hostActivity);
}
