package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

/**
 * CompatDispatcher's resolve and apply as the first commit decompiled them: copies of Firebase's user-agent publisher
 * factory (the container's library versions, a package-private firebase-common class, and the global version
 * registrar) and of media3's Tracks.toBundle (its private field key and groups). No code of the program calls either;
 * CompatDispatcher.apply hands on to media3's public Tracks.toBundle. They stay out of the build, unchanged.
 */
public final class CompatDispatcherLibraryCopies {
    private CompatDispatcherLibraryCopies() {
    }

    public static Object resolve(MediaHelper2 mediaHelper2) {
        Set mediaControllerCompat = mediaHelper2.getSetOf(ServiceKey.class);
        ValueHolder baseKey = ValueHolder.instance;
        // Double-checked lazy creation. The re-read inside the lock stops two threads from each
        // installing their own ValueHolder.
        if (baseKey == null) {
            synchronized (ValueHolder.class) {
                baseKey = ValueHolder.instance;
                if (baseKey == null) {
                    baseKey = new ValueHolder(0);
                    ValueHolder.instance = baseKey;
                }
            }
        }
        return new PairSummary(mediaControllerCompat, baseKey);
    }

    public static Object apply(Object obj) {
        TrackSource trackSource = (TrackSource) obj;
        trackSource.getClass();
        Bundle bundle = new Bundle();
        String str = TrackSource.BUNDLE_KEY;
        BundleList bundleList = trackSource.items;
        // Tracks are converted to bundles in list order and stored under BUNDLE_KEY. An empty
        // source stores an empty list.
        ArrayList arrayList = new ArrayList(bundleList.size);
        ItemIterator listIterator = bundleList.listIterator(0);
        while (listIterator.hasNext()) {
            arrayList.add(((TrackItem) listIterator.next()).toBundle());
        }
        bundle.putParcelableArrayList(str, arrayList);
        return bundle;
    }
}
