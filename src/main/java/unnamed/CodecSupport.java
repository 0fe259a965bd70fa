package unnamed;

import android.media.MediaCodecInfo;

/**
 * Access to the media codecs available on the device.
 */
public interface CodecSupport {
    /**
     * Returns the number of available codecs.
     */
    int getCodecCount();

    /**
     * Returns codec info at the given index.
     */
    MediaCodecInfo getCodecInfoAt(int index);

    boolean isSupportedType(String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);

    /**
     * Unlike isSupportedType, this also receives the codec name, so the answer can depend on the
     * specific codec.
     */
    boolean isSupportedFormat(
            String mimeType,
            String codecName,
            android.media.MediaCodecInfo.CodecCapabilities capabilities);

    boolean isHardwareAccelerated();
}
