package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;

/**
 * The base that several small classes share, each subclass with its own kind: the callback of a
 * list diff (sizes and item comparisons), a kind of serial descriptor, a view compat helper. It
 * also holds shared static checks.
 */
public abstract class DrawableToBitmapConverter {
    public final int kind;

    public DrawableToBitmapConverter(int kind) {
        this.kind = kind;
    }

    // List diff callback

    public int getOldListSize() {
        throw new UnsupportedOperationException();
    }

    public int getNewListSize() {
        throw new UnsupportedOperationException();
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        throw new UnsupportedOperationException();
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        throw new UnsupportedOperationException();
    }

    /** What changed between two items that are the same item; null when nothing is told. */
    public Object getChangePayload(int oldPosition, int newPosition) {
        return null;
    }

    // Shared checks

    /**
     * Loads the image at url as a bitmap with Glide and reports it to callback under url, or marks
     * url failed and reports the error (what ArtworkThemeTarget kind 1 does for a load).
     */
    public static void loadBitmap(android.content.Context context, String url, ArtworkThemeCallback callback) {
        com.bumptech.glide.Glide.with(context.getApplicationContext()).asBitmap().load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                    @Override
                    public void onResourceReady(android.graphics.Bitmap resource,
                            com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                        callback.onArtworkTheme(resource, url);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        ArtworkUrlFilter.markFailed(url);
                        callback.onThemeError(url);
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

    /** Whether text is empty or only whitespace. */
    public static boolean isBlankText(String text) {
        return text.trim().isEmpty();
    }

    /**
     * Throws MissingFieldException naming each field that goldenMask requires and seen lacks;
     * bit i stands for the descriptor's element i.
     */
    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        ArrayList<String> missing = new ArrayList<>();
        int lacking = goldenMask & ~seen;
        for (int i = 0; i < 32; i++) {
            if ((lacking & (1 << i)) != 0) {
                missing.add(descriptor.getElementName(i));
            }
        }
        throw new MissingFieldException(missing, descriptor.getSerialName());
    }
}
