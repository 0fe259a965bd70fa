package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import androidx.work.impl.WorkDatabase;

import com.caldanix.media.music.musicplayer.search.player.ui.artwork.NowPlayingArtworkGalleryAction$saveLocal$1;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkGalleryAction$downloadOriginal$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Callable whose work is chosen by kind. The types of first, second and third depend on kind, and
 * a mismatch throws ClassCastException in call.
 */
public final class ArtworkTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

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
                // Returns the Future from submit, not the task's result.
                return taskExecutor.executor.submit(new CallableRunnable((Callable) this.second, (CompletableResult) this.third, 4));
            case 1:
                Context context = (Context) this.first;
                GradientDrawable.Orientation orientation = (GradientDrawable.Orientation) this.second;
                int[] iArr = (int[]) this.third;
                int[] artworkTargetSize = ShuttleUtils.getArtworkTargetSize(context);
                // Clamped to at least 1 because Bitmap.createBitmap rejects zero width or height.
                int max = Math.max(1, artworkTargetSize[0]);
                int max2 = Math.max(1, artworkTargetSize[1]);
                Bitmap createBitmap = Bitmap.createBitmap(max, max2, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(createBitmap);
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                    gradientDrawable.setBounds(0, 0, max, max2);
                    gradientDrawable.draw(canvas);
                    // The key includes the orientation and every colour, so distinct gradients
                    // never share a key.
                    return ImageStore.store(createBitmap, ShuttleUtils.averageColor(createBitmap), "gradient|" + orientation.name() + "|" + Arrays.toString(iArr), false);
                } finally {
                    if (!createBitmap.isRecycled()) {
                        createBitmap.recycle();
                    }
                }
            case 2:
                Context context2 = (Context) this.first;
                Bitmap bitmap2 = (Bitmap) this.second;
                Song2 song2 = (Song2) this.third;
                return NowPlayingArtworkGalleryAction$saveLocal$1.saveBitmapToGallery(context2, bitmap2, song2);
            case 3:
                WorkContext workContext = (WorkContext) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                String str = (String) this.third;
                WorkDatabase workDatabase = workContext.database;
                // Side effect: the caller's list receives the first query's results, and the
                // second query's result is returned.
                arrayList.addAll(workDatabase.D().l(str));
                return workDatabase.C().i(str);
            // Every kind other than 0 to 3 takes this path.
            default:
                return RadioArtworkGalleryAction$downloadOriginal$1.saveOriginalFromFile((Context) this.first, (File) this.second, (String) this.third);
        }
    }
}
