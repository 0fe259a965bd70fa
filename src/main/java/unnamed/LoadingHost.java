package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The screen a loading indicator belongs to: its loading view (null when it has none) and context.
 */
public interface LoadingHost {
    View getLoadingView();

    Context getContext();
}
