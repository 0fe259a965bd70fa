/*
 * Checks whether a video decoder's performance points cover a given size and frame rate.
 * supportsPerformancePoint scans the decoder's points. On the first miss in the process, while
 * zzet.zza is below 35, it probes AVC decoders to judge whether points on this device are
 * reliable. The verdict is stored in CodecCapabilityCache.ignorePerformancePoints, so the probe
 * runs only once. Points count as reliable only if the first AVC decoder listing any covers
 * 1280x720 at 60 fps.
 */
package unnamed;

import android.media.MediaCodecInfo;

import com.google.android.gms.internal.ads.zzad;
import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsq;
import com.google.android.gms.internal.ads.zzsw;
import com.google.android.gms.internal.ads.zztc;

import java.util.List;

public abstract class CodecPerformanceProbe {

    /**
     * Returns 2 if a supported performance point covers the request, 1 if none does,
     * and 0 if there are no performance points or they are to be ignored on this device.
     */
    public static int supportsPerformancePoint(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
            // The frame rate is truncated, so 29.97 fps is requested as 29.
            MediaCodecInfo.VideoCapabilities.PerformancePoint requested = PlatformApiFactory.createPerformancePoint(width, height, (int) frameRate);
            int result = 1;
            // One covering point is enough; scanning stops there.
            for (int index = 0; index < supportedPerformancePoints.size(); index++) {
                if (Check.toPerformancePoint(supportedPerformancePoints.get(index)).covers(requested)) {
                    result = 2;
                    break;
                }
            }
            // The probe runs only on a miss and only while no verdict is stored.
            if (result == 1 && CodecCapabilityCache.ignorePerformancePoints == null) {
                boolean ignore = false;
                // When zzet.zza is 35 or more, ignore stays false and the miss is reported as 1.
                if (zzet.zza < 35) {
                    // Performance points are ignored unless the first AVC decoder reporting them covers 720p at 60 fps.
                    ignore = true;
                    try {
                        zzad formatBuilder = new zzad();
                        formatBuilder.zzX("video/avc");
                        zzaf format = formatBuilder.zzad();
                        // If format.zzm is null no decoder is queried and ignore stays true.
                        if (format.zzm != null) {
                            List decoderInfos = zztc.zzf(zzsq.zza, format, false, false);
                            for (int decoderIndex = 0; decoderIndex < decoderInfos.size(); decoderIndex++) {
                                // Decoders without codec info, video capabilities or points are
                                // skipped.
                                if (((zzsf) decoderInfos.get(decoderIndex)).zzd != null && ((zzsf) decoderInfos.get(decoderIndex)).zzd.getVideoCapabilities() != null) {
                                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> decoderPoints = ((zzsf) decoderInfos.get(decoderIndex)).zzd.getVideoCapabilities().getSupportedPerformancePoints();
                                    if (decoderPoints != null && !decoderPoints.isEmpty()) {
                                        PlatformApiFactory.doNothing();
                                        MediaCodecInfo.VideoCapabilities.PerformancePoint reference = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                        boolean covered = false;
                                        for (int pointIndex = 0; pointIndex < decoderPoints.size(); pointIndex++) {
                                            if (Check.toPerformancePoint(decoderPoints.get(pointIndex)).covers(reference)) {
                                                covered = true;
                                                break;
                                            }
                                        }
                                        // Only the first decoder listing points decides; the break
                                        // ends the search.
                                        ignore = !covered;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (zzsw e) {
                        // A failed decoder query counts as unreliable.
                        ignore = true;
                    }
                }
                CodecCapabilityCache.ignorePerformancePoints = ignore;
                if (ignore) {
                    // Ignoring points reports the same 0 as having none.
                    return 0;
                }
            }
            return result;
        }
        // Null or empty point lists give 0.
        return 0;
    }
}
