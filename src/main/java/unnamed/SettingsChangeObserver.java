/*
 * ContentObserver whose change callback recomputes state for its owner, with kind choosing how
 * owner is cast: kind 0 recomputes audio capabilities for a VideoFrameProcessor, and any other
 * kind feeds zzom a value built from its own fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import com.google.android.gms.internal.ads.zzof;
import com.google.android.gms.internal.ads.zzom;

public final class SettingsChangeObserver extends ContentObserver
{
    public final int kind;
    /**
     * Typed only as Object; its real type must match kind, or the cast in onChange throws
     * ClassCastException.
     */
    public final Object owner;
    public final ContentResolver contentResolver;
    public final Uri uri;
    
    public SettingsChangeObserver(final Object owner, final Handler handler, final ContentResolver contentResolver, final Uri uri, final int kind) {
        super(handler);
        this.kind = kind;
        this.owner = owner;
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
    
    @Override
    public final void onChange(final boolean selfChange) {
        switch (this.kind) {
            default: {
                final zzom zzom = (zzom)this.owner;
                zzom.a(zzof.a(zzom.a, zzom.h, zzom.g));
                return;
            }
            case 0: {
                final VideoFrameProcessor videoFrameProcessor = (VideoFrameProcessor)this.owner;
                // On every change the capabilities are recomputed from the processor's context,
                // audio attributes and routed device, then handed to updateCapabilities.
                videoFrameProcessor.updateCapabilities(AudioCapabilities.getCapabilities((Context)videoFrameProcessor.context, (AudioAttributes)videoFrameProcessor.audioSettings, (AudioDeviceInfo)videoFrameProcessor.routedDevice));
                return;
            }
        }
    }
}
