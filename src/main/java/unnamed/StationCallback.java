/*
 * Handles a tap on a podcast player queue row by copying the adapter's items, locating the
 * episode, then either preparing playback from it or removing it and passing the shifted current
 * index to the service; the views refresh afterwards.
 */
package unnamed;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Queue row actions of the podcast player sheet. Kind 1 plays the tapped episode from the queue
 * as it stands; kind 2 takes an episode other than the current one out of the queue.
 */
public final class StationCallback implements OneArgFunction {
    public final PodcastPlayerFragment fragment;
    public final int kind;

    public StationCallback(PodcastPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Station station = (Station) obj;
        PodcastPlayerFragment fragment = this.fragment;
        // A copy, so removing an entry never changes the adapter's own list.
        List queue = new ArrayList(fragment.queueAdapter.items);
        int index = queue.indexOf(station);
        // An episode no longer in the queue ends here, without a view refresh.
        if (index < 0) {
            return Unit.INSTANCE;
        }
        if (this.kind == 1) {
            RadioPlaybackService service = RadioUtils2.getPlaybackService();
            if (service != null) {
                fragment.setWaitStation(station.getStationIdProperty());
                fragment.updatePlaybackQueue(service, queue, index);
                service.preparePodcastEpisode(station, queue, index, false);
            }
        } else {
            RadioPlaybackService2 service = RadioUtils2.getService();
            int current = fragment.queueAdapter.currentIndex;
            if (service != null && index != current) {
                queue.remove(index);
                // Removing a row before the current one shifts it down: current 3, removed 1 gives
                // 2; removing row 5 keeps 3.
                service.updateQueueContext(queue, index < current ? current - 1 : current);
            }
        }
        fragment.updateViews();
        return Unit.INSTANCE;
    }
}
