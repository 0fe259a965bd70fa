package unnamed;

import com.privelor.jukebox.car.AndroidAutoMediaService;
import com.privelor.jukebox.model.Station;

/**
 * The Android Auto service's show lookup (kind 0): a podcast show as this device knows it, with the
 * feed its episodes are read from, or null.
 */
public final class AutoServiceAction implements OneArgFunction {
    public final int kind;
    public final AndroidAutoMediaService service;

    public AutoServiceAction(int kind, AndroidAutoMediaService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object show) {
        return new PodcastStationResolver(this.service.getApplicationContext()).resolve((Station) show);
    }
}
