package unnamed;

import android.media.AudioAttributes;

/** Helper for setting the spatialization behavior on an AudioAttributes builder. */
public abstract class AudioAttributesHelper {

  /**
   * Configures AudioAttributes for spatial audio behavior.
   *
   * @param builder
   *     The AudioAttributes.Builder to configure
   * @param spatialization
   *     Spatial audio behavior (SPATIALIZATION_BEHAVIOR_*)
   */
  public static void setSpatialization(AudioAttributes.Builder builder, int spatialization) {
    // AudioAttributes.Builder.setSpatializationBehavior exists only from API level 32, so callers
    // must check the SDK version first.
    builder.setSpatializationBehavior(spatialization);
  }
}
