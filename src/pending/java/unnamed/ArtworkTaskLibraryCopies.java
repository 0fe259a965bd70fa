package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

/**
 * ArtworkTask's kind 1, moved here unchanged: a gradient drawn into an artwork-sized bitmap and stored under a key
 * built from its orientation and colours. Nothing in the program builds an ArtworkTask of kind 1, and the store it
 * hands the bitmap to (ImageStore.store(Bitmap, int, String, boolean)) is not in the first commit, so it stays out of
 * the build; the kind falls to ArtworkTask's default.
 */
public final class ArtworkTaskLibraryCopies {
    private ArtworkTaskLibraryCopies() {
    }

    public static Object callGradient(Object first, Object second, Object third) {
                Context context = (Context) first;
                GradientDrawable.Orientation orientation = (GradientDrawable.Orientation) second;
                int[] iArr = (int[]) third;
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
    }
}
