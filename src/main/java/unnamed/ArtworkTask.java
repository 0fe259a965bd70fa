/*
 * Runs one of several background jobs chosen by kind. Its three inputs sit in untyped fields that
 * each kind casts to the types it needs, so a constructor argument of the wrong type fails with
 * ClassCastException only when call() runs. Kinds 0, 2 and 3 are handled explicitly, and all
 * others pass a file and a string to RadioArtworkFileStore.saveOriginalToGallery.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.impl.WorkDatabase;

import com.caldanix.media.music.musicplayer.search.player.ui.artwork.NowPlayingArtworkGalleryAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFileStore;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArtworkTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is first, second, third and then kind, so kind is not part of the
     * payload.
     */
    public ArtworkTask(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TaskExecutor taskExecutor = (TaskExecutor) this.first;
                // Wraps the second (a Callable) and the third (a result holder) in a
                // CallableRunnable with the constant 4, and returns whatever the executor's submit
                // gives back, so the real work runs later on that executor.
                return taskExecutor.executor.submit(new CallableRunnable((Callable) this.second, (CompletableResult) this.third, 4));
            case 2:
                Context context2 = (Context) this.first;
                Bitmap bitmap2 = (Bitmap) this.second;
                Song2 song2 = (Song2) this.third;
                return NowPlayingArtworkGalleryAction.saveBitmapToGallery(context2, bitmap2, song2);
            case 3:
                WorkContext workContext = (WorkContext) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                String str = (String) this.third;
                WorkDatabase workDatabase = workContext.database;
                // Tags are appended to the caller's list before the spec is fetched, so the list
                // serves as a second output next to the returned work spec.
                arrayList.addAll(workDatabase.workTagDao().getTagsForWorkSpecId(str));
                return workDatabase.workSpecDao().getWorkSpec(str);
            // Every kind other than 0, 2 and 3 takes this path (kind 1 stands in ArtworkTaskLibraryCopies).
            default:
                return RadioArtworkFileStore.saveOriginalToGallery((Context) this.first, (File) this.second, (String) this.third);
        }
    }
}
