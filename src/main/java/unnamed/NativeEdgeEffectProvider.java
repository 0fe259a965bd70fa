package unnamed;

import android.view.ScrollFeedbackProvider;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * The platform's own scroll feedback for a view (API 35 and above), behind EdgeEffectProvider.
 */
@RequiresApi(35)
public final class NativeEdgeEffectProvider implements EdgeEffectProvider {
    public final ScrollFeedbackProvider provider;

    public NativeEdgeEffectProvider(View target) {
        this.provider = ScrollFeedbackProvider.createProvider(target);
    }
}
