package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.activity.OnBackPressedCallback;

/**
 * The views and listeners of a bound search bar, cleared when the view is destroyed.
 */
public final class SearchBarBinder {
    public DispatchingTextWatcher textWatcher;
    public TextView input;
    public OnBackPressedCallback backCallback;
    public View iconView;
    public View clearView;
    public View hintView;
    public View rootView;
}
