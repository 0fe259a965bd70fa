/*
 * Rebuilds a route provider description from a Bundle and describes it as text. fromBundle turns
 * each entry of the "routes" list into a MediaRouteDescriptor and reads supportsDynamicGroupRoute,
 * which defaults to false. toString lists the routes and whether all of them are valid.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteDescriptor;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaRouteProviderDescriptor {
	public static MediaRouteProviderDescriptor fromBundle(Bundle bundle) {
		if (bundle == null) {
			return null;
		}
		ArrayList arrayList = new ArrayList();
		ArrayList parcelableArrayList = bundle.getParcelableArrayList("routes");
		if (parcelableArrayList != null) {
			for (int i = 0; i < parcelableArrayList.size(); i++) {
				Bundle bundle2 = (Bundle) parcelableArrayList.get(i);
				// A null entry stays null in the list, so positions match the bundle and toString
				// reports the descriptor as invalid.
				MediaRouteDescriptor groupRoute = bundle2 != null ? MediaRouteDescriptor.fromBundle(bundle2) : null;
				arrayList.add(groupRoute);
			}
		}
		boolean z = bundle.getBoolean("supportsDynamicGroupRoute", false);
		return new MediaRouteProviderDescriptor(arrayList, z);
	}
	public List routes;
	public boolean supportsDynamicGroupRoute;
	public final int mode;
	public MediaRouteProviderDescriptor(ArrayList list, boolean supportsDynamicGroupRoute) {
		mode = 0;
		// Routes are copied into an unmodifiable list, so later changes to the caller's list do
		// not show here.
		if (list.isEmpty()) {
			routes = Collections.EMPTY_LIST;
		} else {
			routes = Collections.unmodifiableList(new ArrayList(list));
		}
		this.supportsDynamicGroupRoute = supportsDynamicGroupRoute;
	}

	@Override
	public String toString() {
		switch (mode) {
			case 0:
			StringBuilder sb = new StringBuilder("MediaRouteProviderDescriptor{ routes=");
			sb.append(Arrays.toString(routes.toArray()));
			sb.append(", isValid=");
			// Valid only when every route is present and valid.
			boolean valid = true;
			List groupRoutes = routes;
			int size = groupRoutes.size();
			for (int i = 0; i < size; i++) {
				MediaRouteDescriptor grPlayer = (MediaRouteDescriptor) groupRoutes.get(i);
				if (grPlayer == null || !grPlayer.isValid()) {
					valid = false;
					break;
				}
			}
			return AppUtils2.appendAndGet(sb, valid, " }");
			default:return super.toString();
		}
	}

	/**
	 * The no-argument form sets mode 1 and leaves routes null, so toString falls back to
	 * Object.toString.
	 */
	public MediaRouteProviderDescriptor() {
		mode = 1;
	}
}
