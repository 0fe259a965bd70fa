package unnamed;

import android.media.MediaRouter2;

/**
 * A route callback that does nothing: the media router sends transfer callbacks only while at
 * least one route callback is registered.
 */
public final class RouteCallback extends MediaRouter2.RouteCallback {
}
