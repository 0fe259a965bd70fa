package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose buffering feedback DispatchLambda kind 19 gates.
 */
public class mh4 extends Fragment {
}
