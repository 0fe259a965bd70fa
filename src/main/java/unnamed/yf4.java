package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose buffering feedback DispatchLambda kind 18 gates; I stands in for its view when
 * it has none.
 */
public class yf4 extends Fragment {
    public View I;
}
