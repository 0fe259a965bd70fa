package unnamed;

import android.media.MediaFormat;

/**
 * It has one abstract method, so a lambda can implement it.
 */
public interface OutputFormatListener {

  /** Reports an output format together with its two timestamps. */
  void onOutputFormat(
      long presentationTimeUs,
      long mediaTimeUs,
      ActionWrapper positionOffset,
      MediaFormat metadata);
}
