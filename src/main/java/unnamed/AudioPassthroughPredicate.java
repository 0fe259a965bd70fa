/*
 * Decides whether a candidate audio format passes when passthrough is enabled in the options,
 * using the shared passthrough state and its optional spatializer. A format passes outright when
 * passthrough is off, when the state's override is TRUE, or when the channel count is unknown (-1)
 * or at most two. A multichannel format with one of four listed MIME types also passes, unless the
 * device runs API S_V2 or later and has a spatializer that reports immersive audio support. Every
 * other multichannel format, and those four on such devices, passes only if the spatializer is
 * available, enabled and can spatialize the candidate with the stored format.
 */
package unnamed;

import android.os.Build;

public final class AudioPassthroughPredicate implements ObjectPredicate {
    public final PassthroughState state;
    public final SelectorParameters options;

    @Override
    public final boolean apply(Object obj) {
        int encoding;
        ActionWrapper candidate = (ActionWrapper) obj;
        PassthroughState passthroughState = this.state;
        SelectorParameters passthroughOptions = this.options;
        if (passthroughOptions.passthroughEnabled) {
            // A null override counts as false, so only an explicit TRUE bypasses the remaining
            // checks.
            if (passthroughState.override != null && passthroughState.override.booleanValue()) {
                return true;
            }
            if (candidate.channelCount != -1 && candidate.channelCount > 2) {
                String str = candidate.mimeType;
                // A null MIME type becomes -1 and falls to default; each case still confirms with
                // equals, so a string that merely shares a hash also gets -1.
                switch (str != null ? str.hashCode() : -1) {
                    case 187078296:
                        if (str.equals("audio/ac3")) {
                            encoding = 1;
                            break;
                        }
                        encoding = -1;
                        break;
                    case 187078297:
                        if (str.equals("audio/ac4")) {
                            encoding = 2;
                            break;
                        }
                        encoding = -1;
                        break;
                    case 1504578661:
                        if (str.equals("audio/eac3")) {
                            encoding = 3;
                            break;
                        }
                        encoding = -1;
                        break;
                    case -2123537834:
                        if (str.equals("audio/eac3-joc")) {
                            encoding = 0;
                            break;
                        }
                        encoding = -1;
                        break;
                    default:
                        encoding = -1;
                        break;
                }
                switch (encoding) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 || passthroughState.spatializer == null || !passthroughState.spatializer.immersiveAudioSupported) {
                            return true;
                        }
                        break;
                }
                // Example: a 6-channel audio/eac3 on an API below S_V2 already returned true
                // above, while a 6-channel audio/opus skips that branch and lands here, where the
                // SDK test fails first and it is rejected.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && passthroughState.spatializer != null && passthroughState.spatializer.immersiveAudioSupported && passthroughState.spatializer.isSpatializerAvailable() && passthroughState.spatializer.isSpatializerEnabled() && passthroughState.spatializer.canSpatialize(passthroughState.format, candidate);
            }
        }
        return true;
    }

    public AudioPassthroughPredicate(PassthroughState passthroughState, SelectorParameters passthroughOptions) {
        this.state = passthroughState;
        this.options = passthroughOptions;
    }
}
