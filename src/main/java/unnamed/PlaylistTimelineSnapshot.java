/*
 * Immutable snapshot of a playlist: one list of PlaylistEntry and four lists of QueueEntry, plus
 * DRM info, extras, a metadata map and tags. The constructor also builds a list of every URI
 * across the five lists, without duplicates and in order of first appearance. execute returns a
 * copy that keeps only the entries named by the given StreamKeys (group 0 for firstItems, 1 for
 * thirdItems, 2 for fourthItems) and empties the other two queue lists.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlaylistTimelineSnapshot extends NamedListTask {
    /**
     * Shared instance whose lists and map are all empty, with null DRM info and the flag false.
     */
    public static final PlaylistTimelineSnapshot EMPTY = new PlaylistTimelineSnapshot("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());
    public final ActionWrapper drmInfo;
    public final List extras;
    public final List<PlaylistEntry> firstItems;
    public final List<QueueEntry> fourthItems;
    public final Map metadataMap;
    public final List<QueueEntry> secondItems;
    public final List tags;
    public final List<QueueEntry> thirdItems;
    public final List<QueueEntry> trailingItems;
    public final List<Uri> uris;

    /**
     * Appends each entry's URI unless it is already present; contains is a linear scan, so the
     * cost grows with both lists.
     */
    public static void addUris(ArrayList<Uri> arrayList, List<QueueEntry> list) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = list.get(i).uri;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    // Keeps the items whose position is named by an entry of the given type
    public static <T> ArrayList<T> filterByType(List<T> list, List<StreamKey> list2, int i) {
        // Each item is added at most once and needs a matching key, so the key count is an upper
        // bound on the size.
        ArrayList<T> arrayList = new ArrayList<>(list2.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            T t = list.get(i2);
            for (int i3 = 0; i3 < list2.size(); i3++) {
                StreamKey typedEntry = list2.get(i3);
                // For example, with keys (1,0) and (1,2) and type 1, items 0 and 2 are kept; the
                // result follows the list's order, not the keys' order.
                if (typedEntry.groupIndex == i && typedEntry.streamIndex == i2) {
                    arrayList.add(t);
                    // Stops at the first match, so duplicate keys cannot add an item twice.
                    break;
                }
            }
        }
        return arrayList;
    }

    public PlaylistTimelineSnapshot(String str, List list, List<PlaylistEntry> list2, List<QueueEntry> list3, List<QueueEntry> list4, List<QueueEntry> list5, List<QueueEntry> list6, ActionWrapper actionWrapper, List list7, boolean z, Map map, List list8) {
        super(list, str, z);
        // URIs from firstItems come first, then those from the second, third, fourth and trailing
        // lists.
        ArrayList<Uri> arrayList = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            Uri uri = list2.get(i).uri;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUris(arrayList, list3);
        addUris(arrayList, list4);
        addUris(arrayList, list5);
        addUris(arrayList, list6);
        // unmodifiableList wraps without copying, so later changes to the caller's lists show
        // through these fields.
        this.uris = Collections.unmodifiableList(arrayList);
        this.firstItems = Collections.unmodifiableList(list2);
        this.secondItems = Collections.unmodifiableList(list3);
        this.thirdItems = Collections.unmodifiableList(list4);
        this.fourthItems = Collections.unmodifiableList(list5);
        this.trailingItems = Collections.unmodifiableList(list6);
        this.drmInfo = actionWrapper;
        // Only extras may be null; a null for any other list or for the map throws
        // NullPointerException in its unmodifiable wrapper.
        this.extras = list7 != null ? Collections.unmodifiableList(list7) : null;
        this.metadataMap = Collections.unmodifiableMap(map);
        this.tags = Collections.unmodifiableList(list8);
    }

    @Override
    public final Object execute(List list) {
        // The copy recomputes uris from the filtered lists, so URIs of dropped entries disappear.
        return new PlaylistTimelineSnapshot(this.name, this.items, filterByType(this.firstItems, list, 0), Collections.emptyList(), filterByType(this.thirdItems, list, 1), filterByType(this.fourthItems, list, 2), Collections.emptyList(), this.drmInfo, this.extras, this.enabled, this.metadataMap, this.tags);
    }
}
