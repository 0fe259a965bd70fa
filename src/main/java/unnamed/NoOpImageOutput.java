package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

/** {@link ImageOutput} that discards all processed frames. */
public final class NoOpImageOutput implements ImageOutput {

  /**
   * Both arguments are ignored; the bitmap is neither kept nor recycled here.
   */
  @Override
  public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {}

  @Override
  public final void onDisabled() {}
}
