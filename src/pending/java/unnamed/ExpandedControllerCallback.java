/*
 * Forwards the zza callback from its Cast base class to the stored expanded-controller activity by
 * calling i, and holds no other state.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.internal.cast.zzcz;

public final class ExpandedControllerCallback extends zzcz {

	public final ExpandedControllerActivity activity;

	public ExpandedControllerCallback(ExpandedControllerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void zza() {
		this.activity.i();
	}

}
