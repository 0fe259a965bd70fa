package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioOutput;

/**
 * The stream events of an offloaded AudioTrack (API 29+): a request for more data and the end of
 * presentation go to the output's listeners.
 */
public final class OffloadStreamCallback extends AudioTrack.StreamEventCallback {
    public final AudioTrackOutput output;

    public OffloadStreamCallback(AudioTrackOutput output) {
        this.output = output;
        Handler handler = Util.createHandlerForCurrentOrMainLooper();
        output.audioTrack.registerStreamEventCallback(handler::post, this);
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        if (track == output.audioTrack) {
            output.threadChecker.sendEvent(-1, AudioOutput.Listener::onOffloadDataRequest);
        }
    }

    @Override
    public void onPresentationEnded(AudioTrack track) {
        if (track == output.audioTrack) {
            output.threadChecker.sendEvent(-1, AudioOutput.Listener::onOffloadPresentationEnded);
        }
    }
}
